/*
 * Shows a commodity detail page for the id passed in the launching bundle, and lets the user pick
 * a specification, choose a shipping address, collect the item and go on to checkout.
 * initViewsAndEvents starts two requests. getDet fills commodityDetBean and renders it through
 * showDet, while getbase only decides whether the comment sections appear. For a logged-in user
 * the address list also arrives through the AddressPresenter callbacks. The click handler reads
 * the shared fields commodityDetBean, selectSkuBean, number and addressListBean, and buy packs
 * them for ShoppingCartClearingActivity; an optional activity countdown runs in a CountDownTimer
 * that is replaced on each render and cancelled in onDestroy.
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

import androidx.annotation.NonNull;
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

public class IntegralDetActivity extends BaseActivity implements AddressPresenter.IAddressView {

    /**
     * Millisecond lengths of one second, minute, hour and day, used by onTick in setTimeViews to
     * split the remaining time; day is 86,400,000, which still fits in an int.
     */
    int second = 1000;
    int minute = 1000 * 60;
    int hour = minute * 60;
    int day = hour * 24;

    @BindView(R2.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.tv_service)
    DrawableTextView tvService;
    @BindView(R2.id.tv_car)
    DrawableTextView tvCar;
    @BindView(R2.id.tv_join)
    TextView tvJoin;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R2.id.tv_tejia)
    TextView tvTejia;
    @BindView(R2.id.tv_tejia_title)
    TextView tvTejiaTitle;
    @BindView(R2.id.tv_original_price_sy)
    TextView tvOriginalPriceSy;
    @BindView(R2.id.tv_te_jia_sy)
    TextView tvTeJiaSy;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.lin_time)
    LinearLayout linTime;
    @BindView(R2.id.tv_hour)
    TextView tvHour;
    @BindView(R2.id.tv_branch)
    TextView tvBranch;
    @BindView(R2.id.tv_second)
    TextView tvSecond;
    @BindView(R2.id.tv_day)
    TextView tvDay;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.rl_guiGe)
    RelativeLayout rlGuiGe;
    @BindView(R2.id.tv_guiGe)
    TextView tvGuiGe;
    @BindView(R2.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R2.id.cl_det)
    ConstraintLayout clDet;
    @BindView(R2.id.iv_arror)
    ImageView ivArror;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.cl_commodity)
    ConstraintLayout clCommodity;
    @BindView(R2.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R2.id.tv_commodity_line)
    View tvCommodityLine;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_comment_line)
    View tvCommentLine;
    @BindView(R2.id.tv_det)
    TextView tvDet;
    @BindView(R2.id.tv_det_line)
    View tvDetLine;
    @BindView(R2.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R2.id.tv_det_title)
    TextView tvDetTitle;
    @BindView(R2.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R2.id.wv_det)
    WebView wvDet;
    @BindView(R2.id.v_line)
    View vLine;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_praise)
    TextView tvPraise;
    @BindView(R2.id.ll_return)
    LinearLayout llReturn;
    @BindView(R2.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R2.id.tv_return)
    TextView tvReturn;
    @BindView(R2.id.tv_earn)
    TextView tvEarn;
    @BindView(R2.id.v_line1)
    View vLine1;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.ll_delivery)
    ConstraintLayout llDelivery;
    @BindView(R2.id.iv_freight_arror)
    ImageView ivFreightArror;
    @BindView(R2.id.cl_address_title)
    TextView clAddressTitle;
    @BindView(R2.id.ll_freight)
    ConstraintLayout llFreight;
    @BindView(R2.id.cl_freight_title)
    TextView clFreightTitle;

    /**
     * Set only by a full getDet(false) load and null until that response arrives, which is why
     * share, buy and collect return early while it is null.
     */
    private CommodityDetBean commodityDetBean;
    private String commodityId;
    /**
     * SKU confirmed in a specification popup; stays null until the user confirms one and is handed
     * to checkout under the key "SkuBean".
     */
    private CommodityDetBean.SkuBean selectSkuBean;
    private CountDownTimer countDownTimer;
    private BasePopupView specificationPopup;
    /**
     * Quantity confirmed in a specification popup; it starts at 0, and while it is 0 the buy
     * button opens the popup instead of going straight to checkout.
     */
    private int number = 0;
    private AddressPresenter presenter;
    /**
     * Shipping address shown in tvAddress, set either from the loaded list or from ShipToPopup;
     * buy sends its id only when this is not null.
     */
    private AddressListBean addressListBean;
    private CommentListAdapter commentListAdapter;

    @Override
    protected void getBundleData(Bundle bundle) {
        // commodityId keys every request on this page (as goods_id or collect_id) and the
        // evaluation screen; a bundle without "id" leaves it null.
        commodityId = bundle.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_det;
    }

    @Override
    protected void initViewsAndEvents() {
        addTopMargin(rlBar);
        presenter = new AddressPresenter(this, this);
        commentListAdapter = new CommentListAdapter();
        rvComment.setAdapter(commentListAdapter);
        // JavaScript is enabled so the detail HTML rendered by showDet can run its scripts, and
        // zooming is turned off together with its on-screen controls.
        WebSettings mWebSettings = wvDet.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);//保证webview不能放大缩小
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);//隐藏缩放控件
        // The full load and the comment-visibility request run side by side, so their responses
        // may arrive in either order; neither callback depends on the other.
        getDet(false);
        getbase();


        // Underlines the tab of the section the scroll has reached. Sections are tested from the
        // lowest (details) upward, each with a 10 dp head start, and the first match wins; with
        // the details title at 2000 px and 10 dp equal to 30 px, a scrollY of 1980 passes 1970 and
        // marks the details tab.
        nsvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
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

            }
        });
        // The address list is requested only for a logged-in user; the result lands in
        // getAddressListSuccess or getAddressListFailed.
        if (AccountManger.getInstance().isLogin()){
            presenter.getAddressList();
        }

    }

    @Override
    public void successRefresh() {
    }

    @OnClick({R2.id.cl_comment, R2.id.rl_comment, R2.id.ll_delivery, R2.id.iv_back, R2.id.iv_share, R2.id.tv_service,
            R2.id.tv_car, R2.id.tv_join, R2.id.tv_buy, R2.id.rl_guiGe, R2.id.rl_address, R2.id.cl_det, R2.id.ll_freight,R2.id.tv_collect,R2.id.cl_commodity})
    public void onClick(View view) {
        // Clicks rejected by ClickUtil.canClick are dropped before any branch runs.
        if (!ClickUtil.canClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share) {
            // The share dialog is built from the loaded bean, so before the first full load only a
            // wait message is shown.
            if (commodityDetBean == null) {
                toast("数据加载中，请稍后");
                return;
            }
            if (isFinishing()) {
                return;
            }
            new XPopup.Builder(this)
                    .asCustom(new ShareDialog(this)
                            .setCommodityDetBean(commodityDetBean)
                    )
                    .show();
        } else if (id == R.id.tv_service) {
            // Login-gated actions send a logged-out user to the "/login/login" route and stop; the
            // same check guards the cart, buy, specification, address and collect branches.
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
            EventBus.getDefault().post(new HomeChangPagerEvent(3));
            routeFinshOtherActivity("/home/MainActivity");
        } else if (id == R.id.tv_join) {
            // The add-to-cart button only shows a notice here; no cart request is sent.
            ToastUtils.show(this,"积分商品暂不支持加入购物车");
            return;
        } else if (id == R.id.tv_buy) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (commodityDetBean == null) {
                return;
            }
            // Because && binds tighter than ||, the popup opens when the item has specifications
            // and none is chosen, or whenever number is 0. Since number starts at 0, the first tap
            // on buy opens the popup; after a confirm such as a SKU with number 2, later taps go
            // straight to buy.
            if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty() && selectSkuBean == null||number==0) {
                if (isFinishing()) {
                    return;
                }
                specificationPopup = new XPopup.Builder(this)
                        .asCustom(new SpecificationPopup(this, commodityDetBean, true, false, new SpecificationPopup.SpecificationListener() {
                            @Override
                            public void onConfirm(CommodityDetBean.SkuBean skuBean, int num) {
                                // The choice is stored before it is checked, so a rejected confirm
                                // still overwrites selectSkuBean and number; the same test as the
                                // outer branch decides between the toast, which keeps the popup
                                // open, and checkout.
                                selectSkuBean = skuBean;
                                number = num;
                                if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty() && selectSkuBean == null||number==0) {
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
        } else if (id == R.id.ll_delivery) {
            // The freight dialog receives null when the bean has not loaded yet; the ll_freight
            // branch below opens the same dialog.
            if (isFinishing())return;
            new XPopup.Builder(this)
                    .asCustom(new FreightDescriptionDialog(this, commodityDetBean != null ? commodityDetBean.getFreight_explain() : null))
                    .show();
        } else if (id == R.id.rl_comment) {
            // rl_comment opens the full evaluation list keyed by goods_id, while cl_comment only
            // scrolls this page to that section.
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", commodityId);
            openActivity(EvaluationActivity.class, bundle);
        } else if (id == R.id.cl_comment) {
            // Scrolling to the comment section's top moves past the listener's threshold 10 dp
            // above it, so the comment tab becomes underlined.
            nsvView.smoothScrollTo(0, rlComment.getTop());
        } else if (id == R.id.rl_guiGe) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (commodityDetBean != null) {
                if (isFinishing()){
                    return;
                }
                // Unlike the buy popup, this one checks before storing, so a rejected confirm
                // keeps the previous SKU and quantity; an accepted one updates the spec label and
                // both price texts and closes the popup without opening checkout.
                specificationPopup = new XPopup.Builder(this)
                        .asCustom(new SpecificationPopup(this, commodityDetBean, true, false, new SpecificationPopup.SpecificationListener() {
                            @Override
                            public void onConfirm(CommodityDetBean.SkuBean skuBean, int num) {
                                if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty() && skuBean == null||num==0) {
                                    toast("请选择规格");
                                } else {
                                    tvGuiGe.setText(skuBean.getKey_name());
                                    tvOriginalPrice.setText(StringUtils.changTVsize(skuBean.getShop_price(), 0.6f));
                                    tvTejia.setText(skuBean.getMarket_price());
                                    selectSkuBean = skuBean;
                                    number = num;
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
            if (isFinishing()){
                return;
            }
            // ShipToPopup receives the current address, which may be null, and its callback
            // replaces addressListBean, so a later buy sends the newly picked address id.
            new XPopup.Builder(this)
                    .asCustom(new ShipToPopup(this, addressListBean, addressListBean -> {
                        // The lambda parameter shares the field's name, so this. is needed to
                        // write the field rather than the parameter.
                        this.addressListBean = addressListBean;
                        tvAddress.setText(this.addressListBean.getProvince() + this.addressListBean.getCity() + this.addressListBean.getAddress());
                        tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address, 0, 0, 0);
                    }))
                    .show();
        } else if (id == R.id.cl_det) {
            nsvView.smoothScrollTo(0, tvDetTitle.getTop());
        } else if (id==R.id.ll_freight) {
            if (isFinishing())return;
            new XPopup.Builder(this)
                    .asCustom(new FreightDescriptionDialog(this, commodityDetBean != null ? commodityDetBean.getFreight_explain() : null))
                    .show();
        }else if (id==R.id.tv_collect) {
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            // Collecting needs the loaded bean because the response is written into it.
            if (commodityDetBean == null) return;
            setCollection();
        }else if (id==R.id.cl_commodity) {
            // Scrolling to 0 puts the page above both thresholds, so the commodity tab becomes
            // underlined.
            nsvView.smoothScrollTo(0,0);
        }
    }

    @Subscribe
    public void buySuccEvent(BuySuccEvent event) {
        // Called with true so only the sales count and countdown are refreshed, leaving the
        // selected SKU, quantity and rendered page as they are.
        getDet(true);
    }

    private void buy() {
        // Checkout receives "commodity", "SkuBean", "number" and, when an address is known,
        // "address_id" as a string; for an item without specifications the SKU can be null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("commodity", commodityDetBean);
        bundle.putSerializable("SkuBean", selectSkuBean);
        bundle.putInt("number", number);
        if (addressListBean != null) {
            bundle.putString("address_id", String.valueOf(addressListBean.getAddress_id()));
        }
        openActivity(ShoppingCartClearingActivity.class, bundle);
    }

    private void setCollection(){
        // Sends the commodity id with type 1 and takes the returned is_collection as the new state
        // rather than flipping the local flag, so on success the label matches the server's
        // answer; a failure leaves the label unchanged.
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5d89f462c9c21"))
                .addParam("collect_id", commodityId)
                .addParam("type", 1)
                .build()
                .postAsync(true, new ICallback<BaseBean<CollectionResultBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CollectionResultBean> data) {
                        if (isFinishing())return;
                        if (data != null && data.isSucc() && data.data != null && commodityDetBean != null) {
                            commodityDetBean.setIs_collect(data.getData().getIs_collection());
                            upCollect();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {

                    }
                });
    }

    private void getbase(){
        // Only an onshelf value that StringUtils.toInt turns into 0 makes the comment header,
        // entry and list visible; any other value, a failed request or an empty response leaves
        // their visibility unchanged.
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/60e561cd51d26"))
                .addParam("goods_id", commodityId)
                .setLoading(true)
                .build()
                .getAsync(true, new ICallback<BaseBean<SysConfigureBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SysConfigureBean> data) {
                        if (isFinishing())return;
                        if (data != null && data.isSucc() && data.data != null) {
                            if (StringUtils.toInt(data.data.getOnshelf()) == 0){
                                clComment.setVisibility(View.VISIBLE);
                                rlComment.setVisibility(View.VISIBLE);
                                rvComment.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {

                    }
                });
    }

    private void getDet(boolean isNum) {
        // With isNum false the response replaces commodityDetBean and the whole page is rendered;
        // with isNum true only sales_sum is copied into the existing bean and the sales or
        // countdown area redrawn, and nothing happens if no bean has loaded yet.
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/62baf3ad8a8a0"))
                .addParam("goods_id", commodityId)
                .setLoading(true)
                .build()
                .postAsync(true, new ICallback<BaseBean<CommodityDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CommodityDetBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.isSucc() && data.data != null) {
                            //销量等数量信息需要刷新
                            if (isNum) {
                                if (commodityDetBean != null) {
                                    commodityDetBean.setSales_sum(data.getData().getSales_sum());
                                    setTimeViews();
                                }
                            } else {
                                commodityDetBean = data.data;
                                showDet();
                                // The content container is revealed only after the first
                                // successful full render.
                                if (llContent != null) {
                                    llContent.setVisibility(View.VISIBLE);
                                }

                            }
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String error) {

                    }
                });
    }

    private void showDet() {

        if (commodityDetBean == null) return;
        tvFreight.setText(commodityDetBean.getFreight_name());
        tvName.setText(commodityDetBean.getName());
        tvOriginalPrice.setText(StringUtils.changTVsize(commodityDetBean.getShop_price(), 0.6f));
        if (StringUtils.toDouble(commodityDetBean.getShop_price()) == StringUtils.toDouble(commodityDetBean.getMarket_price())) {
            tvTejia.setVisibility(View.INVISIBLE);
            tvTeJiaSy.setVisibility(View.INVISIBLE);
            tvTejiaTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTejia.setVisibility(View.VISIBLE);
            tvTeJiaSy.setVisibility(View.VISIBLE);
            tvTejiaTitle.setVisibility(View.VISIBLE);
            tvTejia.setText(commodityDetBean.getMarket_price());
            // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the TextView's other paint
            // flags.
            tvTejia.setPaintFlags(tvTejia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvTeJiaSy.setPaintFlags(tvTeJiaSy.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // setTimeViews reads commodityDetBean without a null check, which the early return above
        // covers here.
        setTimeViews();
        tvCommentNum.setText("商品评价" + "(" + StringUtils.getWanStr(commodityDetBean.getComment_total()) + ")");
        // A praise rate of 0 or less leaves the text empty instead of showing a zero percentage.
        tvPraise.setText(commodityDetBean.getPraise_rate()<=0?"":"好评率" + commodityDetBean.getPraise_rate() +"%");
        // The body is passed through HtmlUtils.webViewBreak and loaded as HTML with a null base
        // URL.
        wvDet.loadDataWithBaseURL(null,HtmlUtils.webViewBreak(commodityDetBean.getBody()), "text/html", "utf-8", null);
        // The specification row appears only for a non-empty spec list, the same condition the buy
        // and confirm checks use.
        if (commodityDetBean.getSpec_list() != null && !commodityDetBean.getSpec_list().isEmpty()) {
            rlGuiGe.setVisibility(View.VISIBLE);
        } else {
            rlGuiGe.setVisibility(View.GONE);
        }
        upCollect();
        showBanner();
        commentListAdapter.addNewData(commodityDetBean.getComment());
        // An empty give_score hides the earn row; otherwise the value is shown followed by the
        // points suffix.
        if (TextUtils.isEmpty(commodityDetBean.getGive_score())){
            llEarn.setVisibility(View.GONE);
        }else {
            tvEarn.setText(commodityDetBean.getGive_score()+"积分");
            llEarn.setVisibility(View.VISIBLE);
        }
        // The commission row appears only when the parsed commission is greater than 0.
        if (StringUtils.toDouble(commodityDetBean.getCommission()) > 0){
            tvReturn.setText(commodityDetBean.getCommission());
            llReturn.setVisibility(View.VISIBLE);
        }else {
            llReturn.setVisibility(View.GONE);
        }

    }

    private void setTimeViews() {
        // Without activity info the sales count is shown; with it, a countdown takes its place.
        if (commodityDetBean.getActivity_info() == null) {
            linTime.setVisibility(View.GONE);
            tvSales.setVisibility(View.VISIBLE);
            setTvSales();
        } else {
            tvSales.setVisibility(View.GONE);
            linTime.setVisibility(View.VISIBLE);
            // This value is passed straight to CountDownTimer as milliseconds in the future. A
            // value of 0 or less starts no timer and shows the sales text instead.
            long timestamp1 = CoTimeUtils.timeStrToMillis(commodityDetBean.getActivity_info().getEnd_at());
            // Any running timer is cancelled first, so a refresh from buySuccEvent never leaves
            // two timers writing to the same views.
            cancelTime();
            if (timestamp1 > 0) {
                countDownTimer = new CountDownTimer(timestamp1, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Worked example: 90,061,000 ms left gives 1 day (86,400,000), the
                        // remaining 3,661,000 ms gives 1 hour, 61,000 ms gives 1 minute and 1,000
                        // ms gives 1 second.
                        int days = (int) (millisUntilFinished / day);
                        int hours = (int) (millisUntilFinished % day / hour);
                        int minutes = (int) (millisUntilFinished % day % hour / minute);
                        int seconds = (int) (millisUntilFinished % day % hour % minute / second);
                        StringBuffer finalDatetime = new StringBuffer("");
                        // The day view is hidden when less than one day remains; hours, minutes
                        // and seconds are each padded to two digits below 10, so 7 minutes shows
                        // "07".
                        if (days > 0) {
                            finalDatetime.append(days + "天");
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
                        // When the countdown finishes, the day view is reused for the ended
                        // message and the other fields are set to "00"; the time row stays
                        // visible.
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

    private void setTvSales() {
        // The sales count is formatted with StringUtils.getWanStr before the prefix and suffix are
        // added.
        if (tvSales != null)
            tvSales.setText("销量" + StringUtils.getWanStr(commodityDetBean.getSales_sum()) + "件");
    }

    private void upCollect() {
        if (commodityDetBean == null) {
            return;
        }
        // Only an is_collect of 1 counts as collected; any other value shows the uncollected label
        // and top icon.
        tvCollect.setText(commodityDetBean.getIs_collect() == 1 ? "已收藏" : "收藏");
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, commodityDetBean.getIs_collect() == 1 ? R.mipmap.ic_commodity_collect : R.mipmap.ic_commodity_uncollect, 0, 0);
    }

    private void showBanner() {
        // A null or empty image list hides the banner entirely.
        if (commodityDetBean.getImages() == null || commodityDetBean.getImages().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // Each image URL is loaded with Glide into the holder, and an exception from that call
            // is caught so binding goes on.
            banner.setAdapter(new BannerImageAdapter<String>(commodityDetBean.getImages()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    try {
                        Glide.with(holder.itemView)
                                .load(data)
                                .into(holder.imageView);
                    } catch (Exception e) {
                    }

                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
            // A tap opens the image viewer with the whole list, starting at the tapped position.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ImageShowUtils.showImage(commodityDetBean.getImages(), position);
                }
            });
        }
    }

    private void addCart(CommodityDetBean.SkuBean selectSkuBean, int selectCount) {
        // Sends commodityId, the SKU id (null when no SKU is given) and the quantity; on success
        // the server's message is shown, and a failure shows nothing.
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5dd4e8de8c6c9"))
                .addParam("goods_id", commodityId)
                .addParam("sku_id", selectSkuBean != null ? selectSkuBean.getSku_id() : null)
                .addParam("num", selectCount)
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
                    public void onFail(int errorCode, String error) {

                    }
                });
    }

    /**
     * Service phone number cached after the first successful lookup, so later calls skip the
     * request.
     */
    private String tel;

    public void getContactContent() {
        if (TextUtils.isEmpty(tel)) {
            // The number is read from the "service_phone" key after re-serialising the response
            // data to JSON; an empty result shows a failure toast, otherwise the dial dialog
            // opens.
            ProRequest.get(this)
                    .setUrl(MallRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                    .addParam("code", "operation")
                    .build()
                    .postAsync(new ICallback<BaseBean<Object>>() {
                        @Override
                        public void onSuccess(BaseBean<Object> data) {
                            if (data != null && data.isSucc() && data.data != null) {
                                tel = JSONUtils.getNoteJson(JSON.toJSONString(data.data), "service_phone");
                                if (TextUtils.isEmpty(tel)) {
                                    toast("获取客服电话失败");
                                } else {
                                    callService();
                                }
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String error) {

                        }
                    });
        } else {
            callService();
        }

    }


    private void callService() {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        // The right button opens the dialer with the number filled in through ACTION_DIAL, which
        // does not place the call itself; any exception from startActivity, such as no app
        // handling the intent, becomes a toast.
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



    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response) {
        // The first entry whose is_default is "1" wins; the first list entry is used only when
        // none is marked and no address was set before; a null or empty list leaves the address
        // text untouched.
        if (isFinishing()) return;
        if (response != null && response.data != null && !response.data.isEmpty()) {
            for (AddressListBean addressBean : response.data) {
                if ("1".equals(addressBean.getIs_default())) {
                    //默认地址
                    addressListBean = addressBean;
                    break;
                }
            }
            if (addressListBean == null) {
                addressListBean = response.getData().get(0);
            }
            if (tvAddress != null) {
                tvAddress.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getAddress());
                tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address,0,0,0);
            }

        }
    }

    @Override
    public void getAddressListFailed() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops further ticks from writing to the views of a destroyed
        // activity.
        super.onDestroy();
        cancelTime();
    }

    private void cancelTime() {
        // Clearing the reference lets setTimeViews and onDestroy call this repeatedly without
        // effect once the timer is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
