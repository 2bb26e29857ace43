/*
 * Defines one bottom tab: its title and two drawable resource IDs, chosen by selection state.
 */
package com.ixvera.base.widget.tablayout.listener;

import androidx.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
