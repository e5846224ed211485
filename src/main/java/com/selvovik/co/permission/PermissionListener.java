package com.selvovik.co.permission;

import android.support.annotation.NonNull;

/**
 * Answer to a runtime permission request.
 */
public interface PermissionListener {
    void permissionGranted(@NonNull String[] permissions);

    void permissionDenied(@NonNull String[] permissions);
}
