// Stand-in for the update checker com.nature.update.util.CheckVersionRunnable (library not served here).
// Run on a worker thread, it compares the server's version with the app's versionCode; when the server's
// is newer it shows a dialog with the update notes on the activity, whose update button hands the
// download URL to the system (no download or install is rebuilt here); otherwise, if asked to, it
// toasts that the app is up to date.
package com.nature.update.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public class CheckVersionRunnable implements Runnable {

    public interface OnEventCallbackListener {
        /** The user chose not to be reminded of this version. */
        void noRemindListener();
    }

    private final Activity activity;
    private boolean toast;
    private boolean useCustomDialog;
    private OnEventCallbackListener listener;
    private String downLoadUrl;
    private boolean handleQzgx;
    private String updateMsg;
    private String notifyTitle;
    private String serverVersion;
    private String versionShow;

    private CheckVersionRunnable(Activity activity) {
        this.activity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    /** Whether to toast when the app is already up to date (a check the user asked for). */
    public CheckVersionRunnable setToast(boolean toast) {
        this.toast = toast;
        return this;
    }

    /** The stand-in has one plain dialog, used either way. */
    public CheckVersionRunnable isUseCustomDialog(boolean useCustomDialog) {
        this.useCustomDialog = useCustomDialog;
        return this;
    }

    public CheckVersionRunnable setListener(OnEventCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    public CheckVersionRunnable setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
        return this;
    }

    /** 强制更新: the dialog can't be put off. */
    public CheckVersionRunnable setHandleQzgx(boolean handleQzgx) {
        this.handleQzgx = handleQzgx;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
        return this;
    }

    /** The server's version code, compared with the app's versionCode. */
    public CheckVersionRunnable setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
        return this;
    }

    /** The version name shown to the user. */
    public CheckVersionRunnable setVersionShow(String versionShow) {
        this.versionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        final boolean newer = parse(serverVersion) > localVersion();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (newer) {
                    showDialog();
                } else if (toast) {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showDialog() {
        String title = TextUtils.isEmpty(notifyTitle) ? "版本更新" : notifyTitle;
        if (!TextUtils.isEmpty(versionShow)) {
            title = title + " " + versionShow;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(updateMsg == null ? "" : updateMsg)
                .setCancelable(!handleQzgx)
                .setPositiveButton("立即更新", (dialog, which) -> openDownload());
        if (!handleQzgx) {
            builder.setNegativeButton("以后再说", null);
            builder.setNeutralButton("不再提醒", (dialog, which) -> {
                if (listener != null) {
                    listener.noRemindListener();
                }
            });
        }
        builder.show();
    }

    private void openDownload() {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downLoadUrl));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
    }

    private long localVersion() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Long.MAX_VALUE;
        }
    }

    private static long parse(String version) {
        try {
            return Long.parseLong(version == null ? "" : version.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
