package com.ixvera.dome;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * des: 设置相关请求
 */
public class SettingsRequestApi extends BaseRequestApi {
    //发送验证码
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";
    //校验验证码
    public static final String URL_CHECK_CODE = "/api/v1/5f6db4db8abcf";
    //修改登录密码
    public static final String URL_MODIFY_PASSWORD = "/api/v1/5da9ab4c4c7af";
    //校验登录密码（修改密码前）
    public static final String URL_CHECK_PASSWORD = "/api/v1/5da9ab8e1c2f4";
    //忘记密码
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";
    //校验支付密码
    public static final String URL_CHECK_PAY_PASSWORD = "/api/v1/5f69e1b6a9b68";
    //设置支付密码
    public static final String URL_SET_PAY_PASSWORD = "/api/v1/5f69e0271835d";
    //修改支付密码
    public static final String URL_UPDATE_PAY_PASSWORD = "/api/v1/5f69dfd20a8c5";
    //修改手机号（新手机号+验证码）
    public static final String URL_MODIFY_PHONE = "/api/v1/5f6db6c7e1a09";
    //版本更新
    public static final String URL_APP_VERSION = "/api/v1/5f3de8d284639";
    //协议
    public static final String URL_AGREEMENT = "/api/v1/5d63befcb25d9";
    //平台配置
    public static final String URL_GET_CONFIG = "/api/v1/5f802beb5cb06";
    //意见反馈
    public static final String URL_FEEDBACK = "/api/v1/5f8d2e4b6c1a7";
    //反馈记录
    public static final String URL_FEEDBACK_LIST = "/api/v1/5f8d2f9a3b5e2";
}
