/*
 * Parse target for getCityData's asset JSON: the BaseResponse fields plus a list of provinces.
 */
package com.ixvera.healthymall.address.utils.bean;

import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.List;

public class CityResponse extends BaseResponse {
    public List<ProvinceBean> data;
}
