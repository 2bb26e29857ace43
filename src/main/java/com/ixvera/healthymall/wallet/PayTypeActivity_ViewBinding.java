/*
 * Butter Knife binding for PayTypeActivity. The constructor finds each view under the source view
 * and stores it in the activity's fields. It also attaches a debouncing listener to the WeChat,
 * Alipay, pay and wallet views, and each listener forwards to onClick. Those four clickable views
 * are kept here so unbind can detach their listeners. unbind clears everything once, and a second
 * call throws.
 */
package com.ixvera.healthymall.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayTypeActivity_ViewBinding implements Unbinder {
    private PayTypeActivity target;

    public PayTypeActivity_ViewBinding(PayTypeActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
        // findRequiredView throws if the id is missing, and the quoted description goes into the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_weChat, "field 'tvWeChat' and method 'onClick'");
        target.tvWeChat = Utils.castView(view, R.id.tv_weChat, "field 'tvWeChat'", TextView.class);
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aliPay, "field 'tvAliPay' and method 'onClick'");
        target.tvAliPay = Utils.castView(view, R.id.tv_aliPay, "field 'tvAliPay'", TextView.class);
        aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        target.ivWalletCheck = Utils.findRequiredViewAsType(source, R.id.iv_walletCheck, "field 'ivWalletCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_wallet has no field in the activity; it is held only here so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayTypeActivity target = this.target;
        // A null target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSymbol = null;
        target.tvPrice = null;
        target.tvPayTime = null;
        target.tvWeChat = null;
        target.tvAliPay = null;
        target.tvWallet = null;
        target.ivWalletCheck = null;
        target.tvPay = null;

        // Detaching the listeners stops the views from calling onClick on an unbound activity.
        weChatView.setOnClickListener(null);
        weChatView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        payView.setOnClickListener(null);
        payView = null;
        walletView.setOnClickListener(null);
        walletView = null;
    }

    /**
     * Clickable views held from binding until unbind.
     */
    private View weChatView;
    private View aliPayView;
    private View payView;
    private View walletView;
}
