/*
 * Typed response envelope: Gson fills data with the type argument supplied by the callback.
 */
package com.ixvera.ui.base.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 接口返回 {code,msg,data}
 */
public class BaseBean<T> extends BaseResponse {
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * @param showMsg 失败时是否提示 msg
     */
    public boolean isSucc(boolean showMsg) {
        // Toasts only on failure with showMsg set and a non-empty msg; for example code 0 with msg
        // "x" toasts "x" and returns false.
        if (!isSucc() && showMsg && !TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        return isSucc();
    }
}
