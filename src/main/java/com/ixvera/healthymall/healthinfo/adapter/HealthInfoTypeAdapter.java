/*
 * Binds each health-info category to an item_health_info_type row. The name is always set; the
 * selected category gets theme_color text and a visible v_line, and the others get color_666666
 * text with v_line hidden.
 */
package com.ixvera.healthymall.healthinfo.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.healthinfo.bean.HealthInfoTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HealthInfoTypeAdapter extends CommonQuickAdapter<HealthInfoTypeBean> {
    public HealthInfoTypeAdapter() {
        super(R.layout.item_health_info_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthInfoTypeBean item) {
        helper.setText(R.id.tv_name,item.name)
                .setTextColorRes(R.id.tv_name,item.isSelect? R.color.theme_color:R.color.color_666666)
                .setVisible(R.id.v_line,item.isSelect);
    }
}
