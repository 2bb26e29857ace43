package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's enums.PopupPosition: where a popup opens relative to the builder's atView.
 */
public enum PopupPosition {
    Bottom
}
