/*
 * Runs a sort bar. Clicks on four bound views change either the current SortType or the
 * LayoutType, restyle the text and arrow icons so the chosen option is dark and bold and the
 * others grey, and then report the new value to a SorListener if one is set. The fragment keeps
 * its own state, starting at ZongHe and GridLayout, and the listener is not told these starting
 * values. Both lifecycle hooks are empty, so all the behaviour lives in onClick.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.ui.base.BaseFragment;

/**
 * description: 商品分类排序选中筛选fragment
 */
public class CommoditySortFragment extends BaseFragment {

    @BindView(R2.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R2.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R2.id.iv_xiaoliangShang)
    ImageView ivXiaoliangShang;
    @BindView(R2.id.iv_xiaoliangXia)
    ImageView ivXiaoliangXia;
    @BindView(R2.id.ll_xiaoliang)
    LinearLayout llXiaoliang;
    @BindView(R2.id.tv_jiage)
    TextView tvJiage;
    @BindView(R2.id.iv_jiageShang)
    ImageView ivJiageShang;
    @BindView(R2.id.iv_jiageXia)
    ImageView ivJiageXia;
    @BindView(R2.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R2.id.iv_layoutType)
    ImageView ivLayoutType;

    /**
     * Receives sort and layout changes. changSort is called after each sort change and changLayout
     * after each layout toggle.
     */
    public interface SorListener {
        void changSort(SortType sortType);

        void changLayout(LayoutType layoutType);
    }

    /**
     * May stay null; each notification checks for it first, so clicks still restyle the bar
     * without a listener.
     */
    private SorListener sorListener;

    public void setSorListener(SorListener sorListener) {
        this.sorListener = sorListener;
    }

    private SortType sortType = SortType.ZongHe;
    private LayoutType layoutType = LayoutType.GridLayout;

    /**
     * The Up and Down pairs are toggled by repeated taps on the same group, while ZongHe has no
     * direction.
     */
    public enum SortType {
        ZongHe,
        XiaoLiangUp,
        XiaoLiangDown,
        JiaGeUp,
        JiaGeDown
    }

    public enum LayoutType {
        GridLayout,
        LinearLayout
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_commodity_sort;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Called through the click listeners set up in the binding class for these four views.
     */
    @OnClick({R2.id.tv_zonghe, R2.id.ll_xiaoliang, R2.id.ll_jiage, R2.id.iv_layoutType})
    public void onClick(View view) {
        // library R ids are not constants, so no switch here
        int viewId = view.getId();
        if (viewId == R.id.tv_zonghe) {
            // A tap on tv_zonghe while ZongHe is already chosen does nothing and does not notify
            // the listener.
            if (sortType != SortType.ZongHe) {
                sortType = SortType.ZongHe;
                tvZonghe.setTextColor(Color.parseColor("#0b0b0b"));
                tvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvXiaoliang.setTextColor(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
                tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Both arrow groups are reset to a dark up arrow and a grey down arrow when
                // neither of them is chosen.
                ivXiaoliangShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivXiaoliangXia.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
                tvJiage.setTextColor(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
                tvJiage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivJiageShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivJiageXia.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
                if (sorListener != null) {
                    sorListener.changSort(sortType);
                }
            }
        } else if (viewId == R.id.ll_xiaoliang) {
            // Only XiaoLiangUp turns into XiaoLiangDown; any other state, including the price
            // types, becomes XiaoLiangUp. For example, starting from JiaGeDown, taps give
            // XiaoLiangUp, then XiaoLiangDown, then XiaoLiangUp.
            if (sortType == SortType.XiaoLiangUp) {
                sortType = SortType.XiaoLiangDown;
                ivXiaoliangShang.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
                ivXiaoliangXia.setColorFilter(Color.parseColor("#0b0b0b"));
            } else {
                sortType = SortType.XiaoLiangUp;
                ivXiaoliangShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivXiaoliangXia.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            }
            // The other options are restyled on every tap here, because a tap on this group always
            // changes the sort type.
            tvZonghe.setTextColor(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            tvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvXiaoliang.setTextColor(Color.parseColor("#0b0b0b"));
            tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvJiage.setTextColor(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            tvJiage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivJiageShang.setColorFilter(Color.parseColor("#0b0b0b"));
            ivJiageXia.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            // The listener is told on every tap of this group, unlike the tv_zonghe branch.
            if (sorListener != null) {
                sorListener.changSort(sortType);
            }
        } else if (viewId == R.id.ll_jiage) {
            // Works like the sales group: only JiaGeUp flips to JiaGeDown, and every other state
            // becomes JiaGeUp.
            if (sortType == SortType.JiaGeUp) {
                sortType = SortType.JiaGeDown;
                ivJiageShang.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
                ivJiageXia.setColorFilter(Color.parseColor("#0b0b0b"));
            } else {
                sortType = SortType.JiaGeUp;
                ivJiageShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivJiageXia.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            }
            tvZonghe.setTextColor(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            tvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvXiaoliang.setTextColor(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivXiaoliangShang.setColorFilter(Color.parseColor("#0b0b0b"));
            ivXiaoliangXia.setColorFilter(getResources().getColor(com.ixvera.ui.base.R.color.color_999999));
            tvJiage.setTextColor(Color.parseColor("#0b0b0b"));
            tvJiage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (sorListener != null) {
                sorListener.changSort(sortType);
            }
        } else if (viewId == R.id.iv_layoutType) {
            // The layout toggle does not touch sortType or any styling, and it notifies the
            // listener on every tap.
            if (layoutType == LayoutType.GridLayout) {
                layoutType = LayoutType.LinearLayout;
            } else {
                layoutType = LayoutType.GridLayout;
            }
            if (sorListener != null) {
                sorListener.changLayout(layoutType);
            }
        }
    }
}
