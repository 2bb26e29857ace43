/*
 * Shows help-center sections, each with a title and a nested list of its articles, and forwards
 * taps on any article to the one listener given at construction.
 */
package com.ixvera.healthymall.user.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.bean.HelpCenterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelpCenterAdapter extends CommonQuickAdapter<HelpCenterBean> {
    /**
     * May be null; article taps are then ignored.
     */
    private OnItemClickListener clickListener;

    public HelpCenterAdapter(OnItemClickListener clickListener) {
        super(R.layout.item_help_center);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterBean item) {
        BaseViewHolder baseViewHolder = helper.setText(R.id.tv_title, item.getName());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_content);
        HelpCenterArticlesAdapter helpCenterArticlesAdapter;
        // A recycled row already carries its nested adapter, so that adapter is reused rather than
        // replaced; a new one is made only the first time a row is bound.
        if (recyclerView.getAdapter() == null) {
            helpCenterArticlesAdapter = new HelpCenterArticlesAdapter();
            recyclerView.setAdapter(helpCenterArticlesAdapter);
        } else {
            helpCenterArticlesAdapter = (HelpCenterArticlesAdapter) recyclerView.getAdapter();
        }

        // The listener is set again on every bind. The adapter passed on is the nested articles
        // adapter, so position indexes that section's own articles, not articles across all
        // sections.
        helpCenterArticlesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (clickListener != null) {
                    clickListener.onItemClick(adapter, view, position);
                }
            }
        });
        helpCenterArticlesAdapter.addNewData(item.getArticles());
    }
}
