/*
 * Checks that the package manager of the Robolectric application reports the same version name and
 * version code for the installed package as the generated BuildConfig.
 */
package com.ixvera.healthymall;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void manifestCarriesBuildConfigVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Flag 0 asks for no optional package details; only the two version fields are read.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    }
}
