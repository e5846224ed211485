// Stand-in for Play services' map UI settings.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mZoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }
}
