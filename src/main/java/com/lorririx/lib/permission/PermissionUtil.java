/*
 * Checks runtime permissions and either reports the result directly or hands the missing ones to
 * PermissionActivity to request. listener is static state shared with that activity.
 * checkAndRequest and check store the caller's listener there first, and PermissionActivity calls
 * it later when the system answers. A newer call therefore replaces the listener of a request that
 * is still pending.
 */
package com.lorririx.lib.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lorririx.lib.utils.LogUtil;

import java.util.ArrayList;

public class PermissionUtil {

    /**
     * PermissionActivity reads this field; it holds the listener from the most recent
     * checkAndRequest or check call.
     */
    public static OnPermissionListener listener;

    /**
     * 检查权限是否都被允许
     */
    public static boolean checkPermission(Context context, String[] permissionStrings) {
        ArrayList<String> deniedPermission = new ArrayList<>();
        for (int i = 0; i < permissionStrings.length; i++) {
            if (!(ContextCompat.checkSelfPermission(context, permissionStrings[i]) == PackageManager.PERMISSION_GRANTED)) {
                // Stops at the first permission that is not granted; an empty array returns true.
                return false;
            }
        }
        return true;
    }

    /**
     * 检查权限，请求未被允许的权限
     */
    public static void checkAndRequest(Context context, String[] permissionStrings, OnPermissionListener onPermissionListener) {
        LogUtil.d("MainActivity", "checkAndRequest");
        // This must be set before startActivity, because PermissionActivity reads it when the
        // results arrive.
        PermissionUtil.listener = onPermissionListener;
        ArrayList<String> deniedPermission = new ArrayList<>();
        for (int i = 0; i < permissionStrings.length; i++) {
            if (!(ContextCompat.checkSelfPermission(context, permissionStrings[i]) == PackageManager.PERMISSION_GRANTED)) {
                // Collects only the missing permissions; for example, CAMERA granted and
                // RECORD_AUDIO not granted gives ["RECORD_AUDIO"].
                deniedPermission.add(permissionStrings[i]);
            }
        }
        if (deniedPermission.size() != 0) {
            String[] listPermission = new String[deniedPermission.size()];
            for (int i = 0; i < deniedPermission.size(); i++) {
                listPermission[i] = deniedPermission.get(i);
            }
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra("permission", listPermission);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // With nothing missing, granted() is called synchronously and no activity starts.
            onPermissionListener.granted();
        }
    }

    /**
     * 检查权限是否都被允许，返回未被允许的权限
     */
    public static void check(Context context, String[] permissionStrings, OnPermissionListener onPermissionListener) {
        PermissionUtil.listener = onPermissionListener;
        ArrayList<String> deniedPermission = new ArrayList<>();
        for (int i = 0; i < permissionStrings.length; i++) {
            if (!(ContextCompat.checkSelfPermission(context, permissionStrings[i]) == PackageManager.PERMISSION_GRANTED)) {
                deniedPermission.add(permissionStrings[i]);
            }
        }
        if (deniedPermission.size() != 0) {
            String[] listPermission = new String[deniedPermission.size()];
            for (int i = 0; i < deniedPermission.size(); i++) {
                listPermission[i] = deniedPermission.get(i);
            }
            // Unlike checkAndRequest, nothing is requested here; the missing permissions are
            // reported at once.
            onPermissionListener.denied(listPermission);
        } else {
            onPermissionListener.granted();
        }
    }

    public interface OnPermissionListener {
        void granted();

        void denied(String[] deniedPermission);
    }
}
