/*
 * Lists the message categories with their unread counts and routes a tap to the matching list
 * screen. getMsgType fetches the categories into the adapter; it runs on pull-to-refresh and in
 * every onResume once the view exists, so counts are refreshed after returning from a list screen.
 * lazyInit does nothing because onResume already loads. Tapping the category with id 2 calls
 * setRead first when it has unread items and then routes to the order message list. Any other id
 * opens NoticeListActivity with the id under the key Type.
 */
package com.ixvera.healthymall.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.MessageRequestApi;
import com.ixvera.healthymall.message.NoticeListActivity;
import com.ixvera.healthymall.message.R;
import com.ixvera.healthymall.message.adapter.MsgTypeAdapter;
import com.ixvera.healthymall.message.bean.MsgTypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 消息中心：系统消息分类及各自未读数。订单消息（msgtype 2）标为已读后进订单消息列表，其他分类进
 * 消息列表（打开一条即已读）；每次回到页面重新取未读数
 */
public class SysMsgFragment extends BaseFragment {

    private RecyclerView rvContent;
    private SmartRefreshLayout srlRefresh;
    private MsgTypeAdapter typeAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sys_msg;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        rvContent = rootView.findViewById(R.id.rv_content);
        srlRefresh = rootView.findViewById(R.id.srl_refresh);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(typeAdapter = new MsgTypeAdapter());
        // All categories come in one response, so only pull-to-refresh is enabled.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> getMsgType());
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgTypeBean bean = typeAdapter.getData().get(position);
            if (bean.getId() == 2) {
                // 订单消息没有单条详情，进入列表即整类标为已读
                if (bean.getNo_read() > 0) {
                    setRead(bean.getId());
                }
                // Routing does not wait for setRead, so the order list can open before the server
                // has marked the category read.
                routeActivity("/mall/OrderMsgListActivity");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("Type", bean.getId());
            openActivity(NoticeListActivity.class, bundle);
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while no view exists, since the callbacks touch srlRefresh and the
        // adapter.
        if (getView() != null) {
            getMsgType();
        }
    }

    /**
     * Both callbacks are empty, so nothing reports a failure and the badge only changes on the
     * next getMsgType.
     */
    private void setRead(int msgtype) {
        ProRequest.get(mActivity)
                .setUrl(MessageRequestApi.getUrl(MessageRequestApi.URL_GET_SYSTEM_MSG_DELETE))
                .addParam("msgtype", msgtype)
                .build()
                .postAsync(new ICallback<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> result) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    private void getMsgType() {
        ProRequest.get(mActivity)
                .setUrl(MessageRequestApi.getUrl(MessageRequestApi.URL_GET_SYSTEM_MSG_TYPE))
                .build()
                .postAsync(new ICallback<BaseBean<List<MsgTypeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<MsgTypeBean>> result) {
                        if (isDetached() || !isAdded()) return;
                        // The spinner stops before the success check, so a failed reply still ends
                        // the refresh.
                        srlRefresh.finishRefresh();
                        if (result != null && result.isSucc()) {
                            // A failed reply leaves the current rows untouched.
                            typeAdapter.addNewData(result.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()) return;
                        srlRefresh.finishRefresh(false);
                    }
                });
    }
}
