/*
 * Sets up an EditText for a fixed-length numeric password: digits only with masked display, at
 * most six characters, centred on a single line.
 */
package com.ixvera.ui.base.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位数字支付密码输入框
 */
public class PasswordView extends AppCompatEditText {
    public static final int PASSWORD_LENGTH = 6;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter cuts typed, pasted and programmatically set text at PASSWORD_LENGTH.
        // getPassword can therefore return fewer than six characters but never more.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    public String getPassword() {
        // Returns an empty string rather than null when no text is set.
        return getText() == null ? "" : getText().toString();
    }
}
