/*
 * Holds a client's family survey as three lists: members, transport and indoor images, each
 * returned unchanged by a getter. FamilySurveyBean itself does not implement Serializable, while
 * its nested FamilyTransportBean and the member and image types do. That means single entries can
 * be serialized but the whole survey cannot.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/** A client's family survey: members, transport and indoor images. */
public class FamilySurveyBean {
    /**
     * Each list may be null when the data leaves it out.
     */
    private List<FamilyMembersBean> family_members;
    private List<FamilyTransportBean> family_transport;
    private List<ImageListBean> family_images;

    public List<FamilyMembersBean> getFamily_members() {
        return family_members;
    }

    public List<FamilyTransportBean> getFamily_transport() {
        return family_transport;
    }

    public List<ImageListBean> getFamily_images() {
        return family_images;
    }

    /**
     * One vehicle of the family, with every value, including the price, kept as a string.
     */
    public static class FamilyTransportBean implements Serializable {
        private String uid;
        private String transport_type;
        private String brand;
        private String model;
        private String license_number;
        /**
         * The price is text, so it must be parsed before any totals.
         */
        private String price;
        private String buy_time;

        public String getUid() {
            return uid;
        }

        public String getTransport_type() {
            return transport_type;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getLicense_number() {
            return license_number;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_time() {
            return buy_time;
        }
    }
}
