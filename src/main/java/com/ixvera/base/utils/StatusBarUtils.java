/*
 * Sets up an activity's status bar and sizes a title bar to sit under it. translucentStatusBar
 * edits the window flags and the decor view's system UI bits, keeping any bits it does not touch.
 * setTitleBarPadding then makes room in the title bar for the status bar height, read from the
 * system dimension.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * @param translucent    内容延伸到状态栏下面，状态栏透明
     * @param darkOrEnabled  状态栏文字和图标用深色（浅色标题栏上）
     */
    public static void translucentStatusBar(Activity activity, boolean translucent, boolean darkOrEnabled) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current bits so that unrelated flags, such as navigation settings,
        // survive.
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            // The translucent flag would overlay a system scrim, and setStatusBarColor only takes
            // effect when the window draws the system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
            // reported insets fixed when bars show or hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (darkOrEnabled) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 标题栏加上状态栏高度的上内边距（固定高度的标题栏同时加高），内容不被状态栏挡住。
     */
    public static void setTitleBarPadding(Activity activity, View titleBar) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        // Only an exact height is positive; MATCH_PARENT and WRAP_CONTENT are negative constants
        // and are left untouched. A 132 px bar with a 72 px status bar becomes 204 px.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        // Adds to the existing padding, so calling this twice on the same view adds the height
        // twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension; the height is 0 if the platform
        // lacks it.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
