package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

/**
 * Stand-in for Android-PickerView's view.BasePickerView: the picker's content shown at the bottom
 * of the screen in an android.app.Dialog (so ShadowDialog.getLatestDialog() finds it).
 * The wheels are the platform's android.widget.NumberPicker.
 */
public class BasePickerView {
    protected final Context context;
    protected View contentView;
    private Dialog dialog;
    private boolean outSideCancelable = true;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    protected void setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Always shows the content in a bottom-aligned Dialog, with no animation. The library, unless
     * the picker is set as a dialog, adds the picker to the activity's decor view instead.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shows values[0..n-1] on the wheel (an empty list shows one blank row) and selects index.
     */
    protected static void fill(NumberPicker wheel, String[] values, int index) {
        String[] shown = values.length == 0 ? new String[]{""} : values;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(index, shown.length - 1)));
    }
}
