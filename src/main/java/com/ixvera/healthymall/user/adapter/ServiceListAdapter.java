/*
 * Each row shows a service entry's name and phone number, read from PlatformBean.Service items and
 * bound to tv_name and tv_phone in item_contact_phone.
 */
package com.ixvera.healthymall.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.bean.PlatformBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ServiceListAdapter extends CommonQuickAdapter<PlatformBean.Service> {
    public ServiceListAdapter() {
        super(R.layout.item_contact_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean.Service item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getService_phone());
    }
}
