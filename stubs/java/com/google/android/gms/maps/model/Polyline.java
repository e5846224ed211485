// Stand-in for Play services' Polyline: a line on the map, which has nothing to draw it on here.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    public void setPoints(List<LatLng> points) {
    }

    public void setColor(int color) {
    }

    public void setWidth(float width) {
    }

    public void setGeodesic(boolean geodesic) {
    }
}
