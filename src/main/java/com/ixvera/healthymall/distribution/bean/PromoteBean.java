/*
 * Reply of the QR code request; PromoteActivity reads only share_link, and the invite code it
 * shows comes from the account.
 */
package com.ixvera.healthymall.distribution.bean;

import java.io.Serializable;

/**
 * 分享二维码：邀请码与邀请注册链接（二维码由链接生成）
 */
public class PromoteBean implements Serializable {
    private String invite_code;
    private String share_link;

    public String getInvite_code() {
        return invite_code;
    }

    public String getShare_link() {
        return share_link;
    }
}
