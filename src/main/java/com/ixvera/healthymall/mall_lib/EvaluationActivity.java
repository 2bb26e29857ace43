/*
 * Shows all evaluations in one EvaluationFragment placed in ll_root, passing it the Bundle kept by
 * getBundleData as its arguments.
 */
package com.ixvera.healthymall.mall_lib;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvera.healthymall.mall_lib.fragment.EvaluationFragment;
import com.ixvera.ui.base.BaseActivity;

/**
 * describe: 	全部评价
 */
public class EvaluationActivity extends BaseActivity {
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        this.bundle=bundle;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("全部评价");
        // If ll_root already holds a fragment, as after the fragment manager restores state on
        // recreation, adding another would stack a second copy, so setup stops here.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_root) != null) {
            return;
        }
        Fragment fragment=new EvaluationFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_root,fragment).commit();
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }
}
