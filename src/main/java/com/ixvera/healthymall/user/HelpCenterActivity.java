/*
 * Runs a help center. It loads a list of HelpCenterBean groups into HelpCenterAdapter, and when an
 * article is tapped it fetches that article's detail and opens it in a web view. The activity
 * passes itself to the adapter as the OnItemClickListener, so article clicks come back to
 * onItemClick, which calls getDet with the article's aid. Both requests drop their result if the
 * activity is finishing.
 */
package com.ixvera.healthymall.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.BaseGoto;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.user.adapter.HelpCenterAdapter;
import com.ixvera.healthymall.user.adapter.HelpCenterArticlesAdapter;
import com.ixvera.healthymall.user.bean.HelpCenterBean;
import com.ixvera.healthymall.user.bean.HelpDetBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class HelpCenterActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;

    private HelpCenterAdapter centerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_center;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("帮助中心");

        // The adapter receives this activity as its listener. The list starts empty and getData
        // fills it.
        rvContent.setAdapter(centerAdapter = new HelpCenterAdapter(this));
        getData();
    }

    private void getData() {
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/v1/61c43f111aac9"))
                .build().postAsync(true, new ICallback<BaseBean<List<HelpCenterBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<HelpCenterBean>> result) {
                        if (isFinishing())
                            return;
                        // Only a successful response that carries data reaches the adapter. A
                        // failure leaves the list unchanged.
                        if (result.isSucc() && result.getData() != null)
                            centerAdapter.addNewData(result.getData());
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        isFinishing();
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast assumes clicks come only from HelpCenterArticlesAdapter instances. Registering
        // this listener on another adapter type throws ClassCastException here.
        HelpCenterArticlesAdapter adapter1 = (HelpCenterArticlesAdapter) adapter;
        // position indexes the articles adapter's own data, not the outer group list.
        HelpCenterBean.Articles articles = adapter1.getData().get(position);
        getDet(articles.getAid());
    }

    /**
     * Sends the article id as the id parameter. Each tap makes a fresh request.
     */
    private void getDet(String aid) {
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/v1/61c441639e14a"))
                .addParam("id", aid)
                .build().postAsync(true, new ICallback<BaseBean<HelpDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<HelpDetBean> result) {
                        if (isFinishing())
                            return;
                        // The detail's title and content go straight to the web view screen.
                        // Nothing is kept here, so opening the same article again fetches it
                        // again.
                        if (result.isSucc() && result.getData() != null)
                            BaseGoto.toWebView(HelpCenterActivity.this, result.getData().getTitle(), result.getData().getContent());
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        isFinishing();
                    }
                });
    }
}
