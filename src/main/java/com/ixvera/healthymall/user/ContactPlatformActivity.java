/*
 * Shows platform support contacts: a phone list, a support chat id that can be copied, operating
 * hours, a QR code and an image. initViewsAndEvents sets up the list and touch handlers, then
 * getDet fetches one PlatformBean from the server and fills the views. The handlers share
 * platformBean, which stays null until the request succeeds, so the copy action does nothing
 * before then. Tapping a phone row opens the dialer, a long press saves the image to the photo
 * album, and send_wx opens a fixed web address in a viewing app.
 */
package com.ixvera.healthymall.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.user.adapter.ServiceListAdapter;
import com.ixvera.healthymall.user.bean.PlatformBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ContactPlatformActivity extends BaseActivity {
    @BindView(R2.id.cl_bar)
    ConstraintLayout clBar;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_code)
    ImageView ivCode;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.tv_wx)
    TextView tvWx;
    @BindView(R2.id.rv_phone)
    RecyclerView rvPhone;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.send_wx)
    TextView sendWx;

    private ServiceListAdapter listAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acitivity_contact_platform;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("平台客服");
        addTopMargin(clBar);

        // Assigns the adapter field and attaches it in one step. The list stays empty until getDet
        // adds the fetched service list.
        rvPhone.setAdapter(listAdapter = new ServiceListAdapter());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // The number comes from the adapter's data at the tapped position, so each row
                    // dials its own entry. If no app handles the dial intent, startActivity throws
                    // and the catch shows a toast instead of crashing.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + listAdapter.getData().get(position).getService_phone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    toast("此手机不支持拨打电话");
                }
            }
        });

        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Converts the drawable the image view holds at that moment and saves it as JPEG.
                // Before the logo loads, that drawable is whatever the view started with.
                ImageUtils.save2Album(ImageUtils.drawable2Bitmap(ivImage.getDrawable()), Bitmap.CompressFormat.JPEG);
                toast("图片已保存，请前往系统相册查看");
                return true;
            }
        });

        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until getDet has succeeded, because platformBean is null before
                // that.
                if (platformBean != null) {
                    ClipboardUtils.copyText(platformBean.getService_wechat());
                    toast("客服微信复制成功");
                }
            }
        });

        getDet();

    }

    @OnClick({R2.id.iv_back, R2.id.send_wx})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.send_wx) {
            // ACTION_VIEW lets the system choose which app opens the address.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
            startActivity(intent);
        }
    }

    /**
     * Set only by a successful getDet response. The copy handler on tvWx reads it.
     */
    private PlatformBean platformBean;

    private void getDet() {
        // Sends code=operation as the only parameter. The response fills every data-driven view on
        // the screen.
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code", "operation")
                .build().postAsync(true, new ICallback<BaseBean<PlatformBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlatformBean> result) {
                        // The response may arrive after the screen has closed. Returning early
                        // keeps the callback away from the views of a finished activity.
                        if (isFinishing())
                            return;
                        // Only a successful result that carries data fills the screen. Otherwise
                        // every view keeps its initial content.
                        if (result.isSucc() && result.getData() != null) {
                            platformBean = result.getData();

                            tvWx.setText("客服微信：" + platformBean.getService_wechat());
                            listAdapter.addNewData(platformBean.getService_list());
                            // The two operating hour strings are shown on two lines, joined by a
                            // newline.
                            tvTime.setText(platformBean.getOperating_hours1() + "\n" + platformBean.getOperating_hours2());

                            ImageLoader.loadNetImage(ContactPlatformActivity.this, platformBean.getKf_qrcode(), ivCode);
                            // Unlike the QR code load, the logo load also passes a bundled mipmap
                            // image.
                            ImageLoader.loadNetImage(ContactPlatformActivity.this, platformBean.getKf_logo(), R.mipmap.bg_contact_platform_code, ivImage);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        isFinishing();
                    }
                });
    }

}
