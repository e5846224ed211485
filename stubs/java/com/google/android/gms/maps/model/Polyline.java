// Stand-in for Play services' Polyline: a line the map keeps.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private List<LatLng> mPoints;
    private int mColor;
    private float mWidth;
    private boolean mGeodesic;

    public Polyline(PolylineOptions options) {
        mPoints = new ArrayList<>(options.points);
        mColor = options.color;
        mWidth = options.width;
        mGeodesic = options.geodesic;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }

    public void setPoints(List<LatLng> points) {
        mPoints = new ArrayList<>(points);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setGeodesic(boolean geodesic) {
        mGeodesic = geodesic;
    }
}
