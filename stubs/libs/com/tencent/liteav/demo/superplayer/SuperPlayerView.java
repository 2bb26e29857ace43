// Plain stand-in for the live video SDK's player module view com.tencent.liteav.demo.superplayer.SuperPlayerView
// (not served here; video decoding is not rebuilt): a dark area with a line telling the player's state
// and a back button. play(url) starts (state "playing"), a tap on the area pauses and resumes, onResume
// resumes a paused play and onPause pauses a playing one, resetPlayer stops and forgets the url; the back button reports
// onClickSmallReturnBtn to the OnSuperPlayerViewCallback.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperPlayerView extends RelativeLayout {

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private final TextView stateView;
    private OnSuperPlayerViewCallback callback;
    private String url;
    private int state = STATE_IDLE;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(20, 20, 20));

        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        LayoutParams stateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateParams.addRule(CENTER_IN_PARENT);
        addView(stateView, stateParams);

        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 16, 24, 16);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickSmallReturnBtn();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING) {
                    setState(STATE_PAUSED);
                } else if (state == STATE_PAUSED) {
                    setState(STATE_PLAYING);
                }
            }
        });
        setState(STATE_IDLE);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        setState(STATE_PLAYING);
    }

    /** Resumes a paused play. */
    public void onResume() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    /** Pauses a playing play. */
    public void onPause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    /** Stops playing and forgets the url. */
    public void resetPlayer() {
        url = null;
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        if (state == STATE_PLAYING) {
            stateView.setText("播放中");
        } else if (state == STATE_PAUSED) {
            stateView.setText("已暂停");
        } else {
            stateView.setText("未播放");
        }
    }
}
