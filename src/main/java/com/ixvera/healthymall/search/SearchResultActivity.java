/*
 * Result screen that hands a search term and optional filters from its launch bundle to a
 * commodity list fragment and lets a sort fragment drive that list. getBundleData reads the
 * filters first; initViewsAndEvents then takes both fragments from the fragment manager and gives
 * the list the filters. Later searches from the input box change only the list's search key.
 */
package com.ixvera.healthymall.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.healthymall.mall_lib.fragment.CommodityListFragment;
import com.ixvera.healthymall.mall_lib.fragment.CommoditySortFragment;
import com.ixvera.ui.base.BaseActivity;
import com.blankj.utilcode.util.KeyboardUtils;

public class SearchResultActivity extends BaseActivity {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.rl_bar)
    LinearLayout rlBar;

    private CommoditySortFragment fragmentSort;
    private CommodityListFragment fragmentList;

    private String searchKey=null;
    private String sortId=null;
    private String is_vip=null;
    private String sku_id=null;
    private String is_promotion=null;

    @Override
    protected void getBundleData(Bundle param) {
        // Each key defaults to null when absent; SearchActivity sends only searchKey, so from
        // there the other filters stay null.
        searchKey=param.getString("searchKey",null);
        sortId=param.getString("sortId",null);
        is_vip=param.getString("is_vip",null);
        sku_id=param.getString("sku_id",null);
        is_promotion=param.getString("is_promotion",null);
    }
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViewsAndEvents() {
        addTopMargin(rlBar);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClick(ivSearch);
                    return true;
                }
                return false;
            }
        });
        // Relies on the fragment manager holding the sort fragment at index 0 and the list
        // fragment at index 1; another order or count breaks these casts.
        fragmentSort = (CommoditySortFragment) getSupportFragmentManager().getFragments().get(0);
        fragmentList = (CommodityListFragment) getSupportFragmentManager().getFragments().get(1);
        // Sort and layout choices from the sort fragment are forwarded unchanged to the list
        // fragment.
        fragmentSort.setSorListener(new CommoditySortFragment.SorListener() {
            @Override
            public void changSort(CommoditySortFragment.SortType sort) {
                fragmentList.setSortType(sort);
            }

            @Override
            public void changLayout(CommoditySortFragment.LayoutType layoutType) {
                fragmentList.setLayoutType(layoutType);
            }
        });
        fragmentList.setIs_promotion(is_promotion);
        fragmentList.setVipAndSku(is_vip,sku_id);
        fragmentList.setSearchKeyAndCid(searchKey,sortId);
    }

    @OnClick({R2.id.iv_back, R2.id.iv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_search) {
            // The input is not trimmed, so spaces alone count as a term; an empty box toasts the
            // hint. Unlike SearchActivity, the term is not added to the saved history.
            String input = etInput.getText().toString();
            if (TextUtils.isEmpty(input)) {
                toast(etInput.getHint().toString());
                return;
            }
            fragmentList.setSearchKey(input);
            KeyboardUtils.hideSoftInput(this);
        }
    }

}
