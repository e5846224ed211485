/*
 * Holds one asset record as strings: its identity, valuation, mortgage and hold state, location
 * coordinates and a split address. Its four interface methods map the IClientRequestAsset view
 * onto its own fields. The name, serial and state come from asset_name, asset_sn and asset_state,
 * and the id comes from uid. Code that works through IClientRequestAsset sees only those four
 * values; the rest are reached through the snake_case getters. No field is validated, parsed or
 * derived from another, so any conversion of valuation, amounts or coordinates is left to callers.
 */
package com.selvovik.co.bean;

/**
 * Unlike ClientRequest this class does not itself declare Serializable; whether it is serializable
 * depends on IClientRequestAsset.
 */
public class ClientRequestAssetSelectBean implements IClientRequestAsset {
    /**
     * Serves as the asset id for getAssetId, so changing uid changes the id the interface reports.
     */
    private String uid;
    /**
     * cert_id is kept separately and is not used by any of the four interface methods.
     */
    private String cert_id;
    private String member_id;
    /**
     * relative_id and relative_name are independent strings; setting one does not update the
     * other.
     */
    private String relative_id;
    private String relative_name;
    private String asset_name;
    private String asset_type;
    private String asset_sn;
    private String asset_cert_type;
    /**
     * valuation, credit and monthly_rent are stored as text, so comparisons or sums need parsing
     * first. An empty or non-numeric string is accepted as is.
     */
    private String valuation;
    private String valuate_time;
    private String valuate_user_id;
    private String valuate_user_name;
    /**
     * mortgage_state, asset_state and hold_state are three separate strings; only asset_state is
     * exposed through getAssetState.
     */
    private String mortgage_state;
    private String mortgage_time;
    private String asset_state;
    private String hold_state;
    private String remark;
    private String create_time;
    private String update_time;
    private String credit;
    private String monthly_rent;
    private String research_text;
    /**
     * Coordinates are strings too; no check ties coord_x and coord_y together, so one can be set
     * without the other.
     */
    private String coord_x;
    private String coord_y;
    private String address_detail;
    /**
     * Each of id1 to id4 has a matching _text field; the pairs are set separately and nothing
     * keeps the two halves of a pair in step.
     */
    private String id1;
    private String id1_text;
    private String id2;
    private String id2_text;
    private String id3;
    private String id3_text;
    private String id4;
    private String id4_text;
    /**
     * address_group, street and house_no sit beside address_detail; none of them is built from the
     * others.
     */
    private String address_group;
    private String street;
    private String house_no;
    /**
     * Stores only the uid of a grade; resolving it to anything else is left to callers.
     */
    private String asset_grade_uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCert_id() {
        return cert_id;
    }

    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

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

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public String getAsset_sn() {
        return asset_sn;
    }

    public void setAsset_sn(String asset_sn) {
        this.asset_sn = asset_sn;
    }

    public String getAsset_cert_type() {
        return asset_cert_type;
    }

    public void setAsset_cert_type(String asset_cert_type) {
        this.asset_cert_type = asset_cert_type;
    }

    public String getValuation() {
        return valuation;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public String getValuate_time() {
        return valuate_time;
    }

    public void setValuate_time(String valuate_time) {
        this.valuate_time = valuate_time;
    }

    public String getValuate_user_id() {
        return valuate_user_id;
    }

    public void setValuate_user_id(String valuate_user_id) {
        this.valuate_user_id = valuate_user_id;
    }

    public String getValuate_user_name() {
        return valuate_user_name;
    }

    public void setValuate_user_name(String valuate_user_name) {
        this.valuate_user_name = valuate_user_name;
    }

    public String getMortgage_state() {
        return mortgage_state;
    }

    public void setMortgage_state(String mortgage_state) {
        this.mortgage_state = mortgage_state;
    }

    public String getMortgage_time() {
        return mortgage_time;
    }

    public void setMortgage_time(String mortgage_time) {
        this.mortgage_time = mortgage_time;
    }

    public String getAsset_state() {
        return asset_state;
    }

    public void setAsset_state(String asset_state) {
        this.asset_state = asset_state;
    }

    public String getHold_state() {
        return hold_state;
    }

    public void setHold_state(String hold_state) {
        this.hold_state = hold_state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getMonthly_rent() {
        return monthly_rent;
    }

    public void setMonthly_rent(String monthly_rent) {
        this.monthly_rent = monthly_rent;
    }

    public String getResearch_text() {
        return research_text;
    }

    public void setResearch_text(String research_text) {
        this.research_text = research_text;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public void setCoord_x(String coord_x) {
        this.coord_x = coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public void setCoord_y(String coord_y) {
        this.coord_y = coord_y;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getId1_text() {
        return id1_text;
    }

    public void setId1_text(String id1_text) {
        this.id1_text = id1_text;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getId2_text() {
        return id2_text;
    }

    public void setId2_text(String id2_text) {
        this.id2_text = id2_text;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }

    public String getId3_text() {
        return id3_text;
    }

    public void setId3_text(String id3_text) {
        this.id3_text = id3_text;
    }

    public String getId4() {
        return id4;
    }

    public void setId4(String id4) {
        this.id4 = id4;
    }

    public String getId4_text() {
        return id4_text;
    }

    public void setId4_text(String id4_text) {
        this.id4_text = id4_text;
    }

    public String getAddress_group() {
        return address_group;
    }

    public void setAddress_group(String address_group) {
        this.address_group = address_group;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getAsset_grade_uid() {
        return asset_grade_uid;
    }

    public void setAsset_grade_uid(String asset_grade_uid) {
        this.asset_grade_uid = asset_grade_uid;
    }

    /**
     * The interface methods go through the getters rather than the fields, so a subclass that
     * overrides a getter also changes what the interface returns.
     */
    @Override
    public String getAssetName() {
        return getAsset_name();
    }

    /**
     * Same value as getAsset_sn; a null asset_sn comes back as null.
     */
    @Override
    public String getAssetSn() {
        return getAsset_sn();
    }

    /**
     * The asset id is uid, not asset_sn or cert_id; a record whose uid was never set reports a
     * null id.
     */
    @Override
    public String getAssetId() {
        return getUid();
    }

    /**
     * Returns asset_state only; mortgage_state and hold_state are not reflected in this value.
     */
    @Override
    public String getAssetState() {
        return getAsset_state();
    }
}
