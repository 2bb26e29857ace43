/*
 * Drives a pull-to-refresh home screen with a banner, a menu grid, five image tiles, a recommended
 * health-info grid and a paged two-column product list. A refresh resets paging to page 1 and
 * fires three independent requests: home data, recommended health info and the first product page.
 * Each of these ends the refresh indicator on its own reply, while load-more only requests the
 * next product page. Banner, menu and tile clicks all go through onStartPage, which turns a link
 * string into a native screen, a route, an event or a web view. The unread-message badge is
 * refreshed separately on resume and when the fragment becomes visible, and only for a logged-in
 * user.
 */
package com.ixvera.healthymall.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.AppRequestApi;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.decoration.HomeGroupTypeItemDecoration;
import com.ixvera.healthymall.healthinfo.HealthInfoListActivity;
import com.ixvera.healthymall.home.adapter.HomeGroupTypeAdapter;
import com.ixvera.healthymall.home.adapter.HomeInFormationAdapter;
import com.ixvera.healthymall.home.bean.HealthInformationBean;
import com.ixvera.healthymall.home.bean.HomeBean;
import com.ixvera.healthymall.home.bean.MessageNumBean;
import com.ixvera.healthymall.mall_lib.ClassDetailsActivity;
import com.ixvera.healthymall.mall_lib.CommodityDetActivity;
import com.ixvera.healthymall.mall_lib.ExtensionProductsActivity;
import com.ixvera.healthymall.mall_lib.IntegralProductsActivity;
import com.ixvera.healthymall.mall_lib.SnapUpActivity;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.healthymall.search.SearchActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.tv_msgNum)
    TextView tv_msgNum;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_healthInformation)
    RecyclerView rvHealthInformation;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.dtv_search)
    TextView dtvSearch;
    @BindView(R.id.rl_bar)
    LinearLayout rlBar;
    @BindView(R.id.iv_tl)
    ImageView ivTl;
    @BindView(R.id.iv_tr)
    ImageView ivTr;
    @BindView(R.id.iv_bl)
    ImageView ivBl;
    @BindView(R.id.iv_br)
    ImageView ivBr;
    @BindView(R.id.iv_c)
    ImageView ivc;
    /**
     * One-based number of the product page being requested. onLoadMore raises it before the
     * request, and srlComplete lowers it again when that load fails, so the next load-more asks
     * for the same page.
     */
    private int page = 1;
    /**
     * Latest successful home payload. showBanner and setNewView read it right after it is set, and
     * the banner click listener reads it again at click time.
     */
    private HomeBean homeBean;
    private HomeGroupTypeAdapter groupTypeAdapter;
    private HomeInFormationAdapter homeInFormationAdapter;
    private HomeCommodityListAdapter listAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // The first lazy load reuses the pull-to-refresh path, so the initial state matches a
        // manual refresh.
        onRefresh(srlRefresh);
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        addTopMargin(rlBar, 25);
        srlRefresh.setOnRefreshLoadMoreListener(this);

        rvType.addItemDecoration(new HomeGroupTypeItemDecoration(4, ConvertUtils.dp2px(20), false));
        groupTypeAdapter = new HomeGroupTypeAdapter();
        rvType.setAdapter(groupTypeAdapter);

        // With no item animator, updates to the recommended items are not animated.
        rvHealthInformation.setItemAnimator(null);
        rvHealthInformation.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), false));
        homeInFormationAdapter = new HomeInFormationAdapter();
        rvHealthInformation.setAdapter(homeInFormationAdapter);
        homeInFormationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The list screen receives only the tapped item's name, under the key "name".
                bundle.putString("name", String.valueOf(homeInFormationAdapter.getData().get(position).getName()));
                openActivity(HealthInfoListActivity.class, bundle);
            }
        });

        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new HomeCommodityListAdapter();
        rvContent.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Product taps open the detail screen through its route path, passing the item id
                // under "id".
                bundle.putString("id", listAdapter.getData().get(position).getId());
                routeActivity("/mall/CommodityDetActivity", bundle);
            }
        });

        groupTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Menu items share the link handling used by the banner and the tiles, and the
                // item name becomes the title for category pages.
                onStartPage(groupTypeAdapter.getData().get(position).getHref(), groupTypeAdapter.getData().get(position).getName());
            }
        });
    }

    /**
     * Loads the menu, banner ads and image tiles. A null, unsuccessful or empty reply still ends
     * the refresh as successful, and only onFail ends it as failed. The isDetached/isAdded check
     * drops replies that arrive after the fragment has left its activity, before any view is
     * touched.
     */
    private void getHomeData() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/5fc0cbfc71f70"))
                .build()
                .postAsync(new ICallback<BaseBean<HomeBean>>() {
                    @Override
                    public void onSuccess(BaseBean<HomeBean> result) {
                        if (isDetached() || !isAdded()) return;
                        if (result == null || !result.isSucc() || result.getData() == null) {
                            srlRefresh.finishRefresh();
                            return;
                        }
                        homeBean = result.getData();
                        groupTypeAdapter.addNewData(homeBean.getMenu());
                        showBanner();
                        // finishRefresh runs last, so the indicator closes only after the menu,
                        // banner and tiles have all been bound.
                        setNewView();
                        srlRefresh.finishRefresh();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()) return;
                        srlRefresh.finishRefresh(false);
                    }
                });
    }

    private void setNewView() {
        // Entries are mapped by position: 0 to ivTl, 1 to ivTr, 2 to ivBl, 3 to ivBr, and every
        // index from 4 up to ivc. With six entries, indexes 4 and 5 both target ivc, so ivc keeps
        // entry 5's click listener. Tiles with no entry keep whatever they had before, and a null
        // list changes nothing.
        List<HomeBean.NewMenu> new_menu = homeBean.getNew_menu();

        if (new_menu != null) {
            for (int i = 0; i < new_menu.size(); i++) {
                if (i == 0) {
                    setImg(new_menu.get(i), ivTl);
                } else if (i == 1) {
                    setImg(new_menu.get(i), ivTr);
                } else if (i == 2) {
                    setImg(new_menu.get(i), ivBl);
                } else if (i == 3) {
                    setImg(new_menu.get(i), ivBr);
                } else {
                    setImg(new_menu.get(i), ivc);
                }

            }
        }


    }

    private void setImg(HomeBean.NewMenu bean, ImageView view) {
        // Each call replaces the view's click listener, so a view bound twice keeps only the later
        // bean's link.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartPage(bean.getHref(), bean.getName());
            }
        });
        ImageLoader.loadNetImage(getContext(), bean.getThumb(), R.mipmap.banner_default, view);
    }

    /**
     * Requests one product page using the current page and goods_type 5. A successful reply is
     * shown first, and srlComplete is then told whether that page had any items. An unsuccessful
     * reply or onFail reports failure, which for pages after 1 also steps page back.
     */
    private void getHomeBottom() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/5fc0cc36bbf08"))
                .addParam("page", page)
                .addParam("goods_type",5)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<CommodityListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<CommodityListBean>> bean) {
                        if (isDetached() || !isAdded()) return;
                        if (bean.isSucc()) {
                            showData(bean.getData());
                            // The second argument is true when the page returned at least one
                            // item. srlComplete uses it to choose between a normal load-more
                            // finish and the no-more-data state.
                            srlComplete(true, !bean.getData().getData().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()) return;
                        srlComplete(false, false);
                    }
                });
    }

    /**
     * Fetches recommended entries (type 2, is_recommend 1) for the info grid. Any reply ends the
     * refresh as successful, even an unsuccessful one, which leaves the grid unchanged; only
     * onFail ends the refresh as failed.
     */
    private void getHealthInfoData() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/5d648c8d37977"))
                .addParam("type", 2)
                .addParam("is_recommend", 1)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<HealthInformationBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<HealthInformationBean>> bean) {
                        if (isDetached() || !isAdded()) return;
                        if (bean != null && bean.isSucc() && bean.getData() != null) {
                            homeInFormationAdapter.addNewData(bean.getData().getData());
                        }
                        srlRefresh.finishRefresh();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()) return;
                        srlRefresh.finishRefresh(false);
                    }
                });
    }

    @OnClick({R.id.dtv_search, R.id.tv_seeAll, R.id.iv_msg})
    public void onClick(View view) {
        // All three buttons return early whenever ClickUtil.canClick() reports false.
        if (!ClickUtil.canClick()) return;
        switch (view.getId()) {
            case R.id.dtv_search:
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_seeAll:
                openActivity(HealthInfoListActivity.class);
                break;
            case R.id.iv_msg:
                // A user who is not logged in is sent to the login route instead of the message
                // center.
                if (!AccountManger.getInstance().isLogin()) {
                    routeActivity("/login/login");
                    return;
                }
                routeActivity("/message/MessageCenterActivity");
                break;
            default:
                break;
        }
    }

    private void showBanner() {
        // The banner is hidden when the ad list is null or empty, so nothing below runs for it.
        if (homeBean.getAd() == null || homeBean.getAd().isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setBannerRound(ConvertUtils.dp2px(8));

        List<String> mDatas = new ArrayList<>();
        // Thumb URLs are copied in ad order, so a banner click position indexes straight back into
        // the same ad list.
        for (HomeBean.Ad bean : homeBean.getAd()) {
            mDatas.add(bean.getThumb());
        }
        banner.setAdapter(new BannerImageAdapter<String>(mDatas) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // No title is passed, so category or brand links opened from the banner use the
                // fixed fallback name.
                onStartPage(homeBean.getAd().get(position).getHref(), null);
            }
        });
    }

    // Opens the page that a menu or banner link points to.
    private void onStartPage(String href, String title) {
        // An empty or null href only shows a toast. The checks run in order and the first match
        // wins: exact names, then substring patterns, then the http test last. So an http link
        // containing goods-detail?goods_id opens the native product page rather than a web view,
        // and an href that matches nothing does nothing.
        if (TextUtils.isEmpty(href)) {
            showToast("正在开发");
            return;
        }
        if (href.equals("goods-promote")) {
            startActivity(new Intent(getContext(), ExtensionProductsActivity.class));//推广商品
        } else if (href.equals("aikucun")) {
            startActivity(new Intent(getContext(), SnapUpActivity.class));//爱库存
        } else if (href.equals("goods_score")) {
            startActivity(new Intent(getContext(), IntegralProductsActivity.class));//积分商品
        } else if (href.contains("goods-detail?goods_id") || href.contains("goods-detail/index?goods_id")) {
            // The goods_id query value is passed on as "id". When it reads back empty, no screen
            // opens.
            String goodsId = StringUtils.readValueFromUrlStrByParamName(href, "goods_id");
            if (!TextUtils.isEmpty(goodsId)) {
                Bundle bundle=new Bundle();
                bundle.putString("id",goodsId);
                openActivity(CommodityDetActivity.class,bundle);
            }
        } else if (href.contains("category-goods?cid") || href.contains("category-goods/index?cid") || href.contains("goods-search/index?cid")) {
            String cid = StringUtils.readValueFromUrlStrByParamName(href, "cid");
            if (!TextUtils.isEmpty(cid)) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", cid);
                // The title falls back to a fixed default name when empty, for example after a
                // banner click.
                bundle.putString("name", TextUtils.isEmpty(title) ? "商品" : title);
                openActivity(ClassDetailsActivity.class, bundle);
            }
        } else if (href.contains("category-goods?brand_id") || href.contains("category-goods/index?brand_id") || href.contains("goods-search/index?brand_id")) {
            // Brand links reuse ClassDetailsActivity but pass the value under brand_id instead of
            // cid, even though the local is named cid.
            String cid = StringUtils.readValueFromUrlStrByParamName(href, "brand_id");
            if (!TextUtils.isEmpty(cid)) {
                Bundle bundle = new Bundle();
                bundle.putString("brand_id", cid);
                bundle.putString("name", TextUtils.isEmpty(title) ? "商品" : title);
                openActivity(ClassDetailsActivity.class, bundle);
            }
        } else if (href.contains("article-detail?id") || href.contains("article-detail/index?id")) {
            // With an id the detail route opens with it as MSG_ID; without one, the notice list
            // opens instead.
            String msgId = StringUtils.readValueFromUrlStrByParamName(href, "id");
            if (!TextUtils.isEmpty(msgId)) {
                Bundle bundle = new Bundle();
                bundle.putString("MSG_ID", msgId);
              routeActivity("/message/NoticeDetailActivity", bundle);
            } else {
                routeActivity("/message/NoticeListActivity");
            }
        } else if (href.contains("information-details?id") || href.contains("information-details/index?id")) {
            // Same pattern with the health-info detail and list routes, with the id passed as
            // "id".
            String msgId = StringUtils.readValueFromUrlStrByParamName(href, "id");
            if (!TextUtils.isEmpty(msgId)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", msgId);
                routeActivity("/home/HealthInfoDetActivity", bundle);
            } else {
                routeActivity("/home/HealthInfoListActivity");
            }
        } else if (href.contains("goods-list?")) {
            String isVip = StringUtils.readValueFromUrlStrByParamName(href, "is_vip");
            String skuId = StringUtils.readValueFromUrlStrByParamName(href, "sku_id");
            // A goods-list link with is_vip equal to 1 is refused with a toast when the user's
            // level is 0.
            if (StringUtils.toInt(isVip) == 1 && AccountManger.getInstance().getUserInfo().getUser_level() == 0) {
                ToastUtils.showShort("您不是vip用户");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("is_vip", isVip);
            bundle.putString("sku_id", skuId);
            routeActivity("/search/SearchResultActivity", bundle);
        } else if (href.equals("agent-list")) {//推广中心
           routeActivity("/user/PromoteActivity");
        } else if (href.equals("live-list")) {//直播
            // Instead of starting an activity, this branch posts HomeChangPagerEvent(2) on the
            // default EventBus.
            EventBus.getDefault().post(new HomeChangPagerEvent(2));
        } else if (href.contains("goods_akc")) {
            Bundle bundle = new Bundle();
            // Unlike the category branch, cid is forwarded here without an emptiness check.
            String cid = StringUtils.readValueFromUrlStrByParamName(href, "cid");
            bundle.putString("cid", cid);
            routeActivity("/search/ActivityListActivityAkc", bundle);
        } else if (href.contains("promotion-list")) {
            Bundle bundle = new Bundle();
            bundle.putString("is_promotion", "1");
            routeActivity("/search/SearchResultActivity", bundle);
        } else if (href.startsWith("http")) {
            // Any remaining link that starts with http opens in the web view with an empty title.
            BaseGoto.toWebView(getContext(), "", href);
        }
    }

    /**
     * Ends whichever indicator the current product request used. On page 1 it ends the refresh
     * with the success flag. On later pages, success with items ends load-more normally, success
     * with an empty page switches to no-more-data, and failure ends load-more as failed and
     * decrements page. For example, if page 3 fails, page becomes 2 and the next load-more asks
     * for 3 again. The empty layout is set on every call, so it shows whenever the product list is
     * empty.
     */
    private void srlComplete(boolean isRefresh, boolean hasNoMoreDate) {
        if (page == 1) {
            srlRefresh.finishRefresh(isRefresh);
        } else {
            if (isRefresh) {
                if (hasNoMoreDate) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                page--;
            }
        }
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(ListBean<CommodityListBean> data) {
        // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages are
        // appended.
        if (page == 1) {
            listAdapter.setList(data.getData());
        } else {
            listAdapter.addData(data.getData());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request reads it, and srlComplete rolls it back if the load
        // fails.
        page++;
        getHomeBottom();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page must be reset before getHomeBottom reads it. Otherwise the request would carry the
        // old page number and its result would be appended instead of replacing the list.
        page = 1;
        getHomeData();
        getHealthInfoData();
        getHomeBottom();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the unread badge is requested again.
        getMsgNoRead();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible refreshes the badge; becoming hidden does nothing extra.
        if (isVisibleToUser) {
            getMsgNoRead();
        }
    }

    /**
     * Skipped for logged-out users, leaving the badge as it was. A count above 99 shows 99+, so
     * 150 becomes 99+ while 7 shows 7. Zero hides the badge with INVISIBLE, so it keeps its space.
     */
    private void getMsgNoRead() {
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/618a29f69036d"))
                .build()
                .postAsync(true, new ICallback<BaseBean<MessageNumBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MessageNumBean> result) {
                        if (isDetached() || !isAdded()) return;
                        // An unsuccessful or empty reply, like onFail, leaves the badge untouched.
                        if (result != null && result.isSucc() && result.getData() != null) {
                            if (result.getData().getAll() > 0) {
                                tv_msgNum.setVisibility(View.VISIBLE);
                                if (result.getData().getAll() > 99) {
                                    tv_msgNum.setText("99+");
                                } else {
                                    tv_msgNum.setText(String.valueOf(result.getData().getAll()));
                                }
                            } else {
                                tv_msgNum.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
