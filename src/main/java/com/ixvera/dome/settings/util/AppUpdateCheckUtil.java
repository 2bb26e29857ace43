/*
 * Lazily created singleton that checks for a new app version and hands the result to a
 * CheckVersionRunnable. checkUpdate builds and configures the runnable and then calls
 * getNetVersion. That call fetches version data for the "user" app ident and, on a non-null
 * result, fills the runnable and starts it on a new thread. The runnable field is shared between
 * the two calls.
 */
package com.ixvera.dome.settings.util;

import android.app.Activity;

import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.util.bean.UpdateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.nature.update.util.CheckVersionRunnable;

public class AppUpdateCheckUtil {
    public static AppUpdateCheckUtil instance;
    private UpdateBean mUpdate;
    private CheckVersionRunnable runnable;

    public static AppUpdateCheckUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateCheckUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateCheckUtil();
                }
            }
        }

        return instance;
    }

    public void checkUpdate(Activity activity, boolean isManualCheck) {
        // 请求网络获取服务器版本
        runnable = CheckVersionRunnable.from(activity)
                .setToast(isManualCheck)
                .isUseCustomDialog(true);
        // The listener's only callback is empty, so that event has no effect.
        runnable.setListener(new CheckVersionRunnable.OnEventCallbackListener() {

            @Override
            public void noRemindListener() {
            }
        });

        getNetVersion(activity);
    }


    /**
     * Reads runnable in its success callback, so checkUpdate must run first; called alone on a
     * fresh instance, it would use a null runnable.
     */
    public void getNetVersion(Activity mActivity) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f3de8d284639"))
                .addParam("app_ident", "user")
                .build()
                .postAsync(new ICallback<MyBaseResponse<UpdateBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> bean) {
                        if (bean != null && bean.data != null) {
                            mUpdate = bean.data;
                            // is_force equal to 1 turns setHandleQzgx on; any other value turns it
                            // off.
                            runnable.setDownLoadUrl(mUpdate.getUrl())
                                    .setHandleQzgx(mUpdate.getIs_force() == 1)
                                    .setUpdateMsg(mUpdate.getReadme())
                                    .setNotifyTitle("版本更新")
                                    .setServerVersion(mUpdate.getVersion())
                                    .setVersionShow(mUpdate.getVersion_name());
                            // Each successful response starts a new Thread; failures and empty
                            // data start nothing.
                            new Thread(runnable).start();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {

                    }
                });
    }

}
