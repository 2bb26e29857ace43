/*
 * Lists logistics companies by name, each with an image checkbox that follows the bean's selected
 * flag. Selection is changed on the beans elsewhere and appears on the next bind.
 */
package com.ixvera.healthymall.order.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.bean.LogisticsCompanyBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 物流公司列表
 */
public class LogisticsCompanyAdapter extends CommonQuickAdapter<LogisticsCompanyBean> {

    public LogisticsCompanyAdapter() {
        super(R.layout.item_logistics_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsCompanyBean item) {
        helper.setText(R.id.tv_company_name, item.getName());
        ImageView checkImg = (ImageView) helper.getView(R.id.iv_company_select);
        // Both branches set the image, so a reused row never keeps a stale check mark.
        if (item.isSelected()) {
            checkImg.setImageResource(R.mipmap.icon_checkbox_checked);
        } else {
            checkImg.setImageResource(R.mipmap.icon_checkbox_normal);
        }
    }
}
