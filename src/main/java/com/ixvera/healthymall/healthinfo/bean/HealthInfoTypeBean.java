/*
 * Holds one health-info category. isSelect starts false and is the flag the type adapter reads to
 * highlight the chosen row.
 */
package com.ixvera.healthymall.healthinfo.bean;

import java.io.Serializable;

public class HealthInfoTypeBean implements Serializable {
    public int id;
    public String name;
    public int pid;
    public int type;
    public String content;
    public int cat_img;
    public int sort;
    public int hide;
    public int status;
    public int is_system;
    public int update_time;
    public int create_time;
    public boolean isSelect = false;
}
