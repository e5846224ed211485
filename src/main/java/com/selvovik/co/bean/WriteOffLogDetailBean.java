/*
 * Read-only log entry with reason, promise, amount, paid date, remark, possibility, a location as
 * two doubles and an image list. Amount and date are strings; the coordinates read 0 and the list
 * null when not filled.
 */
package com.selvovik.co.bean;

import java.util.List;

public class WriteOffLogDetailBean {
    private String reason;
    private String promise;
    private String amount;
    private String paid_date;
    private String remark;
    private String possibility;
    private double coord_x;
    private double coord_y;
    /**
     * May be null, since no empty-list fallback is applied.
     */
    private List<String> image_list;

    public String getReason() {
        return reason;
    }

    public String getPromise() {
        return promise;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaidDate() {
        return paid_date;
    }

    public String getRemark() {
        return remark;
    }

    public String getPossibility() {
        return possibility;
    }

    public double getCoordX() {
        return coord_x;
    }

    public double getCoordY() {
        return coord_y;
    }

    public List<String> getImageList() {
        return image_list;
    }

}
