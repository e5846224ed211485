/*
 * Saved location record with uid, coordinates, location text and remark; only getters exist, and
 * coordinates never set read as 0.0.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class LocationLib implements Serializable {
    private String uid;
    private double coord_x;
    private double coord_y;
    private String location;
    private String remark;

    public String getUid() {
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

    public String getRemark() {
        return remark;
    }

}
