/*
 * Lets the user file a new after-sales request, or edit an existing one, for a single item of an
 * order. getIntentData takes the order source from the "data" extra: an order detail, an order
 * list entry or an existing refund record. It also reads the item index and the modify flag.
 * initViewsAndEvents turns that source into goodsItemBeans and shows the item at mPosition with
 * its refund amount. Popups fill the type and reason, onActivityResult collects picked image
 * paths, and the submit click uploads them (or skips the upload) before refundApply validates and
 * posts. Display, navigation and submission all read the same goodsItemBeans entry at mPosition.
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

/**
 * Screen state comes from the intent, then from user picks. Every request callback only updates
 * views, shows a toast or closes the screen.
 */
public class OrderPostSaleActivity extends BaseActivity {

    @BindView(R2.id.iv_goods_linear_picture)
    RadiusImageView ivGoodsLinearPicture;
    @BindView(R2.id.tv_goods_linear_name)
    TextView tvGoodsLinearName;
    @BindView(R2.id.tv_goods_linear_sale)
    TextView tvGoodsLinearSale;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_salesVolume)
    TextView tvSalesVolume;
    @BindView(R2.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R2.id.tv_Freight_num)
    TextView tvFreight;
    @BindView(R2.id.tv_after)
    TextView tvAfter;
    @BindView(R2.id.tv_reason)
    TextView tvReason;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ll_refund_freeze_price)
    LinearLayout ll_refund_freeze_price;
    @BindView(R2.id.tv_refund_freeze_price)
    TextView tv_refund_freeze_price;

    @BindView(R2.id.iv_select)
    PictureSelectorImageView ivSelect;
    @BindView(R2.id.et_evaluate_cause)
    EditText etEvaluateCause;
    @BindView(R2.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R2.id.ll_goods)
    LinearLayout llGoods;
    //订单详情的
    private OrderDetailsBean detailsBean;
    //列表中的
    private OrderListBean listBean;
    //售后详情的
    private RefundOrderBean mRefundBean;
    /**
     * Selected after-sales type: 0 means nothing chosen yet, and 1, 2 and 3 are the options built
     * in getRafterSaleType. It is prefilled from an existing refund record and sent as
     * refund_type.
     */
    private int afterId;
    //退款原因id
    private int reasonId;

    /**
     * Holds an empty list until initViewsAndEvents swaps in the source's list, so every size check
     * against mPosition fails before that point.
     */
    private List<GoodsItemBean> goodsItemBeans = new ArrayList<>();//商品集合

    private boolean isModify;//是否是修改售后

    /**
     * Index of the handled item in goodsItemBeans; it defaults to 0 when the extra is absent.
     */
    private int mPosition;
    /**
     * Rebuilt on each onActivityResult and sent as the upload payload under "file[]".
     */
    private List<String> paths;

    @Override
    protected void getIntentData(Intent intent) {
        // The instanceof chain sets at most one of the three source fields. If the extra is none
        // of these types, all three stay null and initViewsAndEvents closes the screen.
        if (intent.getExtras().getSerializable("data") instanceof OrderDetailsBean) {
            detailsBean = (OrderDetailsBean) intent.getExtras().getSerializable("data");
        } else if (intent.getExtras().getSerializable("data") instanceof OrderListBean) {
            listBean = (OrderListBean) intent.getExtras().getSerializable("data");
        } else if (intent.getExtras().getSerializable("data") instanceof RefundOrderBean) {
            mRefundBean = (RefundOrderBean) intent.getExtras().getSerializable("data");
        }
        mPosition = intent.getExtras().getInt("mPosition", 0);
        // Absent extra gives false, which selects the new-request submit path.
        isModify = intent.getExtras().getBoolean("isModify");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_post_sale;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请售后");
        ivSelect.setCamera(false);

        // Without any source there is nothing to show or submit, so the screen closes right away.
        if (detailsBean == null && listBean == null&&mRefundBean==null) {
            toast("信息错误");
            finish();
            return;
        }


        // Source priority is the same as in getIntentData and refundApply: detail, then list
        // entry, then refund record.
        if (detailsBean != null) {
            goodsItemBeans = detailsBean.getOrder_goods_list();
        } else if (listBean != null) {
            goodsItemBeans = listBean.getGoods();
        }else if (mRefundBean!=null){
            // A refund record carries one item, so it is wrapped in a one-item list; only
            // mPosition 0 then finds it. Fields not copied here, such as sku, reduce and freeze
            // values, keep GoodsItemBean's defaults.
            goodsItemBeans = new ArrayList<>();
            GoodsItemBean goodsItemBean=new GoodsItemBean();
            goodsItemBean.setGoods_money(mRefundBean.getGoods_money());
            goodsItemBean.setGoods_name(mRefundBean.getGoods_name());
            goodsItemBean.setGoods_id(mRefundBean.getGoods_id());
            goodsItemBean.setGoods_thumb(mRefundBean.getGoods_thumb());
            goodsItemBean.setGoods_num(mRefundBean.getGoods_num());

            goodsItemBeans.add(goodsItemBean);
        }
        // An out-of-range index leaves the header empty while the screen stays open; submitting
        // later stops at the same size check with a toast.
        if (goodsItemBeans.size() > mPosition) {
            ImageLoader.loadNetImage(mActivity, goodsItemBeans.get(mPosition).getGoods_thumb(), ivGoodsLinearPicture);
            tvGoodsLinearName.setText(goodsItemBeans.get(mPosition).getGoods_name());

            tvGoodsLinearSale.setText(goodsItemBeans.get(mPosition).getSku_name());
            tvPrice.setText(StringUtils.changTVsize(goodsItemBeans.get(mPosition).getGoods_money(), 0.7f));
            tvSalesVolume.setText("x" + goodsItemBeans.get(mPosition).getNum());
            double sub_freeze = StringUtils.toDouble(goodsItemBeans.get(mPosition).getDeduction_freeze_money());
            // The freeze row is shown only when the deduction parses to a value above zero;
            // otherwise the row is hidden.
            if (sub_freeze > 0) {
                ll_refund_freeze_price.setVisibility(View.VISIBLE);
                tv_refund_freeze_price.setText(goodsItemBeans.get(mPosition).getDeduction_freeze_money());
            } else {
                ll_refund_freeze_price.setVisibility(View.GONE);
            }
            // Refund is goods money minus reduce money, truncated to two decimals and floored at
            // zero. For example, 19.99 − 5.005 = 14.985 becomes 14.98, and 3 − 5 = −2 becomes 0.
            // refundApply uses the same formula, so the shown amount matches the amount sent.
            double refundPrice = MoneyUtils.sub(StringUtils.toDouble(goodsItemBeans.get(mPosition).getGoods_money()), StringUtils.toDouble(goodsItemBeans.get(mPosition).getReduce_money())).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            if (refundPrice < 0) {
                refundPrice = 0;
            }

            tvRefundPrice.setText(StringUtils.changTVsize(String.valueOf(refundPrice), 0.7f));

            tvFreight.setText("含发货运费0元，不可修改");

        }
        // Editing prefills type, pictures, reason text and description from the record; reasonId
        // stays 0 because only the text is known.
        if (mRefundBean!=null){
            afterId=mRefundBean.getRefund_type();
            tvAfter.setText(mRefundBean.getRefund_type_title());
            ivSelect.setSelectImageUrlList(mRefundBean.getRefund_picture());
            tvReason.setText(mRefundBean.getRefund_reason());
            etEvaluateCause.setText(mRefundBean.getRefund_content());

        }
        etEvaluateCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher only updates the counter label. Text longer than 800 characters
                // still shows 800/800.
                if (editable.length() > 800) {
                    tvEtNum.setText("800/800");

                } else {
                    tvEtNum.setText(editable.length() + "/800");
                }
            }
        });
    }

    @OnClick({R2.id.ll_goods, R2.id.tv_after, R2.id.tv_reason, R2.id.tv_submit})
    public void onClick(View view) {
        int i = view.getId();
        // Opens the details page of the item at mPosition.
        if (i == R.id.ll_goods) {
            if (goodsItemBeans.size() > mPosition) {
                Bundle bundle = new Bundle();
                // The goods id is parsed to an int for the target screen's "id" extra.
                bundle.putInt("id", StringUtils.toInt(goodsItemBeans.get(mPosition).getGoods_id()));
                routeActivity("/mall/CommodityDetActivity",bundle);
            }
        } else if (i == R.id.tv_after) {
            getRafterSaleType();
        } else if (i == R.id.tv_reason) {
            // Reasons are always requested with type 1 and partner id 0.
            cancelReason(1, 0);
        } else if (i == R.id.tv_submit) {

            if (isModify) {
                // Editing sends the picture string already stored on the record; images picked on
                // this screen are not uploaded on this path. Without a record, the click does
                // nothing.
                if (mRefundBean != null) {
                    refundApply(mRefundBean.getRefund_pictureStr());
                }
            } else {
                // A new request with images uploads them first and submits only from the upload's
                // success callback. A failed upload reaches an empty onFail, so nothing is
                // submitted.
                if (!ivSelect.getSelectImageList().isEmpty()) {
                    HashMap<String, List<String>> maps = new HashMap<>();
                    maps.put("file[]", paths);
                    ProRequest.get(mActivity)
                            .setUrl(OrderRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                            .upLoadImages(maps).build()
                            .uploadFiles(new ICallback<BaseBean<List<ImageBean>>>() {
                                @Override
                                public void onSuccess(BaseBean<List<ImageBean>> data) {
                                    if (data != null && data.getData() != null) {
                                        List<String> imgList = new ArrayList<>();
                                        // Uploaded image ids are collected in the order the
                                        // response lists them, then joined by
                                        // StringUtils.listToString into the picture parameter.
                                        for (int i = 0; i < data.getData().size(); i++) {
                                            imgList.add(data.getData().get(i).getId());
                                        }
                                        String imgStr = StringUtils.listToString(imgList);
                                        OrderPostSaleActivity.this.refundApply(imgStr);
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg) {

                                }

                            });
                } else {
                    // No images gives a null picture, which refundApply leaves out of the request.
                    refundApply(null);
                }
            }

        }
    }

    /***
     * //取消原因列表
     */
    private void cancelReason(int types, int partner_id) {
        // Each returned CancelBean becomes a PostSaleTypeBean of id and reason text for the popup.
        // An empty list opens no popup, and a failed request does nothing.
        ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl("/api/v1/5ff677038962c"))
                .addParam("type", types)
                .addParam("partner_id", partner_id)
                .build()
                .postAsync(new ICallback<BaseBean<List<CancelBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<CancelBean>> data) {
                        if (data.getData() != null && data.getData() != null) {
                            if (data.getData().size() > 0) {
                                List<PostSaleTypeBean> typeBeans = new ArrayList<>();
                                for (CancelBean cancelBean :
                                        data.getData()) {
                                    PostSaleTypeBean typeBean = new PostSaleTypeBean(cancelBean.getId(), cancelBean.getReason());
                                    typeBeans.add(typeBean);
                                }
                                RefundReasonPop reasonPop = new RefundReasonPop(mActivity, "退款原因", typeBeans, new RefundReasonPop.setOnclick() {
                                    @Override
                                    public void onClickOk(PostSaleTypeBean data, int postion) {
                                        // Picks are applied only while the bound view is non-null.
                                        if (tvReason != null) {
                                            reasonId = data.getId();
                                            tvReason.setText(data.getType());
                                        }
                                    }
                                });
                                reasonPop.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    /***
     *           //售后类型
     */
    private void getRafterSaleType() {
        // The three types are fixed locally. The third argument is true only for the entry that
        // matches the current afterId, so reopening reflects the earlier choice.
        List<PostSaleTypeBean> builder = new ArrayList<>();
        builder.add(new PostSaleTypeBean(1, "退款(无需退货)", afterId == 1));
        builder.add(new PostSaleTypeBean(2, "退货退款", afterId == 2));
        builder.add(new PostSaleTypeBean(3, "换货", afterId == 3));

        RefundReasonPop reasonPop = new RefundReasonPop(mActivity, "售后类型", builder, new RefundReasonPop.setOnclick() {
            @Override
            public void onClickOk(PostSaleTypeBean data, int postion) {
                if (tvAfter != null) {
                    afterId = data.getId();
                    tvAfter.setText(data.getType());
                }
            }
        });
        reasonPop.show();
    }


    /***
     * 申请售后
     */
    private void refundApply(String images) {
        // Gathers all fields first, then validates in order: order source, item index, type,
        // reason, description. The first failure shows a toast and returns without a request.
        String order_sn = "",
                refund_reason = "",
                remark = "";
        double refund_num = 0d;
        int goods_num = 0, refund_type = 0, refund_id = 0;
        String goods_id = "";//商品id
        String sku_id = "";//规格id

        if (detailsBean != null) {
            order_sn = detailsBean.getOrder_sn();
        } else if (listBean != null) {
            order_sn = listBean.getOrder_sn();
        }else if (mRefundBean!=null){
            order_sn = mRefundBean.getOrder_sn();
        } else {
            toast("找不到订单信息");
            return;
        }
        // Guards every later goodsItemBeans.get(mPosition), including the two in the request
        // builder.
        if (goodsItemBeans.size() <= mPosition) {
            toast("找不到订单信息");
            return;
        }
        goods_id = goodsItemBeans.get(mPosition).getGoods_id();
        sku_id = goodsItemBeans.get(mPosition).getSku_id();
        refund_num = Math.max(0d, MoneyUtils.sub(StringUtils.toDouble(goodsItemBeans.get(mPosition).getGoods_money()), StringUtils.toDouble(goodsItemBeans.get(mPosition).getReduce_money())).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
        goods_num = goodsItemBeans.get(mPosition).getNum();
        refund_type = afterId;

        // refund_id stays 0 for new requests and becomes the record's id only when editing; it is
        // passed on as server_no.
        if (isModify && mRefundBean != null) {
            refund_id = mRefundBean.getId();
        }

        if (tvReason != null) {
            refund_reason = tvReason.getText().toString().trim();
        }
        if (etEvaluateCause != null) {
            remark = etEvaluateCause.getText().toString().trim();
        }


        // afterId 0 means no type was picked, whether by the user or by a prefilled record.
        if (afterId == 0) {
            toast("请选择售后类型");
            return;
        }
        if (StringUtils.isEmpty(refund_reason)) {
            toast("请选择原因");
            return;
        }
        if (StringUtils.isEmpty(remark)) {
            toast("请描述申请售后服务的原因");
            return;
        }
        refundApply(order_sn, goods_id, sku_id, refund_num, goods_num, refund_id, refund_type, refund_reason, images, remark);

    }

    /**
     * Builds the request from the parameters plus two values read straight from the item at
     * mPosition. It relies on the caller's size check, and server_no picks both the endpoint and
     * whether server_no is sent.
     */
    public void refundApply(String order_sn, String goods_id, String sku_id, double refund_money, int num, int
            server_no, int refund_type, String refund_reason, String picture, String remark) {
        // server_no 为 0 时新申请，否则修改已有售后
        ProRequest.RequestBuilder apiRequest = ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl(server_no == 0 ? "/api/v1/5dd632ac90043" : "/api/v1/6100b59feaaa4"));

        apiRequest.addParam("order_sn", order_sn);//订单编号
        apiRequest.addParam("refund_type", refund_type);//退款 1，退货退款 2，换货 3
        apiRequest.addParam("refund_reason", refund_reason);//退款原因
        // Freeze and goods money are sent as the raw strings from the item, unlike refund_money,
        // which is the computed, truncated value.
        apiRequest.addParam("refund_freeze_money", goodsItemBeans.get(mPosition).getDeduction_freeze_money());//冻结退款金额
        apiRequest.addParam("refund_money", refund_money);//退款金额
        // The picture parameter is left out when it is null or empty, which covers the no-image
        // path.
        if (!TextUtils.isEmpty(picture))
            apiRequest.addParam("refund_picture", picture);//图片
        apiRequest.addParam("refund_content", remark);//退款内容
        apiRequest.addParam("goods_id", goods_id);//商品id
        apiRequest.addParam("sku_id", sku_id);//规格id
        apiRequest.addParam("goods_money", goodsItemBeans.get(mPosition).getGoods_money());//商品金额
        apiRequest.addParam("num", num);//商品数量
        // The server_no parameter is added only for an edit, matching the endpoint chosen above.
        if (server_no != 0) {
            apiRequest.addParam("server_no", server_no);//退款id
        }
        apiRequest.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse o) {
                // Any non-null response shows its message. Only code 1 also closes the screen, so
                // a rejected request keeps the form for correction.
                if (o != null) {
                    if (o.code == 1) {
                        finish();
                    }
                    toast(o.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector handles the result first, so the list read below already includes the new
        // picks.
        ivSelect.onActivityResult(requestCode, resultCode, data);

        // The paths are rebuilt from scratch, each taken from LocalMedia.getAvailablePath, so
        // removed images drop out of the next upload.
        Iterator<LocalMedia> it = ivSelect.getSelectImageList().iterator();
        paths = new ArrayList<>();
        while (it.hasNext()) {
            if (it.hasNext()) {
                String path = it.next().getAvailablePath();
                paths.add(path);
            }
        }
    }
}
