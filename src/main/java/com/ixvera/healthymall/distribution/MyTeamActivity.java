/*
 * Shows the signed-in user's avatar, level icon, name and invite code, a revenue figure from a
 * wallet request, and a paged list of team members. onRefresh resets page to 1 and sends the
 * wallet and list requests; onLoadMore raises page and sends only the list request. List responses
 * go through showData, which replaces or appends by page, and then srlComplete, which ends the
 * pending gesture and lowers page again after a failed load-more. Tapping the copy button or a
 * child view in a list row puts the invite code or that member's mobile number on the clipboard.
 */
package com.ixvera.healthymall.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.distribution.adapter.MyTeamAdapter;
import com.ixvera.healthymall.distribution.bean.TeamBean;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.R2;
import com.ixvera.healthymall.wallet.bean.MyMoneyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_invitationCode)
    TextView tvInvitationCode;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;
    @BindView(R2.id.tv_rebateTitle)
    TextView tvRebateTitle;
    @BindView(R2.id.tv_rebate)
    TextView tvRebate;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.iv_level)
    ImageView ivLevel;

    /**
     * Created in initViewsAndEvents before the first request, since srlComplete and the row
     * listener both use it.
     */
    private MyTeamAdapter teamAdapter;
    /**
     * 1-based page sent to the list request; changed only by onRefresh, onLoadMore and a failed
     * load-more in srlComplete.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        addTopMargin(ivBack);
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().head_img,R.mipmap.ic_default_avatar,civAvatar);
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().getUser_level_icon(),ivLevel);
        tvName.setText(AccountManger.getInstance().getUserName());
        tvInvitationCode.setText("邀请码：" + AccountManger.getInstance().getUserInfo().getInvite_code());
        rvContent.setAdapter(teamAdapter = new MyTeamAdapter());
        // The click position indexes the adapter's current data, so the copied mobile belongs to
        // the row tapped; every child click the adapter reports copies the same field.
        teamAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ClipboardUtils.copyText(teamAdapter.getData().get(position).getMobile());
                toast("复制成功");

            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Loads the wallet figure and the first page when the screen opens.
        onRefresh(srlRefresh);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_copy, R2.id.tv_rebate})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_copy) {
            // Copies the bare invite code, without the 邀请码 prefix shown in tvInvitationCode.
            ClipboardUtils.copyText(AccountManger.getInstance().getUserInfo().getInvite_code());
            toast("复制成功");
        } else if (id == R.id.tv_rebate) {
            openActivity(PlatformRewardsActivity.class);
        }

    }

    /**
     * Requests the wallet summary with no parameters and shows its total revenue in tvRebate; a
     * null result, data or view is skipped, and a failure is ignored, leaving the previous text.
     */
    private void getWallet() {
        ProRequest.get(this).setUrl(UserRequestApi.getUrl("/api/v1/5cc45274d6be9")).build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> result) {
                        if (isFinishing()) {
                            return;
                        }
                        if (result != null && result.data != null && tvRebate != null) {
                            tvRebate.setText(result.data.getTotal_revenue_virtual_money());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    /**
     * Requests one page of team members with page as the only parameter; a successful response is
     * shown and the gesture ended, with any non-empty page taken to mean more may follow, so only
     * an empty page ends load-more.
     */
    private void getUserAll() {
        ProRequest.get(this).setUrl(UserRequestApi.getUrl("/api/v1/61c5513d710f3"))
                .addParam("page", page)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<TeamBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<TeamBean>> result) {
                        if (isFinishing()) {
                            return;
                        }
                        if (result.isSucc()) {
                            showData(result.getData());
                            srlComplete(true, !result.getData().getList().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        srlComplete(false, false);
                    }
                });
    }

    /**
     * Ends the gesture for the current page: page 1 finishes the refresh; later pages finish the
     * load-more or switch to no-more-data after an empty success.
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
                // Only a failed load-more steps back, e.g. page 3 failing returns page to 2 so the
                // next load-more asks for 3 again; a failed page 1 stays at 1.
                page--;
            }
        }
        // Set on every response so an empty list shows the no-data layout.
        teamAdapter.setEmptyView(R.layout.layout_information_view_no_data);

    }

    private void showData(ListBean<TeamBean> data) {
        // Page 1 replaces the rows, so a refresh discards pages loaded before; later pages append.
        if (page == 1) {
            teamAdapter.setList(data.getList());
        } else {
            teamAdapter.addData(data.getList());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so getUserAll sends the next page.
        page++;
        getUserAll();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset first so both showData and srlComplete treat the response as a refresh.
        page = 1;
        getWallet();
        getUserAll();
    }
}
