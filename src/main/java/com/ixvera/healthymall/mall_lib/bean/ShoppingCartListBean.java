/*
 * Represents one shopping cart row: ids, goods and SKU names, price strings, quantity, stock and
 * several int flags, plus a CommodityDetBean that may be null. Selection has no separate field:
 * isSelect and setSelect read and write is_choose as 1 or 0, so the boolean and int accessors
 * share one state. The object travels by Java serialization or by Parcel. writeToParcel fixes a
 * twenty-one-value order that the Parcel constructor and readFromParcel both replay, with
 * commodityDetBean carried through writeSerializable.
 */
package com.ixvera.healthymall.mall_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvera.ui.base.bean.CommodityDetBean;

import java.io.Serializable;

public class ShoppingCartListBean implements Serializable, Parcelable {

    private String id;
    private int user_id;
    private String goods_id;
    private String goods_name;
    private String sku_id;
    private String sku_name;
    private String shop_price;
    private int num;
    private String goods_thumb;
    /**
     * Backing state for both the int accessors and isSelect/setSelect; values other than 0 and 1
     * can only arrive through setIs_choose or a parcel.
     */
    private int is_choose;
    private String create_time;
    private int stock;
    private String member_price;
    private int is_sale;
    private int is_valid;
    private int coupon;
    private int status;
    private int is_shop_reduce_price;
    /**
     * Held as an int, unlike the string prices, so it is parcelled with writeInt.
     */
    private int shop_reduce_price;
    private int is_wholesale;

    /**
     * Parcelled with writeSerializable, so CommodityDetBean must be Serializable; a null reference
     * round-trips as null.
     */
    private CommodityDetBean commodityDetBean;

    public CommodityDetBean getCommodityDetBean() {
        return commodityDetBean;
    }

    public void setCommodityDetBean(CommodityDetBean commodityDetBean) {
        this.commodityDetBean = commodityDetBean;
    }


    public boolean isSelect() {
        // True only when is_choose is exactly 1; for example, a value of 2 stored through
        // setIs_choose reads as not selected.
        return is_choose == 1;
    }

    public void setSelect(boolean select) {
        // Normalizes to 1 or 0, replacing any other value stored earlier.
        is_choose = select ? 1 : 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getShop_price() {
        // A null or empty price is replaced by "0.00" and stored back into the field. For example,
        // if shop_price is null the first call returns "0.00", and later parcels also carry
        // "0.00".
        if (TextUtils.isEmpty(shop_price)) {
            shop_price = "0.00";
        }
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    /**
     * Raw value behind isSelect; it may be something other than 0 or 1.
     */
    public int getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_shop_reduce_price() {
        return is_shop_reduce_price;
    }

    public void setIs_shop_reduce_price(int is_shop_reduce_price) {
        this.is_shop_reduce_price = is_shop_reduce_price;
    }

    public int getShop_reduce_price() {
        return shop_reduce_price;
    }

    public void setShop_reduce_price(int shop_reduce_price) {
        this.shop_reduce_price = shop_reduce_price;
    }

    public int getIs_wholesale() {
        return is_wholesale;
    }

    public void setIs_wholesale(int is_wholesale) {
        this.is_wholesale = is_wholesale;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written without names, so this order is the format. The constructor and
        // readFromParcel must read the same types in the same positions.
        dest.writeString(this.id);
        dest.writeInt(this.user_id);
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.sku_id);
        dest.writeString(this.sku_name);
        // Writes the raw field, not getShop_price, so a null price stays null in the parcel unless
        // the getter already ran.
        dest.writeString(this.shop_price);
        dest.writeInt(this.num);
        dest.writeString(this.goods_thumb);
        // Selection travels as the raw int, so a value such as 2 also survives the round trip.
        dest.writeInt(this.is_choose);
        dest.writeString(this.create_time);
        dest.writeInt(this.stock);
        dest.writeString(this.member_price);
        dest.writeInt(this.is_sale);
        dest.writeInt(this.is_valid);
        dest.writeInt(this.coupon);
        dest.writeInt(this.status);
        dest.writeInt(this.is_shop_reduce_price);
        dest.writeInt(this.shop_reduce_price);
        dest.writeInt(this.is_wholesale);
        // Written last; the readers expect the serialized object after the twenty int and string
        // values.
        dest.writeSerializable(this.commodityDetBean);
    }


    /**
     * Overwrites every field of an existing instance in writeToParcel's order, including replacing
     * commodityDetBean.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.user_id = source.readInt();
        this.goods_id = source.readString();
        this.goods_name = source.readString();
        this.sku_id = source.readString();
        this.sku_name = source.readString();
        this.shop_price = source.readString();
        this.num = source.readInt();
        this.goods_thumb = source.readString();
        this.is_choose = source.readInt();
        this.create_time = source.readString();
        this.stock = source.readInt();
        this.member_price = source.readString();
        this.is_sale = source.readInt();
        this.is_valid = source.readInt();
        this.coupon = source.readInt();
        this.status = source.readInt();
        this.is_shop_reduce_price = source.readInt();
        this.shop_reduce_price = source.readInt();
        this.is_wholesale = source.readInt();
        // The cast fails with ClassCastException if the read order drifts and another object sits
        // at this position.
        this.commodityDetBean = (CommodityDetBean) source.readSerializable();
    }

    /**
     * Leaves strings and commodityDetBean null and all ints 0, which also means not selected.
     */
    public ShoppingCartListBean() {
    }

    /**
     * Called by CREATOR. It mirrors readFromParcel read for read, so edits must be made in both.
     */
    protected ShoppingCartListBean(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readInt();
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.sku_id = in.readString();
        this.sku_name = in.readString();
        this.shop_price = in.readString();
        this.num = in.readInt();
        this.goods_thumb = in.readString();
        this.is_choose = in.readInt();
        this.create_time = in.readString();
        this.stock = in.readInt();
        this.member_price = in.readString();
        this.is_sale = in.readInt();
        this.is_valid = in.readInt();
        this.coupon = in.readInt();
        this.status = in.readInt();
        this.is_shop_reduce_price = in.readInt();
        this.shop_reduce_price = in.readInt();
        this.is_wholesale = in.readInt();
        this.commodityDetBean = (CommodityDetBean) in.readSerializable();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<ShoppingCartListBean> CREATOR = new Creator<ShoppingCartListBean>() {
        @Override
        public ShoppingCartListBean createFromParcel(Parcel source) {
            return new ShoppingCartListBean(source);
        }

        @Override
        public ShoppingCartListBean[] newArray(int size) {
            // Returns an array of the requested size with every element null.
            return new ShoppingCartListBean[size];
        }
    };
}
