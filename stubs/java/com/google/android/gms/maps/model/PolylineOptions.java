// Stand-in for Play services' PolylineOptions: the stand-in map draws no line, so nothing is kept.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public int describeContents() {
        return 0;
    }
}
