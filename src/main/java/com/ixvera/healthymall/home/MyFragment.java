/*
 * Shows the signed-in user's profile page: avatar, name, level icon, invite code, points, equity
 * and per-status order counts, plus menu entries that open other screens. Profile data moves in
 * one direction: getUserInfo fetches it, stores it in AccountManger, and then showUserInfo renders
 * from that shared cache. orderNum fetches the order counts separately and toggles each badge.
 * Both loads run from lazyInit, onResume, becoming visible and pull-to-refresh. Every network
 * callback first checks that the fragment is still attached before touching views.
 */
package com.ixvera.healthymall.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.healthymall.AppRequestApi;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.StockRightListActivity;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.address.AddressActivity;
import com.ixvera.healthymall.distribution.EquityIncomeActivity;
import com.ixvera.healthymall.distribution.MyTeamActivity;
import com.ixvera.healthymall.distribution.PlatformRewardsActivity;
import com.ixvera.healthymall.distribution.PromoteActivity;
import com.ixvera.healthymall.home.bean.OrderNumBean;
import com.ixvera.healthymall.mall_lib.MyCollectionActivity;
import com.ixvera.healthymall.mall_lib.MyFootprintActivity;
import com.ixvera.healthymall.punch.PunchTheClockActivity;
import com.ixvera.healthymall.user.ContactPlatformActivity;
import com.ixvera.healthymall.user.HelpCenterActivity;
import com.ixvera.healthymall.user.MemberLevelActivity;
import com.ixvera.healthymall.user.bean.UserInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tb.mob.TbSaasManager;
import com.tb.mob.config.TbSaasConfig;
import com.alnonex.ixvera.pangleads.PangleadsCallBack;
import com.alnonex.ixvera.pangleads.bean.PangleadsResponseBean;

/**
 * Implements OnRefreshListener so srlRefresh can call onRefresh on this fragment directly, as set
 * up in initViewsAndEvents.
 */
public class MyFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_allOrder)
    TextView tvAllOrder;
    @BindView(R.id.tv_pendingPaymentNum)
    TextView tvPendingPaymentNum;
    @BindView(R.id.tv_to_be_deliveredNum)
    TextView tvToBeDeliveredNum;
    @BindView(R.id.tv_to_be_receivedNum)
    TextView tvToBeReceivedNum;
    @BindView(R.id.tv_commentNum)
    TextView tvCommentNum;
    @BindView(R.id.tv_after_saleNum)
    TextView tvAfterSaleNum;
    @BindView(R.id.cl_pendingPayment)
    ConstraintLayout clPendingPayment;
    @BindView(R.id.cl_to_be_delivered)
    ConstraintLayout clToBeDelivered;
    @BindView(R.id.cl_to_be_received)
    ConstraintLayout clToBeReceived;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.cl_after_sale)
    ConstraintLayout clAfterSale;
    @BindView(R.id.tv_my_yazc)
    TextView tvMyYazc;
    @BindView(R.id.tv_my_team)
    TextView tvMyTeam;
    @BindView(R.id.tv_my_ptjl)
    TextView tvMyPtjl;
    @BindView(R.id.tv_my_gqsy)
    TextView tvMyGqsy;
    @BindView(R.id.tv_my_wallet)
    TextView tvMyWallet;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.ic_my_setting)
    TextView icMySetting;
    @BindView(R.id.tv_leve)
    TextView tvLeve;
    @BindView(R.id.tv_invitationCode)
    TextView tvInvitationCode;
    @BindView(R.id.tv_invitationCodeCopy)
    TextView tvInvitationCodeCopy;
    @BindView(R.id.tv_wdzj)
    TextView tvWdzj;
    @BindView(R.id.tv_wdcs)
    TextView tvWdcs;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_cjwt)
    TextView tvCjwt;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_stockRight)
    TextView tv_stockRight;
    @BindView(R.id.nsv_bar)
    NestedScrollView nsvBar;
    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.rl_pangleads)
    RelativeLayout rlPangLeads;//磐浪广告
    /**
     * Its measured height and width are used to size and place rlJinRu in lazyInit.
     */
    @BindView(R.id.ren_wu_img)
    ImageView renWuImg;

    /**
     * Hidden until lazyInit's layout listener has positioned it relative to renWuImg.
     */
    @BindView(R.id.rl_jinru)
    RelativeLayout rlJinRu;

    //磐浪广告
    protected PangleadsCallBack mPangleadsCallBack = new PangleadsCallBack() {
        @Override
        public void pangleadsSuccess() {
            pangleadsCallBack();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        getUserInfo();
        orderNum();

        // Before layout the image reports a size of zero, so the placement is done in a global
        // layout listener rather than immediately.
        ViewTreeObserver vto2 = renWuImg.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast assumes rlJinRu sits inside a RelativeLayout. The values scale with the
                // image: for 1000 wide and 400 high, the top margin is 200, the right margin is 90
                // and the height is 120.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlJinRu.getLayoutParams();
                //指定位置
               layoutParams.setMargins(0, (int) (renWuImg.getHeight() * (0.5d)), (int) (renWuImg.getWidth() * (0.09d)), 0);
                layoutParams.height=(int) (renWuImg.getHeight()*(0.3d));
                rlJinRu.setLayoutParams(layoutParams);

                // Made visible only after the new params are set, so it never shows at its
                // unadjusted position.
                rlJinRu.setVisibility(View.VISIBLE);

                // Removing the listener makes the placement run once; left in place, every layout
                // pass would set params again and request another layout.
                renWuImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(this);

        addTopMargin(tvTitle);

        showUserInfo();
        orderNum();

    }

    @OnClick({R.id.tv_my_wallet, R.id.tv_my_team, R.id.ic_my_setting, R.id.tv_leve, R.id.tv_my_address, R.id.tv_allOrder,
            R.id.tv_invitationCodeCopy, R.id.tv_my_yazc, R.id.tv_my_gqsy, R.id.tv_my_ptjl, R.id.civ_avatar, R.id.tv_name,
            R.id.cl_pendingPayment, R.id.cl_to_be_delivered, R.id.cl_to_be_received, R.id.cl_comment, R.id.cl_after_sale,
            R.id.tv_service, R.id.tv_wdcs, R.id.tv_wdzj, R.id.tv_cjwt, R.id.tv_ex, R.id.ll_integral, R.id.ll_stockRight, R.id.tv_exchange
            , R.id.rl_pangleads})
    public void onClick(View view) {
        // A rejected click returns before anything is built or opened.
        if (!ClickUtil.canClick()) return;
        // Only the order-status cases put anything in this bundle; the other routes do not use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Avatar and name lead to the same user screen.
            case R.id.civ_avatar:
            case R.id.tv_name:
                //用户
                routeActivity("/user/user");
                break;
            case R.id.ll_integral://用户积分
                routeActivity("/integral/user_integral");
                break;
            case R.id.ll_stockRight://个人股权
                openActivity(StockRightListActivity.class);
                break;
            case R.id.rl_pangleads://进入saas

                // The config combines the mkid string resource and the current user id, and goSaas
                // launches from the hosting activity.
                TbSaasConfig config = new TbSaasConfig.Builder()
                        .moduleGroupId(getString(R.string.mkid))
                        .userId(AccountManger.getInstance().getUserId())
                        .build();
                TbSaasManager.goSaas(getActivity(), config);//进入任务大厅

                break;
            case R.id.tv_my_wallet:
                //我的钱包
                routeActivity("/wallet/user_wallet");
                break;
            case R.id.tv_my_address:
                //地址管理
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_my_team:
                //我的团队
                openActivity(MyTeamActivity.class);
                break;
            case R.id.tv_allOrder:
                //全部订单
                routeActivity("/order/OrderFragment");
                break;
            case R.id.ic_my_setting:
                //设置
                routeActivity("/settings/settings");
                break;
            case R.id.tv_leve:
                //等级
                openActivity(MemberLevelActivity.class);
                break;
            case R.id.tv_invitationCodeCopy:
                //复制推荐码
                ClipboardUtils.copyText(AccountManger.getInstance().getUserInfo().getInvite_code());
                toast("复制成功");
                break;
            case R.id.tv_my_yazc:
                //压栈仓
                openActivity(PromoteActivity.class);
                break;
            case R.id.tv_my_ptjl:
                //平台奖励
                openActivity(PlatformRewardsActivity.class);
                break;
            case R.id.tv_my_gqsy:
                //股权收益
                openActivity(EquityIncomeActivity.class);
                break;
            case R.id.tv_service:
                //联系平台
                openActivity(ContactPlatformActivity.class);
                break;
            case R.id.tv_wdzj:
                //我的足迹
                openActivity(MyFootprintActivity.class);  //我的足迹
                break;
            case R.id.tv_wdcs:
                //我的藏书
                openActivity(MyCollectionActivity.class);
                break;

            case R.id.tv_cjwt:
                //帮助中心
                openActivity(HelpCenterActivity.class);
                break;

            case R.id.tv_ex:
                //打卡
                openActivity(PunchTheClockActivity.class);
                break;

            case R.id.cl_pendingPayment:
                //我的订单待付款
                bundle.putInt("curPos", 1);
                routeActivity("/order/OrderFragment",bundle);
                break;

            case R.id.cl_to_be_delivered:
                //我的订单待发货
                bundle.putInt("curPos",2);
                routeActivity("/order/OrderFragment",bundle);
                break;
            case R.id.cl_to_be_received:
                //我的订单待收货
                bundle.putInt("curPos",3);
                routeActivity("/order/OrderFragment",bundle);
                break;
            case R.id.cl_comment:
                //我的订单待评论
                bundle.putInt("curPos",4);
                routeActivity("/order/OrderFragment",bundle);
                break;
            case R.id.cl_after_sale:
                //我的订单售后/退换货
                bundle.putInt("curPos",7);
                routeActivity("/order/OrderFragment",bundle);
                break;
            case R.id.tv_exchange:
                //兑换
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", "兑换");
                intent.putExtra("link", "https://exchange.mall.example/?token=" + AccountManger.getInstance().getUserToken());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        orderNum();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getUserInfo();
            orderNum();

        }
    }

    private void showUserInfo() {

        // This runs from async callbacks too, so it stops once the fragment is detached or not
        // added, when getActivity can be null.
        if(isDetached() || !isAdded()){
            return;
        }

        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        // With no cached user, the views keep whatever they last showed.
        if (userInfo == null) {
            return;
        }
        // The avatar falls back to the ava_default image, while the identity icon below is loaded
        // without a placeholder.
        ImageLoader.loadNetImage(getActivity(), userInfo.head_img, R.mipmap.ava_default, civAvatar);

        ImageLoader.loadNetImage(getActivity(), AccountManger.getInstance().getUserInfo().getUser_level_icon(), ivIdentity);


        if (tvName != null) {
            tvName.setText(userInfo.user_nickname);
        }
        if (tvInvitationCode != null) {
            tvInvitationCode.setText("邀请码：" + userInfo.getInvite_code());
        }

        //积分
        tvIntegral.setText("积分余额：" + userInfo.getScore());
        //股权
        tv_stockRight.setText("es：" + userInfo.getEquity());

    }

    /**
     * Posts to the user API; a reply carrying data reloads the profile and then shows data.data's
     * hint as a long toast, while failures are ignored.
     */
    private void pangleadsCallBack() {
        ProRequest.get(getActivity())
                .setUrl(UserRequestApi.getUrl("/api/v1/628118401874b"))
                .build()
                .postAsync(true, new ICallback<PangleadsResponseBean>() {
                    @Override
                    public void onSuccess(PangleadsResponseBean data) {

                        if(isDetached() || !isAdded()){
                            return;
                        }

                        if (data == null) {
                            return;
                        }
                        if (data.data == null) {
                            return;
                        }
                        ///获取个人信息

                        getUserInfo();

                        ToastUtils.showLong(data.data.getHint());


                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    //用户信息
    private void getUserInfo() {
        // Sends the cached user's id, so it needs AccountManger to already hold a user; the reply
        // replaces that cached user.
        ProRequest.get(getActivity())
                .setUrl(UserRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build()
                .postAsync(true, new ICallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {

                        if(isDetached() || !isAdded()){
                            return;
                        }

                        // The spinner is stopped before the null checks, so an empty reply still
                        // ends a pull-to-refresh; onFail does the same.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                        if (data == null) {
                            return;
                        }
                        if (data.data == null) {
                            return;
                        }
                        // The cache is stored first because showUserInfo reads from AccountManger,
                        // not from this reply.
                        AccountManger.getInstance().setUserInfo(data.data);
                        showUserInfo();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(isDetached() || !isAdded()){
                            return;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void orderNum() {
        // When logged out, no request is sent and the badges keep their last state.
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }

        ProRequest.get(getActivity())
                .setUrl(AppRequestApi.getUrl("/api/v1/5e4a028c4dcc4"))
                .build()
                .postAsync(true, new ICallback<BaseBean<OrderNumBean>>() {
                    @Override
                    public void onSuccess(BaseBean<OrderNumBean> data) {

                        if(isDetached() || !isAdded()){
                            return;
                        }

                        // Each count is handled alike: a value of 0 or below hides its badge with
                        // INVISIBLE, which keeps its space in the layout, and a positive value
                        // such as 3 shows the text "3".
                        if (data.data != null) {
                            OrderNumBean orderNumBean = data.data;
                            if (orderNumBean.getNo_pay() <= 0) {
                                tvPendingPaymentNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvPendingPaymentNum.setVisibility(View.VISIBLE);
                                tvPendingPaymentNum.setText(String.valueOf(orderNumBean.getNo_pay()));
                            }
                            if (orderNumBean.getDeliver() <= 0) {
                                tvToBeDeliveredNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvToBeDeliveredNum.setVisibility(View.VISIBLE);
                                tvToBeDeliveredNum.setText(String.valueOf(orderNumBean.getDeliver()));
                            }
                            if (orderNumBean.getReceiv() <= 0) {
                                tvToBeReceivedNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvToBeReceivedNum.setVisibility(View.VISIBLE);
                                tvToBeReceivedNum.setText(String.valueOf(orderNumBean.getReceiv()));
                            }
                            if (orderNumBean.getEvaluate() <= 0) {
                                tvCommentNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvCommentNum.setVisibility(View.VISIBLE);
                                tvCommentNum.setText(String.valueOf(orderNumBean.getEvaluate()));
                            }
                            if (orderNumBean.getRefund() <= 0) {
                                tvAfterSaleNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvAfterSaleNum.setVisibility(View.VISIBLE);
                                tvAfterSaleNum.setText(String.valueOf(orderNumBean.getRefund()));
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads user info and order counts. The user-info reply, success or
        // failure, stops the spinner.
        getUserInfo();
        orderNum();
    }

}
