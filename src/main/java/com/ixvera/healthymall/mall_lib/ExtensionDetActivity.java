/*
 * Shows a promoted product's detail page and starts its purchase, spec choice, delivery address,
 * favorite and share actions. getBundleData stores the product id. initViewsAndEvents then starts
 * the detail request, the comment-visibility request and, for logged-in users, the address list. A
 * successful detail response fills commodityDetBean, and showDet fans out to setTimeViews,
 * upCollect and showBanner. The chosen SKU, quantity and address collect in fields until buy()
 * bundles them for the checkout screen. A BuySuccEvent re-requests the details only to refresh the
 * sales count, and the single countdown timer is cancelled before it is replaced and when the
 * activity is destroyed.
 */
package com.ixvera.healthymall.mall_lib;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.HtmlUtils;
import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.DrawableTextView;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.address.presenter.AddressPresenter;
import com.ixvera.healthymall.mall_lib.adapter.BannerImageAdapter;
import com.ixvera.healthymall.mall_lib.adapter.CommentListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CollectionResultBean;
import com.ixvera.healthymall.mall_lib.bean.SysConfigureBean;
import com.ixvera.healthymall.mall_lib.dialog.FreightDescriptionDialog;
import com.ixvera.healthymall.mall_lib.dialog.ShipToPopup;
import com.ixvera.healthymall.mall_lib.dialog.SpecificationPopup;
import com.ixvera.healthymall.mall_lib.timeUtils.CoTimeUtils;
import com.ixvera.healthymall.user.ContactPlatformActivity;
import com.ixvera.healthymall.wallet.events.BuySuccEvent;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.ixvera.ui.base.dialog.ShareDialog;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExtensionDetActivity extends BaseActivity implements AddressPresenter.IAddressView {
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_branch)
    TextView tvBranch;
    @BindView(R2.id.tv_hour)
    TextView tvHour;

    @BindView(R2.id.tv_day)
    TextView tvDay;
    @BindView(R2.id.tv_second)
    TextView tvSecond;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_tejia)
    TextView tvTejia;
    @BindView(R2.id.tv_teJia_sy)
    TextView tvTeJiaSy;
    @BindView(R2.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R2.id.tv_original_price_sy)
    TextView tvOriginalPriceSy;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.tv_guiGe)
    TextView tvGuiGe;
    @BindView(R2.id.wv_det)
    WebView wvDet;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.tv_det)
    TextView tvDet;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R2.id.cl_address_title)
    TextView clAddressTitle;
    @BindView(R2.id.iv_arror)
    ImageView ivArror;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.cl_freight_title)
    TextView clFreightTitle;
    @BindView(R2.id.iv_freight_arror)
    ImageView ivFreightArror;
    @BindView(R2.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R2.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R2.id.cl_commodity)
    ConstraintLayout clCommodity;
    @BindView(R2.id.tv_praise)
    TextView tvPraise;
    @BindView(R2.id.ll_return)
    LinearLayout llReturn;
    @BindView(R2.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R2.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R2.id.cl_det)
    ConstraintLayout clDet;
    @BindView(R2.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R2.id.tv_earn)
    TextView tvEarn;
    @BindView(R2.id.tv_return)
    TextView tvReturn;
    @BindView(R2.id.v_line)
    View vLine;
    @BindView(R2.id.v_line1)
    View vLine1;
    @BindView(R2.id.rl_guiGe)
    RelativeLayout rlGuiGe;
    @BindView(R2.id.tv_tejia_title)
    TextView tvTejiaTitle;
    @BindView(R2.id.tv_commodity_line)
    View tvCommodityLine;
    @BindView(R2.id.tv_comment_line)
    View tvCommentLine;
    @BindView(R2.id.tv_det_line)
    View tvDetLine;
    @BindView(R2.id.tv_det_title)
    TextView tvDetTitle;
    @BindView(R2.id.tv_car)
    DrawableTextView tvCar;
    @BindView(R2.id.tv_join)
    TextView tvJoin;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.lin_time)
    LinearLayout linTime;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.tv_service)
    DrawableTextView tvService;
    @BindView(R2.id.ll_freight)
    ConstraintLayout llFreight;
    @BindView(R2.id.ll_delivery)
    ConstraintLayout llDelivery;
    @BindView(R2.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;

    /**
     * Read from the "id" extra. It is sent as goods_id or collect_id in every request here and
     * handed to the comment screen, so a missing extra makes all of them carry null.
     */
    private String commodityId;

    /**
     * Stays null until the first getDet(false) succeeds, which is why several click handlers
     * return early or pass null while it is unset.
     */
    private CommodityDetBean commodityDetBean;
    /**
     * Holds at most one running timer, because cancelTime runs before each new one is created.
     */
    private CountDownTimer countDownTimer;
    //活动倒计时的时间单位(毫秒)
    int second = 1 * 1000;
    int branch = second * 60;
    int hour = 60 * branch;
    /**
     * One day is 24 × 60 × 60 × 1000 = 86,400,000 ms, which still fits in an int, so none of these
     * unit fields overflow.
     */
    int day = 24 * hour;
    /**
     * Filled either from the user's address list (preferring the default) or from the ship-to
     * popup. Only its address_id is forwarded when buying.
     */
    private AddressListBean addressListBean;
    private AddressPresenter presenter;

    private CommentListAdapter commentListAdapter;

    /**
     * Null until the user confirms a SKU in a spec popup. buy() forwards it as is, so it may be
     * null for products without specs.
     */
    private CommodityDetBean.SkuBean selectSkuBean;
    /**
     * A value of 0 means no quantity has been confirmed yet, and that forces the spec popup to
     * open on Buy.
     */
    private int number = 0;
    /**
     * Kept in a field so the popup's own confirm listener can dismiss it after a valid choice.
     */
    private BasePopupView specificationPopup;

    @Override
    protected void getBundleData(Bundle extras) {
        commodityId = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ex_det;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    /**
     * Sets up the adapter and WebView before getDet(false), so showDet can fill both when the
     * response arrives.
     */
    @Override
    protected void initViewsAndEvents() {
        addTopMargin(rlBar);
        presenter = new AddressPresenter(this, this);
        commentListAdapter = new CommentListAdapter();
        rvComment.setAdapter(commentListAdapter);
        WebSettings webSettings = wvDet.getSettings();
        // The WebView only renders the product body HTML from showDet. Zoom and its controls are
        // turned off so the page scrolls with the NestedScrollView instead of zooming.
        webSettings.setJavaScriptEnabled(true);//设置WebView是否支持使用JavaScript
        //不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //隐藏原声缩放控件
        webSettings.setDisplayZoomControls(false);
        // getDet(false) does the full page load. getbase only decides whether the comment sections
        // are shown.
        getDet(false);
        getbase();
        // Underlines the tab for the section the page has scrolled into. The lower detail title is
        // checked first, because any position past it is also past the comments. For example, with
        // comments at 800 px, details at 2000 px and 10dp = 30 px, scrollY 1000 selects Comments
        // and 1980 selects Details.
        nsvView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > tvDetTitle.getTop() - ConvertUtils.dp2px(10)) {
                tvCommodityLine.setVisibility(View.INVISIBLE);
                tvCommentLine.setVisibility(View.INVISIBLE);
                tvDetLine.setVisibility(View.VISIBLE);
            } else if (scrollY > rlComment.getTop() - ConvertUtils.dp2px(10)) {
                tvCommodityLine.setVisibility(View.INVISIBLE);
                tvCommentLine.setVisibility(View.VISIBLE);
                tvDetLine.setVisibility(View.INVISIBLE);
            } else {
                tvCommodityLine.setVisibility(View.VISIBLE);
                tvCommentLine.setVisibility(View.INVISIBLE);
                tvDetLine.setVisibility(View.INVISIBLE);
            }
        });
        // The address list is requested only when logged in. Its result comes back through
        // getAddressListSuccess or getAddressListFailed.
        if (AccountManger.getInstance().isLogin()) presenter.getAddressList();
    }

    @OnClick({R2.id.cl_comment, R2.id.rl_comment, R2.id.ll_delivery, R2.id.iv_back, R2.id.iv_share,
            R2.id.tv_service, R2.id.tv_car, R2.id.tv_join, R2.id.tv_buy, R2.id.rl_guiGe, R2.id.rl_address,
            R2.id.cl_det, R2.id.ll_freight, R2.id.tv_collect, R2.id.cl_commodity})
    public void onClick(View view) {
        // Any tap that ClickUtil.canClick rejects is dropped before the id is dispatched.
        if (!ClickUtil.canClick(view)) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share) {
            // The share dialog is built from the loaded product, so it cannot open before getDet
            // succeeds.
            if (commodityDetBean == null) {
                toast("数据加载中，请稍后");
                return;
            }
            // Showing a popup on a finishing activity is avoided here and before every other popup
            // below.
            if (isFinishing()) return;
            new XPopup.Builder(this)
                    .asCustom(new ShareDialog(this).setCommodityDetBean(commodityDetBean))
                    .show();
        } else if (id == R.id.tv_service) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            openActivity(ContactPlatformActivity.class);
        } else if (id == R.id.tv_car) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            // The page-change event is posted before routing, so the main screen can react to it
            // after routeFinshOtherActivity brings it forward.
            EventBus.getDefault().post(new HomeChangPagerEvent(3));
            routeFinshOtherActivity("/home/MainActivity");
        } else if (id == R.id.tv_join) {
            // For promoted products, "join cart" only shows a message and sends no request.
            ToastUtils.show(this, "推广商品暂不支持加入购物车");

        } else if (id == R.id.tv_buy) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (commodityDetBean == null) {
                return;
            }
            // Because && binds tighter than ||, this reads as (specs exist and no SKU chosen) or
            // number == 0. The popup therefore opens whenever no quantity has been confirmed, even
            // for products without specs. After a confirm with number 2 and no specs, the next tap
            // goes straight to buy().
            if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty() && selectSkuBean == null || number == 0) {
                if (isFinishing()) return;
                specificationPopup = new XPopup.Builder(this)
                        .asCustom(new SpecificationPopup(this, commodityDetBean, true, false
                                , new SpecificationPopup.SpecificationListener() {
                            @Override
                            public void onConfirm(CommodityDetBean.SkuBean skuBean, int number) {
                                // The choice is stored before validation, so a rejected confirm
                                // still overwrites the earlier selection.
                                selectSkuBean = skuBean;
                                ExtensionDetActivity.this.number = number;
                                // Same test as the outer one. On failure a message is shown and
                                // the popup stays open. Only a valid choice buys and then
                                // dismisses the popup.
                                if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty() && selectSkuBean == null || number == 0) {
                                    toast("请选择规格");
                                } else {
                                    buy();
                                    specificationPopup.dismiss();
                                }
                            }
                        })).show();
            } else {
                buy();
            }

        } else if (id == R.id.ll_delivery) {
            if (isFinishing()) return;
            // When details are not loaded yet, the dialog receives null instead of the freight
            // text.
            new XPopup.Builder(this).asCustom(new FreightDescriptionDialog(this, commodityDetBean != null ? commodityDetBean.getFreight_explain() : null)).show();
        } else if (id == R.id.rl_comment) {
            Bundle bundle = new Bundle();
            // The comment list screen looks the product up by the same id under the key goods_id.
            bundle.putString("goods_id", commodityId);
            openActivity(EvaluationActivity.class, bundle);
        } else if (id == R.id.cl_comment) {
            // Scrolls the outer view to the comment block's top. The scroll listener then moves
            // the tab underline.
            nsvView.smoothScrollTo(0, rlComment.getTop());

        } else if (id == R.id.rl_guiGe) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (commodityDetBean != null) {
                if (isFinishing()) return;
                // This popup changes only the selection and the displayed prices. It does not
                // start a purchase.
                specificationPopup = new XPopup.Builder(this)
                        .asCustom(new SpecificationPopup(this, commodityDetBean, true, false
                                , new SpecificationPopup.SpecificationListener() {
                            @Override
                            public void onConfirm(CommodityDetBean.SkuBean skuBean, int number) {
                                if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty() && skuBean == null || number == 0) {
                                    toast("请选择规格");
                                } else {
                                    // Shows the SKU's name. The shop price goes in the main price
                                    // field with its smaller-sized text, and the market price goes
                                    // in the crossed-out field.
                                    tvGuiGe.setText(skuBean.getKey_name());
                                    tvOriginalPrice.setText(StringUtils.changTVsize(skuBean.getShop_price(), 0.6f));
                                    tvTejia.setText(skuBean.getMarket_price());
                                    selectSkuBean = skuBean;
                                    ExtensionDetActivity.this.number = number;
                                    specificationPopup.dismiss();
                                }
                            }
                        })).show();
            }
        } else if (id == R.id.rl_address) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }

            if (isFinishing()) return;
            new XPopup.Builder(this)
                    .asCustom(new ShipToPopup(this, addressListBean, new ShipToPopup.AddAddressListener() {
                        @Override
                        public void onSelectAddressListener(AddressListBean addressListBean) {
                            ExtensionDetActivity.this.addressListBean = addressListBean;
                            tvAddress.setText(ExtensionDetActivity.this.addressListBean.getProvince()
                                    + ExtensionDetActivity.this.addressListBean.getCity() + ExtensionDetActivity.this.addressListBean.getAddress());
                            tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address, 0, 0, 0);

                        }
                    })).show();


        } else if (id == R.id.cl_det) {
            nsvView.smoothScrollTo(0, tvDetTitle.getTop());
        } else if (id == R.id.ll_freight) {
            if (isFinishing()) return;
            new XPopup.Builder(this).asCustom(new FreightDescriptionDialog(this, commodityDetBean != null ? commodityDetBean.getFreight_explain() : null)).show();
        } else if (id == R.id.tv_collect) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            // Favoriting needs the loaded product, because the result is written back into
            // commodityDetBean.
            if (commodityDetBean == null) return;
            setCollection();
        } else if (id == R.id.cl_commodity) {
            // Scrolling to y = 0 returns to the top of the product section.
            nsvView.smoothScrollTo(0, 0);

        }
    }

    /**
     * After a purchase, only the sales count is refreshed, so getDet runs with isNum set to true.
     */
    @Subscribe
    public void buySuccEvent(BuySuccEvent event) {
        getDet(true);
    }

    /**
     * Sends the whole product, the possibly null SKU and the quantity to checkout. address_id is
     * added only when an address is known, as a string of its numeric id.
     */
    private void buy() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("commodity", commodityDetBean);
        bundle.putSerializable("SkuBean", selectSkuBean);
        bundle.putInt("number", number);
        if (addressListBean != null) {
            bundle.putString("address_id", String.valueOf(addressListBean.getAddress_id()));
        }
        openActivity(ShoppingCartClearingActivity.class, bundle);
    }

    /**
     * Toggles the favorite on the server with type 1 for this product id. The label follows the
     * is_collection value the server returns instead of being flipped locally, and on failure it
     * stays unchanged.
     */
    private void setCollection() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5d89f462c9c21"))
                .addParam("collect_id", commodityId)
                .addParam("type", 1)
                .build()
                .postAsync(true, new ICallback<BaseBean<CollectionResultBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CollectionResultBean> result) {
                        if (isFinishing()) return;
                        if (result != null && result.isSucc() && result.data != null) {
                            if (commodityDetBean != null) {
                                commodityDetBean.setIs_collect(result.getData().getIs_collection());
                                upCollect();
                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Shows the comment header, row and list only when onshelf converts to 0. Any other value
     * leaves their visibility as the layout set it.
     */
    private void getbase() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/60e561cd51d26"))
                .addParam("goods_id", commodityId)
                .setLoading(true)
                .build()
                .getAsync(true, new ICallback<BaseBean<SysConfigureBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SysConfigureBean> result) {
                        if (isFinishing()) return;
                        if (result != null && result.isSucc() && result.data != null) {
                            if (StringUtils.toInt(result.data.getOnshelf()) == 0) {
                                clComment.setVisibility(View.VISIBLE);
                                rlComment.setVisibility(View.VISIBLE);
                                rvComment.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * With isNum false, it replaces the whole product and redraws the page. With isNum true, it
     * copies only sales_sum into the existing product and redraws the countdown or sales area.
     */
    private void getDet(boolean isNum) {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/6301d426c4ec1"))
                .addParam("goods_id", commodityId)
                .setLoading(true)
                .build()
                .postAsync(true, new ICallback<BaseBean<CommodityDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CommodityDetBean> result) {
                        // Responses that arrive after the activity starts finishing are ignored,
                        // so no views are touched on a closing screen.
                        if (isFinishing()) return;
                        if (result != null && result.isSucc() && result.data != null) {
                            if (isNum) {
                                //只为重新取销量
                                if (commodityDetBean != null) {
                                    commodityDetBean.setSales_sum(result.getData().getSales_sum());
                                    setTimeViews();
                                }
                            } else {
                                commodityDetBean = result.data;
                                showDet();
                                // The content container is revealed only after the first full load
                                // has filled it.
                                if (llContent != null) {
                                    llContent.setVisibility(View.VISIBLE);
                                }

                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }


    /**
     * Fills every product-dependent view from commodityDetBean in one pass. The timer, favorite,
     * banner and comments are delegated to helper methods.
     */
    private void showDet() {
        if (commodityDetBean == null) return;
        tvFreight.setText(commodityDetBean.getFreight_name());
        tvName.setText(commodityDetBean.getName());
        tvOriginalPrice.setText(StringUtils.changTVsize(commodityDetBean.getShop_price(), 0.6f));
        // The prices are compared after numeric conversion, so two strings that convert to the
        // same value, such as 99.0, count as equal. In that case the struck-through market price
        // and its labels are hidden.
        if (StringUtils.toDouble(commodityDetBean.getShop_price()) == StringUtils.toDouble(commodityDetBean.getMarket_price())) {
            tvTejia.setVisibility(View.INVISIBLE);
            tvTeJiaSy.setVisibility(View.INVISIBLE);
            tvTejiaTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTejia.setVisibility(View.VISIBLE);
            tvTeJiaSy.setVisibility(View.VISIBLE);
            tvTejiaTitle.setVisibility(View.VISIBLE);
            tvTejia.setText(commodityDetBean.getMarket_price());
            // The strike-through flag is ORed into the existing flags, so other paint settings on
            // these views are kept.
            tvTejia.setPaintFlags(tvTejia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvTeJiaSy.setPaintFlags(tvTeJiaSy.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // setTimeViews decides whether this product shows a countdown or a sales count.
        setTimeViews();
        tvCommentNum.setText("商品评价(" + StringUtils.getWanStr(commodityDetBean.getComment_total()) + ")");
        // A rate of 0 or below shows no text. Otherwise the praise-rate label followed by the
        // number and "%" is shown.
        tvPraise.setText(commodityDetBean.getPraise_rate() <= 0 ? "" : "好评率" + commodityDetBean.getPraise_rate() + "%");
        // The body is loaded as an HTML string with no base URL after HtmlUtils.webViewBreak has
        // processed it.
        wvDet.loadDataWithBaseURL(null, HtmlUtils.webViewBreak(commodityDetBean.getBody()), "text/html", "utf-8", null);
        // The spec row appears only for products that have specs. That row is what opens the spec
        // popup through rl_guiGe.
        if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty()) {
            rlGuiGe.setVisibility(View.VISIBLE);
        } else {
            rlGuiGe.setVisibility(View.GONE);
        }
        upCollect();
        showBanner();
        // Comments are handed to the adapter through addNewData.
        commentListAdapter.addNewData(commodityDetBean.getComment());
        llEarn.setVisibility(View.GONE);
        // The return row is made visible only when a promote amount exists. Otherwise the text is
        // set to 0.0 and the row keeps its current visibility.
        if (!TextUtils.isEmpty(commodityDetBean.getPromote_amount())) {
            tvReturn.setText("每日宣传奖:" + commodityDetBean.getPromote_amount() + "元");
            llReturn.setVisibility(View.VISIBLE);
        } else {
            tvReturn.setText("每日宣传奖:0.0元");
        }
    }

    /**
     * Expects commodityDetBean to be non-null, as both callers ensure. It shows a countdown when
     * activity info exists and its time is positive, and otherwise shows the sales count.
     */
    private void setTimeViews() {
        if (commodityDetBean.getActivity_info() == null) {
            linTime.setVisibility(View.GONE);
            tvSales.setVisibility(View.VISIBLE);
            setTvSales();
        } else {
            tvSales.setVisibility(View.GONE);
            linTime.setVisibility(View.VISIBLE);
            // The converted end time is used directly as the countdown length, so a non-positive
            // value means there is nothing to count down.
            long time = CoTimeUtils.timeStrToMillis(commodityDetBean.getActivity_info().getEnd_at());
            // Any earlier timer is cancelled first, so a sales refresh after a purchase does not
            // leave two timers writing to the same views.
            cancelTime();
            if (time > 0) {
                // Ticks once per second, counting down from the time remaining.
                countDownTimer = new CountDownTimer(time, second) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time by day, hour, minute and second. For example,
                        // 90,061,000 ms gives 1 day with 3,661,000 ms left, which is 1 hour, 1
                        // minute and 1 second, so it shows the 1-day label, 01, 01 and 01.
                        int Day = (int) (millisUntilFinished / day);
                        int Hour = (int) (millisUntilFinished % day / hour);
                        int branchs = (int) (millisUntilFinished % day % hour / branch);
                        int secondd = (int) (millisUntilFinished % day % hour % branch / second);
                        StringBuffer msg = new StringBuffer("");
                        // The day field appears only while at least one whole day remains.
                        if (Day > 0) {
                            msg.append(Day + "天");
                            tvDay.setText(Day + "天");
                            tvDay.setVisibility(View.VISIBLE);
                        } else {
                            tvDay.setVisibility(View.GONE);
                        }
                        // The hour, minute and second fields are zero-padded to two digits.
                        if (Hour < 10) {
                            tvHour.setText("0" + Hour);
                        } else {
                            tvHour.setText(Hour + "");
                        }
                        if (branchs < 10) {
                            tvBranch.setText("0" + branchs);
                        } else {
                            tvBranch.setText(branchs + "");
                        }
                        if (secondd < 10) {
                            tvSecond.setText("0" + secondd);
                        } else {
                            tvSecond.setText(secondd + "");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the timer ends, the day field shows the activity-ended text and the
                        // other fields read 00.
                        tvDay.setText("活动已结束");
                        tvDay.setVisibility(View.VISIBLE);
                        tvHour.setText("00");
                        tvBranch.setText("00");
                        tvSecond.setText("00");
                    }
                }.start();
            } else {
                // An expired or unparseable end time falls back to the sales count, the same as
                // having no activity.
                linTime.setVisibility(View.GONE);
                tvSales.setVisibility(View.VISIBLE);
                setTvSales();
            }


        }
    }

    private void setTvSales() {
        // The view reference is null-checked here, but commodityDetBean is not.
        if (tvSales != null) {
            // The sales count goes through StringUtils.getWanStr before being placed between the
            // sales prefix and the item suffix.
            tvSales.setText("销量" + StringUtils.getWanStr(commodityDetBean.getSales_sum()) + "件");
        }
    }


    /**
     * Only is_collect == 1 counts as favorited. Any other value shows the not-favorited text and
     * icon.
     */
    private void upCollect() {
        if (commodityDetBean == null) return;
        tvCollect.setText(commodityDetBean.getIs_collect() == 1 ? "已收藏" : "收藏");
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, commodityDetBean.getIs_collect() == 1 ? R.mipmap.ic_commodity_collect : R.mipmap.ic_commodity_uncollect, 0, 0);

    }

    private void showBanner() {
        // The banner is hidden when there are no images, so an empty carousel is never shown.
        if (commodityDetBean.getImages() == null || commodityDetBean.getImages().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new BannerImageAdapter<String>(commodityDetBean.getImages()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Any exception thrown while loading an image is caught and ignored, so that
                    // slide is left without a picture instead of failing the bind.
                    try {
                        Glide.with(holder.itemView)
                                .load(data)
                                .into(holder.imageView);
                    } catch (Exception e) {
                    }
                }
            }).addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
            // Tapping a slide opens the image viewer over the whole image list, starting at the
            // tapped position.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ImageShowUtils.showImage(commodityDetBean.getImages(), position);
                }
            });
        }
    }

    /**
     * Posts the product, the SKU id (null when there is no SKU) and the quantity. On success it
     * shows the server's message.
     */
    private void addCart(CommodityDetBean.SkuBean skuBean, int number) {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5dd4e8de8c6c9"))
                .addParam("goods_id", commodityId)
                .addParam("sku_id", skuBean != null ? skuBean.getSku_id() : null)
                .addParam("num", number)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (isFinishing()) return;
                        if (result != null && result.isSucc()) {
                            toast(result.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Caches the service phone number, so getContactContent requests it only while the cache is
     * empty.
     */
    private String tel;

    @Override
    public void successRefresh() {

    }

    /**
     * When the number is not cached, it requests the "operation" configuration. It serializes the
     * returned data back to JSON to read service_phone, then dials or shows the failed-phone
     * message.
     */
    public void getContactContent() {
        if (TextUtils.isEmpty(tel)) {
            ProRequest.get(this)
                    .setUrl(MallRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                    .addParam("code", "operation")
                    .build()
                    .postAsync(new ICallback<BaseBean<Object>>() {
                        @Override
                        public void onSuccess(BaseBean<Object> result) {
                            if (result != null && result.isSucc() && result.data != null) {
                                tel = JSONUtils.getNoteJson(JSON.toJSONString(result.data), "service_phone");
                                if (TextUtils.isEmpty(tel)) {
                                    toast("获取客服电话失败");
                                } else {
                                    callService();
                                }
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {

                        }
                    });
        } else {
            callService();
        }
    }

    /**
     * Asks for confirmation with the number shown. Only the right button opens the dialer.
     */
    private void callService() {
        if (TextUtils.isEmpty(tel)) return;
        showTwoDialog("拨打电话", tel, "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                try {
                    // ACTION_DIAL only fills in the dialer without placing a call. The surrounding
                    // catch covers devices with no app that can handle a tel: URI.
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


    @Override
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response) {
        // The list callback can arrive after the screen has started closing, and then it is
        // ignored.
        if (isFinishing()) return;
        if (response != null && response.data != null && !response.data.isEmpty()) {
            // The first address whose is_default is "1" wins. If none matches and no address was
            // set before, the first entry is used.
            for (AddressListBean addressListBean : response.data) {
                if ("1".equals(addressListBean.getIs_default())) {
                    this.addressListBean = addressListBean;
                    break;
                }
            }
            if (this.addressListBean == null) {
                this.addressListBean = response.getData().get(0);
            }

            // The address text is built the same way as in the ship-to popup callback: province,
            // city and street joined with no separator.
            if (tvAddress != null) {
                tvAddress.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getAddress());
                tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address, 0, 0, 0);
            }
        }
    }


    @Override
    public void getAddressListFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped here, so ticks never update the views of a destroyed activity.
        cancelTime();
    }

    /**
     * Safe to call repeatedly. It cancels the timer and clears the field, so the next setTimeViews
     * starts from nothing.
     */
    private void cancelTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
