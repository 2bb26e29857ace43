/*
 * Builds a horizontal row of star characters as TextViews and colours the first n gold and the
 * rest grey. Star count, size, spacing and tap handling come from XML attributes. Each tap calls
 * setSelectedNumber with the tapped star's one-based number and then tells the listener.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.R;

/**
 * 星级评分：一排星星（属性 rb_starCount，默认 5 颗），前 N 颗点亮。
 * rb_clickable 为 true（默认）时点第 i 颗星把评分设为 i+1 并通知 OnStarChangeListener。
 */
public class RatingBar extends LinearLayout {
    /**
     * The filled and empty star colours are parsed once and shared by all instances.
     */
    private static final int COLOR_FILL = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    private int selectedNumber;
    private OnStarChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        int starCount = ta.getInt(R.styleable.RatingBar_rb_starCount, 5);
        float starSize = ta.getDimension(R.styleable.RatingBar_rb_starSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        int starPadding = ta.getDimensionPixelSize(R.styleable.RatingBar_rb_starPadding, 0);
        boolean clickable = ta.getBoolean(R.styleable.RatingBar_rb_clickable, true);
        ta.recycle();
        for (int i = 0; i < starCount; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setGravity(Gravity.CENTER);
            // starSize is already in pixels from getDimension, so the unit must be PX to avoid
            // scaling it twice.
            star.setTextSize(TypedValue.COMPLEX_UNIT_PX, starSize);
            // Spacing goes only on the left of stars after the first, so the row has no leading
            // gap.
            star.setPadding(i == 0 ? 0 : starPadding, 0, 0, 0);
            if (clickable) {
                final int position = i;
                star.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectedNumber(position + 1);
                        if (listener != null) {
                            // For example, tapping the third star reports 3 as the rating and 2 as
                            // its zero-based position.
                            listener.OnStarChanged(position + 1, position);
                        }
                    }
                });
            }
            addView(star);
        }
        // Every star starts grey.
        setSelectedNumber(0);
    }

    /**
     * 点亮前 n 颗星。
     */
    public void setSelectedNumber(int n) {
        // An n of zero or less greys all stars, and an n at or beyond the star count lights them
        // all.
        selectedNumber = n;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < n ? COLOR_FILL : COLOR_EMPTY);
        }
    }

    public void setListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStarChangeListener {
        /**
         * @param selectedNumber 新的评分（星数）
         * @param position       点的是第几颗星（从 0 开始）
         */
        void OnStarChanged(float selectedNumber, int position);
    }
}
