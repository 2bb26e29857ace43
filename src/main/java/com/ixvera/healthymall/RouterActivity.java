/*
 * Takes an incoming intent, usually a deep link, and sends the user to the right screen without
 * showing any UI of its own. The link is stored in UriUtils.uri for later handling. It is handled
 * at once only when MainActivity already exists and the user is logged in. Otherwise the app goes
 * through the splash screen or the login screen.
 */
package com.ixvera.healthymall;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.healthymall.login.LoginActivity;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.ui.base.utils.UriUtils;
import com.blankj.utilcode.util.ActivityUtils;

public class RouterActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent) {
        // Calling finish first marks this activity to close, but the rest of the method still
        // runs, so the routing below still happens.
        finish();

        // Stored even when null, which also clears any link left over from an earlier intent.
        UriUtils.uri = intent.getData();
        if (UriUtils.uri != null && isUserStatus()) {
            // A splash screen already running will open MainActivity itself, and MainActivity
            // calls UriUtils.initUri, so no second launch is started here.
            if (ActivityUtils.isActivityExistsInStack(SplashActivity.class)) {
                return;
            }
            if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                if (AccountManger.getInstance().isLogin()) {
                    UriUtils.initUri();
                } else {
                    // The link stays in UriUtils.uri while the user logs in.
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            } else {
                ActivityUtils.startActivity(SplashActivity.class);
            }
        } else {
            // With no link, or without agreement to the user terms, the app starts from the splash
            // screen unless one is already open.
            if (ActivityUtils.isActivityExistsInStack(SplashActivity.class)) {
                return;
            }
            ActivityUtils.startActivity(SplashActivity.class);
        }
    }


    /**
     * 判断用户是否已经同意过用户协议
     */
    private boolean isUserStatus() {
        int status = new CacheUtil().getUserStatus();
        // -1 means the terms have not been accepted. SplashActivity saves 1 once the user agrees.
        if (status != -1) {
            return true;
        }
        return false;
    }


}
