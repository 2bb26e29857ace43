/*
 * Shows a paged list of score-detail rows from the score-list endpoint in a RecyclerView inside a
 * pull-to-refresh layout. initViewsAndEvents sets up the adapter and the refresh/load-more
 * listener, then requests page 1. Refresh resets the shared field page to 1 and load-more
 * increments it; both then call getScoreList. Replies are checked against page before they touch
 * the list. A failed load-more moves page back, so the next load-more asks for the same page
 * again.
 */
package com.ixvera.healthymall;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.adapter.StockRightListAdapter;
import com.ixvera.healthymall.integral.bean.ScoreDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 股权明细
 */
public class StockRightListActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rlvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Page currently shown. It starts at 1, is set to 1 by onRefresh, is raised by onLoadMore
     * before the request, and is lowered again by onFail for any page after 1.
     */
    private int page = 1;
    private StockRightListAdapter listAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_stock_right_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("股权明细");
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(listAdapter = new StockRightListAdapter());
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the reply's pageNum equals page and its rows replace
                // the list instead of being appended.
                page = 1;
                getScoreList(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. For example, going from 2 to 3 makes a successful
                // reply for 3 append its rows; if it fails, onFail brings page back to 2.
                page++;
                getScoreList(page);
            }
        });
        // The first load runs with page still 1, so its rows replace whatever the adapter holds
        // and it ends the refresh state.
        getScoreList(page);
    }
    /**
     * Asks for 20 rows per page. A reply whose pageNum no longer matches the field page is stale
     * and is dropped; otherwise the field page chooses between replacing and appending the list.
     */
    public void getScoreList(final int pageNum) {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_SCORE_LIST))
                .addParam("page", pageNum)
                .addParam("list_rows", 20)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<ScoreDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<ScoreDetailBean>> data) {
                        // The reply can arrive after the screen has started closing; views are
                        // left alone then.
                        if (isFinishing()) {
                            return;
                        }
                        if (pageNum != page) {
                            return;
                        }
                        // A null reply, a null inner bean, a null row list and an empty row list
                        // are all handled as no data.
                        if (data != null && data.data != null && (data.data.getData() != null) && !data.data.getData().isEmpty()) {
                            //有数据
                            if (page == 1) {
                                listAdapter.addNewData(data.data.getData());
                            } else {
                                listAdapter.addData(data.data.getData());
                            }
                            if (srlRefresh != null) {
                                if (page == 1) {
                                    srlRefresh.finishRefresh();
                                } else {
                                    srlRefresh.finishLoadMore();
                                }
                            }
                        } else {
                            //没有数据
                            if (page == 1) {
                                // Only a first-page reply with no rows clears the list; an empty
                                // later page keeps the rows already loaded.
                                listAdapter.clearData();
                            }
                            if (srlRefresh != null) {
                                if (page == 1) {
                                    // Ends the refresh and also marks the layout as having no more
                                    // data.
                                    srlRefresh.finishRefreshWithNoMoreData();
                                } else {
                                    srlRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }

                        }
                        // Set after every successful reply, so the no-data layout appears whenever
                        // the adapter ends up empty.
                        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // Unlike onSuccess, there is no stale-page check here; page 1 only stops
                        // the refresh indicator with a failed state.
                        if (page == 1) {//解决请求失败的时候还有刷新提示
                            srlRefresh.finishRefresh(false);
                        } else {
                            // Undoes the increment from onLoadMore. If page 3 fails, page drops
                            // back to 2, and the next load-more requests 3 again.
                            StockRightListActivity.this.page--;
                            srlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }
}
