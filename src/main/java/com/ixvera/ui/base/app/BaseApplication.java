/*
 * Application that, on creation, stores itself and its application context in static fields for
 * global access.
 */
package com.ixvera.ui.base.app;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BaseApplication extends BaseApp {
    public static Application instance;

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // 保存全局Application与Context
        initModuleApp(this);
    }


    @Override
    public void initModuleApp(Application mContext) {
        instance = mContext;
        BaseApplication.mContext = instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application mContext) {
        // Crash reporting is set up only when initSdk is called; onCreate runs only initModuleApp,
        // so initSdk must be invoked separately.
        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", false);
    }
}
