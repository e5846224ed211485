/*
 * Holds one sign-in: a long uid, coord_x and coord_y as doubles, and a location string, filled
 * through setters. An unset coordinate reads as 0.0, which cannot be told apart from a real zero.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class SignInDetail implements Serializable {
    private long uid;
    private double coord_x;
    private double coord_y;
    private String location;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getCoordX() {
        return coord_x;
    }

    public void setCoordX(double coord_x) {
        this.coord_x = coord_x;
    }

    public double getCoordY() {
        return coord_y;
    }

    public void setCoordY(double coord_y) {
        this.coord_y = coord_y;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
