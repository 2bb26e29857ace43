/*
 * Response wrapper whose public data field holds the current user's UserInfo, alongside whatever
 * BaseResponse carries.
 */
package com.ixvera.healthymall.user.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.bean.UserInfo;

/**
 * 我的信息接口的返回：data 是当前用户
 */
public class UserInfoBean extends BaseResponse {
    public UserInfo data;
}
