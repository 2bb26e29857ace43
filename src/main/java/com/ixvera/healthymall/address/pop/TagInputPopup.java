/*
 * Dialog that reads a tag name from one text field. Cancel only closes it. Confirm trims the text
 * and ignores it when it is empty; otherwise it clears the field, closes the dialog and hands the
 * name to the Back listener.
 */
package com.ixvera.healthymall.address.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixvera.healthymall.address.R;
import com.ixvera.ui.base.BaseDialog;

/**
 * 添加地址标签：输入名称，确定后回调 onBack
 */
public class TagInputPopup extends BaseDialog {

    private Back back;

    public TagInputPopup(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_tag_input;
    }

    @Override
    protected void initView() {
        EditText etTag = view.findViewById(R.id.et_tag);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String content = etTag.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Cleared before closing, so reopening the same dialog instance starts with an empty
            // field.
            etTag.setText("");
            dismiss();
            // Without a listener, the name that was entered is dropped once the dialog has closed.
            if (back != null) {
                back.onBack(content);
            }
        });
    }

    public void setOnBackListener(Back back) {
        this.back = back;
    }

    public interface Back {
        void onBack(String content);
    }
}
