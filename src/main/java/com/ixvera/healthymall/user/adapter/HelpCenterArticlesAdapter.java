/*
 * Lists a section's article titles, with a divider under each one but the last.
 */
package com.ixvera.healthymall.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.bean.HelpCenterBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelpCenterArticlesAdapter extends CommonQuickAdapter<HelpCenterBean.Articles> {
    public HelpCenterArticlesAdapter() {
        super(R.layout.item_help_center_articles);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterBean.Articles item) {
        // With three articles, positions 0 and 1 show view_line and position 2 hides it, since
        // size minus one is 2.
        helper.setText(R.id.tv_name, item.getTitle())
                .setVisible(R.id.view_line, helper.getLayoutPosition() != getData().size() - 1);
    }
}
