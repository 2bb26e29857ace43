/*
 * Hosts a sort fragment and a list fragment and passes each sort choice straight to the list. A
 * new sort type or layout type is handed to the list fragment unchanged. The list's goods type is
 * fixed to "4" during setup.
 */
package com.ixvera.healthymall.mall_lib;

import com.ixvera.healthymall.mall_lib.fragment.CommodityListFragment;
import com.ixvera.healthymall.mall_lib.fragment.CommoditySortFragment;
import com.ixvera.ui.base.BaseActivity;

/**
 * 新品专区
 */
public class NewProductsActivity extends BaseActivity {

  private CommoditySortFragment fragmentSort;
  private CommodityListFragment fragmentList;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_new_products;
  }

  @Override
  protected void initViewsAndEvents() {
    initTitle("新品专区");
    // Relies on the layout adding the sort fragment first and the list fragment second. Any other
    // order or count breaks the index lookup or the cast.
    fragmentSort = (CommoditySortFragment) getSupportFragmentManager().getFragments().get(0);
    fragmentList = (CommodityListFragment) getSupportFragmentManager().getFragments().get(1);
    fragmentSort.setSorListener(new CommoditySortFragment.SorListener() {
      @Override
      public void changSort(CommoditySortFragment.SortType type) {
        fragmentList.setSortType(type);
      }

      @Override
      public void changLayout(CommoditySortFragment.LayoutType layoutType) {
        fragmentList.setLayoutType(layoutType);
      }
    });
    // Set after the sort listener is attached, so the list's goods type is in place before any
    // later sort or layout change reaches it.
    fragmentList.setGoods_type("4");
  }

  @Override
  protected boolean isLoadDefaultTitleBar() {
    return true;
  }
}
