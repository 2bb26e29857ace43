/*
 * Feeds a CommodityDetBeanAkc into the common share sheet, which pulls the link, the name and the
 * poster from it.
 */
package com.ixvera.ui.base.dialog;

import android.content.Context;

import com.ixvera.ui.base.bean.CommodityDetBeanAkc;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 商品分享（Akc 商品）：微信好友、朋友圈、生成海报、复制链接
 */
public class ShareDialogAkc extends BaseShareDialog {
    private CommodityDetBeanAkc commodityDetBean;

    public ShareDialogAkc(Context context) {
        super(context);
    }

    public ShareDialogAkc setCommodityDetBean(CommodityDetBeanAkc commodityDetBean) {
        this.commodityDetBean = commodityDetBean;
        return this;
    }

    @Override
    protected String shareLink() {
        // Without a bean, the empty string tells the base sheet there is nothing to share, so
        // shareWx returns early.
        return commodityDetBean == null ? "" : commodityDetBean.getShare_link();
    }

    @Override
    protected String shareName() {
        return commodityDetBean.getName();
    }

    @Override
    protected BasePopupView posterDialog() {
        // Builds the Akc poster from the current bean every time one is requested.
        return new PosterDialogAkc(getContext(), commodityDetBean);
    }
}
