package com.selvovik.co.bean;

import com.selvovik.co.utils.JsonUtils;

import java.io.Serializable;

/** A guarantor (relative) of a client, as the request screens list and pick it. */
public class GuaranteeRelativeV2 implements Serializable {
    private String uid;
    private String relative_id;
    private String request_id;
    private String name;
    private String country_code;
    private String phone_number;
    private String relation_name;
    private String create_time;
    private String headshot;

    public String getUid() {
        return uid;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getName() {
        return name;
    }

    /** The same guarantor as GuaranteeRelation; fields of the same name are copied. */
    public GuaranteeRelation changeToGuaranteeRelation() {
        return JsonUtils.getObj(JsonUtils.getJsonString(this), GuaranteeRelation.class);
    }
}
