/*
 * Carries out the selector's crop step without a crop screen. It decodes the chosen image, cuts
 * out the largest centred square, writes it as JPEG to the destination the selector supplied, and
 * reports back through the fragment's onActivityResult as if a crop activity had returned. A
 * failure at any step is reported the same way, with the crop-error result code and the exception
 * attached.
 */
package com.ixvera.ui.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 头像裁剪：取图片中间的正方形，写入选择器给出的目标地址，并把结果交回选择器
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            // Worked example: a 1200×800 image gives size 800 and offsets x=(1200-800)/2=200 and
            // y=0, so the square spans columns 200 to 999.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                // JPEG at quality 90. The inner try closes the output stream before the result is
                // reported, so the file is fully written by the time the selector reads it.
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent data = new Intent()
                    .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            // Called on the caller's thread. The extras carry the destination and the square's
            // width, height and 1:1 ratio.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            // An image that cannot be decoded makes decodeStream return null, and the resulting
            // NullPointerException at getWidth lands here as well.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
