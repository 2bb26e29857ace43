/*
 * Selects type 3, the only type that shows and requires the bank-name field.
 */
package com.ixvera.healthymall.wallet.binding;

/**
 * 绑定银行卡
 */
public class BindingBankPayActivity extends BaseBindingActivity {

    @Override
    protected int getBindType() {
        return 3;
    }
}
