/*
 * Contract for sending a verification code and for checking one, each keyed by mobile and type.
 */
package com.ixvera.dome.settings.presenter;

public interface ICodeImpl {
    //发送验证码
    void codeRequest(String mobile, String type);

    //校验验证码
    void checkCode(String mobile, String code, String type);
}
