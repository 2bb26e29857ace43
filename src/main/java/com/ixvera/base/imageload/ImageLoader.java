/*
 * Static helpers that use Glide to load an image, a circle-cropped image or a video's first frame
 * into an ImageView. Each one first stores the source string as a view tag, so the view carries
 * the address it was last asked to show.
 */
package com.ixvera.base.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvera.base.R;

/**
 * Glide 图片加载。url 可以是网络地址或本地路径；加载的地址存在 tag R.id.imageview_glide 下
 */
public class ImageLoader {

    public static void loadNetImage(Context context, String url, ImageView iv) {
        iv.setTag(R.id.imageview_glide, url);
        // Glide.with(context) ties the request to the context's lifecycle, and Glide throws if
        // that Activity is already destroyed.
        Glide.with(context).load(url).into(iv);
    }

    public static void loadNetImage(Context context, String url, int placeholder, ImageView iv) {
        // The one placeholder drawable also serves as the error drawable.
        loadNetImage(context, url, placeholder, placeholder, iv);
    }

    public static void loadNetImage(Context context, String url, int placeholder, int error, ImageView iv) {
        iv.setTag(R.id.imageview_glide, url);
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(iv);
    }

    /**
     * 圆形图片（注意参数顺序：ImageView 在 url 前）
     */
    public static void displayCircle(Context context, ImageView iv, String url) {
        iv.setTag(R.id.imageview_glide, url);
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }

    /**
     * 视频封面：取第一帧
     */
    public static void loadVideoImage(Context context, String videoUrl, ImageView iv) {
        iv.setTag(R.id.imageview_glide, videoUrl);
        // frameOf(0) asks Glide's video decoder for the frame at time 0 microseconds.
        Glide.with(context).load(videoUrl).apply(RequestOptions.frameOf(0)).into(iv);
    }
}
