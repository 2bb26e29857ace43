/*
 * Describes an available app update: the version code and name, the download url, release notes
 * and a force flag.
 */
package com.ixvera.dome.settings.util.bean;

public class UpdateBean {
    /**
     * Kept as a String, so comparing it with an installed version code needs parsing first.
     */
    private String version;//版本号 versionCode
    private String version_name;
    private String url;//apk 下载地址
    private String readme;//更新说明
    private int is_force;//1 强制更新

    public String getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getReadme() {
        return readme;
    }

    public int getIs_force() {
        return is_force;
    }
}
