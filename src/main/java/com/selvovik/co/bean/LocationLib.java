package com.selvovik.co.bean;

public class LocationLib {
    private double coord_x;
    private double coord_y;
    private String location;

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
