/*
 * Builds the whole dialog in its constructor from base_dialog_two_btn: it sets the texts, the
 * optional colors and backgrounds and the window size. Callers only need to call show().
 */
package com.ixvera.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.R;

/**
 * QuickActivity / QuickFragment 共用的两按钮对话框。点击任一按钮先关闭对话框，再回调监听。
 */
class TwoBtnDialog extends Dialog {

    TwoBtnDialog(Context context, String title, String content, String leftText, String rightText,
                 int leftColorRes, int rightColorRes, int leftBgRes, int rightBgRes, int titleColorRes,
                 int contentColorRes, boolean showTitle, final QuickActivity.IDialogListener listener,
                 DialogInterface.OnDismissListener dismissListener) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_two_btn);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvContent = findViewById(R.id.tv_dialog_content);
        TextView tvLeft = findViewById(R.id.tv_dialog_left);
        TextView tvRight = findViewById(R.id.tv_dialog_right);
        // The title text is set even when the title is hidden, and TextView shows a null title as
        // empty text.
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        color(tvTitle, titleColorRes);
        color(tvContent, contentColorRes);
        color(tvLeft, leftColorRes);
        color(tvRight, rightColorRes);
        // 0 表示保留默认背景
        if (leftBgRes != 0) tvLeft.setBackgroundResource(leftBgRes);
        if (rightBgRes != 0) tvRight.setBackgroundResource(rightBgRes);
        // listener must not be null: it is called on each click, right after dismiss has already
        // closed the dialog.
        tvLeft.setOnClickListener(v -> {
            dismiss();
            listener.leftClick();
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            listener.rightClick();
        });
        // Every dismissal, whether by a button, the back key or dismissQuickDialog, reaches
        // dismissListener; passing null sets no listener.
        setOnDismissListener(dismissListener);
        // WRAP_CONTENT in both directions sizes the dialog window to its layout.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void color(TextView tv, int colorRes) {
        // A value of 0 keeps the layout's text color; any other value must be a color resource id.
        if (colorRes != 0) tv.setTextColor(ContextCompat.getColor(tv.getContext(), colorRes));
    }
}
