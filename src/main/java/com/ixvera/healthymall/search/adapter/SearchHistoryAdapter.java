/*
 * Renders search history rows from item_search_history. Each row shows the entry's text and a
 * delete icon that is visible only while the item's isShowDel flag is true.
 */
package com.ixvera.healthymall.search.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.search.R;
import com.ixvera.healthymall.search.bean.SearchHistoryBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHistoryAdapter extends CommonQuickAdapter<SearchHistoryBean> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
        // Registering iv_del makes taps on the delete icon reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        helper.setText(R.id.tv_content, item.getContent())
                .setGone(R.id.iv_del, !item.isShowDel());
    }
}
