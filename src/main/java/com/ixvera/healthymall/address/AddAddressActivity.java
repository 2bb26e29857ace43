/*
 * Form for adding or editing a shipping address, where a "type" extra of 1 selects edit mode. In
 * edit mode the presenter loads the stored address, and its getAddressDetail callback fills the
 * form and shows the delete action. The region picker stores province, city and district names and
 * IDs in fields, and save copies them into submitBean together with the validated inputs. The tag
 * list comes from the presenter, and tags entered in the popup are inserted locally and sent to
 * the server. The presenter's success callbacks close the screen.
 */
package com.ixvera.healthymall.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.address.adapter.AddressTagListAdapter;
import com.ixvera.healthymall.address.bean.AddAddressBean;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.address.bean.AddressTagBean;
import com.ixvera.healthymall.address.pop.TagInputPopup;
import com.ixvera.healthymall.address.presenter.AddressPresenter;
import com.ixvera.healthymall.address.utils.CityUtil;
import com.ixvera.ui.base.BaseActivity;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * type == 1时编辑地址
 * 其他情况添加地址
 */
public class AddAddressActivity extends BaseActivity implements AddressPresenter.IAddAddressView {


    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.rbt_man)
    RadioButton rbtMan;
    @BindView(R.id.ll_women)
    LinearLayout llWomen;
    @BindView(R.id.rbt_woman)
    RadioButton rbtWoman;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R.id.right_title)
    TextView tvDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //设为默认的开关
    @BindView(R.id.sw_view)
    ImageView swView;
    @BindView(R.id.rcv_address_tag)
    RecyclerView rcvAddressTag;//地址标签列表
    @BindView(R.id.tv_address)
    TextView tvAddress;


    /**
     * Stays -1 when the intent has no "type" extra; only the value 1 switches to edit mode.
     */
    private int type = -1;
    /**
     * In edit mode this id is stored in submitBean and used to load the details. The delete action
     * also passes it to the presenter.
     */
    private String address_id;

    //地区选择器
    private OptionsPickerView mCityPickerView;
    //几级联动
    private String province;
    private String city;
    private String district;
    /**
     * The three IDs are set only by the picker callback or by getAddressDetail; onActivityResult
     * updates the names but not the IDs.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private AddressPresenter presenter;
    /**
     * Created once and reused by every save attempt, so values set during an attempt that later
     * fails validation remain in it.
     */
    private AddAddressBean submitBean;
    private AddressTagListAdapter mTagAdapter;

    private List<AddressTagBean> mTagList;
    //添加标签弹窗
    private TagInputPopup editPop;
    //是否默认开关变量
    private boolean isDefault = true;

    @Override
    protected void getIntentData(Intent intent) {
        address_id = intent.getStringExtra("address_id");
        type = intent.getIntExtra("type", -1);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViewsAndEvents() {
        // Called early so that CityUtil starts loading region data if it has none, which makes the
        // picker more likely to be ready when tapped.
        getCityData();
        tvDelete.setText("删除");

        presenter = new AddressPresenter(this, this);
        submitBean = new AddAddressBean();
        if (type == 1) {
            tvTitle.setText("编辑");
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setTextColor(getResources().getColor(R.color.color_333333));
            // The edit id goes into submitBean once here, and every later save carries it along.
            submitBean.setAddress_id(address_id);
            presenter.getAddressDetail(address_id);
        } else {
            tvTitle.setText("添加地址");
        }

        FlexboxLayoutManager manager = new FlexboxLayoutManager(mActivity);
        //改变排布的方向
        manager.setFlexWrap(FlexWrap.WRAP);
        //改变主轴为水平
        manager.setFlexDirection(FlexDirection.ROW);
        //设置纵轴方向上子项的对齐方式。
        manager.setAlignItems(AlignItems.STRETCH);
        //设置主轴方向上的子项的对齐方式
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rcvAddressTag.setLayoutManager(manager);
        mTagAdapter = new AddressTagListAdapter();
        rcvAddressTag.setAdapter(mTagAdapter);
        mTagAdapter.setOnAddListener(new AddressTagListAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // editPop is assigned further down in this method; the listener fires only on a
                // user tap, which comes after initialization has finished.
                editPop.show();
            }
        });
        //编辑弹窗
        editPop = new TagInputPopup(AddAddressActivity.this);
        editPop.setOnBackListener(new TagInputPopup.Back() {
            @Override
            public void onBack(String content) {
                AddressTagBean bean = new AddressTagBean();
                bean.name = content;
                // The tag is inserted and selected locally before the server call, so the list
                // updates without waiting for the reply.
                addNewTag(bean);
                presenter.addAddressTag(content);
            }
        });
        // Requested in both modes; addNewTag relies on the list that the getAddressTagList
        // callback stores.
        presenter.getAddressTagList();
    }


    @OnClick({R.id.img_back, R.id.ll_man, R.id.ll_women, R.id.ll_address, R.id.right_title, R.id.tv_submit, R.id.sw_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ll_man) {
            // Both radio buttons are set by hand from their row taps, so exactly one stays
            // checked.
            rbtMan.setChecked(true);
            rbtWoman.setChecked(false);
        } else if (id == R.id.ll_women) {
            rbtMan.setChecked(false);
            rbtWoman.setChecked(true);
        } else if (id == R.id.ll_address) {//选择地区
            closeSoftKeyboard();
            optionsPicker();
        } else if (id == R.id.right_title) {//删除
            // The delete button is made visible in this class only in edit mode, where address_id
            // has been set.
            presenter.deleteAddress(address_id);
        } else if (id == R.id.tv_submit) {
            save();
        } else if (id == R.id.sw_view) {
            // Starts as true, so a new address is submitted as the default unless the switch is
            // tapped.
            isDefault = !isDefault;
            if (isDefault) {
                swView.setImageResource(R.mipmap.icon_switch_on);
            } else {
                swView.setImageResource(R.mipmap.icon_switch_off);
            }
        }
    }

    /**
     * Checks fields in order (name, phone present, phone format, region, detail) and stops with a
     * toast at the first failure. After that it calls the presenter's edit or add method according
     * to type.
     */
    private void save() {
        String strName = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(strName)) {
            toast("请输入收货人");
            return;
        }
        submitBean.setName(strName);
        // Sex is 1 when the male button is checked and 2 in every other case, including when
        // neither button is checked.
        if (rbtMan.isChecked()) {
            submitBean.setSex(1);
        } else {
            submitBean.setSex(2);
        }
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系电话");
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        submitBean.setMobile(phone);
        // The region check reads the label text, not the IDs. In edit mode the label comes from
        // the loaded address, so the check passes even if the stored IDs are null.
        String address = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast("请选择所在地区");
            return;
        }
        submitBean.setProvince(province);
        submitBean.provinceId = provinceId;
        submitBean.cityId = cityId;
        submitBean.areaId = districtId;
        submitBean.setCity(city);
        submitBean.setDistrict(district);
        String addressDetail = edtAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            toast("请输入详细地址");
            return;
        }
        submitBean.setAddress(addressDetail);
        // The tag name comes from the adapter's current selection; by default that is the first
        // entry, as set in getAddressTagList.
        submitBean.setLabelName(mTagAdapter.getSelectTag());
        if (isDefault) {
            submitBean.setIs_default("1");
        } else {
            submitBean.setIs_default("0");
        }
        if (type == 1) {//编辑情况
            presenter.editAddress(submitBean);
        } else {
            presenter.addAddress(submitBean);
        }

    }

    private void optionsPicker() {
        // getCityData may start loading the region data; a null result means it is not available
        // yet, so the picker is not built.
        if (getCityData() == null) {
            showToast("数据准备中，请稍后重试");
            return;
        }

        // The picker is built and styled only once, then reused; its callback keeps overwriting
        // the region fields on each pick.
        if (mCityPickerView == null) {
            // 弹出地区选择器
            mCityPickerView = PickerUtil.getInstance().initCityPicker(mActivity, getCityData(), new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo info) {
                    province = info.proviceName;
                    provinceId = info.province_id;
                    city = info.cityName;
                    cityId = info.city_id;
                    district = info.districtName;
                    districtId = info.district_id;
                    // The picker callback joins the names with spaces, while getAddressDetail and
                    // onActivityResult join them without spaces.
                    tvAddress.setText(province + " " + city + " " + district);
                }
            });
            mCityPickerView.setTitleText("选择所在地区");
            ((TextView) mCityPickerView.findViewById(R.id.btnSubmit)).setTextColor(Color.parseColor("#417DFB"));
            ((TextView) mCityPickerView.findViewById(R.id.btnCancel)).setTextColor(Color.parseColor("#BFBFBF"));
            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#333333"));
            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            mCityPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.shape_white_top12radius);
        }
        mCityPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 101 and RESULT_OK is handled. It replaces the three
        // names while keeping the earlier IDs.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                district = data.getStringExtra("district");
                tvAddress.setText(province + city + district);
            }
        }
    }

    @Override
    public void addAddressSuccess() {
        // Closes the form as soon as the presenter reports success.
        finish();
    }

    @Override
    public void deleteAddressSuccess() {
        toast("删除成功");
        finish();
    }

    @Override
    public void getAddressDetail(AddressListBean bean) {
        edtName.setText(StringUtils.getString(bean.getName()));
        // A sex of 1 selects the male button and any other value selects the female one, matching
        // the mapping in save.
        if (bean.sex == 1) {
            rbtMan.setChecked(true);
            rbtWoman.setChecked(false);
        } else {
            rbtMan.setChecked(false);
            rbtWoman.setChecked(true);
        }

        edtPhone.setText(StringUtils.getString(bean.getMobile()));
        this.province = bean.getProvince();
        this.city = bean.getCity();
        this.district = bean.getDistrict();
        this.provinceId = bean.province_id;
        this.cityId = bean.city_id;
        this.districtId = bean.district_id;
        // Each part goes through getString on its own, so a null part adds no text to the
        // label.
        tvAddress.setText(StringUtils.getString(bean.getProvince()) + StringUtils.getString(bean.getCity()) + StringUtils.getString(bean.getDistrict()));
        edtAddressDetail.setText(StringUtils.getString(bean.getAddress()));
        // Only the string "1" counts as default; null or any other value turns the switch off.
        if ("1".equals(bean.getIs_default())) {
            isDefault = true;
            swView.setImageResource(R.mipmap.icon_switch_on);
        } else {
            isDefault = false;
            swView.setImageResource(R.mipmap.icon_switch_off);
        }
    }

    @Override
    public void getAddressTagList(List<AddressTagBean> list) {
        this.mTagList = list;
        // A blank tag bean is appended after the server tags, and the first entry is then
        // selected. With an empty server list the blank entry itself is selected, since the size
        // is then 1.
        mTagList.add(new AddressTagBean());
        if (mTagList != null && mTagList.size() > 0) {
            mTagList.get(0).isSelected = true;
        }
        mTagAdapter.addNewData(mTagList);
    }

    public void addNewTag(AddressTagBean bean) {
        // Requires mTagList to have been set by getAddressTagList. For example, [A, B, blank]
        // becomes [new, A, B, blank], with only the new tag selected.
        mTagList.add(0, bean);
        for (int i = 0; i < mTagList.size(); i++) {
            AddressTagBean bean1 = mTagList.get(i);
            if (i == 0) {
                bean1.isSelected = true;
            } else {
                bean1.isSelected = false;
            }
        }
        mTagAdapter.addNewData(mTagList);
    }


    //----------------------------以下获取用户输入的地址有关

    //地址集合
    public List<ProvinceBean> getCityData() {
        // After getSixCityData runs, the second getCityList call returns whatever data exists at
        // that point; optionsPicker treats null as not ready.
        if (CityUtil.getInstance().getCityList() == null) {
            CityUtil.getInstance().getSixCityData(this);
        }
        return CityUtil.getInstance().getCityList();
    }

    //关闭键盘
    protected void closeSoftKeyboard() {
        // Hides the keyboard only when some view has focus, so that the region picker is not
        // covered by it.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm.isActive()) {
            // 如果开启
            if (mActivity.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
