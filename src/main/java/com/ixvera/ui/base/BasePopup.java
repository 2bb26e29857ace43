/*
 * PopupWindow base whose constructor sizes the window from fillType, then inflates the subclass
 * layout, binds ButterKnife views and sets that view as content. showAtLocation dims the owning
 * activity's window to 0.7 alpha, and dismiss sets it back to 1, so both write to mActivity's
 * window attributes.
 */
package com.ixvera.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * @desc:PopupWindow基类
 */
public abstract class BasePopup extends PopupWindow {

    public Activity mActivity;

    protected View view;

    private int fillType = 0;

    public BasePopup(Activity activity, int fillType) {
        mActivity = activity;
        // fillType must be stored before initView reads it; the field's initial 0 is replaced
        // here.
        this.fillType = fillType;
        initView();
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    private void initView() {
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        // 0 fills the screen, 1 and any unlisted value give full width with content height, 2
        // gives 80% of the display width, 3 gives 80% width by 70% height, and 4 wraps both. On a
        // 1080x1920 display, type 3 yields 1080*8/10 = 864 by 1920*7/10 = 1344 px; multiplying
        // first keeps integer division from dropping the fraction early.
        switch (fillType) {
            case 1:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
                break;
            case 4:
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 0:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            default:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOutsideTouchable(false);
    }

    protected abstract int getLayoutId();


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);

    }
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1F;
        mActivity.getWindow().setAttributes(params);
    }
}
