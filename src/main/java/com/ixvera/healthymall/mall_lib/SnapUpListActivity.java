/*
 * Opens a product list for one activity: the name extra becomes the title, and the shoppingId
 * extra is the id passed to the CommodityListFragment that the layout holds first.
 */
package com.ixvera.healthymall.mall_lib;

import android.os.Bundle;

import com.ixvera.healthymall.mall_lib.fragment.CommodityListFragment;
import com.ixvera.ui.base.BaseActivity;

public class SnapUpListActivity extends BaseActivity {

    private CommodityListFragment fragmentList;

    private String name = "";
    private String shoppingId = "";

    @Override
    protected void getBundleData(Bundle extras) {
        // With no extras, both fields keep their empty strings; a Bundle that lacks one of the
        // keys yields null for that field instead.
        if (extras != null) {
            name = extras.getString("name");
            shoppingId = extras.getString("shoppingId");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_snap_up_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(name);

        // Assumes the layout's fragment is already attached at index 0; an empty fragment list
        // throws IndexOutOfBoundsException here.
        fragmentList = (CommodityListFragment) getSupportFragmentManager().getFragments().get(0);
        fragmentList.setActivityId(shoppingId);
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultTitleBarLine() {
        return false;
    }
}
