/*
 * Lists the user's delivery addresses through AddressPresenter, which answers through
 * IAddressView. The list is reloaded on every onResume, so returning from the add or edit screen
 * refreshes it, and successRefresh reloads it too. In choose mode, tapping an item returns its
 * AddressListBean under "Bean" with RESULT_OK, and the address_id extra marks the entry currently
 * chosen. Outside choose mode an item tap does nothing. The default, edit and delete buttons work
 * in both modes.
 */
package com.ixvera.healthymall.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.address.presenter.AddressPresenter;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.http.MyBaseResponse;

import java.util.List;

/**
 * 收货地址列表：设为默认、编辑、删除、新增；isChoose 为 true 时点击地址返回 "Bean"（结算选地址）
 */
public class AddressActivity extends BaseActivity implements AddressPresenter.IAddressView {

    private boolean isChoose;
    /*当前选中的地址（选择模式）*/
    private String address_id;
    private AddressPresenter presenter;
    private AddressAdapter adapter;
    private View tvEmpty;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        isChoose = extras.getBoolean("isChoose", false);
        // May be null; it is used only to mark the matching entry as selected.
        address_id = extras.getString("address_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(isChoose ? "选择收货地址" : "收货地址");
        presenter = new AddressPresenter(this, this);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setAdapter(adapter = new AddressAdapter());
        // Child clicks fire only for the ids registered here.
        adapter.addChildClickViewIds(R.id.tv_default, R.id.tv_edit, R.id.tv_delete);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (isChoose) {
                Intent intent = new Intent();
                // Putting the bean in an Intent extra requires AddressListBean to be Serializable
                // or Parcelable.
                intent.putExtra("Bean", adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            AddressListBean bean = adapter.getData().get(position);
            String id = String.valueOf(bean.getAddress_id());
            if (view.getId() == R.id.tv_default) {
                // Tapping the button on the entry that is already default (is_default "1") sends
                // no request.
                if (!"1".equals(bean.getIs_default())) {
                    presenter.setDefaultAddress(id);
                }
            } else if (view.getId() == R.id.tv_edit) {
                Bundle bundle = new Bundle();
                // type 1 and the id are passed to AddAddressActivity; the add button below opens
                // the same screen with no bundle.
                bundle.putInt("type", 1);
                bundle.putString("address_id", id);
                openActivity(AddAddressActivity.class, bundle);
            } else if (view.getId() == R.id.tv_delete) {
                presenter.deleteAddress(id);
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(v -> openActivity(AddAddressActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getAddressList();
    }

    @Override
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response) {
        // Replies that arrive after the activity has begun finishing are dropped, so the adapter
        // is not touched.
        if (isFinishing()) return;
        List<AddressListBean> list = response.data;
        if (list != null) {
            for (AddressListBean bean : list) {
                // Ids are compared as strings. With address_id "12", the bean whose
                // getAddress_id() gives 12 is selected and every other one is cleared; a null or
                // empty address_id selects none.
                bean.setSelected(!TextUtils.isEmpty(address_id) && address_id.equals(String.valueOf(bean.getAddress_id())));
            }
        }
        adapter.addNewData(list);
        // A null list counts as empty for the label.
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getAddressListFailed() {
    }

    @Override
    public void successRefresh() {
        if (isFinishing()) return;
        presenter.getAddressList();
    }

    static class AddressAdapter extends CommonQuickAdapter<AddressListBean> {

        AddressAdapter() {
            super(R.layout.item_address);
        }

        @Override
        protected void convert(BaseViewHolder holder, AddressListBean bean) {
            // Only the string "1" counts as default; any other value shows the set-default text in
            // grey.
            boolean isDefault = "1".equals(bean.getIs_default());
            // isSelected recolours the name line, so the address passed in on entry stands out in
            // choose mode.
            holder.setText(R.id.tv_name, bean.getName() + "  " + bean.getMobile())
                    .setText(R.id.tv_label, StringUtils.getString(bean.label_name))
                    .setGone(R.id.tv_label, TextUtils.isEmpty(bean.label_name))
                    .setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress())
                    .setText(R.id.tv_default, isDefault ? "默认地址" : "设为默认")
                    .setTextColorRes(R.id.tv_default, isDefault ? R.color.theme_color : R.color.color_999999)
                    .setTextColorRes(R.id.tv_name, bean.isSelected ? R.color.theme_color : R.color.color_333333);
        }
    }
}
