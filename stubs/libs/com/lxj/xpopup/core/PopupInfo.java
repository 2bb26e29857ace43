package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for XPopup's core.PopupInfo: the settings XPopup.Builder gives a popup.
 */
public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
}
