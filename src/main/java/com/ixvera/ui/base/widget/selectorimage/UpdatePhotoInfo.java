/*
 * Holds the local file path of one image waiting for upload.
 */
package com.ixvera.ui.base.widget.selectorimage;

/**
 * 待上传图片
 */
public class UpdatePhotoInfo {
    public String localPath;
}
