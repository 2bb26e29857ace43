package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * des: 注册/登录请求
 */
public class LoginRequestApi extends BaseRequestApi {

    //登录
    public static final String URL_LOGIN      = "/api/v1/5c78dbfd977cf";

    //第三方登录
    public static final String URL_SOCIAL_LOGIN      = "/api/v1/5d7757d28d076";

    //验证码登录
    public static final String URL_LOGIN_CODE            = "/api/v1/5c78dca45ebc1";
    //发送验证码
    public static final String URL_CODE            = "/api/v1/5b5bdc44796e8";
    //注册协议
    public static final String URL_AGREEMENT_REGISTER     =   "/api/v1/5d63befcb25d9";
    //充值协议
    public static final String URL_RECHARGE_PROTOCOL =   "/api/v1/5d63befcb25d9";
    // 注册
    public static final String URL_REGISTER     =   "/api/v1/5cad9f63e4f94";
    // 忘记密码
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";

    // 微信登录
    public static final String URL_WX_LOGIN = "/api/v1/5d7660a421e69";

    // 审批状态
    public static final String URL_APPROVAL_STATUS = "/api/v1/617793a6db628";

    // 提交认证信息
    public static final String URL_SUBMIT_CERTIFICATION_INFORMATION = "/api/v1/61777312e98b8";
}
