/*
 * Extends the generic ListBean with a list of TabList entries, each holding a title, a name and a
 * count as strings plus a local selection flag. The outer class and TabList both implement
 * Serializable, so TabList must stay serializable for tabList to serialize with the object.
 */
package com.ixvera.healthymall.mall_lib.bean;

import com.ixvera.ui.base.bean.ListBean;

import java.io.Serializable;
import java.util.List;

public class CommodityEvaluationBean<T> extends ListBean<T> implements Serializable {

    /**
     * May be null until setTabList runs; getTabList returns it as stored and never creates a list.
     */
    private List<TabList> tabList;

    public static class TabList implements Serializable{
        private String type_title;
        private String type_name;
        private String type_count;
        /**
         * Starts false and changes only through setSelect; it is plain local state with no link to
         * the string fields.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getType_title() {
            return type_title;
        }

        public void setType_title(String type_title) {
            this.type_title = type_title;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_count() {
            return type_count;
        }

        public void setType_count(String type_count) {
            this.type_count = type_count;
        }
    }


    public List<TabList> getTabList() {
        return tabList;
    }

    public void setTabList(List<TabList> tabList) {
        this.tabList = tabList;
    }
}
