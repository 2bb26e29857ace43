/*
 * Shows the snap-up activity list screen: a row of categories fetched from the server, plus a
 * drop-down popup listing the same categories. Both pass the chosen category id to the
 * CommoditySnapListFragment held in the layout. initViewsAndEvents finds that fragment, installs
 * the adapter and its click handling, and then requests the categories. The success callback fills
 * the adapter, marks the first category as selected and sends its id to the fragment. The row
 * click handler, the popup callback and the network callback all share typeAdapter's data and
 * basePopupView.
 */
package com.ixvera.healthymall.mall_lib;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.adapter.ClassDetailsTypeAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.ixvera.healthymall.mall_lib.dialog.TypePartShadowPopupView;
import com.ixvera.healthymall.mall_lib.fragment.CommoditySnapListFragment;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

public class SnapUpActivity extends BaseActivity {

    private CommoditySnapListFragment fragmentList;

    @BindView(R2.id.rv_type)
    RecyclerView rvType;
    private ClassDetailsTypeAdapter typeAdapter;
    @BindView(R2.id.ll_opendown)
    LinearLayoutCompat llOpendown;
    @BindView(R2.id.iv_opendown)
    ImageView ivOpendown;

    /**
     * Set when the popup opens and nulled when onClick or an item click closes it. onClick checks
     * both null and isShow, so a popup closed some other way, whose reference is still set, is
     * simply replaced by a new one.
     */
    private BasePopupView basePopupView;


    private String name = "活动列表";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_snap_up;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(name);

        // Assumes the layout's fragment is already attached at index 0; an empty fragment list
        // throws IndexOutOfBoundsException, and a fragment of another type fails the cast.
        fragmentList = (CommoditySnapListFragment) getSupportFragmentManager().getFragments().get(0);

        rvType.setAdapter(typeAdapter = new ClassDetailsTypeAdapter());
        // With no item animator, the full redraw after each selection change appears at once
        // instead of animating every row.
        rvType.setItemAnimator(null);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the category that is already selected does nothing, so the fragment is not
            // sent the same id again.
            if (!typeAdapter.getData().get(position).isSelect()) {
                fragmentList.setCid(typeAdapter.getData().get(position).getId());
                //设置选中
                for (CommodityTypeBean bean : typeAdapter.getData()) {
                    bean.setSelect(false);
                }
                typeAdapter.getData().get(position).setSelect(true);
                typeAdapter.notifyDataSetChanged();
            }

        });
        getTypeData();
    }

    private void getTypeData() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/62a5eafc33d97"))
                .build()
                .postAsync(true, new ICallback<BaseBean<List<CommodityTypeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<CommodityTypeBean>> data) {
                        // The response can arrive after the screen has begun closing; returning
                        // here keeps the callback from touching the adapter or the fragment at
                        // that point.
                        if (isFinishing()) {
                            return;
                        }
                        if (data.isSucc()) {
                            // A null list is replaced with an empty one so that the adapter and
                            // the emptiness check below always receive a list.
                            if (data.data == null) {
                                data.data = new ArrayList<>();
                            }
                            typeAdapter.addNewData(data.data);
                            if (!data.data.isEmpty()) {
                                // The first category is the default, so the fragment loads its
                                // items without the user having to tap.
                                data.data.get(0).setSelect(true);
                                fragmentList.setCid(data.data.get(0).getId());
                                // With more than four categories, for example five, the expand
                                // control is shown; with four or fewer it keeps whatever
                                // visibility the layout gives it.
                                if (data.data.size() > 4) {
                                    // runOnUiThread runs the visibility change on the main thread,
                                    // and runs it at once if the callback is already on that
                                    // thread.
                                    runOnUiThread(() -> {
                                        llOpendown.setVisibility(View.VISIBLE);
                                    });
                                }
                            }
                        }
                    }

                    // Failures are ignored: the category list stays as it was, and the fragment
                    // gets no category id from this path.
                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }

    @OnClick(R2.id.ll_opendown)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_opendown) {
            // A visible popup is closed and forgotten and the arrow icon is reset, so the same
            // control toggles the list both open and shut.
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
                basePopupView = null;
                ivOpendown.setBackgroundResource(R.mipmap.icon_open_down);
            } else {
                // The item click below reads the category id from this list and the selection flag
                // from the adapter's getData() at the same position.
                List<CommodityTypeBean> typeList = typeAdapter.getData();
                TypePartShadowPopupView partShadowPopupView = new TypePartShadowPopupView(this, typeList,
                        new TypePartShadowPopupView.ItemClickCallBack() {
                            @Override
                            public void itemClick(int position) {
                                fragmentList.setCid(typeList.get(position).getId());
                                typeAdapter.getData().get(position).setSelect(true);
                                typeAdapter.notifyDataSetChanged();
                                basePopupView.dismiss();
                                basePopupView = null;
                                ivOpendown.setBackgroundResource(R.mipmap.icon_open_down);
                            }
                        });
                // Anchors the popup below the tapped control and shows it with the category view
                // as its content.
                basePopupView = new XPopup.Builder(this)
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onCreated(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {

                                // Resetting the icon here also covers closes that don't go through
                                // onClick, such as a tap outside the popup.
                                ivOpendown.setBackgroundResource(R.mipmap.icon_open_down);
                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return false;
                            }

                            @Override
                            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                            }

                            @Override
                            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                            }
                        }).asCustom(partShadowPopupView)
                        .show();
                // Swaps the arrow icon while the popup is showing; both close paths above set it
                // back to icon_open_down.
                ivOpendown.setBackgroundResource(R.mipmap.iv_opendown_close);
            }
        }
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultTitleBarLine() {
        return false;
    }

    @Override
    protected void getBundleData(Bundle extras) {

    }
}
