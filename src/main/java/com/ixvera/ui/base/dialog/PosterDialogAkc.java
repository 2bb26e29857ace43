/*
 * Bottom popup that renders a share poster for a CommodityDetBeanAkc product and can save it to
 * the photo album. onCreate binds views with ButterKnife, then fills in the current user's avatar
 * and name from AccountManger. It then adds a product image chosen by fallback, the name, the
 * price and a QR code of the share link. Tapping save renders llContent to a bitmap, stores it as
 * a JPEG, and closes either way.
 */
package com.ixvera.ui.base.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.ixvera.ui.base.bean.CommodityDetBeanAkc;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class PosterDialogAkc extends BottomPopupView {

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
    private CommodityDetBeanAkc commodityDetBeanAkc;

    public PosterDialogAkc(Context context, CommodityDetBeanAkc commodityDetBeanAkc) {
        super(context);
        this.commodityDetBeanAkc = commodityDetBeanAkc;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_poster;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        ImageLoader.loadNetImage(getContext(), AccountManger.getInstance().getUserInfo().head_img, R.mipmap.ic_default_avatar, civAvatar);
        tvName.setText(AccountManger.getInstance().getUserName());

        // Without a product, only the user header is filled and the product views keep their
        // layout contents.
        if (commodityDetBeanAkc == null) {
            return;
        }
        // The poster image is picked in this order: the first entry of getPicture, then the video
        // cover URL, then the brand URL. For example, an empty picture list with a video cover
        // uses the cover. When none of the three is present, thumb stays null and the fixed
        // default image below is loaded instead.
        List<String> coverImagesList = commodityDetBeanAkc.getPicture();
        String thumb = null;
        if (coverImagesList != null && coverImagesList.size() > 0) {
            thumb = coverImagesList.get(0);
        } else if (!TextUtils.isEmpty(commodityDetBeanAkc.getVideoCoverUrl())) {
            thumb = commodityDetBeanAkc.getVideoCoverUrl();
        } else if (!TextUtils.isEmpty(commodityDetBeanAkc.getBrandUrl())) {
            thumb = commodityDetBeanAkc.getBrandUrl();
        }
        ImageLoader.loadNetImage(getContext(),
                TextUtils.isEmpty(thumb) ? "https://akmer.aikucun.com/akim-member-aggr-file/46a2a57378c749a498df560224aecd19570fd6e1_1713403480067_96.jpg"  : thumb, rivImg);
        tvCommodityTitle.setText(commodityDetBeanAkc.getName());
        tvPrice.setText(commodityDetBeanAkc.getPrice());

        // The QR code size is 25 dp converted to pixels for the current screen density.
        Bitmap qrCodeBitmap = ZXingUtils.createQRCode(commodityDetBeanAkc.getShare_link(), ConvertUtils.dp2px(25));
        ivCode.setImageBitmap(qrCodeBitmap);
    }

    @OnClick({R2.id.iv_close, R2.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.tv_save) {
            Bitmap bitmap = ConvertUtils.view2Bitmap(llContent);
            // Unlike PosterDialog, this popup closes after a save attempt whether or not the save
            // succeeded; only the toast differs.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
                ToastUtils.showLong("图片已保存,请前往手机相册查看");
            } else {
                ToastUtils.showLong("图片保存失败");
            }
            dismiss();
        }
    }

}
