/*
 * Spec chooser adapter: each row holds a spec's name and a nested RecyclerView of its values,
 * drawn by ValueAdapter. A tap on a value marks it selected and clears the other values in that
 * row only, then redraws the row's values and calls onRefreshChoose. The chosen values are kept in
 * each SpecValue's select flag, not in the adapters.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.ui.base.bean.CommodityDetBean;

/**
 * 规格列表: one row per spec (its name and its values); one value a row can be chosen, and each
 * choice is reported through the listener.
 */
public class SpecificationAdapter extends CommonQuickAdapter<CommodityDetBean.SpecList> {
    private final SpecificationListener listener;

    public SpecificationAdapter(SpecificationListener listener) {
        super(R.layout.item_specification);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityDetBean.SpecList specList) {
        holder.setText(R.id.tv_name, specList.getName());
        RecyclerView rvValue = holder.getView(R.id.rv_content);
        // A new ValueAdapter is made on every bind, so only the select flags stored on the
        // SpecValue beans carry a choice across rebinding.
        ValueAdapter valueAdapter = new ValueAdapter();
        rvValue.setAdapter(valueAdapter);
        valueAdapter.setOnItemClickListener((adapter, view, position) -> {
            // For example, tapping position 1 of three values sets the flags to false, true,
            // false.
            for (int i = 0; i < valueAdapter.getData().size(); i++) {
                valueAdapter.getData().get(i).setSelect(i == position);
            }
            valueAdapter.notifyDataSetChanged();
            // With a null listener only the visual selection changes.
            if (listener != null) {
                listener.onRefreshChoose();
            }
        });
        valueAdapter.addNewData(specList.getSpec_value());
    }

    public interface SpecificationListener {
        void onRefreshChoose();
    }

    /** 规格值 */
    static class ValueAdapter extends CommonQuickAdapter<CommodityDetBean.SpecList.SpecValue> {
        ValueAdapter() {
            super(R.layout.item_specification_value);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommodityDetBean.SpecList.SpecValue value) {
            holder.setText(R.id.tv_name, value.getItem())
                    .setTextColorRes(R.id.tv_name, value.isSelect() ? R.color.white : R.color.color_666666)
                    .setBackgroundResource(R.id.tv_name, value.isSelect() ? R.drawable.bg_commodity_btn_999 : R.drawable.bg_f8f8f8_999);
        }
    }
}
