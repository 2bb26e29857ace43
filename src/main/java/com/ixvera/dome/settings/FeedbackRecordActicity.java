/*
 * A paged list of feedback records. The pull-to-refresh layout drives the page counter, and
 * getList posts the current page and either replaces or extends the adapter's data. Refresh resets
 * the counter to 1, load more advances it before the request, and a failed load more moves it
 * back.
 */
package com.ixvera.dome.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.dome.settings.bean.FeedbackBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 反馈记录（分页）
 */
public class FeedbackRecordActicity extends BaseActivity {
    SmartRefreshLayout refreshLayout;
    private FeedbackRecordAdapter adapter;
    /**
     * This one-based page number is shared by refresh, load more and the response handlers, which
     * read it to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("反馈记录");
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter = new FeedbackRecordAdapter());
        refreshLayout.setOnRefreshListener(refresh -> {
            page = 1;
            getList();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            page++;
            getList();
        });
        getList();
    }

    private void getList() {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_LIST))
                .addParam("page", page)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<FeedbackBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<FeedbackBean>> bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // This is called before the result check so the refresh or load-more
                        // indicator stops even when the server reports failure.
                        finishRefreshLayout(refreshLayout);
                        if (bean.isSucc() && bean.data != null) {
                            // Page 1 replaces the list so a refresh drops old rows, and later
                            // pages append.
                            if (page == 1) {
                                adapter.addNewData(bean.data.getData());
                            } else {
                                adapter.addData(bean.data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Undoing the increment makes the next load more ask for the same page.
                        // For example, failing on page 3 leaves page 2, so the retry requests page
                        // 3 again.
                        if (page > 1) {
                            page--;
                        }
                        if (!isFinishing()) {
                            finishRefreshLayout(refreshLayout);
                        }
                    }
                });
    }
}
