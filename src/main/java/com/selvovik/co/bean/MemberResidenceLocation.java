/*
 * Read-only residence location: int uid, two coordinates and location text, with coordinates 0.0
 * when never set.
 */
package com.selvovik.co.bean;

public class MemberResidenceLocation {
    private int uid;
    private double coord_x;
    private double coord_y;
    private String location;

    public int getUid() {
        return uid;
    }

    public double getCoord_x() {
        return coord_x;
    }

    public double getCoord_y() {
        return coord_y;
    }

    public String getLocation() {
        return location;
    }

}
