package com.alnonex.ixvera.pangleads;

/**
 * 磐浪广告: called when a reward ad was watched to its end.
 */
public interface PangleadsCallBack {
    void pangleadsSuccess();
}
