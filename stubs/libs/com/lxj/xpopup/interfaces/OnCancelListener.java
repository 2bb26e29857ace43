package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's interfaces.OnCancelListener: the cancel button of an asConfirm popup.
 */
public interface OnCancelListener {
    void onCancel();
}
