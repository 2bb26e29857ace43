/*
 * Runs the checkout screen for either a whole shopping-cart selection or a single commodity with
 * an optional SKU, converting both into one list of cart lines that drives display, freight lookup
 * and order submission. After the views are set up, the screen sums the goods, requests order and
 * freight info when an address is known, and loads the wallet's frozen balance. The balance lets
 * the user deduct from the payable amount. Buying submits an order through PayPresenter only once
 * the order-info request has succeeded. The result opens either the pay-result or the pay-type
 * screen and closes this one. Choosing a new address refetches order info, so freight is
 * recalculated.
 */
package com.ixvera.healthymall.mall_lib;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.DrawableTextView;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.mall_lib.adapter.ShoppingCartClearingAdapter;
import com.ixvera.healthymall.mall_lib.bean.CartOrderInfoBean;
import com.ixvera.healthymall.mall_lib.bean.GoodsBean;
import com.ixvera.healthymall.mall_lib.bean.ShoppingCartListBean;
import com.ixvera.healthymall.mall_lib.dialog.FreightDescriptionDialog;
import com.ixvera.healthymall.wallet.PayResultActivity;
import com.ixvera.healthymall.wallet.PayTypeActivity;
import com.ixvera.healthymall.wallet.bean.MyMoneyBean;
import com.ixvera.healthymall.wallet.bean.PayOrderBean;
import com.ixvera.healthymall.wallet.presenter.PayPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车购物结算
 */
public class ShoppingCartClearingActivity extends BaseActivity implements PayPresenter.IPayInfoView {

    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.tv_mobile)
    TextView tvMobile;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.iv_check)
    ImageView ivCheck;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_fare)
    TextView tvFare;
    @BindView(R2.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_price_sy)
    TextView tvPriceSy;
    @BindView(R2.id.tv_price_all_sy)
    TextView tvPriceAllSy;
    @BindView(R2.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.tv_integral_title)
    TextView tvIntegralTitle;
    @BindView(R2.id.lin_integral)
    LinearLayout linIntegral;
    @BindView(R2.id.ll_freezeMoney)
    LinearLayout llFreezeMoney;
    @BindView(R2.id.tv_price_all_title)
    TextView tvPriceAllTitle;
    @BindView(R2.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R2.id.iv_location_tag)
    TextView ivLocationTag;
    @BindView(R2.id.ll_location)
    LinearLayout llLocation;
    @BindView(R2.id.dtv_add_location)
    DrawableTextView dtvAddLocation;

    @BindView(R2.id.tv_roat)
    TextView tvRoat;
    @BindView(R2.id.tv_points)
    TextView tvPoints;

    /**
     * Cart lines shown in the list and submitted as goods. They come from the "commodityList"
     * extra or are built from a single commodity; they stay null if the bundle has neither.
     */
    private ArrayList<ShoppingCartListBean> beans;
    /**
     * Running money total. Once upPayMoney has run, it holds goods plus freight minus any
     * frozen-money deduction, floored at 0. createOrder sends this value as both order_money and
     * payable_money.
     */
    private double totalPrice = 0;

    private PayPresenter mPayPresenter;
    private ShoppingCartClearingAdapter cartClearingAdapter;
    private CommodityDetBean commodityDetBean;
    /**
     * Quantity for the single-commodity path. It stays 0 for a cart list and is still sent as the
     * "number" parameter of the order-info request.
     */
    private int number;
    private CommodityDetBean.SkuBean selectSku;
    /**
     * An empty address_id at startup skips the order-info request. It is filled from the bundle or
     * from the address picker result.
     */
    private String address_id;
    private CartOrderInfoBean cartOrderInfoBean;
    private AddressListBean addressListBean;
    /**
     * Supplies the deduction ratio used in upPayMoney. It is null until getMyMoney succeeds, and a
     * null value is treated as ratio "0", so no deduction happens.
     */
    private MyMoneyBean myMoneyBean;

    /**
     * A cart list takes precedence over a single commodity. The single commodity is wrapped into
     * one ShoppingCartListBean so every later loop treats both entry paths the same way.
     */
    @Override
    protected void getBundleData(Bundle extras) {
        if (extras.getParcelableArrayList("commodityList") != null) {
            beans = extras.getParcelableArrayList("commodityList");

        } else if (extras.getSerializable("commodity") != null) {
            commodityDetBean = (CommodityDetBean) extras.getSerializable("commodity");
            number = extras.getInt("number");
            address_id = extras.getString("address_id");

            beans = new ArrayList<>();
            ShoppingCartListBean bean = new ShoppingCartListBean();
            bean.setGoods_thumb(commodityDetBean.getThumb());
            bean.setGoods_id(commodityDetBean.getId());
            bean.setGoods_name(commodityDetBean.getName());
            bean.setShop_price(commodityDetBean.getShop_price());
            bean.setNum(number);

            // A selected SKU replaces the commodity's shop price with the SKU's own price and adds
            // its sku_id, so the total and the submitted goods use the variant.
            if (extras.getSerializable("SkuBean") != null) {
                selectSku = (CommodityDetBean.SkuBean) extras.getSerializable("SkuBean");
                bean.setSku_name(selectSku.getKey_name());
                bean.setSku_id(selectSku.getSku_id());
                bean.setShop_price(selectSku.getShop_price());
            }
            beans.add(bean);

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shopping_cart_clearing;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("确认订单");
        addTopMargin(rlBar);

        rvContent.setAdapter(cartClearingAdapter = new ShoppingCartClearingAdapter());
        // Checked after the adapter is attached, so an empty launch still has an adapter before
        // the screen closes.
        if (beans == null && commodityDetBean == null) {
            toast("商品信息错误");
            finish();
            return;
        }

        // This local shadows the field number and sums quantities over all lines. For example,
        // lines of 2 and 3 give 5; for a single commodity it equals the field.
        int number = 0;
        cartClearingAdapter.addNewData(beans);

        for (ShoppingCartListBean bean : beans) {
            // Each line adds price × quantity using MoneyUtils. For example, "12.50" × 2 adds
            // 25.0. Double.parseDouble throws if a shop price is null or not numeric.
            totalPrice = MoneyUtils.add(totalPrice, MoneyUtils.mul(Double.parseDouble(bean.getShop_price()), bean.getNum()).doubleValue()).doubleValue();
            number += bean.getNum();
        }
        tvPriceTotal.setText("¥" + totalPrice);
        tvNumber.setText(String.valueOf(number));

        mPayPresenter = new PayPresenter(this, this);

        // With no address there is no order info, so the buy click does nothing, and both price
        // labels show the goods total without freight.
        if (TextUtils.isEmpty(address_id)) {
            showAddress();

            tvPrice.setText(String.valueOf(totalPrice));
            tvPriceAll.setText(String.valueOf(totalPrice));
        } else {
            getCartOrderInfo();
        }
        getMyMoney();

        // give_score wins over promote_amount, and the same precedence selects the "source" value
        // in createOrder. For example, give_score "10" with quantity 3 displays "30.0".
        if (commodityDetBean != null && !TextUtils.isEmpty(commodityDetBean.getGive_score()) && !commodityDetBean.getGive_score().equals("0")) {
            tvIntegralTitle.setText("积分:");
            linIntegral.setVisibility(View.VISIBLE);
            tvIntegral.setText("" + Double.parseDouble(commodityDetBean.getGive_score()) * number);
        } else if (commodityDetBean != null && !TextUtils.isEmpty(commodityDetBean.getPromote_amount())) {
            linIntegral.setVisibility(View.VISIBLE);
            tvIntegralTitle.setText("每日宣传奖:");
            tvIntegral.setText((Double.parseDouble(commodityDetBean.getPromote_amount()) * number) + "元");
        } else {
            linIntegral.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.ll_freezeMoney, R2.id.tv_buy, R2.id.iv_back, R2.id.rl_address, R2.id.rl_fare})
    public void onClick(View view) {
        // Rapid repeated taps are dropped by ClickUtil before any branch runs.
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_freezeMoney) {
            // The ImageView tag stores the deduction checkbox state, and a null tag counts as
            // unchecked. Both branches recompute the money so the displayed total follows the
            // toggle.
            if (ivCheck.getTag() == null || !((boolean) ivCheck.getTag())) {
                ivCheck.setTag(true);
                ivCheck.setImageResource(R.mipmap.icon_checkbox_checked);
                upPayMoney();
            } else {
                ivCheck.setTag(false);
                ivCheck.setImageResource(R.mipmap.icon_checkbox_normal);
                upPayMoney();
            }

        } else if (id == R.id.tv_buy) {
            // cartOrderInfoBean is set only by a successful getCartOrderInfo, which also supplies
            // the express price that createOrder reads.
            if (cartOrderInfoBean != null) {
                if (cartOrderInfoBean != null) {
                    createOrder();
                }
            }

        } else if (id == R.id.iv_back) {
            onBackPressed();

        } else if (id == R.id.rl_address) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isChoose", true);
            if (addressListBean != null) {
                bundle.putString("address_id", String.valueOf(addressListBean.getAddress_id()));
            }
            // Request code 10086 is the one onActivityResult accepts. Passing the current
            // address_id lets the list know the current choice.
            routeActivity("/address/list", bundle, 10086);

        } else if (id == R.id.rl_fare) {
            // In the cart-list path there is no commodity, so the dialog receives a null
            // explanation.
            new XPopup.Builder(this)
                    .asCustom(new FreightDescriptionDialog(this, commodityDetBean != null ? commodityDetBean.getFreight_explain() : null))
                    .show();
        }
    }


    /**
     * Fetches the wallet and stores the user's frozen money in AccountManger. upPayMoney reads the
     * deduction amount from there rather than from this response.
     */
    public void getMyMoney() {
        ProRequest.get(this)
                // 我的钱包
                .setUrl(MallRequestApi.getUrl("/api/v1/5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<BaseBean<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MyMoneyBean> dataBaseBean) {
                        if (isFinishing())
                            return;
                        if (dataBaseBean.isSucc(false)) {
                            if (dataBaseBean != null) {
                                myMoneyBean = dataBaseBean.getData();
                                tvRoat.setText("注：抵扣比例为 1:" + dataBaseBean.getData().getFreeze_money_deduction_ratio() + "，抵扣支付的商品不享受返利");
                                // The frozen balance is written into the shared user info and
                                // saved, so it persists beyond this screen.
                                AccountManger.getInstance().getUserInfo().setFreeze_money(dataBaseBean.getData().getFreeze_money());
                                AccountManger.getInstance().saveUserInfo();
                                // The deduction row is hidden when the balance is zero or
                                // negative, so the checkbox cannot be toggled then.
                                if (StringUtils.toDouble(AccountManger.getInstance().getUserInfo().getFreeze_money()) <= 0) {
                                    llFreezeMoney.setVisibility(View.GONE);
                                } else {
                                    llFreezeMoney.setVisibility(View.VISIBLE);
                                    tvPoints.setText(AccountManger.getInstance().getUserInfo().getFreeze_money());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int msgCode, String s) {

                    }
                });
    }

    /**
     * 购物商品结算
     */
    private void createOrder() {
        // The order map has top-level money fields, plus order_info as a JSON string holding the
        // address, remark, freight and goods.
        Map<String, Object> map = new HashMap<>();
        map.put("order_type", 3);
        // 订单金额
        map.put("order_money", MoneyUtils.decimal2ByUp(BigDecimal.valueOf(totalPrice)).toString());
        // 应付金额 (订单实际支付金额）
        map.put("payable_money", MoneyUtils.decimal2ByUp(BigDecimal.valueOf(totalPrice)).toString());

        Map<String, Object> objectMap = new HashMap<>();
        // 地址
        objectMap.put("address", addressListBean);
        // 备注
        objectMap.put("remark", etInput.getText().toString());
        // 快递费用
        objectMap.put("express_price", cartOrderInfoBean.getExpress_price());
        // 商品信息
        List<GoodsBean> goodsBeans = new ArrayList<>();
        // Each line becomes goods id, quantity and sku id. sku_id stays unset for cart lines and
        // for commodities bought without a SKU.
        for (ShoppingCartListBean bean : beans) {
            goodsBeans.add(new GoodsBean(bean.getGoods_id(), bean.getNum(), bean.getSku_id()));
        }
        objectMap.put("goods", goodsBeans);
        map.put("order_info", JSONUtils.toJsonStr(objectMap));
        // 有赠送积分的商品，来源标记为 goods_score
        if (commodityDetBean != null && !TextUtils.isEmpty(commodityDetBean.getGive_score()) && !commodityDetBean.getGive_score().equals("0")) {
            map.put("source", "goods_score");
        }
        // 每日宣传奖
        else if (commodityDetBean != null && !TextUtils.isEmpty(commodityDetBean.getPromote_amount())) {
            map.put("source", "goods_promote");
        }
        // Mirrors the checkbox tag as 1 or 0, so the server applies the same deduction choice
        // shown on screen.
        map.put("freeze_money_deduction_open", ivCheck.getTag() != null && ((boolean) ivCheck.getTag()) ? 1 : 0);
        mPayPresenter.goPayOrder(map);
    }

    /**
     * 获取订单详情
     */
    private void getCartOrderInfo() {
        // Builds a comma-joined list of cart ids. For example, ids "7" and "9" give "7,9". The
        // single-commodity path never sets an id on its bean.
        String cartIds = "";
        if (beans != null) {
            for (ShoppingCartListBean bean : beans) {
                if (TextUtils.isEmpty(cartIds))
                    cartIds = bean.getId();
                else
                    cartIds += "," + bean.getId();
            }
        }
        ProRequest.get(mActivity)
                // 计算快递费
                .setUrl(MallRequestApi.getUrl(commodityDetBean == null ? "/api/v1/5db1800146ded" : "/api/v1/5db1769fb26fd"))
                .addParam("cart_ids", cartIds)
                .addParam("goods_id", commodityDetBean != null ? commodityDetBean.getId() : null)
                .addParam("number", number)
                .addParam("sku_id", selectSku != null ? selectSku.getSku_id() : null)
                .addParam("address_id", address_id)
                .addParam("source", commodityDetBean != null && !TextUtils.isEmpty(commodityDetBean.getGive_score()) && !commodityDetBean.getGive_score().equals("0") ? "goods_score" : "")
                .build()
                .postAsync(true, new ICallback<BaseBean<CartOrderInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CartOrderInfoBean> dataBaseBean) {
                        if (isFinishing())
                            return;
                        if (dataBaseBean != null && dataBaseBean.isSucc() && dataBaseBean.data != null) {
                            cartOrderInfoBean = dataBaseBean.data;
                            // If the server returns no address, the locally chosen one is kept on
                            // the bean. Otherwise the server's address replaces the local one, and
                            // showAddress displays it.
                            if (cartOrderInfoBean.getAddress() == null) {
                                cartOrderInfoBean.setAddress(addressListBean);
                            } else {
                                addressListBean = cartOrderInfoBean.getAddress();

                            }
                            showAddress();
                            // Buying is enabled only here. Both failure paths grey the button and
                            // make it unclickable.
                            tvBuy.setClickable(true);
                            tvBuy.setBackgroundResource(R.drawable.bg_commodity_btn);
                            upPayMoney();
                        } else {
                            // The view is null-checked before use, since the callback may arrive
                            // after the screen's views are gone.
                            if (tvBuy != null) {
                                tvBuy.setClickable(false);
                                tvBuy.setBackgroundResource(R.color.color_BFBFBF);
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (isFinishing())
                            return;
                        if (tvBuy != null) {
                            tvBuy.setClickable(false);
                            tvBuy.setBackgroundResource(R.color.color_BFBFBF);
                        }
                    }
                });
    }


    /**
     * 更新金额
     */
    private void upPayMoney() {
        // Recomputes from zero so repeated checkbox toggles never stack deductions. For example,
        // goods 50 + freight 8 = 58 is shown in tvPrice; a balance of 20 at ratio 0.5 deducts 10,
        // giving 48.
        totalPrice = 0;
        for (ShoppingCartListBean bean : beans) {
            totalPrice = MoneyUtils.add(totalPrice, MoneyUtils.mul(Double.parseDouble(bean.getShop_price()), bean.getNum()).doubleValue()).doubleValue();
        }
        if (cartOrderInfoBean != null) {
            // A zero or negative express price shows a free-shipping label and adds nothing. A
            // positive price is shown and added to the total.
            if (StringUtils.toDouble(cartOrderInfoBean.getExpress_price()) <= 0) {
                tvFare.setText("包邮");
            } else {
                tvFare.setText("¥" + cartOrderInfoBean.getExpress_price());
                totalPrice = MoneyUtils.add(totalPrice, StringUtils.toDouble(cartOrderInfoBean.getExpress_price())).doubleValue();
            }
        }
        // tvPrice shows the amount before deduction, while tvPriceAll below shows the payable
        // amount after it.
        tvPrice.setText(String.valueOf(totalPrice));
        if (ivCheck.getTag() != null && ((boolean) ivCheck.getTag())) {
            totalPrice = MoneyUtils.sub(totalPrice, MoneyUtils.mul(StringUtils.toDouble(AccountManger.getInstance().getUserInfo().getFreeze_money()), StringUtils.toDouble(myMoneyBean == null ? "0" : myMoneyBean.getFreeze_money_deduction_ratio())).doubleValue()).doubleValue();
        }
        // When the deduction exceeds the total, the payable amount is clamped to 0 rather than
        // going negative.
        if (totalPrice < 0) {
            totalPrice = 0;
        }
        tvPriceAll.setText(String.valueOf(totalPrice));
    }

    /**
     * 显示选择的地址
     */
    private void showAddress() {
        // Toggles between the add-address prompt and the filled address block. The address is a
        // province, city, district and street concatenation with no separators.
        if (addressListBean != null) {
            dtvAddLocation.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);

            ivLocationTag.setText(addressListBean.label_name);
            // The name is bolded through HTML, followed by a space and the mobile number.
            tvName.setText(Html.fromHtml("<b>" + addressListBean.getName() + "</b> " + addressListBean.getMobile()));
            tvLocation.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getDistrict() + addressListBean.getAddress());
        } else {
            dtvAddLocation.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void goPaySuccess(PayOrderBean payOrderBean) {
        // A status of 1 means the order is already fully paid, so the pay-result screen opens.
        // Otherwise the pay-type screen opens with the order number, payable amount and timeout.
        // Either way this screen finishes.
        if (payOrderBean.getPay_status() == 1) {
            // 已支付完成
            Bundle bundle = new Bundle();
            bundle.putString("payType", "冻结金额支付");
            bundle.putString("orderId", payOrderBean.getOrder_sn());
            openActivity(PayResultActivity.class, bundle);
        } else {
            // 去支付
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", payOrderBean.getOrder_sn());
            bundle.putString("price", payOrderBean.getPayable_money());
            bundle.putInt("timeout", payOrderBean.getTimeout());
            openActivity(PayTypeActivity.class, bundle);
        }
        finish();
    }

    @Override
    public void goPayError(int i, String s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address picker, carrying data, is handled.
        if (resultCode != RESULT_OK || requestCode != 10086 || data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        if (bundle.getSerializable("Bean") != null) {
            addressListBean = (AddressListBean) bundle.getSerializable("Bean");
            // Updating address_id and refetching recalculates freight for the new address.
            // showAddress displays the choice at once, before the response arrives.
            address_id = String.valueOf(addressListBean.getAddress_id());
            getCartOrderInfo();
            showAddress();
        }
    }
}
