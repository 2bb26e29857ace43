/*
 * Builds the app's main tabbed screen, with a bottom CommonTabLayout and a NoScrollViewPager kept
 * in step with each other. It first asks the server whether the live tab should appear, then
 * creates the tab entries and fragments for the chosen layout. Tab selection moves the pager, and
 * page changes update the tab, the status bar style and clickPos. Tabs past the first two (three
 * with live) require login. The cart badge refreshes on resume, on tab selection and on a
 * RefrelsShoppingCartEvent. Deep links go through UriUtils.initUri, and activity results are
 * forwarded to the fragment of the last selected page.
 */
package com.ixvera.healthymall;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.base.adapter.TabFragmentPagerAdapter;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.widget.NoScrollViewPager;
import com.ixvera.base.widget.tablayout.CommonTabLayout;
import com.ixvera.base.widget.tablayout.bean.TabEntity;
import com.ixvera.base.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.base.widget.tablayout.listener.OnTabSelectListener;
import com.ixvera.dome.settings.util.AppUpdateCheckUtil;
import com.ixvera.healthymall.bean.ShowLiveBean;
import com.ixvera.healthymall.dialog.GgDialog;
import com.ixvera.healthymall.home.HomeFragment;
import com.ixvera.healthymall.home.MyFragment;
import com.ixvera.healthymall.live_lib.fragment.LiveHomeFragment;
import com.ixvera.healthymall.mall_lib.event.RefrelsShoppingCartEvent;
import com.ixvera.healthymall.mall_lib.fragment.CommodityTypeFragment;
import com.ixvera.healthymall.mall_lib.fragment.ShoppingCartFragment;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.UriUtils;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tb.mob.TbManager;
import com.tb.mob.config.TbInteractionConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    private HomeFragment homeFragment;
    private CommodityTypeFragment sortFragment;
    private LiveHomeFragment communityHomeFragment;
    private ShoppingCartFragment cartFragment;
    private MyFragment myFragment;
    /**
     * Static, so the last selected page index is shared across instances and survives this one. It
     * is written only in onPageSelected, after the login gate passes, and is read by
     * onActivityResult.
     */
    public static int clickPos = 0;

    private String[] mTitles;
    /**
     * The initial five-entry arrays match the live layout. initTabLayout always replaces them and
     * mTitles before they are used.
     */
    private int[] selectedIcons = {R.mipmap.ic_main_home,
            R.mipmap.ic_main_class, R.mipmap.ic_main_live, R.mipmap.ic_main_shoppingcart,
            R.mipmap.ic_main_my};
    private int[] unSelectedIcons = {R.mipmap.ic_main_unhome,
            R.mipmap.ic_main_unclass, R.mipmap.ic_main_unlive, R.mipmap.ic_main_unshoppingcart, R.mipmap.ic_main_unmy};
    /**
     * Cleared and refilled on every initTabLayout call, so tab entries never pile up.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * List order fixes each page's position: home, sort, live if shown, cart, my. With no live
     * page, the cart sits at index 2 instead of 3.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private GgDialog tipsDialog;

    /**
     * 插屏广告是否已关闭
     */

    private boolean interactionDismissed = false;

    /**
     * 展示插屏广告
     */
    private void loadInteraction() {
        // Once the user has closed one interstitial, later calls on this instance load nothing.
        if (interactionDismissed) {
            return;
        }

        TbManager.loadInteraction(new TbInteractionConfig.Builder()
                .codeId(getString(R.string.cpid))
                .viewWidth(600)
                .build(), this, new TbManager.InteractionLoadListener() {
            @Override
            public void onFail(String msg) {
                // 广告展示失败
                Log.e("tag", msg.toString());
            }

            @Override
            public void onDismiss() {
                interactionDismissed = true;
            }

            @Override
            public void onVideoReady() {
                // 广告视频已经准备好了
                Log.e("Tag", "onVideoReady");
            }

            @Override
            public void onVideoComplete() {
                // 广告视频播放完成
                Log.e("Tag", "onVideoComplete");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every interstitial loaded through TbManager when the activity goes away.
        TbManager.destroyInteractionAll();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // No tabs or fragments exist until this request answers, because initView runs only from
        // its callbacks.
        isShowLive();
    }

    private void isShowLive() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/5f802beb5cb06"));
        // Asks the config endpoint for the "user" group, which carries the web_live_status flag.
        builder.addParam("code", "user");
        builder.build().postAsync(new ICallback<BaseBean<ShowLiveBean>>() {
            @Override
            public void onSuccess(BaseBean<ShowLiveBean> liveBean) {
                // Drops the answer if the activity is closing, so no views or fragments are
                // touched after the user leaves.
                if (isFinishing()){
                    return;
                }
                if (liveBean.isSucc(false) && liveBean.getData() != null) {
                    // The live tab appears only when the response succeeds, has data, and
                    // web_live_status is exactly 1. Any other value, empty data, or a failed
                    // request builds the four-tab layout.
                    initView(liveBean.getData().getWeb_live_status() == 1);
                } else {
                    initView(false);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isFinishing()){
                    return;
                }
                initView(false);
            }
        });
    }

    /**
     * The tab entries must be built before the fragments, and both must follow the same order, so
     * tab i and page i refer to the same screen.
     */
    private void initView(boolean isLive) {
        initTabLayout(isLive);
        fragmentList.add(homeFragment = new HomeFragment());
        fragmentList.add(sortFragment = new CommodityTypeFragment());
        if (isLive) {
            fragmentList.add(communityHomeFragment = new LiveHomeFragment());
        }
        fragmentList.add(cartFragment = new ShoppingCartFragment());
        fragmentList.add(myFragment = new MyFragment());
        // The adapter gets the filled list, so the page count equals the number of tabs: five with
        // live, four without.
        vpContent.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index of the last page open to guests. With live, pages 3 and 4 (cart, my) need
                // login. Without live, pages 2 and 3 do. A guest is sent to the login route, and
                // clickPos and the tab stay unchanged.
                int more = isLive ? 2 : 1;
                if (position > more) {
                    if (!AccountManger.getInstance().isLogin()) {
                        routeActivity("/login/login");
                        return;
                    }
                }
                super.onPageSelected(position);
                // Mirrors the pager into the tab bar, which keeps the two in step when the page
                // changes from code, such as through homeChangPagerEvent.
                clickPos = position;
                tlMain.setCurrentTab(position);
                // Page 0 uses light status bar text, and every other handled page uses dark text.
                // Each branch sets the same white navigation bar with dark icons.
                if (position == 0) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                } else if (position == 1) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                } else if (position == 2) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                } else if (position == 3) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                }
                if (position == 4) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                }
            }
        });

        // Posting defers deep link handling until after the current message finishes, so the pager
        // and fragments set up above already exist when UriUtils.initUri runs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                UriUtils.initUri();
            }
        });
        //检查软件更新
        AppUpdateCheckUtil.getInstance().checkUpdate(this, false);

    }

    /**
     * Titles come from a string array that has a live or non-live variant, and the icon arrays are
     * resized to match: five entries with live, four without.
     */
    private void initTabLayout(boolean isLive) {
        if (isLive){
            mTitles = getResources().getStringArray(R.array.fragment_home_pass_live);
            selectedIcons = new int[]{R.mipmap.ic_main_home, R.mipmap.ic_main_class,
                    R.mipmap.ic_main_live, R.mipmap.ic_main_shoppingcart, R.mipmap.ic_main_my};
            unSelectedIcons = new int[]{R.mipmap.ic_main_unhome,
                    R.mipmap.ic_main_unclass, R.mipmap.ic_main_unlive, R.mipmap.ic_main_unshoppingcart, R.mipmap.ic_main_unmy};
        }else {
            mTitles = getResources().getStringArray(R.array.fragment_home_pass);
            selectedIcons = new int[]{R.mipmap.ic_main_home,
                    R.mipmap.ic_main_class, R.mipmap.ic_main_shoppingcart,
                    R.mipmap.ic_main_my};
            unSelectedIcons = new int[]{R.mipmap.ic_main_unhome,
                    R.mipmap.ic_main_unclass, R.mipmap.ic_main_unshoppingcart, R.mipmap.ic_main_unmy};
        }
        //底部切换
        mTabEntities.clear();
        // The loop is bounded by the title count, so each icon array must be at least as long as
        // its title array, or indexing throws.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectedIcons[i], unSelectedIcons[i]));
        }
        tlMain.setTabData(mTabEntities);
        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public boolean onTabSelect(int position) {
                // Same guest gate as onPageSelected. Returning false leaves the pager where it was
                // after sending the user to login.
                int more = isLive ? 2 : 1;
                if (position > more) {
                    if (!AccountManger.getInstance().isLogin()) {
                        routeActivity("/login/login");
                        return false;
                    }
                }
                // Passing false switches pages without a scroll animation. The cart count is then
                // refreshed on every accepted tab tap.
                vpContent.setCurrentItem(position, false);
                carNum();
                return true;
            }

            @Override
            public boolean onTabReselect(int position) {
                // Tapping the tab that is already selected does nothing beyond returning true.
                return true;
            }
        });
        //默认
        tlMain.setCurrentTab(0);
    }

    /**
     * Shows the GgDialog guide once per install to a logged-in user. It first resets to page 0.
     * The dialog is created lazily and reused on later calls. Only onClean stores the "oneLogin"
     * flag that stops the dialog from showing again.
     */
    private void GgView() {
        boolean oneLogin = (boolean) SPUtils.getInstance().get(MainActivity.this, "oneLogin", false);
        if (AccountManger.getInstance().isLogin() && oneLogin == false) {
            //默认
            tlMain.setCurrentTab(0);
            vpContent.setCurrentItem(0, false);
            if (tipsDialog == null) {
                tipsDialog = new GgDialog(MainActivity.this, new GgDialog.setOnClick() {
                    @Override
                    public void onNextStep() {
                        // Moves the tab and the pager together to index 4, the last page of the
                        // live layout.
                        tlMain.setCurrentTab(4);
                        vpContent.setCurrentItem(4, false);
                    }

                    @Override
                    public void onClean() {
                        //默认
                        tlMain.setCurrentTab(0);
                        vpContent.setCurrentItem(0, false);
                        // Setting this preference to true makes the oneLogin check fail on later
                        // calls, so the dialog is not shown again.
                        SPUtils.getInstance().put(MainActivity.this, "oneLogin", true);
                    }
                });
            }
            tipsDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up cart changes made on other screens while this one was in
        // the background.
        carNum();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity can be brought back by a new intent, so a pending deep link is handled
        // again after the current message.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                UriUtils.initUri();
            }
        });
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }


    private long exitTime = 0;


    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. For example, a press at
        // t followed by one at t+1500 ms exits the app. A second press at t+2500 ms only shows the
        // toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast("再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment of the last selected page, based on clickPos. Without
        // the live tab, positions from 2 on are shifted to match the live layout numbering.
        int pos = (communityHomeFragment == null && clickPos >= 2) ? clickPos + 1 : clickPos;
        if (pos == 0) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        } else if (pos == 1) {
            sortFragment.onActivityResult(requestCode, resultCode, data);
        } else if (pos == 2) {
            // pos equals 2 only when the live fragment exists. Without live, clickPos 2 is shifted
            // to 3 and reaches the cart.
            communityHomeFragment.onActivityResult(requestCode, resultCode, data);
        } else if (pos == 3) {
            cartFragment.onActivityResult(requestCode, resultCode, data);
        } else if (pos == 4) {
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void homeChangPagerEvent(HomeChangPagerEvent event) {
        // The null check skips events that arrive while the pager is not bound. event.pager is
        // used as a raw index in the current layout and bypasses the login gate.
        if (vpContent != null) {
            vpContent.setCurrentItem(event.pager, false);
        }
    }

    /**
     * Guests never have a cart, so no request is sent and the badge is left as it is.
     */
    private void carNum() {
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        // The badge index comes from indexOf(cartFragment), so it follows the layout: 3 with live,
        // 2 without. For example, a count of 5 without live shows 5 on tab 2.
        ProRequest.get(this).setUrl(AppRequestApi.getUrl("/api/v1/60dc458e5feef")).build().postAsync(true, new ICallback<BaseBean<Integer>>() {
            @Override
            public void onSuccess(BaseBean<Integer> data) {
                if (isFinishing()) {
                    return;
                }
                // Guards against the request finishing after the tab layout has been unbound.
                if (tlMain == null){
                    return;
                }
                if (data != null && data.data != null) {
                    // A count above 0 shows that number on the cart's tab. Zero, a negative count or
                    // null data hides the badge.
                    if (data.data > 0) {
                        tlMain.showMsg(fragmentList.indexOf(cartFragment), data.data);
                    } else {
                        tlMain.hideMsg(fragmentList.indexOf(cartFragment));
                    }
                } else {
                    tlMain.hideMsg(fragmentList.indexOf(cartFragment));
                }
            }

            // A failed request leaves the current badge unchanged.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Subscribe
    public void onRefrelsShoppingCartEvent(RefrelsShoppingCartEvent event) {
        // Lets other screens trigger a badge refresh through EventBus without holding a reference
        // to this activity.
        carNum();
    }

}
