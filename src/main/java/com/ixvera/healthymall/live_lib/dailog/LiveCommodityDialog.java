/*
 * Bottom sheet that lists a room's products and reports the tapped one. Each time it is shown, it
 * posts room_id to the room-goods endpoint and fills the adapter. A tap on a row, or on that row's
 * tv_buy button, dismisses the sheet and hands the product to the OnCommodityListener. The dialog
 * itself treats anchor and viewer alike; isAnchor only goes to the adapter.
 */
package com.ixvera.healthymall.live_lib.dailog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.healthymall.live_lib.LiveRequestApi;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.adapter.LiveCommodityAdapter;
import com.ixvera.healthymall.live_lib.bean.LiveCommodityBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 直播间商品：主播点一件商品上架讲解，观众点“去购买”
 */
public class LiveCommodityDialog extends BottomPopupView {

    public interface OnCommodityListener {
        /**
         * 主播：讲解这件商品；观众：购买这件商品
         */
        void onCommodity(LiveCommodityBean bean);
    }

    private final String roomId;
    private final boolean isAnchor;
    /**
     * May be null, in which case choosing a product just closes the sheet.
     */
    private final OnCommodityListener listener;
    private LiveCommodityAdapter commodityAdapter;

    public LiveCommodityDialog(@NonNull Context context, String roomId, boolean isAnchor, OnCommodityListener listener) {
        super(context);
        this.roomId = roomId;
        this.isAnchor = isAnchor;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_commodity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvContent = findViewById(R.id.rv_content);
        // isAnchor is passed on to the adapter, and the dialog does not use it further.
        rvContent.setAdapter(commodityAdapter = new LiveCommodityAdapter(isAnchor));
        // tv_buy must be registered here for its clicks to reach the child-click listener. Both
        // listeners call choose, so a row tap and a buy tap give the same result.
        commodityAdapter.addChildClickViewIds(R.id.tv_buy);
        commodityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                choose(position);
            }
        });
        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                choose(position);
            }
        });
    }

    private void choose(int position) {
        // Closes the sheet first, then passes the product at position to the listener, if one was
        // given.
        dismiss();
        if (listener != null) {
            listener.onCommodity(commodityAdapter.getData().get(position));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // onShow runs on every display, so reopening the sheet requests the list again and picks
        // up products added since the last time.
        ProRequest.get(getContext())
                .setUrl(LiveRequestApi.getUrl(LiveRequestApi.URL_ROOM_GOODS))
                .addParam("room_id", roomId)
                .build()
                .postAsync(true, new ICallback<BaseBean<List<LiveCommodityBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<LiveCommodityBean>> data) {
                        // A failed response keeps whatever list was there before.
                        if (data.isSucc()) {
                            commodityAdapter.setList(data.getData());
                        }
                        // Set after every successful reply, so a list that is still empty shows
                        // the no-data layout. onFail sets nothing, and the list stays as it was.
                        commodityAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
