// Plain stand-in for the live video SDK's com.tencent.rtmp.TXLivePushConfig (not served here): the
// pusher's settings.
package com.tencent.rtmp;

public class TXLivePushConfig {

    private boolean touchFocus = true;

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }
}
