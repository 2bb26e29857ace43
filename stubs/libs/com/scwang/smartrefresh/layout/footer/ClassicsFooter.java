package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for SmartRefreshLayout 1.x's footer.ClassicsFooter: the served 3.0.0-alpha classics footer
 * under the 1.x name, usable from code and from XML layouts.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
