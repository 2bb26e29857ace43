/*
 * Drives a product detail screen: it fetches one product by productId and activityId, then fills
 * the banner, name, prices, promotion countdown, return-policy label and up to three
 * spec-selection columns, and pages in a recommendation grid below. Control runs
 * initViewsAndEvents → getDet → showDet, which calls getbase, upCollect, showBanner, setTimeViews
 * and showSku, and then getData for recommendations. The spec columns keep their choice in the
 * select flag of Attribute objects taken from getSkusAttributeList. A click on an unselected
 * column item ends in onRefreshChoose, which reads those flags and the column count in mSize to
 * find the matching sku and update the price and stock labels. Buy, add-to-cart, collect, share
 * and address actions work from the loaded commodityDetBeanAkc, and the login-gated ones route to
 * the login screen first.
 */
package com.ixvera.healthymall.mall_lib;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.DrawableTextView;
import com.ixvera.base.widget.calendar.base.TimeUtil1;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.address.presenter.AddressPresenter;
import com.ixvera.healthymall.mall_lib.adapter.AKCCommodityDetPicListAdapter;
import com.ixvera.healthymall.mall_lib.adapter.BannerImageAdapter;
import com.ixvera.healthymall.mall_lib.adapter.CommentListAdapter;
import com.ixvera.healthymall.mall_lib.adapter.PromoTagsAdapter;
import com.ixvera.healthymall.mall_lib.adapter.RecommentListAdapterAkc;
import com.ixvera.healthymall.mall_lib.adapter.SpecificationAdapter;
import com.ixvera.healthymall.mall_lib.adapter.SpecificationTypeAdapterAkc;
import com.ixvera.healthymall.mall_lib.bean.CollectionResultBean;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBeanAkc;
import com.ixvera.healthymall.mall_lib.bean.SysConfigureBean;
import com.ixvera.healthymall.mall_lib.dialog.DetServiceDescriptionDialog;
import com.ixvera.healthymall.mall_lib.dialog.FreightDescriptionDialog;
import com.ixvera.healthymall.mall_lib.dialog.ShipToPopup;
import com.ixvera.healthymall.mall_lib.dialog.SpecificationPopupAkc;
import com.ixvera.healthymall.mall_lib.dialog.YunFeiDescriptionDialog;
import com.ixvera.healthymall.mall_lib.fileUtils.Md5Util;
import com.ixvera.healthymall.mall_lib.timeUtils.CoTimeUtils;
import com.ixvera.healthymall.user.ContactPlatformActivity;
import com.ixvera.healthymall.wallet.events.BuySuccEvent;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.utils.Base64;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.ixvera.ui.base.bean.CommodityDetBeanAkc;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.dialog.ShareDialogAkc;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.superplayer.model.net.HttpURLClient;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetActivityAkc extends BaseActivity implements AddressPresenter.IAddressView, OnRefreshLoadMoreListener, SpecificationAdapter.SpecificationListener {

    @BindView(R2.id.iv_share)
    ImageView ivShare;

    @BindView(R2.id.cl_recomment)
    ConstraintLayout clRecomment;
    @BindView(R2.id.cl_det)
    ConstraintLayout clDet;
    @BindView(R2.id.cl_commodity)
    ConstraintLayout clCommodity;
    @BindView(R2.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R2.id.tv_recommend_line)
    View tvRecommendLine;
    @BindView(R2.id.tv_recommend_content)
    TextView tvRecommendContent;
    @BindView(R2.id.tv_det)
    TextView tvDet;
    @BindView(R2.id.tv_det_line)
    View tvDetLine;
    @BindView(R2.id.tv_det_title)
    TextView tvDetTitle;
    @BindView(R2.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R2.id.tv_commodity_line)
    View tvCommodityLine;

    @BindView(R2.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @BindView(R2.id.banner)
    Banner banner;

    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R2.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R2.id.tv_day)
    TextView tvDay;
    @BindView(R2.id.tv_hour)
    TextView tvHour;
    @BindView(R2.id.tv_second)
    TextView tvSecond;
    /**
     * Millisecond units for the countdown display: second is 1000, branch is one minute (60,000),
     * hour is 3,600,000 and day is 86,400,000. onTick divides the remaining time by these, e.g.
     * 90,000,000 ms gives 1 day and (90,000,000 − 86,400,000) / 3,600,000 = 1 hour.
     */
    int second = 1000;
    int branch = 60 * second;
    int hour = branch * 60;
    int day = hour * 24;

    @BindView(R2.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_name)
    TextView tvName;

    @BindView(R2.id.tv_service)
    DrawableTextView tvService;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.tv_join)
    TextView tvJoin;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.tv_car)
    DrawableTextView tvCar;
    @BindView(R2.id.ll_return)
    LinearLayout llReturn;

    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    @BindView(R2.id.tv_tui)
    TextView tvTui;

    @BindView(R2.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R2.id.tv_branch)
    TextView tvBranch;
    @BindView(R2.id.tv_man)
    TextView tvTmj;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.ll_earn)
    LinearLayout ll_earn;
    @BindView(R2.id.tv_praise)
    TextView tvPraise;

    @BindView(R2.id.tv_address)
    TextView tvAddress;

    @BindView(R2.id.tv_return)
    TextView tvReturn;

    @BindView(R2.id.tv_earn)
    TextView tvEarn;
    @BindView(R2.id.cl_freight_title)
    TextView clFreightTitle;

    @BindView(R2.id.iv_freight_arror)
    ImageView ivFreightArror;

    @BindView(R2.id.ll_freight)
    ConstraintLayout llFreight;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.frame_freight_insurance)
    FrameLayout frameFreightInsurance;

    @BindView(R2.id.cl_address_title)
    TextView clAddressTitle;
    @BindView(R2.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R2.id.vLine)
    View vLine;
    @BindView(R2.id.vLine1)
    View vLine1;

    @BindView(R2.id.rv_sku_content01)
    RecyclerView rvSkuContent01;
    @BindView(R2.id.rv_sku_content02)
    RecyclerView rvSkuContent02;
    @BindView(R2.id.rv_sku_content03)
    RecyclerView rvSkuContent03;
    @BindView(R2.id.cl_sku)
    ConstraintLayout cl_sku;
    @BindView(R2.id.lin_time)
    LinearLayout linTime;

    @BindView(R2.id.tv_original_price_sy)
    TextView tvOriginalPriceSy;
    @BindView(R2.id.tv_yj)
    TextView tvYj;
    @BindView(R2.id.tv_left_store_num_01)
    TextView tvLeftStoreNum01;
    @BindView(R2.id.lin_sku_content_02)
    LinearLayout linSkuContent02;
    @BindView(R2.id.tv_left_store_num_02)
    TextView tvLeftStoreNum02;
    @BindView(R2.id.lin_sku_content_03)
    LinearLayout linSkuContent03;
    @BindView(R2.id.tv_left_store_num_03)
    TextView tvLeftStoreNum03;
    @BindView(R2.id.tvSizePicRight)
    TextView tvSizePicRight;

    @BindView(R2.id.tv_sku_name_01)
    TextView tvSkuName01;
    @BindView(R2.id.tv_sku_name_02)
    TextView tvSkuName02;
    @BindView(R2.id.tv_sku_name_03)
    TextView tvSkuName03;

    @BindView(R2.id.tv_tejia)
    TextView tvTejia;
    @BindView(R2.id.tv_tejia_sy)
    TextView tvTeJiaSy;
    @BindView(R2.id.tv_tejia_title)
    TextView tvTejiaTitle;

    @BindView(R2.id.tv_yunfei)
    TextView tvYunfei;

    @BindView(R2.id.tv_tmj_left)
    TextView tv_yj_sy;

    @BindView(R2.id.tv_day_low_price)
    TextView tvLowPriceDay;
    @BindView(R2.id.tv_hour_low_price)
    TextView tvLowPriceHour;
    @BindView(R2.id.lin_time_low_price)
    LinearLayout linLowPriceTime;

    @BindView(R2.id.tv_is_end)
    TextView tvIsEnd;

    @BindView(R2.id.rv_promo_tags)
    RecyclerView rvPromoTags;

    @BindView(R2.id.tv_description)
    TextView tvDescription;


    private CommentListAdapter commentListAdapter;
    private AKCCommodityDetPicListAdapter listAdapter;
    private RecommentListAdapterAkc listAdapterRecommend;

    private AddressPresenter presenter;

    // 开始商品Id
    private String productId;
    private String activityId;
    /**
     * Shipping text from the launch Bundle; initViewsAndEvents may prefix it with a date, tvYunfei
     * shows it, and the ll_yunfei row opens it in a dialog only when it is non-empty.
     */
    private String deliverContent;

    //购买 数量
    private int number = 0;
    /**
     * Goods id taken from the detail response in showDet. Collect, base-info, comment, cart and
     * buy actions return early (buy with a toast) while it is empty, so none of them do anything
     * before the detail has loaded.
     */
    private String commodityId;

    /**
     * 1-based recommendation page. onRefresh resets it to 1, onLoadMore increments it before
     * requesting, and srlComplete steps it back after a failed load-more so the same page is asked
     * for next time.
     */
    private int page = 1;

    /**
     * Read by the freight dialog branch, which passes null when this bean is unset, and by
     * setTvSales; no method in this class assigns it.
     */
    private CommodityDetBean commodityDetBean;

    /**
     * The loaded product detail, null until the first successful getDet. Most click handlers check
     * it first, and the Attribute objects inside it carry the spec-column selection flags.
     */
    private CommodityDetBeanAkc commodityDetBeanAkc;

    /**
     * Current delivery address: first the default (or first) address from the presenter, then
     * whatever ShipToPopup confirms. buy forwards its id as address_id only when it is set.
     */
    private AddressListBean addressListBean;

    private SpecificationAdapter specificationAdapter;
    /**
     * Holds the spec popup shown for add-to-cart or buy, so the confirm callback can dismiss it
     * after a valid choice.
     */
    private BasePopupView specificationPopup;

    /**
     * Customer-service number cached after the first successful fetch in getContactContent, so
     * later calls go straight to callService.
     */
    private String tel;

    /**
     * At most one promotion countdown runs at a time: cancelTime stops and clears it before a new
     * one starts and again in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Adapters for the three spec columns. showSku replaces all three with new instances and
     * attaches them to rvSkuContent01–03. The selection listeners, the popup callbacks and
     * onRefreshChoose all read them through these fields, so the fields must hold the instances
     * currently on screen.
     */
    private SpecificationTypeAdapterAkc typeAdapterAkc = new SpecificationTypeAdapterAkc();
    private SpecificationTypeAdapterAkc typeAdapterAkc02 = new SpecificationTypeAdapterAkc();

    private SpecificationTypeAdapterAkc typeAdapterAkc03 = new SpecificationTypeAdapterAkc();

    /**
     * Distinct attribute names in display order, one per spec column; showSku fills and reorders
     * it, and its size becomes mSize.
     */
    private List<String> nameList = new ArrayList<>();

    /**
     * selectSkuBeanAck is the sku confirmed in the spec popup. Together with number it decides
     * whether tapping buy reopens the popup and what buy puts in the checkout Bundle. The
     * selectSkuBean field is not assigned here; buy builds a local variable of the same name.
     */
    private CommodityDetBeanAkc.Sku selectSkuBeanAck;
    private CommodityDetBean.SkuBean selectSkuBean;

    @Override
    protected void getBundleData(Bundle extras) {
        // Reads the three launch extras; a missing key gives null, which the TextUtils checks in
        // initViewsAndEvents and the request builders receive as is.
        activityId = extras.getString("activityId");
        productId = extras.getString("productId");
        deliverContent = extras.getString("deliverContent");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commodity_det_akc;
    }

    @Override
    protected void initViewsAndEvents() {
        // Prefixes the shipping text once: a value X becomes "预计" + the string from
        // TimeUtil1.getNextCanlendarStr(2) + X. The startsWith check keeps an already prefixed
        // value from getting a second prefix. A failure in the date helper is rethrown unchecked
        // rather than swallowed.
        if (!TextUtils.isEmpty(deliverContent) && !deliverContent.startsWith("预计")){
            try {
                deliverContent = "预计"+ TimeUtil1.getNextCanlendarStr(2)+deliverContent;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        tvYunfei.setText(TextUtils.isEmpty(deliverContent)?"":deliverContent);

         // 设置状态栏距离
        addTopMargin(rlBar);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Detail images stack in one column under a LinearLayoutManager; the same 9dp spacing
        // decoration, 16/12dp padding and grey background are applied to the two-column
        // recommendation grid below.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvContent.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(12), ConvertUtils.dp2px(16), 0);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(listAdapter = new AKCCommodityDetPicListAdapter());
        rvContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvRecommend.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(12), ConvertUtils.dp2px(16), 0);
        rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvRecommend.setAdapter(listAdapterRecommend = new RecommentListAdapterAkc());
        rvRecommend.setBackgroundColor(Color.parseColor("#F8F8F8"));

        // Tapping a recommendation opens another instance of this same detail screen through its
        // route, passing that item's productId and activityId; the soft keyboard is hidden first.
        listAdapterRecommend.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                KeyboardUtils.hideSoftInput(mActivity);
                Bundle bundle = new Bundle();
                bundle.putString("productId", listAdapterRecommend.getData().get(position).getProductId());
                bundle.putString("activityId", listAdapterRecommend.getData().get(position).getActivityId());
                routeActivity("/mall/CommodityDetActivityAkc", bundle);
            }
        });


        //默认地址相关
        presenter = new AddressPresenter(this, this);

        rvComment.setAdapter(commentListAdapter = new CommentListAdapter());

        // Starts the detail load before the scroll listener and address request are set up;
        // nothing here waits for it, and its callback drives the rest of the screen through
        // showDet and then getData.
        getDet(false);

        // Tab underlines follow scrolling: past the recommendation title's top minus 10dp the
        // recommend underline shows, past the detail title's top minus 10dp the detail underline,
        // otherwise the product underline. The recommendation test runs first, so it wins when
        // both thresholds are passed. E.g. with tvDetTitle at 2000px, 10dp = 30px and scrollY
        // 1980, the detail tab is underlined.
        nsvView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > (tvRecommendContent.getTop() - ConvertUtils.dp2px(10))) {
                tvRecommendLine.setVisibility(View.VISIBLE);
                tvDetLine.setVisibility(View.INVISIBLE);
                tvCommodityLine.setVisibility(View.INVISIBLE);
            } else if (scrollY > (tvDetTitle.getTop() - ConvertUtils.dp2px(10))) {
                tvRecommendLine.setVisibility(View.INVISIBLE);
                tvDetLine.setVisibility(View.VISIBLE);
                tvCommodityLine.setVisibility(View.INVISIBLE);
            } else {
                tvRecommendLine.setVisibility(View.INVISIBLE);
                tvDetLine.setVisibility(View.INVISIBLE);
                tvCommodityLine.setVisibility(View.VISIBLE);
            }
        });

        // Addresses are requested only for a logged-in user; otherwise tvAddress keeps its layout
        // text.
        if (AccountManger.getInstance().isLogin()) {
            presenter.getAddressList();
        }



    }

    @OnClick({R2.id.cl_recomment, R2.id.rl_comment, R2.id.iv_back,R2.id.iv_share, R2.id.tv_service, R2.id.tv_car, R2.id.tv_join,
            R2.id.tv_buy, R2.id.rl_address, R2.id.cl_det, R2.id.ll_freight,R2.id.tv_collect,R2.id.cl_commodity,R2.id.ll_yunfei, R2.id.ll_detail_service, R2.id.tvSizePicRight})
    public void onClick(View view) {
        //防止重复点击两次的公共类
        if(!ClickUtil.canClick(view)) {
            return;
        }
        // One handler serves every id in the @OnClick list; branches compare the clicked view's id
        // against the R ids.
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share) {
            // Share needs the loaded detail, otherwise a loading toast is shown. The isFinishing
            // checks before each XPopup show keep a popup from being attached to an activity that
            // is closing.
            if(this.commodityDetBeanAkc != null) {
                if(isFinishing()){
                    return;
                }
                ShareDialogAkc shareDialogAkc = new ShareDialogAkc(this);
                shareDialogAkc.setCommodityDetBean(commodityDetBeanAkc);
                new XPopup.Builder(this)
                        .asCustom(shareDialogAkc).show();
            } else {
                toast("数据加载中，请稍后");
            }


        } else if (id == R.id.tv_service) { // 联系平台
            // 判断是否登录，如果是没有登录，跳转登录页
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            openActivity(ContactPlatformActivity.class);
        } else if (id == R.id.tv_car) { // 到购物车
            // 判断是否登录，如果是没有登录，跳转登录页
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }

            EventBus.getDefault().post(new HomeChangPagerEvent(3));
            routeFinshOtherActivity("/home/MainActivity");

        } else if (id == R.id.tv_join) { // 加入购物车
            // 判断是否登录，如果是没有登录，跳转登录页
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }

            if (commodityDetBeanAkc != null) {
                if(isFinishing()){
                    return;
                }
                // The popup's confirm callback sets selectSkuBeanAck and number. The cart request
                // goes out only after a valid choice; after the "请选择规格" toast the popup stays open
                // so the user can correct the choice.
                specificationPopup = new XPopup.Builder(this).asCustom(new SpecificationPopupAkc(this, commodityDetBeanAkc, false, new SpecificationPopupAkc.SpecificationListener() {
                    @Override
                    public void onConfirm(CommodityDetBeanAkc.Sku skuAck, int num) {
                        selectSkuBeanAck = skuAck;
                        number = num;
                        // Because && binds tighter than ||, this reads: (skus exist and none was
                        // picked) or number is 0. E.g. a product with no skus and num 2 passes,
                        // while any product with num 0 gets the toast.
                        if (commodityDetBeanAkc.getSkuList() != null && !commodityDetBeanAkc.getSkuList().isEmpty() && selectSkuBeanAck == null || number == 0) {
                            toast("请选择规格");
                        } else {
                            // Without a sku attribute list showSku never runs, and the three
                            // type adapters stay the empty ones the fields start with.
                            typeAdapterAkc.notifyDataSetChanged();
                            typeAdapterAkc02.notifyDataSetChanged();
                            typeAdapterAkc03.notifyDataSetChanged();
                            // The adapters are redrawn and onRefreshChoose rerun so the page's
                            // price and stock labels match the current column selection before the
                            // cart request is sent.
                            onRefreshChoose();
                            addCart(selectSkuBeanAck, number);
                            specificationPopup.dismiss();
                        }


                    }
                })).show();
            }
        } else if (id == R.id.tv_buy) { // 购买
            // 判断是否登录，如果是没有登录，跳转登录页
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (commodityDetBeanAkc != null) {
                // number starts at 0 and only the popup callbacks change it, so the first tap on
                // buy opens the spec popup. Later taps go straight to buy() once a choice with a
                // non-zero quantity was confirmed in either the buy or the add-to-cart popup.
                if (commodityDetBeanAkc.getSkuList() != null && !commodityDetBeanAkc.getSkuList().isEmpty() && selectSkuBeanAck == null || number == 0) {
                    if(isFinishing()){
                        return;
                    }
                    specificationPopup = new XPopup.Builder(this).asCustom(new SpecificationPopupAkc(this, commodityDetBeanAkc, false, new SpecificationPopupAkc.SpecificationListener() {
                        @Override
                        public void onConfirm(CommodityDetBeanAkc.Sku skuAck, int num) {
                            selectSkuBeanAck = skuAck;
                            number = num;
                            if (commodityDetBeanAkc.getSkuList() != null && !commodityDetBeanAkc.getSkuList().isEmpty() && selectSkuBeanAck == null || number == 0) {
                                toast("请选择规格");
                            } else {
                                typeAdapterAkc.notifyDataSetChanged();
                                typeAdapterAkc02.notifyDataSetChanged();
                                typeAdapterAkc03.notifyDataSetChanged();
                                onRefreshChoose();
                                buy();
                                specificationPopup.dismiss();
                            }
                        }
                    })).show();
                } else {
                    buy();
                }
            }

        } else if (id == R.id.rl_comment) {//评论
            // Comments are keyed by the goods id from the detail response, so the tap does nothing
            // until showDet has run.
            if (TextUtils.isEmpty(commodityId)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", commodityId);
            openActivity(EvaluationActivity.class, bundle);
        } else if (id == R.id.cl_recomment) {//推荐
            nsvView.smoothScrollTo(0, tvRecommendContent.getTop());
        } else if (id == R.id.rl_address) {//地址选择
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if(isFinishing()){
                return;
            }

            // ShipToPopup starts from the current address. On confirm the chosen bean replaces
            // addressListBean, which buy later sends as address_id, and the label shows province,
            // city and street text joined without separators.
            new XPopup.Builder(this).asCustom(new ShipToPopup(this, addressListBean, new ShipToPopup.ConfirmListener() {
                @Override
                public void confirm(AddressListBean bean) {
                    addressListBean = bean;
                    tvAddress.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getAddress());
                    tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address, 0, 0, 0);
                }
            })).show();

        } else if (id == R.id.cl_det) {//详细
            nsvView.smoothScrollTo(0, tvDetTitle.getTop());
        } else if (id == R.id.ll_freight) {//运费
            if(isFinishing()){
                return;
            }
            // The freight dialog is shown in both branches; only its text argument differs.
            if (commodityDetBean != null){
                new XPopup.Builder(this).asCustom(new FreightDescriptionDialog(this, commodityDetBean.getFreight_explain())).show();
            } else {
                new XPopup.Builder(this).asCustom(new FreightDescriptionDialog(this, null)).show();
            }

        } else if (id == R.id.ll_yunfei){
            if(isFinishing()){
                return;
            }
            // The shipping dialog is skipped when no deliverContent came in the launch Bundle, so
            // the row then does nothing.
            if (!TextUtils.isEmpty(deliverContent)) {
                new XPopup.Builder(this).asCustom(new YunFeiDescriptionDialog(this, "发货", deliverContent)).show();
            }

        } else if (id == R.id.ll_detail_service) {//详细-解释-退货
            if (commodityDetBeanAkc != null) {
                if(isFinishing()){
                    return;
                }
                // The return-service dialog gets the same two values that showDet uses for the
                // insurance badge and the seven-day-return label.
                new XPopup.Builder(this).asCustom(new DetServiceDescriptionDialog(this, commodityDetBeanAkc.getRefundInsurance(), commodityDetBeanAkc.getIsExchangeRefundGoods())).show();
            }
        } else if (id == R.id.tv_collect) {//收藏
            // 判断是否登录，如果是没有登录，跳转登录页
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (this.commodityDetBeanAkc == null) {
                return;
            }
            setCollection();
        } else if (id == R.id.tvSizePicRight) {//规格 尺寸
            if (commodityDetBeanAkc != null) {
                if(isFinishing()){
                    return;
                }
                // The size chart opens in the image viewer as a single-item list at index 0;
                // exceptions from the viewer are rethrown unchecked rather than swallowed.
                try {
                    List<String> listS = new ArrayList<>();
                    listS.add(commodityDetBeanAkc.getBrandSizeUrl());
                    ImageShowUtils.showImage(listS, 0);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        } else if (id == R.id.cl_commodity) {
            nsvView.smoothScrollTo(0, 0);
        }
    }


    /**
     * EventBus subscriber for a finished purchase. It calls getDet(true), and getDet applies a
     * response only when its flag is false, so this request goes out but the response does not
     * change the screen's data.
     */
    @Subscribe
    public void buySuccEvent(BuySuccEvent event) {
        getDet(true);
    }



    /**
     * Converts the loaded detail into the CommodityDetBean and SkuBean shapes the checkout screen
     * takes: goods id, brand image, name, price, empty freight text, activity id, the chosen sku
     * with comma-joined attribute values, the quantity and, if set, the address id.
     */
    private void buy() {
        if (TextUtils.isEmpty(commodityId)) {
            toast("goods_id不能为空");
            return;
        }

        Bundle bundle = new Bundle();
        CommodityDetBean commodity = new CommodityDetBean();
        commodity.setId(commodityId);

        commodity.setThumb(commodityDetBeanAkc.getBrandUrl());
        commodity.setName(commodityDetBeanAkc.getName());
        commodity.setShop_price(commodityDetBeanAkc.getPrice());


        commodity.setFreight_explain("");

        bundle.putSerializable("commodity", commodity);
        bundle.putString("activityId", commodityDetBeanAkc.getActivityId());

        // Key names are the sku's attribute values joined with commas in sku order, e.g.
        // attributes Red then XL give "Red,XL". When the sku has no attribute values key_name
        // stays unset, while the sku id and sku price are still copied.
        if (selectSkuBeanAck != null) {

            String strKeyName = "";
            List<CommodityDetBeanAkc.Attribute> attributeList = selectSkuBeanAck.getAttributeList();
            CommodityDetBean.SkuBean selectSkuBean = new CommodityDetBean.SkuBean();
            for (CommodityDetBeanAkc.Attribute attribute : attributeList) {
                if (TextUtils.isEmpty(strKeyName)) {
                    strKeyName = attribute.getAttributeValue();
                } else {
                    strKeyName += "," + attribute.getAttributeValue();
                }
            }

            if (!TextUtils.isEmpty(strKeyName)) {
                selectSkuBean.setKey_name(strKeyName);
            }
            LogUtils.e("key_name:" + strKeyName);

            selectSkuBean.setSku_id(selectSkuBeanAck.getSkuId());

            selectSkuBean.setShop_price(selectSkuBeanAck.getPrice());

            bundle.putSerializable("SkuBean", selectSkuBean);
        }

        // number is the quantity confirmed in the popup; on the direct-buy path it comes from the
        // last confirmed popup, so it is non-zero there.
        bundle.putInt("number", number);
        if (addressListBean != null) {
            bundle.putString("address_id", String.valueOf(addressListBean.getAddress_id()));
        }
        openActivity(ShoppingCartClearingActivity.class, bundle);
    }


    // 设置收藏
    private void setCollection() {
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        // Posts a collect toggle with collect_id and type 1. The response's is_collection value is
        // copied into the detail bean and upCollect redraws the button. A failure is ignored, so
        // the label stays as it was.
        ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5d89f462c9c21"))
                .addParam("collect_id", commodityId)
                .addParam("type", 1)
                .build()
                .postAsync(true, new ICallback<BaseBean<CollectionResultBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CollectionResultBean> data) {
                        if(isFinishing()){
                            return;
                        }
                        if (data != null && data.isSucc() && data.getData() != null) {
                            if (commodityDetBeanAkc == null) {
                                return;
                            }
                            commodityDetBeanAkc.setIs_collect(data.getData().getIs_collection());
                            upCollect();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getbase() {
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        // Fetches base settings for the goods. When onshelf converts to 0, the comment header and
        // comment list are made visible; other values and failures leave their visibility as it
        // was.
        ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/60e561cd51d26"))
                .addParam("goods_id", commodityId)
                .setLoading(true)
                .build()
                .getAsync(true, new ICallback<BaseBean<SysConfigureBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SysConfigureBean> data) {
                        if(isFinishing()){
                            return;
                        }
                        if (data != null && data.isSucc() && data.getData() != null) {
                            if (StringUtils.toInt(data.getData().getOnshelf()) == 0) {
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
     * 获取详情
     */

    private void getDet(boolean isupdate) {
        // Requests the detail with productId and activeId. On a usable response with isupdate
        // false it stores the bean, renders it with showDet, reveals llContent and then loads
        // recommendations, so getData follows every successful non-update load, including
        // pull-to-refresh. A failure is ignored here.
        ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/663e14bc6e853"))
                .addParam("productId", productId)
                .addParam("activeId", activityId)
                .setLoading(true)
                .build()
                .getAsync(true, new ICallback<BaseBean<CommodityDetBeanAkc>>() {
                    @Override
                    public void onSuccess(BaseBean<CommodityDetBeanAkc> data) {
                        if(isFinishing()){
                            return;
                        }
                        if (data != null && data.isSucc() && data.getData() != null && !isupdate) {

                            commodityDetBeanAkc = data.getData();
                            showDet();
                            if (llContent != null) {
                                llContent.setVisibility(View.VISIBLE);
                            }
                            getData();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Renders the loaded bean. commodityId is set first because getbase and the collect, cart and
     * buy actions depend on it. The rest sets images, price labels, description, promo tags,
     * countdown, return labels and the spec columns.
     */
    private void showDet() {
        if (commodityDetBeanAkc == null) {
            return;
        }

        com.blankj.utilcode.util.LogUtils.e("getShare_link", commodityDetBeanAkc.getShare_link());

        commodityId = commodityDetBeanAkc.getGoods_id();
        getbase();
        upCollect();
        showBanner();
        List<String> detailUrls = commodityDetBeanAkc.getDetailUrls();
        if (detailUrls != null && !detailUrls.isEmpty()) {
            listAdapter.setList(detailUrls);
            clDet.setVisibility(View.VISIBLE);
            tvDetTitle.setVisibility(View.VISIBLE);
        } else {
            clDet.setVisibility(View.GONE);
            tvDetTitle.setVisibility(View.GONE);
        }


        // Both original-price labels get strike-through; the flag is ORed in so the other paint
        // flags on each view stay as they are.
        tv_yj_sy.setPaintFlags(tv_yj_sy.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvYj.setPaintFlags(tvYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //tagPrice  价格  price  特价

        if(StringUtils.toDouble(commodityDetBeanAkc.getTagPrice()) == StringUtils.toDouble(commodityDetBeanAkc.getPrice())){

            tv_yj_sy.setVisibility(View.INVISIBLE);
            tvYj.setVisibility(View.INVISIBLE);

        } else {
            tv_yj_sy.setVisibility(View.VISIBLE);
            tvYj.setVisibility(View.VISIBLE);
        }

        tvName.setText(commodityDetBeanAkc.getName());

        String description = commodityDetBeanAkc.getDescription();
        if (TextUtils.isEmpty(description)) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setVisibility(View.VISIBLE);
            com.blankj.utilcode.util.LogUtils.e(TAG, "AAAAAAA", "11111111111");
            if (description.contains("\n")) {
                com.blankj.utilcode.util.LogUtils.e(TAG, "AAAAAAA", "222222222");
                // At most two lines are shown. split drops trailing empty strings, so "A\n" yields
                // one piece and the whole text is shown; "A\nB" shows only "B"; "A\nB\nC" shows
                // "A\nB". The first setText is overwritten in both multi-piece branches.
                String[] split = description.split("\n");
                if (split != null && split.length > 1) {
                    tvDescription.setText(description);
                    com.blankj.utilcode.util.LogUtils.e(TAG, "AAAAAAA", "33333333333");
                    if(split.length > 2){
                        com.blankj.utilcode.util.LogUtils.e(TAG, "AAAAAAA", "66666666666");
                        tvDescription.setText(split[0]+"\n"+split[1]);
                    } else {
                        com.blankj.utilcode.util.LogUtils.e(TAG, "AAAAAAA", "7777777777");
                        tvDescription.setText(split[1]);
                    }

                } else {
                    com.blankj.utilcode.util.LogUtils.e(TAG, "AAAAAAA", "444444444");
                    tvDescription.setText(description);
                }
            } else {
                com.blankj.utilcode.util.LogUtils.e(TAG, "AAAAAAA", "55555555555");
                tvDescription.setText(description);
            }
        }

        // A new PromoTagsAdapter is attached on every render, so tags from an earlier load are not
        // carried over; with no tags the list is hidden.
        PromoTagsAdapter promoTagsAdapter = new PromoTagsAdapter();
        rvPromoTags.setAdapter(promoTagsAdapter);
        if (commodityDetBeanAkc.getPromoTags() != null && commodityDetBeanAkc.getPromoTags().size() > 0) {
            promoTagsAdapter.addNewData(commodityDetBeanAkc.getPromoTags());
        } else {
            rvPromoTags.setVisibility(View.GONE);
        }


        setTimeViews();

        if (commodityDetBeanAkc.getRefundInsurance()) {
            frameFreightInsurance.setVisibility(View.VISIBLE);
        } else {
            frameFreightInsurance.setVisibility(View.GONE);
        }

        // Values 0–3 choose the seven-day-return text, and only 1 switches to red text and the
        // highlighted background. Any other value leaves tvTui as it was.
        int isExchangeRefundGoods = commodityDetBeanAkc.getIsExchangeRefundGoods();

        if (isExchangeRefundGoods == 0) {
            tvTui.setText("不支持七天无理由");
        } else if (isExchangeRefundGoods == 1) {
            tvTui.setText("支持七天无理由");
            tvTui.setTextColor(Color.parseColor("#FF4747"));
            tvTui.setBackgroundResource(R.drawable.shape_commodity_det_service_yes);
        } else if (isExchangeRefundGoods == 2) {
            tvTui.setText("拆封后不支持七天无理由");
        } else if (isExchangeRefundGoods == 3) {
            tvTui.setText("激活后不支持七天无理由");
        }


        //处理sku
        if(commodityDetBeanAkc.getSkusAttributeList() != null && !commodityDetBeanAkc.getSkusAttributeList().isEmpty()){
            // The spec area appears only when the detail has an attribute list; showSku then
            // builds the columns.
            cl_sku.setVisibility(View.VISIBLE);
            showSku();
        } else {
            cl_sku.setVisibility(View.GONE);
        }

    }

    /**
     * 处理sku
     */
    private void showSku() {
        // Fresh adapters replace the three fields on each call, so the data and listeners set
        // below belong to the instances that onRefreshChoose and the popup callbacks later read.
        rvSkuContent01.setAdapter(typeAdapterAkc = new SpecificationTypeAdapterAkc());
        rvSkuContent02.setAdapter(typeAdapterAkc02 = new SpecificationTypeAdapterAkc());
        rvSkuContent03.setAdapter(typeAdapterAkc03 = new SpecificationTypeAdapterAkc());

        List<CommodityDetBeanAkc.Attribute> skusAttributeList = commodityDetBeanAkc.getSkusAttributeList();
        LogUtils.e("skusAttributeList:" + skusAttributeList);
        Log.e("AAA", "skusAttributeList:" + skusAttributeList);
        if (skusAttributeList != null) {
            LogUtils.e("skusAttributeList.size():" + skusAttributeList.size());
        }
        if (skusAttributeList != null && skusAttributeList.size() > 0) {

            /**
             * 1.判断有多少个规格
             * 2.每个规格都有哪些选项  分类好
             * 3.默认展示第一个选项
             */

            List<CommodityDetBeanAkc.Attribute> attributeList01 = new ArrayList<>();
            List<CommodityDetBeanAkc.Attribute> attributeList02 = new ArrayList<>();
            List<CommodityDetBeanAkc.Attribute> attributeList03 = new ArrayList<>();

            // Collects distinct attribute names in first-seen order, e.g. Color, Size, Color, Size
            // gives [Color, Size].
            for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                if (!nameList.contains(attribute.getAttributeName())) {
                    nameList.add(attribute.getAttributeName());
                }
            }

            for (String str : nameList) {
                LogUtils.e("str:" + str);
                Log.e("AAA", "str:" + str);
            }

            // mSize picks one of three layouts; a count outside 1–3 builds no column, and
            // onRefreshChoose then has no branch to run.
            mSize = nameList.size();

            // One spec: every attribute goes into column one, rows two and three and the
            // size-chart link are hidden, and a click moves the single selection flag to the
            // tapped item before recalculating price.
            if (mSize == 1) {//只有 1个规格
                for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                    attributeList01.add(attribute);
                }
                tvSizePicRight.setVisibility(View.GONE);

                linSkuContent02.setVisibility(View.GONE);
                linSkuContent03.setVisibility(View.GONE);

                typeAdapterAkc.addNewData(attributeList01);
                tvSkuName01.setText("选择" + nameList.get(0));
                typeAdapterAkc.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        if (typeAdapterAkc.getData().get(position).isSelect()) {
                            Log.e("AAA", "typeAdapterAkc 已经是选中状态11111111111111");
                            return;
                        }
                        for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc.getData()) {
                            attribute.setSelect(false);
                        }
                        typeAdapterAkc.getData().get(position).setSelect(true);
                        typeAdapterAkc.notifyDataSetChanged();
                        onRefreshChoose();
                    }
                });

            } else if (mSize == 2) {//有 2个规格

                linSkuContent03.setVisibility(View.GONE);

                // The name of the first sku's first attribute is moved to the front of nameList so
                // column one follows the skus' own order. A null or empty sku list, or a sku
                // without attributes, throws here and is rethrown unchecked.
                String strNameTop = "";
                try {
                    strNameTop = commodityDetBeanAkc.getSkuList().get(0).getAttributeList().get(0).getAttributeName();

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                Log.e("AAA", "strNameTop:" + strNameTop);
                if (!TextUtils.isEmpty(strNameTop)) {
                    nameList.remove(strNameTop);
                    nameList.add(0, strNameTop);
                }

                // After that, a "尺码" (size) name in front is moved to the end, so size sits in
                // column two when there are two specs; e.g. [尺码, Color] becomes [Color, 尺码].
                if (nameList.get(0).equals("尺码")) {
                    nameList.remove(0);
                    nameList.add("尺码");
                }

                tvSkuName01.setText("选择" + nameList.get(0));
                tvSkuName02.setText("请选择" + nameList.get(1));

                // The size-chart link is made visible only when column two is size and a chart URL
                // exists.
                if (nameList.get(1).equals("尺码") && !TextUtils.isEmpty(commodityDetBeanAkc.getBrandSizeUrl())) {
                    tvSizePicRight.setVisibility(View.VISIBLE);
                }

                // Splits the attributes between the two columns by name; an attribute whose name
                // matches neither column is dropped.
                for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                    if (attribute.getAttributeName().equals(nameList.get(0))) {
                        attributeList01.add(attribute);
                        continue;
                    }

                    if (attribute.getAttributeName().equals(nameList.get(1))) {
                        attributeList02.add(attribute);
                        continue;
                    }
                }

                for (CommodityDetBeanAkc.Attribute attribute : attributeList01) {
                    Log.e("skusAttributeList" + "01", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue());
                }
                for (CommodityDetBeanAkc.Attribute attribute : attributeList02) {
                    Log.e("skusAttributeList" + "02", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue());
                }

                typeAdapterAkc.addNewData(attributeList01);
                typeAdapterAkc.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        // A column-one tap rebuilds column two from only the skus that contain the
                        // tapped name and value, so column two lists just the combinations that
                        // exist, with its first entry selected.
                        CommodityDetBeanAkc.Attribute attribute = typeAdapterAkc.getData().get(position);

                        if (attribute.isSelect()) {
                            Log.e("AAA", "typeAdapterAkc 已经是选中状态2222222222");
                            return;
                        }
                        for (CommodityDetBeanAkc.Attribute attribute3 : typeAdapterAkc.getData()) {
                            attribute3.setSelect(false);
                        }
                        attribute.setSelect(true);
                        typeAdapterAkc.notifyDataSetChanged();

                        Log.e("AAA", "重新查找刷新列表2数据，并且第2列第1个默认选中:");

                        String strName = typeAdapterAkc.getData().get(position).getAttributeName();
                        String strValue = typeAdapterAkc.getData().get(position).getAttributeValue();

                        List<CommodityDetBeanAkc.Sku> skuList = commodityDetBeanAkc.getSkuList();
                        List<CommodityDetBeanAkc.Sku> skuSelectList = new ArrayList<>();
                        for (CommodityDetBeanAkc.Sku sku : skuList) {
                            List<CommodityDetBeanAkc.Attribute> attributeList = sku.getAttributeList();
                            if (attributeList != null) {
                                int size = attributeList.size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        CommodityDetBeanAkc.Attribute attribute2 = attributeList.get(i);
                                        if (attribute2.getAttributeName().equals(strName) && attribute2.getAttributeValue().equals(strValue)) {
                                            skuSelectList.add(sku);
                                        }
                                    }
                                }
                            }
                        }

                        if (skuSelectList.size() > 0) {
                            List<CommodityDetBeanAkc.Attribute> attributeList02 = new ArrayList<>();
                            int indexSelect = 0;
                            String attributeSecondName = skuSelectList.get(0).getAttributeList().get(0).getAttributeName();
                            // 选中规格在 sku 中排第一位时，第二列取下标 1
                            boolean equals = attributeSecondName.equals(strName);


                            // The first matching sku decides the index used for all of them. E.g.
                            // skus (Red,S), (Red,M), (Blue,S) and a tap on Red give column two [S,
                            // M].
                            for (CommodityDetBeanAkc.Sku sku : skuSelectList) {
                                if (equals) {
                                    indexSelect = 1;
                                    CommodityDetBeanAkc.Attribute attribute4 = sku.getAttributeList().get(indexSelect);
                                    attributeList02.add(attribute4);
                                } else {
                                    indexSelect = 0;
                                    CommodityDetBeanAkc.Attribute attribute4 = sku.getAttributeList().get(indexSelect);
                                    attributeList02.add(attribute4);
                                }
                            }

                            // Each picked attribute is swapped for the equal object in
                            // getSkusAttributeList, so the selection flags land on those shared
                            // objects rather than on the objects inside the sku; each flag is
                            // cleared before the first is set.
                            List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                            for (CommodityDetBeanAkc.Attribute attribute2 : attributeList02) {
                                Log.e("attributeListTemp", "name:" + attribute2.getAttributeName() + " Value:" + attribute2.getAttributeValue());
                                for (CommodityDetBeanAkc.Attribute attribute3 : commodityDetBeanAkc.getSkusAttributeList()) {
                                    if (TextUtils.equals(attribute2.getAttributeName(), attribute3.getAttributeName())
                                            && TextUtils.equals(attribute2.getAttributeValue(), attribute3.getAttributeValue())) {
                                        attribute3.setSelect(false);
                                        attributeListTemp.add(attribute3);
                                        break;
                                    }
                                }
                            }
                            // Selecting the first entry gives column two a full choice right away,
                            // so onRefreshChoose can price it without another tap.
                            attributeListTemp.get(0).setSelect(true);
                            typeAdapterAkc02.addNewData(attributeListTemp);
                        }
                        onRefreshChoose();
                    }
                });
                // Column two starts with every value of its spec; a column-one tap later narrows
                // it.
                typeAdapterAkc02.addNewData(attributeList02);
                typeAdapterAkc02.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        Log.e("AAA", "typeAdapterAkc02.setOnItemClickListener:" + typeAdapterAkc02.getData().get(position).getAttributeName());

                        // A column-two tap moves only its own selection; column one keeps its
                        // choice.
                        if (typeAdapterAkc02.getData().get(position).isSelect()) {
                            Log.e("AAA", "typeAdapterAkc02 已经是选中状态");
                            return;
                        }
                        for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc02.getData()) {
                            attribute.setSelect(false);
                        }
                        typeAdapterAkc02.getData().get(position).setSelect(true);
                        typeAdapterAkc02.notifyDataSetChanged();

                        onRefreshChoose();
                    }
                });
            } else if (mSize == 3) {//有 3个规格
                // With three specs, column one also follows the first sku's first attribute name,
                // but there is no size reordering; the size link is still tied to column two.
                String strNameTop = "";
                try {
                    strNameTop = commodityDetBeanAkc.getSkuList().get(0).getAttributeList().get(0).getAttributeName();

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                Log.e("AAA", "strNameTop:" + strNameTop);
                if (!TextUtils.isEmpty(strNameTop)) {
                    nameList.remove(strNameTop);
                    nameList.add(0, strNameTop);
                }

                tvSkuName01.setText("选择" + nameList.get(0));
                tvSkuName02.setText("请选择" + nameList.get(1));
                tvSkuName03.setText("请选择" + nameList.get(2));

                if (nameList.get(1).equals("尺码") && !TextUtils.isEmpty(commodityDetBeanAkc.getBrandSizeUrl())) {
                    tvSizePicRight.setVisibility(View.VISIBLE);
                }

                for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                    if (attribute.getAttributeName().equals(nameList.get(0))) {
                        attributeList01.add(attribute);
                        continue;
                    }

                    if (attribute.getAttributeName().equals(nameList.get(1))) {
                        attributeList02.add(attribute);
                        continue;
                    }

                    if (attribute.getAttributeName().equals(nameList.get(2))) {
                        attributeList03.add(attribute);
                        continue;
                    }
                }

                for (CommodityDetBeanAkc.Attribute attribute : attributeList01) {
                    Log.e("skusAttributeList" + "01", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue());
                }
                for (CommodityDetBeanAkc.Attribute attribute : attributeList02) {
                    Log.e("skusAttributeList" + "02", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue());
                }
                for (CommodityDetBeanAkc.Attribute attribute : attributeList03) {
                    Log.e("skusAttributeList" + "03", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue());
                }

                typeAdapterAkc.addNewData(attributeList01);
                typeAdapterAkc.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        CommodityDetBeanAkc.Attribute attribute = typeAdapterAkc.getData().get(position);

                        if (attribute.isSelect()) {
                            Log.e("AAA", "typeAdapterAkc 已经是选中状态2222222222");
                            return;
                        }
                        for (CommodityDetBeanAkc.Attribute attribute2 : typeAdapterAkc.getData()) {
                            attribute2.setSelect(false);
                        }
                        attribute.setSelect(true);
                        typeAdapterAkc.notifyDataSetChanged();

                        Log.e("AAA", "重新查找刷新列表2数据，并且第2列第1个默认选中:");

                        String strName = typeAdapterAkc.getData().get(position).getAttributeName();
                        String strValue = typeAdapterAkc.getData().get(position).getAttributeValue();
                        // 2(用于刷新控件)
                        String strName2 = typeAdapterAkc02.getData().get(0).getAttributeName();

                        // A column-one tap with three specs first narrows column two to values
                        // found in skus holding the tapped value, then narrows column three to
                        // skus holding both the tapped value and column two's selected value.
                        List<CommodityDetBeanAkc.Sku> skuList = commodityDetBeanAkc.getSkuList();
                        List<CommodityDetBeanAkc.Sku> skuSelectList = new ArrayList<>();
                        for (CommodityDetBeanAkc.Sku sku : skuList) {
                            List<CommodityDetBeanAkc.Attribute> attributeList = sku.getAttributeList();
                            if (attributeList != null) {
                                int size = attributeList.size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        CommodityDetBeanAkc.Attribute attribute2 = attributeList.get(i);
                                        if (attribute2.getAttributeName().equals(strName) && attribute2.getAttributeValue().equals(strValue)) {
                                            skuSelectList.add(sku);
                                        }
                                    }
                                }
                            }
                        }

                        if (skuSelectList.size() > 0) {
                            List<CommodityDetBeanAkc.Attribute> attributeList02 = new ArrayList<>();
                            int indexSelect = 0;

                            // The column-two spec's position in the matching skus is found by
                            // name: index 0 or 1 if it matches there, otherwise 2. E.g. for sku
                            // attributes (Size, Color, Style) with column two Color, index 1 is
                            // used. The first matching sku decides the index for all.
                            String attributeSecondName = skuSelectList.get(0).getAttributeList().get(0).getAttributeName();
                            if (attributeSecondName.equals(strName2)) {//等于2，则是顺序
                                indexSelect = 0;
                            } else {
                                attributeSecondName = skuSelectList.get(0).getAttributeList().get(1).getAttributeName();
                                if (attributeSecondName.equals(strName2)) {//等于3，则是乱序
                                    indexSelect = 1;
                                } else {
                                    indexSelect = 2;
                                }
                            }

                            for (CommodityDetBeanAkc.Sku sku : skuSelectList) {
                                CommodityDetBeanAkc.Attribute attribute3 = sku.getAttributeList().get(indexSelect);
                                attributeList02.add(attribute3);
                            }

                            List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                            for (CommodityDetBeanAkc.Attribute attribute2 : attributeList02) {
                                Log.e("attributeListTemp", "name:" + attribute2.getAttributeName() + " Value:" + attribute2.getAttributeValue());
                                for (CommodityDetBeanAkc.Attribute attribute3 : commodityDetBeanAkc.getSkusAttributeList()) {
                                    if (TextUtils.equals(attribute2.getAttributeName(), attribute3.getAttributeName())
                                            && TextUtils.equals(attribute2.getAttributeValue(), attribute3.getAttributeValue())) {
                                        attribute3.setSelect(false);
                                        attributeListTemp.add(attribute3);
                                        break;
                                    }
                                }
                            }
                            attributeListTemp.get(0).setSelect(true);
                            typeAdapterAkc02.addNewData(attributeListTemp);
                        }

                        String strName4 = typeAdapterAkc.getData().get(position).getAttributeName();
                        String strValue4 = typeAdapterAkc.getData().get(position).getAttributeValue();

                        // 第二列选中项，没有选中时取第一个
                        int selectIndex = 0;
                        for (int index = 0; index < typeAdapterAkc02.getData().size(); index++) {
                            if (typeAdapterAkc02.getData().get(index).isSelect()) {
                                selectIndex = index;
                                break;
                            }
                        }
                        String strName4_2 = typeAdapterAkc02.getData().get(selectIndex).getAttributeName();
                        String strValue4_2 = typeAdapterAkc02.getData().get(selectIndex).getAttributeValue();
                        // strName5 is column three's spec name, read from its first item, so
                        // column three needs at least one entry here; it locates that spec's index
                        // in the narrowed skus the same way strName2 did for column two.
                        String strName5 = typeAdapterAkc03.getData().get(0).getAttributeName();
                        //第三步开始
                        List<CommodityDetBeanAkc.Sku> skuList3 = commodityDetBeanAkc.getSkuList();
                        List<CommodityDetBeanAkc.Sku> skuSelectList3 = new ArrayList<>();
                        for (CommodityDetBeanAkc.Sku sku : skuList3) {
                            List<CommodityDetBeanAkc.Attribute> attributeList = sku.getAttributeList();
                            if (attributeList != null) {
                                int size = attributeList.size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        CommodityDetBeanAkc.Attribute attribute2 = attributeList.get(i);
                                        // A sku is kept when it holds the clicked column-one
                                        // value and the chosen column-two value.
                                        if (TextUtils.equals(getSkuValue(sku, strName4), strValue4) &&
                                                attribute2.getAttributeName().equals(strName4_2) && attribute2.getAttributeValue().equals(strValue4_2)) {
                                            skuSelectList3.add(sku);
                                        }
                                    }
                                }
                            }
                        }

                        // Column three is rebuilt the same way as column two: take the spec at the
                        // found index from each matching sku, map it to the shared attribute
                        // object, clear the flags and select the first.
                        if (skuSelectList3.size() > 0) {
                            List<CommodityDetBeanAkc.Attribute> attributeList02 = new ArrayList<>();
                            int indexSelect = 0;
                            String attributeSecondName = skuSelectList3.get(0).getAttributeList().get(0).getAttributeName();
                            if (attributeSecondName.equals(strName5)) {//等于2，则是顺序
                                indexSelect = 0;
                            } else {
                                attributeSecondName = skuSelectList3.get(0).getAttributeList().get(1).getAttributeName();
                                if (attributeSecondName.equals(strName5)) {//等于3，则是乱序
                                    indexSelect = 1;
                                } else {
                                    indexSelect = 2;
                                }
                            }

                            for (CommodityDetBeanAkc.Sku sku : skuSelectList3) {
                                CommodityDetBeanAkc.Attribute attribute3 = sku.getAttributeList().get(indexSelect);
                                attributeList02.add(attribute3);
                            }

                            List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                            for (CommodityDetBeanAkc.Attribute attribute2 : attributeList02) {
                                Log.e("attributeListTemp", "name:" + attribute2.getAttributeName() + " Value:" + attribute2.getAttributeValue());
                                for (CommodityDetBeanAkc.Attribute attribute3 : commodityDetBeanAkc.getSkusAttributeList()) {
                                    if (TextUtils.equals(attribute2.getAttributeName(), attribute3.getAttributeName())
                                            && TextUtils.equals(attribute2.getAttributeValue(), attribute3.getAttributeValue())) {
                                        attribute3.setSelect(false);
                                        attributeListTemp.add(attribute3);
                                        break;
                                    }
                                }
                            }
                            attributeListTemp.get(0).setSelect(true);
                            typeAdapterAkc03.addNewData(attributeListTemp);
                        }

                        onRefreshChoose();
                    }
                });
                typeAdapterAkc02.addNewData(attributeList02);
                typeAdapterAkc02.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        Log.e("AAA", "typeAdapterAkc02.setOnItemClickListener:" + typeAdapterAkc02.getData().get(position).getAttributeName());

                        if (typeAdapterAkc02.getData().get(position).isSelect()) {
                            Log.e("AAA", "typeAdapterAkc02 已经是选中状态");
                            return;
                        }
                        for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc02.getData()) {
                            attribute.setSelect(false);
                        }
                        typeAdapterAkc02.getData().get(position).setSelect(true);
                        typeAdapterAkc02.notifyDataSetChanged();

                        // A column-two change rebuilds column three from the skus that hold the
                        // column-one choice and the new value, then selects its first item.
                        Log.e("AAA", "重新查找刷新列表3数据，并且第3列第1个默认选中:");
                        // 第一列选中项，没有选中时取第一个
                        int selectIndex = 0;
                        for (int index = 0; index < typeAdapterAkc.getData().size(); index++) {
                            if (typeAdapterAkc.getData().get(index).isSelect()) {
                                selectIndex = index;
                                break;
                            }
                        }
                        // getSkuValue later checks each sku for this column-one name and value
                        // pair.
                        String strName4 = typeAdapterAkc.getData().get(selectIndex).getAttributeName();
                        String strValue4 = typeAdapterAkc.getData().get(selectIndex).getAttributeValue();

                        // 2(用于刷新控件)
                        String strName4_2 = typeAdapterAkc02.getData().get(position).getAttributeName();
                        String strValue4_2 = typeAdapterAkc02.getData().get(position).getAttributeValue();

                        String strName5 = typeAdapterAkc03.getData().get(0).getAttributeName();

                        //第三步开始
                        List<CommodityDetBeanAkc.Sku> skuList3 = commodityDetBeanAkc.getSkuList();
                        List<CommodityDetBeanAkc.Sku> skuSelectList3 = new ArrayList<>();
                        for (CommodityDetBeanAkc.Sku sku : skuList3) {
                            List<CommodityDetBeanAkc.Attribute> attributeList = sku.getAttributeList();
                            if (attributeList != null) {
                                int size = attributeList.size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        CommodityDetBeanAkc.Attribute attribute2 = attributeList.get(i);
                                        // A sku is kept when it holds the selected column-one
                                        // value and the clicked column-two value.
                                        if (TextUtils.equals(getSkuValue(sku, strName4), strValue4) &&
                                                attribute2.getAttributeName().equals(strName4_2) && attribute2.getAttributeValue().equals(strValue4_2)) {
                                            skuSelectList3.add(sku);
                                        }
                                    }
                                }
                            }
                        }

                        if (skuSelectList3.size() > 0) {
                            List<CommodityDetBeanAkc.Attribute> attributeList02 = new ArrayList<>();
                            int indexSelect = 0;
                            String attributeSecondName = skuSelectList3.get(0).getAttributeList().get(0).getAttributeName();
                            if (attributeSecondName.equals(strName5)) {//等于2，则是顺序
                                indexSelect = 0;
                            } else {
                                attributeSecondName = skuSelectList3.get(0).getAttributeList().get(1).getAttributeName();
                                if (attributeSecondName.equals(strName5)) {//等于3，则是乱序
                                    indexSelect = 1;
                                } else {
                                    indexSelect = 2;
                                }
                            }

                            for (CommodityDetBeanAkc.Sku sku : skuSelectList3) {
                                CommodityDetBeanAkc.Attribute attribute3 = sku.getAttributeList().get(indexSelect);
                                attributeList02.add(attribute3);
                            }

                            List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                            for (CommodityDetBeanAkc.Attribute attribute2 : attributeList02) {
                                Log.e("attributeListTemp", "name:" + attribute2.getAttributeName() + " Value:" + attribute2.getAttributeValue());
                                for (CommodityDetBeanAkc.Attribute attribute3 : commodityDetBeanAkc.getSkusAttributeList()) {
                                    if (TextUtils.equals(attribute2.getAttributeName(), attribute3.getAttributeName())
                                            && TextUtils.equals(attribute2.getAttributeValue(), attribute3.getAttributeValue())) {
                                        attribute3.setSelect(false);
                                        attributeListTemp.add(attribute3);
                                        break;
                                    }
                                }
                            }
                            attributeListTemp.get(0).setSelect(true);
                            typeAdapterAkc03.addNewData(attributeListTemp);
                        }

                        onRefreshChoose();
                    }
                });

                // A column-three tap moves only its own selection before the price lookup.
                typeAdapterAkc03.addNewData(attributeList03);
                typeAdapterAkc03.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        Log.e("AAA", "typeAdapterAkc03.setOnItemClickListener:" + typeAdapterAkc03.getData().get(position).getAttributeName());

                        if (typeAdapterAkc03.getData().get(position).isSelect()) {
                            Log.e("AAA", "typeAdapterAkc03 已经是选中状态");
                            return;
                        }
                        for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc03.getData()) {
                            attribute.setSelect(false);
                        }
                        typeAdapterAkc03.getData().get(position).setSelect(true);
                        typeAdapterAkc03.notifyDataSetChanged();

                        onRefreshChoose();
                    }
                });


            }
        }

    }

    /**
     * Number of distinct spec names, set by showSku and read by onRefreshChoose to choose its 1-,
     * 2- or 3-column path. It stays 0 when the product has no attribute list, and onRefreshChoose
     * then updates nothing.
     */
    private int mSize;

    /**
     * 设置各种倒计时控件的显示 数据
     */
    private void setTimeViews() {

        // Sets the base prices, then shows at most one promotion: a low-price sale when
        // getSecKillPrice is non-empty, else an N-piece offer when getDiscount is non-empty, else
        // the "价格" label with the timer row hidden.
        CommodityDetBeanAkc.LowPrice lowPrice = commodityDetBeanAkc.getLowPrice();
        CommodityDetBeanAkc.NPieceXPrice nPieceXPrice = commodityDetBeanAkc.getNpieceXPrice();

        tvYj.setText(commodityDetBeanAkc.getTagPrice());
        // The price text goes through StringUtils.changTVsize with 0.6f; later sku selections in
        // onRefreshChoose write tvPrice as plain text and apply changTVsize to tvYj instead.
        tvPrice.setText(StringUtils.changTVsize(commodityDetBeanAkc.getPrice(), 0.6f));


        if (lowPrice != null && !TextUtils.isEmpty(lowPrice.getSecKillPrice())) {

            linLowPriceTime.setVisibility(View.VISIBLE);
            tvTmj.setText("特卖价");
            // Sale status 1 runs a countdown; 0 and 2 only set a not-started or ended label
            // without a timer; any other status leaves tvIsEnd unchanged.
            if (lowPrice.getSecKillStatus() == 1) {
                tvIsEnd.setText("距结束");
                // The value from CoTimeUtils.timeStrToMillis is used directly as the countdown
                // length, so a result of 0 or less starts no timer and the day and hour fields
                // keep their earlier text.
                long lTime = CoTimeUtils.timeStrToMillis(lowPrice.getSecKillEndTime());
                cancelTime();
                if (lTime > 0) {
                    // Ticks once per second but only days and hours are shown, both zero-padded to
                    // two digits: 90,000,000 ms left shows "01" and "01", and 3 days 14 hours
                    // shows "03" and "14". Days of 100 or more show three digits.
                    countDownTimer = new CountDownTimer(lTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int realDay = (int) (millisUntilFinished / day);
                            int realHour = (int) ((millisUntilFinished % day) / hour);
                            if (realDay > 0) {
                                if (realDay < 10) {
                                    tvLowPriceDay.setText("0" + realDay);
                                } else {
                                    tvLowPriceDay.setText("" + realDay);
                                }
                            } else {
                                tvLowPriceDay.setText("00");
                            }
                            if (realHour < 10) {
                                tvLowPriceHour.setText("0" + realHour);
                            } else {
                                tvLowPriceHour.setText("" + realHour);
                            }
                        }

                        // When the countdown runs out, the label switches to the ended text and
                        // both fields to "00", without reloading the detail.
                        @Override
                        public void onFinish() {
                            tvIsEnd.setText("活动已结束");
                            tvLowPriceDay.setText("00");
                            tvLowPriceHour.setText("00");
                        }
                    }.start();
                }
            } else if (lowPrice.getSecKillStatus() == 0) {
                tvIsEnd.setText("未开始");
            } else if (lowPrice.getSecKillStatus() == 2) {
                tvIsEnd.setText("已结束");
            }
        } else if (nPieceXPrice != null && !TextUtils.isEmpty(nPieceXPrice.getDiscount())) {

            // The N-piece offer runs the same day-and-hour countdown from getEndTime with no
            // status check, labelled "一口价".
            linLowPriceTime.setVisibility(View.VISIBLE);
            linLowPriceTime.setVisibility(View.VISIBLE);
            tvTmj.setText("一口价");
            tvIsEnd.setText("距结束");
            long lTime = CoTimeUtils.timeStrToMillis(nPieceXPrice.getEndTime());
            cancelTime();
            if (lTime > 0) {
                countDownTimer = new CountDownTimer(lTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int realDay = (int) (millisUntilFinished / day);
                        int realHour = (int) ((millisUntilFinished % day) / hour);
                        if (realDay > 0) {
                            if (realDay < 10) {
                                tvLowPriceDay.setText("0" + realDay);
                            } else {
                                tvLowPriceDay.setText("" + realDay);
                            }
                        } else {
                            tvLowPriceDay.setText("00");
                        }
                        if (realHour < 10) {
                            tvLowPriceHour.setText("0" + realHour);
                        } else {
                            tvLowPriceHour.setText("" + realHour);
                        }
                    }

                    @Override
                    public void onFinish() {
                        tvIsEnd.setText("活动已结束");
                        tvLowPriceDay.setText("00");
                        tvLowPriceHour.setText("00");
                    }
                }.start();
            }
        } else {
            // With neither promotion present, the plain price label is shown and the countdown row
            // is removed from the layout.
            tvTmj.setText("价格");
            linLowPriceTime.setVisibility(View.GONE);
        }


    }


    /***
     * 设置显示 销量
     */
    private void setTvSales() {
        // Formats the sales count with StringUtils.getWanStr inside "销量…件"; it reads
        // commodityDetBean rather than commodityDetBeanAkc.
        if (tvSales != null) {
            tvSales.setText("销量" + StringUtils.getWanStr(commodityDetBean.getSales_sum()) + "件");
        }
    }

    private void upCollect() {
        if (commodityDetBeanAkc == null) {
            return;
        }
        // is_collect 1 means collected; any other value, including 0, shows the uncollected text
        // and top icon.
        tvCollect.setText(commodityDetBeanAkc.getIs_collect() == 1 ? "已收藏" : "收藏");
        com.blankj.utilcode.util.LogUtils.e("commodityId:"+commodityId,"getIs_collect:"+commodityDetBeanAkc.getIs_collect());
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, commodityDetBeanAkc.getIs_collect() == 1 ? R.mipmap.ic_commodity_collect : R.mipmap.ic_commodity_uncollect, 0, 0);
    }

    private void showBanner() {
        // With no pictures the banner is hidden and no adapter is set. Otherwise each page loads
        // its URL with Glide, and exceptions thrown while starting a load are ignored so one bad
        // item does not stop binding.
        if (commodityDetBeanAkc.getPicture() == null || commodityDetBeanAkc.getPicture().isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<String>(commodityDetBeanAkc.getPicture()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        try {
                            Glide.with(holder.itemView)
                                    .load(data)
                                    .into(holder.imageView);
                        } catch (Exception e) {
                        }
                    }
                })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));

        // A banner tap opens the full picture list in the image viewer at the tapped position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ImageShowUtils.showImage(commodityDetBeanAkc.getPicture(), position);
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param sku 产品数据
     * @param num 数量
     */
    private void addCart(CommodityDetBeanAkc.Sku sku, int num) {
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        // Posts goods_id, sku_id (null when no sku was chosen, e.g. a product without skus) and
        // num. On success the server's message is toasted; a failure is silent.
        ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5dd4e8de8c6c9"))
                .addParam("goods_id", commodityId)
                .addParam("sku_id", sku != null ? sku.getSkuId() : null)
                .addParam("num", num)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if(isFinishing()){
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
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> data) {
        if(isFinishing()){
            return;
        }
        if (data == null || data.getData() == null || data.getData().isEmpty()) {
            return;
        }
        // Prefers the address whose is_default is "1"; if none is default and no address was
        // chosen yet, the first in the list is used. An empty or missing list leaves
        // addressListBean and the label untouched.
        for (AddressListBean bean : data.getData()) {
            if ("1".equals(bean.getIs_default())) {
                addressListBean = bean;
                break;
            }
        }
        if (addressListBean == null) {
            addressListBean = data.getData().get(0);
        }
        if (tvAddress != null) {
            tvAddress.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getAddress());
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commodity_det_address, 0, 0, 0);

        }
    }

    @Override
    public void getAddressListFailed() {

    }

    public void getContactContent() {
        // Fetches the contact config with code "operation" once and caches service_phone in tel. A
        // missing number toasts an error, and a failed request is silent.
        if (TextUtils.isEmpty(tel)) {
            ProRequest.get(this).setUrl(MallRequestApi.getUrl("/api/v1/5f802beb5cb06"))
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


    private void callService() {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        // The confirm button opens the dialer with the number filled in through ACTION_DIAL, which
        // does not place the call itself; a device without a dialer lands in the catch and gets a
        // toast.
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
    protected void onDestroy() {
        super.onDestroy();
        // The running countdown is stopped so its callbacks stop updating views once the activity
        // is gone.
        cancelTime();
    }

    private void cancelTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void successRefresh() {

    }

    private void getData() {
        // Requests one page of 10 recommended items with fixed sortedType 2 and sortedModel 9;
        // liveId is the current activityId, or a fixed id when none came in the Bundle.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/663e1160029aa"))
                .addParam("pageNo", page);
        requestBuilder.addParam("sortedType", 2);
        requestBuilder.addParam("pageSize", 10);

        requestBuilder.addParam("sortedModel", 9);
        requestBuilder.addParam("liveId", TextUtils.isEmpty(activityId) ? "1784829296132169729" : activityId);

        requestBuilder.build().getAsync(new ICallback<BaseBean<ListBean<CommodityListBeanAkc>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<CommodityListBeanAkc>> data) {
                        if(isFinishing()){
                            return;
                        }
                        // A successful page is shown, and from page 2 on an empty page marks the
                        // list as having no more data. An unsuccessful response finishes the
                        // refresh or load-more as failed.
                        if (data.isSucc()) {
                            showData(data.getData());
                            srlComplete(true, !data.getData().getData().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        srlComplete(false, false);
                    }
                });
    }

    private void srlComplete(boolean isSucc, boolean isfirst) {
        // Page 1 ends the pull-to-refresh; later pages end load-more. A failed load-more
        // decrements page so the next pull retries it: page 3 failing sets page back to 2, and the
        // next onLoadMore asks for 3 again. isfirst carries whether the page held items.
        if (page == 1) {
            srlRefresh.finishRefresh(isSucc);
        } else {
            if (isSucc) {
                if (isfirst) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                page--;
            }
        }
        listAdapterRecommend.setEmptyView(R.layout.layout_information_view_no_data);
    }


    private void showData(ListBean<CommodityListBeanAkc> data) {
        // Page 1 replaces the list and shows or hides the whole recommendation section depending
        // on whether it had items; later pages append.
        if (page == 1) {
            listAdapterRecommend.setList(data.getData());
            if (data.getData() != null && !data.getData().isEmpty()) {
                clRecomment.setVisibility(View.VISIBLE);
                tvRecommendContent.setVisibility(View.VISIBLE);
            } else {
                clRecomment.setVisibility(View.GONE);
                tvRecommendContent.setVisibility(View.GONE);
            }

        } else {
            listAdapterRecommend.addData(data.getData());
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request so getData asks for the next page; srlComplete
        // undoes the increment on failure.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the detail from scratch; recommendations restart at page 1
        // because getDet's success calls getData after showDet.
        page = 1;
        getDet(false);
    }


    private void test() {
        // Builds a signed request body: the common header fields plus liveId and productId go into
        // a TreeMap, a signature over that map is added as "sign", and the entries are copied into
        // a JSON object and posted with HttpURLClient; the result is only logged.
        SortedMap<String, Object> sortedMap = getCommonHeader();
        sortedMap.put("liveId", "1789175309407023106");
        sortedMap.put("productId", "2455058926419526148");

        // The signature is computed before "sign" is put in the map, so it covers only the other
        // entries.
        String sign = createSign(sortedMap);
        sortedMap.put("sign", sign);
        String strBody = "";

        try {
            JSONObject jasonObject = new JSONObject();
            Iterator<Map.Entry<String, Object>> entries = sortedMap.entrySet().iterator();
            Map.Entry<String, Object> entry;
            while (entries.hasNext()) {
                entry = entries.next();
                jasonObject.put(entry.getKey(), entry.getValue());
            }
            strBody = jasonObject.toString();
            com.blankj.utilcode.util.LogUtils.e("====body:" + strBody);
            TXCLog.d(TAG, strBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpURLClient.getInstance().postJson("https://open.aikucun.com/open/api/product/detail", strBody, new HttpURLClient.OnHttpCallback() {
            @Override
            public void onSuccess(String result) {
                com.blankj.utilcode.util.LogUtils.e("====result:" + result);
            }

            @Override
            public void onError() {

            }
        });
    }

    private String createSign(SortedMap<String, Object> params) {
        // The signature is the uppercase MD5, via Md5Util, of the Base64 text of the params' JSON
        // followed by appSecret. The TreeMap keeps keys in ascending order, so the same params
        // give the same JSON and the same signature.
        StringBuilder sb = new StringBuilder();
        String appSecret = "appSecret";
        String strJson = JSON.toJSONString(params);
        sb.append(strJson).append(appSecret);

        String md5Min = Md5Util.encrypt(new String(Base64.encode(sb.toString().getBytes())));

        return md5Min.toUpperCase();
    }

    private String getSkuValue(CommodityDetBeanAkc.Sku sku, String name) {
        // Returns the value of the first attribute with the given name, or null when the sku has
        // no such attribute; callers compare with TextUtils.equals, so a null result never matches
        // a non-null value.
        for (CommodityDetBeanAkc.Attribute attribute : sku.getAttributeList()) {
            if (TextUtils.equals(name, attribute.getAttributeName())) {
                return attribute.getAttributeValue();
            }
        }
        return null;
    }

    private SortedMap<String, Object> getCommonHeader() {
        // Fixed version, appKey and timestamp entries; the TreeMap is what gives createSign its
        // key order.
        SortedMap<String, Object> sortedMap = new TreeMap<String, Object>();
        sortedMap.put("version", "1.0");
        sortedMap.put("appKey", "appKey");
        sortedMap.put("timestamp", 1714964025367L);
        return sortedMap;
    }

    @Override
    public void onRefreshChoose() {

        // Reads the selected item of each column, joins their values with commas, finds the sku
        // with the same values and writes that sku's price, tag price and remaining stock. Nothing
        // happens before the detail and its sku list have loaded.
        if (commodityDetBeanAkc != null && commodityDetBeanAkc.getSkuList() != null) {

            String strSelectChoose = "";//传入当前的，准备去成交价格
            // With one spec, a sku matches if any of its attribute values equals the selected
            // value; the stock hint is shown only for 1–10 items left.
            if (mSize == 1) {//有 1个规格

                List<CommodityDetBeanAkc.Attribute> data = typeAdapterAkc.getData();
                for (CommodityDetBeanAkc.Attribute attribute : data) {
                    if (attribute.isSelect()) {
                        strSelectChoose = attribute.getAttributeValue();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(strSelectChoose)) {
                    for (CommodityDetBeanAkc.Sku sku : commodityDetBeanAkc.getSkuList()) {
                        for (CommodityDetBeanAkc.Attribute attribute : sku.getAttributeList()) {
                            if (TextUtils.equals(strSelectChoose, attribute.getAttributeValue())) {
                                tvPrice.setText(sku.getPrice());
                                tvYj.setText(StringUtils.changTVsize(sku.getTagPrice(), 0.6f));
                                int intLeftStoreNum = sku.getLeftStoreNum();
                                if (intLeftStoreNum < 11 && intLeftStoreNum > 0) {
                                    tvLeftStoreNum01.setVisibility(View.VISIBLE);
                                } else {
                                    tvLeftStoreNum01.setVisibility(View.GONE);
                                }
                                tvLeftStoreNum01.setText("(仅剩" + StringUtils.getWanStr(intLeftStoreNum) + "件" + ")");
                                Log.e("AAA", "1111111111===getSkuId:" + sku.getSkuId() + " getSettlementPrice:" + sku.getSettlementPrice());
                                break;
                            }
                        }
                    }
                }

            } else if (mSize == 2) {//有 2个规格

                // The key is the column-one value, a comma and the column-two value. If column one
                // has no selection the key stays empty, and if column two has none the key has no
                // comma; in both cases no sku is looked up.
                List<CommodityDetBeanAkc.Attribute> data1 = typeAdapterAkc.getData();
                List<CommodityDetBeanAkc.Attribute> data2 = typeAdapterAkc02.getData();

                for (CommodityDetBeanAkc.Attribute attribute : data1) {
                    if (attribute.isSelect()) {
                        strSelectChoose = attribute.getAttributeValue();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(strSelectChoose)) {
                    for (CommodityDetBeanAkc.Attribute attribute : data2) {
                        if (attribute.isSelect()) {
                            strSelectChoose = strSelectChoose + "," + attribute.getAttributeValue();
                            break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(strSelectChoose) && strSelectChoose.contains(",")) {
                    List<CommodityDetBeanAkc.Sku> skuList = commodityDetBeanAkc.getSkuList();
                    String strNameTop = typeAdapterAkc.getData().get(0).getAttributeName();

                    String strKey = "";
                    //判断是 nameList 01:颜色或者属性  02:尺码   要不要翻转
                    boolean isReverse = false;
                    // Column order can differ from the sku's attribute order because showSku moves
                    // size to column two. isReverse is set when the first sku's first attribute is
                    // not column one's spec, and keys are then built from index 1, then 0. E.g.
                    // skus listing (尺码 S, Color Red) with columns [Color, 尺码] build "Red,S",
                    // matching the selection "Red,S".
                    String strAttributeName01 = commodityDetBeanAkc.getSkuList().get(0).getAttributeList().get(0).getAttributeName();
                    if (!strAttributeName01.equals(strNameTop)) {
                        isReverse = true;
                    }
                    //处理，只取第一个匹配的 sku
                    skuLoop:
                    for (CommodityDetBeanAkc.Sku sku : skuList) {
                        // The inner loop builds the same key for every attribute of the sku, so
                        // its first pass already decides the match; break skuLoop then stops at
                        // the first matching sku.
                        List<CommodityDetBeanAkc.Attribute> attributeList = sku.getAttributeList();
                        for (CommodityDetBeanAkc.Attribute attribute : attributeList) {
                            boolean isA = false;
                            if (!isReverse) {
                                strKey = sku.getAttributeList().get(0).getAttributeValue() + "," + sku.getAttributeList().get(1).getAttributeValue();
                                isA = TextUtils.equals(strSelectChoose, strKey);
                            } else {
                                strKey = sku.getAttributeList().get(1).getAttributeValue() + "," + sku.getAttributeList().get(0).getAttributeValue();
                                isA = TextUtils.equals(strSelectChoose, strKey);
                            }
                            if (isA) {
                                tvPrice.setText(sku.getPrice());
                                tvYj.setText(StringUtils.changTVsize(sku.getTagPrice(), 0.6f));
                                int intLeftStoreNum = sku.getLeftStoreNum();
                                // With two or three specs the low-stock hint shows for 1–65 items
                                // left, a wider range than the 1–10 used for one spec.
                                if (intLeftStoreNum < 66 && intLeftStoreNum > 0) {
                                    tvLeftStoreNum02.setVisibility(View.VISIBLE);
                                } else {
                                    tvLeftStoreNum02.setVisibility(View.GONE);
                                }
                                tvLeftStoreNum02.setText("(仅剩" + StringUtils.getWanStr(intLeftStoreNum) + "件" + ")");
                                Log.e("AAA", "222222222===getSkuId:" + sku.getSkuId() + " getSettlementPrice:" + sku.getSettlementPrice());
                                break skuLoop;
                            }
                        }
                    }
                }

            } else if (mSize == 3) {//有 3个规格
                List<CommodityDetBeanAkc.Attribute> data1 = typeAdapterAkc.getData();
                List<CommodityDetBeanAkc.Attribute> data2 = typeAdapterAkc02.getData();
                List<CommodityDetBeanAkc.Attribute> data3 = typeAdapterAkc03.getData();

                for (CommodityDetBeanAkc.Attribute attribute : data1) {
                    if (attribute.isSelect()) {
                        strSelectChoose = attribute.getAttributeValue();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(strSelectChoose)) {
                    for (CommodityDetBeanAkc.Attribute attribute : data2) {
                        if (attribute.isSelect()) {
                            strSelectChoose = strSelectChoose + "," + attribute.getAttributeValue();
                            break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(strSelectChoose)) {
                    for (CommodityDetBeanAkc.Attribute attribute : data3) {
                        if (attribute.isSelect()) {
                            strSelectChoose = strSelectChoose + "," + attribute.getAttributeValue();
                            break;
                        }
                    }
                }

                // Keys are built in the sku's own attribute order with no reversal, so a match
                // needs the columns in the same order as the sku's attributes. E.g. the selection
                // "Red,L,Cotton" matches only a sku listing Red, L and Cotton in that order. The
                // labelled break stops at the first match.
                if (!TextUtils.isEmpty(strSelectChoose) && strSelectChoose.contains(",")) {
                    List<CommodityDetBeanAkc.Sku> skuList = commodityDetBeanAkc.getSkuList();

                    //处理，只取第一个匹配的 sku
                    skuLoop:
                    for (CommodityDetBeanAkc.Sku sku : skuList) {
                        List<CommodityDetBeanAkc.Attribute> attributeList = sku.getAttributeList();
                        for (CommodityDetBeanAkc.Attribute attribute : attributeList) {
                            boolean isA = false;
                            String strKey = sku.getAttributeList().get(0).getAttributeValue() + "," + sku.getAttributeList().get(1).getAttributeValue() + ","
                                    + sku.getAttributeList().get(2).getAttributeValue();
                            isA = TextUtils.equals(strSelectChoose, strKey);

                            if (isA) {
                                tvPrice.setText(sku.getPrice());
                                tvYj.setText(StringUtils.changTVsize(sku.getTagPrice(), 0.6f));
                                int intLeftStoreNum = sku.getLeftStoreNum();
                                if (intLeftStoreNum < 66 && intLeftStoreNum > 0) {
                                    tvLeftStoreNum03.setVisibility(View.VISIBLE);
                                } else {
                                    tvLeftStoreNum03.setVisibility(View.GONE);
                                }
                                tvLeftStoreNum03.setText("(仅剩" + StringUtils.getWanStr(intLeftStoreNum) + "件" + ")");
                                Log.e("AAA", "222222222===getSkuId:" + sku.getSkuId() + " getSettlementPrice:" + sku.getSettlementPrice());
                                break skuLoop;
                            }
                        }
                    }
                }

            }

            if (!TextUtils.isEmpty(strSelectChoose)) {
            }
        }


    }
}
