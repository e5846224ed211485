/*
 * Checks runtime permissions. On API 23 or later, when some are missing, it adds a view-less
 * RequestFragment to the activity; the fragment holds the listener and the permissions and calls
 * requestPermissions in onCreate. When the system answers, the fragment reports all the
 * permissions together as granted or denied and then removes itself. It also removes itself at
 * once if it is recreated without its fields.
 */
package com.selvovik.co.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions: checks them and asks for the missing ones through a headless fragment
 * that receives the system's answer.
 */
public class PermissionsUtil {

    private static final String TAG = "PermissionsUtil";
    /**
     * Lets onRequestPermissionsResult ignore answers that belong to other requests.
     */
    private static final int REQUEST_CODE = 0x5051;

    /**
     * Returns true for an empty permission list, because the loop never runs.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Answers at once when every permission is held; otherwise after the system dialog. */
    public static void requestPermission(Activity activity, PermissionListener listener, String... permissions) {
        // Below API 23 permissions are granted at install time, so they are reported as granted
        // without asking.
        if (hasPermission(activity, permissions) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.permissionGranted(permissions);
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mListener = listener;
        fragment.mPermissions = permissions;
        // The fragment is added with no view under TAG; commitAllowingStateLoss lets the request
        // go ahead even after the activity has saved its state.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        /**
         * These are set directly before the fragment is added and are lost when the system
         * recreates it, which onCreate checks for through mPermissions.
         */
        PermissionListener mListener;
        String[] mPermissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty grantResults, which happens when the request was interrupted, counts as
            // denied; otherwise every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (mListener != null) {
                if (granted) {
                    mListener.permissionGranted(permissions);
                } else {
                    mListener.permissionDenied(permissions);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
