/*
 * Lists delivery addresses, marking each entry whose isSelected field is true with a distinct icon
 * and darker text.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.mall_lib.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShipToAdapter extends CommonQuickAdapter<AddressListBean> {


    public ShipToAdapter() {
        super(R.layout.item_ship_to);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressListBean addressListBean) {

        // Name and mobile are joined by one space, while province, city and address are
        // concatenated without separators. isSelected switches the icon and both text colors
        // together.
        baseViewHolder.setText(R.id.tv_name, addressListBean.getName() + " " + addressListBean.getMobile())
                .setText(R.id.tv_address, addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getAddress())
                .setImageResource(R.id.iv_image, addressListBean.isSelected ? R.mipmap.ic_ship_to_address : R.mipmap.ic_ship_to_unaddress)
                .setTextColorRes(R.id.tv_name, addressListBean.isSelected ? R.color.color_333333 : R.color.color_999999)
                .setTextColorRes(R.id.tv_address, addressListBean.isSelected ? R.color.color_333333 : R.color.color_999999);
    }

}
