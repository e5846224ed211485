package com.selvovik.co.bean;

import com.selvovik.co.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class RentalBean implements Serializable {
    private String uid;
    private String asset_id;
    private String member_id;
    private String renter;
    private String monthly_rent;
    private String remark;
    private List<ImageListBean> image_list;

    // same JSON keys as AssetsRental, so a Gson round trip copies every field
    public AssetsRental changeToAssetsRental() {
        return JsonUtils.getObj(JsonUtils.getJsonString(this), AssetsRental.class);
    }
}
