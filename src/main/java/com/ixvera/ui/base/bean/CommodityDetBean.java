/*
 * Holds one product's detail response as Gson maps it: base fields, a few embedded comments, an
 * activity end value, and the data for choosing a variant. spec_list lists each spec group with
 * its values, and sku_list lists combinations whose key joins value ids with "_", so the ids of
 * the selected SpecValue entries, joined the same way, name one SkuBean with its own prices and
 * stock. Only a few fields have setters; the rest change only through deserialization.
 */
package com.ixvera.ui.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class CommodityDetBean implements Serializable {
    private String id;
    private String name;
    private String thumb;
    /**
     * Prices stay strings exactly as received; parse them before doing any arithmetic.
     */
    private String shop_price;
    private String market_price;
    private String freight_name;
    private String freight_explain;
    private String body;
    private List<String> images;
    private List<CommentListBean> comment;
    /**
     * Counts and rates are ints; when the JSON omits one, it stays 0.
     */
    private int comment_total;
    private int praise_rate;
    private int sales_sum;
    private int stock;
    /**
     * Integer flags such as is_collect, is_promotion and is_spec keep the server's numeric values;
     * no boolean meaning is applied here.
     */
    private int is_collect;
    private int is_promotion;
    private int is_spec;
    private String discounts;
    private String score;
    private String commission;
    private String give_score;
    private String promote_amount;
    private String share_link;
    /**
     * Null when the JSON has no activity_info object.
     */
    private ActivityInfo activity_info;
    private List<SpecList> spec_list;
    /**
     * Each entry carries its own price strings and stock, separate from the product-level fields
     * with the same names.
     */
    private List<SkuBean> sku_list;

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

    public String getFreight_name() {
        return freight_name;
    }

    public String getFreight_explain() {
        return freight_explain;
    }

    public void setFreight_explain(String freight_explain) {
        this.freight_explain = freight_explain;
    }

    public String getBody() {
        return body;
    }

    public List<String> getImages() {
        return images;
    }

    public List<CommentListBean> getComment() {
        return comment;
    }

    public int getComment_total() {
        return comment_total;
    }

    public int getPraise_rate() {
        return praise_rate;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public int getStock() {
        return stock;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_promotion() {
        return is_promotion;
    }

    public int getIs_spec() {
        return is_spec;
    }

    public String getDiscounts() {
        return discounts;
    }

    public String getScore() {
        return score;
    }

    public String getCommission() {
        return commission;
    }

    public String getGive_score() {
        return give_score;
    }

    public String getPromote_amount() {
        return promote_amount;
    }

    public String getShare_link() {
        return share_link;
    }

    public ActivityInfo getActivity_info() {
        return activity_info;
    }

    public List<SpecList> getSpec_list() {
        return spec_list;
    }

    public List<SkuBean> getSku_list() {
        return sku_list;
    }

    /**
     * 活动信息（倒计时）
     */
    public static class ActivityInfo implements Serializable {
        /**
         * Kept as the raw string; this class does no time parsing.
         */
        private String end_at;

        public String getEnd_at() {
            return end_at;
        }
    }

    /**
     * 规格组合，key 为所选规格值 id 以 "_" 连接
     */
    public static class SkuBean implements Serializable {
        private String sku_id;
        /**
         * With selected value ids 3 and 8, a matching key reads like "3_8"; this class does not
         * fix the order of the ids.
         */
        private String key;
        private String key_name;
        private String shop_price;
        private String market_price;
        /**
         * Stock for this variant, read separately from the outer stock.
         */
        private int stock;

        public String getKey() {
            return key;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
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

        public int getStock() {
            return stock;
        }
    }

    /**
     * 规格
     */
    public static class SpecList implements Serializable {
        private String name;
        /**
         * Values of one spec group; each SpecValue id is what SkuBean.key joins.
         */
        private List<SpecValue> spec_value;

        public String getName() {
            return name;
        }

        public List<SpecValue> getSpec_value() {
            return spec_value;
        }

        public static class SpecValue implements Serializable {
            /**
             * A numeric id, so it must be turned into a string when a SkuBean key is built from
             * it.
             */
            private int id;
            private String item;
            private String thumb;
            /**
             * Selection state changed by setSelect; Gson fills it only if the JSON has a field
             * named isSelect, and Java serialization keeps it too.
             */
            private boolean isSelect;

            public int getId() {
                return id;
            }

            public String getItem() {
                return item;
            }

            public String getThumb() {
                return thumb;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
