/*
 * Holds one asset record in read-only form, with its prices, address parts, coordinates, extra
 * fields, relative list and survey info, and is Serializable together with its two nested beans.
 * Two helpers read values out of research_text, a JSON object kept as a string:
 * getResearchTextValue on the outer object returns text, while SurveyInfoBean.inputNumber takes
 * that string as an argument and returns a number. Each helper parses the string anew on every
 * call and turns empty, "null" or malformed input into a neutral default instead of throwing.
 */
package com.selvovik.co.bean;

import android.text.TextUtils;
import com.selvovik.co.bean.common.CommonExtendBean;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VerAllAssetsFile implements Serializable {
    private String uid;
    private String member_id;
    private String asset_name;
    private String asset_sn;
    private int asset_type;
    private String asset_type_name;
    private String asset_cert_type;
    private int cert_id;
    private int asset_state;
    private int mortgage_state;
    private int is_locked;
    private int is_can_copy;
    private int is_app_can_edit_evaluation_price;
    private String grade;
    private String officer_evaluation;
    /**
     * Prices are kept as strings, while officer_rent and the coordinates are doubles that read 0
     * when never filled.
     */
    private String force_sale_price;
    private String market_price;
    private String officer_owner_price;
    private String officer_online_sale_price;
    private double officer_rent;
    private String evaluation_price_msg;
    private String remark;
    private String research_text;
    private String address_ref_type;
    private String address_detail;
    private String address_group;
    private String street;
    private String house_no;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    private double coord_x;
    private double coord_y;
    private List<CommonExtendBean> show_extend;
    private List<AllRelativeListBean> all_relative_list;
    private SurveyInfoBean survey_info;

    // value of one key in research_text (a JSON object), "" when missing
    public String getResearchTextValue(String key) {
        // Empty text and the literal word "null" return "" without parsing; new JSONObject would
        // throw on "null" anyway, so the result is the same and only the parse is skipped.
        if (TextUtils.isEmpty(research_text) || "null".equals(research_text)) {
            return "";
        }
        try {
            // optString gives "" for a missing key and the text form of non-string values: for
            // research_text {"rooms":3}, key "rooms" yields "3" and key "floor" yields "".
            return new JSONObject(research_text).optString(key);
        } catch (JSONException e) {
            // Malformed JSON such as "abc" also yields "", so callers cannot tell bad text from a
            // missing key.
            return "";
        }
    }

    public String getUid() {
        return uid;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getAsset_sn() {
        return asset_sn;
    }

    public int getAsset_type() {
        return asset_type;
    }

    public String getAsset_type_name() {
        return asset_type_name;
    }

    public String getAsset_cert_type() {
        return asset_cert_type;
    }

    public int getCert_id() {
        return cert_id;
    }

    public int getAsset_state() {
        return asset_state;
    }

    public int getMortgage_state() {
        return mortgage_state;
    }

    public int getIs_locked() {
        return is_locked;
    }

    public int getIs_can_copy() {
        return is_can_copy;
    }

    public int getIs_app_can_edit_evaluation_price() {
        return is_app_can_edit_evaluation_price;
    }

    public String getGrade() {
        return grade;
    }

    public String getOfficer_evaluation() {
        return officer_evaluation;
    }

    public String getForce_sale_price() {
        return force_sale_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOfficer_owner_price() {
        return officer_owner_price;
    }

    public String getOfficer_online_sale_price() {
        return officer_online_sale_price;
    }

    public double getOfficer_rent() {
        return officer_rent;
    }

    public String getEvaluation_price_msg() {
        return evaluation_price_msg;
    }

    public String getRemark() {
        return remark;
    }

    public String getResearch_text() {
        return research_text;
    }

    public String getAddress_ref_type() {
        return address_ref_type;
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

    public String getHouse_no() {
        return house_no;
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

    /**
     * Returns the list itself, which may be null; unlike industryJsonList, no empty-list fallback
     * is applied here.
     */
    public List<CommonExtendBean> getShow_extend() {
        return show_extend;
    }

    public List<AllRelativeListBean> getAll_relative_list() {
        return all_relative_list;
    }

    public SurveyInfoBean getSurvey_info() {
        return survey_info;
    }

    /**
     * One related entry with id, name and two int ownership flags; unlike the outer class, it has
     * a setter for every field.
     */
    public static class AllRelativeListBean implements Serializable {
        private String relative_id;
        private String relative_name;
        private int is_owner;
        private int is_owner_sub;

        public String getRelative_id() {
            return relative_id;
        }

        public void setRelative_id(String relative_id) {
            this.relative_id = relative_id;
        }

        public String getRelative_name() {
            return relative_name;
        }

        public void setRelative_name(String relative_name) {
            this.relative_name = relative_name;
        }

        public int getIs_owner() {
            return is_owner;
        }

        public void setIs_owner(int is_owner) {
            this.is_owner = is_owner;
        }

        public int getIs_owner_sub() {
            return is_owner_sub;
        }

        public void setIs_owner_sub(int is_owner_sub) {
            this.is_owner_sub = is_owner_sub;
        }

    }

    public static class SurveyInfoBean implements Serializable {
        private List<IndustryInfo> industry_json;

        /**
         * A null list gives a fresh empty ArrayList on each call, so items added to that result
         * are lost; only a non-null list is shared with this object.
         */
        public List<IndustryInfo> industryJsonList() {
            return industry_json == null ? new ArrayList<IndustryInfo>() : industry_json;
        }

        // number stored under key in the research text, 0 when missing
        public double inputNumber(String researchText, String key) {
            // Takes the research text as a parameter because this static nested class cannot reach
            // the outer research_text; empty text or "null" gives 0.
            if (TextUtils.isEmpty(researchText) || "null".equals(researchText)) {
                return 0;
            }
            try {
                // optDouble also converts numeric strings: with {"income":"1200.5"}, key "income"
                // gives 1200.5, while a missing key or a non-numeric value such as "n/a" gives 0.
                return new JSONObject(researchText).optDouble(key, 0);
            } catch (JSONException e) {
                return 0;
            }
        }
    }

}
