/*
 * Centered popup that takes a password entry and hands it to a setClick callback once exactly six
 * characters are entered. Views are looked up and listeners attached in onShow, so they are bound
 * again each time the popup is shown. A link inside opens the /settings/modifyPwd route through
 * ARouter without closing the popup.
 */
package com.ixvera.ui.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.widget.PasswordView;
import com.lxj.xpopup.core.CenterPopupView;

public class PasswordDialog extends CenterPopupView {
    private PasswordView etText;
    private setClick mClick;
    Context mContext;

    public PasswordDialog(Context context) {
        super(context);

    }
    /**
     * Must be called before the user confirms, because confirm calls mClick without a null check.
     */
    public void setOnBackListener(setClick mClick) {
        this.mClick = mClick;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        TextView tvPassword = findViewById(R.id.tv_password);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        etText = findViewById(R.id.et_text);
        etText.setFocusable(true);
        etText.setFocusableInTouchMode(true);
        etText.requestFocus();
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until the entry is exactly six characters long; for
                // example, five characters leaves the dialog open, and six passes the password on
                // and closes it.
                if (etText.getPassword().length()==6){
                    mClick.onClickListeners(etText.getPassword());
                    dismiss();
                }
            }
        });
        tvPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both extras are set to 2 for the /settings/modifyPwd route, and the popup stays
                // open while that screen starts.
                bundle.putInt("modifyType", 2);
                bundle.putInt("isModify", 2);
                ARouter.getInstance()
                        .build("/settings/modifyPwd")
                        .with(bundle)
                        .navigation();
            }
        });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
    public interface setClick{
        void onClickListeners(String password);
    }
}
