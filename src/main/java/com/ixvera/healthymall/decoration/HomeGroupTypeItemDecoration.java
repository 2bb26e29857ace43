/*
 * Splits a grid's spacing between neighbouring cells so that every column loses the same width,
 * with or without an outer margin. RecyclerView calls getItemOffsets for each child, and the
 * column comes from the adapter position modulo spanCount.
 */
package com.ixvera.healthymall.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页菜单宫格的间距：每列 spanCount 个，spacing 为格间距（px），includeEdge 时四周也留边
 */
public class HomeGroupTypeItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public HomeGroupTypeItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child that is being removed has no adapter position, so its offsets are left as they
        // are.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the left/right offsets are 30/10, 20/20 and 10/30:
            // every cell loses 40, and the gaps and edges are all 30. Multiplying before dividing
            // keeps the integer rounding to under a pixel.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top margin; every row gets a bottom one.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spanCount 3 and spacing 30, the offsets are 0/20, 10/10 and 20/0: every cell
            // loses 20, inner gaps are 30, and the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
