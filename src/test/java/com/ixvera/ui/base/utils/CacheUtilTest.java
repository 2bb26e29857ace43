package com.ixvera.ui.base.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheUtilTest {
    @Test
    public void agreementStatusIsUnsetUntilSaved() {
        assertEquals(-1, new CacheUtil().getUserStatus());
        new CacheUtil().saveUserStatus(1);
        assertEquals(1, new CacheUtil().getUserStatus());
    }
}
