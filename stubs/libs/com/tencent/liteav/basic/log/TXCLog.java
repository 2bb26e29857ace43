// Plain stand-in for the live video SDK's com.tencent.liteav.basic.log.TXCLog (not served here): writes
// to the Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
