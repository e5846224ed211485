// Stand-in for Play services' BitmapDescriptor: a marker's icon, which the stand-in map doesn't draw.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
