/*
 * Shows a paged two-column grid of points goods, with hooks a subclass overrides to change the
 * adapter, endpoint, detail route and item type. initViewsAndEvents sets up the grid and item
 * clicks, and lazyInit loads page 1. The public setters for sort and goods type restart at page 1,
 * while the layout setter only swaps the layout manager. getData builds the request from page,
 * goods_type and sortType, and srlComplete settles the spinner, rolling page back when a later
 * page fails.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.IntegralCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 积分商品列表 (分页, 排序同 CommodityListFragment); ExtensionListFragment 沿用, 只换接口、适配器和详情页
 */
public class IntegralListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Both views are assigned by IntegralListFragment_ViewBinding, and its unbind sets them back
     * to null.
     */
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private CommonQuickAdapter<CommodityListBean> listAdapter;
    /**
     * Starts at 0 and becomes 1 in onRefresh, which lazyInit calls before the first request.
     */
    private int page;
    /**
     * The default sort is the combined order, which sends sort=1.
     */
    private CommoditySortFragment.SortType sortType = CommoditySortFragment.SortType.ZongHe;
    /**
     * Null or empty means no goods_type parameter is sent.
     */
    private String goods_type = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Two columns with 9dp gaps and no outer-edge spacing; the 16dp side padding set next
        // supplies the edges.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9f), false));
        rvContent.setPadding(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(12f), ConvertUtils.dp2px(16f), 0);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setAdapter(listAdapter = newAdapter());
        rvContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // The detail page receives only the goods id, under the key id.
        listAdapter.setOnItemClickListener((adapter, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", listAdapter.getData().get(position).getId());
            routeActivity(detailPath(), bundle);
        });
    }

    /**
     * Hook for subclasses. The adapter it returns must match the cast in setItemType.
     */
    protected CommonQuickAdapter<CommodityListBean> newAdapter() {
        return new IntegralCommodityListAdapter();
    }

    protected String detailPath() {
        return "/mall/IntegralDetActivity";
    }

    protected String listUrl() {
        return MallRequestApi.URL_POST_INTEGRAL_LIST;
    }

    /** 列表/网格切换时适配器的条目类型 */
    protected void setItemType(CommonQuickAdapter<CommodityListBean> adapter, int type) {
        ((IntegralCommodityListAdapter) adapter).setItemType(type);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        onRefresh();
    }

    private void getData() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl(listUrl()))
                .addParam("page", page);
        // TextUtils.isEmpty covers both null and "", so an unset type adds no parameter.
        if (!TextUtils.isEmpty(goods_type)) {
            builder.addParam("goods_type", goods_type);
        }
        // 排序: 综合 sort=1; 销量 sort=2, 价格 sort=3, 各带 asc/desc
        switch (sortType) {
            // Only the combined order leaves out the order parameter.
            case ZongHe:
                builder.addParam("sort", 1);
                break;
            case XiaoLiangUp:
                builder.addParam("sort", 2).addParam("order", "asc");
                break;
            case XiaoLiangDown:
                builder.addParam("sort", 2).addParam("order", "desc");
                break;
            case JiaGeUp:
                builder.addParam("sort", 3).addParam("order", "asc");
                break;
            case JiaGeDown:
                builder.addParam("sort", 3).addParam("order", "desc");
                break;
        }
        builder.build().postAsync(new ICallback<BaseBean<ListBean<CommodityListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<CommodityListBean>> bean) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                // A reply that is not a success is handled the same way as a network failure.
                if (bean.isSucc()) {
                    if (page == 1) {
                        listAdapter.setList(bean.getData().getData());
                    } else {
                        listAdapter.addData(bean.getData().getData());
                    }
                    // An empty page ends paging: page 5 with no items shows no-more-data.
                    srlComplete(true, !bean.getData().getData().isEmpty());
                } else {
                    srlComplete(false, false);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                srlComplete(false, false);
            }
        });
    }

    /**
     * On page 1 it finishes the refresh. When a later page fails it steps page back, for example
     * from 4 to 3, so retrying load-more requests page 4 again. Otherwise an empty result switches
     * the footer to no-more-data.
     */
    private void srlComplete(boolean success, boolean hasMore) {
        if (page == 1) {
            srlRefresh.finishRefresh(success);
        } else if (!success) {
            page--;
            srlRefresh.finishLoadMore(false);
        } else if (hasMore) {
            srlRefresh.finishLoadMore(true);
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
        // This is the only place the empty view is set, so the no-data layout can appear only
        // after a request has answered.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * Lets outside callers and the setters refresh through the listener path, using this
     * fragment's own refresh layout.
     */
    public void onRefresh() {
        onRefresh(srlRefresh);
    }

    /**
     * Changing the sort refetches from page 1, so items in the old order are replaced, not mixed
     * with the new ones.
     */
    public void setSortType(CommoditySortFragment.SortType sortType) {
        this.sortType = sortType;
        onRefresh();
    }

    /**
     * Grid uses item type 1 and list uses type 2. The data stays and nothing is refetched.
     */
    public void setLayoutType(CommoditySortFragment.LayoutType layoutType) {
        if (layoutType == CommoditySortFragment.LayoutType.GridLayout) {
            rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
            setItemType(listAdapter, 1);
        } else {
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            setItemType(listAdapter, 2);
        }
    }

    /**
     * A new goods type refetches from page 1, and null or empty clears the filter.
     */
    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
        onRefresh();
    }
}
