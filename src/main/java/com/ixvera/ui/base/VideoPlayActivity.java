/*
 * Plays one video URL taken from the launching intent in a SuperPlayerView bound by ButterKnife,
 * and passes the activity lifecycle on to the player: resume and pause are forwarded, while back
 * and destroy reset it. Of the player's view callbacks, only the small return button acts, and it
 * routes to the same back handling.
 */
package com.ixvera.ui.base;

import android.content.Intent;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import butterknife.BindView;

/**
 * 视频播放（评价视频），播放地址由 "videoUrl" 传入
 */
public class VideoPlayActivity extends BaseActivity {
    /**
     * R2 ids are the form ButterKnife needs for annotations in library modules.
     */
    @BindView(R2.id.superVodPlayerView)
    SuperPlayerView mSuperPlayerView;
    private String videoUrl;

    @Override
    protected void getIntentData(Intent intent) {
        videoUrl = intent.getStringExtra("videoUrl");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViewsAndEvents() {
        mSuperPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {

            }

            @Override
            public void onStopFullScreenPlay() {

            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {
                onBackPressed();
            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        });
        mSuperPlayerView.play(videoUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSuperPlayerView != null) {
            mSuperPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSuperPlayerView != null) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (mSuperPlayerView != null) {
            // The player is reset before the default back handling closes the activity.
            mSuperPlayerView.resetPlayer();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSuperPlayerView != null) {
            // Reset again on destroy, which also covers exits that bypass onBackPressed.
            mSuperPlayerView.resetPlayer();
        }
    }
}
