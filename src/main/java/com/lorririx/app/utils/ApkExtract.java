/*
 * Returns the installed app's own APK path and starts the install of an APK file. The install goes
 * either through the system installer screen, using a content URI, or by launching the pm shell
 * command.
 */
package com.lorririx.app.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.lorririx.app.base.MyApp;
import com.lorririx.lib.utils.LogUtil;

import java.io.File;
import java.io.IOException;

public class ApkExtract {

    /**
     * 导出apk包
     *
     * @param context
     * @return
     */
    public static String extract(Context context) {
        String info = context.getApplicationContext().getApplicationInfo().sourceDir;
        LogUtil.d("info", info);
        return info;
    }

    /**
     * 安装apk
     *
     * @param context
     * @param apkPath
     */
    public static void install(Context context, String apkPath) {
        // ACTION_VIEW with the package-archive MIME type opens the installer. The read-grant flag
        // lets it open the content URI, and NEW_TASK is needed when the context is not an
        // Activity. The authority string must match a FileProvider declared for the app.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//增加读写权限
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(FileProvider.getUriForFile(context, "com.lorririx.record.fileprovider", new File(apkPath)),
                "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    public static void installPackage(Context context, String apkPath) {
        String pkg = MyApp.getInstance().getApplicationContext().getPackageName();
        try {
            // pm is started and not waited on, so the call returns before the install ends. "-i"
            // passes this app's package name as the installer.
            new ProcessBuilder().command("pm", "install", "-i", pkg, apkPath).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
