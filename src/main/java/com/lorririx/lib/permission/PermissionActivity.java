/*
 * Runs a runtime permission request for PermissionUtil.checkAndRequest and reports the outcome
 * through the static PermissionUtil.listener. onCreate reads the permission names from the
 * "permission" extra and asks the system for them. onRequestPermissionsResult then sorts the
 * answers, calls granted() only when none were denied, and finishes the activity.
 */
package com.lorririx.lib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.lorririx.lib.utils.LogUtil;

import java.util.ArrayList;

public class PermissionActivity extends Activity {

    /**
     * Matched in onRequestPermissionsResult; a result with any other code is ignored and does not
     * finish the activity.
     */
    private static final int REQUEST_PERMISSIONS = 876;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // PermissionUtil.checkAndRequest fills this array with only the permissions that are not
        // yet granted.
        String[] permission = getIntent().getStringArrayExtra("permission");
        if (permission != null) {
            for (String p : permission) {
                LogUtil.d("PermissionActivity", "p: " + p);
            }
            ActivityCompat.requestPermissions(this, permission, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            ArrayList<String> denyPermissions = new ArrayList<>();
            // Android returns an empty result array when the request is interrupted; that case is
            // reported as every requested permission denied.
            if (grantResults != null && grantResults.length != 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // grantResults and permissions are parallel arrays, so index i names the
                        // permission whose answer is at i.
                        denyPermissions.add(permissions[i]);
                    }
                }
                // A null listener gets no call, but the activity still finishes below.
                if (denyPermissions.size() != 0 && PermissionUtil.listener != null) {
                    String[] listPermission = new String[denyPermissions.size()];
                    for (int i = 0; i < denyPermissions.size(); i++) {
                        listPermission[i] = denyPermissions.get(i);
                    }
                    PermissionUtil.listener.denied(listPermission);
                } else if (PermissionUtil.listener != null) {
                    PermissionUtil.listener.granted();
                    LogUtil.d("PermissionActivity", "granted");
                }
            } else {
                if (PermissionUtil.listener != null) {
                    PermissionUtil.listener.denied(permissions);
                    LogUtil.d("PermissionActivity", "denied");
                }
            }
            // The activity finishes after every result with this request code, whether permissions
            // were denied or granted.
            finish();
            LogUtil.d("PermissionActivity", "finish");
        }
    }
}
