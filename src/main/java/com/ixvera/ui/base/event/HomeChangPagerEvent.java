/*
 * Event carrying the index of the home tab to switch to.
 */
package com.ixvera.ui.base.event;

/**
 * 切换首页 tab
 */
public class HomeChangPagerEvent {
    public int pager;

    public HomeChangPagerEvent(int pager) {
        this.pager = pager;
    }
}
