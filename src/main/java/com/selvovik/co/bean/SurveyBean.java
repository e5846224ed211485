/*
 * Holds one survey answer: respondent name and type, phone country code and number, evaluation,
 * client attitude and a remark, all strings with plain getters and setters. Every value is stored
 * unchecked, so any text, null included, is kept; setting the phone number leaves the country code
 * as it was.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * All fields are Strings, which are serializable, so the whole object can be written with Java
 * serialization.
 */
public class SurveyBean implements Serializable {
    private String respondent_name;
    private String respondent_type;
    private String country_code;
    private String phone_number;
    private String evaluation;
    private String client_attitude;
    private String remark;

    public String getRespondent_name() {
        return respondent_name;
    }

    public void setRespondent_name(String respondent_name) {
        this.respondent_name = respondent_name;
    }

    public String getRespondent_type() {
        return respondent_type;
    }

    public void setRespondent_type(String respondent_type) {
        this.respondent_type = respondent_type;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getClient_attitude() {
        return client_attitude;
    }

    public void setClient_attitude(String client_attitude) {
        this.client_attitude = client_attitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
