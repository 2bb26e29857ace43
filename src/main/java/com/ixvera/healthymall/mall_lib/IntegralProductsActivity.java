/*
 * Shows the points product list under a sort bar: sort and layout choices made in the sort
 * fragment are passed straight to the list fragment, which is given goods type "4".
 */
package com.ixvera.healthymall.mall_lib;

import com.ixvera.healthymall.mall_lib.fragment.CommoditySortFragment;
import com.ixvera.healthymall.mall_lib.fragment.IntegralListFragment;
import com.ixvera.ui.base.BaseActivity;

/**
 * 积分产品
 */
public class IntegralProductsActivity extends BaseActivity {
    private CommoditySortFragment fragmentSort;
    private IntegralListFragment fragmentList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_products;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("积分专区");
        // Fragments are picked by their position in the fragment manager, so the layout must add
        // the sort fragment first and the list fragment second, and both must exist here;
        // otherwise get() or the casts throw.
        fragmentSort = (CommoditySortFragment) getSupportFragmentManager().getFragments().get(0);
        fragmentList = (IntegralListFragment) getSupportFragmentManager().getFragments().get(1);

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
