/*
 * Adds the registration agreement endpoint path to the inherited request constants.
 */
package com.ixvera.ui.base;

import com.ixvera.ui.base.app.BaseRequestApi;

public class BaseUIRequestApi extends BaseRequestApi {

    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";//注册协议

}
