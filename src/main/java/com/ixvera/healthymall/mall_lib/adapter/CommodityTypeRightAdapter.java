/*
 * Binds each top-level category as a heading with a nested three-column grid of its children,
 * shown by CommodityTypeThreeAdapter. A tap in the grid marks that child as the only selected one.
 * It then reports the group row and the child index to the OnClickListener given at construction.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.GridSpacingNotEqualItemDecoration;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommodityTypeRightAdapter extends CommonQuickAdapter<CommodityTypeBean> {
    private OnClickListener listener;

    public CommodityTypeRightAdapter(OnClickListener listener) {
        super(R.layout.item_commodity_type_right);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityTypeBean typeBean) {
        baseViewHolder.setText(R.id.tv_name, typeBean.getName());
        RecyclerView rvView = baseViewHolder.getView(R.id.rv_content);
        CommodityTypeThreeAdapter threeAdapter = null;
        // Recycled rows keep their nested RecyclerView, so an existing adapter is reused. The
        // decoration is added only when the adapter is first created, because adding it on every
        // bind would stack the spacing.
        if (rvView.getAdapter() != null) {
            threeAdapter = (CommodityTypeThreeAdapter) rvView.getAdapter();
        } else {
            threeAdapter = new CommodityTypeThreeAdapter();
            rvView.setAdapter(threeAdapter);
            // Three columns, with the 12dp and 24dp spacing values passed in that order.
            rvView.addItemDecoration(new GridSpacingNotEqualItemDecoration(3, ConvertUtils.dp2px(12), ConvertUtils.dp2px(24), false));
        }
        CommodityTypeThreeAdapter finalThreeAdapter = threeAdapter;
        // The listener is set again on each bind, so it works on the child list and the holder
        // bound now.
        finalThreeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < finalThreeAdapter.getData().size(); i++) {
                    if (i == position) {
                        finalThreeAdapter.getData().get(i).setSelect(true);
                    } else {
                        finalThreeAdapter.getData().get(i).setSelect(false);
                    }
                }
                if (listener != null) {
                    // getLayoutPosition is read at tap time, so it gives the row's current
                    // position rather than its position at bind.
                    listener.onItemClick(baseViewHolder.getLayoutPosition(), position);
                }
            }
        });
        threeAdapter.addNewData(typeBean.getChild());
    }

    public interface OnClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }
}
