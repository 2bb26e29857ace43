// Plain stand-in for the live video SDK's com.tencent.rtmp.ITXLivePushListener (not served here):
// events of a TXLivePusher, delivered on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {

    /** An event code (negative codes are failures) and its details. */
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
