/*
 * Shows one after-sale refund request: it loads the request from the server by the id passed in,
 * then turns its status into a progress indicator, explanatory texts and a set of action buttons.
 * refundOrderDetail runs on every resume, stores the response in mBean and branches on its status;
 * setRefundStep then draws the progress images. The click handler reads mBean to revoke, delete or
 * edit the request, or to open the return-shipping and logistics screens, and it reloads the
 * detail after a successful revoke. The customer-service phone number is fetched on first use,
 * cached in tel and offered in a dial prompt by callService.
 */
package com.ixvera.healthymall.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.healthymall.order.bean.RefundOrderBean;
import com.ixvera.healthymall.order.dialog.CancelApplyDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.adapter.ContentManageImgAdapter;
import com.ixvera.ui.base.bean.BaseBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

/**
 * ButterKnife binds the views from the layout returned by getContentViewLayoutID. Each refresh
 * only toggles the visibility and text of these views for the current status; no views are created
 * or removed.
 */
public class RefundOrderDetailActivity extends BaseActivity {


    /**
     * The four status images and the four step images are changed only by setRefundStep. It shows
     * a growing run of status images and hides the matching step images.
     */
    @BindView(R2.id.iv_refund_status_one)
    ImageView ivRefundStatusOne;
    @BindView(R2.id.iv_refund_status_two)
    ImageView ivRefundStatusTwo;
    @BindView(R2.id.iv_refund_status_three)
    ImageView ivRefundStatusThree;
    @BindView(R2.id.iv_refund_status_four)
    ImageView ivRefundStatusFour;
    @BindView(R2.id.iv_refund_step_one)
    ImageView ivRefundStepOne;
    @BindView(R2.id.iv_refund_step_two)
    ImageView ivRefundStepTwo;
    @BindView(R2.id.iv_refund_step_three)
    ImageView ivRefundStepThree;
    @BindView(R2.id.iv_refund_step_four)
    ImageView ivRefundStepFour;
    /**
     * Holds the progress indicator. Status -2 hides it, and refundOrderDetail and setRefundStep
     * show it again.
     */
    @BindView(R2.id.ll_refund_top)
    LinearLayout llRefundTop;
    /**
     * Shown only when setRefundStep receives true, which callers pass when refund_type is 2.
     */
    @BindView(R2.id.ll_refund_goods)
    LinearLayout llRefundGoods;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    /**
     * Shown in statuses 1 and 2 when the receiver address is non-empty, and hidden in status 3.
     */
    @BindView(R2.id.ll_refund_address)
    LinearLayout llRefundAddress;
    @BindView(R2.id.ll_refund_logistics)
    LinearLayout llRefundLogistics;
    /**
     * Only status 3 makes this block visible, to show refund money, pay type and refund time.
     */
    @BindView(R2.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R2.id.tv_refund_cancel)
    TextView tvRefundCancel;
    @BindView(R2.id.tv_refund_post)
    TextView tvRefundPost;
    @BindView(R2.id.tv_refund_modify)
    TextView tvRefundModify;
    @BindView(R2.id.tv_refund_copy_address)
    TextView tvRefundCopyAddress;
    @BindView(R2.id.tv_refund_copy_order_sn)
    TextView tvRefundCopyOrderSn;
    @BindView(R2.id.tv_refund_contact)
    TextView tvRefundContact;
    @BindView(R2.id.tv_see_logistics)
    TextView tvSeeLogistics;
    @BindView(R2.id.tv_refund_del)
    TextView tvRefundDel;
    @BindView(R2.id.tc_complete_money)
    TextView tcCompleteMoney;
    @BindView(R2.id.tc_complete_type)
    TextView tcCompleteType;
    @BindView(R2.id.tc_complete_time)
    TextView tcCompleteTime;
    @BindView(R2.id.tv_refund_logistics)
    TextView tvRefundLogistics;
    @BindView(R2.id.tv_refund_user_name)
    TextView tvRefundUserName;
    @BindView(R2.id.tv_refund_user_phone)
    TextView tvRefundUserPhone;
    @BindView(R2.id.tv_refund_user_address)
    TextView tvRefundUserAddress;
    @BindView(R2.id.tv_reason)
    TextView tvReason;
    @BindView(R2.id.tv_handle)
    TextView tvHandle;
    @BindView(R2.id.iv_image)
    RadiusImageView ivImage;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.tv_heavy)
    TextView tvHeavy;

    @BindView(R2.id.tv_refund_type)
    TextView tvRefundType;//状态
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_refund_service_type)
    TextView tvRefundServiceType;//服务类型
    @BindView(R2.id.tv_refund_reason)
    TextView tvRefundReason;//申请原因
    @BindView(R2.id.tv_refund_explain)
    TextView tvRefundExplain;//问题说明
    @BindView(R2.id.rv_img)
    RecyclerView rvImg;
    @BindView(R2.id.tv_refund_apply_time)
    TextView tvRefundApplyTime;//申请时间
    @BindView(R2.id.tv_refund_order_sn)
    TextView tvRefundOrderSn;//申请单号

    /**
     * Read from the "order_sh_id" extra, with 0 when the extra is absent. It is sent as the id
     * parameter of every detail request.
     */
    private int orderShId = 0;
    /**
     * Null until the first successful detail response, and replaced on each reload. The click
     * handlers take ids and numbers from it and pass it whole as the Serializable "data" extra.
     */
    private RefundOrderBean mBean;//售后订单详情

    @Override
    protected void getBundleData(Bundle extras) {
        // getInt falls back to 0 when the key is missing, so a missing extra still leads to a
        // request with id 0.
        this.orderShId = extras.getInt("order_sh_id", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only sets the title. The data is loaded from onResume, so the first request runs when
        // the screen first resumes.
        initTitle("退款详情");
    }

    /**
     * The annotation takes R2 ids because annotation values must be compile-time constants, while
     * the branches below compare against R ids at runtime.
     */
    @OnClick({R2.id.tv_refund_cancel, R2.id.tv_refund_post, R2.id.tv_refund_modify,
            R2.id.tv_refund_copy_address, R2.id.tv_refund_copy_order_sn, R2.id.tv_refund_contact,
            R2.id.tv_see_logistics, R2.id.tv_refund_del})
    public void onViewClicked(View view) {
        // When ClickUtil.canClick() returns false the click is dropped, and no dialog, request or
        // screen below is triggered.
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_refund_cancel) {
            // 撤销申请
            showTwoBtnDialog("确定撤销申请吗?", "取消", "确定", new QuickActivity.IDialogListener() {


                @Override
                public void rightClick() {
                    // Revokes by the after-sale id held in mBean, not by orderShId.
                    revokeRefundOrder(mBean.getId());
                }

                @Override
                public void leftClick() {
                }
            });
        } else if (id == R.id.tv_refund_post) {
            // 退货物流
            Intent intent = new Intent(mActivity, PostAddressActivity.class);
            Bundle bundle = new Bundle();
            // Hands the whole bean to PostAddressActivity under "data". When the user comes back,
            // onResume reloads the detail.
            bundle.putSerializable("data", mBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.tv_refund_modify) {
            // 修改申请
            Intent intent = new Intent(mActivity, OrderPostSaleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mBean);
            // Uses the same "data" key as the return-shipping screen and adds isModify set to true
            // for OrderPostSaleActivity.
            bundle.putBoolean("isModify",true);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.tv_see_logistics) {
            //查看物流
            Bundle bundle = new Bundle();
            // The logistics screen receives both the server number and the order number.
            bundle.putString("serverNo", mBean.getServer_no());
            bundle.putString("orderSn", mBean.getOrder_sn());
            openActivity(ViewLogisticsActivity.class, bundle);
        } else if (id == R.id.tv_refund_del) {
            // 删除订单
            deleteRefundOrder(mBean.getId());
        } else if (id == R.id.tv_refund_contact) {
            // 联系客服
            getContactContent();
        } else if (id == R.id.tv_refund_copy_address) {
            // 复制地址
            StringUtils.copyToClipBoard(this, tvRefundUserAddress.getText().toString());
            // The toast shows no matter what. The copied text is whatever tvRefundUserAddress
            // holds, and refundOrderDetail fills it only in statuses 1 and 2 when an address
            // exists.
            ToastUtils.show(mActivity, "复制成功");
        } else if (id == R.id.tv_refund_copy_order_sn) {
            // 复制订单编号
            StringUtils.copyToClipBoard(this, tvRefundOrderSn.getText().toString());
            // tvRefundOrderSn displays the server number, so the server number is what gets
            // copied, not order_sn.
            ToastUtils.show(mActivity, "复制成功");
        }
    }

    /**
     * 取消售后申请
     *
     * @param id 售后申请id
     */
    private void revokeRefundOrder(int id) {
        // Posts the id to the revoke endpoint. Only a response with code 1 shows CancelApplyDialog
        // and reloads. Other codes and failures change nothing and show no message.
        ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl("/api/v1/5ec7395785d31"))
                .addParam("id", id)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (bean != null && bean.code == 1) {
                            new CancelApplyDialog(RefundOrderDetailActivity.this).show();
                            // Reloads so the buttons and texts follow the status the server now
                            // reports.
                            refundOrderDetail();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 删除售后订单
     *
     * @param id 售后订单id
     */
    private void deleteRefundOrder(int id) {
        // Asks for confirmation first. Both buttons dismiss the dialog, and only the right button
        // sends the delete request.
        showTwoDialog("提示", "确定删除订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                dismissQuickDialog();
                ProRequest.get(mActivity)
                        .setUrl(OrderRequestApi.getUrl("/api/v1/60cd8aacc535d"))
                        .addParam("id", id)
                        .build()
                        .postAsync(new ICallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse base) {
                                if (base != null) {
                                    if (base.code == 1) {
                                        // On code 1 the screen closes and the toast follows. Any
                                        // other code leaves the screen open with no message.
                                        finish();
                                        toast("订单删除成功");
                                    }
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {

                            }
                        });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    /**
     * 设置售后流程
     */
    public void setRefundStep(int step, boolean isReshipped) {
        // step selects the status from 0 to 3. Step n shows status images one to n+1 and step
        // images n+2 to four. For example, step 1 shows status images one and two and step images
        // three and four, while step 3 shows all status images and no step images. Any other value
        // leaves the images unchanged, but the code after the switch still runs.
        switch (step) {
            case 0://请等待商家处理
                ivRefundStatusOne.setVisibility(View.VISIBLE);
                ivRefundStatusTwo.setVisibility(View.GONE);
                ivRefundStatusThree.setVisibility(View.GONE);
                ivRefundStatusFour.setVisibility(View.GONE);

                ivRefundStepOne.setVisibility(View.GONE);
                ivRefundStepTwo.setVisibility(View.VISIBLE);
                ivRefundStepThree.setVisibility(View.VISIBLE);
                ivRefundStepFour.setVisibility(View.VISIBLE);
                break;
            case 1://请寄回商品
                ivRefundStatusOne.setVisibility(View.VISIBLE);
                ivRefundStatusTwo.setVisibility(View.VISIBLE);
                ivRefundStatusThree.setVisibility(View.GONE);
                ivRefundStatusFour.setVisibility(View.GONE);

                ivRefundStepOne.setVisibility(View.GONE);
                ivRefundStepTwo.setVisibility(View.GONE);
                ivRefundStepThree.setVisibility(View.VISIBLE);
                ivRefundStepFour.setVisibility(View.VISIBLE);
                break;
            case 2://商家处理中
                ivRefundStatusOne.setVisibility(View.VISIBLE);
                ivRefundStatusTwo.setVisibility(View.VISIBLE);
                ivRefundStatusThree.setVisibility(View.VISIBLE);
                ivRefundStatusFour.setVisibility(View.GONE);

                ivRefundStepOne.setVisibility(View.GONE);
                ivRefundStepTwo.setVisibility(View.GONE);
                ivRefundStepThree.setVisibility(View.GONE);
                ivRefundStepFour.setVisibility(View.VISIBLE);
                break;
            case 3://售后完成
                ivRefundStatusOne.setVisibility(View.VISIBLE);
                ivRefundStatusTwo.setVisibility(View.VISIBLE);
                ivRefundStatusThree.setVisibility(View.VISIBLE);
                ivRefundStatusFour.setVisibility(View.VISIBLE);

                ivRefundStepOne.setVisibility(View.GONE);
                ivRefundStepTwo.setVisibility(View.GONE);
                ivRefundStepThree.setVisibility(View.GONE);
                ivRefundStepFour.setVisibility(View.GONE);
                break;

        }
        // Always shown here, so every status that calls this method ends with the indicator
        // visible.
        llRefundTop.setVisibility(View.VISIBLE);
        // Callers pass refund_type == 2, so the goods block appears only for that refund type.
        if (isReshipped) {
            llRefundGoods.setVisibility(View.VISIBLE);
        } else {
            llRefundGoods.setVisibility(View.GONE);

        }


    }

    /**
     * 获取售后单详情
     */
    public void refundOrderDetail() {

        // Posts orderShId and, on a valid response, fills the whole screen. It first sets the
        // status-specific views in the switch, then the goods and request fields, then the picture
        // grid. Failures and unsuccessful responses leave the screen as it was.
        ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl("/api/v1/5ec4ea8cd41bd"))
                .addParam("id", orderShId)
                .build()
                .postAsync(true,new ICallback<BaseBean<RefundOrderBean>>() {
                    @Override
                    public void onSuccess(BaseBean<RefundOrderBean> bean) {
                        // Needs isSucc() and non-null data. Otherwise mBean keeps its old value
                        // and llRoot keeps its old visibility.
                        if (bean != null && bean.isSucc() && bean.getData() != null) {
                            llRoot.setVisibility(View.VISIBLE);
                            mBean = bean.getData();
                            // Reset on every refresh because status -2 hides it. This keeps a
                            // later reload with another status from inheriting the hidden state.
                            llRefundTop.setVisibility(View.VISIBLE);
                            // Handles statuses -2, -1, 0, 1, 2 and 3. Any other value skips the
                            // switch, but the goods details and pictures below are still filled.
                            switch (mBean.getStatus()) {
                                case -2:
                                    llRefundTop.setVisibility(View.GONE);
                                    tvRefundType.setText("售后关闭");
                                    SpannableStringBuilder sb = new SpannableStringBuilder("撤销时间  " + mBean.getCancel_time());
                                    // The label has four characters followed by two spaces. Span 0
                                    // to 4 colours the label, and span 5 to the end starts at the
                                    // second space and covers the cancel time.
                                    sb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 5, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvType.setText(sb);

                                    tvReason.setVisibility(View.GONE);
                                    tvHandle.setText("您已撤销本次退款申请，如有问题未解决，您可重新发起申请");
                                    tvRefundCancel.setVisibility(View.GONE);
                                    tvRefundPost.setVisibility(View.GONE);
                                    tvRefundModify.setVisibility(View.GONE);
                                    tvSeeLogistics.setVisibility(View.GONE);
                                    tvRefundDel.setVisibility(View.VISIBLE);
                                    break;
                                case -1:
                                    tvRefundType.setText(mBean.getStatus_title());
                                    // An empty reject reason clears tvHandle instead of showing
                                    // the "驳回原因" label with nothing after it.
                                    if (TextUtils.isEmpty(mBean.getRefund_reject())) {
                                        tvHandle.setText("");
                                    } else {

                                        tvHandle.setText("驳回原因 " + mBean.getRefund_reject());
                                    }

                                    tvReason.setVisibility(View.GONE);
                                    tvType.setText("");

                                    tvRefundCancel.setVisibility(View.GONE);
                                    tvRefundPost.setVisibility(View.GONE);
                                    tvRefundModify.setVisibility(View.GONE);
                                    tvSeeLogistics.setVisibility(View.GONE);
                                    tvRefundDel.setVisibility(View.VISIBLE);

                                    break;
                                case 0://请等待商家处理
                                    tvRefundType.setText("请等待商家处理");
                                    tvType.setText("您已成功发起退款申请，请耐心等待商家处理。");
                                    // refund_type 1 gets the text that the system refunds
                                    // directly. Other types get the return-address instruction.
                                    // The setRefundStep call below passes refund_type == 2, so
                                    // type 1 hides the goods block.
                                    if (mBean.getRefund_type() == 1) {
                                        tvReason.setText("商家同意，系统将退款给您");
                                    } else {
                                        tvReason.setText("商家同意后，请按照给出的退货地址退货，并请填写退货运单号进行提交。");
                                    }
                                    tvHandle.setText("如商家拒绝，您可以修改申请后再次发起，商家会重新处理。");

                                    llRefundLogistics.setVisibility(View.GONE);
                                    tvRefundCancel.setVisibility(View.VISIBLE);
                                    tvRefundPost.setVisibility(View.GONE);
                                    tvSeeLogistics.setVisibility(View.GONE);
                                    tvRefundDel.setVisibility(View.GONE);
                                    setRefundStep(0, mBean.getRefund_type() == 2);
                                    break;
                                case 1://请寄回商品
                                    tvRefundType.setText("请寄回商品");
                                    tvType.setText("商家已同意退货申请，请寄回商品并提交物流信息。");

                                    tvReason.setText("未于商家协商一致，请勿使用到到付或平邮，以免商家拒收。");
                                    tvHandle.setText("请填写真实的退货物流信息，逾期未填写，退货申请将自动关闭。");

                                    // The address block and its texts are filled only when a
                                    // receiver address exists, and this also gives the
                                    // copy-address button its text.
                                    if (!StringUtils.isEmpty(mBean.getReceiver_address())) {
                                        llRefundAddress.setVisibility(View.VISIBLE);
                                        tvRefundUserName.setText(mBean.getReceiver_name());
                                        tvRefundUserPhone.setText(mBean.getReceiver_mobile());
                                        tvRefundUserAddress.setText(mBean.getReceiver_address());

                                    } else {
                                        llRefundAddress.setVisibility(View.GONE);
                                    }

                                    tvRefundModify.setVisibility(View.GONE);
                                    tvRefundDel.setVisibility(View.GONE);

                                    // An empty express number keeps the cancel and post-logistics
                                    // buttons. A non-empty one shows the tracking number and
                                    // offers only see-logistics.
                                    if (TextUtils.isEmpty(mBean.getExpress_no())) {
                                        tvRefundCancel.setVisibility(View.VISIBLE);
                                        llRefundLogistics.setVisibility(View.GONE);
                                        tvRefundPost.setVisibility(View.VISIBLE);
                                        tvSeeLogistics.setVisibility(View.GONE);
                                    } else {
                                        llRefundLogistics.setVisibility(View.VISIBLE);
                                        tvRefundLogistics.setText(mBean.getExpress_no());

                                        tvRefundCancel.setVisibility(View.GONE);
                                        tvRefundPost.setVisibility(View.GONE);
                                        tvSeeLogistics.setVisibility(View.VISIBLE);
                                    }
                                    setRefundStep(1, mBean.getRefund_type() == 2);
                                    break;
                                case 2://商家处理中
                                    tvRefundType.setText("请等待商家退款");
                                    tvType.setText("商品已寄回，请等待商家收货并退款");
                                    tvReason.setVisibility(View.GONE);
                                    tvHandle.setText("如果商家收到货并验货无误，将操作退款给您。钱款原路返回至您支付时选择的账户。");
                                    if (!StringUtils.isEmpty(mBean.getReceiver_address())) {
                                        llRefundAddress.setVisibility(View.VISIBLE);
                                        tvRefundUserName.setText(mBean.getReceiver_name());
                                        tvRefundUserPhone.setText(mBean.getReceiver_mobile());
                                        tvRefundUserAddress.setText(mBean.getReceiver_address());

                                    } else {
                                        llRefundAddress.setVisibility(View.GONE);
                                    }
                                    // Status 2 always shows the logistics row with express_no,
                                    // even when that value is empty.
                                    llRefundLogistics.setVisibility(View.VISIBLE);
                                    tvRefundLogistics.setText(mBean.getExpress_no());
                                    tvRefundCancel.setVisibility(View.GONE);
                                    tvRefundPost.setVisibility(View.GONE);
                                    tvRefundModify.setVisibility(View.GONE);
                                    tvSeeLogistics.setVisibility(View.VISIBLE);
                                    tvRefundDel.setVisibility(View.GONE);
                                    setRefundStep(2, mBean.getRefund_type() == 2);
                                    break;
                                case 3://售后完成
                                    llRefundAddress.setVisibility(View.GONE);
                                    llComplete.setVisibility(View.VISIBLE);
                                    // Prefixes the amount with "¥", so a refund_money of 12.50
                                    // shows as "¥12.50".
                                    tcCompleteMoney.setText("¥" + mBean.getRefund_money());
                                    tcCompleteType.setText(mBean.getPay_type());
                                    tcCompleteTime.setText(mBean.getRefund_time());

                                    llRefundLogistics.setVisibility(View.VISIBLE);
                                    tvRefundLogistics.setText(mBean.getExpress_no());
                                    tvRefundType.setText("售后已完成");
                                    tvType.setVisibility(View.GONE);

                                    tvReason.setVisibility(View.GONE);
                                    tvHandle.setVisibility(View.GONE);
                                    tvRefundCancel.setVisibility(View.GONE);
                                    tvRefundPost.setVisibility(View.GONE);
                                    tvRefundModify.setVisibility(View.GONE);
                                    tvSeeLogistics.setVisibility(View.GONE);
                                    tvRefundDel.setVisibility(View.VISIBLE);
                                    setRefundStep(3, mBean.getRefund_type() == 2);
                                    break;
                            }
                            // The goods and request fields below are filled for every status,
                            // including ones the switch does not handle.
                            ImageLoader.loadNetImage(RefundOrderDetailActivity.this, mBean.getGoods_thumb(), ivImage);
                            tvTitle.setText(mBean.getGoods_name());
                            tvHeavy.setText(mBean.getSku_name());
                            tvPrice.setText(StringUtils.changTVsize(mBean.getGoods_money(), 0.7f));
                            // Prefixes the count with "x", so a goods_num of 2 shows as "x2".
                            tvNum.setText("x" + mBean.getGoods_num());
                            tvRefundServiceType.setText(mBean.getRefund_type_title());
                            tvRefundReason.setText(mBean.getRefund_reason());
                            tvRefundExplain.setText(mBean.getRefund_content());
                            tvRefundApplyTime.setText(mBean.getCreate_time());
                            tvRefundOrderSn.setText(mBean.getServer_no());
                            // A null or empty picture list hides the grid and skips the adapter
                            // setup.
                            if (mBean.getRefund_picture() != null && !mBean.getRefund_picture().isEmpty()) {
                                // A new adapter is built on every reload and replaces the previous
                                // one on the RecyclerView.
                                ContentManageImgAdapter imgAdapter = new ContentManageImgAdapter();
                                imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // Opens the preview over the adapter's whole list,
                                        // starting at the tapped position.
                                        ImageShowUtils.showImage(imgAdapter.getData(), position);
                                    }
                                });
                                rvImg.setAdapter(imgAdapter);
                                rvImg.setItemAnimator(null);
                                // Three columns. Vertical scrolling is turned off so the grid does
                                // not scroll inside the page.
                                rvImg.setLayoutManager(new GridLayoutManager(RefundOrderDetailActivity.this, 3) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                // refundOrderDetail runs on every resume, so without this check
                                // each reload would add another 5dp spacing decoration.
                                if (rvImg.getItemDecorationCount() == 0) {
                                    rvImg.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(5), false));
                                }
                                imgAdapter.addNewData(mBean.getRefund_picture());
                                rvImg.setVisibility(View.VISIBLE);
                            } else {
                                rvImg.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including when the user returns from the return-shipping or
        // modify screens.
        refundOrderDetail();
    }

    /**
     * Customer-service number cached after the first successful lookup. It stays null or empty
     * until then.
     */
    private String tel;

    /**
     * With no cached number, fetches the operation settings and extracts service_phone before
     * prompting. With a cached number, it prompts straight away.
     */
    public void getContactContent() {
        if (TextUtils.isEmpty(tel)) {
            ProRequest.get(this)
                    .setUrl(OrderRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                    .addParam("code", "operation")
                    .build()
                    .postAsync(new ICallback<BaseBean<Object>>() {
                        @Override
                        public void onSuccess(BaseBean<Object> bean) {
                            if (bean != null && bean.isSucc() && bean.data != null) {
                                // Serialises bean.data back to JSON and reads the "service_phone"
                                // node from it.
                                tel = JSONUtils.getNoteJson(JSON.toJSONString(bean.data), "service_phone");
                                // An empty result shows a toast and leaves tel empty, so the next
                                // tap fetches again.
                                if (TextUtils.isEmpty(tel)) {
                                    toast("获取客服电话失败");
                                } else {
                                    callService();
                                }
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        } else {
            callService();
        }
    }

    private void callService() {
        // Returns without a dialog when no number is known.
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        showTwoDialog("拨打电话", tel, "取消", "确定", new QuickActivity.IDialogListener() {


            @Override
            public void rightClick() {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in, and the user places
                    // the call. FLAG_ACTIVITY_NEW_TASK is set on the intent.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    toast("此手机不支持拨打电话");
                }
            }

            @Override
            public void leftClick() {
            }
        });
    }
}
