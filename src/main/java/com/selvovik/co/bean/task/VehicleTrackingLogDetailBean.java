/*
 * Describes one vehicle tracking log, used both as a row of VehicleTrackingLogHistoryWrapper and
 * as the detail of a single log. Scalar values, including prices, dates, mileage and coordinates,
 * are Strings taken as given, so formatting and parsing are left to the caller. Fields are private
 * with getters only and nothing here assigns them, so they stay null until set reflectively. The
 * nested MinAddress and ImageBean carry the nearest client address and the paths of the log's
 * images.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import java.util.List;

/**
 * A vehicle tracking log: history row and detail.
 */
public class VehicleTrackingLogDetailBean {
    /**
     * Identifies the log row; kept as a String, so compare it with equals, not ==.
     */
    private String uid;
    private String asset_sn;
    private String asset_name;
    private String asset_cert_type_msg;
    private String year;
    private String officer_owner_price;
    /**
     * All officer price fields are text, so "1,200" and "1200" are different values here, and sums
     * need parsing first.
     */
    private String officer_online_sale_price;
    private String officer_market_price;
    private String officer_evaluation;
    private String officer_force_sale_price;
    /**
     * Times are opaque strings; ordering or comparing them needs parsing with a known format.
     */
    private String last_disbursed_time;
    private String create_time;
    /**
     * Mileage is a String, so a numeric check such as greater-than needs parsing first.
     */
    private String current_mileage;
    private String location_address_detail;
    private String vehicle_result_msg;
    /**
     * The number is kept as a String, so string order puts "10" before "9".
     */
    private String log_number;
    private String remark;
    private String join_user;
    private String is_plan_msg;
    private String next_visit_date;
    private String take_out_date;
    private String take_in_date;
    private String take_out_contract;
    private String take_out_vehicle;
    private String reason;
    private String total_vehicle;
    private String risk_code_msg;
    private String principal_balance;
    private String settlement_balance;
    private String currency;
    private String user_code;
    private String co_name;
    private String log_address_detail;
    /**
     * Coordinates are strings; convert both with Double.parseDouble before using them as a map
     * position, and expect null when unset.
     */
    private String log_coord_x;
    private String log_coord_y;
    /**
     * Null when no nearest address came with the log; check before reading its fields.
     */
    private MinAddress min_address;
    private String update_name;
    private String update_time;
    private String log_state_msg;
    private String last_comments;
    /**
     * The two image lists use different types: certificate images use ImageListBean, log images
     * use the nested ImageBean with only a path.
     */
    private List<ImageListBean> asset_cert_image;
    private List<ImageBean> image_list;
    /**
     * Read through getContractData, whose name differs from the field; a mapper that works on
     * fields uses contract_data.
     */
    private List<CustomDataBean> contract_data;

    public String getUid() {
        return uid;
    }

    public String getAsset_sn() {
        return asset_sn;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getAsset_cert_type_msg() {
        return asset_cert_type_msg;
    }

    public String getYear() {
        return year;
    }

    public String getOfficer_owner_price() {
        return officer_owner_price;
    }

    public String getOfficer_online_sale_price() {
        return officer_online_sale_price;
    }

    public String getOfficer_market_price() {
        return officer_market_price;
    }

    public String getOfficer_evaluation() {
        return officer_evaluation;
    }

    public String getOfficer_force_sale_price() {
        return officer_force_sale_price;
    }

    public String getLast_disbursed_time() {
        return last_disbursed_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrent_mileage() {
        return current_mileage;
    }

    public String getLocation_address_detail() {
        return location_address_detail;
    }

    public String getVehicle_result_msg() {
        return vehicle_result_msg;
    }

    public String getLog_number() {
        return log_number;
    }

    public String getRemark() {
        return remark;
    }

    public String getJoin_user() {
        return join_user;
    }

    public String getIs_plan_msg() {
        return is_plan_msg;
    }

    public String getNext_visit_date() {
        return next_visit_date;
    }

    public String getTake_out_date() {
        return take_out_date;
    }

    public String getTake_in_date() {
        return take_in_date;
    }

    public String getTake_out_contract() {
        return take_out_contract;
    }

    public String getTake_out_vehicle() {
        return take_out_vehicle;
    }

    public String getReason() {
        return reason;
    }

    public String getTotal_vehicle() {
        return total_vehicle;
    }

    public String getRisk_code_msg() {
        return risk_code_msg;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public String getSettlement_balance() {
        return settlement_balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getLog_address_detail() {
        return log_address_detail;
    }

    public String getLog_coord_x() {
        return log_coord_x;
    }

    public String getLog_coord_y() {
        return log_coord_y;
    }

    public MinAddress getMin_address() {
        return min_address;
    }

    public String getUpdate_name() {
        return update_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getLog_state_msg() {
        return log_state_msg;
    }

    public String getLast_comments() {
        return last_comments;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this bean.
     */
    public List<ImageListBean> getAsset_cert_image() {
        return asset_cert_image;
    }

    public List<ImageBean> getImage_list() {
        return image_list;
    }

    public List<CustomDataBean> getContractData() {
        return contract_data;
    }

    /**
     * The client address nearest to where the log was added.
     */
    public static class MinAddress {
        /**
         * Display text for the nearest address; its coordinates are strings like the log's own.
         */
        private String show_name;
        private String coord_x;
        private String coord_y;

        public String getShow_name() {
            return show_name;
        }

        public String getCoord_x() {
            return coord_x;
        }

        public String getCoord_y() {
            return coord_y;
        }
    }

    /**
     * Holds only a path string for one image of the log.
     */
    public static class ImageBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
