/*
 * Holds one residence address: address and member ids, a details string, street, group and number,
 * and the list of photos to show, all set through setters. The photo list is shared by reference,
 * not copied.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class ResidenceInfo implements Serializable {
    private String addredd_id;
    private String member_id;
    private String address_details;
    private String street;
    private String group;
    private String no;
    private List<ImageListBean> photos_show_list;

    public String getAddreddId() {
        return addredd_id;
    }

    public void setAddreddId(String addredd_id) {
        this.addredd_id = addredd_id;
    }

    public String getMemberId() {
        return member_id;
    }

    public void setMemberId(String member_id) {
        this.member_id = member_id;
    }

    public void setAddressDetails(String address_details) {
        this.address_details = address_details;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public List<ImageListBean> getPhotosShowList() {
        return photos_show_list;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show in this object, and
     * getPhotosShowList hands out the same list.
     */
    public void setPhotosShowList(List<ImageListBean> photos_show_list) {
        this.photos_show_list = photos_show_list;
    }

}
