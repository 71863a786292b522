package com.lorririx.app.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records an uncaught exception before the process dies: the stack trace goes to the log and to a
 * file crash_<time>.txt in the app's external files folder "crash" (the internal files folder when
 * there is no external one), then the handler that was installed before handles it as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler as the default one. Calling it again keeps the first previous handler,
     * so it never ends up calling itself.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            save(thread, throwable);
        } catch (Throwable e) {
            Log.e(TAG, "saving the crash failed", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    private void save(Thread thread, Throwable throwable) throws Exception {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
        String text = "time: " + time + "\nthread: " + thread.getName()
                + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + "\n\n" + trace;
        Log.e(TAG, text);
        File dir = context.getExternalFilesDir("crash");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "crash");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "crash_" + time + ".txt"))) {
            writer.write(text);
        }
    }
}
