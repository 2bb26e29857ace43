/*
 * Parses a response body as a BaseResponse and, for four special codes, logs the account out. Code
 * -201 logs out and passes the top activity to AccountManger.checkLogin. Codes -202 and -203 log
 * out and show a confirm popup with the expired message, and -204 does the same with the
 * other-device message. basePopup remembers the last popup, so further matching responses do not
 * stack a second dialog while one is showing. The popup's confirm button opens LoginActivity and
 * finishes all other activities.
 */
package com.ixvera.healthymall.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.login.LoginActivity;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class TokenInterceptor implements NetworkInterceptor {
    /**
     * Written by show on the UI thread and checked before each new popup so that only one is shown
     * at a time.
     */
    private BasePopupView basePopup;
    @Override
    public void interceptor(String json) {
        BaseResponse response = JSONUtils.parseObject(json, BaseResponse.class);
        // A null parse result is ignored, and codes other than -201 to -204 cause no action.
        if (response != null) {
            if (response.code == -201) {
                AccountManger.getInstance().logout();
                AccountManger.getInstance().checkLogin(ActivityUtils.getTopActivity());
            } else if (response.code == -202 || response.code == -203) {
                AccountManger.getInstance().logout();
                try {
                    if (ActivityUtils.getTopActivity() != null) {
                        // The isShow check is posted to the UI thread, where show creates
                        // basePopup. If getting the activity or posting throws, show is called
                        // directly instead, and show posts its own work to the UI thread.
                        ActivityUtils.getTopActivity().runOnUiThread(() -> {
                            try {
                                if (basePopup == null || !basePopup.isShow()) {
                                    show(true);
                                }
                            } catch (Exception e) {
                                show(true);
                            }
                        });
                    }
                } catch (Exception e) {
                    show(true);
                }
            }
            else if (response.code == -204) {
                AccountManger.getInstance().logout();
                try {
                    if (ActivityUtils.getTopActivity() != null) {
                        ActivityUtils.getTopActivity().runOnUiThread(() -> {
                            try {
                                if (basePopup == null || !basePopup.isShow()) {
                                    show(false);
                                }
                            } catch (Exception e) {
                                show(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    show(false);
                }
            }
        }
    }
    /**
     * expired selects the message: true for codes -202 and -203, false for -204. The top activity
     * is read again on the UI thread, and if it is a LoginActivity no popup is built.
     */
    private void show(boolean expired) {
        if (ActivityUtils.getTopActivity() != null) {

            ActivityUtils.getTopActivity().runOnUiThread(() -> {
                if (ActivityUtils.getTopActivity() instanceof LoginActivity) {
                    return;
                }
                // Back press and outside touches cannot dismiss the dialog. The cancel text is
                // empty and no cancel action is given, and the final true argument hides the
                // cancel button, so confirming is the only way out.
                basePopup = new XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm(StringUtils.getString(R.string.order_alert), StringUtils.getString(expired?R.string.login_has_expired: R.string.token_your_account_is_already_logged_in_on_another_device), "",
                                StringUtils.getString(R.string.token_login_again), () -> {
                                    ActivityUtils.startActivity(LoginActivity.class);
                                    // Finishing every activity except LoginActivity leaves the
                                    // login screen as the only one open.
                                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                                }, null, true).show();
            });
        }
    }

}
