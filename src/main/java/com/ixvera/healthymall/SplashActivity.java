/*
 * Shows the launch screen and then opens MainActivity, after the user has accepted the user terms.
 * A returning user who already agreed gets the third-party SDKs started and a 3000 ms delay before
 * MainActivity opens. A first-time user sees the terms dialog instead, and accepting it starts the
 * SDKs, saves the agreement and opens MainActivity at once. SDK setup also creates each module's
 * BaseApp by class name and starts it.
 */
package com.ixvera.healthymall;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixvera.healthymall.dialog.UserTreatyDialog;
import com.ixvera.share.utils.UMShareUtils;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.app.BaseApp;
import com.ixvera.ui.base.utils.CacheUtil;
import com.tb.mob.TbManager;
import com.tb.mob.config.TbInitConfig;

public class SplashActivity extends BaseActivity {

    /**
     * Created with the activity, so the handler posts to the main thread's looper.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initView();

    }

    private void initView() {
        showGuidelines();
    }

    public void showGuidelines() {
        if (isUserStatus()) {
            // Any message sent to MyHandler calls goFinish, so the 3000 ms delay is the splash
            // display time.
            mHandler.sendEmptyMessageDelayed(0, 3000);
            initSdk(getApplication());
        } else {
            new UserTreatyDialog(this, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                    initSdk(getApplication());
                    // Saving 1 makes isUserStatus true on later launches, so the dialog is skipped
                    // from then on.
                    new CacheUtil().saveUserStatus(1);
                    goFinish();
                }
            }).show();
        }
    }

    public void initSdk(Application application) {
        /*注册友盟*/
        UMShareUtils.getInstance().initUm(this);
        // A failure while setting up the ad SDK is only logged, so module setup below still runs.
        try {
            initTb(application);
        } catch (Exception e) {
            Log.e("Tag", e.toString());
        }
        // Each name must be a BaseApp subclass with a public no-argument constructor. A missing or
        // unbuildable class is logged, and the loop moves on to the next name. For each module,
        // initSdk runs before initModuleApp.
        for (String name : AppApplication.apps) {
            try {
                Class<?> clazz = Class.forName(name);
                BaseApp baseApp = (BaseApp) clazz.newInstance();
                baseApp.initSdk(application);
                baseApp.initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    private void initTb(Application application) {
        // The app id comes from a string resource. The outcome is only logged, and nothing waits
        // for it.
        TbManager.init(application,
                new TbInitConfig.Builder()
                        .appId(getApplicationContext().getString(R.string.appid))
                        .build(),
                new TbManager.IsInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("tag", "成功");
                    }

                    @Override
                    public void onFail(String msg) {
                        Log.e("tag", "onFail:" + msg);
                    }
                });
    }

    /**
     * 判断用户是否已经同意过用户协议
     */
    private boolean isUserStatus() {
        int status = new CacheUtil().getUserStatus();
        // -1 means the terms were never accepted. Any other stored value counts as accepted.
        if (status != -1) {
            return true;
        }
        return false;
    }

    private void goFinish() {
        // Finishing the splash after opening MainActivity removes it from the back stack.
        openActivity(MainActivity.class);
        finish();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goFinish();
        }

    }


}
