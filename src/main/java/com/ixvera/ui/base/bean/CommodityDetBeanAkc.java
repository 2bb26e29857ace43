/*
 * Holds one product's detail as the server delivers it, with nested types for each SKU, the
 * attribute pairs, the flash-sale price, the N-piece discount and the promotion tags. Nearly every
 * field is read-only here. Only is_collect and Attribute's selection flag have setters, so the
 * screen can flip the favourite state and mark chosen attributes on the same object it received.
 * Every nested type is also Serializable, which the outer Serializable needs: a non-serializable
 * value in any field would make Java serialization of the whole bean throw.
 */
package com.ixvera.ui.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（Akc 商品），字段名与接口及 akc_det_json.json 的 "product" 一致
 */
public class CommodityDetBeanAkc implements Serializable {
    /**
     * No field has a default value, so a key missing from the reply leaves its String, object or
     * List getter returning null rather than an empty string or list; callers must null-check the
     * lists before iterating.
     */
    private String goods_id;
    private String activityId;
    private String name;
    private String description;
    /**
     * Prices stay as the server's strings, so the text shown is exactly what was sent; parse them
     * before doing any arithmetic.
     */
    private String price;
    private String tagPrice;
    private String brandUrl;
    private String brandSizeUrl;
    private String videoCoverUrl;
    private String share_link;
    private List<String> picture;
    private List<String> detailUrls;
    /**
     * It is kept as an int and is writable through setIs_collect, so the collect state can be
     * updated on this object without reloading the whole detail.
     */
    private int is_collect;
    private boolean refundInsurance;
    private int isExchangeRefundGoods;
    private LowPrice lowPrice;
    private NPieceXPrice npieceXPrice;
    private List<PromoTag> promoTags;
    private List<Sku> skuList;
    /**
     * These entries use the same Attribute type as each Sku's attributeList, so name and value
     * pairs can be compared between the two lists.
     */
    private List<Attribute> skusAttributeList;

    public String getGoods_id() {
        return goods_id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public String getBrandSizeUrl() {
        return brandSizeUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getShare_link() {
        return share_link;
    }

    public List<String> getPicture() {
        return picture;
    }

    public List<String> getDetailUrls() {
        return detailUrls;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public boolean getRefundInsurance() {
        return refundInsurance;
    }

    public int getIsExchangeRefundGoods() {
        return isExchangeRefundGoods;
    }

    public LowPrice getLowPrice() {
        return lowPrice;
    }

    public NPieceXPrice getNpieceXPrice() {
        return npieceXPrice;
    }

    public List<PromoTag> getPromoTags() {
        return promoTags;
    }

    public List<Sku> getSkuList() {
        return skuList;
    }

    public List<Attribute> getSkusAttributeList() {
        return skusAttributeList;
    }

    public static class Sku implements Serializable {
        private String skuId;
        private String price;
        private String tagPrice;
        private String settlementPrice;
        /**
         * The stock count is an int, so an empty stock and a missing key both read as 0, since an
         * unset int defaults to 0.
         */
        private int leftStoreNum;
        private List<Attribute> attributeList;

        public List<Attribute> getAttributeList() {
            return attributeList;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getPrice() {
            return price;
        }

        public String getTagPrice() {
            return tagPrice;
        }

        public String getSettlementPrice() {
            return settlementPrice;
        }

        public int getLeftStoreNum() {
            return leftStoreNum;
        }
    }

    public static class Attribute implements Serializable {
        private String attributeName;
        private String attributeValue;
        /**
         * This is the only mutable state in Attribute; setSelect lets the UI record the picked
         * value on the shared object.
         */
        private boolean isSelect;

        public String getAttributeName() {
            return attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * 秒杀价，secKillStatus 为 1 时显示
     */
    public static class LowPrice implements Serializable {
        private String secKillPrice;
        private String secKillEndTime;
        private int secKillStatus;

        public String getSecKillPrice() {
            return secKillPrice;
        }

        public String getSecKillEndTime() {
            return secKillEndTime;
        }

        public int getSecKillStatus() {
            return secKillStatus;
        }
    }

    /**
     * N件X折
     */
    public static class NPieceXPrice implements Serializable {
        private String discount;
        private String endTime;

        public String getDiscount() {
            return discount;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    public static class PromoTag implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
