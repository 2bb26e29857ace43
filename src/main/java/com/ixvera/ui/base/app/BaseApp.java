/*
 * Abstract Application that declares two setup hooks, initSdk and initModuleApp, for subclasses to
 * implement.
 */
package com.ixvera.ui.base.app;

import android.app.Application;

public abstract class BaseApp extends Application {
    public abstract void initSdk(Application mContext);

    public abstract void initModuleApp(Application mContext);
}
