/*
 * Lists level names and shows a second, selection label only on the row whose id equals the value
 * from setUserLevel.
 */
package com.ixvera.healthymall.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.bean.LevelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberLevelNameAdapter extends CommonQuickAdapter<LevelBean.Levels> {
    private int userLevel = 0;

    public MemberLevelNameAdapter() {
        super(R.layout.item_level_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.Levels item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_select, item.getName())
                .setVisible(R.id.tv_select, item.getId() == userLevel);
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
