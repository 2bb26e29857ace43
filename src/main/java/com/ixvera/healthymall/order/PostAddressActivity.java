/*
 * Collects the return-shipment details for one refunded item and posts them to the refund-express
 * endpoint. The item arrives as a RefundOrderBean under the "data" extra and fills the goods
 * summary. The courier company comes back from LogisticsCompanyActivity (request 111) and a single
 * photo comes from the picture selector (request 100); onActivityResult handles both and holds
 * them in fields. The submit tap validates those fields plus the typed order number and phone,
 * then sends them, and a response code of 1 closes the screen.
 */
package com.ixvera.healthymall.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.healthymall.order.bean.RefundOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.widget.selectorimage.GlideEngine;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PostAddressActivity extends BaseActivity {
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_refund_logistics_company)
    TextView tvRefundLogisticsCompany;
    @BindView(R2.id.ed_logistics_order_sn)
    EditText edLogisticsOrderSn;
    @BindView(R2.id.ed_refund_contact_phone)
    EditText edRefundContactPhone;
    @BindView(R2.id.ed_refund_desc)
    EditText edRefundDesc;
    @BindView(R2.id.iv_refund_img)
    ImageView ivRefundImg;
    @BindView(R2.id.tv_refund_mail_submit)
    TextView tvRefundMailSubmit;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.center_title)
    TextView centerTitle;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R2.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R2.id.iv_image)
    RadiusImageView ivImage;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_heavy)
    TextView tvHeavy;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    /**
     * The item being returned. It is read in getIntentData and dereferenced by initViewsAndEvents
     * and onClick, so it must be set before either of those runs.
     */
    private RefundOrderBean mBean;
    /**
     * Company id returned by the picker under the "addressID" extra and sent as
     * express_company_id. A value of 0 means no company has been chosen and blocks submission.
     */
    private int addressID = 0;
    /**
     * Available path of the chosen photo, sent as express_thumb. It stays null until a photo is
     * picked, and null also blocks submission.
     */
    private String imgPath;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_post_address;
    }

    @Override
    protected void getIntentData(Intent intent) {
        Bundle extras = intent.getExtras();
        mBean = (RefundOrderBean) extras.getSerializable("data");
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle("填写寄回信息");
        ImageLoader.loadNetImage(this, mBean.getGoods_thumb(), ivImage);
        tvTitle.setText(mBean.getGoods_name());
        tvHeavy.setText(mBean.getSku_name());
        tvPrice.setText(StringUtils.changTVsize(mBean.getGoods_money(), 0.7f));
        // The quantity is shown with an x prefix, so 3 becomes "x3".
        tvNum.setText("x" + mBean.getGoods_num());
    }


    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R2.id.tv_refund_logistics_company)
    public void selectLogistics() {
        // Request code 111 must match the case in onActivityResult that reads the picked company.
        openActivityForResult(LogisticsCompanyActivity.class, 111);
    }

    /**
     * Opens the gallery for exactly one image, three columns wide, with a camera tile and GIFs
     * excluded, and applies the compression engine. Request code 100 routes the result to
     * onActivityResult.
     */
    @OnClick(R2.id.iv_refund_img)
    public void addImage() {
        //相册 单选
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                .isGif(false)
                .forResult(100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only the first selected item is used. The preview shows its compressed file,
                // while the path kept for upload is its available path.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    ImageLoader.loadNetImage(this, selectList.get(0).getCompressPath(), ivRefundImg);
                    imgPath = selectList.get(0).getAvailablePath();
                }
                break;
            case 111:
                // A null intent leaves the previous company id, or 0, in place, so an unconfirmed
                // pick still fails validation.
                if (data != null) {
                    addressID = data.getIntExtra("addressID", 0);
                    tvRefundLogisticsCompany.setText(data.getStringExtra("LogisticsName"));
                }
                break;
        }
    }

    @OnClick(R2.id.tv_refund_mail_submit)
    public void onClick() {
        // Checks run in the order company, order number, phone, photo, and the first failure shows
        // its toast and sends nothing. The description is optional and may be empty. The text
        // fields are trimmed before the checks.
        int id = addressID;
        String no = edLogisticsOrderSn.getText().toString().trim();
        int orderItemId = mBean.getId();
        String content = edRefundDesc.getText().toString().trim();
        String phone = edRefundContactPhone.getText().toString().trim();
        String img = imgPath;

        if (id == 0) {
            toast("请选择物流公司");
        } else if (StringUtils.isEmpty(no)) {
            toast("请填写物流单号");
        } else if (StringUtils.isEmpty(phone)) {
            toast("请填写联系电话");
        } else if (StringUtils.isEmpty(img)) {
            toast("请添加物流单号照片");
        } else {
            refundExpress(id, no, orderItemId, content, phone, img);
        }
    }

    /**
     * 退货填写物流
     */
    public void refundExpress(int id, String no, int orderItemId, String content, String phone, String img) {
        // Six parameters are added to a builder for the refund-express URL and sent with
        // postAsync. The callbacks report back through toasts.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl(OrderRequestApi.URL_REFUND_EXPRESS));
        builder.addParam("express_company_id", id);
        builder.addParam("express_no", no);
        builder.addParam("id", orderItemId);
        builder.addParam("express_content", content);
        builder.addParam("express_phone", phone);
        builder.addParam("express_thumb", img).build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data != null) {
                    // Only code 1 closes the screen. The server message is toasted whether or not
                    // the call succeeded, and a null response does nothing.
                    if (data.code == 1) {
                        finish();
                    }
                    toast(data.msg);
                }

            }

            @Override
            public void onFail(int errorCode, String error) {
                // On failure the form stays open with its input, so the user can retry after
                // seeing the error text.
                toast(error);

            }
        });
    }
}
