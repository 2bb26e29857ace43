/*
 * Shows a paged product list in a two-column grid and opens a detail screen when an item is
 * tapped. The list comes from one endpoint, with optional filters and a sort. onRefresh resets
 * page to 1 and bumps refreshGeneration, and onLoadMore advances page; both then call getData,
 * whose callback passes the reply to showData, which replaces or appends items, and to
 * srlComplete, which stops the spinner and rolls page back after a failed load-more. Filter and
 * sort setters store a value and reload from page 1. Replies tagged with an older generation are
 * dropped, so a late page cannot mix into a newer list.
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

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CommodityListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private HomeCommodityListAdapter listAdapter;
    /**
     * One-based page last requested: set to 1 by onRefresh, raised by onLoadMore, and lowered
     * again by srlComplete when a load-more fails, so a retry asks for the same page.
     */
    private int page;
    /**
     * Advanced on every refresh so that responses to requests sent before it can be told apart.
     */
    private int refreshGeneration;

    private CommoditySortFragment.SortType sortType = CommoditySortFragment.SortType.ZongHe;
    private CommoditySortFragment.LayoutType layoutType = CommoditySortFragment.LayoutType.GridLayout;

    /**
     * Null or empty filter values are left out of the request; only non-empty ones become query
     * parameters.
     */
    private String searchKey = null;
    private String goods_type = null;
    private String cid = null;
    private String brand_id = null;
    private String activity_id = null;
    private String sku_id;
    private String is_vip;
    private String is_promotion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Uses 9dp spacing across two columns, matching the two-span GridLayoutManager set below.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9f), false));
        rvContent.setPadding(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(12f), ConvertUtils.dp2px(16f), 0);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new HomeCommodityListAdapter();
        rvContent.setAdapter(listAdapter);
        rvContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        srlRefresh.setOnRefreshLoadMoreListener(this);

        // The position indexes the adapter's current data, and that item's id is passed under "id"
        // to the detail route.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listAdapter.getData().get(position).getId());
                routeActivity("/mall/CommodityDetActivity", bundle);
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // The first visible load goes through the same refresh path, so it also starts a new
        // generation and requests page 1.
        this.onRefresh();
    }

    private void getData() {
        // Both values are captured now because the fields can change before the async callback
        // runs; the callback compares the generation to decide whether the reply is still current.
        final int generation = refreshGeneration;
        final int requestPage = page;
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5db113922d297"))
                .addParam("page", page);

        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParam("keyword", searchKey);
        }
        if (!TextUtils.isEmpty(goods_type)) {
            builder.addParam("goods_type", goods_type);
        }
        if (!TextUtils.isEmpty(cid)) {
            builder.addParam("cid", cid);
        }
        if (!TextUtils.isEmpty(brand_id)) {
            builder.addParam("brand_id", brand_id);
        }
        if (!TextUtils.isEmpty(activity_id)) {
            builder.addParam("activity_id", activity_id);
        }
        if (!TextUtils.isEmpty(is_vip)) {
            builder.addParam("is_vip", is_vip);
        }
        if (!TextUtils.isEmpty(sku_id)) {
            builder.addParam("sku_id", sku_id);
        }
        if (!TextUtils.isEmpty(is_promotion)) {
            builder.addParam("is_promotion", is_promotion);
        }
        // ZongHe sends sort=1 with no order, XiaoLiangUp and XiaoLiangDown send sort=2 with asc or
        // desc, and JiaGeUp and JiaGeDown send sort=3 with asc or desc.
        switch (sortType) {
            case ZongHe:
                builder.addParam("sort", 1);
                break;
            case XiaoLiangUp:
                builder.addParam("sort", 2);
                builder.addParam("order", "asc");
                break;
            case XiaoLiangDown:
                builder.addParam("sort", 2);
                builder.addParam("order", "desc");
                break;
            case JiaGeUp:
                builder.addParam("sort", 3);
                builder.addParam("order", "asc");
                break;
            case JiaGeDown:
                builder.addParam("sort", 3);
                builder.addParam("order", "desc");
                break;
        }

        builder.build().getAsync(new ICallback<BaseBean<ListBean<CommodityListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<CommodityListBean>> bean) {
                // Skips all UI updates once the fragment has left its host.
                if (isDetached() || !isAdded()) {
                    return;
                }
                // A refresh started after this request was sent, so the result is discarded. For
                // example, page 3 is in flight and the user pulls to refresh: the generation goes
                // from 5 to 6 and page becomes 1. The old page-3 reply only closes its load-more
                // indicator as failed, and it leaves page and the list to the newer request.
                if (generation != refreshGeneration) {
                    if (requestPage != 1) {
                        srlRefresh.finishLoadMore(false);
                    }
                    return;
                }
                if (bean.isSucc()) {
                    showData(bean.getData());
                    // hasMore is true when the returned page held any items; an empty page ends
                    // paging with the no-more-data footer.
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
                // Same staleness rule as in onSuccess: an outdated failure must not reach
                // srlComplete, whose page-- would change a page that now belongs to the newer
                // refresh.
                if (generation != refreshGeneration) {
                    if (requestPage != 1) {
                        srlRefresh.finishLoadMore(false);
                    }
                    return;
                }
                srlComplete(false, false);
            }
        });
    }

    /**
     * page 1 ends the refresh, and any later page ends a load-more. It reads the field page, not
     * the captured value, so it relies on the staleness check having passed.
     */
    private void srlComplete(boolean success, boolean hasMore) {
        if (page == 1) {
            srlRefresh.finishRefresh(success);
        } else {
            if (success) {
                if (hasMore) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                // Undoes the increment from onLoadMore. A failed page 3 leaves page at 2, so the
                // next load-more asks for 3 again.
                page--;
            }
        }
        // The empty view is first installed here, so the no-data layout does not appear while the
        // first request is pending.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    /**
     * Page 1 replaces the adapter contents, which covers refreshes and filter changes; later pages
     * append in order.
     */
    private void showData(ListBean<CommodityListBean> listBean) {
        if (page == 1) {
            listAdapter.setList(listBean.getData());
        } else {
            listAdapter.addData(listBean.getData());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Bumping the generation before the request marks every earlier in-flight request as
        // stale.
        refreshGeneration++;
        page = 1;
        getData();
    }

    /**
     * Lets callers start a refresh without a RefreshLayout at hand; it runs the same reset and
     * request as the listener method.
     */
    public void onRefresh() {
        this.onRefresh(srlRefresh);
    }

    /**
     * Each reloading setter sends its own request, so two setters in a row send two requests;
     * setSearchKeyAndCid updates both fields with a single request.
     */
    public void setSortType(CommoditySortFragment.SortType sortType) {
        this.sortType = sortType;
        this.onRefresh();
    }

    /**
     * Touches rvContent and listAdapter, so initViewsAndEvents must have run. Grid mode uses two
     * spans, adds a 5dp spacing decoration and item type 1; list mode uses a linear manager,
     * removes the first decoration and uses item type 2.
     */
    public void setLayoutType(CommoditySortFragment.LayoutType layoutType) {
        this.layoutType = layoutType;
        if (layoutType == CommoditySortFragment.LayoutType.GridLayout) {
            rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(5f), true));
            listAdapter.setItemType(1);
        } else {
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.removeItemDecorationAt(0);
            listAdapter.setItemType(2);
        }
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        this.onRefresh();
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
        this.onRefresh();
    }

    public void setCid(String cid) {
        this.cid = cid;
        this.onRefresh();
    }

    public void setActivityId(String activity_id) {
        this.activity_id = activity_id;
        this.onRefresh();
    }

    public void setBrandId(String brand_id) {
        this.brand_id = brand_id;
        this.onRefresh();
    }

    public void setSearchKeyAndCid(String searchKey, String cid) {
        this.searchKey = searchKey;
        this.cid = cid;
        this.onRefresh();
    }

    /**
     * This setter and setIs_promotion only store their values, which reach the server with the
     * next getData call.
     */
    public void setVipAndSku(String is_vip,String sku_id) {
        this.is_vip = is_vip;
        this.sku_id = sku_id;
    }

    public void setIs_promotion(String is_promotion) {
        this.is_promotion = is_promotion;
    }
}
