/*
 * Bottom popup that renders a product share poster and can save it to the photo album. onCreate
 * binds views with ButterKnife and fills in the current user's avatar and name from AccountManger.
 * It then adds the product image, name, shop price and a QR code of the product's share link.
 * Tapping save renders the llContent layout to a bitmap and stores it as a JPEG.
 */
package com.ixvera.ui.base.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.R2;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class PosterDialog extends BottomPopupView {

    /**
     * Bindings use R2 ids because annotation values must be compile-time constants, while onClick
     * compares against R ids at run time.
     */
    @BindView(R2.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.riv_img)
    RadiusImageView rivImg;
    @BindView(R2.id.tv_commodity_title)
    TextView tvCommodityTitle;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price_sy)
    TextView tvPriceSy;
    @BindView(R2.id.iv_code)
    ImageView ivCode;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private CommodityDetBean commodityDetBean;

    public PosterDialog(Context context, CommodityDetBean commodityDetBean) {
        super(context);
        this.commodityDetBean = commodityDetBean;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_poster;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The avatar falls back to ic_default_avatar; this line expects getUserInfo to return a
        // user.
        ImageLoader.loadNetImage(getContext(), AccountManger.getInstance().getUserInfo().head_img, R.mipmap.ic_default_avatar, civAvatar);
        tvName.setText(AccountManger.getInstance().getUserName());

        // Without a product, only the user header is filled and the product views keep their
        // layout contents.
        if (commodityDetBean == null) {
            return;
        }
        ImageLoader.loadNetImage(getContext(), commodityDetBean.getThumb(), rivImg);
        tvCommodityTitle.setText(commodityDetBean.getName());
        tvPrice.setText(commodityDetBean.getShop_price());

        // The QR code size is 25 dp converted to pixels for the current screen density.
        Bitmap qrCodeBitmap = ZXingUtils.createQRCode(commodityDetBean.getShare_link(), ConvertUtils.dp2px(25));
        ivCode.setImageBitmap(qrCodeBitmap);
    }

    @OnClick({R2.id.iv_close, R2.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.tv_save) {
            // Captures llContent as it is currently drawn into a bitmap.
            Bitmap bitmap = ConvertUtils.view2Bitmap(llContent);
            // save2Album returns null on failure. In that case the popup stays open so the user
            // can try again, and on success it closes.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                ToastUtils.showLong("图片保存失败");
                return;
            }
            ToastUtils.showLong("图片已保存,请前往手机相册查看");
            dismiss();
        }
    }

}
