/*
 * Fetches an agreement text by type from the server and passes it to an IAgreementView.
 * TreataCallBack adapts a simpler onSuccess into that interface through a default method.
 */
package com.ixvera.ui.base.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseUIRequestApi;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;

/**
 * 协议/配置文本：按 type 获取（15 权益规则，18 直播公约，19 运费说明）
 */
public class TreatyPresenter {
    private final Activity mActivity;

    public TreatyPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取协议，成功时把 TreatyBean 交给 view；TreataCallBack 也可以传入
     */
    public void getConfig(int type, IAgreementView view) {
        // The type is sent as the request's only parameter.
        ProRequest.get(mActivity)
                .setUrl(BaseUIRequestApi.getUrl(BaseUIRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseBean<TreatyBean>>() {
                    @Override
                    public void onSuccess(BaseBean<TreatyBean> bean) {
                        // The view is called only when the reply reports success; a null view, an
                        // unsuccessful reply or onFail leaves the caller with no callback at all.
                        if (view != null && bean.isSucc(true)) {
                            view.agreementCallBack(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 只有一个 getConfig，这样 lambda 与匿名类两种写法都能调用
     */
    public interface TreataCallBack extends IAgreementView {
        void onSuccess(TreatyBean bean);

        @Override
        default void agreementCallBack(TreatyBean data) {
            // Routes the interface's method to onSuccess, so implementers only need to write that
            // one.
            onSuccess(data);
        }
    }
}
