/*
 * Shows the delivery tracking for an order. An order number, a service number and an express
 * number arrive in the launch bundle. The screen sets its title, attaches an empty trace adapter,
 * then posts one request built from whichever of those values are non-empty. On success it fills
 * in the carrier logo, order number, carrier name and tracking code, and hands the trace list to
 * the adapter. A finished activity, a null response or a null payload leaves the screen unchanged.
 */
package com.ixvera.healthymall.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.healthymall.order.adapter.ViewLogisticsAdapter;
import com.ixvera.healthymall.order.bean.LogisticsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;

/**
 * @describe 查看物流
 */
public class ViewLogisticsActivity extends BaseActivity {

    @BindView(R2.id.iv_head)
    RadiusImageView ivHead;
    @BindView(R2.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_no)
    TextView tvNo;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    private ViewLogisticsAdapter logisticsAdapter;
    /**
     * Any of the three is null when its key is absent from the bundle; remindOrder then leaves
     * that parameter out.
     */
    private String orderSn, serverNo, express_no;

    @Override
    protected void getBundleData(Bundle bundleData) {
        orderSn = bundleData.getString("orderSn");
        serverNo = bundleData.getString("serverNo");
        express_no = bundleData.getString("express_no");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_view_logistics;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("查看物流");

        // The adapter is attached while empty, before the request, so the list is in place while
        // the response is pending.
        logisticsAdapter = new ViewLogisticsAdapter();
        rvContent.setAdapter(logisticsAdapter);

        // express_no is not passed as an argument; remindOrder reads it from the field directly.
        remindOrder(orderSn, serverNo);
    }

    /**
     * 查看物流
     */
    private void remindOrder(String order_sn, String serverNo) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5dd890cc4f3c6"));
        // Only non-empty values become parameters. With orderSn set, serverNo empty and express_no
        // set, the request carries order_sn and express_no but no server_no.
        if (!StringUtils.isEmpty(order_sn)) {
            builder.addParam("order_sn", order_sn);
        }
        if (!StringUtils.isEmpty(serverNo)) {
            builder.addParam("server_no", serverNo);
        }
        if (!StringUtils.isEmpty(express_no)) {
            builder.addParam("express_no", express_no);
        }
        builder.build().postAsync(new ICallback<BaseBean<LogisticsBean>>() {
            @Override
            public void onSuccess(BaseBean<LogisticsBean> data) {
                // The response can arrive after the activity has begun finishing; returning early
                // keeps it from writing into a closing screen.
                if (isFinishing()) {
                    return;
                }
                if (data == null || data.getData() == null) {
                    return;
                }
                ImageLoader.loadNetImage(mActivity, data.getData().getLogo(), R.mipmap.banner_default, ivHead);
                // The label uses the order_sn that was sent, not a value from the response.
                StringUtils.autoSplitText(tvOrderId, "订单编号：" + order_sn);
                tvName.setText("物流公司：" + data.getData().getName());
                tvNo.setText("物流单号：" + data.getData().getLogisticCode());

                // A missing or empty trace list adds nothing, so the list stays empty.
                if (data.getData().getTraces() != null && data.getData().getTraces().size() > 0) {
                    logisticsAdapter.addNewData(data.getData().getTraces());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
