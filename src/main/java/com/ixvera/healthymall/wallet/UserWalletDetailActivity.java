/*
 * Shows a paged list of money-log records with pull-to-refresh and load-more. The page field holds
 * the current page number: refresh resets it to 1, load-more increments it, and getList requests
 * that page with 10 rows. When a later page fails, getList rolls page back. getTitleText and
 * getListUrl are the hooks a subclass overrides to reuse the whole screen for another log
 * endpoint.
 */
package com.ixvera.healthymall.wallet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.adapter.MoneyLogAdapter;
import com.ixvera.healthymall.wallet.bean.MoneyLogBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 余额明细（分页）；WithdrawDetailActivity 换成冻结明细
 */
public class UserWalletDetailActivity extends BaseActivity {

    private SmartRefreshLayout srlRefresh;
    private MoneyLogAdapter mAdapter;
    /**
     * 1-based number of the page last requested; the rollbacks on failure keep it matching the
     * last page the adapter actually holds.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    protected String getTitleText() {
        return "余额明细";
    }

    protected String getListUrl() {
        return WalletRequestApi.URL_USER_MONEY_DETAIL;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getTitleText());
        srlRefresh = findViewById(R.id.srl_refresh);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mAdapter = new MoneyLogAdapter());
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the callback treats the result as a replacement
                // rather than an append.
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(getListUrl()))
                .addParam("page", page)
                .addParam("list_rows", 10)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<MoneyLogBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<MoneyLogBean>> data) {
                        if (isFinishing()) {
                            return;
                        }
                        boolean succ = data.isSucc(true);
                        // A failed or data-less response becomes null, and on page 1 that null is
                        // still passed to addNewData.
                        List<MoneyLogBean> list = succ && data.getData() != null ? data.getData().getData() : null;
                        // Page 1 replaces the adapter contents even when the request failed, and
                        // re-enables load-more in case an earlier load reached the end.
                        if (page == 1) {
                            mAdapter.addNewData(list);
                            srlRefresh.finishRefresh();
                            srlRefresh.setNoMoreData(false);
                        } else if (!succ) {
                            // Rolls back so the next load-more asks for the same page again; for
                            // example, a failed page 3 leaves page at 2, and the retry requests 3.
                            page--;
                            srlRefresh.finishLoadMore(false);
                        } else if (list == null || list.isEmpty()) {
                            srlRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mAdapter.addData(list);
                            srlRefresh.finishLoadMore();
                        }
                        // Set after every successful response so that an empty adapter shows the
                        // no-data layout.
                        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // A network failure mirrors the success path. On page 1 it only ends the
                        // refresh and leaves the list untouched; on later pages it rolls page
                        // back.
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            page--;
                            srlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }
}
