package com.ixvera.host;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * The host's part, not the app's: Robolectric has no dex files, so this shadow of
 * dalvik.system.DexFile lists the ARouter route tables found on the class path, which is
 * where ARouter looks for them. Registered in src/test/resources/robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) {
            String[] files = new File(p, "com/alibaba/android/arouter/routes").list();
            if (files == null) continue;
            for (String f : files) {
                if (f.endsWith(".class")) {
                    names.add("com.alibaba.android.arouter.routes." + f.substring(0, f.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
