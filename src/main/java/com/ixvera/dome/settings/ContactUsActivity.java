/*
 * Fetches the platform configuration with code operation and fills in the customer service phone,
 * WeChat and hours. The phone line becomes tappable only after the data arrives.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.healthymall.user.bean.PlatformBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.BaseBean;

/**
 * 联系我们：平台配置 code=operation
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系我们");
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_GET_CONFIG))
                .addParam("code", "operation")
                .build()
                .postAsync(new ICallback<BaseBean<PlatformBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlatformBean> bean) {
                        // Nothing is filled in if the screen is closing or the answer is
                        // unsuccessful or empty, so the views keep their inflated content.
                        if (isFinishing() || !bean.isSucc() || bean.data == null) {
                            return;
                        }
                        PlatformBean data = bean.data;
                        TextView tvPhone = findViewById(R.id.tv_phone);
                        tvPhone.setText("客服电话：" + data.getService_phone());
                        tvPhone.setOnClickListener(v -> {
                            try {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed. A device with no dialer throws,
                                // which is caught below.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getService_phone())));
                            } catch (Exception e) {
                                toast("此手机不支持拨打电话");
                            }
                        });
                        ((TextView) findViewById(R.id.tv_wechat)).setText("客服微信：" + data.getService_wechat());
                        ((TextView) findViewById(R.id.tv_time)).setText("服务时间：" + data.getOperating_hours1() + " " + data.getOperating_hours2());
                    }

                    // Failures are silent, and the views keep their inflated content.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
