/*
 * Shows footprint groups, each with a date header and a nested grid of FootprintAdapter rows. In
 * edit mode the header carries a group checkbox, and a tap on a grid item toggles its selection
 * and posts FootprintEditSelectEvent. Otherwise a tap opens the commodity detail route. setEdit
 * and setSelectAll change every group and refresh the whole list, which rebinds each nested
 * adapter with the current mode.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.GridSpacingNotEqualItemDecoration;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.FootprintListBean;
import com.ixvera.healthymall.mall_lib.events.FootprintEditSelectEvent;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class FootprintListAdapter extends CommonQuickAdapter<FootprintListBean> {

    private boolean isEdit = false;

    public FootprintListAdapter() {
        super(R.layout.item_my_footprint);
        // Registers the date header for child-click callbacks, so child-click listeners fire when
        // the header is tapped.
        addChildClickViewIds(R.id.tv_time);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FootprintListBean listBean) {
        baseViewHolder.setText(R.id.tv_time, listBean.getDate());
        if (isEdit) {
            ((TextView) baseViewHolder.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(listBean.isSelectAll() ?
            R.mipmap.ic_footprint_checked
                    : R.mipmap.icon_checkbox_normal,0,0,0);
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
        }
        FootprintAdapter adapter;
        RecyclerView rvContent = baseViewHolder.getView(R.id.rv_content);
        // A recycled row already holds its nested adapter. Creating that adapter only once per
        // RecyclerView also keeps addItemDecoration from stacking another spacing decoration on
        // every bind.
        if (rvContent.getAdapter() == null) {
            adapter = new FootprintAdapter();
            rvContent.setAdapter(adapter);
            // With no item animator, notifyItemChanged after a toggle redraws the cell without the
            // default change animation.
            rvContent.setItemAnimator(null);
            rvContent.addItemDecoration(new GridSpacingNotEqualItemDecoration(3,
                    ConvertUtils.dp2px(16),
                    ConvertUtils.dp2px(9),
                    false));
        } else {
            adapter = (FootprintAdapter) rvContent.getAdapter();
        }
        adapter.setEdit(isEdit);
        // The listener is replaced on each bind so it refers to this row's listBean and holder.
        // isEdit inside it is the outer adapter's field, read at tap time rather than at bind
        // time.
        adapter.setOnItemClickListener((view, view1, i) -> {
            if (isEdit) {
                adapter.getData().get(i).setSelect(!adapter.getData().get(i).isSelect());
                // After the toggle, the header icon is recomputed from listBean.isSelectAll(), and
                // the posted event tells subscribers that the selection changed.
                adapter.notifyItemChanged(i);
                ((TextView) baseViewHolder.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(listBean.isSelectAll() ?
                        R.mipmap.ic_footprint_checked : R.mipmap.icon_checkbox_normal,0,0,0);
                EventBus.getDefault().post(new FootprintEditSelectEvent());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(adapter.getData().get(i).getCollect_id()));
                ARouter.getInstance().build("/mall/CommodityDetActivity").with(bundle).navigation();
            }
        });
        adapter.addNewData(listBean.getItem());
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Entering or leaving edit mode clears every group's select-all flag before the full
        // refresh.
        for (FootprintListBean listBean : getData()) {
            listBean.setSelectAll(false);
        }
        notifyDataSetChanged();
    }

    public boolean isSelectAll() {
        // Starts true, so an empty list counts as all selected. With groups [true, false] the loop
        // stops at the second group and returns false.
        boolean isAll = true;
        for (FootprintListBean listBean : getData()) {
            if (!listBean.isSelectAll()) {
                isAll = false;
                break;
            }
        }
        return isAll;
    }

    public void setSelectAll(boolean selectAll) {
        for (FootprintListBean listBean : getData()) {
            listBean.setSelectAll(selectAll);
        }
        notifyDataSetChanged();
    }
}
