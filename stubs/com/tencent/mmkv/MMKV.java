// Stand-in for MMKV (com.tencent.mmkv), written for this build: the real artifact holds only
// native code that cannot load on the JVM. MMKV.initialize prepares the storage root folder.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private MMKV() {
    }

    /** Creates (if needed) the "mmkv" folder in the app's files dir and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create MMKV root dir " + dir);
        }
        return dir.getAbsolutePath();
    }
}
