// Stand-in for Play services' map UI settings: the stand-in map shows no controls.
package com.google.android.gms.maps;

public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
