/*
 * Lists platform notices of one type in a pull-to-refresh list with paging, and opens a notice's
 * detail screen on tap. The type comes from the "Type" intent extra. page holds the page number
 * for the next request and is shared by the refresh, load-more and callback code. A refresh resets
 * page to 1 and replaces the list, a load-more raises it and appends, and a failed load-more
 * lowers it again so the same page is requested next time.
 */
package com.ixvera.healthymall.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.healthymall.MessageRequestApi;
import com.ixvera.healthymall.message.adapter.NoticeListAdapter;
import com.ixvera.healthymall.message.bean.NoticeMessage;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NoticeListActivity extends BaseActivity {

    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Stays 0 when the intent carries no extras.
     */
    private int type;
    private int page = 1;
    private NoticeListAdapter mAdapter;

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getInt("Type");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("平台消息");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeListAdapter();
        rvContent.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen reads this id from the "MSG_ID" bundle key and loads the
                // notice itself.
                NoticeMessage msg = (NoticeMessage) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("MSG_ID", msg.getId() + "");
                openActivity(NoticeDetailActivity.class, bundle);

            }
        });

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getNoticeList();
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onFail takes it back if the request fails.
                page++;
                getNoticeList();
            }
        });
        getNoticeList();
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }


    public void getNoticeList() {

        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/v1/618a38c0ca95f"))
                .addParam("msgtype", type)
                .addParam("page", page)
                .build()
                .getAsync(new ICallback<BaseBean<ListBean<NoticeMessage>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<NoticeMessage>> result) {
                        // Skips all view updates once the activity is closing.
                        if (isFinishing()) {
                            return;
                        }
                        if (result == null || result.data == null) {
                            // A response without data ends the spinner but leaves the list and the
                            // no-more-data state unchanged.
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                            return;
                        }
                        //请求结束
                        if (result.data.getList() == null || result.data.getList().isEmpty()) {
                            if (page == 1) {
                                srlRefresh.finishRefreshWithNoMoreData();
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        }
                        //列表设置
                        if (page == 1) {
                            mAdapter.addNewData(result.data.getList());
                        } else {
                            mAdapter.addData(result.data.getList());
                        }
                    }

                    @Override
                    public void onFail(int errorType, String message) {
                        //请求失败
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            // Undoes the increment from onLoadMore: a failed request for page 3
                            // leaves page at 2, and the next load-more asks for page 3 again.
                            page--;
                            srlRefresh.finishLoadMore(false);
                        }
                        // Re-enables loading more in case an earlier empty page had turned it off.
                        srlRefresh.setNoMoreData(false);
                    }
                });
    }
}
