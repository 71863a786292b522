// Stand-in for Bugly (com.tencent.bugly), written for this build: the real artifact holds only
// native code that cannot load on the JVM, and no crash-report service is rebuilt here.
// CrashReport.initCrashReport only records that it was called (app id and debug flag) and logs it.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static volatile boolean initialized;
    private static volatile String appId;
    private static volatile boolean debug;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.initialized = true;
        Log.i("CrashReport", "initCrashReport appId=" + appId + " debug=" + isDebug + " (stand-in, no reporting)");
    }
}
