package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's core.BasePopupView (com.lxj.xpopup): the popup is this FrameLayout; on the first
 * show() the getImplLayoutId() layout is inflated into it, onCreate() runs once, and the popup is shown
 * in an android.app.Dialog of its context (the host Activity), which is kept for later shows.
 * Back key and outside taps dismiss it unless the builder said otherwise.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Height of the popup in px; 0 lets the content decide. */
    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Places the dialog window; each kind of popup sets its gravity and size. */
    protected void placeWindow(WindowManager.LayoutParams lp) {
        lp.gravity = android.view.Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = getPopupHeight() > 0 ? getPopupHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            dialog = new Dialog(getContext()) {
                @Override
                public void dismiss() {
                    if (!isShowing()) {
                        return;
                    }
                    if (popupInfo.xPopupCallback != null) {
                        popupInfo.xPopupCallback.beforeDismiss(BasePopupView.this);
                    }
                    super.dismiss();
                    onDismiss();
                    if (popupInfo.xPopupCallback != null) {
                        popupInfo.xPopupCallback.onDismiss(BasePopupView.this);
                    }
                }
            };
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP && popupInfo.xPopupCallback != null
                    && popupInfo.xPopupCallback.onBackPressed(this));
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (dialog.isShowing()) {
            return this;
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        placeWindow(lp);
        dialog.getWindow().setAttributes(lp);
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        dialog.show();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
