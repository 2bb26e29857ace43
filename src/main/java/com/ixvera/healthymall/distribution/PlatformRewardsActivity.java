/*
 * Shows the reward total and a paged reward log in a pull-to-refresh list. The page field drives
 * the flow: onRefresh sets it to 1 and onLoadMore increments it. getList then asks for that page,
 * ten rows at a time. showData replaces the list on page 1 and appends on later pages, and
 * srlComplete finishes the refresh or load-more animation that matches. The first load on open
 * also goes through onRefresh, so page is always set before getList runs.
 */
package com.ixvera.healthymall.distribution;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.distribution.adapter.PlatformRewardsAdapter;
import com.ixvera.healthymall.distribution.bean.PlatformRewardsBean;
import com.ixvera.healthymall.user.R;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 平台奖励记录：合计金额与分页记录，下拉刷新、上拉加载
 */
public class PlatformRewardsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private TextView tvRebate;
    private SmartRefreshLayout srlRefresh;
    private PlatformRewardsAdapter platformRewardsAdapter;
    /**
     * Starts at 1; after a failed load-more, srlComplete steps it back so the next attempt asks
     * for the same page again.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_platform_rewards;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("平台奖励");
        tvRebate = findViewById(R.id.tv_rebate);
        srlRefresh = findViewById(R.id.srl_refresh);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setAdapter(platformRewardsAdapter = new PlatformRewardsAdapter());
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Calling onRefresh directly does the first load of page 1 without a pull gesture.
        onRefresh(srlRefresh);
    }

    private void getList() {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl(UserRequestApi.URL_PLATFORM_REWARDS_LOGS))
                .addParam("page", page)
                .addParam("list_rows", 10)
                .build()
                .postAsync(new ICallback<BaseBean<PlatformRewardsBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlatformRewardsBean> bean) {
                        // The reply can arrive after the screen has closed; in that case the views
                        // are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.isSucc() && bean.getData() != null) {
                            tvRebate.setText(bean.getData().getRmoney());
                            showData(bean.getData().getLogs());
                            // hasMore is true whenever the page came back non-empty. With 25
                            // records, page 3 still returns 5 rows, and only the empty page 4 ends
                            // loading.
                            srlComplete(true, !bean.getData().getLogs().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        srlComplete(false, false);
                    }
                });
    }

    private void srlComplete(boolean success, boolean hasMore) {
        // On page 1 only the refresh is finished; the no-more-data state is not set here even when
        // the first page is short.
        if (page == 1) {
            srlRefresh.finishRefresh(success);
        } else if (!success) {
            // Undoes onLoadMore's increment: a failed request for page 3 leaves page at 2.
            page--;
            srlRefresh.finishLoadMore(false);
        } else if (hasMore) {
            srlRefresh.finishLoadMore(true);
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
        // Set after every response, including failed ones, so an empty adapter shows the no-data
        // layout.
        platformRewardsAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(List<PlatformRewardsBean.Logs> logs) {
        if (page == 1) {
            // setList replaces the rows for a refresh; addData appends a later page below the
            // existing ones.
            platformRewardsAdapter.setList(logs);
        } else {
            platformRewardsAdapter.addData(logs);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }
}
