/*
 * Shows one category's health articles in a two-column grid with pull-to-refresh and paged
 * load-more. The category id travels through the arguments, is read back in initViewsAndEvents,
 * and is sent with every request together with a fixed type of 2 and the page number. The page
 * field, shared by onRefresh, onLoadMore and the callbacks, decides whether a result replaces or
 * appends and how the refresh layout is finished. A @Subscribe handler updates an article's click
 * count in place.
 */
package com.ixvera.healthymall.healthinfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.AppRequestApi;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.R2;
import com.ixvera.healthymall.healthinfo.bean.HealthInfoDetbean;
import com.ixvera.healthymall.home.adapter.HealthInformationAdapter;
import com.ixvera.healthymall.home.bean.HealthInformationBean;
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

import org.greenrobot.eventbus.Subscribe;

public class HealthInfoListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private HealthInformationAdapter listAdapter;

    private int page = 1;
    /**
     * Holds the category id. It stays 0 until initViewsAndEvents reads it, and Bundle.getInt also
     * gives 0 when the key is absent.
     */
    private int type;

    /**
     * Used by the system to rebuild the fragment; type then comes back from the arguments.
     */
    public HealthInfoListFragment() {
    }

    /**
     * type is the category id sent as category_id. It is kept in the arguments.
     */
    public HealthInfoListFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // The first load goes through onRefresh, so page is reset to 1 before the request.
        onRefresh(srlRefresh);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // 16dp padding on each side and 12dp at the top, with none at the bottom.
        rvContent.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(12), ConvertUtils.dp2px(16), 0);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), false));
        rvContent.setAdapter(listAdapter = new HealthInformationAdapter());
        srlRefresh.setOnRefreshLoadMoreListener(this);

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The id becomes a String because HealthInfoDetActivity reads "id" with getString.
                bundle.putString("id", listAdapter.getData().get(position).getId() + "");
                openActivity(HealthInfoDetActivity.class, bundle);
            }
        });
    }

    private void getHealthInfoData() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/5d648c8d37977"))
                .addParam("type", 2)
                .addParam("category_id", type)
                .addParam("page", page)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<HealthInformationBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<HealthInformationBean>> data) {
                        // The response can arrive after the fragment is removed; isAdded is false
                        // then, and no views are touched.
                        if (isDetached() || !isAdded()){
                            return;
                        }
                        if (data.isSucc()) {
                            showData(data.getData());

                            // hasMore is true whenever this page returned any item, so load-more
                            // stops only after an empty page.
                            srlComplete(true, !data.getData().getData().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()){
                            return;
                        }
                        srlComplete(false, false);
                    }
                });
    }


    /**
     * Receives the detail bean HealthInfoDetActivity posts after loading an article. It searches
     * the items loaded so far for the same id, copies the click count and redraws only that row.
     * The loop stops at the first match, and nothing changes when the article is not in this list.
     */
    @Subscribe
    public void onHealthInfoDetbean(HealthInfoDetbean bean) {
        if (isDetached() || !isAdded() || null == listAdapter){
            return;
        }
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getData().get(i).getId() == bean.getId()) {
                listAdapter.getData().get(i).setClick_count(bean.getClick_count());
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Page 1 finishes only the refresh, whatever hasMore is. Later pages finish load-more as done,
     * as out of data, or as failed. For example, a failed page 4 sets page back to 3, so the next
     * load-more asks for page 4 again.
     */
    private void srlComplete(boolean succ, boolean hasMore) {
        if (page == 1) {
            srlRefresh.finishRefresh(succ);
        } else {
            if (succ) {
                if (hasMore) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                page--;
            }

        }
        // Set on every completion so the no-data layout shows whenever the list is left empty.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(ListBean<HealthInformationBean> listBean) {
        if (page == 1) {
            // Page 1 replaces the list, dropping earlier pages after a refresh; later pages
            // append.
            listAdapter.setList(listBean.getData());
        } else {
            listAdapter.addData(listBean.getData());
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the next page is sent; srlComplete lowers it again on
        // failure.
        page++;
        getHealthInfoData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getHealthInfoData();
    }
}
