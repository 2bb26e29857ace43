/*
 * Prepares a live broadcast: it shows a camera preview, lets the host attach commodities and a
 * title, then asks the server to create the live and opens LiveActivity as anchor. Camera and
 * microphone permissions gate both the preview and the create step; when they are not yet granted,
 * a confirm dialog explains them before the request. Commodities come back from
 * SelectProductActivity through onActivityResult and can be removed by tapping a row's iv_select.
 * mLivePusher exists only after both permissions are granted, so each use checks it for null, and
 * the preview is stopped on back, on finish and before LiveActivity opens.
 */
package com.ixvera.healthymall.live_lib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.healthymall.live_lib.adapter.SelectProductAdapter;
import com.ixvera.healthymall.live_lib.bean.CreateLiveBean;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 发起直播
 */
@SuppressLint("NonConstantResourceId")
public class StartLiveActivity extends BaseActivity implements IAgreementView {
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.superplayer_cloud_video_view)
    TXCloudVideoView superplayerCloudVideoView;
    private TreatyPresenter treatyPresenter;

    private SelectProductAdapter productAdapter;
    /**
     * Null until startCameraPreview's request grants both permissions; once set, it drives the
     * preview in the video view.
     */
    private TXLivePusher mLivePusher;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start_live;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle("发起直播");
        // Switches between cameras and does nothing before the pusher exists; the icon is tinted
        // black.
        actionBar.setRightRes(R.mipmap.ic_camer).setRightImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLivePusher != null) {
                    mLivePusher.switchCamera();
                }
            }
        }).getRightRes().setColorFilter(ColorUtils.getColor(R.color.black), PorterDuff.Mode.SRC_IN);
        treatyPresenter = new TreatyPresenter(mActivity);

        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvContent.setAdapter(productAdapter = new SelectProductAdapter(false));

        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_select) {
                    // Removing a row only drops that commodity from this screen's list; the next
                    // trip to the selector starts from what remains.
                    productAdapter.getData().remove(position);
                    productAdapter.notifyItemRemoved(position);
                }
            }
        });

        // If both permissions are already granted, the preview starts at once; otherwise the
        // dialog's confirm starts the permission request, and dismissing the dialog leaves the
        // preview off.
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
            startCameraPreview();
        } else {
            new XPopup.Builder(this)
                    .asConfirm("提示", "请授予相机和麦克风权限，用于直播获取画面和声音", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startCameraPreview();
                        }
                    })
                    .show();
        }
    }

    /**
     * 开启摄像头
     */
    private void startCameraPreview() {
        // Requests both permissions and builds the pusher only if all are granted, so a partial
        // grant leaves mLivePusher null and only shows a toast.
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            TXLivePushConfig config = new TXLivePushConfig();
                            // Touch focus is turned off in the config before the config is applied
                            // to the pusher.
                            config.setTouchFocus(false);
                            mLivePusher = new TXLivePusher(StartLiveActivity.this);
                            mLivePusher.setConfig(config);
                            mLivePusher.setPushListener(new ITXLivePushListener() {
                                @Override
                                public void onPushEvent(int i, Bundle bundle) {
                                    LogUtils.e("*********************" + i);
                                    // Any of the seven event codes from -1301 to -1307 shows a
                                    // preview-failed toast; other events are only logged.
                                    if (i == -1301 || i == -1302 || i == -1303 || i == -1304 ||
                                            i == -1305 || i == -1306 || i == -1307) {
                                        toast("预览失败");
                                    }
                                }

                                @Override
                                public void onNetStatus(Bundle bundle) {

                                }
                            });
                            mLivePusher.startCameraPreview(superplayerCloudVideoView);
                        } else {
                            toast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On a permanent denial the system prompt is no longer shown, so the only
                        // way left is the app's permission settings page.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予录音和相机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(StartLiveActivity.this, permissions);
                        } else {
                            toast("获取录音和相机权限失败");
                        }
                    }
                });
    }

    @OnClick({R2.id.tv_commodity, R2.id.tv_start, R2.id.tv_liveConvention})
    public void onClick(View view) {
        // ClickUtil.canClick gates all three buttons against repeated taps.
        if (!ClickUtil.canClick()) return;
        if (view.getId() == R.id.tv_commodity) {
            Bundle bundle = new Bundle();
            // Passes a copy of the current list as the earlier picks, so the selector can pre-mark
            // them and return the full merged set.
            bundle.putParcelableArrayList("selectData", new ArrayList<>(productAdapter.getData()));
            // 10086 is the request code onActivityResult matches for the selector's result.
            openActivityForResult(SelectProductActivity.class, bundle, 10086);
        } else if (view.getId() == R.id.tv_start) {
            // Same permission flow as the preview, but it ends in createLive instead.
            if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                startLive();
            } else {
                new XPopup.Builder(this)
                        .asConfirm("提示", "请授予相机和麦克风权限，用于直播获取画面和声音", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startLive();
                            }
                        })
                        .show();
            }

        }  else if (view.getId() == R.id.tv_liveConvention) {
            // Asks TreatyPresenter for config 18 with this screen as the view; agreementCallBack
            // receives the answer.
            treatyPresenter.getConfig(18, this);

        }
    }

    private void startLive() {
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            createLive();
                        } else {
                            toast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予录音和相机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(StartLiveActivity.this, permissions);
                        } else {
                            toast("获取录音和相机权限失败");
                        }
                    }
                });
    }

    /**
     * 创建直播
     */
    private void createLive() {
        // Joins the ids of rows whose select flag is set into one comma-separated string: ids 3
        // and 7 give "3,7". With no such row, goodsIds stays null.
        String goodsIds = null;
        for (CommodityListBean datum : productAdapter.getData()) {
            if (datum.isSelect()) {

                if (TextUtils.isEmpty(goodsIds)) {
                    goodsIds = datum.getId();
                } else {
                    goodsIds = goodsIds + "," + datum.getId();
                }
            }
        }
        ProRequest.get(mActivity)
                .setUrl(LiveRequestApi.getUrl("/api/v2/5fc9faf641df6"))
                .addParam("intro", etTitle.getText().toString())
                .addParam("goods", goodsIds)
                .setLoading(true)
                .build()
                .postAsync(true, new ICallback<BaseBean<CreateLiveBean>>() {
                    // On success the preview is stopped before LiveActivity opens, and this screen
                    // finishes, so going back from the live does not return here. A failed
                    // response or onFail changes nothing, leaving the screen ready for another
                    // try.
                    @Override
                    public void onSuccess(BaseBean<CreateLiveBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.isSucc()) {
                            if (mLivePusher != null) {
                                mLivePusher.stopCameraPreview(true);
                            }
                            toast(data.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isAnchor", true);
                            bundle.putSerializable("CreateLiveBean", data.getData());
                            openActivity(LiveActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    public void agreementCallBack(TreatyBean data) {
        // Null data opens nothing; otherwise the agreement's name and content are shown in a web
        // view with a white bar and a black back icon.
        if (data != null) {
            BaseGoto.toWebView(mActivity, data.getName(), data.getContent(),
                    R.color.white, R.mipmap.ic_back_black, true);
        }
    }

    /**
     * Stopping the preview here and in finish covers both the back key and any other path that
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1025 is handled whatever the result code is, because both permissions are
        // checked again anyway. The selector's 10086 result is used only with RESULT_OK, and its
        // list is added through addNewData.
        if (resultCode == RESULT_OK || requestCode == 1025) {
            if(requestCode==10086){
            if (data != null && data.getExtras() != null) {
                List<CommodityListBean> selectData = data.getExtras().getParcelableArrayList("selectData");
                productAdapter.addNewData(selectData);
            }}else if(requestCode==1025) {
                // Both permissions are rechecked, and the preview restarts through
                // startCameraPreview only if both are granted.
                if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO) && XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                    startCameraPreview();
                } else {
                    toast("用户没有在权限设置页授予权限");
                }
            }
        }
    }
}
