// Stand-in for Play services' LocationAvailability: whether a location fix is at hand.
package com.google.android.gms.location;

public class LocationAvailability {

    private final boolean mAvailable;

    public LocationAvailability(boolean available) {
        mAvailable = available;
    }

    public boolean isLocationAvailable() {
        return mAvailable;
    }
}
