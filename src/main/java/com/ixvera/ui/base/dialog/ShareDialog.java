/*
 * Supplies a CommodityDetBean to the common share sheet, which asks it for the link, the name and
 * the poster.
 */
package com.ixvera.ui.base.dialog;

import android.content.Context;

import com.ixvera.ui.base.bean.CommodityDetBean;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 商品分享：微信好友、朋友圈、生成海报、复制链接
 */
public class ShareDialog extends BaseShareDialog {
    private CommodityDetBean commodityDetBean;

    public ShareDialog(Context context) {
        super(context);
    }

    /**
     * Returns this, so the bean can be set inline before the dialog is shown; set it before any
     * click.
     */
    public ShareDialog setCommodityDetBean(CommodityDetBean commodityDetBean) {
        this.commodityDetBean = commodityDetBean;
        return this;
    }

    @Override
    protected String shareLink() {
        return commodityDetBean == null ? "" : commodityDetBean.getShare_link();
    }

    @Override
    protected String shareName() {
        return commodityDetBean.getName();
    }

    @Override
    protected BasePopupView posterDialog() {
        // A new poster is built on each tap from the bean held at that moment.
        return new PosterDialog(getContext(), commodityDetBean);
    }
}
