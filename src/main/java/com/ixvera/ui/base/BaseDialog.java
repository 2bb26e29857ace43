/*
 * Dialog base that builds itself in the constructor. It applies NormalDialogStyle or a given
 * style, inflates the subclass layout, binds ButterKnife views, sets that view as content, calls
 * initView, and then centres the window at full screen width.
 */
package com.ixvera.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    protected View view;
    public Activity mActivity;

    public BaseDialog(Activity context) {
        super(context, R.style.NormalDialogStyle);
        mActivity = context;
        // getLayoutId and initView run inside the constructor, before the subclass's own field
        // initialisers, so they must not rely on subclass fields.
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        // 设置Window大小
        setWindow(Gravity.CENTER);
    }

    public BaseDialog(Activity context, int style) {
        super(context, style);
        mActivity = context;
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        // 设置Window大小
        setWindow(Gravity.CENTER);
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    /**
     * 设置Dialog的显示方式
     *
     * @param gravity
     */
    public void setWindow(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced to match the parent; the height keeps whatever the style
            // gives.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
