/*
 * Selects type 2 for the shared binding form, labelled WeChat from TYPE_NAMES.
 */
package com.ixvera.healthymall.wallet.binding;

/**
 * 绑定微信
 */
public class BindingWxPayActivity extends BaseBindingActivity {

    @Override
    protected int getBindType() {
        return 2;
    }
}
