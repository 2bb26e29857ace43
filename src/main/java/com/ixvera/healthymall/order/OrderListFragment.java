/*
 * Shows one tab of the user's order list, filtered by the status code given to the constructor,
 * and runs actions on single orders in it. The constructor maps the numeric type to the typeStr
 * sent to the server. onRefresh and onLoadMore set the page counter and call getOrderList, whose
 * callback feeds showData and srlComplete; srlComplete closes the indicator and rolls the page
 * back when a load-more fails. Each child click either opens another screen with the order number
 * in a Bundle, or asks for confirmation, sends a request and reloads the list on success. Cancel
 * reasons are kept in mCancelBeans once a fetch succeeds and are shared with a single reused
 * popup.
 */
package com.ixvera.healthymall.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.order.adapter.OrderListAdapter;
import com.ixvera.healthymall.order.bean.CancelBean;
import com.ixvera.healthymall.order.bean.OrderListBean;
import com.ixvera.healthymall.order.dialog.CancelOrderDialog;
import com.ixvera.healthymall.wallet.PayTypeActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 *
 */

public class OrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Holds the shown rows; every listener below reads its getData() list at the tapped position.
     */
    private OrderListAdapter supplyOrderListAdapter;
    /**
     * Status tab index from 0 to 7; value 7 switches to the refund list endpoint and makes delete
     * use the row id instead of the order number.
     */
    private int type = 0;
    /**
     * Server filter derived from type; stays empty with the no-argument constructor or a type
     * outside 0 to 7.
     */
    private String typeStr = "";
    /**
     * One-based number of the last requested page; 1 makes the reply replace the list, higher
     * values append to it.
     */
    private int page = 1;
    /**
     * Created on the first cancel in showCancelOrder and reused after that.
     */
    private BasePopupView cancleOrderDialog;
    /**
     * Cancel reasons from the server; null until a fetch succeeds, which decides whether a cancel
     * tap fetches first or opens the popup at once.
     */
    private List<CancelBean> mCancelBeans;
    // 当前要取消的订单号，取消弹窗复用时使用
    private String cancelOrderSn;


    /**
     * Leaves type at 0 but typeStr empty, so requests send an empty type value rather than "all".
     */
    public OrderListFragment() {
    }

    /**
     * Fixes the tab for the fragment's life; for example type 3 gives typeStr "unreceive".
     */
    public OrderListFragment(int type) {
        this.type = type;
        switch (type) {
            case 0:// 全部
                typeStr = "all";
                break;
            case 1:// 待付款
                typeStr = "unpay";
                break;
            case 2:// 待发货
                typeStr = "unship";
                break;
            case 3:// 待收货
                typeStr = "unreceive";
                break;
            case 4:// 已完成
                typeStr = "finish";
                break;
            case 5:// 待评价
                typeStr = "evaluate";
                break;
            case 6:// 已取消
                typeStr = "cancel";
                break;
            case 7:// 退款/售后
                typeStr = "refund";
                break;
            default:
                break;
        }
    }


    /**
     * Loads page 1 when the base class runs this setup hook.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        //刷新数据
        onRefresh(srlRefresh);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_purchase_order_item_type;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // The adapter is created and assigned in one expression; the listeners and request
        // callbacks below all use this instance.
        rvOrder.setAdapter(supplyOrderListAdapter = new OrderListAdapter());
        supplyOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", supplyOrderListAdapter.getData().get(position).getOrder_sn());
            bundle.putInt("order_sh_id", supplyOrderListAdapter.getData().get(position).getId());
            // Rows with status 5 or higher that also carry a nonzero refund id open the refund
            // detail; status 6 with refundId 0 still opens the normal detail.
            if (supplyOrderListAdapter.getData().get(position).getStatus() >= 5 && supplyOrderListAdapter.getData().get(position).getRefundId() != 0) {
                openActivity(RefundOrderDetailActivity.class, bundle);
            } else {
                openActivity(OrderDetailedActivity.class, bundle);
            }
        });
        supplyOrderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Dispatches on the id of the tapped child view; ids not listed here are ignored.
                if (view.getId() == R.id.tv_cancel_order) {
                    // With cached reasons the popup opens at once; otherwise the reasons are
                    // fetched and the popup opens from that callback.
                    if (mCancelBeans != null)
                        showCancelOrder(supplyOrderListAdapter.getData().get(position).getOrder_sn());
                    else getCancelOrderReason(supplyOrderListAdapter.getData().get(position).getOrder_sn());
                } else if (view.getId() == R.id.tv_payment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", supplyOrderListAdapter.getData().get(position).getOrder_sn());
                    bundle.putString("price", supplyOrderListAdapter.getData().get(position).getPayable_money());
                    bundle.putString("orderCreateTime", supplyOrderListAdapter.getData().get(position).getCreate_time());
                    // cancel_time is read as seconds and scaled to milliseconds before formatting;
                    // for example "120" becomes 120000 ms.
                    bundle.putString("orderCancelTime", TimeUtils.millis2String(StringUtils.toLong(supplyOrderListAdapter.getData().get(position).getCancel_time()) * 1000L));
                    openActivity(PayTypeActivity.class, bundle);

                } else if (view.getId() == R.id.tv_logistics || view.getId() == R.id.tv_logistics2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", supplyOrderListAdapter.getData().get(position).getOrder_sn());
                    openActivity(ViewLogisticsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_del_order) {
                    // On the refund tab a row is deleted by its id through the refund delete call;
                    // all other tabs delete by order number.
                    if (type != 7) {
                        deleteOrder(supplyOrderListAdapter.getData().get(position).getOrder_sn());
                    } else {
                        deleteRefundOrder(supplyOrderListAdapter.getData().get(position).getId());
                    }
                } else if (view.getId() == R.id.tv_see_details) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", supplyOrderListAdapter.getData().get(position).getOrder_sn());
                    bundle.putInt("order_sh_id", supplyOrderListAdapter.getData().get(position).getId());
                    // A non-empty refund reason sends the user to the refund detail; this test
                    // differs from the row click, which checks status and refund id.
                    if (TextUtils.isEmpty(supplyOrderListAdapter.getData().get(position).getRefund_reason())) {
                        openActivity(OrderDetailedActivity.class, bundle);
                    } else {
                        openActivity(RefundOrderDetailActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.tv_after_sale) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", supplyOrderListAdapter.getData().get(position).getOrder_sn());
                    bundle.putInt("order_sh_id", supplyOrderListAdapter.getData().get(position).getId());
                    if (TextUtils.isEmpty(supplyOrderListAdapter.getData().get(position).getRefund_reason())) {
                        openActivity(OrderDetailedActivity.class, bundle);
                    } else {
                        openActivity(RefundOrderDetailActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.tv_remind) {
                    remindOrder(supplyOrderListAdapter.getData().get(position).getOrder_sn());
                } else if (view.getId() == R.id.tv_confirm) {
                    completeOrder(supplyOrderListAdapter.getData().get(position).getOrder_sn());
                } else if (view.getId() == R.id.tv_evaluation) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", supplyOrderListAdapter.getData().get(position).getOrder_sn());
                    // The goods are copied into an ArrayList because Bundle stores parcelable
                    // lists only as ArrayList.
                    bundle.putParcelableArrayList("commodityList", new ArrayList<>(supplyOrderListAdapter.getData().get(position).getGoods()));
                    routeActivity("/order/CommodityEvaluationActivity", bundle);
                }
            }
        });
        // Pull and load-more gestures call back into onRefresh and onLoadMore below.
        srlRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Reloads from page 1 every time the fragment resumes, so returning from detail, payment or
     * evaluation screens shows the current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        onRefresh(srlRefresh);

    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        // Finishes the refresh or load-more indicator and returns.
        if (!AccountManger.getInstance().isLogin()) {
            // Closes the indicator as failed; when a load-more was pending this also lowers page
            // again.
            srlComplete(false, false);
            return;
        }

        // The refund tab uses its own list endpoint; the other tabs share one and are told apart
        // by the type parameter.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl(type == 7 ? "/api/v1/5f72db26e6259" : "/api/v1/5dd519b898b4a"));

        requestBuilder.addParam("type", typeStr);
        requestBuilder.addParam("page", page);
        // Pages hold 10 rows.
        requestBuilder.addParam("list_rows", 10);

        requestBuilder.build().postAsync(true, new ICallback<BaseBean<ListBean<OrderListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<OrderListBean>> data) {
                // Replies can arrive after the fragment has left its activity; view work is
                // skipped then.
                if (isDetached() || !isAdded()) {
                    return;
                }
                if (data.isSucc()) {
                    showData(data.getData());
                    // A page with at least one row counts as having records; an empty later page
                    // ends load-more with the no-more-data state.
                    srlComplete(true, !data.getData().getList().isEmpty());
                } else {
                    // A non-success reply is handled like a network failure.
                    srlComplete(false, false);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                srlComplete(false, false);
            }
        });
    }

    /***
     * 关闭下拉刷新或加载布局
     * @param isSuccess 请求成功:true  失败:false
     * @param hasRecord 当前页数是否有数据:true有   false没有
     */
    private void srlComplete(boolean isSuccess, boolean hasRecord) {
        // Page 1 means a pull refresh is pending; any other page means a load-more.
        if (page == 1) {
            srlRefresh.finishRefresh(isSuccess);
        } else {
            if (isSuccess) {
                if (hasRecord) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                // Undoes the increment from onLoadMore so the same page is asked for next time;
                // for example a failed load of page 3 leaves page at 2.
                page--;
            }
        }
        // The empty-state layout is attached here, after a request ends, rather than when the
        // adapter is created.
        supplyOrderListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    /**
     * 显示获取的数据
     */
    private void showData(ListBean<OrderListBean> bean) {
        // Page 1 replaces all rows, so a refresh also drops rows loaded from later pages.
        if (page == 1) {
            supplyOrderListAdapter.setList(bean.getList());
        } else {
            supplyOrderListAdapter.addData(bean.getList());
        }
    }

    /**
     * 提醒发货
     */
    private void remindOrder(String orderSn) {
        ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5dd631e6d9ea8"))
                .addParam("order_sn", orderSn).build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        // Shows the server's message whatever the outcome; onFail shows nothing.
                        if (data != null) {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


    /**
     * 确认收货
     */
    private void completeOrder(String orderSn) {
        showTwoDialog("提示", "确定已收货吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                // Only the right-hand button sends the request; both buttons close the dialog
                // first.
                dismissQuickDialog();
                ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5dd63212b1c1b"))
                        .addParam("order_sn", orderSn).build()
                        .postAsync(new ICallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse data) {
                                if (isDetached() || !isAdded()) {
                                    return;
                                }
                                // autoRefresh plays the layout's refresh animation and then calls
                                // onRefresh, which reloads page 1.
                                if (data != null && data.isSucc()) {
                                    toast("确认收货成功");
                                    //刷新数据
                                    srlRefresh.autoRefresh();
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                            }
                        });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }


    private void getCancelOrderReason(String orderSn) {
        // Requests the reason list with type 2; the order number is only carried through to the
        // callback.
        ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5ff677038962c")).addParam("type", 2)
                .build().postAsync(new ICallback<BaseBean<List<CancelBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<CancelBean>> data) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                // On failure or missing data mCancelBeans stays null, so the next cancel tap
                // fetches again.
                if (data != null && data.isSucc() && data.getData() != null) {
                    mCancelBeans = data.getData();
                    showCancelOrder(orderSn);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    private void showCancelOrder(String orderSn) {
        // Stored in a field because the popup and its listener are built once, and the listener
        // must cancel whichever order was tapped last.
        cancelOrderSn = orderSn;
        // The popup is built on the first cancel and kept for the fragment's life.
        if (cancleOrderDialog == null) {
            cancleOrderDialog = new XPopup.Builder(getContext())
                    .asCustom(new CancelOrderDialog(getContext(), mCancelBeans,
                            id -> {
                                // The chosen reason's id is sent as the return_id string.
                                cancelOrder(cancelOrderSn, String.valueOf(id));
                            }));
        }

        // Keeps quick repeated taps from showing the same popup twice.
        if (!cancleOrderDialog.isShow()) {
            cancleOrderDialog.show();
        }
    }


    private void cancelOrder(String orderSn, String returnId) {

        // Sends the order number with the chosen reason id; success reloads page 1 by calling
        // onRefresh directly instead of autoRefresh.
        ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5ddcb385e1ccd"))
                .addParam("order_sn", orderSn)
                .addParam("return_id", returnId)
                .build().postAsync(true, new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                if (data != null && data.isSucc()) {
                    toast(data.msg);
                    //刷新数据
                    onRefresh(srlRefresh);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });

    }

    /**
     * 删除售后订单
     */
    private void deleteRefundOrder(int order_sh_id) {
        showTwoDialog("提示", "确定删除订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                dismissQuickDialog();
                // The refund record is addressed by its numeric row id, not by order number.
                ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/60cd8aacc535d")).addParam("id", order_sh_id)
                        .build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        if (data != null && data.isSucc()) {
                            //刷新数据
                            srlRefresh.autoRefresh();
                            toast("订单删除成功");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });

    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderSn) {
        showTwoDialog("提示", "确定删除订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                dismissQuickDialog();
                // Used by every tab except the refund tab, which goes through deleteRefundOrder.
                ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl("/api/v1/5dd6330bae65c"))
                        .addParam("order_sn", orderSn).build()
                        .postAsync(new ICallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse data) {
                                if (isDetached() || !isAdded()) {
                                    return;
                                }
                                if (data != null && data.isSucc()) {
                                    toast("订单删除成功");
                                    //刷新数据
                                    srlRefresh.autoRefresh();
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                            }
                        });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request and is lowered again in srlComplete if the request fails.
        page++;
        getOrderList();
    }

    /**
     * Resetting page to 1 makes srlComplete close the refresh indicator and showData replace the
     * list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getOrderList();
    }
}
