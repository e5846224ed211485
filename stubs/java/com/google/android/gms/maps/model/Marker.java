// Stand-in for Play services' Marker: a point and title the map keeps until remove() or clear(). The
// stand-in map draws no marker, so its look (icon, alpha, dragging) isn't kept.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mOwner;
    private LatLng mPosition;
    private String mTitle;

    public Marker(MarkerOptions options, List<Marker> owner) {
        mOwner = owner;
        mPosition = options.position;
        mTitle = options.title;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void setDraggable(boolean draggable) {
    }

    public void setAlpha(float alpha) {
    }

    public void remove() {
        mOwner.remove(this);
    }
}
