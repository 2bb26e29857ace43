/*
 * Product list screen for one category or one brand, built from two fragments in its layout: a
 * sort bar and a list. The sort bar's listener forwards each sort or layout choice to the list
 * fragment. The list is filtered by brand_id when one is given, and by cid otherwise.
 */
package com.ixvera.healthymall.mall_lib;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvera.healthymall.mall_lib.fragment.CommodityListFragment;
import com.ixvera.healthymall.mall_lib.fragment.CommoditySortFragment;
import com.ixvera.ui.base.BaseActivity;

/**
 * 分类/品牌商品列表: extras "cid" or "brand_id", title "name".
 */
public class ClassDetailsActivity extends BaseActivity {
    private CommoditySortFragment fragmentSort;
    private CommodityListFragment fragmentList;

    private String name;
    private String cid;
    private String brandId;

    @Override
    protected void getBundleData(Bundle extras) {
        // A missing key gives null; a null or empty name falls back to 商品 as the title.
        name = extras.getString("name");
        cid = extras.getString("cid");
        brandId = extras.getString("brand_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_class_details;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(TextUtils.isEmpty(name) ? "商品" : name);
        // The layout adds the sort fragment first and the list fragment second.
        fragmentSort = (CommoditySortFragment) getSupportFragmentManager().getFragments().get(0);
        // Index 1 must be the list fragment. If the layout order changes the casts throw
        // ClassCastException, and with fewer than two attached fragments get throws
        // IndexOutOfBoundsException.
        fragmentList = (CommodityListFragment) getSupportFragmentManager().getFragments().get(1);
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
        // brand_id wins when both are given, so brand_id 7 with cid 3 filters by brand only. With
        // neither given, setCid receives null.
        if (!TextUtils.isEmpty(brandId)) {
            fragmentList.setBrandId(brandId);
        } else {
            fragmentList.setCid(cid);
        }
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }
}
