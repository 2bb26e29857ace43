/*
 * Shows a bottom-anchored popup of after-sale reasons and keeps at most one selected. On confirm
 * it hands the selected bean and the last tapped position to setOnclick. Both constructors do the
 * same setup and differ only in the int given to BasePopup. They use the bound views directly, so
 * binding has to happen inside the BasePopup constructor before they run. The list field holds the
 * selection state that the click handler and onViewClicked both read.
 */
package com.ixvera.healthymall.order.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.R2;
import com.ixvera.healthymall.order.adapter.RefundReasonAdapter;
import com.ixvera.healthymall.order.bean.PostSaleTypeBean;
import com.ixvera.ui.base.BasePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/*
售后
 */
public class RefundReasonPop extends BasePopup {
    @BindView(R2.id.tv_refund_reason_title)
    TextView tvRefundReasonTtitle;
    @BindView(R2.id.tv_refund_reason_cancel)
    TextView tvRefundReasonCancel;
    @BindView(R2.id.tv_refund_reason_ok)
    TextView tvRefundReasonOk;
    @BindView(R2.id.rcv_refund_reason)
    RecyclerView rcvRefundReason;
    private RefundReasonAdapter mAdapter;
    private setOnclick onclick;
    /**
     * The last tapped row, kept even when that tap cleared the selection. It is 0 until the first
     * tap, and onViewClicked sends it as is.
     */
    private int mPosition;
    /**
     * Starts empty and is replaced only by a non-null, non-empty constructor list. With no list,
     * confirm always finds nothing selected and shows the 请选择 toast.
     */
    private List<PostSaleTypeBean> list = new ArrayList<>();

    public RefundReasonPop(Activity activity, String title, int i, List<PostSaleTypeBean> list, setOnclick onclick) {
        // The int goes to BasePopup unchanged; the other constructor always passes 1.
        super(activity, i);
        this.onclick = onclick;
        rcvRefundReason.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RefundReasonAdapter(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-choice rule: tapping a selected row clears it, and tapping another row
                // clears all rows and selects it. Example: with row 1 selected, tapping row 3
                // clears 1, selects 3 and sets mPosition to 3.
                mPosition = position;
                if (RefundReasonPop.this.list.get(position).isSelect()) {
                    RefundReasonPop.this.list.get(position).setSelect(false);
                    adapter.notifyItemChanged(position);
                } else {
                    for (PostSaleTypeBean cancelBean : RefundReasonPop.this.list) {
                        cancelBean.setSelect(false);
                    }
                    RefundReasonPop.this.list.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rcvRefundReason.setAdapter(mAdapter);
        // A null or empty title keeps the layout's own title text.
        if (!StringUtils.isEmpty(title)) {
            tvRefundReasonTtitle.setText(title);
        }
        // Only a non-empty list replaces the empty default, so the click handler and confirm both
        // work on the caller's beans.
        if (list != null && list.size() > 0) {
            this.list = list;
            mAdapter.addNewData(list);
        }
    }
    public RefundReasonPop(Activity activity, String title,  List<PostSaleTypeBean> list, setOnclick onclick) {
        super(activity, 1);
        this.onclick = onclick;
        rcvRefundReason.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RefundReasonAdapter(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mPosition = position;
                if (RefundReasonPop.this.list.get(position).isSelect()) {
                    RefundReasonPop.this.list.get(position).setSelect(false);
                    adapter.notifyItemChanged(position);
                } else {
                    for (PostSaleTypeBean cancelBean : RefundReasonPop.this.list) {
                        cancelBean.setSelect(false);
                    }
                    RefundReasonPop.this.list.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rcvRefundReason.setAdapter(mAdapter);
        if (!StringUtils.isEmpty(title)) {
            tvRefundReasonTtitle.setText(title);
        }
        if (list != null && list.size() > 0) {
            this.list = list;
            mAdapter.addNewData(list);
        }
    }


    public void show() {
        // Anchors to the activity's decor view with bottom gravity and no offset, so the popup
        // opens along the screen's bottom edge.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_refund_reason;
    }


    @OnClick({R2.id.tv_refund_reason_cancel, R2.id.tv_refund_reason_ok})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_refund_reason_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_refund_reason_ok) {
            // With no setOnclick given, confirm does nothing, not even dismiss.
            if (onclick != null) {
                //提交
                PostSaleTypeBean postSaleTypeBean = null;
                // Takes the first selected bean; the single-choice click rule keeps at most one
                // flag set.
                for (PostSaleTypeBean cancelBean : list) {
                    if (cancelBean.isSelect()) {
                        postSaleTypeBean = cancelBean;
                        break;
                    }
                }
                if (postSaleTypeBean == null) {
                    ToastUtils.show(mActivity, "请选择");
                    return;
                }
                // The position comes from mPosition, not from the scan. If a bean arrives already
                // selected and the user never taps, the bean is sent with position 0.
                onclick.onClickOk(postSaleTypeBean, mPosition);
                dismiss();
            }
        }
    }

    /**
     * Callback that receives the chosen bean and the row position held in mPosition.
     */
    public interface setOnclick {
        void onClickOk(PostSaleTypeBean refundType, int mPosition);
    }

}
