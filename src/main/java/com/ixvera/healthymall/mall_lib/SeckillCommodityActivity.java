/*
 * Screen that only names its layout, hides the default title bar and sets up no views or events.
 */
package com.ixvera.healthymall.mall_lib;

import com.ixvera.ui.base.BaseActivity;

public class SeckillCommodityActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_seckill_commodity;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }
}
