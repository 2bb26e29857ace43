/*
 * A TextView that adds only setAdaptiveText, which passes the view itself and the raw text to
 * StringUtils.autoSplitText. The three constructors just forward to the parent.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvera.base.utils.StringUtils;

/**
 * 中英文、数字混排时按实际宽度换行的 TextView（系统换行会把整段英文/数字挪到下一行）。
 * 需要已知宽度，所以调用方在 view.post 里调用 setAdaptiveText。
 */
public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String text) {
        StringUtils.autoSplitText(this, text);
    }
}
