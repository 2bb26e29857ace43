package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: the served 3.0.0-alpha interface under the
 * 1.x name. The 1.x SmartRefreshLayout implements it, so the 1.x listeners receive this type.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
