/*
 * Binds a shopping-cart fragment's views from a given root view into the fragment's fields, wires
 * five tappable text views to the fragment's single onClick handler, and undoes all of that in
 * unbind. The constructor must run after the fragment's layout is inflated. Every lookup is
 * required and fails with an IllegalStateException naming the field when its id is absent. The
 * five clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the fragment's references are gone.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; its null value marks the bindings as already
     * released, so a second unbind call throws.
     */
    private ShoppingCartFragment target;
    /**
     * Each of these five views holds a listener installed in the constructor; they are kept here
     * so unbind can remove it.
     */
    private View tvManageView;
    private View tvSelectAllView;
    private View tvDeleteView;
    private View tvCollectView;
    private View tvBuyView;

    public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
        tvManageView = view;
        // Passes the tapped view itself to onClick, which all five buttons share, so the handler
        // must tell them apart by the view, for example by its id. The debouncing listener drops a
        // repeat tap that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step, so a wrong view type
        // in the layout fails here rather than later.
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_selectAll, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_selectAll, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceSy = Utils.findRequiredViewAsType(source, R.id.tv_priceSy, "field 'tvPriceSy'", TextView.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_priceTitle, "field 'tvPriceTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a repeat call hits the check above instead of
        // nulling an already released fragment.
        this.target = null;

        target.tvManage = null;
        target.rlBar = null;
        target.rvContent = null;
        target.rvRecommend = null;
        target.tvSelectAll = null;
        target.tvPrice = null;
        target.tvPriceSy = null;
        target.tvPriceTitle = null;
        target.tvDelete = null;
        target.tvCollect = null;
        target.tvBuy = null;
        target.llBuy = null;
        target.srlRefresh = null;

        // Detaching the listeners stops taps on views that outlive the binding from reaching the
        // released fragment.
        tvManageView.setOnClickListener(null);
        tvManageView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
    }
}
