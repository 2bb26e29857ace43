/*
 * Selects type 4 for the shared binding form, which takes its labels from TYPE_NAMES.
 */
package com.ixvera.healthymall.wallet.binding;

/**
 * 绑定Acc账户
 */
public class BindingAccActivity extends BaseBindingActivity {

    @Override
    protected int getBindType() {
        return 4;
    }
}
