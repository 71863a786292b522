/*
 * Static logging helpers: thin wrappers over android.util.Log under a fixed or given tag, an error
 * logger that splits long messages, and a path for appending to a file. init picks a daily file
 * under the app's external "log" directory, opens an append stream to it, and starts a background
 * thread that drains logCache into that file through writeFileToSDCard. init and writeFileToSDCard
 * share logFile and outPutLog. The open stream is reused only when logFile itself is the target.
 */
package com.lorririx.lib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LogUtil {

    public final static boolean DEBUG = true;

    /**
     * The default tag used by the helpers that take no tag.
     */
    private static final String TAG = "RecordingPen";

    public static void debug(String content) {
        Log.d(TAG, content);
    }

    public static void error(String content) {
        // Routed through e so long messages are split; the Throwable overload calls Log.e directly
        // instead.
        e(TAG, content);
    }

    public static void error(String content, Throwable t) {
        Log.e(TAG, content, t);
    }

    public static void info(String info) {
        Log.i(TAG, info);
    }

    public static void debug(String TAG, String content) {
        Log.d(TAG, content);
    }

    public static void error(String TAG, String content) {
        e(TAG, content);
    }

    public static void error(String TAG, String content, Throwable t) {
        Log.e(TAG, content, t);
    }

    public static void warm(String TAG, String content) {
        Log.w(TAG, content);
    }

    public static void warm(String TAG, String content, Throwable t) {
        Log.w(TAG, content, t);
    }

    // Logs long messages in chunks of 3072 characters
    public static void e(String TAG, String content) {
        // A null or empty tag or content is dropped silently rather than passed to Log.
        if (TAG == null || TAG.length() == 0 || content == null || content.length() == 0)
            return;
        if ((long) content.length() <= 3072) {
            Log.e(TAG, content);
        } else {
            // A 7000-character message is logged as 3072, then 3072, then the remaining 856
            // characters.
            while (content.length() > 3072) {
                String substring = content.substring(0, 3072);
                content = content.substring(3072);
                Log.e(TAG, substring);
            }
            Log.e(TAG, content);
        }
    }

    public static void info(String TAG, String content) {
        Log.i(TAG, content);
    }


    /**
     * An unbounded queue of lines waiting for the write thread started in init.
     */
    static final LinkedBlockingQueue<String> logCache = new LinkedBlockingQueue<>();

    /**
     * The time-of-day pattern saveLog uses for its line prefix.
     */
    static final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");

    private static void init(Context context) {
        // logFile doubles as the guard, so later calls do nothing once a file has been chosen.
        if (logFile == null) {
            File parent = context.getExternalFilesDir("log");
            // getExternalFilesDir returns null when external storage is unavailable; then no file
            // or thread is set up, and a later call can try again.
            if (parent == null) {
                return;
            }
            if (!parent.exists()) {
                parent.mkdir();
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // One file per day, named log plus yyyyMMdd plus .txt. A process running past midnight
            // keeps writing to the first day's file.
            logFile = new File(parent, "log" + format.format(System.currentTimeMillis()) + ".txt");
            try {
                // If this fails, outPutLog stays null and each write in writeFileToSDCard
                // opens the file itself.
                outPutLog = new FileOutputStream(logFile, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            debug("PATH " + logFile.getAbsolutePath());

            // The loop never exits, so the thread lives for the rest of the process.
            Thread writeThread = new Thread(() -> {
                while (true) {
                    try {
                        // Waits up to 60 ms for a line and sleeps another 60 ms when none arrives,
                        // so an idle queue is checked roughly every 120 ms.
                        String poll = logCache.poll(60, TimeUnit.MILLISECONDS);
                        if (poll == null) {
                            SystemClock.sleep(60);
                            continue;
                        }
                        writeFileToSDCard(logFile, poll);
                    } catch (InterruptedException e) {
                        // An interrupt is printed and the loop carries on.
                        e.printStackTrace();
                    }
                }
            });
            writeThread.setPriority(Thread.NORM_PRIORITY);
            writeThread.start();
        }
    }

    /**
     * Set once in init; writeFileToSDCard compares against it to decide whether to use outPutLog.
     */
    private static File logFile;
    private static FileOutputStream outPutLog;

    /**
     * Builds a "[HH:mm:ss.SSS]message" line, and the message is logged at debug level under the
     * default tag.
     */
    public static void saveLog(Context context, String message) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        buffer.append(formatter.format(System.currentTimeMillis()));
        buffer.append("]");
        buffer.append(message);
        buffer.append("\n");
        debug(message);
    }

    public static void d(String tag, String msg) {
        // Two spaces are prefixed to every message.
        Log.d(tag, "  " + msg);
    }

    public static void d(String tab, String msg, Throwable e) {
        Log.d(tab, msg, e);
    }

    //把数据写入到SD卡中
    public static void writeFileToSDCard(File file, String content) {
        String state = Environment.getExternalStorageState();
        // Nothing is written unless external storage is mounted; otherwise the line is lost.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (!file.exists()) {
                try {
                    // Recreates a deleted file; for logFile, bytes still go to the stream opened in init.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // The shared stream is flushed after each line. Any other file is opened in append
                // mode for this one write and closed by try-with-resources.
                if (outPutLog != null && file.equals(logFile)) {
                    outPutLog.write(content.getBytes());
                    outPutLog.flush();
                } else {
                    try (FileOutputStream out = new FileOutputStream(file, true)) {
                        // getBytes uses the platform default charset.
                        out.write(content.getBytes());
                    }
                }
            } catch (Exception e) {
                // Write failures are printed and swallowed, so the caller never sees them.
                e.printStackTrace();
            }
        }
    }
}
