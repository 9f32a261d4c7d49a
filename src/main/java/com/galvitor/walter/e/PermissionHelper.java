/*
 * Checks each requested permission first and calls back at once when all are held; otherwise it
 * registers a one-off result callback and launches the system request.
 */
package com.galvitor.walter.e;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Runs the callback once all the permissions are held, asking the system for the missing ones.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        boolean held = true;
        for (String permission : permissions) {
            // AND-ing keeps held true only if each permission is granted; with no permissions
            // given it stays true and the callback runs immediately.
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            callback.onGranted();
            return;
        }
        // The activity's result registry hands the system's answer back (ActivityCompat.requestPermissions).
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    launcher[0].unregister();
                    // The callback runs only when the answer is non-empty and nothing was denied;
                    // a denial or an empty result simply ends the request.
                    if (!granted.isEmpty() && !granted.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        launcher[0].launch(permissions);
    }
}
