/*
 * Builds the order screen: a horizontal strip of eight tab titles above a ViewPager with one
 * OrderListFragment per tab. A tab tap moves the pager, and a page change updates the tab
 * highlight and scrolls the strip, so the two stay in step through the shared position index. The
 * starting tab comes from the "curPos" extra and is clamped to a valid index before use.
 */
package com.ixvera.healthymall.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.adapter.TabFragmentPagerAdapter;
import com.ixvera.healthymall.order.adapter.OrderTypeAdapter;
import com.ixvera.healthymall.order.bean.OrderTypeBean;
import com.ixvera.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：按状态分标签的订单列表（路由 /order/OrderFragment，参数 curPos 为初始标签）
 */
public class OrderActivity extends BaseActivity {
    /**
     * TITLES and TYPES are read together index by index, so both arrays must keep the same length
     * and order.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "退款/售后"};
    /**
     * 每个标签的 OrderListFragment 类型；待评价排在已完成前面，我的页面传来的 curPos 4 即待评价
     */
    private static final int[] TYPES = {0, 1, 2, 3, 5, 4, 6, 7};

    private int curPos;
    private RecyclerView rvType;
    private ViewPager vpOrder;
    private OrderTypeAdapter typeAdapter;

    @Override
    protected void getBundleData(Bundle extras) {
        // Defaults to the first tab when the extra is absent; out-of-range values are corrected
        // later in initViewsAndEvents.
        curPos = extras.getInt("curPos", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的订单");
        rvType = findViewById(R.id.rv_type);
        vpOrder = findViewById(R.id.vp_order);

        List<OrderTypeBean> types = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The tab beans and the fragments are built in the same loop, so position i means the same
        // tab in both lists.
        for (int i = 0; i < TITLES.length; i++) {
            types.add(new OrderTypeBean(TITLES[i]));
            fragments.add(new OrderListFragment(TYPES[i]));
        }
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(typeAdapter = new OrderTypeAdapter());
        typeAdapter.addNewData(types);
        // Only moves the pager; the highlight is updated by the page listener when the page
        // changes.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> vpOrder.setCurrentItem(position));

        vpOrder.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        vpOrder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                typeAdapter.setSelected(position);
                rvType.scrollToPosition(position);
            }
        });
        // Example: curPos 9 or -1 falls back to 0, so setCurrentItem never gets an index outside
        // the eight pages.
        if (curPos < 0 || curPos >= TITLES.length) {
            curPos = 0;
        }
        vpOrder.setCurrentItem(curPos);
        // The highlight is set here as well rather than left to the listener, which reports page
        // changes and so may not fire when the pager starts on page 0.
        typeAdapter.setSelected(curPos);
    }
}
