/*
 * Serializable home-page data made of three lists: menu grid entries, a second menu list and ad
 * banners. Every item carries a thumbnail and an href, and both menu types also carry a name.
 * There are only getters, so a list that was never set stays null.
 */
package com.ixvera.healthymall.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据：菜单宫格、图片入口（最多 5 个）、轮播图
 */
public class HomeBean implements Serializable {
    private List<Menu> menu;
    private List<NewMenu> new_menu;
    private List<Ad> ad;

    public List<Menu> getMenu() {
        return menu;
    }

    public List<NewMenu> getNew_menu() {
        return new_menu;
    }

    public List<Ad> getAd() {
        return ad;
    }

    public static class Menu implements Serializable {
        private String thumb;
        private String name;
        private String href;

        public String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public String getHref() {
            return href;
        }
    }

    /**
     * Has the same fields as Menu but is a separate type, so the two lists can't be mixed.
     */
    public static class NewMenu implements Serializable {
        private String thumb;
        private String name;
        private String href;

        public String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public String getHref() {
            return href;
        }
    }

    public static class Ad implements Serializable {
        private String thumb;
        private String href;

        public String getThumb() {
            return thumb;
        }

        public String getHref() {
            return href;
        }
    }
}
