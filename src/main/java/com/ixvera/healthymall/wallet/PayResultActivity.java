/*
 * Shows the payment method and order number passed in the extras, and offers two ways out: open
 * the order detail screen or just close.
 */
package com.ixvera.healthymall.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvera.ui.base.BaseActivity;

/**
 * 支付结果：支付方式与订单号，可查看订单
 */
public class PayResultActivity extends BaseActivity {

    private String payType;
    private String orderId;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        payType = extras.getString("payType");
        // Missing extras leave these null, and the labels then show the text "null" after the
        // prefix.
        orderId = extras.getString("orderId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付结果");
        ((TextView) findViewById(R.id.tv_payType)).setText("支付方式：" + payType);
        ((TextView) findViewById(R.id.tv_orderId)).setText("订单编号：" + orderId);
        findViewById(R.id.tv_lookOrder).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The order number is passed under the key "orderSn".
            bundle.putString("orderSn", orderId);
            routeActivity("/order/OrderDetActivity", bundle);
            // Finishing after routing removes this screen from the back stack, so pressing back
            // from the order detail does not return here.
            finish();
        });
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
    }
}
