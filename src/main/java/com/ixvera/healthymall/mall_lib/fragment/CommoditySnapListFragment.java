/*
 * Loads a server list of CommodityListBean items page by page, optionally filtered by a category
 * id, and shows it in a vertical RecyclerView inside a SmartRefreshLayout. A first load
 * (lazyInit), setCid and a pull-down all go through onRefresh, which resets page to 1, while a
 * pull-up raises page; both then call getData. The request callback passes the result to showData,
 * which replaces or appends rows, and then to srlComplete, which closes the matching header or
 * footer animation. The shared page field decides between replace and append and between the
 * refresh and load-more finish calls. Tapping a row opens SnapUpListActivity with that row's name
 * and id.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.SnapUpListActivity;
import com.ixvera.healthymall.mall_lib.adapter.SnapAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CommoditySnapListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private CommoditySortFragment.SortType sortType = CommoditySortFragment.SortType.ZongHe;
    private CommoditySortFragment.LayoutType layoutType = CommoditySortFragment.LayoutType.GridLayout;
    /**
     * Category filter sent with each request; null or empty means no filter. It is changed only
     * through setCid.
     */
    private String cate_id = null;
    private SnapAdapter listAdapter;
    /**
     * Number of the page most recently requested, starting at 1. Page 1 replaces the list and ends
     * the refresh header; any higher page appends rows and ends the load-more footer.
     */
    private int page;

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // The first load goes through the refresh path, so the bound views and the adapter from
        // initViewsAndEvents must already exist.
        onRefresh();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // listAdapter is assigned only here, which is why onDestroy checks it for null.
        rvContent.setAdapter(listAdapter = new SnapAdapter());
        rvContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        srlRefresh.setOnRefreshLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Bundle bundle = new Bundle();
                // Position i indexes the adapter's data list directly; the bundle keys "name" and
                // "shoppingId" are what the opened activity receives.
                bundle.putString("name", listAdapter.getData().get(i).getName());
                bundle.putString("shoppingId", listAdapter.getData().get(i).getId());
                openActivity(SnapUpListActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    /**
     * 获取专门卖场列表
     */
    private void getData() {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/629c4fb7ebc4d"))
                .addParam("page", page);
        // The page parameter is always sent, but cate_id only when it is non-empty, so null and ""
        // both ask for every category.
        if (!TextUtils.isEmpty(cate_id)) {
            requestBuilder.addParam("cate_id", cate_id);
        }
        requestBuilder
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<CommodityListBean>>>() {

                    @Override
                    public void onSuccess(BaseBean<ListBean<CommodityListBean>> result) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // early keeps it from touching views or the adapter.
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        if (result.isSucc()) {
                            showData(result.getData());
                            // More data is assumed whenever the returned page is non-empty. For
                            // example, if page 3 comes back with zero items, the footer switches
                            // to its no-more-data state. On page 1 this flag is not used.
                            srlComplete(true, !result.getData().getData().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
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
     * 上下拉刷新结束
     *
     * @param isSucceed   请求是否成功
     * @param isHaveMoreD 是否有更多数据
     */
    private void srlComplete(boolean isSucceed, boolean isHaveMoreD) {
        // Page 1 always comes from a refresh, so only the header needs finishing; a failed refresh
        // keeps page at 1.
        if (page == 1) {
            srlRefresh.finishRefresh(isSucceed);
        } else {
            if (isSucceed) {
                if (isHaveMoreD) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                // The failed page is asked for again on the next load-more.
                page--;
            }
        }
        // The empty view is set after every reply, success or failure, so an empty list shows the
        // no-data layout.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(ListBean<CommodityListBean> list) {
        if (page == 1) {
            // setList replaces the rows for a first page; addData appends later pages after the
            // rows already shown.
            listAdapter.setList(list.getData());
        } else {
            listAdapter.addData(list.getData());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request goes out, so srlComplete sees the number of the
        // page that was just asked for.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at the first page, whatever page was reached by loading more.
        page = 1;
        getData();
    }

    /**
     * Lets callers refresh without a RefreshLayout at hand; the layout argument is not read by the
     * overload it calls.
     */
    public void onRefresh() {
        onRefresh(srlRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listAdapter != null) {
            // The adapter is asked to clean up through cleanMapTime when the fragment is
            // destroyed, but only if views were set up.
            listAdapter.cleanMapTime();
        }
    }

    public void setCid(String cid) {
        // Changing the category restarts at page 1, so rows from the previous category are
        // replaced rather than appended to.
        this.cate_id = cid;
        onRefresh();
    }
}
