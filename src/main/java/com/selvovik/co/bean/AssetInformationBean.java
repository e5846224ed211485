/*
 * Holds an asset's survey detail: identity fields, officer prices as text, rental info, three
 * image lists and the type's photo slots. getResearchOtherImages keeps the research images that no
 * slot claims, and changeToVerAllAssetsFile converts the whole bean through JSON into the
 * asset-file type.
 */
package com.selvovik.co.bean;

import com.selvovik.co.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The "asset_info" part of an asset's survey detail. */
public class AssetInformationBean implements Serializable {
    private String uid;
    private String member_id;
    private String cert_id;
    private String asset_type;
    private String asset_type_name;
    private String asset_name;
    private String asset_state;
    private String remark;
    /**
     * The officer prices are all kept as text; nothing here parses or compares them.
     */
    private String officer_evaluation;
    private String officer_force_sale_price;
    private String officer_market_price;
    private String officer_owner_price;
    private String officer_online_sale_price;
    private String officer_rent;
    /**
     * These int flags default to 0 when absent; this class does not interpret them.
     */
    private int is_app_show_research_image;
    private int is_app_can_edit_evaluation_price;
    private String evaluation_price_msg;
    private RentalBean asset_rental_info;
    /**
     * Each image list is null when absent; only research_image_list is null-checked in this class.
     */
    private List<ImageListBean> image_list;
    private List<ImageListBean> research_image_list;
    private List<ImageListBean> field_image_list;
    /**
     * Slot definitions; their field_name values decide which research images count as slot photos.
     */
    private List<AllAssUploadImageBean> upload_image_list;

    public String getUid() {
        return uid;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getCert_id() {
        return cert_id;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public String getAsset_type_name() {
        return asset_type_name;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getAsset_state() {
        return asset_state;
    }

    public String getRemark() {
        return remark;
    }

    public String getOfficer_evaluation() {
        return officer_evaluation;
    }

    public String getOfficer_force_sale_price() {
        return officer_force_sale_price;
    }

    public String getOfficer_market_price() {
        return officer_market_price;
    }

    public String getOfficer_owner_price() {
        return officer_owner_price;
    }

    public String getOfficer_online_sale_price() {
        return officer_online_sale_price;
    }

    public String getOfficer_rent() {
        return officer_rent;
    }

    public int getIs_app_show_research_image() {
        return is_app_show_research_image;
    }

    public int getIs_app_can_edit_evaluation_price() {
        return is_app_can_edit_evaluation_price;
    }

    public String getEvaluation_price_msg() {
        return evaluation_price_msg;
    }

    public RentalBean getAsset_rental_info() {
        return asset_rental_info;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<ImageListBean> getResearch_image_list() {
        return research_image_list;
    }

    public List<ImageListBean> getField_image_list() {
        return field_image_list;
    }

    public List<AllAssUploadImageBean> getUpload_image_list() {
        return upload_image_list;
    }

    /** Research images that belong to no sample slot of upload_image_list. */
    public List<ImageListBean> getResearchOtherImages() {
        List<ImageListBean> list = new ArrayList<>();
        // A null research list gives an empty result.
        if (research_image_list == null) {
            return list;
        }
        for (ImageListBean image : research_image_list) {
            boolean isSample = false;
            // With no slot list, no research image is claimed, so all of them are returned.
            if (upload_image_list != null) {
                for (AllAssUploadImageBean sample : upload_image_list) {
                    // Exact, case-sensitive equality, and a slot with a null field_name never
                    // matches. For example, slots "front" and "back" with images keyed "front" and
                    // "side" return only "side".
                    if (sample.getField_name() != null && sample.getField_name().equals(image.getImage_key())) {
                        isSample = true;
                    }
                }
            }
            if (!isSample) {
                list.add(image);
            }
        }
        return list;
    }

    /** The same asset as the asset-file screens take it; fields of the same name are copied. */
    public VerAllAssetsFile changeToVerAllAssetsFile() {
        // The whole bean, including every image list, is written to JSON text and parsed back, so
        // the cost grows with the list sizes.
        return JsonUtils.getObj(JsonUtils.getJsonString(this), VerAllAssetsFile.class);
    }
}
