/*
 * Shows the dialog_cancel_apply layout in a BaseDialog. The close icon is its only bound view, and
 * tapping it dismisses the dialog through onViewClicked, which CancelApplyDialog_ViewBinding
 * attaches.
 */
package com.ixvera.healthymall.order.dialog;

import android.app.Activity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.R2;
import com.ixvera.ui.base.BaseDialog;

/**
 * 申请理由未填写弹框
 */
public class CancelApplyDialog extends BaseDialog {


    @BindView(R2.id.iv_apply_close)
    ImageView ivApplyClose;

    public CancelApplyDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_apply;
    }

    @Override
    protected void initView() {

    }


    @OnClick({R2.id.iv_apply_close})
    public void onViewClicked() {
        dismiss();
    }
}
