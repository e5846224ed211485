// Stand-in for Play services' LocationSettingsResult.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/**
 * Wraps the given Status unchanged.
 */
public class LocationSettingsResult {

    private final Status mStatus;

    public LocationSettingsResult(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
