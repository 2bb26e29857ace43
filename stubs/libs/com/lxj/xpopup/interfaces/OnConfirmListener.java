package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's interfaces.OnConfirmListener: the confirm button of an asConfirm popup.
 */
public interface OnConfirmListener {
    void onConfirm();
}
