/*
 * Base for the app's screens. onCreate makes the status bar translucent, pads the title bar under
 * it and lets ARouter inject route arguments, and onDestroy cancels the network requests signed
 * with this activity. In between, subclasses get helpers that set the title and right-hand text,
 * show two-button dialogs with preset colours and show toasts. Further helpers open screens by
 * class, action or route path and stop a refresh layout. Every Intent-based open helper does
 * nothing once the activity is finishing, and each one sets FLAG_ACTIVITY_SINGLE_TOP.
 */
package com.ixvera.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends QuickActivity {
    /**
     * Passed as the third argument to the translucency call in onCreate; it starts as true and
     * only initStatusBar changes it.
     */
    private boolean isStatusBar = true;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isStatusBar is read here, so initStatusBar only has an effect when a subclass calls it
        // before this line runs.
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);
        // Only layouts that contain rl_status_bar get padded; if the content view is not set yet
        // or lacks that id, the lookup returns null and the padding is skipped.
        RelativeLayout titleBar = findViewById(R.id.rl_status_bar);
        if (titleBar != null) {
            StatusBarUtils.setTitleBarPadding(this, titleBar);
        }
        // Fills the subclass's @Autowired fields from this activity's intent extras once the
        // status bar work is done.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    protected void initStatusBar(boolean isStatusBar) {
        this.isStatusBar = isStatusBar;
    }


    /**
     * Prefers the inherited actionBar; otherwise it writes into the layout's center_title view and
     * makes rl_back finish this activity, skipping either view when the layout lacks it.
     */
    protected void initTitle(String title) {
        if (actionBar != null) {
            actionBar.setCenterText(title);
        } else {
            TextView tv_title = (TextView) findViewById(R.id.center_title);
            if (tv_title != null) {
                tv_title.setText(title);
            }

            RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
            if (rl_back != null) {
                rl_back.setOnClickListener(v -> {
                    finish();
                });
            }
        }
    }

    /**
     * The layout's right_title view wins over the action bar: with the view present and text
     * "Save", the view turns white, 16sp and visible, and actionBar gets the text only when the
     * view is missing. Empty or null text changes nothing in either place, so an already visible
     * view keeps its old text.
     */
    protected void initRightTextTitle(String text) {
        TextView tvRight = findViewById(R.id.right_title);
        if (tvRight != null && !TextUtils.isEmpty(text)) {
            tvRight.setText(text);
            tvRight.setTextColor(Color.parseColor("#FFFFFF"));
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            if (actionBar != null && !TextUtils.isEmpty(text)) {
                actionBar.setRightText(text);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled with the inherited mActivity as the sign, whereas BaseFragment
        // signs with the fragment itself.
        super.onDestroy();
        // 取消当前Activity下的所有请求
        CallServer.getRequestInstance().cancelBySign(mActivity);
    }

    /**
     * 消息处理函数
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(String msg) {

    }

    /**
     * Each of the three overloads delegates to the inherited showTwoBtnDialog, passing zeros after
     * the two button colours and a title flag that is true only for a non-empty title. This one
     * fixes the buttons at color_999999 and theme_color and takes the content colour from the
     * caller.
     */
    protected void showTwoDialog(String title, String content, int contentColor, String btnLeftText, String btnRightText, IDialogListener dialogListener) {
        showTwoBtnDialog(title, content, btnLeftText, btnRightText, R.color.color_999999, R.color.theme_color, 0, 0, R.color.black, contentColor, !TextUtils.isEmpty(title), dialogListener, null);
    }

    /**
     * Same as the overload above, except that the caller also picks both button colours.
     */
    protected void showTwoDialog(String title, String content, int contentColor, String btnLeftText, int btnLeftColor, String btnRightText, int btnRightColor, IDialogListener dialogListener) {
        showTwoBtnDialog(title, content, btnLeftText, btnRightText, btnLeftColor, btnRightColor, 0, 0, R.color.black, contentColor, !TextUtils.isEmpty(title), dialogListener, null);
    }

    /**
     * Preset with a black left button, a theme_color right button and gray_98 content text.
     */
    protected void showTwoDialog(String title, String content, String btnLeftText, String btnRightText, IDialogListener dialogListener) {
        showTwoBtnDialog(title, content, btnLeftText, btnRightText, R.color.black, R.color.theme_color, 0, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), dialogListener, null);
    }

    /**
     * 吐丝
     *
     * @param toast
     */
    public void showToast(String toast) {
       // The toast always uses Toast.LENGTH_LONG, with this activity as its context.
       ToastUtils.showCustom(this, toast, Toast.LENGTH_LONG);
    }

    protected void openActivity(Class<?> pClass) {
        if (!isFinishing()) {
            openActivity(pClass, null);
        }
    }

    /**
     * setFlags replaces any other flags with FLAG_ACTIVITY_SINGLE_TOP alone, so if pClass is
     * already at the top of the task, that instance gets onNewIntent instead of a second copy
     * starting. A null bundle just adds no extras.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    /**
     * The result comes back to this activity's onActivityResult, tagged with requestCode.
     */
    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }


    /**
     * action跳转
     *
     * @param action
     */
    protected void openActivity(String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    /**
     * action跳转
     *
     * @param action
     */
    protected void openActivity(String action, Bundle pBundle) {
        // Builds an implicit intent resolved by the action string; startActivity throws
        // ActivityNotFoundException when no activity handles it.
        if (!isFinishing()) {
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    /**
     * The title goes in under the key "title" and the URL under "link" in the extras sent to
     * WebViewActivity.
     */
    public void openWebActivity(String title, String url) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("link", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    //跳转activity
    public void routeActivity(String url) {
        // With no context given, ARouter starts the target from its own context, so no result
        // returns to this activity.
        ARouter.getInstance()
                .build(url)
                .navigation();

    }

    //跳转activity
    public void routeActivity(String url, int requestCode) {
        // Given this activity and a requestCode of 0 or more, ARouter uses startActivityForResult,
        // so the result arrives in this activity's onActivityResult.
        ARouter.getInstance()
                .build(url)
                .navigation(this, requestCode);
    }

    //跳转activity
    public void routeActivity(String url, Bundle bundle) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation();
    }

    //跳转activity
    public void routeActivity(String url, Bundle bundle, int requestCode) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation(this, requestCode);

    }

    //关闭路由目标以外的其他activity
    public void routeFinshOtherActivity(String url) {
        Postcard postcard = ARouter.getInstance().build(url);
        // completion looks the path up in ARouter's route table and fills in the destination
        // class; for an unknown path it throws instead of returning.
        LogisticsCenter.completion(postcard);
        // Finishes every activity that ActivityUtils tracks except instances of the route's class;
        // the cast treats the destination as an Activity class.
        ActivityUtils.finishOtherActivities((Class<? extends Activity>) postcard.getDestination());
    }

    //关闭路由目标activity
    public void routeFinshActivity(String url) {
        Postcard postcard = ARouter.getInstance().build(url);
        LogisticsCenter.completion(postcard);
        // Finishes every tracked instance of the route's destination class.
        ActivityUtils.finishActivity((Class<? extends Activity>) postcard.getDestination());
    }

    /**
     * Ends both the load-more and the refresh state in one call and skips both while the activity
     * is finishing; a null refreshLayout throws NullPointerException.
     */
    protected void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        if (!isFinishing()) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
