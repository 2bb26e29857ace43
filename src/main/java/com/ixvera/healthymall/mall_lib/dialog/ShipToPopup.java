/*
 * Lets the user pick a delivery address from a half-screen bottom sheet. onCreate binds the views,
 * installs the adapter and click handler, then requests the list from AddressPresenter, which
 * calls back into getAddressListSuccess with this popup as its view. That callback marks the entry
 * whose id matches the address passed to the constructor, then loads the data. Tapping a row moves
 * the selection to that row, hands its address to the ShipTo callback and closes the popup. The
 * add button opens the address-entry screen and closes the popup.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.healthymall.address.AddAddressActivity;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.address.presenter.AddressPresenter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.ShipToAdapter;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ShipToPopup extends BottomPopupView implements AddressPresenter.IAddressView {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    /**
     * Receives the chosen address. It may be null, in which case a tap only updates the selection
     * and dismisses.
     */
    private ShipTo ship;
    private ShipToAdapter shipToAdapter;
    private AddressPresenter presenter;
    /**
     * Currently chosen address, used only to preselect the matching row. When null, the selection
     * flags returned by the presenter are left unchanged.
     */
    private AddressListBean addressListBean;

    public ShipToPopup(@NonNull Context context, AddressListBean addressListBean, ShipTo ship) {
        super(context);
        this.ship = ship;
        this.addressListBean = addressListBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ship_to;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // With no item animator, the full redraw that notifyDataSetChanged causes after a
        // selection change does not animate.
        rvContent.setItemAnimator(null);
        presenter = new AddressPresenter(ActivityUtils.getTopActivity(), this);
        shipToAdapter = new ShipToAdapter();
        rvContent.setAdapter(shipToAdapter);
        shipToAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Clearing every flag first leaves exactly one row selected after the tap.
                for (AddressListBean bean : shipToAdapter.getData()) {
                    bean.setSelected(false);
                }
                shipToAdapter.getData().get(position).setSelected(true);
                shipToAdapter.notifyDataSetChanged();
                if (ship != null) {
                    ship.ship(shipToAdapter.getData().get(position));
                }
                dismiss();
            }
        });
        presenter.getAddressList();
    }

    @Override
    protected int getPopupHeight() {
        // Half of the app's screen height, truncated. For example, 1921 px gives 960.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.5);
    }

    @OnClick({R2.id.iv_close, R2.id.tv_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_add) {
            ActivityUtils.startActivity(AddAddressActivity.class);
            dismiss();
        }
    }

    public interface ShipTo {
        void ship(AddressListBean addressListBean);
    }

    /** 供应商详情页用的回调名, 同 ShipTo */
    public interface ConfirmListener extends ShipTo {
        void confirm(AddressListBean addressListBean);

        /**
         * Routes the generic ship call to confirm, so a ConfirmListener can be passed wherever a
         * ShipTo is expected.
         */
        @Override
        default void ship(AddressListBean addressListBean) {
            confirm(addressListBean);
        }
    }

    /** 推广详情页用的回调名, 同 ShipTo */
    public interface AddAddressListener extends ShipTo {
        void onSelectAddressListener(AddressListBean addressListBean);

        @Override
        default void ship(AddressListBean addressListBean) {
            onSelectAddressListener(addressListBean);
        }
    }

    @Override
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response) {
        if (response.data != null) {
            // For example, if the constructor was given address id 5, only the returned entry with
            // id 5 is flagged selected and all other entries are cleared.
            if (addressListBean != null) {
                for (AddressListBean bean : response.data) {
                    if (bean.getAddress_id() == addressListBean.getAddress_id()) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                }
            }
            shipToAdapter.addNewData(response.data);
        }
        // Because it is set after loading, the empty view appears when the response had no data or
        // an empty list.
        shipToAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    @Override
    public void getAddressListFailed() {

    }

    @Override
    public void successRefresh() {

    }
}
