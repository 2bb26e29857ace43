/*
 * Sends the address requests for two kinds of screen: the list screen through IAddressView and the
 * add or edit screen through IAddAddressView. Each constructor fills only one of the two view
 * fields, so every callback checks its view for null, and results meant for the other kind of
 * screen are dropped. Every request is asynchronous. Only the list and tag requests report
 * failure: the list through getAddressListFailed and the tags through an empty list. Detail, save,
 * delete and default changes stay silent when they fail. Add and edit share one private save
 * routine and differ only in URL.
 */
package com.ixvera.healthymall.address.presenter;

import android.app.Activity;

import com.ixvera.healthymall.AddressRequestApi;
import com.ixvera.healthymall.address.bean.AddAddressBean;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.address.bean.AddressTagBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.http.MyBaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：列表、详情、新增、编辑、删除、设为默认、标签
 */
public class AddressPresenter {

    /**
     * Passed to every ProRequest.get call made by this presenter.
     */
    private Activity context;
    /**
     * Only one of these two fields is non-null, and which one depends on the constructor that was
     * used.
     */
    private IAddressView addressView;
    private IAddAddressView addAddressView;

    public AddressPresenter(Activity context, IAddressView view) {
        this.context = context;
        this.addressView = view;
    }

    public AddressPresenter(Activity context, IAddAddressView view) {
        this.context = context;
        this.addAddressView = view;
    }

    /**
     * 地址列表
     */
    public void getAddressList() {
        ProRequest.get(context)
                .setUrl(AddressRequestApi.getUrl(AddressRequestApi.URL_ADDRESS_LIST))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<AddressListBean>> data) {
                        // A presenter built for the add screen has no list view, so it drops the
                        // response here.
                        if (addressView == null) return;
                        // A null or unsuccessful response is reported the same way as a network
                        // failure.
                        if (data != null && data.isSucc()) {
                            // The whole response object is handed over, not just the list inside
                            // it.
                            addressView.getAddressListSuccess(data);
                        } else {
                            addressView.getAddressListFailed();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (addressView != null) addressView.getAddressListFailed();
                    }
                });
    }

    /**
     * 地址详情
     */
    public void getAddressDetail(String addressId) {
        ProRequest.get(context)
                .setUrl(AddressRequestApi.getUrl(AddressRequestApi.URL_ADDRESS_DETAIL))
                .addParam("address_id", addressId)
                .build()
                .postAsync(new ICallback<BaseBean<AddressListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AddressListBean> data) {
                        // Nothing reaches the view unless the reply succeeds and carries an
                        // address, so a failed or empty reply leaves the form as it was.
                        if (data != null && data.isSucc(true) && data.data != null && addAddressView != null) {
                            addAddressView.getAddressDetail(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    public void addAddress(AddAddressBean bean) {
        // Sends the same parameters as editAddress; only the endpoint differs.
        save(AddressRequestApi.URL_ADD_ADDRESS, bean);
    }

    public void editAddress(AddAddressBean bean) {
        save(AddressRequestApi.URL_EDIT_ADDRESS, bean);
    }

    /**
     * Sends every field of the bean, address_id included, as a request parameter to the given
     * endpoint. After a successful reply it calls addAddressSuccess on the add screen's view, so
     * add and edit end in the same callback.
     */
    private void save(String url, AddAddressBean bean) {
        ProRequest.get(context)
                .setUrl(AddressRequestApi.getUrl(url))
                .addParam("address_id", bean.getAddress_id())
                .addParam("name", bean.getName())
                .addParam("sex", bean.getSex())
                .addParam("mobile", bean.getMobile())
                .addParam("province", bean.getProvince())
                .addParam("city", bean.getCity())
                .addParam("district", bean.getDistrict())
                .addParam("provinceId", bean.provinceId)
                .addParam("cityId", bean.cityId)
                .addParam("areaId", bean.areaId)
                .addParam("address", bean.getAddress())
                .addParam("labelName", bean.getLabelName())
                .addParam("is_default", bean.getIs_default())
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data != null && data.isSucc(true) && addAddressView != null) {
                            addAddressView.addAddressSuccess();
                        }
                    }

                    // The screen gets no callback at all when the save fails.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 删除地址：编辑页回调 deleteAddressSuccess，列表页回调 successRefresh
     */
    public void deleteAddress(String addressId) {
        ProRequest.get(context)
                .setUrl(AddressRequestApi.getUrl(AddressRequestApi.URL_DELETE_ADDRESS))
                .addParam("address_id", addressId)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Both views are checked because the request can come from either screen.
                        // A presenter holds only one view, so at most one of these callbacks
                        // fires.
                        if (data != null && data.isSucc(true)) {
                            if (addAddressView != null) addAddressView.deleteAddressSuccess();
                            if (addressView != null) addressView.successRefresh();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 设为默认地址
     */
    public void setDefaultAddress(String addressId) {
        ProRequest.get(context)
                .setUrl(AddressRequestApi.getUrl(AddressRequestApi.URL_ADDRESS_DEFAULT))
                .addParam("address_id", addressId)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Only the list view is told; a presenter built for the add screen gets no
                        // callback after a default is set.
                        if (data != null && data.isSucc(true) && addressView != null) {
                            addressView.successRefresh();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 地址标签列表（回调的列表可追加）
     */
    public void getAddressTagList() {
        ProRequest.get(context)
                .setUrl(AddressRequestApi.getUrl(AddressRequestApi.URL_ADDRESS_TAG))
                .build()
                .postAsync(new ICallback<BaseBean<List<AddressTagBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AddressTagBean>> data) {
                        if (addAddressView == null) return;
                        // Filling a fresh list means the view always gets a non-null list, which
                        // is empty when the reply is null, unsuccessful or carries no data.
                        List<AddressTagBean> list = new ArrayList<>();
                        if (data != null && data.isSucc() && data.data != null) {
                            list.addAll(data.data);
                        }
                        addAddressView.getAddressTagList(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A network failure also gives an empty list, so the tag screen handles
                        // failure and "no tags" through the same callback.
                        if (addAddressView != null) addAddressView.getAddressTagList(new ArrayList<>());
                    }
                });
    }

    /**
     * 新增地址标签
     */
    public void addAddressTag(String name) {
        ProRequest.get(context)
                .setUrl(AddressRequestApi.getUrl(AddressRequestApi.URL_ADDRESS_ADD_TAG))
                .addParam("name", name)
                .build()
                .postAsync(new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // The reply only goes through isSucc(true). No view method is called, so
                        // the caller is not told whether the tag was stored.
                        if (data != null) data.isSucc(true);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Implemented by the address list screen; successRefresh follows a successful delete or a
     * successful default change.
     */
    public interface IAddressView {
        void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response);

        void getAddressListFailed();

        void successRefresh();
    }

    /**
     * Implemented by the add or edit screen; addAddressSuccess is called after both adding and
     * editing.
     */
    public interface IAddAddressView {
        void addAddressSuccess();

        void deleteAddressSuccess();

        void getAddressDetail(AddressListBean bean);

        void getAddressTagList(List<AddressTagBean> list);
    }
}
