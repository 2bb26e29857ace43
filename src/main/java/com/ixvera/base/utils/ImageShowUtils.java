/*
 * Shows a list of image URLs in a full-screen dialog built entirely in code: a black FrameLayout
 * holding a ViewPager and a page counter at the bottom. The dialog is attached to the top activity
 * reported by ActivityUtils, and every page's ImageView dismisses that same dialog on tap. The
 * adapter, the page listener and the initial selection all read the same urls list, so the
 * counter's total always equals the page count.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏看大图：在当前最上层的 Activity 上弹出，左右滑动切换，显示"当前/总数"，点图片关闭。
 */
public class ImageShowUtils {

    public static void showImage(final List<String> urls, int index) {
        // Nothing is shown when no activity is available or the list is null or empty.
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || urls == null || urls.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 40 dp converted to pixels, for example 120 px at density 3.
        lp.bottomMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Glide is bound to the activity, so the loads follow that activity's lifecycle.
                Glide.with(activity).load(urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes pages that the ViewPager has dropped; they are rebuilt and loaded again
                // when the user returns to them.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the first page reads 1/N.
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the requested index into range: index 5 with three URLs starts on the last page
        // showing 3/3, and -1 starts on the first.
        int start = Math.max(0, Math.min(index, urls.size() - 1));
        pager.setCurrentItem(start, false);
        // Sets the counter directly for the starting page; later changes come from the page
        // listener.
        indicator.setText((start + 1) + "/" + urls.size());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // Makes the window fill the screen and stay black behind images that do not cover it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
