// Plain stand-in for the live video SDK's com.tencent.rtmp.ui.TXCloudVideoView (not served here): the
// area a camera preview is drawn into. There is no camera, so it stays a plain dark area.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
