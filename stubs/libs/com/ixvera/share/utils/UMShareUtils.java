package com.ixvera.share.utils;

import android.content.Context;

/**
 * Plain stand-in for the share module's Umeng set-up: the share and analytics SDK it registers is a
 * service that can't be had here, so initUm has nothing to start.
 */
public class UMShareUtils {
    private static final UMShareUtils INSTANCE = new UMShareUtils();

    public static UMShareUtils getInstance() {
        return INSTANCE;
    }

    public void initUm(Context context) {
    }
}
