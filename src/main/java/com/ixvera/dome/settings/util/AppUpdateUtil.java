/*
 * Lazily created singleton that fetches the server's version record for the "user-android" app
 * ident, caches it and starts updates from it. getNetVersion stores the record and reports whether
 * it is newer than the installed version code. checkUpdate reuses that cache, so it only acts
 * after a successful getNetVersion. createUpdater downloads through DownloadUtils when the system
 * download provider is enabled, and otherwise opens the URL in a viewer.
 */
package com.ixvera.dome.settings.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.ixvera.base.updater.DownloadUtils;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.util.bean.UpdateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * app自动更新工具
 */
public class AppUpdateUtil {
    public static AppUpdateUtil instance;
    /**
     * The last version record from the server; null until getNetVersion succeeds and never cleared
     * afterwards.
     */
    private UpdateBean mUpdate;

    public static AppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateUtil();
                }
            }
        }

        return instance;
    }


    public void checkUpdate(Activity mActivity, OnCheckListener listener) {
        if (mUpdate != null) {
            // The server version is a string converted with StringUtils.toInt. Installed code 12
            // and server "13" give 12 < 13, so the updater starts; a server value of "12" or lower
            // reports false.
            if (CommonUtil.getVersionCode(mActivity) < StringUtils.toInt(mUpdate.getVersion())) {
                // The listener is not called on this path.
                createUpdater(mActivity);
            } else {
                listener.check(false);
            }
        } else {
            // With no cached record the answer is false; no fetch is made.
            listener.check(false);
        }
    }

    /**
     * 获取服务器版本
     */
    public void getNetVersion(Activity mActivity, OnVersionCallBack callBack) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f3de8d284639"))
                .addParam("app_ident", "user-android")
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<UpdateBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> bean) {
                        if (bean != null && bean.data != null) {
                            mUpdate = bean.data;
                            if (callBack != null) {
                                // This is the same comparison as in checkUpdate. mustUpdate
                                // carries whether a newer version exists, while isForce carries
                                // is_force == 1 separately.
                                if (CommonUtil.getVersionCode(mActivity) < StringUtils.toInt(mUpdate.getVersion())) {
                                    callBack.version(mUpdate.getVersion_name(), true,
                                            mUpdate.getIs_force() == 1);
                                } else {
                                    callBack.version(mUpdate.getVersion_name(), false,
                                            mUpdate.getIs_force() == 1);
                                }
                            }
                        }
                    }

                    // Failures are ignored, so callBack is never called and mUpdate keeps any
                    // earlier value.
                    @Override
                    public void onFail(int errorCode, String message) {

                    }
                });
    }


    public void createUpdater(Context mContext) {
        if (mUpdate == null) {
            return;
        }
        if (isDownloadManagerAvailable(mContext)) {
            // Constructing DownloadUtils with the URL and version name is the whole step; the
            // instance is not kept.
            DownloadUtils downUtils = new DownloadUtils(mContext, mUpdate.getUrl(),
                    mUpdate.getVersion_name());
        } else {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(mUpdate.getUrl());
            intent.setData(content_url);
            mContext.startActivity(intent);
        }
    }

    // 检查下载器是否可用
    public boolean isDownloadManagerAvailable(Context context) {
        try {
            // Below Gingerbread, or when the query throws (for example, because the downloads
            // package is missing), the method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                int state = context.getPackageManager()
                        .getApplicationEnabledSetting("com.android.providers.downloads");
                // Any of the three disabled states means unavailable; the default or enabled
                // states return true.
                if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public interface OnVersionCallBack {
        /**
         * content receives the server's version name.
         */
        void version(String content, boolean mustUpdate, boolean isForce);

    }

    public interface OnCheckListener {
        void check(boolean mustUpdate);
    }

    /**
     * 打开市场app下载
     *
     * @return
     */

    public static boolean openShop() {
        // Builds a market: URI from this app's own package name and launches it from the top
        // activity in a new task. Any exception, such as no store app to handle the URI, returns
        // false.
        Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.getTopActivity().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }

    }
}
