/*
 * Holds one product entry: activityId, productId and spuId, an int status, prices and profit as
 * strings, media URLs, a picture list and two price-rule objects typed from CommodityDetBeanAkc.
 * It serves as a MultiItemEntity in adapter lists and can travel by Java serialization or by
 * Parcel. writeToParcel fixes a seventeen-field order that the Parcel constructor and
 * readFromParcel both replay. The last two fields go through writeSerializable, so their classes
 * must remain Serializable for either path to work.
 */
package com.ixvera.healthymall.mall_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvera.ui.base.bean.CommodityDetBeanAkc;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CommodityListBeanAkc implements MultiItemEntity, Serializable, Parcelable {
    private String activityId;
    private String productId;
    private String spuId;
    private int status;
    private String brandUrl;
    private String tagPrice;
    private String description;
    private String price;
    private String name;
    /**
     * Prices, settlement price and profit are strings; callers parse them before comparing or
     * computing.
     */
    private String settlementPrice;
    private String profit;
    private String videoUrl;
    private String color;
    private String videoCoverUrl;

    /**
     * 图片
     */
    private List<String> picture;

    /**
     * Both nested price objects may be null. They are written whole with Java serialization inside
     * the parcel, not field by field.
     */
    private CommodityDetBeanAkc.LowPrice lowPrice;
    private CommodityDetBeanAkc.NPieceXPrice npieceXPrice;

    @Override
    public int getItemType() {
        // Always 0, so all instances share one adapter view type.
        return 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written without names, so this sequence is the format: any change here must
        // be mirrored in the constructor and in readFromParcel.
        dest.writeString(this.activityId);
        dest.writeString(this.productId);
        dest.writeString(this.spuId);
        // status is the only int among the leading fields; it is written with writeInt, and
        // readers must use readInt at this same position.
        dest.writeInt(this.status);
        dest.writeString(this.brandUrl);
        dest.writeString(this.tagPrice);
        dest.writeString(this.description);
        dest.writeString(this.price);
        dest.writeString(this.name);
        dest.writeString(this.settlementPrice);
        dest.writeString(this.profit);
        dest.writeString(this.videoUrl);
        dest.writeString(this.color);
        dest.writeString(this.videoCoverUrl);
        // A null list is written as a length marker and read back by createStringArrayList as
        // null, so null and empty stay distinct.
        dest.writeStringList(this.picture);
        // writeSerializable accepts only Serializable values, so LowPrice and NPieceXPrice must
        // implement it; a null reference round-trips as null.
        dest.writeSerializable(this.lowPrice);
        dest.writeSerializable(this.npieceXPrice);
    }

    /**
     * Overwrites all seventeen fields of an existing instance, reading in the order writeToParcel
     * wrote them.
     */
    public void readFromParcel(Parcel source) {
        this.activityId = source.readString();
        this.productId = source.readString();
        this.spuId = source.readString();
        this.status = source.readInt();
        this.brandUrl = source.readString();
        this.tagPrice = source.readString();
        this.description = source.readString();
        this.price = source.readString();
        this.name = source.readString();
        this.settlementPrice = source.readString();
        this.profit = source.readString();
        this.videoUrl = source.readString();
        this.color = source.readString();
        this.videoCoverUrl = source.readString();
        this.picture = source.createStringArrayList();
        // The casts succeed only when the parcel holds these exact types at these positions; a
        // shifted read order would throw ClassCastException here.
        this.lowPrice = (CommodityDetBeanAkc.LowPrice) source.readSerializable();
        this.npieceXPrice = (CommodityDetBeanAkc.NPieceXPrice) source.readSerializable();
    }

    /**
     * Called by CREATOR. It reads the same sequence as readFromParcel, so the two must stay
     * identical.
     */
    protected CommodityListBeanAkc(Parcel in) {
        this.activityId = in.readString();
        this.productId = in.readString();
        this.spuId = in.readString();
        this.status = in.readInt();
        this.brandUrl = in.readString();
        this.tagPrice = in.readString();
        this.description = in.readString();
        this.price = in.readString();
        this.name = in.readString();
        this.settlementPrice = in.readString();
        this.profit = in.readString();
        this.videoUrl = in.readString();
        this.color = in.readString();
        this.videoCoverUrl = in.readString();
        this.picture = in.createStringArrayList();
        this.lowPrice = (CommodityDetBeanAkc.LowPrice) in.readSerializable();
        this.npieceXPrice = (CommodityDetBeanAkc.NPieceXPrice) in.readSerializable();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<CommodityListBeanAkc> CREATOR = new Parcelable.Creator<CommodityListBeanAkc>() {
        @Override
        public CommodityListBeanAkc createFromParcel(Parcel source) {
            return new CommodityListBeanAkc(source);
        }

        @Override
        public CommodityListBeanAkc[] newArray(int size) {
            // Returns an array of the requested size with every element null.
            return new CommodityListBeanAkc[size];
        }
    };

    /**
     * Leaves every reference null and status 0 until setters run.
     */
    public CommodityListBeanAkc() {
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * Returns the stored list itself, which may be null; changes a caller makes to it affect this
     * object.
     */
    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public CommodityDetBeanAkc.LowPrice getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(CommodityDetBeanAkc.LowPrice lowPrice) {
        this.lowPrice = lowPrice;
    }

    public CommodityDetBeanAkc.NPieceXPrice getNpieceXPrice() {
        return npieceXPrice;
    }

    public void setNpieceXPrice(CommodityDetBeanAkc.NPieceXPrice npieceXPrice) {
        this.npieceXPrice = npieceXPrice;
    }
}
