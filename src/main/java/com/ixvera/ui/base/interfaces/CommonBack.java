/*
 * Callback pair: getSucc receives the result, and getError receives a numeric code and a message.
 */
package com.ixvera.ui.base.interfaces;

/**
 * 通用回调
 */
public interface CommonBack<T> {
    void getSucc(T t);

    void getError(int code, String msg);
}
