/*
 * Collects what the vehicle add-log form needs: the asset's identity, address and coordinates,
 * option lists for businesses and extended fields, the custom codes and certificate images, and
 * the last log's values. All fields are read through getters only.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import java.util.List;

/**
 * What the add-log form of a vehicle needs: the asset, its options and the last log's values.
 */
public class VehicleTrackingConfigBean {
    private String asset_sn;
    private String asset_name;
    private String branch_code;
    private String asset_cert_type_msg;
    private String address_detail;
    private String coord_x;
    private String coord_y;
    /**
     * take_out_contract and take_out_vehicle are the only ints and read 0 when unset; nothing here
     * gives their values a meaning.
     */
    private int take_out_contract;
    private int take_out_vehicle;
    /**
     * member_assets_extend and search_vehicle_result share the CommonExtendFiledBean type but are
     * separate lists.
     */
    private List<CommonExtendFiledBean> member_assets_extend;
    private List<BusinessBean> business_list;
    private List<CommonExtendFiledBean> search_vehicle_result;
    /**
     * The getter returns this list itself, so setField_value on its CustomDataBean items changes
     * the values held here.
     */
    private List<CustomDataBean> custom_code_list;
    /**
     * These images use com.selvovik.co.bean.ImageListBean, not the nested class of
     * FallingDueLogBean.
     */
    private List<ImageListBean> asset_cert_image;
    /**
     * The last-log values, dates included, stay strings as received, and business_id is kept apart
     * from business_list, so nothing here checks that it names an entry.
     */
    private String current_mileage;
    private String next_visit_date;
    private String take_in_date;
    private String take_out_date;
    private String business_id;
    private String vehicle_result;
    private String total_vehicle;

    public String getAsset_sn() {
        return asset_sn;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public String getAsset_cert_type_msg() {
        return asset_cert_type_msg;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public int getTake_out_contract() {
        return take_out_contract;
    }

    public int getTake_out_vehicle() {
        return take_out_vehicle;
    }

    public List<CommonExtendFiledBean> getMember_assets_extend() {
        return member_assets_extend;
    }

    public List<BusinessBean> getBusiness_list() {
        return business_list;
    }

    public List<CommonExtendFiledBean> getSearch_vehicle_result() {
        return search_vehicle_result;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    public List<ImageListBean> getAsset_cert_image() {
        return asset_cert_image;
    }

    public String getCurrent_mileage() {
        return current_mileage;
    }

    public String getNext_visit_date() {
        return next_visit_date;
    }

    public String getTake_in_date() {
        return take_in_date;
    }

    public String getTake_out_date() {
        return take_out_date;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getVehicle_result() {
        return vehicle_result;
    }

    public String getTotal_vehicle() {
        return total_vehicle;
    }
}
