/*
 * Reads the asset file akc_det_json.json and parses its "product" object into a
 * CommodityDetBeanAkc. Any failure while reading or parsing returns null, so callers must check
 * for it.
 */
package com.ixvera.healthymall.mall_lib.fileUtils;

import android.app.Activity;
import android.content.res.AssetManager;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.ui.base.bean.CommodityDetBeanAkc;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class FileManager {
    public static CommodityDetBeanAkc getDetBeanAkc(Activity ctx) {
        StringBuilder builder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = ctx.getAssets();
            // Try-with-resources closes the reader even when a read throws.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("akc_det_json.json")))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, which JSON tolerates, since newlines
                    // are only whitespace there.
                    builder.append(line);
                }
            }
            return JSONUtils.parserObject(builder.toString(), "product", CommodityDetBeanAkc.class);
        } catch (Exception e) {
            // Missing asset, read error or bad JSON all end here.
            return null;
        }
    }
}
