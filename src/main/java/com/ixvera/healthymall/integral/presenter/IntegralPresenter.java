/*
 * Fetches one page of points detail records and delivers them to a CommonBack. The request sends
 * type, start and end time, the page number and a fixed page size of 20. A failure forwards its
 * code and message, and a success always delivers a list, never null. When the callback is null
 * the request still runs, but its result is discarded.
 */
package com.ixvera.healthymall.integral.presenter;

import android.app.Activity;

import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.integral.bean.ScoreDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.interfaces.CommonBack;

import java.util.ArrayList;
import java.util.List;

public class IntegralPresenter {


    /**
     * Passed to ProRequest.get as the context for every request this presenter makes.
     */
    private Activity context;

    public IntegralPresenter(Activity context) {
        this.context = context;
    }


    public void getIntegralDetail(int type, int page, String starttime, String endtime, CommonBack<List<ScoreDetailBean>> commonBack) {
        ProRequest
                .get(context)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5d75bbc77d252"))
                .addParam("type", type)
                .addParam("start_time", starttime)
                .addParam("end_time", endtime)
                .addParam("page", page)
                .addParam("list_rows",20)
                .build().postAsync(new ICallback<BaseBean<ListBean<ScoreDetailBean>>>() {

                    @Override
                    public void onSuccess(BaseBean<ListBean<ScoreDetailBean>> listBeanBaseBean) {
                        if(commonBack!=null){
                            // A response with a false success flag, a missing data wrapper or a
                            // missing list is reported as success with an empty list, so callers
                            // see it the same as an empty page.
                            if (listBeanBaseBean.isSucc()&&listBeanBaseBean.getData()!=null&&listBeanBaseBean.data.getData()!=null) {
                                commonBack.getSucc(listBeanBaseBean.data.getData());
                            } else {
                                commonBack.getSucc(new ArrayList<>());
                            }
                        }

                    }

                    @Override
                    public void onFail(int i, String s) {
                        if(commonBack!=null){
                            // Forwards the failure code i and message s unchanged to getError.
                            commonBack.getError(i,s);
                        }

                    }
                });

    }
}
