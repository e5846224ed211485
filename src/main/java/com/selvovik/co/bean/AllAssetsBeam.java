/*
 * Describes one asset type as the reply gives it. The class holds the type's name and icon,
 * several int flags, and four lists: input_field_list builds the form, upload_image_list gives the
 * photo slots, assets_grade_list gives the grade choices, and member_asset_list holds the client's
 * existing assets of the type.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/** An asset type with its input fields, image slots, grades and the client's assets of that type. */
public class AllAssetsBeam implements Serializable {
    private String asset_type;
    private String type_name;
    /**
     * Can be set but has no getter here.
     */
    private String type_icon;
    /**
     * These int flags default to 0 when absent; no method here interprets them.
     */
    private int is_need_evaluate;
    private int is_no_need_value;
    private int is_need_map;
    private int is_need_address;
    /**
     * Each list is null when the reply leaves it out, so callers must check.
     */
    private List<AllAssInputFieldBean> input_field_list;
    private List<AllAssUploadImageBean> upload_image_list;
    /**
     * The element type is the one AssetInformationBean.changeToVerAllAssetsFile produces, so
     * survey details and this list hold the same kind of object.
     */
    private List<VerAllAssetsFile> member_asset_list;
    /**
     * The grades implement ISelectItem, so a picker shows grade_name and takes uid.
     */
    private List<AssetsGradeBean> assets_grade_list;

    public String getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public int getIs_need_evaluate() {
        return is_need_evaluate;
    }

    public void setIs_need_evaluate(int is_need_evaluate) {
        this.is_need_evaluate = is_need_evaluate;
    }

    public int getIs_no_need_value() {
        return is_no_need_value;
    }

    public void setIs_no_need_value(int is_no_need_value) {
        this.is_no_need_value = is_no_need_value;
    }

    public int getIs_need_map() {
        return is_need_map;
    }

    public void setIs_need_map(int is_need_map) {
        this.is_need_map = is_need_map;
    }

    public int getIs_need_address() {
        return is_need_address;
    }

    public void setIs_need_address(int is_need_address) {
        this.is_need_address = is_need_address;
    }

    public List<AllAssInputFieldBean> getInput_field_list() {
        return input_field_list;
    }

    public void setInput_field_list(List<AllAssInputFieldBean> input_field_list) {
        this.input_field_list = input_field_list;
    }

    public List<AllAssUploadImageBean> getUpload_image_list() {
        return upload_image_list;
    }

    public void setUpload_image_list(List<AllAssUploadImageBean> upload_image_list) {
        this.upload_image_list = upload_image_list;
    }

    public List<VerAllAssetsFile> getMember_asset_list() {
        return member_asset_list;
    }

    public void setMember_asset_list(List<VerAllAssetsFile> member_asset_list) {
        this.member_asset_list = member_asset_list;
    }

    public List<AssetsGradeBean> getAssets_grade_list() {
        return assets_grade_list;
    }

    public void setAssets_grade_list(List<AssetsGradeBean> assets_grade_list) {
        this.assets_grade_list = assets_grade_list;
    }
}
