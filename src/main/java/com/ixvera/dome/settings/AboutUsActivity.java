/*
 * Shows the installed version name and, once AppUpdateUtil reports the server version, whether an
 * update exists. Tapping the label runs the update check again.
 */
package com.ixvera.dome.settings;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.ixvera.dome.settings.util.AppUpdateUtil;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;

/**
 * 关于我们：当前版本与检查更新
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 V" + AppUtils.getAppVersionName());
        TextView tvUpdate = findViewById(R.id.tv_update);
        // When mustUpdate is true, the label shows content as the new version number; otherwise it
        // shows 已是最新版本.
        AppUpdateUtil.getInstance().getNetVersion(mActivity, (content, mustUpdate, isForce) ->
                tvUpdate.setText(mustUpdate ? "发现新版本 V" + content + "，点击更新" : "已是最新版本"));
        // A toast appears only when no update is needed, and the update case is left to
        // AppUpdateUtil.
        tvUpdate.setOnClickListener(v -> AppUpdateUtil.getInstance().checkUpdate(mActivity, mustUpdate -> {
            if (!mustUpdate) {
                toast("已是最新版本");
            }
        }));
    }
}
