/*
 * Lets the user apply for, or modify, after-sale service on one item of an order. getIntentData
 * stores whichever order bean came in the "data" extra, and initViewsAndEvents turns it into
 * goodsItemBeans and shows the item at mPosition with a computed refund amount. The type and
 * reason views open popups that set afterId, reasonId and the visible labels. Submit either reuses
 * the stored picture string (modify) or uploads the images gathered in onActivityResult into
 * paths. It then calls refundApply, which validates the inputs and posts them. getIntentData must
 * have run before initViewsAndEvents, because the latter closes the screen when no bean is set.
 */
package com.ixvera.healthymall.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.healthymall.order.bean.CancelBean;
import com.ixvera.healthymall.order.bean.GoodsItemBean;
import com.ixvera.healthymall.order.bean.OrderDetailsBean;
import com.ixvera.healthymall.order.bean.OrderListBean;
import com.ixvera.healthymall.order.bean.PostSaleTypeBean;
import com.ixvera.healthymall.order.bean.RefundOrderBean;
import com.ixvera.healthymall.order.dialog.RefundReasonPop;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.utils.ossutils.bean.ImageBean;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OrderPostSaleActivityAkc extends BaseActivity {
    @BindView(R2.id.iv_goods_linear_picture)
    RadiusImageView ivGoodsLinearPicture;
    @BindView(R2.id.tv_goods_linear_name)
    TextView tvGoodsLinearName;
    @BindView(R2.id.tv_goods_linear_sale)
    TextView tvGoodsLinearSale;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R2.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R2.id.tv_after)
    TextView tvAfter;
    @BindView(R2.id.tv_reason)
    TextView tvReason;
    @BindView(R2.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.ll_refund_freeze_price)
    LinearLayout ll_refund_freeze_price;
    @BindView(R2.id.tv_refund_freeze_price)
    TextView tv_refund_freeze_price;
    @BindView(R2.id.et_evaluate_cause)
    EditText etEvaluateCause;
    @BindView(R2.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R2.id.iv_select)
    PictureSelectorImageView ivSelect;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    /**
     * Only one of these three is filled, chosen by the runtime type of the "data" extra; the other
     * two stay null and decide later branches.
     */
    private OrderDetailsBean detailsBean;
    private OrderListBean listBean;
    private RefundOrderBean mRefundBean;
    /**
     * Items of the chosen order; mPosition indexes the one item this application is for.
     */
    private List<GoodsItemBean> goodsItemBeans = new ArrayList<>();
    private int mPosition;
    /**
     * Chosen after-sale type: 1 refund only, 2 return and refund, 3 exchange, as listed in
     * getRafterSaleType. 0 means nothing chosen, and refundApply rejects it.
     */
    private int afterId;
    /**
     * Id of the reason picked in the reason popup.
     */
    private int reasonId;
    /**
     * True when editing an existing request held in mRefundBean. Submit then reuses its stored
     * picture string and sends its id as server_no.
     */
    private boolean isModify;
    @Override
    protected void getIntentData(Intent intent) {
        // The instanceof checks run in order. An extra of any other type leaves all three beans
        // null, so initViewsAndEvents shows an error and finishes.
        if (intent.getExtras().getSerializable("data") instanceof OrderDetailsBean) {
            detailsBean = (OrderDetailsBean) intent.getExtras().getSerializable("data");
        } else if (intent.getExtras().getSerializable("data") instanceof OrderListBean) {
            listBean = (OrderListBean) intent.getExtras().getSerializable("data");
        } else if (intent.getExtras().getSerializable("data") instanceof RefundOrderBean) {
            mRefundBean = (RefundOrderBean) intent.getExtras().getSerializable("data");
        }
        // Defaults to 0, the first item of the order.
        mPosition = intent.getExtras().getInt("mPosition", 0);
        isModify = intent.getExtras().getBoolean("isModify");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_post_sale_akc;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请售后");
        ivSelect.setCamera(false);
        // Without any source bean there is nothing to show or submit, so the screen closes at
        // once.
        if (detailsBean == null && listBean == null && mRefundBean == null) {
            toast("信息错误");
            finish();
            return;
        }

        if (detailsBean!=null){
            goodsItemBeans = detailsBean.getOrder_goods_list();
        }else {
            if (listBean!=null){
                goodsItemBeans = listBean.getGoods();
            }else {
                // A refund bean describes a single item, so a one-element list is built from its
                // five copied fields. Only mPosition 0 then finds an item.
                if (mRefundBean != null) {
                    goodsItemBeans = new ArrayList<>();
                    GoodsItemBean goodsItemBean = new GoodsItemBean();

                    goodsItemBean.setGoods_money(mRefundBean.getGoods_money());
                    goodsItemBean.setGoods_name(mRefundBean.getGoods_name());
                    goodsItemBean.setGoods_id(mRefundBean.getGoods_id());
                    goodsItemBean.setGoods_thumb(mRefundBean.getGoods_thumb());
                    goodsItemBean.setGoods_num(mRefundBean.getGoods_num());
                    goodsItemBeans.add(goodsItemBean);
                }
            }
        }
        // If mPosition is past the end of the list, the goods card, price and refund amount are
        // left unfilled.
        if (goodsItemBeans.size() > mPosition) {
            ImageLoader.loadNetImage(mActivity,  goodsItemBeans.get(mPosition).getGoods_thumb(), ivGoodsLinearPicture);
            tvGoodsLinearName.setText( goodsItemBeans.get(mPosition).getGoods_name());
            tvGoodsLinearSale.setText( goodsItemBeans.get(mPosition).getSku_name());
            tvPrice.setText(StringUtils.changTVsize( goodsItemBeans.get(mPosition).getGoods_money(), 0.7f));
            tvSalesVolume.setText("x" +  goodsItemBeans.get(mPosition).getNum());
            // The freeze-deduction row appears only when that amount parses to more than zero;
            // otherwise it is hidden.
            double akc_sale_price = StringUtils.toDouble( goodsItemBeans.get(mPosition).getDeduction_freeze_money());
            if (akc_sale_price > 0) {
                ll_refund_freeze_price.setVisibility(View.VISIBLE);
                tv_refund_freeze_price.setText( goodsItemBeans.get(mPosition).getDeduction_freeze_money());
            } else {
                ll_refund_freeze_price.setVisibility(View.GONE);
            }
            // Refund shown is goods money minus reduce money, truncated to 2 decimals, and 0 if
            // negative. For example, 99.999 - 10 = 89.999 shows 89.99, and 5 - 8 = -3 shows 0.
            // refundApply recomputes the same figure.
            BigDecimal sub = MoneyUtils.sub( StringUtils.toDouble( goodsItemBeans.get(mPosition).getGoods_money()),  StringUtils.toDouble( goodsItemBeans.get(mPosition).getReduce_money()));
            double refundMoney = 0;
            if (sub.setScale(2, BigDecimal.ROUND_DOWN).doubleValue() >= 0) {
                refundMoney = sub.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            }
            tvRefundPrice.setText(StringUtils.changTVsize(refundMoney + "", 0.7f));

            //含发货运费0元，不可修改
            tvFreight.setText("含发货运费0元，不可修改");

        }
        // When a refund bean was passed, type, pictures, reason text and description are prefilled
        // from it, so a resubmit can pass validation without new choices.
        if (mRefundBean != null) {
            afterId = mRefundBean.getRefund_type();
            tvAfter.setText(mRefundBean.getRefund_type_title());
            ivSelect.setSelectImageUrlList(mRefundBean.getRefund_picture());
            tvReason.setText(mRefundBean.getRefund_reason());
            etEvaluateCause.setText(mRefundBean.getRefund_content());
        }

        etEvaluateCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter caps its display at 800/800. The watcher only updates the counter
                // and does not shorten the text.
                if (s.length() > 800) {
                    tvEtNum.setText("800/800");
                } else {
                    tvEtNum.setText(s.length() + "/800");
                }
            }
        });
    }

    /**
     * Dispatches the four bound views. The reason view calls cancelReason with type 1 and partner
     * 0.
     */
    @OnClick({R2.id.tv_after, R2.id.tv_reason, R2.id.tv_submit, R2.id.ll_goods})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_goods) {
            // Opens the goods detail of the item at mPosition.
            if ( goodsItemBeans.size() > mPosition) {
                Bundle bundle = new Bundle();
                //商品详情
                bundle.putInt("id", StringUtils.toInt( goodsItemBeans.get(mPosition).getGoods_id()));
                routeActivity("/mall/CommodityDetActivity", bundle);
            }
        } else if (id == R.id.tv_after) {
            getRafterSaleType();
        } else if (id == R.id.tv_reason) {
            //申请原因
            cancelReason(1, 0);
        } else if (id == R.id.tv_submit) {
            //提交
            if (isModify){
                // Modify path: the picture string already stored on the refund bean is sent, and
                // no upload is made.
                if (mRefundBean!=null){
                    refundApply(mRefundBean.getRefund_pictureStr());
                }
            }else {
                // New application: selected images are uploaded first, and the returned ids become
                // the picture string. With no images, refundApply gets null and stops at its
                // picture check, so a new application needs at least one image.
                if (!ivSelect.getSelectImageList().isEmpty()) {
                    HashMap<String, List<String>> paramMap = new HashMap<>();
                    // paths is filled by onActivityResult from the current image selection.
                    paramMap.put("file[]", paths);
                    ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                            .upLoadImages(paramMap)
                            .build()
                            .uploadFiles(new ICallback<BaseBean<List<ImageBean>>>() {
                                @Override
                                public void onSuccess(BaseBean<List<ImageBean>> listBaseBean) {
                                    // A null response or null data ends the submit silently, with
                                    // no request and no message.
                                    if (null != listBaseBean && listBaseBean.getData() != null) {
                                        List<String> stringList = new ArrayList<>();
                                        for (int i = 0; i < listBaseBean.getData().size(); i++) {
                                            stringList.add(listBaseBean.getData().get(i).getId());
                                        }
                                        // The uploaded ids are joined by StringUtils.listToString
                                        // into the single value sent as refund_picture.
                                        String picture = StringUtils.listToString(stringList);
                                        refundApply(picture);
                                    }
                                }

                                // A failed upload ends the submit with no refund request, and the
                                // error message is shown.
                                @Override
                                public void onFail(int code, String msg) {
                                    toast(msg);
                                }
                            });
                } else {
                    refundApply(null);
                }
            }
        }
    }

    /**
     * 获取售后原因列表并弹出选择框
     */
    private void cancelReason(int type, int partner_id) {
        // Fetches the reason list for the given type and partner with is_akc set to 1, then shows
        // it in a popup. An empty list or a failed request shows nothing.
        ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5ff677038962c"))
                .addParam("type", type)
                .addParam("partner_id", partner_id)
                .addParam("is_akc", 1)
                .build()
                .postAsync(new ICallback<BaseBean<List<CancelBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<CancelBean>> listBaseBean) {
                        if (null != listBaseBean.getData() && listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            List<PostSaleTypeBean> cancelBeanList = new ArrayList<>();
                            for (CancelBean item: listBaseBean.getData()){
                                // Each reason is mapped to a PostSaleTypeBean so the same popup
                                // class used for types can display it.
                                PostSaleTypeBean bean = new PostSaleTypeBean(item.getId(),item.getReason());
                                cancelBeanList.add(bean);
                            }
                            new RefundReasonPop(mActivity, "退款原因", cancelBeanList, new RefundReasonPop.setOnclick() {
                                @Override
                                public void onClickOk(PostSaleTypeBean cancelBean, int id) {
                                    // unbind sets tvReason to null, so the check skips the update
                                    // once the views are released.
                                    if (tvReason != null) {
                                        reasonId =cancelBean.getId();
                                        tvReason.setText(cancelBean.getType());
                                    }
                                }
                            }).show();

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }



    /**
     * 获取类型
     */
    private void getRafterSaleType() {
        // The three types are fixed locally. The entry equal to the current afterId is marked as
        // selected.
        List<PostSaleTypeBean> types = new ArrayList<>();
        types.add(new PostSaleTypeBean(1, "退款(无需退货)", afterId == 1));
        types.add(new PostSaleTypeBean(2, "退货退款", afterId == 2));
        types.add(new PostSaleTypeBean(3, "换货", afterId == 3));

        new RefundReasonPop(mActivity, "售后类型", types, new RefundReasonPop.setOnclick() {
            @Override
            public void onClickOk(PostSaleTypeBean cancelBean, int id) {
                // The id and label change together, so refundApply sees the same type the user
                // sees.
                if (tvAfter != null) {
                    afterId = cancelBean.getId();
                    tvAfter.setText(cancelBean.getType());
                }
            }
        }).show();
    }


    /**
     * 申请退款
     */
    private void refundApply( String picture) {
        //订单编号
        String order_sn="";
        // The order number comes from the details bean, then the list bean, then the refund bean.
        // With none of them set, the user sees an error and nothing is sent.
        if (detailsBean!=null){
            order_sn=detailsBean.getOrder_sn();
        }else {
            if (listBean!=null){
                order_sn=listBean.getOrder_sn();
            }else {
                if (mRefundBean == null){
                    toast("找不到订单信息");
                    return;
                }
                order_sn=mRefundBean.getOrder_sn();
            }
        }

        //商品id
        String goodID = goodsItemBeans.get(mPosition).getGoods_id();
        //商品sku_id
        String skuId = goodsItemBeans.get(mPosition).getSku_id();
        //退款金额
        double refundMoney = Math.max(0, MoneyUtils.sub(StringUtils.toDouble(goodsItemBeans.get(mPosition).getGoods_money()), StringUtils.toDouble(goodsItemBeans.get(mPosition).getReduce_money())).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
        //数余量
        int num = goodsItemBeans.get(mPosition).getNum();
        // Stays 0 for a new application. It is non-zero only when modifying with a refund bean,
        // and the overload uses it to choose the endpoint.
        int serverNo = 0;
        if (isModify){
            if (mRefundBean!=null){
                serverNo = mRefundBean.getId();
            }
        }

        // The reason is taken from the label text, which is either chosen in the popup or
        // prefilled from the refund bean.
        String reason = "";
        if (tvReason != null) {
            reason = tvReason.getText().toString().trim();
        }

        // Checks below run in order: type, reason, description, pictures. The first one that fails
        // shows its message and stops the submit.
        String description = "";
        if (null != etEvaluateCause) {
            description = etEvaluateCause.getText().toString().trim();
        }

            //校验参数
            if (afterId == 0) {
                toast("请选择售后类型");
                return;
            }

            if (StringUtils.isEmpty(reason)) {
                toast("请选择原因");
                return;
            }
            if (StringUtils.isEmpty(description)) {
                toast("请描述申请售后服务的原因");
                return;
            }

            if (TextUtils.isEmpty(picture)) {
                toast("必须选择图片");
                return;
            }

        // money is goods money minus reduce money, truncated to 2 decimals and floored at zero,
        // matching the figure shown on screen.
        refundApply(order_sn,goodID,skuId,refundMoney,num,serverNo,afterId,reason,picture,description);

    }

    /**
     * Builds and posts the request. Refund money comes in computed, while freeze money and goods
     * money are read as raw strings from the item at mPosition.
     */
    public void refundApply(String orderSn,
                             String goodsId,
                             String skuId,
                             double money,
                             int goodsNum,
                             int serverNo,
                             int type,
                             String reason,
                             String picture,
                             String description
                             ) {
        String url;
        // A serverNo of 0 selects the apply endpoint; any other value selects the endpoint for
        // changing an existing request.
        if (serverNo==0){
            url="/api/v1/5dd632ac90043";
        }else {
            url="/api/v1/6100b59feaaa4";
        }
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl(url));

        requestBuilder.addParam("order_sn", orderSn);

        //售后申请类型
        requestBuilder.addParam("refund_type", type);
        requestBuilder.addParam("refund_reason", reason);
        requestBuilder.addParam("refund_freeze_money", goodsItemBeans.get(mPosition).getDeduction_freeze_money());
        requestBuilder.addParam("refund_money", money);
        // The picture is optional at this level, although the caller rejects an empty one.
        if (!TextUtils.isEmpty(picture)) {
            requestBuilder.addParam("refund_picture", picture);
        }

        requestBuilder.addParam("refund_content", description);
        requestBuilder.addParam("goods_id", goodsId);
        requestBuilder.addParam("sku_id", skuId);
        requestBuilder.addParam("goods_money", goodsItemBeans.get(mPosition).getGoods_money());
        requestBuilder.addParam("num", goodsNum);

        // server_no is sent only with the modify endpoint, identifying the request being changed.
        if (serverNo != 0) {
            requestBuilder.addParam("server_no", serverNo);
        }

        requestBuilder
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Code 1 closes the screen. The server message is shown whether or not the
                        // request succeeded, and a null response shows nothing.
                        if (response!=null){
                            if (response.code==1){
                                finish();
                            }
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
       }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector handles the picker result first, so the list read next already includes the
        // new selection.
        ivSelect.onActivityResult(requestCode, resultCode, data);
        Iterator<LocalMedia> iterator = ivSelect.getSelectImageList().iterator();
        // paths is rebuilt from the whole current selection on each result, so it never keeps
        // removed images.
        paths = new ArrayList<>();
        while (iterator.hasNext()) {
            if (iterator.hasNext()) {
                String path = iterator.next().getAvailablePath();
                paths.add(path);
            }
        }
    }
    /**
     * Remains null until the first onActivityResult; the upload branch reads it only when images
     * are selected.
     */
    private List<String> paths;
}
