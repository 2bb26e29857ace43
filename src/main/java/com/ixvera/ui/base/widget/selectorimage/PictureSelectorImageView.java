/*
 * Shows up to nine image cells in a four-column grid: server images from urlList first, then the
 * images picked in this session from selectList, then one add cell while there is room. Tapping
 * the add cell opens PictureSelector with the remaining slots. The host must forward
 * onActivityResult so that the new selection replaces selectList. A delete button removes the
 * image from whichever list owns that position and notifies an optional listener. The nested
 * compress engine is handed to the selector and writes shrunken copies to the cache directory.
 */
package com.ixvera.ui.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择九宫格：先显示已有的网络图片，再显示本次选择的本地图片，末尾是添加按钮。
 * 添加按钮打开 PictureSelector，宿主 Activity 需把 onActivityResult 转给本 View
 */
public class PictureSelectorImageView extends RecyclerView {
    /**
     * Cap on the number of cells, add cell included. Once there are nine images, the add cell is
     * no longer shown.
     */
    private static final int MAX_COUNT = 9;

    private final List<String> urlList = new ArrayList<>();
    /**
     * Not final, because onActivityResult replaces it with the selector's result list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private boolean showCamera = true;
    /**
     * When two of these views share one activity, give them different codes so that each ignores
     * the other's results.
     */
    private int requestCode = PictureConfig.CHOOSE_REQUEST;
    private DelListener delListener;
    private final ImageAdapter adapter = new ImageAdapter();

    public PictureSelectorImageView(@NonNull Context context) {
        this(context, null);
    }

    public PictureSelectorImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Four columns, so nine cells fill two full rows plus one cell on a third row.
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    /**
     * 已有的网络图片，空列表时只显示添加按钮
     */
    public void setSelectImageUrlList(List<String> urls) {
        urlList.clear();
        // Null is treated as an empty list. The entries are copied, so later changes to the
        // caller's list do not reach the grid.
        if (urls != null) {
            urlList.addAll(urls);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 本次选择的本地图片
     */
    public List<LocalMedia> getSelectImageList() {
        // Returns the live list, not a copy.
        return selectList;
    }

    /**
     * 本次选择的本地图片路径（用于上传）
     */
    public List<String> getSelectImageUrlList() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            paths.add(media.getAvailablePath());
        }
        return paths;
    }

    public void clearData() {
        urlList.clear();
        selectList.clear();
        adapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and cancelled picks, are ignored, leaving the current
        // selection as it was.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) {
            return;
        }
        // The returned list replaces the old selection entirely. openGallery passes the current
        // selection back in, so earlier picks return still selected unless the user deselected
        // them.
        selectList = PictureSelector.obtainSelectorList(data);
        adapter.notifyDataSetChanged();
    }

    private void openGallery() {
        // The limit is nine minus the server images; for example, 3 server images leave 6 picks.
        // selectList is not subtracted because it is passed back as already selected and so counts
        // inside that same limit.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(MAX_COUNT - urlList.size())
                .isDisplayCamera(showCamera)
                .setSelectedData(selectList)
                .forResult(requestCode);
    }

    /**
     * Positions below urlList.size() are server images and the rest map into selectList. For
     * example, with 2 server images, position 3 removes selectList index 1.
     */
    private void delete(int position) {
        if (position < urlList.size()) {
            urlList.remove(position);
        } else {
            selectList.remove(position - urlList.size());
        }
        adapter.notifyDataSetChanged();
        if (delListener != null) {
            // The listener receives the grid position, counted across both lists, after the
            // removal has been made.
            delListener.onDel(position);
        }
    }

    public interface DelListener {
        void onDel(int selectedPosition);
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

        /**
         * Number of real images, not counting the add cell.
         */
        private int imageCount() {
            return urlList.size() + selectList.size();
        }

        @Override
        public int getItemCount() {
            // One extra cell for the add button, capped at nine. With 8 images there are 9 cells
            // and the add cell is last; with 9 images there are 9 cells and no add cell.
            return Math.min(imageCount() + 1, MAX_COUNT);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_selector_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // A position at or past the image count can only be the add cell.
            if (position >= imageCount()) {
                holder.ivDel.setVisibility(View.GONE);
                holder.ivImg.setImageResource(R.mipmap.ic_picture_add);
                holder.itemView.setOnClickListener(v -> openGallery());
                return;
            }
            // Server entries become full URLs through BaseRequestApi.getImageUrl, while local
            // entries use the selector's path directly.
            String path = position < urlList.size() ? BaseRequestApi.getImageUrl(urlList.get(position))
                    : selectList.get(position - urlList.size()).getAvailablePath();
            Glide.with(holder.ivImg).load(path).centerCrop().into(holder.ivImg);
            holder.ivDel.setVisibility(View.VISIBLE);
            holder.ivDel.setOnClickListener(v -> {
                // The position is read when the button is tapped, so a holder bound earlier still
                // deletes the cell it shows now. NO_POSITION, during a pending layout, is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    delete(pos);
                }
            });
            // Clears the add-cell click handler that a recycled holder may still carry, so tapping
            // an image does not open the gallery.
            holder.itemView.setOnClickListener(null);
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivImg;
            final ImageView ivDel;

            Holder(View itemView) {
                super(itemView);
                ivImg = itemView.findViewById(R.id.iv_img);
                ivDel = itemView.findViewById(R.id.iv_del);
            }
        }
    }

    /**
     * 压缩：长边缩到 1280 以内，按 JPEG 写入缓存目录
     */
    public static class ImageCompressEngine implements CompressFileEngine {
        /**
         * Longest side allowed after sampling, in pixels.
         */
        private static final int MAX_SIDE = 1280;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            for (Uri uri : source) {
                // The callback key is the full URI string for content URIs and the file path for
                // other URIs.
                String key = "content".equals(uri.getScheme()) ? uri.toString() : uri.getPath();
                String out = null;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the dimensions, without allocating pixels.
                    options.inJustDecodeBounds = true;
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, options);
                    }
                    options.inSampleSize = 1;
                    // inSampleSize doubles until the longer side divided by it fits. A 4000×3000
                    // image goes 1, 2, 4, because 4000/2=2000 is over 1280 while 4000/4=1000 is
                    // not, and it decodes at 1000×750. Since the steps are powers of two, the
                    // result can land well below 1280.
                    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                        options.inSampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap;
                    // The stream is reopened because the bounds pass has already consumed the
                    // first one.
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                    // The name carries System.nanoTime, so repeated calls write separate files in
                    // the cache directory.
                    File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // JPEG at quality 80.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    }
                    out = file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each URI gets a callback. out stays null when any step failed, so that image is
                // reported with a null result.
                if (call != null) {
                    call.onCallback(key, out);
                }
            }
        }
    }
}
