/*
 * Binds MainActivity's tab layout and view pager fields to views found by id under the given root,
 * which defaults to the window's decor view. unbind clears the fields so the activity no longer
 * holds the views.
 */
package com.ixvera.healthymall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.base.widget.NoScrollViewPager;
import com.ixvera.base.widget.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", CommonTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of silently doing nothing, because the first
            // call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.tlMain = null;
        target.vpContent = null;
    }
}
