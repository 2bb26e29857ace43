/*
 * Shows one user's playback records as a paged two-column grid inside a pull-to-refresh layout,
 * loading each page from a remote endpoint. The fragment listens to its own refresh layout: a
 * refresh resets page to 1 and a load-more increments it, and both then call getRecord, whose
 * callback passes results to showData and srlComplete. The shared page field decides whether
 * results replace or extend the adapter list and which finish call the layout gets. Tapping an
 * item opens LiveActivity with that record under the "backVideo" key.
 */
package com.ixvera.healthymall.live_lib.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.live_lib.LiveActivity;
import com.ixvera.healthymall.live_lib.LiveRequestApi;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.R2;
import com.ixvera.healthymall.live_lib.adapter.LivePlayBackListAdapter;
import com.ixvera.healthymall.live_lib.bean.LiveListBean;
import com.ixvera.healthymall.live_lib.bean.LivePlayBackBean;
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

/**
 * 直播-回看
 */
public class LivePlayBackFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private LivePlayBackListAdapter listAdapter;
    /**
     * Current 1-based page. It is incremented before a load-more request and rolled back by
     * srlComplete if that request fails, so the next load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * Supplies the user_id sent with every request. It is null when the no-argument constructor is
     * used, and then getRecord only finishes the pending refresh or load as failed.
     */
    private LiveListBean listBean;

    public LivePlayBackFragment() {
    }

    public LivePlayBackFragment(LiveListBean listBean) {
        this.listBean = listBean;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

        // The first load goes through the same path as a manual pull-down, so page starts at 1.
        onRefresh(srlRefresh);
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

        srlRefresh.setOnRefreshLoadMoreListener(this);

        // The span count of 2 must match the GridLayoutManager on the next line so that the
        // spacing lines up with the columns.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(12), ConvertUtils.dp2px(16), 0);
        rvContent.setBackgroundResource(R.color.white);
        rvContent.setAdapter(listAdapter = new LivePlayBackListAdapter());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //进入回放直播间
                Bundle bundle = new Bundle();
                // position indexes the adapter's data list directly, and the whole record is put
                // into the bundle as a Serializable.
                bundle.putSerializable("backVideo", listAdapter.getData().get(position));
                openActivity(LiveActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }


    private void getRecord() {
        if (listBean == null) {
            srlComplete(false, false);
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(LiveRequestApi.getUrl("/api/v2/6073ff1c3ccdf"))
                .addParam("user_id", listBean.getUser_id())
                .addParam("page", page)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<LivePlayBackBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<LivePlayBackBean>> data) {
                        // The response can arrive after the fragment has left its activity, and
                        // this check keeps it from touching views then.
                        if (!isDetached() && isAdded()) {
                            if (data.isSucc() && data.getData() != null) {
                                showData(data.getData());
                                // An empty page ends paging. For example, if page 3 returns no
                                // items, the load finishes with no more data. On page 1 this flag
                                // is ignored.
                                srlComplete(true, !data.getData().getList().isEmpty());
                            } else {
                                srlComplete(false, false);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (!isDetached() && isAdded()) {
                            srlComplete(false, false);
                        }
                    }
                });
    }

    /**
     * isSuccess is the request outcome and isCanLoad says whether the page had items. A failed
     * load-more decrements page, so if page 2 fails it goes back to 1 and the next pull requests 2
     * again.
     */
    private void srlComplete(boolean isSuccess, boolean isCanLoad) {
        if (page == 1) {
            srlRefresh.finishRefresh(isSuccess);
        } else {
            if (isSuccess) {
                if (isCanLoad) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                page--;
            }
        }

        // The empty view is set after every completion, so it appears whenever the list is still
        // empty.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    /**
     * Page 1 replaces the adapter contents and later pages append to them.
     */
    private void showData(ListBean<LivePlayBackBean> data) {
        if (data == null) {
            data = new ListBean<>();
        }
        if (page == 1) {
            listAdapter.setList(data.getList());
        } else {
            listAdapter.addData(data.getList());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getRecord();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getRecord();
    }

}
