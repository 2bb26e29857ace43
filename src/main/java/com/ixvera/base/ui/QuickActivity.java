/*
 * Base Activity that registers each instance with AppManager and builds its content either plainly
 * or under the shared TitleBar. onDestroy undoes what onCreate set up: dialogs, EventBus
 * registration, the ButterKnife binding and the AppManager entry. The class owns one reusable
 * progress dialog and at most one TwoBtnDialog at a time. It also provides the status-bar top
 * margin helper that QuickFragment reuses.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.base.R;
import com.ixvera.base.baseapp.AppManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类。onCreate 中依次：取 Intent/Bundle 参数、加载布局（可带默认标题栏）、ButterKnife 绑定、
 * 状态栏设置、initViewsAndEvents()、注册 EventBus；这些都在子类的 super.onCreate() 内完成。
 */
public abstract class QuickActivity extends AppCompatActivity {
    /** 日志标签：类名 */
    protected String TAG = getClass().getSimpleName();
    /**
     * Set to this at the start of onCreate and null before then.
     */
    protected Activity mActivity;
    /**
     * 默认标题栏，只有 isLoadDefaultTitleBar() 为 true 时才不为 null
     */
    protected TitleBar actionBar;
    /**
     * Set in onCreate and cleared after unbind in onDestroy, so unbind runs at most once.
     */
    private Unbinder unbinder;
    /**
     * Created on the first showProgress and reused afterwards, so repeated calls update one dialog
     * instead of stacking new ones.
     */
    private ProgressDialog progressDialog;
    /**
     * The current TwoBtnDialog; showing a new one first dismisses this one.
     */
    private Dialog quickDialog;

    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    /**
     * With the default title bar on, this layout is placed below the bar and given all the
     * remaining height.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * Runs before setContentView, so views bound with ButterKnife are still null here.
     */
    protected abstract void getIntentData(Intent intent);

    protected abstract boolean isUseEventBus();

    /**
     * Runs after binding and status bar setup, just before initViewsAndEvents.
     */
    protected abstract void initPUserInfo();

    /**
     * 只在 getIntent().getExtras() 不为 null 时调用
     */
    protected void getBundleData(Bundle extras) {
    }

    /**
     * Read once in onCreate; a different result later changes nothing.
     */
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    /**
     * Consulted only when isLoadDefaultTitleBar() is true, and decides whether the v_bar_line
     * divider shows.
     */
    protected boolean isLoadDefaultTitleBarLine() {
        return true;
    }

    /**
     * true：状态栏透明，内容延伸到状态栏下；false：由 setStatusBarView() 设置状态栏背景
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    /**
     * 设置状态栏背景：默认与标题栏背景同色
     */
    protected void setStatusBarView() {
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // An override of setActionBarBackground must return a color resource here, because
        // ContextCompat.getColor throws for a drawable id.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, setActionBarBackground()));
    }

    /**
     * 标题栏背景色（颜色资源）
     */
    protected int setActionBarBackground() {
        return R.color.white;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Paired with removeActivity in onDestroy, so AppExit finishes only live activities.
        AppManager.getAppManager().addActivity(this);
        // 参数先取出：状态栏、标题栏的钩子会用到（如 MsgDetActivity 的 title_bg）
        getIntentData(getIntent());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleData(extras);
        }
        if (isLoadDefaultTitleBar()) {
            LayoutInflater inflater = getLayoutInflater();
            // A vertical LinearLayout wraps the bar and the content so the content can take the
            // height that is left.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            // Inflated with root as parent but not attached, so the XML layout params are resolved
            // as LinearLayout params; the bar is added explicitly below.
            actionBar = (TitleBar) inflater.inflate(R.layout.base_title_bar, root, false);
            actionBar.setBackgroundResource(setActionBarBackground());
            actionBar.findViewById(R.id.v_bar_line).setVisibility(isLoadDefaultTitleBarLine() ? View.VISIBLE : View.GONE);
            // The bar's back text calls onBackPressed, so a subclass that overrides that method
            // also changes what the bar's back button does.
            actionBar.findViewById(R.id.tv_bar_back).setOnClickListener(v -> onBackPressed());
            root.addView(actionBar);
            // Height 0 with weight 1 makes the content fill what the bar leaves; for example, a
            // 1920px parent with a 144px bar gives the content 1776px.
            root.addView(inflater.inflate(getContentViewLayoutID(), root, false),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        } else {
            setContentView(getContentViewLayoutID());
        }
        // Bound after setContentView, so ButterKnife finds views in both the bar-wrapped layout
        // and the plain one.
        unbinder = ButterKnife.bind(this);
        if (setStatusBarTrans()) {
            Window window = getWindow();
            // Clearing the translucent flag, drawing a transparent bar and setting
            // LAYOUT_FULLSCREEN lets the layout start under the status bar. Views at the top then
            // need addTopMargin to avoid overlapping it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            setStatusBarView();
        }
        initPUserInfo();
        initViewsAndEvents();
        // Registered last, after views are bound, so sticky events delivered during register find
        // the views ready. The isRegistered check avoids EventBus throwing on a second register.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before the window goes away, so none is left showing on a destroyed
        // activity.
        hideProgress();
        dismissQuickDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 解绑后 @BindView 的控件都被置为 null
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 给自定义标题栏加上状态栏高度的上边距
     */
    protected void addTopMargin(View v) {
        topMargin(v, 0);
    }

    /**
     * 上边距 += 状态栏高度 + extraDp
     */
    static void topMargin(View v, int extraDp) {
        Context ctx = v.getContext();
        // Looks up the platform's status_bar_height dimension by name. If the id is 0 the height
        // counts as 0, and only extraDp is added.
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Adds to the existing margin, so calls stack: two calls with a 75px status bar add 150px.
        // extraDp is scaled by density, so 8dp at density 3.0 adds 24px. The view's layout params
        // must be MarginLayoutParams, or the cast throws.
        lp.topMargin += height + Math.round(extraDp * ctx.getResources().getDisplayMetrics().density);
        v.setLayoutParams(lp);
    }

    protected void showProgress() {
        showProgress("加载中...");
    }

    protected void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Only touches outside are blocked; the back key still cancels the dialog.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // Not shown once the activity is finishing, so no dialog window is added to an activity
        // that is going away.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    protected void hideProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showTwoBtnDialog(String content, String leftText, String rightText, IDialogListener listener) {
        // Content-only form: no title, a gray left button, a theme-color right button and default
        // button backgrounds.
        showTwoBtnDialog(null, content, leftText, rightText, R.color.base_gray, R.color.theme_color, 0, 0, R.color.black, R.color.base_text, false, listener, null);
    }

    protected void showTwoBtnDialog(String content, String leftText, String rightText, int rightColorRes, IDialogListener listener) {
        showTwoBtnDialog(null, content, leftText, rightText, R.color.base_gray, rightColorRes, 0, 0, R.color.black, R.color.base_text, false, listener, null);
    }

    protected void showTwoBtnDialog(String title, String content, String leftText, String rightText, IDialogListener listener) {
        // Same defaults as the content-only form, but with the title shown.
        showTwoBtnDialog(title, content, leftText, rightText, R.color.base_gray, R.color.theme_color, 0, 0, R.color.black, R.color.base_text, true, listener, null);
    }

    /**
     * 颜色参数为颜色资源；leftBgRes/rightBgRes 为按钮背景资源，0 表示默认背景
     */
    protected void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                    int leftColorRes, int rightColorRes, int leftBgRes, int rightBgRes,
                                    int titleColorRes, int contentColorRes, boolean showTitle,
                                    IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        // Closes any dialog already showing so that at most one is on screen; the old dialog's
        // dismissListener still fires.
        dismissQuickDialog();
        quickDialog = new TwoBtnDialog(this, title, content, leftText, rightText, leftColorRes, rightColorRes,
                leftBgRes, rightBgRes, titleColorRes, contentColorRes, showTitle, listener, dismissListener);
        // The dialog is created even while the activity is finishing but is shown only otherwise;
        // quickDialog still refers to it either way.
        if (!isFinishing()) {
            quickDialog.show();
        }
    }

    protected void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }
}
