/*
 * Renders HTML into a TextView in two passes. The text is set at once on the caller's thread; if
 * the markup contains an img tag, a new thread parses it again, loads every image synchronously
 * through Glide and posts the finished Spanned back to the view. A weak map from each TextView to
 * a per-call token lets only the latest call for that view apply its result.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 把 HTML（含图片）显示到 TextView：先显示文字，图片在后台加载完后再整体刷新一次。
 */
public class HtmlFromUtils {

    /**
     * Weak keys let a TextView held here still be garbage collected; the value is compared by
     * identity only.
     */
    private static final Map<TextView, Object> PENDING = new WeakHashMap<>();

    public static void setTextFromHtml(final Activity activity, final TextView textView, final String html) {
        if (textView == null) {
            return;
        }
        final Object token = new Object();
        // Registered before the null check so that a null html also cancels an image pass still
        // running from an earlier call.
        PENDING.put(textView, token);
        if (html == null) {
            textView.setText("");
            return;
        }
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Without img tags the first pass is final and no thread is started.
        if (!html.contains("<img")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Called once per img source on the background thread, and blocks until
                        // that image has loaded or failed.
                        return loadImage(textView, source);
                    }
                }, null);
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Applies the result only if no newer call has replaced the token for this
                        // view and the activity is still alive; a null activity skips the
                        // lifecycle check.
                        if (PENDING.get(textView) == token && (activity == null || !activity.isFinishing())) {
                            textView.setText(spanned);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 在后台线程同步加载一张图，按控件宽度等比缩放；失败时返回 null（显示为占位）。
     */
    private static Drawable loadImage(TextView textView, String source) {
        try {
            Drawable drawable = Glide.with(textView.getContext().getApplicationContext()).load(source).submit().get();
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Uses the view's current width, which is 0 before layout; images then keep their
            // intrinsic size.
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (maxWidth > 0 && width > maxWidth) {
                // Keeps the aspect ratio: a 1080×600 image in a 720-pixel-wide area becomes
                // 720×400.
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }
}
