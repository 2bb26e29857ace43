/*
 * Models one commodity entry: ids, names, prices, dates and texts as strings, sales_sum and
 * is_promotion as ints, and a local selection flag. The same object can sit in a multi-type
 * adapter list as a MultiItemEntity, pass through Java serialization, or cross an Android Parcel.
 * writeToParcel writes all sixteen fields in one fixed order. The Parcel constructor and
 * readFromParcel read them back in that same order, so the three must change together.
 */
package com.ixvera.healthymall.mall_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommodityListBean implements MultiItemEntity, Serializable, Parcelable {
    private String id;
    private String name;
    private String thumb;
    /**
     * Prices, discounts, commission and score are strings, so a caller must parse them before
     * doing any arithmetic.
     */
    private String shop_price;
    private String market_price;
    private String discounts;
    private String description;
    private String start_at;
    private String end_at;
    private String give_score;
    private int sales_sum;
    /**
     * Local selection state that defaults to false; it is parcelled like the other fields.
     */
    private boolean isSelect = false;
    private String commission;
    private String promote_amount;
    private int is_promotion;
    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIs_promotion() {
        return is_promotion;
    }

    public void setIs_promotion(int is_promotion) {
        this.is_promotion = is_promotion;
    }

    public String getPromote_amount() {
        return promote_amount;
    }

    public void setPromote_amount(String promote_amount) {
        this.promote_amount = promote_amount;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGive_score() {
        return give_score;
    }

    public void setGive_score(String give_score) {
        this.give_score = give_score;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    @Override
    public int getItemType() {
        // Always returns 0, so every instance reports the same view type to a multi-type adapter.
        return 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: values are stored without names. Inserting, removing or
        // reordering a write shifts every later read in the constructor and in readFromParcel.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.thumb);
        dest.writeString(this.shop_price);
        dest.writeString(this.market_price);
        dest.writeString(this.discounts);
        dest.writeString(this.description);
        dest.writeString(this.start_at);
        dest.writeString(this.end_at);
        dest.writeString(this.give_score);
        dest.writeInt(this.sales_sum);
        // The boolean is stored as one byte, 1 for true and 0 for false; both readers treat any
        // nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.commission);
        dest.writeString(this.promote_amount);
        dest.writeInt(this.is_promotion);
        dest.writeString(this.score);
    }

    /**
     * Overwrites all sixteen fields of an existing instance. The Parcel must be positioned at data
     * laid out by writeToParcel, because reads follow its exact order.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.thumb = source.readString();
        this.shop_price = source.readString();
        this.market_price = source.readString();
        this.discounts = source.readString();
        this.description = source.readString();
        this.start_at = source.readString();
        this.end_at = source.readString();
        this.give_score = source.readString();
        this.sales_sum = source.readInt();
        this.isSelect = source.readByte() != 0;
        this.commission = source.readString();
        this.promote_amount = source.readString();
        this.is_promotion = source.readInt();
        this.score = source.readString();
    }

    /**
     * Leaves strings null, ints 0 and isSelect false until setters run.
     */
    public CommodityListBean() {
    }

    /**
     * Used by CREATOR. It repeats readFromParcel's read sequence line for line, so an edit to one
     * must be copied to the other.
     */
    protected CommodityListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.thumb = in.readString();
        this.shop_price = in.readString();
        this.market_price = in.readString();
        this.discounts = in.readString();
        this.description = in.readString();
        this.start_at = in.readString();
        this.end_at = in.readString();
        this.give_score = in.readString();
        this.sales_sum = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.commission = in.readString();
        this.promote_amount = in.readString();
        this.is_promotion = in.readInt();
        this.score = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<CommodityListBean> CREATOR = new Parcelable.Creator<CommodityListBean>() {
        @Override
        public CommodityListBean createFromParcel(Parcel source) {
            return new CommodityListBean(source);
        }

        @Override
        public CommodityListBean[] newArray(int size) {
            // Allocates an array of the requested size with every element null.
            return new CommodityListBean[size];
        }
    };
}
