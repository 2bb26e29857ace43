/*
 * Selects type 1 for the shared binding form, labelled Alipay from TYPE_NAMES.
 */
package com.ixvera.healthymall.wallet.binding;

/**
 * 绑定支付宝
 */
public class BindingAliPayActivity extends BaseBindingActivity {

    @Override
    protected int getBindType() {
        return 1;
    }
}
