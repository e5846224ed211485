/*
 * Collects what a new member enters while signing up: phone and country code, the SMS id and code,
 * login code and password, civil status, gender, birthday, work type, a member image, registration
 * coordinates and location, display name, id_sn, four numbered address ids with group, street and
 * house number. Every field has a getter and setter, but several methods are named differently
 * from their field, so the method name does not show which field holds the value. All values are
 * strings and none is checked here.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class SignUpMember implements Serializable {
    private String country_code;
    private String phone;
    private String sms_id;
    private String sms_code;
    private String login_code;
    private String password;
    private String civil_status;
    private String gender;
    /**
     * birthday is stored exactly as given; no date format is checked.
     */
    private String birthday;
    private String work_type;
    private String member_image;
    private String register_coord_x;
    private String register_coord_y;
    private String register_location;
    private String display_name;
    private String id_sn;
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String address_group;
    private String street;
    private String house_number;

    public String getCountryCode() {
        return country_code;
    }

    public void setCountryCode(String country_code) {
        this.country_code = country_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * getVerifyId and setVerifyId work on sms_id, as getVerifyCode and setVerifyCode below work on
     * sms_code.
     */
    public String getVerifyId() {
        return sms_id;
    }

    public void setVerifyId(String sms_id) {
        this.sms_id = sms_id;
    }

    public String getVerifyCode() {
        return sms_code;
    }

    public void setVerifyCode(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getLoginCode() {
        return login_code;
    }

    public void setLoginCode(String login_code) {
        this.login_code = login_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The MaritalStatus methods read and write civil_status.
     */
    public String getMaritalStatus() {
        return civil_status;
    }

    public void setMaritalStatus(String civil_status) {
        this.civil_status = civil_status;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The WorkTypeCode methods read and write work_type.
     */
    public String getWorkTypeCode() {
        return work_type;
    }

    public void setWorkTypeCode(String work_type) {
        this.work_type = work_type;
    }

    /**
     * The SignUpMemberImage methods read and write member_image.
     */
    public String getSignUpMemberImage() {
        return member_image;
    }

    public void setSignUpMemberImage(String member_image) {
        this.member_image = member_image;
    }

    /**
     * The Longitude methods use register_coord_x and the Latitude methods register_coord_y;
     * passing values to the wrong pair swaps the point with no error, since both are plain
     * strings.
     */
    public String getSignUpAddressLongitude() {
        return register_coord_x;
    }

    public void setSignUpAddressLongitude(String register_coord_x) {
        this.register_coord_x = register_coord_x;
    }

    public String getSignUpAdrressLatitude() {
        return register_coord_y;
    }

    public void setSignUpAdrressLatitude(String register_coord_y) {
        this.register_coord_y = register_coord_y;
    }

    /**
     * The SignUpAddress methods hold register_location, which is separate from the id, street and
     * house number fields below.
     */
    public String getSignUpAddress() {
        return register_location;
    }

    public void setSignUpAddress(String register_location) {
        this.register_location = register_location;
    }

    /**
     * The EnglishName methods use display_name; no check limits the text to any alphabet.
     */
    public String getEnglishName() {
        return display_name;
    }

    public void setEnglishName(String display_name) {
        this.display_name = display_name;
    }

    /**
     * The IdNumber methods use id_sn, distinct from the numbered id1 to id4 fields that follow.
     */
    public String getIdNumber() {
        return id_sn;
    }

    public void setIdNumber(String id_sn) {
        this.id_sn = id_sn;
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

    public String getAddressGroup() {
        return address_group;
    }

    public void setAddressGroup(String address_group) {
        this.address_group = address_group;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return house_number;
    }

    public void setHouseNumber(String house_number) {
        this.house_number = house_number;
    }

}
