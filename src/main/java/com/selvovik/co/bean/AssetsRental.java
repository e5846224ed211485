/*
 * Holds a read-only rental record of an asset, tied to the client through member_id and to the
 * asset through asset_id.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/** The rental of an asset. */
public class AssetsRental implements Serializable {
    private String uid;
    private String member_id;
    private String asset_id;
    private String renter;
    /**
     * Kept as text with no numeric parsing.
     */
    private String monthly_rent;
    private String remark;
    /**
     * Null when the reply has no images.
     */
    private List<ImageListBean> image_list;

    public String getUid() {
        return uid;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public String getRenter() {
        return renter;
    }

    public String getMonthly_rent() {
        return monthly_rent;
    }

    public String getRemark() {
        return remark;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }
}
