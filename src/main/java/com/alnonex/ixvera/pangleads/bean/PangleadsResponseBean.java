/*
 * Response bean that adds a PangleadsResponse payload on top of BaseResponse.
 */
package com.alnonex.ixvera.pangleads.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

public class PangleadsResponseBean extends BaseResponse {

    /**
     * Public, so callers can read or set it without the accessors.
     */
    public PangleadsResponse data;

    public PangleadsResponse getData() {
        return data;
    }

    public void setData(PangleadsResponse data) {
        this.data = data;
    }
}
