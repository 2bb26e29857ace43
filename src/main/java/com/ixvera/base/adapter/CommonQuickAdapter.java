/*
 * Single-layout list adapter whose subclasses fill each item through BaseViewHolder. addNewData
 * and clearData both go through setList, so each replaces the whole list rather than appending to
 * it.
 */
package com.ixvera.base.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 单布局列表适配器（BaseRecyclerViewAdapterHelper 3.x）
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * 用 data 替换全部数据（第一页）；null 清空列表。追加下一页用 addData
     */
    public void addNewData(List<T> data) {
        setList(data);
    }

    public void clearData() {
        setList(null);
    }
}
