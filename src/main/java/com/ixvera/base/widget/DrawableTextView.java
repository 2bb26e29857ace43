/*
 * Resizes the compound drawables declared in XML once, right after the superclass has loaded them,
 * using two custom dimension attributes. The new bounds are applied through setCompoundDrawables,
 * which keeps each drawable's bounds as they were set.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvera.base.R;

/**
 * 可以指定四周图标（android:drawableLeft/Top/Right/Bottom）大小的 TextView：
 * 属性 dtv_drawableWidth / dtv_drawableHeight，不设时用图标自身大小。
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        // This constructor reads no attributes, so views created in code keep their drawables'
        // intrinsic sizes.
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        // Passes textViewStyle so that the view still gets the platform's default TextView style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        int width = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_drawableWidth, 0);
        int height = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_drawableHeight, 0);
        ta.recycle();
        if (width > 0 || height > 0) {
            Drawable[] drawables = getCompoundDrawables();
            for (Drawable d : drawables) {
                if (d != null) {
                    // Each unset side falls back to that drawable's own size: a 48×48 icon with
                    // only a width of 20 px becomes 20×48, without keeping the ratio.
                    d.setBounds(0, 0, width > 0 ? width : d.getIntrinsicWidth(), height > 0 ? height : d.getIntrinsicHeight());
                }
            }
            // getCompoundDrawables returns left, top, right and bottom in this order.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
