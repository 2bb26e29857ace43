/*
 * Base Fragment whose view setup mirrors QuickActivity. Its lazyInit fires at most once per
 * created view, and only when the view exists, the fragment is resumed and the user-visible hint
 * is true. Either setUserVisibleHint or onResume can be the call that meets the last condition, so
 * both route to lazyLoad. onDestroyView undoes the binding, the EventBus registration and the
 * dialog, and drops rootView so lazyLoad stays idle until a new view is made.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixvera.base.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类。onCreateView 中加载布局、ButterKnife 绑定、initViewsAndEvents()、注册 EventBus；
 * 第一次对用户可见（onResume / setUserVisibleHint）时调用一次 lazyInit()，视图重建后再调用一次。
 */
public abstract class QuickFragment extends Fragment {
    protected Activity mActivity;
    private View rootView;
    private Bundle savedState;
    private Unbinder unbinder;
    private boolean isLazyLoaded;
    private Dialog quickDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View rootView, Bundle savedInstanceState);

    /**
     * 首次可见时调用（在 initViewsAndEvents 之后），用于第一次加载数据
     */
    public abstract void lazyInit(View rootView, Bundle savedInstanceState);

    protected abstract boolean isUseEventBus();

    protected abstract void initPUserInfo();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. mActivity stays set after
        // onDestroyView and is used for toasts and dialogs.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to container.
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
        // Registered per view, matching the unregister in onDestroyView, so a fragment on the back
        // stack gets no events while it has no view.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // rootView and the saved bundle are kept for lazyInit, and resetting isLazyLoaded gives a
        // recreated view its own lazyInit.
        rootView = view;
        savedState = savedInstanceState;
        isLazyLoaded = false;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // For a page made visible before it resumes, lazyLoad here finds isResumed() false, and
        // the call from onResume does the work instead.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    private void lazyLoad() {
        // All four checks must pass. For example, an off-screen ViewPager page is resumed but its
        // hint is false, so it waits until the user swipes to it.
        if (!isLazyLoaded && rootView != null && isResumed() && getUserVisibleHint()) {
            isLazyLoaded = true;
            lazyInit(rootView, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        dismissQuickDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 解绑后 @BindView 的控件都被置为 null
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // With rootView null, visibility changes while there is no view cannot trigger lazyInit.
        rootView = null;
        super.onDestroyView();
    }

    protected void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void addTopMargin(View v) {
        QuickActivity.topMargin(v, 0);
    }

    /**
     * 上边距 += 状态栏高度 + extraDp
     */
    protected void addTopMargin(View v, int extraDp) {
        QuickActivity.topMargin(v, extraDp);
    }

    protected void showTwoBtnDialog(String content, String leftText, String rightText, QuickActivity.IDialogListener listener) {
        showTwoBtnDialog(null, content, leftText, rightText, R.color.base_gray, R.color.theme_color, 0, 0, R.color.black, R.color.base_text, false, listener, null);
    }

    /**
     * 参数同 QuickActivity 的 13 参数版本
     */
    protected void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                    int leftColorRes, int rightColorRes, int leftBgRes, int rightBgRes,
                                    int titleColorRes, int contentColorRes, boolean showTitle,
                                    QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        // Replaces any dialog still showing so that only one is open.
        dismissQuickDialog();
        quickDialog = new TwoBtnDialog(mActivity, title, content, leftText, rightText, leftColorRes, rightColorRes,
                leftBgRes, rightBgRes, titleColorRes, contentColorRes, showTitle, listener, dismissListener);
        quickDialog.show();
    }

    protected void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }
}
