package com.ixvera.dome.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 校验支付密码：code == 1 为正确
 */
public class CheckPayPassBean extends BaseResponse {
}
