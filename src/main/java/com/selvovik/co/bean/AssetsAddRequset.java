/*
 * Holds a mortgage asset of a client request as text fields: identity, cert type, state, size,
 * evaluation, four id fields, address parts and coordinates. It implements IClientRequestAsset by
 * exposing asset_name, asset_sn, uid and asset_state under the interface's names, so code written
 * against that interface can handle it as it handles ClientRequestAssetsBean.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/** A mortgage asset of a client request; Gson-parsed from "asset_list" and sent back field by field. */
public class AssetsAddRequset implements IClientRequestAsset, Serializable {
    /**
     * Read by both getUid and getAssetId, so a change through setUid shows in both.
     */
    private String uid;
    private String asset_type;
    private String asset_name;
    private String asset_sn;
    private String asset_cert_type;
    private String asset_state;
    private String size;
    /**
     * Kept as text with no numeric check.
     */
    private String evaluation;
    /**
     * id1 to id4 are stored and returned unchanged; no method here reads them otherwise.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    /**
     * address_group, street and house_no are independent text parts; nothing here combines them.
     */
    private String address_group;
    private String street;
    private String house_no;
    /**
     * The coordinates are text, so null or empty values pass through without validation.
     */
    private String coord_x;
    private String coord_y;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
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

    public String getAsset_state() {
        return asset_state;
    }

    public void setAsset_state(String asset_state) {
        this.asset_state = asset_state;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }

    public String getId4() {
        return id4;
    }

    public void setId4(String id4) {
        this.id4 = id4;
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

    /**
     * The interface methods read the same fields as the snake_case getters, so a setter call
     * changes both views.
     */
    @Override
    public String getAssetName() {
        return asset_name;
    }

    @Override
    public String getAssetSn() {
        return asset_sn;
    }

    @Override
    public String getAssetId() {
        // The uid doubles as the asset id, which is what group-level id lists collect.
        return uid;
    }

    @Override
    public String getAssetState() {
        return asset_state;
    }
}
