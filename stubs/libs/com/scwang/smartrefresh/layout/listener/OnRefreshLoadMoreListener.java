package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshLoadMoreListener: both 1.x listeners in one,
 * accepted by the served 3.0.0-alpha layout's setOnRefreshLoadMoreListener.
 */
public interface OnRefreshLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener,
        OnRefreshListener, OnLoadMoreListener {
}
