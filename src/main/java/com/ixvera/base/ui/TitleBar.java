/*
 * RelativeLayout subclass that finds its title, right-text and right-image children once inflation
 * finishes, and exposes chained setters over them. It has only the two-argument constructor, so it
 * can be created from XML but not with new TitleBar(context).
 */
package com.ixvera.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.R;

/**
 * 默认标题栏（QuickActivity 的 actionBar），布局 base_title_bar，根 id 为 rl_status_bar。
 * 右侧文字与右侧图片在设置后才显示。setter 均返回自身，可链式调用。
 */
public class TitleBar extends RelativeLayout {
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up here because they are not yet added when the constructor runs, so
        // a setter called before inflation finishes would hit a null field.
        tvTitle = findViewById(R.id.tv_bar_title);
        tvRight = findViewById(R.id.tv_bar_right);
        ivRight = findViewById(R.id.iv_bar_right);
    }

    public TitleBar setCenterText(String text) {
        tvTitle.setText(text);
        return this;
    }

    public TitleBar setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBar setRightTextColorRes(int colorRes) {
        // colorRes must be a color resource id, not a packed color value.
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleBar setRightTxtOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightRes(int drawableRes) {
        ivRight.setImageResource(drawableRes);
        ivRight.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBar setRightImgOnClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }

    public ImageView getRightRes() {
        return ivRight;
    }
}
