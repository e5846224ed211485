/*
 * Holds the older form of a guarantor of a client request. changeToClientRequestV2 converts it
 * through JSON into GuaranteeRelativeV2.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/** A guarantor (relative) of a client request. */
public class GuaranteeRelation implements Serializable {
    /**
     * uid and relative_id have no getters here. The conversion works on whole objects, so
     * same-named fields can still reach GuaranteeRelativeV2.
     */
    private String uid;
    private String relative_id;
    private String name;
    private String country_code;
    private String phone_number;
    private String relation_name;
    private String create_time;
    private String headshot;

    public String getName() {
        return name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHeadshot() {
        return headshot;
    }
}
