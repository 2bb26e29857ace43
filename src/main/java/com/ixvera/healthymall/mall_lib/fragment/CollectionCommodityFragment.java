/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more, and lets a
 * host screen switch it into an edit mode for multi-select removal. Every refresh resets page to 1
 * and calls getData. Its response feeds showData and then srlComplete, which settles the refresh
 * widget and the page counter. In edit mode, item taps toggle selection and keep the icon of the
 * host-supplied selectAll TextView in step; outside it they open a detail route. delete posts the
 * aid values of the selected items and reloads on success.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.CollectionCommodityAdapter;
import com.ixvera.healthymall.mall_lib.bean.CollectionListBean;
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

/**
 * 收藏商品界面
 */
public class CollectionCommodityFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private CollectionCommodityAdapter listAdapter;
    /**
     * 1-based number of the page being requested; load-more advances it before the request and
     * srlComplete steps it back on failure.
     */
    private int page = 1;

    private boolean isEdit = false;

    /**
     * Supplied by the host through setSelectAll and used without a null check, so it must be set
     * before edit-mode taps, upSelectAll or an edit-mode load.
     */
    private TextView selectAll;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        listAdapter = new CollectionCommodityAdapter();
        rvContent.setAdapter(listAdapter);

        srlRefresh.setOnRefreshLoadMoreListener(this);

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isEdit) {
                    // Selection is stored on each bean; notifyDataSetChanged below redraws the
                    // rows.
                    listAdapter.getData().get(position).setSelect(!listAdapter.getData().get(position).isSelect());
                    // Example: with three items of which two are selected, selecting the third
                    // leaves no unselected bean, so isAll stays true and the checked icon is
                    // shown.
                    boolean isAll = true;
                    for (CollectionListBean bean : listAdapter.getData()) {
                        if (!bean.isSelect()) {
                            isAll = false;
                            break;
                        }
                    }

                    selectAll.setCompoundDrawablesWithIntrinsicBounds(isAll ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal, 0, 0, 0);

                    listAdapter.notifyDataSetChanged();
                } else {
                    Bundle bundle1 = new Bundle();
                    // Outside edit mode the route gets the bean's collect_id under the key "id",
                    // not its aid.
                    bundle1.putString("id", listAdapter.getData().get(position).getCollect_id());
                    routeActivity("/mall/CommodityDetActivity", bundle1);
                }
            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // First visible load; onResume also refreshes, and both paths reset to page 1.
        onRefresh(srlRefresh);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Needs listAdapter, which exists only after initViewsAndEvents has run.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        listAdapter.setEdit(edit);
    }

    public void delete() {
        cancelCollection();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh(srlRefresh);
    }

    /**
     * 切换全选状态
     */
    public void upSelectAll() {
        // If every item is selected the call clears all selections; otherwise it selects all. An
        // empty list counts as all selected, so isSelectAll becomes false and the normal icon is
        // shown.
        boolean isAll = true;
        for (CollectionListBean bean : listAdapter.getData()) {
            if (!bean.isSelect()) {
                isAll = false;
                break;
            }
        }
        boolean isSelectAll = !isAll;

        for (CollectionListBean bean : listAdapter.getData()) {
            bean.setSelect(isSelectAll);
        }

        listAdapter.notifyDataSetChanged();
        selectAll.setCompoundDrawablesWithIntrinsicBounds(isSelectAll ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal, 0, 0, 0);
    }

    public void setSelectAll(TextView selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // Selected aid values are joined with commas; example: selected aids 12 and 15 give
        // "12,15".
        String ids = "";
        for (CollectionListBean bean : listAdapter.getData()) {
            if (bean.isSelect()) {
                if (TextUtils.isEmpty(ids)) {
                    ids = bean.getAid();
                } else {
                    ids = ids + "," + bean.getAid();
                }
            }
        }

        // With nothing selected the user is told so and no request is made.
        if (TextUtils.isEmpty(ids)) {
            toast("请选择要取消收藏的商品");
            return;
        }

        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5d8a1c18cf048"))
                .addParam("aid", ids)
                .addParam("type", 1)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Responses can arrive after the fragment has left its activity; returning
                        // early avoids touching views or resources then.
                        if (isDetached() || !isAdded())
                            return;

                        // On an unsuccessful result nothing is shown and the selection is kept.
                        if (data.isSucc()) {
                            toast(data.getMsg());
                            onRefresh(srlRefresh);
                        }
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        if (isDetached() || !isAdded())
                            return;
                    }
                });
    }

    private void getData() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5d89f2123b6be"))
                .addParam("page", page)
                .addParam("type", 1)
                .build()
                .getAsync(true, new ICallback<BaseBean<ListBean<CollectionListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<CollectionListBean>> data) {
                        if (isDetached() || !isAdded())
                            return;

                        if (data.isSucc() && data.getData() != null) {
                            showData(data.getData());
                            // An empty page is read as the end of the list.
                            srlComplete(true, !data.getData().getData().isEmpty());
                        } else
                            srlComplete(false, false);
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        if (isDetached() || !isAdded())
                            return;

                        srlComplete(false, false);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and srlComplete undoes this if the request fails.
        page++;
        getData();
    }

    private void srlComplete(boolean isSuccess, boolean hasMore) {
        // page 1 means a refresh; any other value is a load-more.
        if (page == 1) {
            srlRefresh.finishRefresh(isSuccess);
        } else {
            if (isSuccess) {
                if (hasMore)
                    srlRefresh.finishLoadMore(true);
                else
                    srlRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlRefresh.finishLoadMore(false);
                // Rolling back means the next load-more retries the same page. Example: page 3
                // fails, page drops to 2, and the next pull asks for 3 again.
                page--;
            }
        }

        // Set after every response so the placeholder is ready whenever the list ends up empty.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(ListBean<CollectionListBean> datas) {
        // Page 1 goes through addNewData; later pages are appended with addData.
        if (page == 1) {
            listAdapter.addNewData(datas.getData());
        } else {
            listAdapter.addData(datas.getData());
        }

        // In edit mode, the checkbox icon is brought in line with the list: loaded items come
        // unselected, and no item is selected for the user.
        if (listAdapter.isEdit()) {
            boolean isAll = true;
            for (CollectionListBean bean : listAdapter.getData()) {
                if (!bean.isSelect()) {
                    isAll = false;
                    break;
                }
            }
            selectAll.setCompoundDrawablesWithIntrinsicBounds(isAll ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal, 0, 0, 0);
        }
    }
}
