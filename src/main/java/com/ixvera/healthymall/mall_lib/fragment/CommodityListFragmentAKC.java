/*
 * Shows a paged product list in a single-column list, fetched from a second endpoint at ten items
 * per page. Tapping an item opens a detail screen with the product id, activity id and delivery
 * text. onRefresh resets page to 1 and sends a request with loading set, while onLoadMore advances
 * page without it. The callback then replaces or appends items through showData, and srlComplete
 * stops the spinner and rolls page back after a failed load-more. The request carries the keyword,
 * a sortedType/sortedModel pair for the sort, and a liveId taken from cid or a fixed default. Most
 * setters store a value and reload from page 1.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapterAkc;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBeanAkc;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商品列表
 */
public class CommodityListFragmentAKC extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private HomeCommodityListAdapterAkc listAdapter;
    /**
     * One-based page: 1 after onRefresh, raised by onLoadMore, and lowered by srlComplete when a
     * load-more fails.
     */
    private int page;

    private CommoditySortFragment.SortType sortType = CommoditySortFragment.SortType.ZongHe;
    private CommoditySortFragment.LayoutType layoutType = CommoditySortFragment.LayoutType.GridLayout;

    private String searchKey = null;
    private String goods_type = null;
    private String cid = null;
    private String brand_id = null;
    private String activity_id = null;
    private String sku_id;
    private String is_vip;
    private String is_promotion;
    //物流配送
    private String deliverContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Vertical divider list; the padding below keeps 16dp on both sides and 12dp on top, with
        // none at the bottom.
        rvContent.addItemDecoration(new ListItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvContent.setPadding(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(12f), ConvertUtils.dp2px(16f), 0);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new HomeCommodityListAdapterAkc();
        rvContent.setAdapter(listAdapter);
        rvContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        srlRefresh.setOnRefreshLoadMoreListener(this);

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Hides the soft keyboard before routing to the detail screen.
                KeyboardUtils.hideSoftInput(mActivity);
                Bundle bundle = new Bundle();
                bundle.putString("productId", listAdapter.getData().get(position).getProductId());
                bundle.putString("activityId", listAdapter.getData().get(position).getActivityId());
                // deliverContent is passed as it stands at tap time, and is null if
                // setDeliverContent was never called.
                bundle.putString("deliverContent", deliverContent);
                routeActivity("/mall/CommodityDetActivityAkc", bundle);
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        this.onRefresh();
    }

    /**
     * isLoading is forwarded to setLoading: onRefresh passes true and onLoadMore passes false.
     */
    private void getData(boolean isLoading) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/663e1160029aa"))
                .addParam("pageNo", page)
                .setLoading(isLoading);

        // The page size is fixed at 10 for every request.
        builder.addParam("pageSize", 10);
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParam("keyword", searchKey);
        }

        // ZongHe sends sortedType=2 with sortedModel=1. Sales sorts use sortedModel=3 and price
        // sorts use sortedModel=7; in both pairs the Up case sends sortedType=1 and the Down case
        // sends sortedType=2.
        switch (sortType) {
            case ZongHe:
                builder.addParam("sortedType", 2);
                builder.addParam("sortedModel", 1);
                break;
            case XiaoLiangUp:
                builder.addParam("sortedType", 1);
                builder.addParam("sortedModel", 3);
                break;
            case XiaoLiangDown:
                builder.addParam("sortedType", 2);
                builder.addParam("sortedModel", 3);
                break;
            case JiaGeUp:
                builder.addParam("sortedType", 1);
                builder.addParam("sortedModel", 7);
                break;
            case JiaGeDown:
                builder.addParam("sortedType", 2);
                builder.addParam("sortedModel", 7);
                break;
        }

        // A null or empty cid falls back to a fixed liveId, so this parameter is always sent.
        builder.addParam("liveId", TextUtils.isEmpty(cid) ? "1784829296132169729" : cid);

        builder.build().getAsync(new ICallback<BaseBean<ListBean<CommodityListBeanAkc>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<CommodityListBeanAkc>> bean) {
                // Skips UI updates if the fragment has left its host by the time the reply
                // arrives.
                if (isDetached() || !isAdded()) {
                    return;
                }
                if (bean.isSucc()) {
                    showData(bean.getData());
                    // Any non-empty page counts as having more. A short page of 4 items still
                    // allows another load-more, and only the empty reply to that one ends paging.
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
     * page 1 ends the refresh; any other page ends a load-more, showing the no-more-data footer
     * when the reply was empty.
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
                // A failed page 4 drops page back to 3, so the next load-more retries page 4.
                page--;
            }
        }
        // Installed after each response, so the no-data layout appears only once a request has
        // finished.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    /**
     * Page 1 replaces the list, and later pages append.
     */
    private void showData(ListBean<CommodityListBeanAkc> listBean) {
        if (page == 1) {
            listAdapter.setList(listBean.getData());
        } else {
            listAdapter.addData(listBean.getData());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData(true);
    }

    /**
     * The programmatic refresh used by lazyInit and by each reloading setter; it runs the same
     * reset and request as the listener method.
     */
    public void onRefresh() {
        this.onRefresh(srlRefresh);
    }

    public void setSortType(CommoditySortFragment.SortType sortType) {
        this.sortType = sortType;
        this.onRefresh();
    }

    /**
     * Needs bound views. Grid mode uses two spans, adds a 5dp spacing decoration and item type 1;
     * list mode uses a linear manager, removes the first decoration and uses item type 2.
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

    /**
     * cid becomes the liveId parameter of the next request.
     */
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
     * This setter, setIs_promotion and setDeliverContent only store values and do not reload.
     */
    public void setVipAndSku(String is_vip, String sku_id) {
        this.is_vip = is_vip;
        this.sku_id = sku_id;
    }

    public void setIs_promotion(String is_promotion) {
        this.is_promotion = is_promotion;
    }

    public void setDeliverContent(String deliverContent) {
        this.deliverContent = deliverContent;
    }
}
