/*
 * Shows one product's detail screen for the id passed in the extras, and drives cart, purchase,
 * favourite, share and contact actions from it. Setup starts a detail request and a separate
 * configuration request, and asks the address presenter for addresses when the user is logged in.
 * The detail response fills commodityDetBean, which showDet renders and which the share, spec,
 * freight, collect and buy handlers all read. The spec choice kept in selectSkuBean and number
 * outlives each popup and feeds buy(). A single CountDownTimer for a promotion's end is replaced
 * on each render and cancelled in onDestroy.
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

/***
 * 商品详情页
 */
public class CommodityDetActivity extends BaseActivity implements AddressPresenter.IAddressView {
    /**
     * Made visible only after a full (not sales-only) detail load succeeds.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_service)
    DrawableTextView tvService;
    @BindView(R.id.tv_car)
    DrawableTextView tvCar;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_arror)
    ImageView ivArror;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_commodity_line)
    View tvCommodityLine;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_line)
    View tvCommentLine;
    @BindView(R.id.tv_det)
    TextView tvDet;
    @BindView(R.id.tv_det_line)
    View tvDetLine;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.cl_det)
    ConstraintLayout clDet;
    @BindView(R.id.cl_commodity)
    ConstraintLayout clCommodity;
    /**
     * Scroll container whose offset decides which of the three tab underlines is shown and which
     * the tab clicks scroll to.
     */
    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Shows the shop price, from the product or from the chosen spec.
     */
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_original_price_sy)
    TextView tvOriginalPriceSy;
    /**
     * Shows the market price with a strike-through when it differs from the shop price, and the
     * chosen spec's market price after a spec is confirmed.
     */
    @BindView(R.id.tv_tejia)
    TextView tvTejia;
    @BindView(R.id.tv_te_jia_sy)
    TextView tvTeJiaSy;
    @BindView(R.id.tv_tejia_title)
    TextView tvTejiaTitle;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_delivery)
    ConstraintLayout llDelivery;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_det_title)
    TextView tvDetTitle;
    @BindView(R.id.wv_det)
    WebView wvDet;
    @BindView(R.id.rl_guiGe)
    RelativeLayout rlGuiGe;
    @BindView(R.id.tv_guiGe)
    TextView tvGuiGe;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cl_address_title)
    TextView clAddressTitle;
    @BindView(R.id.cl_freight_title)
    TextView clFreightTitle;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.iv_freight_arror)
    ImageView ivFreightArror;
    @BindView(R.id.ll_freight)
    ConstraintLayout llFreight;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    //服务热线
    private String tel;
    /** 展示详情重要参数 */
    private CommodityDetBean commodityDetBean;
    /** 商品id */
    private String commodityId;
    /**
     * Created in initViewsAndEvents with this activity as its view, so address results arrive in
     * getAddressListSuccess.
     */
    private AddressPresenter presenter;
    /** 评论列表 */
    private CommentListAdapter commentListAdapter;
    /**
     * Delivery address: the default (or first) one from the address list, or the one picked in
     * ShipToPopup; its id is passed on by buy() when set.
     */
    private AddressListBean addressListBean;
    //选择的规格
    private CommodityDetBean.SkuBean selectSkuBean;
    //选择的规格数量
    private int number = 0;
    /**
     * Holds the last spec popup shown, so each confirm listener can dismiss its own popup after a
     * valid choice.
     */
    private BasePopupView specificationPopup;
    @BindView(R.id.ll_earn)
    LinearLayout ll_earn;
    @BindView(R.id.tv_earn)
    TextView tvEarn;

    /**
     * Reads the product id from the "id" extra; extras must be non-null here, and a missing key
     * leaves commodityId null, which is then sent as goods_id.
     */
    @Override
    protected void getBundleData(Bundle extras) {
        commodityId = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commodity_det;
    }

    @Override
    protected void initViewsAndEvents() {
        // Adds a top margin to the custom bar, since the default title bar is turned off in
        // isLoadDefaultTitleBar.
        addTopMargin(rlBar);
        presenter = new AddressPresenter(this, this);
        commentListAdapter = new CommentListAdapter();
        rvComment.setAdapter(commentListAdapter);
        // The product body is HTML with JavaScript enabled; zoom and its controls are turned off
        // so the page stays at layout width inside the scroll view.
        WebSettings webSettings = wvDet.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Starts the full detail load (not the sales-only refresh) and, separately, the request
        // that may reveal the comment section.
        getDet(false);
        getbase();
        // Picks the tab underline from the scroll offset, testing the lowest section first so that
        // the deepest section passed wins; each section counts as reached 10dp before its top. For
        // example, at density 3 with the detail title at 2000px, a scrollY of 1980 exceeds 1970
        // and underlines the detail tab.
        nsvView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > (tvDetTitle.getTop() - ConvertUtils.dp2px(10))) {
                tvCommodityLine.setVisibility(View.INVISIBLE);
                tvCommentLine.setVisibility(View.INVISIBLE);
                tvDetLine.setVisibility(View.VISIBLE);
            } else if (scrollY > (rlComment.getTop() - ConvertUtils.dp2px(10))) {
                tvCommodityLine.setVisibility(View.INVISIBLE);
                tvCommentLine.setVisibility(View.VISIBLE);
                tvDetLine.setVisibility(View.INVISIBLE);
            } else {
                tvCommodityLine.setVisibility(View.VISIBLE);
                tvCommentLine.setVisibility(View.INVISIBLE);
                tvDetLine.setVisibility(View.INVISIBLE);
            }
        });
        // Addresses are fetched only for a logged-in user; otherwise addressListBean stays null
        // until one is picked in the popup.
        if (AccountManger.getInstance().isLogin()) {
            presenter.getAddressList();
        }

    }

    @OnClick({R.id.cl_comment, R.id.rl_comment, R.id.ll_delivery, R.id.iv_back, R.id.iv_share, R.id.tv_service, R.id.tv_car, R.id.tv_join, R.id.tv_buy, R.id.rl_guiGe, R.id.rl_address, R.id.cl_det, R.id.ll_freight, R.id.tv_collect, R.id.cl_commodity})
    public void onClick(View view) {
        // Returns early when ClickUtil.canClick rejects the view, so the handlers below run only
        // for clicks it accepts.
        if (!ClickUtil.canClick(view)) {
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        } else if (i == R.id.iv_share) {
            // Sharing needs the loaded product, so it is refused with a please-wait toast until
            // the detail request has succeeded.
            if (commodityDetBean == null) {
                toast("数据加载中，请稍后");
                return;
            }
            // Each popup below is skipped while the activity is finishing, so no popup is attached
            // to a closing screen.
            if (isFinishing()) {
                return;
            }
            new XPopup.Builder(this)
                    .asCustom(new ShareDialog(this).setCommodityDetBean(commodityDetBean))
                    .show();
        } else if (i == R.id.tv_service) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            openActivity(ContactPlatformActivity.class);
        } else if (i == R.id.tv_car) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            // Posts the page-change event with index 3 first, then routes to the main screen.
            EventBus.getDefault().post(new HomeChangPagerEvent(3));
            routeFinshOtherActivity("/home/MainActivity");
        } else if (i == R.id.tv_join) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            // Nothing happens while the product is still loading.
            if (commodityDetBean != null) {
                if (isFinishing()) {
                    return;
                }
                specificationPopup = new XPopup.Builder(this)
                        .asCustom(new SpecificationPopup(this, commodityDetBean, false, new SpecificationPopup.SpecificationListener() {
                            @Override
                            public void onConfirm(CommodityDetBean.SkuBean skuBean, int num) {
                                // Java binds && tighter than ||, so this rejects when the product
                                // has specs and none was picked, or when the count is 0. For a
                                // product without specs and num 2 it is false, and addCart runs
                                // with whatever skuBean the popup gave, possibly null.
                                if ((commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty()) && skuBean == null || num == 0) {
                                    toast("请选择规格");
                                } else {
                                    // Adding to the cart does not change selectSkuBean or number,
                                    // so a later buy still uses the spec chosen through the spec
                                    // row or the buy popup.
                                    addCart(skuBean, num);
                                    specificationPopup.dismiss();
                                }
                            }
                        }))
                        .show();
            }
        } else if (i == R.id.tv_buy) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (commodityDetBean != null) {
                // Buys directly only when a count is stored and, for products with specs, a SKU is
                // stored too; otherwise it asks for a spec first and buys straight from the
                // popup's confirm.
                if ((commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty()) && selectSkuBean == null || number == 0) {
                    if (isFinishing()) {
                        return;
                    }
                    specificationPopup = new XPopup.Builder(this)
                            .asCustom(new SpecificationPopup(this, commodityDetBean, false, new SpecificationPopup.SpecificationListener() {
                                @Override
                                public void onConfirm(CommodityDetBean.SkuBean skuBean, int num) {
                                    // The popup's choice is stored before validation, so even a
                                    // rejected choice replaces the earlier selection.
                                    selectSkuBean = skuBean;
                                    number = num;
                                    if ((commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty()) && selectSkuBean == null || num == 0) {
                                        toast("请选择规格");
                                    } else {
                                        buy();
                                        specificationPopup.dismiss();
                                    }
                                }
                            }))
                            .show();
                } else {
                    buy();
                }
            }
        } else if (i == R.id.ll_delivery) {
            if (isFinishing()) {
                return;
            }
            // Works before the product loads too, passing null as the freight explanation.
            new XPopup.Builder(this)
                    .asCustom(new FreightDescriptionDialog(this, commodityDetBean != null ? commodityDetBean.getFreight_explain() : null))
                    .show();
        } else if (i == R.id.rl_comment) {
            Bundle bundle = new Bundle();
            // The comment list screen is keyed by the same product id used for the detail request.
            bundle.putString("goods_id", commodityId);
            openActivity(EvaluationActivity.class, bundle);
        } else if (i == R.id.cl_comment) {
            nsvView.smoothScrollTo(0, rlComment.getTop());
        } else if (i == R.id.rl_guiGe) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (commodityDetBean != null) {
                if (isFinishing()) {
                    return;
                }
                specificationPopup = new XPopup.Builder(this)
                        .asCustom(new SpecificationPopup(this, commodityDetBean, false, new SpecificationPopup.SpecificationListener() {
                            @Override
                            public void onConfirm(CommodityDetBean.SkuBean skuBean, int num) {
                                if ((commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty()) && skuBean == null || num == 0) {
                                    toast("请选择规格");
                                } else {
                                    // Besides storing the choice, shows the chosen spec's name and
                                    // its shop and market prices in place of the product-level
                                    // prices.
                                    tvGuiGe.setText(skuBean.getKey_name());
                                    tvOriginalPrice.setText(StringUtils.changTVsize(skuBean.getShop_price(), 0.6f));
                                    tvTejia.setText(skuBean.getMarket_price());
                                    selectSkuBean = skuBean;
                                    number = num;
                                    specificationPopup.dismiss();
                                }
                            }
                        }))
                        .show();
            }
        } else if (i == R.id.rl_address) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (isFinishing()) {
                return;
            }
            // The popup receives the current address, which may be null, and its callback replaces
            // it and refreshes the address line with the location icon.
            new XPopup.Builder(this)
                    .asCustom(new ShipToPopup(this, addressListBean, addressListBean -> {
                        this.addressListBean = addressListBean;
                        tvAddress.setText(this.addressListBean.getProvince() + this.addressListBean.getCity() + this.addressListBean.getAddress());
                        tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address, 0, 0, 0);

                    }))
                    .show();
        } else if (i == R.id.cl_det) {
            nsvView.smoothScrollTo(0, tvDetTitle.getTop());
        } else if (i == R.id.ll_freight) {
            if (isFinishing()) {
                return;
            }
            new XPopup.Builder(this)
                    .asCustom(new FreightDescriptionDialog(this, commodityDetBean != null ? commodityDetBean.getFreight_explain() : null))
                    .show();
        } else if (i == R.id.tv_collect) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            // Collecting needs the loaded bean, because the reply is written into it.
            if (commodityDetBean == null) {
                return;
            }
            setCollection();
        } else if (i == R.id.cl_commodity) {
            nsvView.smoothScrollTo(0, 0);
        }
    }

    /**
     * When a BuySuccEvent is delivered, reloads the product in sales-only mode so the sales count
     * and countdown refresh without rebuilding the page.
     */
    @Subscribe
    public void buySuccEvent(BuySuccEvent event) {
        getDet(true);
    }

    /**
     * Passes the loaded product, the stored SKU (null for products without specs) and the count to
     * the checkout screen; address_id is added only when an address is known.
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
     * Sends the product id with type 1; the favourite flag is then taken from the response's
     * is_collection rather than flipped locally, so the icon matches what the server reports.
     */
    private void setCollection() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5d89f462c9c21"))
                .addParam("collect_id", commodityId)
                .addParam("type", 1)
                .build()
                .postAsync(true, new ICallback<BaseBean<CollectionResultBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CollectionResultBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.isSucc() && data.getData() != null) {
                            if (commodityDetBean != null) {
                                commodityDetBean.setIs_collect(data.getData().getIs_collection());
                                upCollect();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * On success the comment header, entry row and list are made visible only when onshelf parses
     * to 0; any other value or a failed request leaves them as they are.
     */
    private void getbase() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/60e561cd51d26"))
                .addParam("goods_id", commodityId)
                .setLoading(true)
                .build()
                .getAsync(true, new ICallback<BaseBean<SysConfigureBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SysConfigureBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.isSucc() && data.getData() != null) {
                            if (StringUtils.toInt(data.getData().getOnshelf()) == 0) {
                                clComment.setVisibility(View.VISIBLE);
                                rlComment.setVisibility(View.VISIBLE);
                                rvComment.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * With onlyNum true only sales_sum is copied into the existing bean and the timer and sales
     * views are redrawn; with false the whole bean is replaced and the page is rendered. A
     * sales-only reply that arrives before any full load is dropped.
     */
    private void getDet(boolean onlyNum) {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5da6e7013ccbf"))
                .addParam("goods_id", commodityId)
                .setLoading(true)
                .build()
                .getAsync(true, new ICallback<BaseBean<CommodityDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CommodityDetBean> data) {
                        // Responses come back asynchronously, so they are ignored once the user
                        // has left the screen.
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.isSucc() && data.getData() != null) {
                            if (onlyNum) {
                                if (commodityDetBean != null) {
                                    commodityDetBean.setSales_sum(data.getData().getSales_sum());
                                    setTimeViews();
                                }
                            } else {
                                commodityDetBean = data.getData();
                                showDet();
                                if (llContent != null) {
                                    llContent.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Renders every product field from commodityDetBean and is the only caller of showBanner; it
     * returns early when no product has been loaded yet.
     */
    private void showDet() {
        if (commodityDetBean == null) {
            return;
        }
        tvFreight.setText(commodityDetBean.getFreight_name());
        tvName.setText(commodityDetBean.getName());
        tvOriginalPrice.setText(StringUtils.changTVsize(commodityDetBean.getShop_price(), 0.6f));
        // Prices are compared as parsed doubles, so "99.00" and "99" count as equal and hide the
        // struck-through market price.
        boolean isMarken = StringUtils.toDouble(commodityDetBean.getShop_price()) == StringUtils.toDouble(commodityDetBean.getMarket_price());
        if (isMarken) {
            tvTejia.setVisibility(View.INVISIBLE);
            tvTeJiaSy.setVisibility(View.INVISIBLE);
            tvTejiaTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTejia.setVisibility(View.VISIBLE);
            tvTeJiaSy.setVisibility(View.VISIBLE);
            tvTejiaTitle.setVisibility(View.VISIBLE);
            tvTejia.setText(commodityDetBean.getMarket_price());
            // OR-ing the flag keeps the view's existing paint flags while adding the
            // strike-through.
            tvTejia.setPaintFlags(tvTejia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvTeJiaSy.setPaintFlags(tvTeJiaSy.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        setTimeViews();
        tvCommentNum.setText("商品评价(" + StringUtils.getWanStr(commodityDetBean.getComment_total()) + ")");
        // A praise rate of 0 or less shows nothing rather than "0%".
        tvPraise.setText(commodityDetBean.getPraise_rate() <= 0 ? "" : "好评率" + commodityDetBean.getPraise_rate() + "%");
        // No base URL is given, so the HTML from HtmlUtils.webViewBreak is loaded with relative
        // links left unresolved.
        wvDet.loadDataWithBaseURL(null, HtmlUtils.webViewBreak(commodityDetBean.getBody()), "text/html", "utf-8", null);
        //是否有规格
        if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty()) {
            rlGuiGe.setVisibility(View.VISIBLE);
        } else {
            rlGuiGe.setVisibility(View.GONE);
        }
        //是否收藏
        upCollect();

        showBanner();

        // Comments come with the detail response itself; the adapter is handed the whole list at
        // once.
        commentListAdapter.addNewData(commodityDetBean.getComment());
        // The discount row appears only when discounts parses above 0 and the product is flagged
        // as a promotion (is_promotion 1); the score row below follows the same rule.
        if (StringUtils.toDouble(commodityDetBean.getDiscounts()) > 0 && commodityDetBean.getIs_promotion() == 1) {
            tvReturn.setText(commodityDetBean.getDiscounts());
            llReturn.setVisibility(View.VISIBLE);
        } else {
            llReturn.setVisibility(View.GONE);
        }
        if (StringUtils.toDouble(commodityDetBean.getScore()) > 0 && commodityDetBean.getIs_promotion() == 1) {
            tvEarn.setText(commodityDetBean.getScore());
            ll_earn.setVisibility(View.VISIBLE);
        } else {
            ll_earn.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    /**
     * Shows either a countdown to the promotion's end or the sales count, never both. It needs
     * commodityDetBean to be non-null, which both callers ensure. Any running timer is cancelled
     * first, so repeated renders never leave two timers writing to the same views.
     */
    private void setTimeViews() {
        if (commodityDetBean.getActivity_info() == null) {
            linTime.setVisibility(View.GONE);
            tvSales.setVisibility(View.VISIBLE);
            setTvSales();
        } else {
            tvSales.setVisibility(View.GONE);
            linTime.setVisibility(View.VISIBLE);
            // The end time is turned into milliseconds by CoTimeUtils and used directly as the
            // timer's remaining time; a value of 0 or less falls back to showing sales.
            long millisLeft = CoTimeUtils.timeStrToMillis(commodityDetBean.getActivity_info().getEnd_at());
            cancelTime();
            if (millisLeft > 0) {
                /* 毫秒 */
                int second = 1000;
                int minute = 60 * second;
                int hour = 60 * minute;
                int day = 24 * hour;
                // Ticks once a second; the unit sizes are ints, and a day is 86,400,000 ms, which
                // still fits.
                countDownTimer = new CountDownTimer(millisLeft, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished毫秒 转成天时分秒
                        int days = (int) (millisUntilFinished / day);
                        // Splits the remaining time by successive remainders: 90,061,000 ms gives
                        // 1 day, 1 hour, 1 minute and 1 second, shown as "1天", "01", "01", "01".
                        int hours = (int) ((millisUntilFinished % day) / hour);
                        int minutes = (int) (((millisUntilFinished % day) % hour) / minute);
                        int seconds = (int) (((millisUntilFinished % day) % hour) % minute / second);

                        StringBuffer sb = new StringBuffer("");
                        // The day box is shown only while at least one whole day remains; hours,
                        // minutes and seconds are always padded to two digits.
                        if (days > 0) {
                            sb.append(days + "天");
                            tvDay.setText(days + "天");
                            tvDay.setVisibility(View.VISIBLE);
                        } else {
                            tvDay.setVisibility(View.GONE);
                        }
                        if (hours < 10) {
                            tvHour.setText("0" + hours);
                        } else {
                            tvHour.setText("" + hours);
                        }
                        if (minutes < 10) {
                            tvBranch.setText("0" + minutes);
                        } else {
                            tvBranch.setText("" + minutes);
                        }
                        if (seconds < 10) {
                            tvSecond.setText("0" + seconds);
                        } else {
                            tvSecond.setText("" + seconds);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At the end the day box shows the "activity ended" text and the other
                        // boxes are zeroed; the timer view stays visible instead of switching back
                        // to sales.
                        tvDay.setText("活动已结束");
                        tvDay.setVisibility(View.VISIBLE);
                        tvHour.setText("00");
                        tvBranch.setText("00");
                        tvSecond.setText("00");
                    }
                }.start();
            } else {
                linTime.setVisibility(View.GONE);
                tvSales.setVisibility(View.VISIBLE);
                setTvSales();
            }
        }
    }

    /**
     * Needs commodityDetBean to be non-null; the count is formatted by StringUtils.getWanStr.
     */
    private void setTvSales() {
        if (tvSales != null) {
            tvSales.setText("销量" + StringUtils.getWanStr(commodityDetBean.getSales_sum()) + "件");
        }
    }

    private void upCollect() {
        if (commodityDetBean == null) {
            return;
        }
        // Only is_collect 1 counts as collected; any other value shows the uncollected text and
        // icon.
        tvCollect.setText(commodityDetBean.getIs_collect() == 1 ? "已收藏" : "收藏");
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, commodityDetBean.getIs_collect() == 1 ? R.mipmap.ic_commodity_collect : R.mipmap.ic_commodity_uncollect, 0, 0);
    }

    private void showBanner() {
        // A missing or empty image list hides the banner completely instead of showing an empty
        // carousel.
        if (commodityDetBean.getImages() == null || commodityDetBean.getImages().isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<String>(commodityDetBean.getImages()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Any exception thrown while starting a Glide load is caught, so a bad image does
                // not stop the banner from binding.
                try {
                    Glide.with(holder.itemView)
                            .load(data)
                            .into(holder.imageView);
                } catch (Exception e) {

                }
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        // Tapping a slide opens the image viewer over the full image list at the tapped position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ImageShowUtils.showImage(commodityDetBean.getImages(), position);
            }
        });
    }

    @Override
    public void successRefresh() {

    }

    /**
     * 加入购物车
     */
    private void addCart(CommodityDetBean.SkuBean skuBean, int num) {
        // sku_id is sent as null when no SKU was chosen; on success the server's message is shown
        // as a toast.
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5dd4e8de8c6c9"))
                .addParam("goods_id", commodityId)
                .addParam("sku_id", skuBean != null ? skuBean.getSku_id() : null)
                .addParam("num", num)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.isSucc()) {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response) {
        if (isFinishing()) {
            return;
        }
        List<AddressListBean> result = response != null ? response.getData() : null;
        if (result == null || result.isEmpty()) {
            return;
        }
        for (AddressListBean addressListBean : result) {
            if ("1".equals(addressListBean.getIs_default())) {
                this.addressListBean = addressListBean;
                break;
            }
        }
        if (addressListBean == null) {
            addressListBean = response.getData().get(0);
        }
        if (tvAddress != null) {
            tvAddress.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getAddress());
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address, 0, 0, 0);
        }
    }

    @Override
    public void getAddressListFailed() {

    }

    /**
     * The service phone number is fetched once and cached in tel; later calls go straight to the
     * dial dialog. It is read from the service_phone key after the response data is serialized to
     * JSON again, and an empty result shows a failure toast.
     */
    public void getContactContent() {
        if (TextUtils.isEmpty(tel)) {
            ProRequest.get(this)
                    .setUrl(MallRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                    .addParam("code", "operation")
                    .build()
                    .postAsync(new ICallback<BaseBean<Object>>() {
                        @Override
                        public void onSuccess(BaseBean<Object> data) {
                            if (data != null && data.isSucc() && data.getData() != null) {
                                tel = JSONUtils.getNoteJson(JSON.toJSONString(data.getData()), "service_phone");
                                if (TextUtils.isEmpty(tel)) {
                                    toast("获取客服电话失败");
                                    return;
                                }
                                callService();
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

    /**
     * Confirming the two-button dialog opens the dialer prefilled with tel without placing the
     * call; if no activity can take the intent, a "cannot make calls" toast is shown.
     */
    private void callService() {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        showTwoDialog("拨打电话", tel, "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                try {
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

    /**
     * Turns off the default title bar, since the layout has its own bar with back, share and tab
     * controls.
     */
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }
    /**
     * Stops the countdown so its ticks no longer update this activity's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTime();
    }

    /**
     * Clears the reference after cancelling, so a timer is never cancelled twice and null always
     * means no timer is running.
     */
    private void cancelTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The only promotion countdown; it is replaced in setTimeViews and cancelled through
     * cancelTime.
     */
    private CountDownTimer countDownTimer;
}
