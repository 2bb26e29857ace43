package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's listener.OnTimeSelectListener: told the picked date when
 * TimePickerView.returnData() runs.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
