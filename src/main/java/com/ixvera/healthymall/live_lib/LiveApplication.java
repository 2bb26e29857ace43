/*
 * Keeps the module's Application and its application Context in static fields once onCreate runs,
 * so other live-module code can reach them; initSdk does nothing.
 */
package com.ixvera.healthymall.live_lib;

import android.app.Application;
import android.content.Context;

import com.ixvera.ui.base.app.BaseApp;

/**
 * 直播模块的初始化（由 AppApplication.apps 反射加载）
 */
public class LiveApplication extends BaseApp {

    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application app) {
        instance = app;
        mContext = app.getApplicationContext();
    }

    @Override
    public void initSdk(Application app) {

    }
}
