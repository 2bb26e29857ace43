/*
 * Module application that publishes itself and its application context in static fields once
 * onCreate runs; initSdk does nothing.
 */
package com.ixvera.healthymall.user.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.ui.base.app.BaseApp;

public class UserApplication extends BaseApp {


    /**
     * Null until initModuleApp runs; a later call with another Application overwrites both.
     */
    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application context) {
        UserApplication.instance = context;
        UserApplication.mContext = context.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
