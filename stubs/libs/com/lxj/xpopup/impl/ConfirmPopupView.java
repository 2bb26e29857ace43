/*
 * The whole view is built in onCreate, which BasePopupView.show() runs once on the first show;
 * getImplLayoutId stays 0, so show() inflates nothing before it.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's impl.ConfirmPopupView (what XPopup.Builder.asConfirm builds): a centred box with
 * a title, a text, and 取消 / 确定 buttons (or the given texts). A button calls its listener, then
 * dismisses the popup. Built in code, so it needs no layout.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(context, title, 18);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            box.addView(tvTitle);
        }
        TextView tvContent = text(context, content, 15);
        tvContent.setPadding(0, pad, 0, pad);
        box.addView(tvContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView tvCancel = text(context, cancelText, 15);
        tvCancel.setPadding(pad, pad / 2, pad, pad / 2);
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        // With isHideCancel the cancel view is still built and wired but never added, so only the
        // confirm button shows.
        if (!isHideCancel) {
            buttons.addView(tvCancel);
        }
        TextView tvConfirm = text(context, confirmText, 15);
        tvConfirm.setTextColor(Color.rgb(0x21, 0x96, 0xF3));
        tvConfirm.setPadding(pad, pad / 2, pad, pad / 2);
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(tvConfirm);
        box.addView(buttons);
        addView(box, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, CharSequence s, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        return tv;
    }
}
