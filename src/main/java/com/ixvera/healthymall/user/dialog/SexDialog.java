/*
 * Shows a dialog at the bottom of the screen with two choice views and a cancel view. Tapping
 * either choice passes that view's displayed text to the callback and then dismisses the dialog.
 * Cancel only dismisses.
 */
package com.ixvera.healthymall.user.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.healthymall.user.R;
import com.ixvera.ui.base.BaseDialog;

/**
 * 选择性别：点“男”或“女”把文字交给回调并关闭，“取消”只关闭
 */
public class SexDialog extends BaseDialog {

    private setClick click;

    public SexDialog(Activity context, setClick click) {
        super(context);
        this.click = click;
        // Anchors the dialog window at the bottom of the screen.
        setWindow(Gravity.BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    protected void initView() {
        // One listener serves both choices by reading the tapped view's text, so both views must
        // be TextViews and the callback gets exactly what the layout shows.
        View.OnClickListener choose = v -> {
            // The callback may be null, and the dialog still dismisses.
            if (click != null) {
                click.onClickListener(((TextView) v).getText().toString());
            }
            dismiss();
        };
        view.findViewById(R.id.tv_man).setOnClickListener(choose);
        view.findViewById(R.id.tv_woman).setOnClickListener(choose);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface setClick {
        void onClickListener(String sex);
    }
}
