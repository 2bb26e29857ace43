package com.ixvera.healthymall.mall_lib.bean;

import java.util.List;

/**
 * 商品分类: three levels deep through child; aid links a category to a supplier activity list.
 */
public class CommodityTypeBean {
    private String id;
    private String aid;
    private String name;
    private String thumb;
    private List<CommodityTypeBean> child;
    private boolean isSelect = false;

    public String getId() {
        return id;
    }

    public String getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public List<CommodityTypeBean> getChild() {
        return child;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
