/*
 * Wires CommoditySortFragment to its layout. Each bound field is found and cast from the inflated
 * view. The four clickable views also get a click listener that forwards to the fragment's
 * onClick, and references to them are kept so that unbind can remove those listeners and clear
 * every field.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;

public class CommoditySortFragment_ViewBinding implements Unbinder {
    private CommoditySortFragment target;

    /**
     * These hold the clickable views separately from the fragment's fields so their listeners can
     * still be removed after the fields have been cleared.
     */
    private View viewZonghe, viewXiaoliang, viewJiage, viewLayoutType;

    @UiThread
    public CommoditySortFragment_ViewBinding(final CommoditySortFragment target, View source) {
        this.target = target;

        View view;
        // Finding the view and casting it are separate steps, so the same View reference can be
        // stored and given a listener; the text names the field and method in the error if the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onClick'");
        target.tvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
        viewZonghe = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before passing a click
        // to doClick, so a quick double tap usually reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views that have no click handling are only looked up and cast.
        target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
        target.ivXiaoliangShang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliangShang, "field 'ivXiaoliangShang'", ImageView.class);
        target.ivXiaoliangXia = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliangXia, "field 'ivXiaoliangXia'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_xiaoliang, "field 'llXiaoliang' and method 'onClick'");
        target.llXiaoliang = Utils.castView(view, R.id.ll_xiaoliang, "field 'llXiaoliang'", LinearLayout.class);
        viewXiaoliang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
        target.ivJiageShang = Utils.findRequiredViewAsType(source, R.id.iv_jiageShang, "field 'ivJiageShang'", ImageView.class);
        target.ivJiageXia = Utils.findRequiredViewAsType(source, R.id.iv_jiageXia, "field 'ivJiageXia'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_jiage, "field 'llJiage' and method 'onClick'");
        target.llJiage = Utils.castView(view, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
        viewJiage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_layoutType, "field 'ivLayoutType' and method 'onClick'");
        target.ivLayoutType = Utils.castView(view, R.id.iv_layoutType, "field 'ivLayoutType'", ImageView.class);
        viewLayoutType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommoditySortFragment target = this.target;
        // A second unbind throws, so the fragment must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZonghe = null;
        target.tvXiaoliang = null;
        target.ivXiaoliangShang = null;
        target.ivXiaoliangXia = null;
        target.llXiaoliang = null;
        target.tvJiage = null;
        target.ivJiageShang = null;
        target.ivJiageXia = null;
        target.llJiage = null;
        target.ivLayoutType = null;

        // Listeners are removed through the stored views, since the fragment's matching fields are
        // already null at this point.
        viewZonghe.setOnClickListener(null);
        viewZonghe = null;
        viewXiaoliang.setOnClickListener(null);
        viewXiaoliang = null;
        viewJiage.setOnClickListener(null);
        viewJiage = null;
        viewLayoutType.setOnClickListener(null);
        viewLayoutType = null;
    }
}
