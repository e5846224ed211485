// Stand-in for GalleryFinal's watermark bean: the place a photo was taken, filled by the location
// screen and carried back in the "WatermarkBean" extra.
package cn.finalteam.galleryfinal.bean;

import java.io.Serializable;

public class WatermarkBean implements Serializable {

    private double longitude;
    private double latitude;
    private String address;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
