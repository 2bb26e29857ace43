/*
 * Robolectric test of CommonTabLayout's selection veto and its badge. A tab whose listener returns
 * false stays unselected and the current tab keeps its selection. showMsg shows counts on a tab's
 * badge and caps large ones. Tabs are reached through the layout's first child, which holds one
 * view per tab.
 */
package com.ixvera.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ixvera.base.R;
import com.ixvera.base.widget.tablayout.CommonTabLayout;
import com.ixvera.base.widget.tablayout.bean.TabEntity;
import com.ixvera.base.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.base.widget.tablayout.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonTabLayoutTest {

    private static View tab(CommonTabLayout layout, int i) {
        // Tab views sit in the layout's first child, in tab order.
        return ((ViewGroup) layout.getChildAt(0)).getChildAt(i);
    }

    @Test
    public void aRejectedTabStaysUnselectedAndTheBadgeShowsTheCount() {
        CommonTabLayout layout = new CommonTabLayout(RuntimeEnvironment.getApplication());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : new String[]{"首页", "分类", "购物车", "我的"}) {
            tabs.add(new TabEntity(title, android.R.drawable.star_on, android.R.drawable.star_off));
        }
        layout.setTabData(tabs);
        // as MainActivity: tabs past 1 need a login
        final boolean[] loggedIn = {false};
        layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public boolean onTabSelect(int position) {
                // Returning false vetoes the switch. Tabs 0 and 1 always pass; later tabs pass
                // only when logged in.
                return position <= 1 || loggedIn[0];
            }

            @Override
            public boolean onTabReselect(int position) {
                return true;
            }
        });
        layout.setCurrentTab(0);
        assertTrue(tab(layout, 0).isSelected());

        // A vetoed click, so the selection stays on tab 0.
        tab(layout, 2).performClick();
        assertTrue(tab(layout, 0).isSelected());
        assertFalse(tab(layout, 2).isSelected());
        loggedIn[0] = true;
        tab(layout, 2).performClick();
        assertTrue(tab(layout, 2).isSelected());
        assertFalse(tab(layout, 0).isSelected());

        TextView badge = tab(layout, 3).findViewById(R.id.tv_tab_msg);
        assertEquals(View.GONE, badge.getVisibility());
        layout.showMsg(3, 5);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        // Counts over 99 show as 99+.
        layout.showMsg(3, 120);
        assertEquals("99+", badge.getText().toString());
        layout.hideMsg(3);
        assertEquals(View.GONE, badge.getVisibility());
        layout.showMsg(7, 1);  // no such tab: nothing happens
    }
}
