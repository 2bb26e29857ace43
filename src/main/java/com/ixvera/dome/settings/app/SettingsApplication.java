/*
 * Application subclass that, on creation, stores itself and its application context in static
 * fields, so other code can reach them without being handed a Context.
 */
package com.ixvera.dome.settings.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.ui.base.app.BaseApp;

public class SettingsApplication extends BaseApp {

    public static Application instance;
    public static Context mContext;


    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    /**
     * 初始化moduleApp
     *
     * @param app
     */
    @Override
    public void initModuleApp(Application app) {
        instance = app;
        mContext = app.getApplicationContext();
    }

    @Override
    public void initSdk(Application app) {

    }
}
