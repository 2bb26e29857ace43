/*
 * Shows a product search result screen. It reads search, promotion, VIP, SKU and delivery options
 * from the launching Bundle and hands them to a list fragment, which sits under a sort fragment in
 * the layout. The framework calls getBundleData before initViewsAndEvents, so the fields are
 * filled before they are pushed into the list fragment. Sort and layout choices made in the sort
 * fragment go straight to the list fragment. A new keyword typed in the search bar replaces the
 * list fragment's search key.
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

import com.ixvera.healthymall.mall_lib.fragment.CommodityListFragmentAKC;
import com.ixvera.healthymall.mall_lib.fragment.CommoditySortFragment;
import com.ixvera.ui.base.BaseActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;

public class SearchResultActivityAkc extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.rl_bar)
    LinearLayout rlBar;

    private CommoditySortFragment fragmentSort;
    private CommodityListFragmentAKC fragmentList;

    /**
     * These extras stay null when the Bundle lacks them, and the list fragment receives them as
     * they are.
     */
    private String searchKey = null;
    private String activit_id = null;
    private String is_vip = null;
    private String sku_id = null;
    private String is_promotion = null;
    private String name;
    private String deliverContent; // 物流

    @Override
    protected boolean isLoadDefaultTitleBar() {
        LogUtils.e(TAG, "isLoadDefaultTitleBar");
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        searchKey = extras.getString("searchKey", null);
        activit_id = extras.getString("activit_id", null);

        is_vip = extras.getString("is_vip", null);
        sku_id = extras.getString("sku_id", null);
        is_promotion = extras.getString("is_promotion", null);

        name = extras.getString("name", null);
        // Unlike the other extras, this one falls back to an empty string instead of null, so
        // setDeliverContent gets a non-null value.
        deliverContent = extras.getString("deliverContent", "");

        LogUtils.e(TAG, "getBundleData");
    }

    @Override
    protected int getContentViewLayoutID() {
        LogUtils.e(TAG, "getContentViewLayoutID");
        return R.layout.activity_search_result_akc;
    }

    @Override
    protected void initViewsAndEvents() {
        // initTitle is called only when a name was passed with the launch.
        if (!TextUtils.isEmpty(name)) {
            initTitle(name);
        }

        addTopMargin(rlBar);

        // The keyboard's search action runs the same path as tapping the search icon, including
        // the empty-input check. Returning true consumes the action.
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

        // This relies on the fragment manager holding the sort fragment at index 0 and the list
        // fragment at index 1. Another order makes the casts fail, and fewer than two fragments
        // makes get throw.
        fragmentSort = (CommoditySortFragment) getSupportFragmentManager().getFragments().get(0);
        fragmentList = (CommodityListFragmentAKC) getSupportFragmentManager().getFragments().get(1);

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

        // The search key and activit_id are set together in one call. Every option goes in after
        // the sort listener is wired.
        fragmentList.setIs_promotion(is_promotion);
        fragmentList.setVipAndSku(is_vip, sku_id);
        fragmentList.setSearchKeyAndCid(searchKey, activit_id);
        fragmentList.setDeliverContent(deliverContent);

        LogUtils.e(TAG, "initViewsAndEvents");
    }

    @OnClick({R2.id.iv_back, R2.id.iv_search})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_search) {
            // Empty input shows the field's hint as a toast and leaves the keyboard open.
            // Otherwise the typed text becomes the list fragment's search key and the keyboard is
            // hidden.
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
