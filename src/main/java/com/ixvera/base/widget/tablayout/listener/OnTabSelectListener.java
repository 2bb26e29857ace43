/*
 * Defines the callbacks CommonTabLayout makes on taps. Only onTabSelect's return value decides
 * whether the selection changes.
 */
package com.ixvera.base.widget.tablayout.listener;

public interface OnTabSelectListener {
    /**
     * 点了另一个标签；返回 false 时不切换（例如需要先登录）。
     */
    boolean onTabSelect(int position);

    /**
     * 点了当前已选中的标签。
     */
    boolean onTabReselect(int position);
}
