/*
 * Describes one photo slot of an asset type: its key, label, required flag, sample image and
 * visibility rule. The upload state comes from UploadBean.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/** A sample image slot of an asset type (or of the residence place) with its upload state. */
public class AllAssUploadImageBean extends UploadBean implements Serializable {
    /**
     * AssetInformationBean.getResearchOtherImages compares this with an image's image_key to tell
     * slot photos from other research photos.
     */
    private String field_name;
    /**
     * The name filed_label matches the reply's key as spelled.
     */
    private String filed_label;
    private int is_required;
    private String sample_image;
    /**
     * Getter only; null when the reply lacks it.
     */
    private OnlyShowArrBean only_show_arr;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getFiled_label() {
        return filed_label;
    }

    public void setFiled_label(String filed_label) {
        this.filed_label = filed_label;
    }

    public int getIs_required() {
        return is_required;
    }

    public void setIs_required(int is_required) {
        this.is_required = is_required;
    }

    public String getSample_image() {
        return sample_image;
    }

    public void setSample_image(String sample_image) {
        this.sample_image = sample_image;
    }

    public OnlyShowArrBean getOnly_show_arr() {
        return only_show_arr;
    }


    /** Shows the slot only for these cert types / ownerships; empty lists mean always. */
    public static class OnlyShowArrBean implements Serializable {
        /**
         * Raw cert type and ownership values; the matching against them happens outside this
         * class.
         */
        private List<String> asset_cert_type;
        private List<String> asset_id_card_ownership;

        public List<String> getAsset_cert_type() {
            return asset_cert_type;
        }

        public List<String> getAsset_id_card_ownership() {
            return asset_id_card_ownership;
        }
    }
}
