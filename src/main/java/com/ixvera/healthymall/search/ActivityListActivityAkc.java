/*
 * Screen that hosts an ActivityListFragmentAKC and narrows it by category or by search key. Bundle
 * extras read in getBundleData are used by initViewsAndEvents, so the bundle must be parsed first.
 * If "aid" is empty, a category row is loaded from the network and the chosen category's aid goes
 * to the fragment through setCid. Otherwise the row is hidden and searchKey and aid go straight to
 * the fragment. A drop-down popup, toggled by ll_opendown, shows the same category list.
 * basePopupView tracks whether that popup is open.
 */
package com.ixvera.healthymall.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.adapter.ClassDetailsTypeAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.ixvera.healthymall.mall_lib.dialog.TypePartShadowPopupView;
import com.ixvera.healthymall.mall_lib.fragment.ActivityListFragmentAKC;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

public class ActivityListActivityAkc extends BaseActivity {
    /**
     * These extras default to null when absent; aid decides which of the two modes
     * initViewsAndEvents uses.
     */
    private String searchKey = null;
    private String aid = null;
    private String is_vip = null;
    private String sku_id = null;
    private String is_promotion = null;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.rl_bar)
    LinearLayout rlBar;
    @BindView(R2.id.rv_type)
    RecyclerView rvType;
    @BindView(R2.id.ll_opendown)
    LinearLayoutCompat llOpendown;
    @BindView(R2.id.iv_opendown)
    ImageView ivOpendown;
    @BindView(R2.id.ll_tap)
    LinearLayoutCompat llType;
    /**
     * Not created here; it is taken from the fragment manager in initViewsAndEvents.
     */
    private ActivityListFragmentAKC fragmentList;
    private String title;
    /**
     * Sent as "pid" when categories are requested; if empty, "80" is used.
     */
    private String cid;
    private ClassDetailsTypeAdapter typeAdapter;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        LogUtils.e(TAG, "isLoadDefaultTitleBar");
        return true;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        searchKey = bundle.getString("searchKey", null);
        aid = bundle.getString("aid", null);
        is_vip = bundle.getString("is_vip", null);
        sku_id = bundle.getString("sku_id", null);
        title = bundle.getString("title", null);
        is_promotion = bundle.getString("is_promotion", null);
        cid = bundle.getString("cid");
        LogUtils.e(TAG, "getBundleData");

    }

    @Override
    protected int getContentViewLayoutID() {
        LogUtils.e(TAG, "getContentViewLayoutID");
        return R.layout.activity_activity_list_akc;
    }

    @Override
    protected void initViewsAndEvents() {
        // Falls back to "众购百货" when no title extra was given or it is empty.
        initTitle(TextUtils.isEmpty(title) ? "众购百货" : title);
        addTopMargin(rlBar);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the keyboard's search action; any other editor action returns
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClick(ivSearch);
                    return true;
                }
                return false;
            }
        });
        // Requires the layout's first attached fragment to be an ActivityListFragmentAKC. An empty
        // list or another type throws here.
        fragmentList = (ActivityListFragmentAKC) getSupportFragmentManager().getFragments().get(0);
        typeAdapter = new ClassDetailsTypeAdapter();
        rvType.setAdapter(typeAdapter);
        // With no item animator, notifyDataSetChanged rebinds the category rows without change
        // animations.
        rvType.setItemAnimator(null);
        // Promotion, VIP and SKU values are passed in both modes, before either branch sets the
        // category or the search key.
        fragmentList.setIs_promotion(is_promotion);
        fragmentList.setVipAndSku(is_vip, sku_id);
        if (TextUtils.isEmpty(aid)) {
            llType.setVisibility(View.VISIBLE);
            getTypeData();
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the selected category does nothing. Any other tap sets the fragment's
                // cid, clears every flag and marks only the tapped item. For example, tapping item
                // 2 while item 0 is selected leaves only item 2 selected.
                if (!typeAdapter.getData().get(position).isSelect()) {
                    fragmentList.setCid(typeAdapter.getData().get(position).getAid());
                    for (CommodityTypeBean commodityTypeBean : typeAdapter.getData()) {
                        commodityTypeBean.setSelect(false);
                    }
                    typeAdapter.getData().get(position).setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                }
            });
        } else {
            llType.setVisibility(View.GONE);
            // In search mode no category request is made, and the fragment gets the search key
            // with aid as its category.
            fragmentList.setSearchKeyAndCid(searchKey, aid);
        }
        LogUtils.e(TAG, "initViewsAndEvents");

    }


    @OnClick({R2.id.iv_back, R2.id.ll_opendown})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        } else if (i == R.id.ll_opendown) {
            // A second tap while the popup is showing closes it, drops the reference and restores
            // the down-arrow icon.
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
                basePopupView = null;
                ivOpendown.setBackgroundResource(com.ixvera.healthymall.mall_lib.R.mipmap.icon_open_down);
            } else {
                // The popup gets the adapter's own list, so selection flags set in either place
                // are seen by both.
                List<CommodityTypeBean> typeList = typeAdapter.getData();
                TypePartShadowPopupView typePartShadowPopupView = new TypePartShadowPopupView(this,
                        typeList,
                        new TypePartShadowPopupView.ItemClickCallBack() {
                            @Override
                            public void itemClick(int position) {

                                // Applies the tapped category to the fragment, then closes the
                                // popup the same way as a second tap on ll_opendown.
                                fragmentList.setCid(typeList.get(position).getAid());
                                typeAdapter.getData().get(position).setSelect(true);
                                typeAdapter.notifyDataSetChanged();
                                basePopupView.dismiss();
                                basePopupView = null;
                                ivOpendown.setBackgroundResource(com.ixvera.healthymall.mall_lib.R.mipmap.icon_open_down);
                            }
                        });
                // The popup is anchored below the clicked ll_opendown view.
                basePopupView = new XPopup.Builder(this)
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {
                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {
                                // Runs on every dismissal, so the arrow resets even when the popup
                                // closes without onClick or itemClick.
                                ivOpendown.setBackgroundResource(com.ixvera.healthymall.mall_lib.R.mipmap.icon_open_down);
                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                // Returning false leaves back-key handling to the popup's default
                                // behavior.
                                return false;
                            }

                            @Override
                            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {

                            }
                        })
                        .asCustom(typePartShadowPopupView)
                        .show();
                // While the popup is open, the icon shows the close state until one of the dismiss
                // paths restores it.
                ivOpendown.setBackgroundResource(com.ixvera.healthymall.mall_lib.R.mipmap.iv_opendown_close);
            }
        }
    }

    /**
     * Non-null only while a popup opened by onClick is tracked; both dismiss paths set it back to
     * null.
     */
    private BasePopupView basePopupView;

    /**
     * GETs the category list for cid, or "80" if cid is empty. A response after the activity
     * starts finishing is ignored. A null list becomes empty, and the first entry is selected and
     * applied to the fragment. For example, six categories select the first one and show
     * llOpendown; three leave the toggle as the layout set it.
     */
    private void getTypeData() {
        ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5da6e49d7373a"))
                .addParam("pid", TextUtils.isEmpty(cid) ? "80" : cid)
                .build()
                .getAsync(true, new ICallback<BaseBean<List<CommodityTypeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<CommodityTypeBean>> typeBean) {
                        if (isFinishing()) {
                            return;
                        }
                        // A response that is not successful changes nothing, so the row stays
                        // empty and the fragment gets no cid.
                        if (typeBean.isSucc()) {
                            if (typeBean.data == null) {
                                typeBean.data = new ArrayList<>();
                            }
                            typeAdapter.addNewData(typeBean.data);
                            if (!typeBean.data.isEmpty()) {
                                typeBean.data.get(0).setSelect(true);
                                fragmentList.setCid(typeBean.data.get(0).getAid());
                                if (typeBean.data.size() > 4) {
                                    runOnUiThread(() -> llOpendown.setVisibility(View.VISIBLE));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
