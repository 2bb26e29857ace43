/*
 * Shows address tags as a single-choice list in which an item with an empty name is drawn as "+"
 * and, when tapped, calls the add listener instead of changing the selection. Tapping a named tag
 * marks that tag and clears every other, then redraws all rows. convert styles each row from the
 * same empty-name test, and getSelectTag reads the choice back.
 */
package com.ixvera.healthymall.address.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.address.R;
import com.ixvera.healthymall.address.bean.AddressTagBean;

/**
 * 地址标签（单选）；最后一项名称为空，显示"+"，点击回调 onAdd
 */
public class AddressTagListAdapter extends CommonQuickAdapter<AddressTagBean> {

    /**
     * Null until setOnAddListener is called; until then, taps on the "+" item do nothing.
     */
    private OnAddListener onAddListener;

    public AddressTagListAdapter() {
        super(R.layout.item_address_tag);
        setOnItemClickListener((adapter, view, position) -> {
            AddressTagBean bean = getData().get(position);
            if (TextUtils.isEmpty(bean.name)) {
                if (onAddListener != null) {
                    onAddListener.onAdd();
                }
                return;
            }
            for (AddressTagBean item : getData()) {
                // Compared by identity, not by name, so even if two tags share a name only the
                // tapped instance ends up selected.
                item.isSelected = item == bean;
            }
            // A full refresh is needed because the row that was selected before can be anywhere in
            // the list and must be redrawn too.
            notifyDataSetChanged();
        });
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    /**
     * 选中的标签名，没有则为 ""
     */
    public String getSelectTag() {
        for (AddressTagBean bean : getData()) {
            // The name check keeps the "+" item from being returned even if its flag was set
            // elsewhere; the first match wins.
            if (bean.isSelected && !TextUtils.isEmpty(bean.name)) {
                return bean.name;
            }
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressTagBean bean) {
        // The "+" item is never drawn as checked, whatever its isSelected flag says.
        boolean add = TextUtils.isEmpty(bean.name);
        holder.setText(R.id.tv_tag, add ? "+" : bean.name)
                .setTextColorRes(R.id.tv_tag, bean.isSelected && !add ? R.color.white : R.color.color_333333)
                .setBackgroundResource(R.id.tv_tag, bean.isSelected && !add ? R.drawable.shape_address_tag_checked : R.drawable.shape_address_tag_normal);
    }

    public interface OnAddListener {
        void onAdd();
    }
}
