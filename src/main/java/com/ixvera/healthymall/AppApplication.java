/*
 * Configures process-wide state at app start: a static block sets default pull-to-refresh header
 * and footer factories when the class loads, and onCreate stores the application context, sets up
 * the network layer, then starts routing and crash reporting. In onCreate, NetSetting is
 * initialised before the token interceptor and common headers are added to it, and the context is
 * copied into BaseApplication before those headers are read. ARouter is released in onTerminate.
 */
package com.ixvera.healthymall;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.healthymall.intercept.TokenInterceptor;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.ui.base.app.BaseApplication;
import com.ixvera.ui.base.utils.CommonConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

public class AppApplication extends Application {
    /**
     * Static so code holding no Context can reach the application context; it stays null until
     * onCreate assigns it.
     */
    public static  Context mContext;

    /**
     * Module application classes are named as strings, so this class keeps no compile-time
     * reference to them.
     */
    public static final String[] apps = {
            "com.ixvera.ui.base.app.BaseApplication",
            "com.ixvera.healthymall.login.app.LoginApplication",
            "com.ixvera.dome.settings.app.SettingsApplication",
            "com.ixvera.healthymall.user.app.UserApplication",
            "com.ixvera.healthymall.live_lib.LiveApplication",
    };

    static {
        //下拉刷新与加载
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            // Each SmartRefreshLayout without its own header gets one from this factory, so the
            // two theme colours apply to all of them.
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, not an Activity, is kept in the static field, so no screen is
        // held for the life of the process.
        mContext = getApplicationContext();
        NetSetting.getInstance().init(AppApplication.this);
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        // Shares the same context with the base module's static field.
        BaseApplication.mContext = mContext;
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        ARouter.init(AppApplication.this);
        // The third argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on a device this
        // cleanup does not run.
        ARouter.getInstance().destroy();
    }
}
