// Plain stand-in for the ad SDK's com.tb.mob.TbManager (not served here; the ad service is not rebuilt):
// init reports success, and an interstitial load reports through onFail that no ad is available.
// Both answer at once, on the caller's thread.
package com.tb.mob;

import android.app.Activity;
import android.content.Context;

import com.tb.mob.config.TbInitConfig;
import com.tb.mob.config.TbInteractionConfig;

public class TbManager {

    public interface IsInitListener {
        void onSuccess();

        void onFail(String msg);
    }

    public interface InteractionLoadListener {
        void onFail(String msg);

        void onDismiss();

        void onVideoReady();

        void onVideoComplete();
    }

    public static void init(Context context, TbInitConfig config, IsInitListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static void loadInteraction(TbInteractionConfig config, Activity activity, InteractionLoadListener listener) {
        if (listener != null) {
            listener.onFail("no ad available");
        }
    }

    /** Nothing is ever shown, so there is nothing to release. */
    public static void destroyInteractionAll() {
    }
}
