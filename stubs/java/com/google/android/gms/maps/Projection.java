// Stand-in for Play services' Projection: screen points to places, by the Web Mercator projection
// (256 dp square world at zoom 0) around the camera, which sits at the centre of the map view.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;
    private final float mDensity;

    Projection(CameraPosition camera, int width, int height, float density) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
        mDensity = density;
    }

    public LatLng fromScreenLocation(Point point) {
        double world = 256 * mDensity * Math.pow(2, mCamera.zoom);
        double sin = Math.sin(Math.toRadians(mCamera.target.latitude));
        double centerX = (mCamera.target.longitude + 180) / 360 * world;
        double centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double x = centerX + point.x - mWidth / 2.0;
        double y = centerY + point.y - mHeight / 2.0;
        double longitude = x / world * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, longitude);
    }
}
