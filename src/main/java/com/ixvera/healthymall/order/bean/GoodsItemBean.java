/*
 * Holds one goods line of an order, plus the review fields filled in while it is being rated. It
 * implements both Serializable and Parcelable. The Parcel constructor and writeToParcel must
 * handle the fields in the same order with matching read and write calls, or values shift into the
 * wrong fields. CREATOR rebuilds instances from a Parcel through the protected constructor. Money
 * fields are strings kept as received, while counts and flags are ints.
 */
package com.ixvera.healthymall.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的一件商品（订单列表 goods、订单详情 order_goods_list）。
 * 随订单 Serializable 传递，评价时以 Parcelable 列表 commodityList 传递；star、content、thumb、type 为评价时填写的内容
 */
public class GoodsItemBean implements Serializable, Parcelable {
    private String goods_id;
    private String sku_id;
    private String goods_name;
    private String goods_thumb;
    private String sku_name;
    private String shop_price;
    private String goods_money;
    private String reduce_money;
    private String deduction_freeze_money;
    /**
     * Item count; setGoods_num also writes here, so a goods_num value from after-sales detail ends
     * up in the same field.
     */
    private int num;
    private int nonrefundable;//1 不可售后
    private String express_no;
    private String source;//goods_score 积分商品，goods_promote 推广商品
    private String give_score;
    private String promote_amount;
    //评价
    private int star;
    private String content;
    private String thumb;//已上传图片 id，逗号分隔
    /**
     * Only the Parcel constructor assigns it in this class, and it can be null; writeStringList
     * and createStringArrayList carry a null list through a Parcel as null.
     */
    private List<String> thumbList;
    private int type;//1 匿名

    /**
     * Public no-argument constructor, so instances can be created without a Parcel.
     */
    public GoodsItemBean() {
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getReduce_money() {
        return reduce_money;
    }

    public String getDeduction_freeze_money() {
        return deduction_freeze_money;
    }

    public int getNum() {
        return num;
    }

    /**
     * 售后详情里的商品数量（goods_num）即本件的数量
     */
    public void setGoods_num(int goods_num) {
        this.num = goods_num;
    }

    public int getNonrefundable() {
        return nonrefundable;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getSource() {
        return source;
    }

    public String getGive_score() {
        return give_score;
    }

    public String getPromote_amount() {
        return promote_amount;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<String> getThumbList() {
        return thumbList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both methods.
     */
    protected GoodsItemBean(Parcel in) {
        goods_id = in.readString();
        sku_id = in.readString();
        goods_name = in.readString();
        goods_thumb = in.readString();
        sku_name = in.readString();
        shop_price = in.readString();
        goods_money = in.readString();
        reduce_money = in.readString();
        deduction_freeze_money = in.readString();
        // num, nonrefundable, star and type use readInt to match writeInt; swapping a readInt and
        // a readString here misaligns every field after it.
        num = in.readInt();
        nonrefundable = in.readInt();
        express_no = in.readString();
        source = in.readString();
        give_score = in.readString();
        promote_amount = in.readString();
        star = in.readInt();
        content = in.readString();
        thumb = in.readString();
        thumbList = in.createStringArrayList();
        type = in.readInt();
    }

    /**
     * Also writes the review fields star, content, thumb, thumbList and type, so ratings already
     * entered survive being passed as a Parcelable list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(sku_id);
        dest.writeString(goods_name);
        dest.writeString(goods_thumb);
        dest.writeString(sku_name);
        dest.writeString(shop_price);
        dest.writeString(goods_money);
        dest.writeString(reduce_money);
        dest.writeString(deduction_freeze_money);
        dest.writeInt(num);
        dest.writeInt(nonrefundable);
        dest.writeString(express_no);
        dest.writeString(source);
        dest.writeString(give_score);
        dest.writeString(promote_amount);
        dest.writeInt(star);
        dest.writeString(content);
        dest.writeString(thumb);
        dest.writeStringList(thumbList);
        dest.writeInt(type);
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a static field named CREATOR; Android looks it up by that name when it
     * rebuilds the object.
     */
    public static final Creator<GoodsItemBean> CREATOR = new Creator<GoodsItemBean>() {
        @Override
        public GoodsItemBean createFromParcel(Parcel in) {
            return new GoodsItemBean(in);
        }

        @Override
        public GoodsItemBean[] newArray(int size) {
            return new GoodsItemBean[size];
        }
    };
}
