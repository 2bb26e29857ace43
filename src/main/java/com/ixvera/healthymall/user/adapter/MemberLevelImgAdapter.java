/*
 * Marks each level's image row against the user's level. setUserLevel only stores the value, so
 * call it before the rows bind.
 */
package com.ixvera.healthymall.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.bean.LevelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberLevelImgAdapter extends CommonQuickAdapter<LevelBean.Levels> {
    private int userLevel = 0;

    public MemberLevelImgAdapter() {
        super(R.layout.item_level_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.Levels item) {
        // With userLevel 2, ids 0 and 1 show ll_root and iv_2, id 2 shows ll_root but hides iv_2,
        // and ids 3 and up hide ll_root.
        helper.setVisible(R.id.ll_root, item.getLevelid() <= userLevel)
                .setVisible(R.id.iv_2, item.getLevelid() != userLevel);
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
