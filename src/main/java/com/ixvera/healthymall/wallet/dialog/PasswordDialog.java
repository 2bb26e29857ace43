/*
 * Collects a fixed-length payment password in a dialog. Confirm dismisses and passes the entered
 * text to the OnBackListener only when the length matches, while a second link opens the
 * password-change route through ARouter; showSoft opens the dialog with the keyboard forced
 * visible.
 */
package com.ixvera.healthymall.wallet.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.healthymall.wallet.R;
import com.ixvera.ui.base.BaseDialog;
import com.ixvera.ui.base.widget.PasswordView;

/**
 * 支付密码输入框（6 位），确定后回调输入的密码
 */
public class PasswordDialog extends BaseDialog {

    private PasswordView etText;
    private OnBackListener onBackListener;

    public PasswordDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void initView() {
        etText = view.findViewById(R.id.et_text);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Input of any other length is ignored silently: the dialog stays open and no callback
            // or message follows.
            if (etText.getPassword().length() == PasswordView.PASSWORD_LENGTH) {
                dismiss();
                if (onBackListener != null) {
                    onBackListener.onBack(etText.getPassword());
                }
            }
        });
        // 忘记密码
        view.findViewById(R.id.tv_password).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("modifyType", 2);
            bundle.putInt("isModify", 2);
            // The dialog is not dismissed before navigating, and the bundle values are passed
            // through unchanged.
            ARouter.getInstance().build("/settings/modifyPwd").with(bundle).navigation();
        });
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    /**
     * 弹出并打开软键盘
     */
    public void showSoft() {
        // Skipped when the dialog has no window; otherwise the input mode is set before show() so
        // it applies as the window appears, and focus is requested only once the view is showing.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        show();
        etText.requestFocus();
    }

    public interface OnBackListener {
        void onBack(String password);
    }
}
