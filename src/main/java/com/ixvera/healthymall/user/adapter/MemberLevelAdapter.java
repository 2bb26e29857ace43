/*
 * Lists membership levels as a numbered title with the level's instruction text below.
 */
package com.ixvera.healthymall.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.bean.LevelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberLevelAdapter extends CommonQuickAdapter<LevelBean.Levels> {
    public MemberLevelAdapter() {
        super(R.layout.item_level_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.Levels item) {
        // levelid + 1 is added as numbers before the string joins, so level id 0 named Gold reads
        // "1.Gold".
        helper.setText(R.id.tv_title, item.getLevelid() + 1 + "." + item.getName())
                .setText(R.id.tv_content, item.getInstruction());
    }
}
