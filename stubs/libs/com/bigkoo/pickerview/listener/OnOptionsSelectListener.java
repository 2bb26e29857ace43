package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's listener.OnOptionsSelectListener: told the index picked in
 * each of the three option wheels when the confirm button (btnSubmit) is tapped.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
