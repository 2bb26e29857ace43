/*
 * Shows the signed-in user's score and a paged list of score records from the last 30 days, with
 * header actions for the rules page, withdrawal and the record detail screen. The score number
 * comes straight from AccountManger's cached UserInfo. The list comes from a POST through
 * ProRequest, whose callback fills UserIntegralAdapter. Refresh and load-more both go through
 * getScoreList, and the page field they share tells the callback whether to replace or append and
 * which refresh state to finish.
 */
package com.ixvera.healthymall.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.integral.adapter.UserIntegralAdapter;
import com.ixvera.healthymall.integral.bean.ScoreDetailBean;
import com.ixvera.healthymall.wallet.R;
import com.ixvera.healthymall.wallet.R2;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的积分
 */
public class UserIntegralActivity extends BaseActivity {


    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R2.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R2.id.rv_content)
    RecyclerView rlvList;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private UserIntegralAdapter mUserIntegralAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    /**
     * Shared by the listener and the request callback. The callback reads this field, not the page
     * parameter of getScoreList, which shadows it.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        initTitle("积分详情");
        initRightTextTitle("积分规则");

        // Registered before initView, but initView must run before any getScoreList call, since
        // the callback uses mUserIntegralAdapter.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getScoreList(0, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getScoreList(0, page);
            }
        });
        initView();
        UserInfo userBean = AccountManger.getInstance().getUserInfo();
        // With no cached user the score shows 0 and no request is made, so the list stays empty
        // until a manual refresh.
        tvMyIntegral.setText(String.valueOf(userBean == null ? 0 : userBean.getScore()));
        if (userBean != null) {
            getScoreList(0, page);
        }
        // 查询从本机到现在30天前的积分
    }

    /**
     * Creates the adapter and attaches it to the list with a vertical linear layout.
     */
    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mUserIntegralAdapter = new UserIntegralAdapter(mActivity);
        rlvList.setAdapter(mUserIntegralAdapter);
    }


    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * ClickUtil.canClick gates every branch, so a click it rejects does nothing at all.
     */
    @OnClick({R2.id.right_title, R2.id.tv_withdraw, R2.id.tv_birthday})
    public void setClick(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        // The rules page opens in WebViewActivity through a Bundle carrying title and link.
        if (id == R.id.right_title) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "积分规则");
            bundle.putString("link", "http://service.example");
            openActivity(WebViewActivity.class, bundle);
        } else if (id == R.id.tv_withdraw) {
            // Withdrawal needs a cached user with a score above 0, and the user token is appended
            // to the link as a query parameter. A missing user does nothing, and a score of 0 or
            // less shows a toast.
            UserInfo userBean = AccountManger.getInstance().getUserInfo();
            if (userBean != null) {
                if (userBean.getScore() > 0) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", "体现");
                    intent.putExtra("link", "https://money.example/?token=" + AccountManger.getInstance().getUserToken());
                    startActivity(intent);
                } else {
                    ToastUtils.show(mActivity, "可提现积分不足，无法提现");
                }
            }

        } else if (id == R.id.tv_birthday) {
            // Routes by path string rather than by class.
            routeActivity("/wallet/user_integral_detail");
        }
    }


    /**
     * Requests one page of 20 records of the given type, and both callers pass type 0. The start
     * date is now minus 2592000000 ms, which is 30 × 24 × 3600 × 1000, so the window covers the
     * last 30 days up to the current time, with both ends formatted using the pattern given.
     */
    public void getScoreList(int type, int page) {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5d75bbc77d252"))
                .addParam("type", type)
                .addParam("start_data", TimeUtils.millis2String(System.currentTimeMillis() - 2592000000L, " yyyy/MM/dd"))
                .addParam("end_data", TimeUtils.millis2String(System.currentTimeMillis(), " yyyy/MM/dd"))
                .addParam("page", page)
                .addParam("list_rows", 20)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<ScoreDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<ScoreDetailBean>> data) {
                        // Responses that arrive after the activity starts finishing are dropped,
                        // so no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        // A null body, a null list and an empty list all count as no more data,
                        // and nothing is added to the adapter.
                        if (data == null || data.data == null || data.data.getData() == null || data.data.getData().isEmpty()) {
                            if (srlRefresh != null) {
                                if (UserIntegralActivity.this.page == 1) {
                                    srlRefresh.finishRefreshWithNoMoreData();
                                } else {
                                    srlRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // Page 1 goes through addNewData and later pages go through addData.
                            if (UserIntegralActivity.this.page == 1) {
                                mUserIntegralAdapter.addNewData(data.data.getData());
                            } else {
                                mUserIntegralAdapter.addData(data.data.getData());
                            }
                            if (srlRefresh != null) {
                                if (UserIntegralActivity.this.page == 1) {
                                    srlRefresh.finishRefresh();
                                } else {
                                    srlRefresh.finishLoadMore();
                                }
                            }
                        }
                        // The empty view is registered only once a response arrives, so no empty
                        // view is set while the first request is pending.
                        mUserIntegralAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // As in the fragment, a failed page is given back: page 4 failing drops
                        // the field to 3, so the next load-more asks for 4 again.
                        if (UserIntegralActivity.this.page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            UserIntegralActivity.this.page--;
                            srlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }
}
