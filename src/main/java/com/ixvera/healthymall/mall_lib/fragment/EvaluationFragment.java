/*
 * Shows a goods item's reviews in pages, with filter tabs above them. initViewsAndEvents wires
 * both lists and the refresh layout, and lazyInit starts the first load. Every tab click,
 * pull-to-refresh and load-more then goes through getData, using the shared goodsId, type and
 * page. The first successful response also supplies the tabs. srlComplete closes the refresh or
 * load-more state and rolls page back when a later page fails.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.adapter.CommentListAdapter;
import com.ixvera.healthymall.mall_lib.adapter.CommentStateAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityEvaluationBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.CommentListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 全部评价: the filter tabs the server gives (type_title + type_count) over the paged reviews of
 * goods_id; a tab sends its type_name as type.
 */
public class EvaluationFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private RecyclerView rvType;
    private RecyclerView rvContent;
    private SmartRefreshLayout srlRefresh;

    private CommentStateAdapter stateAdapter;
    private CommentListAdapter listAdapter;
    private String goodsId;
    /**
     * Stays null until a tab is clicked and is kept across refreshes, so pull-to-refresh reloads
     * the current filter.
     */
    private String type = null;
    /**
     * The page of the latest request, counted from 1. onLoadMore raises it before fetching, and
     * srlComplete lowers it again when a later page fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            goodsId = getArguments().getString("goods_id");
        }
        rvType = view.findViewById(R.id.rv_type);
        rvContent = view.findViewById(R.id.rv_content);
        srlRefresh = view.findViewById(R.id.srl_refresh);
        rvType.setAdapter(stateAdapter = new CommentStateAdapter(getContext()));
        rvContent.setAdapter(listAdapter = new CommentListAdapter());
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // A tab click marks the tab, stores its type_name as the filter and restarts from page 1,
        // so the old reviews are replaced rather than appended.
        stateAdapter.setOnItemClickListener((adapter, v, position) -> {
            stateAdapter.setSelectState(position);
            type = stateAdapter.getData().get(position).getType_name();
            onRefresh(srlRefresh);
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        onRefresh(srlRefresh);
    }

    private void getData() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl(MallRequestApi.URL_USER_EVALUATE))
                .addParam("goods_id", goodsId)
                .addParam("page", page)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseBean<CommodityEvaluationBean<CommentListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<CommodityEvaluationBean<CommentListBean>> bean) {
                        // The reply can arrive after the fragment has left its host, and its views
                        // must not be touched then, so the reply is dropped.
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        if (!bean.isSucc() || bean.getData() == null) {
                            srlComplete(false, false);
                            return;
                        }
                        // 第一次加载时显示筛选标签, 默认选中第一个
                        if (stateAdapter.getData().isEmpty() && bean.getData().getTabList() != null
                                && !bean.getData().getTabList().isEmpty()) {
                            // Tabs are filled only while the tab list is empty, so later pages and
                            // refreshes never replace or duplicate them.
                            stateAdapter.addNewData(bean.getData().getTabList());
                            stateAdapter.setSelectState(0);
                        }
                        // Page 1 replaces the list, which covers both the first load and a tab
                        // switch. Any other page is appended.
                        if (page == 1) {
                            listAdapter.setList(bean.getData().getData());
                        } else {
                            listAdapter.addData(bean.getData().getData());
                        }
                        // An empty page ends paging: page 4 returning nothing shows the
                        // no-more-data footer.
                        srlComplete(true, !bean.getData().getData().isEmpty());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        srlComplete(false, false);
                    }
                });
    }

    /**
     * Ends whichever spinner is active. On page 1 it ends the refresh. When a later page fails it
     * ends load-more and steps page back, for example from 3 to 2, so the next load-more asks for
     * page 3 again. The empty view is set after every reply.
     */
    private void srlComplete(boolean success, boolean hasMore) {
        if (page == 1) {
            srlRefresh.finishRefresh(success);
        } else if (!success) {
            srlRefresh.finishLoadMore(false);
            page--;
        } else if (hasMore) {
            srlRefresh.finishLoadMore(true);
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so that getData sends the next page number.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes srlComplete treat the reply as a refresh.
        page = 1;
        getData();
    }
}
