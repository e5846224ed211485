// Stand-in for Play services' Marker: a point the map keeps until remove() or clear().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mOwner;
    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mIcon;
    private boolean mDraggable;
    private float mAlpha = 1f;

    public Marker(MarkerOptions options, List<Marker> owner) {
        mOwner = owner;
        mPosition = options.position;
        mTitle = options.title;
        mIcon = options.icon;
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
        mIcon = icon;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    public void remove() {
        mOwner.remove(this);
    }
}
