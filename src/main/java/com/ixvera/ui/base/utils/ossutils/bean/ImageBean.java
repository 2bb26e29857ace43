/*
 * Holds one image record returned by the upload endpoint: its id, a thumbnail reference and the
 * full path, all read-only through getters.
 */
package com.ixvera.ui.base.utils.ossutils.bean;

/**
 * 上传后的图片：id、缩略图与地址
 */
public class ImageBean {
    private String id;
    private String thumb;
    private String path;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPath() {
        return path;
    }
}
