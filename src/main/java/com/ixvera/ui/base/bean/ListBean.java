/*
 * Normalises a paged reply whose items may sit under either data or list, so callers read one
 * list.
 */
package com.ixvera.ui.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表。接口把列表放在 data 或 list 里，getData() 与 getList() 返回同一个列表（没有时为空列表）。
 */
public class ListBean<T> implements Serializable {
    private List<T> data;
    private List<T> list;

    public List<T> getData() {
        if (data == null) {
            // If both keys arrive, data wins; the fallback is cached in data, so later calls
            // return the same instance.
            data = list != null ? list : new ArrayList<T>();
        }
        return data;
    }

    public List<T> getList() {
        return getData();
    }
}
