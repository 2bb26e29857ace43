/*
 * Sends one asynchronous POST to an OrderRequestApi endpoint and hands the outcome to an optional
 * CommonBack. Every request is built from the Activity passed to the constructor, and the posted
 * form carries the given id, the given reason and the user id held by AccountManger.
 */
package com.ixvera.healthymall.order.presenter;

import android.app.Activity;

import com.ixvera.healthymall.order.OrderRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * Describe 商品评价与订单退款
 */
public class CommodityEvaluationPresenter {
    /**
     * Passed to ProRequest.get for every request, so it is needed for the presenter's whole
     * lifetime.
     */
    private Activity mActivity;

    public CommodityEvaluationPresenter(Activity activity){
        this.mActivity = activity;
    }

    /**
     * 售后--退款-撤销
     */
    public void revokeRefundOrder(String id ,String reason,CommonBack<BaseResponse> commonBack) {
        // The id is sent as "order_sn" and the reason as "goods_comment"; the user id is read from
        // AccountManger when the call is made, not when the presenter is built.
        ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5dd6325e6face"))
                .addParam("order_sn",id)
                .addParam("goods_comment",reason)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        // A null response body reaches neither getSucc nor getError, so the caller
                        // hears nothing in that case.
                        if (commonBack != null && baseBean!=null) {
                            commonBack.getSucc(baseBean);
                        }
                    }
                    @Override
                    public void onFail(int errCode, String msg) {
                        // The error code and message pass through unchanged; a null callback drops
                        // the failure silently.
                        if (commonBack != null) {
                            commonBack.getError(errCode, msg);
                        }
                    }
                });
    }
}
