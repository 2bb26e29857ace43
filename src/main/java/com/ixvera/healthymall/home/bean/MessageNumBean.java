/*
 * Holds one unread-message total, read through getAll.
 */
package com.ixvera.healthymall.home.bean;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class MessageNumBean implements Serializable {
    private int all;

    public int getAll() {
        return all;
    }
}
