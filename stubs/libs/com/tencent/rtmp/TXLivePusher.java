// Plain stand-in for the live video SDK's com.tencent.rtmp.TXLivePusher (not served here; camera capture
// is not rebuilt): starting the camera preview shows no picture but reports that the camera opened
// (event 1003, posted to the main thread); stopping it ends the preview; switching flips between
// the front and back camera. startPusher(url) takes an rtmp:// address (0, then event 1002 "push
// began"; anything else answers -1) and nothing is sent; stopPusher ends it.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    /** Event reported once the (absent) camera has opened for the preview. */
    private static final int EVT_OPEN_CAMERA_SUCC = 1003;
    /** Event reported once pushing to the address has begun. */
    private static final int EVT_PUSH_BEGIN = 1002;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config;
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;
    private String pushUrl;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (previewView != null && listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", (frontCamera ? "front" : "back") + " camera opened");
                    listener.onPushEvent(EVT_OPEN_CAMERA_SUCC, param);
                }
            }
        });
    }

    /** Ends the preview (the view has no last picture to clear); a pending event is dropped. */
    public void stopCameraPreview(boolean isNeedClearLastImg) {
        previewView = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /** 0 when the address is an rtmp:// address (pushing "begins"), -1 otherwise. */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -1;
        }
        pushUrl = url;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pushUrl != null && listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "push began");
                    listener.onPushEvent(EVT_PUSH_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public void stopPusher() {
        pushUrl = null;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }
}
