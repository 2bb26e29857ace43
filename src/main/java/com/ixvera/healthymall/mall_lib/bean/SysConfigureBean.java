/*
 * Holds site and app configuration as twelve string fields: the web_site_* values, app_logo,
 * menu_logo and onshelf. It is a plain Serializable holder with one getter and setter per field
 * and no defaults. Every value stays null until set, and no accessor converts, checks or falls
 * back to another field.
 */
package com.ixvera.healthymall.mall_lib.bean;

import java.io.Serializable;

public class SysConfigureBean implements Serializable {
    /**
     * Status is kept as a string, so callers compare it as text rather than as a number or
     * boolean.
     */
    private String web_site_status;
    private String web_site_title;
    private String web_site_description;
    private String web_site_keywords;
    private String web_site_copyright;
    private String web_site_icp;

    /**
     * These accessors sit above the onshelf declaration. Java resolves fields regardless of their
     * position in the class, so the order has no runtime effect.
     */
    public String getOnshelf() {
        return onshelf;
    }

    public void setOnshelf(String onshelf) {
        this.onshelf = onshelf;
    }

    /**
     * Declared among the other configuration strings and serialized with them; it is null until
     * setOnshelf runs.
     */
    private String onshelf;
    private String web_site_statistics;
    private String web_site_domain;
    private String web_site_logo;
    /**
     * app_logo, menu_logo and web_site_logo are independent fields; none falls back to another
     * when null.
     */
    private String app_logo;
    private String menu_logo;

    public String getWeb_site_status() {
        return web_site_status;
    }

    public void setWeb_site_status(String web_site_status) {
        this.web_site_status = web_site_status;
    }

    public String getWeb_site_title() {
        return web_site_title;
    }

    public void setWeb_site_title(String web_site_title) {
        this.web_site_title = web_site_title;
    }

    public String getWeb_site_description() {
        return web_site_description;
    }

    public void setWeb_site_description(String web_site_description) {
        this.web_site_description = web_site_description;
    }

    public String getWeb_site_keywords() {
        return web_site_keywords;
    }

    public void setWeb_site_keywords(String web_site_keywords) {
        this.web_site_keywords = web_site_keywords;
    }

    public String getWeb_site_copyright() {
        return web_site_copyright;
    }

    public void setWeb_site_copyright(String web_site_copyright) {
        this.web_site_copyright = web_site_copyright;
    }

    public String getWeb_site_icp() {
        return web_site_icp;
    }

    public void setWeb_site_icp(String web_site_icp) {
        this.web_site_icp = web_site_icp;
    }

    public String getWeb_site_statistics() {
        return web_site_statistics;
    }

    public void setWeb_site_statistics(String web_site_statistics) {
        this.web_site_statistics = web_site_statistics;
    }

    public String getWeb_site_domain() {
        return web_site_domain;
    }

    public void setWeb_site_domain(String web_site_domain) {
        this.web_site_domain = web_site_domain;
    }

    public String getWeb_site_logo() {
        return web_site_logo;
    }

    public void setWeb_site_logo(String web_site_logo) {
        this.web_site_logo = web_site_logo;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getMenu_logo() {
        return menu_logo;
    }

    public void setMenu_logo(String menu_logo) {
        this.menu_logo = menu_logo;
    }
}
