/*
 * Shows each special-sale row with a live countdown. convert turns the row's start and end times
 * into milliseconds with CoTimeUtils, picks which one to count toward, and starts a CountDownTimer
 * that rewrites the row's time text every second. The timers are kept in mapTime, keyed by
 * TextView. Binding a recycled row first cancels the timer left on its view, and cleanMapTime
 * stops all of them when the list is done with.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.healthymall.mall_lib.timeUtils.CoTimeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 专场卖场列表: each row counts down to its start (未开始) or its end (进行中) with its own timer.
 */
public class SnapAdapter extends CommonQuickAdapter<CommodityListBean> {
    /** 每行的倒计时, keyed by the row's TextView so a recycled row drops its old timer */
    private final Map<TextView, CountDownTimer> mapTime = new HashMap<>();

    public SnapAdapter() {
        super(R.layout.item_snap);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityListBean bean) {
        ImageLoader.loadNetImage(getContext(), bean.getThumb(), R.mipmap.banner_default, (ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, bean.getName());
        TextView tvTime = holder.getView(R.id.tv_time);
        // Without this removal a recycled view would have two timers writing different rows' times
        // into it.
        CountDownTimer old = mapTime.remove(tvTime);
        if (old != null) {
            old.cancel();
        }
        // Both values are treated as time remaining, so each is positive only while that moment is
        // still ahead.
        long toStart = CoTimeUtils.timeStrToMillis(bean.getStart_at());
        long toEnd = CoTimeUtils.timeStrToMillis(bean.getEnd_at());
        final String prefix;
        long left;
        // For example, toStart 0 and toEnd 5400000 count down 距结束 from 01:30:00. When both are 0
        // or below, 活动已结束 is shown and no timer starts.
        if (toStart > 0) {
            prefix = "距开始 ";
            left = toStart;
        } else if (toEnd > 0) {
            prefix = "距结束 ";
            left = toEnd;
        } else {
            tvTime.setText("活动已结束");
            return;
        }
        tvTime.setText(prefix + format(left));
        CountDownTimer timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(prefix + format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The prefix tells which phase ended. After a start countdown the row shows 活动进行中
                // and keeps that text until it is bound again.
                tvTime.setText(prefix.startsWith("距开始") ? "活动进行中" : "活动已结束");
            }
        }.start();
        mapTime.put(tvTime, timer);
    }

    /**
     * Partial seconds are dropped and hours are not capped. For example, 1999 ms gives 00:00:01
     * and 90061000 ms gives 25:01:01.
     */
    private static String format(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** 取消所有倒计时 */
    public void cleanMapTime() {
        for (CountDownTimer timer : mapTime.values()) {
            timer.cancel();
        }
        mapTime.clear();
    }
}
