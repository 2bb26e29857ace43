package com.ixvera.healthymall.mall_lib.adapter;

import java.util.List;

/**
 * 详情页轮播图适配器: the banner library's image adapter (one ImageView a page), under this
 * package's name.
 */
public abstract class BannerImageAdapter<T> extends com.youth.banner.adapter.BannerImageAdapter<T> {
    public BannerImageAdapter(List<T> data) {
        super(data);
    }
}
