/*
 * Read-only record of a salary income tied to a relative: employer name and phone, position,
 * salary, months of service, address parts, coordinates and images. Only getters exist, so its
 * values can be set from outside only by code that writes private fields directly. Being
 * Serializable, it can go through Java serialization as long as its image list and entries can
 * too.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class IncomeSalary implements Serializable {
    /**
     * uid is a long here, unlike the String uid of several neighbouring beans.
     */
    private long uid;
    private String relative_id;
    private String relative_name;
    private String company_name;
    private String company_phone;
    private String position;
    /**
     * salary and service_month are kept as text, so any arithmetic needs the caller to parse them
     * first.
     */
    private String salary;
    private String service_month;
    private String address_detail;
    private String address_group;
    private String street;
    private String house_number;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    private double coord_x;
    private double coord_y;
    /**
     * The getter hands back this list itself, so changes made through it show in the bean.
     */
    private List<ImageListBean> image_list;

    public long getUid() {
        return uid;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public String getRelative_name() {
        return relative_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public String getPosition() {
        return position;
    }

    public String getSalary() {
        return salary;
    }

    public String getService_month() {
        return service_month;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getId1_text() {
        return id1_text;
    }

    public String getId2_text() {
        return id2_text;
    }

    public String getId3_text() {
        return id3_text;
    }

    public String getId4_text() {
        return id4_text;
    }

    public double getCoord_x() {
        return coord_x;
    }

    public double getCoord_y() {
        return coord_y;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

}
