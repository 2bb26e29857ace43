/*
 * Only forwards to DividerItemDecoration, which draws the theme's list divider between items in
 * the given orientation.
 */
package com.ixvera.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 线性列表的分割线（orientation 取 DividerItemDecoration.VERTICAL / HORIZONTAL）
 */
public class ListItemDecoration extends DividerItemDecoration {

    public ListItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
