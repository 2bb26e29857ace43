/*
 * Sort bar fragment that keeps the current sort key and list layout as its own state, restyles its
 * tab texts and up/down arrow pairs on each tap, and reports changes through a single SorListener.
 * Taps arrive in onClick, which ActivitySortFragmentAkc_ViewBinding wires to the four clickable
 * views after binding the view fields. The zonghe tab reports only when it was not already active.
 * The xiaoliang and jiage tabs report on every tap and flip direction on repeat taps. The layout
 * icon toggles between the two LayoutType values.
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
 * 商品排序栏
 */
public class ActivitySortFragmentAkc extends BaseFragment {
    /**
     * Annotations take R2 constants, while onClick compares against R.id values at run time; both
     * name the same views.
     */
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
     * Starts at ZongHe; initViewsAndEvents restyles nothing, so the starting look of the tabs
     * comes from the layout rather than from this field.
     */
    private SortType sortType = SortType.ZongHe;
    /**
     * Starts at GridLayout, so the first layout tap reports LinearLayout.
     */
    private LayoutType layoutType = LayoutType.GridLayout;

    /**
     * Only one listener is held; a later setSorListener call replaces it, and while it is null
     * taps still change state and styling but report nothing.
     */
    private SorListener sorListener;

    public void setSorListener(SorListener sorListener) {
        this.sorListener = sorListener;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_commodity_sort;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @OnClick({R2.id.tv_zonghe, R2.id.ll_xiaoliang, R2.id.ll_jiage, R2.id.iv_layoutType})
    public void onClick(View view) {
        int i = view.getId();
        // Re-tapping the already active zonghe tab is a no-op: no restyle and no callback.
        if (i == R.id.tv_zonghe) {
            if (sortType != SortType.ZongHe) {
                sortType = SortType.ZongHe;
                tvZonghe.setTextColor(Color.parseColor("#0b0b0b"));
                tvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.color_999999));
                tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Both arrow pairs are reset to the same look, Shang tinted #0b0b0b and Xia tinted
                // color_999999, whichever direction was last shown.
                ivXiaoliangShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivXiaoliangXia.setColorFilter(getResources().getColor(R.color.color_999999));
                tvJiage.setTextColor(getResources().getColor(R.color.color_999999));
                tvJiage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivJiageShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivJiageXia.setColorFilter(getResources().getColor(R.color.color_999999));
                if (sorListener != null) sorListener.changSort(sortType);
            }
        } else if (i == R.id.ll_xiaoliang) {
            // Only XiaoLiangUp flips to down; any other state, including XiaoLiangDown or a jiage
            // sort, starts at up. Example: from ZongHe, three taps give XiaoLiangUp,
            // XiaoLiangDown, XiaoLiangUp.
            if (sortType == SortType.XiaoLiangUp) {
                sortType = SortType.XiaoLiangDown;
                ivXiaoliangShang.setColorFilter(getResources().getColor(R.color.color_999999));
                ivXiaoliangXia.setColorFilter(Color.parseColor("#0b0b0b"));
            } else {
                sortType = SortType.XiaoLiangUp;
                ivXiaoliangShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivXiaoliangXia.setColorFilter(getResources().getColor(R.color.color_999999));
            }
            tvZonghe.setTextColor(getResources().getColor(R.color.color_999999));
            tvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvXiaoliang.setTextColor(Color.parseColor("#0b0b0b"));
            tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvJiage.setTextColor(getResources().getColor(R.color.color_999999));
            tvJiage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The jiage arrows are reset to their default pair, so a later jiage tap starts from
            // up with matching icons.
            ivJiageShang.setColorFilter(Color.parseColor("#0b0b0b"));
            ivJiageXia.setColorFilter(getResources().getColor(R.color.color_999999));
            if (sorListener != null) sorListener.changSort(sortType);
        } else if (i == R.id.ll_jiage) {
            // Mirrors the xiaoliang toggle: only JiaGeUp becomes JiaGeDown, and every other state
            // becomes JiaGeUp.
            if (sortType == SortType.JiaGeUp) {
                sortType = SortType.JiaGeDown;
                ivJiageShang.setColorFilter(getResources().getColor(R.color.color_999999));
                ivJiageXia.setColorFilter(Color.parseColor("#0b0b0b"));
            } else {
                sortType = SortType.JiaGeUp;
                ivJiageShang.setColorFilter(Color.parseColor("#0b0b0b"));
                ivJiageXia.setColorFilter(getResources().getColor(R.color.color_999999));
            }
            tvZonghe.setTextColor(getResources().getColor(R.color.color_999999));
            tvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvXiaoliang.setTextColor(getResources().getColor(R.color.color_999999));
            tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivXiaoliangShang.setColorFilter(Color.parseColor("#0b0b0b"));
            ivXiaoliangXia.setColorFilter(getResources().getColor(R.color.color_999999));
            tvJiage.setTextColor(Color.parseColor("#0b0b0b"));
            tvJiage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (sorListener != null) sorListener.changSort(sortType);
        } else if (i == R.id.iv_layoutType) {
            // Only the enum and the callback change here; the ivLayoutType icon itself is not
            // swapped.
            if (layoutType == LayoutType.GridLayout) layoutType = LayoutType.LinearLayout;
            else layoutType = LayoutType.GridLayout;
            if (sorListener != null) sorListener.changLayout(layoutType);
        }
    }

    public enum SortType {
        ZongHe, XiaoLiangUp, XiaoLiangDown, JiaGeUp, JiaGeDown
    }

    public enum LayoutType {
        GridLayout, LinearLayout
    }

    /**
     * Callback for the host list: changSort receives the new key after the views are restyled, and
     * changLayout receives the toggled layout.
     */
    public interface SorListener {
        public void changSort(SortType sortType);

        public void changLayout(LayoutType layoutType);
    }
}
