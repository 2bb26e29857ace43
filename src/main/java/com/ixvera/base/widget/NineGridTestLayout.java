/*
 * Shows up to nine images in a three-column grid of square cells and reports taps with the tapped
 * index and the whole address list. setUrlList rebuilds one ImageView per address and starts a
 * Glide load into it. onMeasure sizes every cell from the available width, and onLayout places the
 * cells row by row with a fixed gap between them.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片（评论晒图）：最多 9 张，每行 3 张正方形；点第几张就把位置和整组地址交给 ImageLoaderListener。
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * This is the gap between cells in both directions, 4dp converted to pixels once at
     * construction.
     */
    private final int spacing;
    /**
     * Every address passed in is kept, including those past the ninth, so the tap callback
     * receives the whole list.
     */
    private final List<String> urlList = new ArrayList<>();
    private ImageLoaderListener listener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        removeAllViews();
        // Only the first MAX_COUNT addresses get a view. A null or empty list leaves no children
        // and a content height of zero.
        for (int i = 0; i < Math.min(urlList.size(), MAX_COUNT); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives the layout's own list, not a copy, so its contents
                        // follow later setUrlList calls.
                        listener.onLoadImgList(position, urlList);
                    }
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(urlList.get(i)).into(imageView);
        }
        requestLayout();
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // The cell side is the content width minus the two gaps, split three ways. For example,
        // 300px with 12px spacing gives (300 - 24) / 3 = 92.
        int cell = Math.max(0, (width - spacing * (COLUMNS - 1)) / COLUMNS);
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Rows round up, so four images make two rows: 2 × 92 + 12 = 196, plus vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int position, List<String> urlList);
    }
}
