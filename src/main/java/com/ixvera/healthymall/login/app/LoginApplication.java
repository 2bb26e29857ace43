/*
 * Module Application that, on create, stores itself and its application context in public static
 * fields; initSdk does nothing.
 */
package com.ixvera.healthymall.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.ui.base.app.BaseApp;

public class LoginApplication extends BaseApp {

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
