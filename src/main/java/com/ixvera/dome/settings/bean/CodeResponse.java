/*
 * Response type for send-code requests; it adds nothing to BaseResponse.
 */
package com.ixvera.dome.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

public class CodeResponse extends BaseResponse {
}
