/*
 * Presents a bottom popup that lists cancellation reasons, lets the user pick at most one, and on
 * confirm passes the chosen reason's id to a Listener. The CancelBean list supplied by the caller
 * is the only selection state: the item click handler flips its select flags, CancelOrderAdapter
 * draws from it and onClick scans it. Views are bound in onCreate, so the adapter and item click
 * handling exist only after the popup is created.
 */
package com.ixvera.healthymall.order.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.R2;
import com.ixvera.healthymall.order.adapter.CancelOrderAdapter;
import com.ixvera.healthymall.order.bean.CancelBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 取消订单
 */

public class CancelOrderDialog extends BottomPopupView {

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;

    private Listener listener;
    /**
     * The caller's list is kept by reference, so select flags set here stay on the caller's beans
     * after the popup closes.
     */
    private List<CancelBean> mCancelBeans;
    private CancelOrderAdapter cancelAdapter;

    public CancelOrderDialog(@NonNull Context context, List<CancelBean> cancelBeans, Listener listener) {
        super(context);
        this.listener = listener;
        this.mCancelBeans = cancelBeans;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_order;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        cancelAdapter = new CancelOrderAdapter(mCancelBeans);
        rvContent.setAdapter(cancelAdapter);
        // With the animator removed, notifyItemChanged and notifyDataSetChanged redraw rows
        // without change animations.
        rvContent.setItemAnimator(null);


        cancelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // Tapping the selected row just clears it. Tapping another row clears every row
                // and then selects the tapped one, so at most one row is selected. Example: with
                // row 2 selected, tapping row 0 clears 2, selects 0 and refreshes the whole list,
                // because two rows changed.
                if (mCancelBeans.get(position).isSelect()) {
                    mCancelBeans.get(position).setSelect(false);
                    cancelAdapter.notifyItemChanged(position);
                } else {
                    for (CancelBean cancelBean : mCancelBeans) {
                        cancelBean.setSelect(false);
                    }
                    mCancelBeans.get(position).setSelect(true);
                    cancelAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_confirm) {
            // The first selected bean wins. With none selected, reason stays empty and id stays 0.
            String reason = "";
            int id = 0;
            for (CancelBean cancelBean : mCancelBeans) {
                if (cancelBean.isSelect()) {
                    reason = cancelBean.getReason();
                    id = cancelBean.getId();
                    break;
                }
            }
            // A selected bean whose reason is empty counts as no selection, so the toast shows and
            // the popup stays open.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showLong("请选择取消原因");
                return;
            }

            //提交订单
            if (listener != null) {
                listener.onConfirm(id);
            }
            // Dismissal comes after the callback, so the listener runs while the popup is still
            // showing. With a null listener the popup still closes, but nothing is notified.
            dismiss();
        }
    }

    @Override
    protected int getPopupHeight() {
        // Fixed at 60% of the app screen height. On a 2000-pixel screen that is 1200 pixels, and
        // the int cast truncates any fraction.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.6);
    }

    public interface Listener {
        void onConfirm(int id);
    }

    /**
     * 订单详情使用的回调形式，确认时同样收到所选原因的 id
     */
    public interface OnClickListener extends Listener {
        void onClickListener(int reasonId);

        /**
         * The default onConfirm forwards the id unchanged. An implementer only writes
         * onClickListener, and the object can be passed wherever a Listener is expected.
         */
        @Override
        default void onConfirm(int id) {
            onClickListener(id);
        }
    }
}
