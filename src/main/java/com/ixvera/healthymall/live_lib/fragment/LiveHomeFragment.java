/*
 * Drives the live-streaming home screen: a banner, up to two replay cards and a paged two-column
 * grid of live users, all loaded through ProRequest inside a SmartRefreshLayout. Refresh,
 * including the first lazy init, reloads replays, banner and page 1 of users, and load-more asks
 * for the next page. The page field is shared by getStaff, its callbacks, srlComplete and
 * showData, which use it to choose between replacing and appending rows and between finishing a
 * refresh and finishing a load-more. Every callback returns early once the fragment is detached or
 * not added.
 */
package com.ixvera.healthymall.live_lib.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.live_lib.LiveActivity;
import com.ixvera.healthymall.live_lib.LivePlaybackActivity;
import com.ixvera.healthymall.live_lib.LiveRequestApi;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.R2;
import com.ixvera.healthymall.live_lib.StartLiveActivity;
import com.ixvera.healthymall.live_lib.adapter.LiveListAdapter;
import com.ixvera.healthymall.live_lib.adapter.LivePlayBackListAdapter;
import com.ixvera.healthymall.live_lib.bean.AdsBean;
import com.ixvera.healthymall.live_lib.bean.LiveListBean;
import com.ixvera.healthymall.live_lib.bean.LivePlayBackBean;
import com.ixvera.healthymall.mall_lib.ClassDetailsActivity;
import com.ixvera.healthymall.mall_lib.CommodityDetActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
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

/**
 * 直播首页
 */
public class LiveHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.tv_startLive)
    TextView tvStartLive;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_seeAll)
    TextView tvSeeAll;
    @BindView(R2.id.rv_lookBack)
    RecyclerView rvLookBack;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.ll_lookBack)
    LinearLayout llLookBack;
    /**
     * Backs rvContent, which gets setList on page 1 and addData on later pages, so it holds all
     * loaded pages merged in order.
     */
    private LiveListAdapter listAdapter;
    private LivePlayBackListAdapter playBackListAdapter;

    /**
     * 1-based page of live users last requested; every refresh path resets it to 1, and
     * srlComplete decrements it when a later page fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live_home;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // The first lazy load runs the full refresh: replays, banner and page 1 of users.
        onRefresh(srlRefresh);
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        addTopMargin(rlBar);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Two-column grid with 9dp spacing converted to pixels, and no spacing on the outer edges.
        rvLookBack.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvLookBack.setAdapter(playBackListAdapter = new LivePlayBackListAdapter());
        playBackListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole tapped replay bean goes to LiveActivity under "backVideo"; position
                // indexes the adapter's current data list.
                bundle.putSerializable("backVideo", playBackListAdapter.getData().get(position));
                openActivity(LiveActivity.class, bundle);
            }
        });

        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvContent.setAdapter(listAdapter = new LiveListAdapter());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no room object the player is not opened; a toast saying the anchor is
                // resting is shown instead.
                if (listAdapter.getData().get(position).getRoom() != null) {
                    Bundle bundle = new Bundle();
                    // The anchor is passed as the user id in string form, and isAnchor false opens
                    // LiveActivity as a viewer rather than as the anchor.
                    bundle.putString("anchorId", String.valueOf(listAdapter.getData().get(position).getUser_id()));
                    bundle.putBoolean("isAnchor",false);
                    openActivity(LiveActivity.class, bundle);
                } else {
                    toast("主播休息中");
                }
            }
        });
        // Fetched once at view setup; onResume and setUserVisibleHint fetch it again each time
        // they run.
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen reloads page 1 of users, which replaces the grid; replays and
        // banner are not reloaded here.
        getUserInfo();
        page = 1;
        getStaff();
    }

    @OnClick({R2.id.tv_startLive, R2.id.tv_seeAll})
    public void onClick(View view) {
        // Returns without acting when ClickUtil.canClick() reports false, so rapid repeat taps
        // open nothing.
        if (!ClickUtil.canClick()) {
            return;
        }
        // Compares against R ids, while the annotation lists the R2 ids for the same two views.
        if (view.getId() == R.id.tv_startLive) {
            openActivity(StartLiveActivity.class);
        } else if (view.getId() == R.id.tv_seeAll) {
            openActivity(LivePlaybackActivity.class);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible reloads; hiding the fragment sends no request.
        if (isVisibleToUser) {
            getUserInfo();
            page = 1;
            getStaff();
        }
    }

    /**
     * 直播用户
     */
    private void getStaff() {
        // Captures the page this request asked for, because page may be reset by a refresh before
        // the reply arrives.
        final int requestPage = page;
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl("/api/v2/61dfe7baee429"))
                .addParam("page", page)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<LiveListBean>>>() {

                    @Override
                    public void onSuccess(BaseBean<ListBean<LiveListBean>> response) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        // A load-more reply that lands after a refresh has reset page to 1 is
                        // dropped, and only the load-more spinner is stopped, so stale rows never
                        // join the fresh page-1 list. Example: page 3 is requested, the user pulls
                        // to refresh, page 3's reply arrives with page now 1, so
                        // finishLoadMore(false) runs and the method returns.
                        if (requestPage > 1 && page == 1) {
                            srlRefresh.finishLoadMore(false);
                            return;
                        }
                        if (response.isSucc()) {
                            showData(response.getData());
                            // A missing or empty list counts as having no data, which on a later
                            // page tells srlComplete there is no more to load.
                            srlComplete(true, response.getData() != null && response.getData().getList() != null
                                    && !response.getData().getList().isEmpty());
                        } else {
                            // A non-success reply is finished like a network failure, which on a
                            // later page also rolls page back.
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        if (requestPage > 1 && page == 1) {
                            srlRefresh.finishLoadMore(false);
                            return;
                        }
                        srlComplete(false, false);
                    }
                });
    }

    /**
     * 直播回放
     */
    private void getRecord() {
        // Asks for only two rows of page 1, enough for the two-column replay strip.
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl("/api/v2/6073ff1c3ccdf"))
                .addParam("list_rows", 2)
                .addParam("page", 1)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<LivePlayBackBean>>>() {

                    @Override
                    public void onSuccess(BaseBean<ListBean<LivePlayBackBean>> response) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        // The replay section stays visible only with at least one item; a null
                        // reply, null data, null list or empty list hides it.
                        if (response != null && response.isSucc() && response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                            llLookBack.setVisibility(View.VISIBLE);
                            playBackListAdapter.addNewData(response.data.getList());
                        } else {
                            llLookBack.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        llLookBack.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * banner
     */
    private void getBanner() {
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid", 14)
                .build().postAsync(true, new ICallback<BaseBean<List<AdsBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdsBean>> response) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                // The banner is shown only for a successful reply carrying at least one ad;
                // anything else hides it in the else branch.
                if (response != null && response.isSucc()  && response.getData() != null && !response.getData().isEmpty()) {
                    banner.setVisibility(View.VISIBLE);
                    // Image URLs are gathered in the same order as the response data, so a banner
                    // position also indexes response.getData() when a tap looks up its href.
                    List<String> images = new ArrayList<>();
                    for (AdsBean adsBean : response.getData()) {
                        images.add(adsBean.getThumb());
                    }
                    // Each page loads its URL with Glide; the banner is then tied to this
                    // fragment's lifecycle and given a circle indicator.
                    banner.setAdapter(new BannerImageAdapter<String>(images) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {

                            Glide.with(holder.itemView)
                                    .load(data)
                                    .into(holder.imageView);
                        }
                    }).addBannerLifecycleObserver(LiveHomeFragment.this)
                            .setIndicator(new CircleIndicator(getContext()));
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Reads the href of the tapped ad from the captured response and hands
                            // it to onStartPage.
                            onStartPage(response.getData().get(position).getHref());
                        }
                    });
                } else {
                   banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isDetached() || !isAdded()) {
                    return;
                }
               banner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back if the request fails.
        page++;
        getStaff();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Replays, banner and users are requested independently; of the three, only getStaff's
        // callbacks call srlComplete.
        getRecord();
        getBanner();
        // Reset before getStaff so the request asks for page 1 and its reply takes the refresh
        // branch in srlComplete and showData.
        page =1;
        getStaff();
    }

    private void srlComplete(boolean isSucc, boolean isHasData) {
        // Page 1 means the reply belongs to a refresh; any higher page belongs to a load-more.
        if (page == 1) {
            srlRefresh.finishRefresh(isSucc);
        } else {
            if (isSucc) {
                if (isHasData) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    // An empty later page ends paging, and SmartRefreshLayout shows its
                    // no-more-data state.
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                // Undoes the increment from onLoadMore so the next pull-up asks for the same page.
                // Example: page 3 fails, page drops to 2, and the next load-more requests 3 again.
                page--;
            }
        }
        // Set after every completion, so an empty grid shows the no-data layout.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(ListBean<LiveListBean> data) {
        // A null payload is swapped for an empty ListBean so getList can be called below.
        if (data == null) {
            data = new ListBean<>();
        }
        // Page 1 replaces the grid's contents; later pages are appended after the rows already
        // shown.
        if (page == 1) {
            listAdapter.setList(data.getList());
        } else {
            listAdapter.addData(data.getList());
        }
    }

    /**
     * Maps a banner href to a screen. Branches are tested in order and the first match wins; an
     * empty href, or one matching no branch, does nothing.
     */
    private void onStartPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The plain form must start the href, while the index form may appear anywhere in it.
        // Example: "goods-detail?goods_id=12" opens CommodityDetActivity with id set to the value
        // read for goods_id; if that read is empty, nothing opens.
        if (url.startsWith("goods-detail?goods_id") || url.contains("goods-detail/index?goods_id")) {
            String goodsId = StringUtils.readValueFromUrlStrByParamName(url, "goods_id");
            if (!TextUtils.isEmpty(goodsId)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsId);
                openActivity(CommodityDetActivity.class, bundle);
            }
        } else if (url.contains("category-goods?cid") || url.contains("category-goods/index?cid") || url.contains("goods-search/index?cid")) {
            // Category and goods-search links both open ClassDetailsActivity with the cid value
            // and a fixed title.
            String goodsId = StringUtils.readValueFromUrlStrByParamName(url, "cid");
            if (!TextUtils.isEmpty(goodsId)) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", goodsId);
                bundle.putString("name", "商品");
                openActivity(ClassDetailsActivity.class, bundle);
            }
        } else if (url.contains("article-detail?id") || url.contains("article-detail/index?id")) {
            String goodsId = StringUtils.readValueFromUrlStrByParamName(url, "id");
            // With an id the notice detail route opens; without one the notice list route opens
            // instead.
            if (!TextUtils.isEmpty(goodsId)) {
                Bundle bundle = new Bundle();
                bundle.putString("MSG_ID", goodsId);
                routeActivity("/message/NoticeDetailActivity", bundle);
            } else {
                routeActivity("/message/NoticeListActivity");
            }
        } else if (url.startsWith("information-details?id") || url.contains("information-details/index?id")) {
            String goodsId = StringUtils.readValueFromUrlStrByParamName(url, "id");
            if (!TextUtils.isEmpty(goodsId)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsId);
                routeActivity("/home/HealthInfoDetActivity", bundle);
            } else {
                routeActivity("/home/HealthInfoListActivity");
            }
        } else if (url.startsWith("http")) {
            // Checked last, so an http link that contains one of the patterns above opens the
            // native screen rather than the web view.
            BaseGoto.toWebView(getContext(), "", url);
        }
    }


    private void getUserInfo() {
        // Logged-out users skip the request, so tvStartLive keeps whatever visibility it already
        // had.
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        ProRequest.get(getActivity()).setUrl(LiveRequestApi.getUrl("/api/v1/5c78c4772da97")).addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build().postAsync(true, new ICallback<BaseBean<UserInfo>>() {

                    @Override
                    public void onSuccess(BaseBean<UserInfo> response) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        // These null checks cover views cleared by unbinding; a reply with a
                        // response also stops the refresh spinner, apart from srlComplete.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                        if (response != null && response.data != null) {
                            AccountManger.getInstance().setUserInfo(response.data);
                            if (tvStartLive != null) {
                                // The start-live button shows only when live_permission is exactly
                                // 1; any other value hides it.
                                tvStartLive.setVisibility(AccountManger.getInstance().getUserInfo().getLive_permission() == 1 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }


                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
