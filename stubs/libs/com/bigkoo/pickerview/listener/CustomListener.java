package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's listener.CustomListener: gets the custom layout (given to
 * TimePickerBuilder.setLayoutRes) once it is inflated, to wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
