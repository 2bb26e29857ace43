/*
 * Draws a shipment tracking timeline with one row per trace. The row at adapter position 0 is
 * highlighted, and the connector lines are cut off at both ends of the list.
 */
package com.ixvera.healthymall.order.adapter;

import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.bean.LogisticsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ViewLogisticsAdapter extends CommonQuickAdapter<LogisticsBean.Traces> {
    public ViewLogisticsAdapter() {
        super(R.layout.item_view_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.Traces item) {
        helper.setText(R.id.tv_title, item.getAcceptStation());
        helper.setText(R.id.tv_time, item.getAcceptTime());
        // Position 0 gets the theme dot and the lighter ring drawable. Every other row gets the
        // grey pair, so only the first trace stands out.
        helper.setBackgroundResource(R.id.v_1,
                helper.getAdapterPosition() == 0 ? R.drawable.shape_1a1dc070_999 : R.drawable.shape_33999999_999);
        helper.setBackgroundResource(R.id.v_2,
                helper.getAdapterPosition() == 0 ? R.drawable.bg_theme_999 : R.drawable.bg_bfbfbf_999);
        // With three traces, row 0 hides v_line1, row 2 hides v_line2 and row 1 shows both, so the
        // line never runs past the first or last dot. A single trace hides both lines.
        helper.setVisible(R.id.v_line1, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.v_line2, helper.getAdapterPosition() != getData().size() - 1);
        helper.setTextColorRes(R.id.tv_title,
                helper.getAdapterPosition() == 0 ? R.color.color_333333 : R.color.color_999999);
        helper.setTextColorRes(R.id.tv_time,
                helper.getAdapterPosition() == 0 ? R.color.color_999999 : R.color.color_BFBFBF);
        // Both connector views are switched to software layers on every bind, not only when the
        // holder is first created.
        helper.getView(R.id.v_line1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        helper.getView(R.id.v_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
