/*
 * Modal dialog built on AlertDialog with a custom layout that shows a title, a message and an
 * optional confirm button. The texts passed to the constructor are applied in onCreate, and empty
 * ones leave the layout's own text in place. Pressing confirm calls the setOnclick callback and
 * then dismisses. Touching outside does nothing, and back only dismisses without a callback.
 */
package com.ixvera.ui.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.ui.base.R;

public class LongRestrictDialog extends AlertDialog {
    private String Title;
    private String Comment;
    private String Define;
    Activity mActivity;
    private setOnclick onclick;

    public LongRestrictDialog(Activity context, String title, String comment, String define, setOnclick onclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.Title = title;
        this.Comment = comment;
        this.Define = define;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定布局
        setContentView(R.layout.layout_long_dialog);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_comment = findViewById(R.id.tv_comment);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_define = findViewById(R.id.tv_define);
        if (!TextUtils.isEmpty(Title)) {
            tv_title.setText(Title);
        }
        if (!TextUtils.isEmpty(Comment)) {
            tv_comment.setText(Comment);
        }
        // The confirm button is made visible only when its text is non-empty; otherwise it keeps
        // the visibility set in the layout.
        if (!TextUtils.isEmpty(Define)) {
            tv_define.setVisibility(View.VISIBLE);
            tv_define.setText(Define);
        }
        if (tv_define != null) {
            tv_define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is optional; the dialog dismisses whether or not one was given.
                    if (onclick != null) {
                        onclick.setonclick();
                    }
                    dismiss();
                }
            });

        }
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // AlertDialog sets this flag when it has no text fields; clearing it lets a soft keyboard
        // appear for this window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //点击外部区域是否可取消
        setCanceledOnTouchOutside(false);
        //是否可以按“返回键”消失
        setCancelable(false);
        // setCancelable(false) blocks the default back handling, so this listener catches the back
        // key itself, closes the dialog through dismiss rather than cancel, and returns true to
        // consume the event.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }
    public interface setOnclick {
        void setonclick();
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

}
