/*
 * Shows a product list screen built from a sort fragment and a list fragment. Each sort or layout
 * change chosen in the first is forwarded to the second, and the list's goods type is set once
 * during setup.
 */
package com.ixvera.healthymall.mall_lib;

import com.ixvera.healthymall.mall_lib.fragment.CommoditySortFragment;
import com.ixvera.healthymall.mall_lib.fragment.ExtensionListFragment;
import com.ixvera.ui.base.BaseActivity;

public class ExtensionProductsActivity extends BaseActivity {


    private CommoditySortFragment fragmentSort;
    private ExtensionListFragment fragmentList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ex_products;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("体验馆");
        // Assumes the fragment manager lists the sort fragment at index 0 and the list fragment at
        // index 1. A different order makes a cast throw ClassCastException, and fewer than two
        // fragments makes get throw.
        fragmentSort = (CommoditySortFragment) getSupportFragmentManager().getFragments().get(0);
        fragmentList = (ExtensionListFragment) getSupportFragmentManager().getFragments().get(1);
        fragmentSort.setSorListener(new CommoditySortFragment.SorListener() {
            @Override
            public void changSort(CommoditySortFragment.SortType sortType) {
                fragmentList.setSortType(sortType);
            }

            @Override
            public void changLayout(CommoditySortFragment.LayoutType layoutType) {
                fragmentList.setLayoutType(layoutType);
            }

        });
        fragmentList.setGoods_type("4");
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

}
