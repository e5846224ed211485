// Stand-in for Play services' fused location provider: it reads Android's LocationManager (the newest
// last-known fix of any provider; updates from GPS for high accuracy, else the network provider),
// delivering updates on the main thread. Without location permission it knows no location.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads Android's LocationManager through the client's context, so whether the client is connected
 * does not matter; a listener is kept only after LocationManager accepts it.
 */
public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> mListeners = new HashMap<>();

    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = manager(client);
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    public LocationAvailability getLocationAvailability(GoogleApiClient client) {
        return new LocationAvailability(getLastLocation(client) != null);
    }

    public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager manager = manager(client);
        removeLocationUpdates(client, listener);
        List<String> providers = manager.getAllProviders();
        boolean fine = request == null || request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        String provider = fine && providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : providers.isEmpty() ? null : providers.get(0);
        if (provider == null) {
            return;
        }
        android.location.LocationListener forward = listener::onLocationChanged;
        try {
            // Only the interval reaches LocationManager; the fastest interval is never kept, and a
            // null request passes 0.
            manager.requestLocationUpdates(provider, request == null ? 0 : request.getInterval(), 0f, forward, Looper.getMainLooper());
            mListeners.put(listener, forward);
        } catch (SecurityException e) {
            // No location permission: no updates.
        }
    }

    public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forward = mListeners.remove(listener);
        if (forward != null) {
            manager(client).removeUpdates(forward);
        }
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
