/*
 * Renders review filter tabs as a title followed by a count. The selected tab is marked with
 * setSelected and theme_color text, and the others use color_333333. setSelectState makes the tab
 * at one position the only selected one and refreshes the list.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityEvaluationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentStateAdapter extends CommonQuickAdapter<CommodityEvaluationBean.TabList> {
    private Context mContext;

    public CommentStateAdapter(Context context) {
        super(R.layout.item_comment_state);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommodityEvaluationBean.TabList tabList) {
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_comment_state);
        tvName.setSelected(tabList.isSelect());
        // Title and count are joined with no separator, so a count of 12 appears directly after
        // the title text.
        tvName.setText(tabList.getType_title() + tabList.getType_count());
        if (tabList.isSelect()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * position must be within getData(). An out-of-range index throws from get after every flag
     * has already been cleared.
     */
    public void setSelectState(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }
}
