/*
 * Shows one paged list of score detail records for the type given at creation, within the date
 * range set by setStartEnd. Pull-to-refresh resets page to 1 and load-more advances it, and both
 * ask IntegralPresenter for that page, passing this fragment as the callback. The answer arrives
 * in getSucc or getError, which read the same page field to decide whether to end a refresh or a
 * load-more. initViewsAndEvents must install the listener before lazyInit calls autoRefresh, since
 * the first load only runs through onRefresh.
 */
package com.ixvera.healthymall.integral;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.integral.adapter.UserIntegralAdapter;
import com.ixvera.healthymall.integral.bean.ScoreDetailBean;
import com.ixvera.healthymall.integral.presenter.IntegralPresenter;
import com.ixvera.healthymall.wallet.R;
import com.ixvera.healthymall.wallet.R2;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 积分明细列表
 */
public class ClassIntegralListFragment extends BaseFragment implements CommonBack<List<ScoreDetailBean>> {

    /**
     * This is the page being requested, shared by the listener and both callbacks. It starts at 0,
     * but onRefresh sets it to 1 before the first request.
     */
    private int page;
    private IntegralPresenter integralPresenter;

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private UserIntegralAdapter mUserIntegralAdapter;
    /**
     * Read from the arguments in initViewsAndEvents, it stays 0 when no arguments were set.
     */
    private int mType = 0;
    /**
     * Empty until setStartEnd is called, and sent as-is with every request.
     */
    private String start_data = "";
    private String end_data = "";

    /**
     * Public so the system can rebuild the fragment; the type then comes back from the arguments
     * that getInstance set.
     */
    public ClassIntegralListFragment() {
    }

    /**
     * Stores type in the arguments Bundle instead of a field, so the value survives the fragment
     * being rebuilt through the public constructor.
     */
    private ClassIntegralListFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    /**
     * Before the views are bound, srlRefresh is null, so the dates are only stored and then picked
     * up by the first refresh.
     */
    public void setStartEnd(String start_data, String end_data) {
        this.start_data = start_data;
        this.end_data = end_data;
        if (srlRefresh != null) {
            srlRefresh.autoRefresh();
        }
    }

    public static ClassIntegralListFragment getInstance(int type) {
        return new ClassIntegralListFragment(type);
    }


    @Override
    public void lazyInit(View view, Bundle save) {
        srlRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        integralPresenter = new IntegralPresenter(mActivity);

        mUserIntegralAdapter = new UserIntegralAdapter(mActivity);


        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mUserIntegralAdapter);
        mUserIntegralAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request is sent, and getError undoes it when that request
                // fails.
                page++;
                integralPresenter.getIntegralDetail(mType, page, start_data, end_data, ClassIntegralListFragment.this);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                integralPresenter.getIntegralDetail(mType, page, start_data, end_data, ClassIntegralListFragment.this);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    /**
     * A null list finishes in the no-more-data state, and any other list finishes plainly. On page
     * 1, setNoMoreData(false) then runs after the finish call, which clears the flag for every
     * first-page response.
     */
    @Override
    public void getSucc(List<ScoreDetailBean> data) {
        if (data == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }
        if (page == 1) {
            mUserIntegralAdapter.addNewData(data);
            srlRefresh.setNoMoreData(false);
        } else {
            mUserIntegralAdapter.addData(data);
        }
    }

    /**
     * Gives back a failed load-more page: a failure at page 3 sets page back to 2, so the next
     * load-more asks for 3 again. A failed refresh keeps page at 1.
     */
    @Override
    public void getError(int error, String msg) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
        srlRefresh.setNoMoreData(false);
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter once the view is gone, and the null check covers a view that was
        // never bound.
        super.onDestroyView();
        if (rvContent != null) {
            rvContent.setAdapter(null);
        }
    }
}
