/*
 * Holds the full record of one relative: relation type, name and code, a sort index, name, gender,
 * civil status, phone with country code, a headshot, four id_address parts with group, street and
 * house number, and a nested residence place. Every field except uid and residence_place has a
 * setter, so callers can fill and edit it, while uid and residence_place have getters only and are
 * set only by reflection.
 */
package com.selvovik.co.bean;

public class RelativeDetail {
    private String uid;
    private String relation_type;
    private String relation_name;
    private String relation_name_code;
    /**
     * sort_index is a String, so comparing it as text puts "10" before "9"; parse it to a number
     * first when ordering.
     */
    private String sort_index;
    private String name;
    private String gender;
    private String civil_status;
    private String country_code;
    private String phone_number;
    private String headshot;
    /**
     * The four id_address parts are separate strings; nothing here joins them or checks that one
     * is set before another.
     */
    private String id_address1;
    private String id_address2;
    private String id_address3;
    private String id_address4;
    private String address_group;
    private String street;
    private String house_number;
    /**
     * residence_place has no setter and stays null unless filled by reflection, so check it before
     * reading its ids.
     */
    private ResidencePlaceBean residence_place;

    public String getUid() {
        return uid;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getRelation_name_code() {
        return relation_name_code;
    }

    public void setRelation_name_code(String relation_name_code) {
        this.relation_name_code = relation_name_code;
    }

    public String getSortIndex() {
        return sort_index;
    }

    public void setSortIndex(String sort_index) {
        this.sort_index = sort_index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCivil_status() {
        return civil_status;
    }

    public void setCivil_status(String civil_status) {
        this.civil_status = civil_status;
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

    public String getHeadshot() {
        return headshot;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public String getId_address1() {
        return id_address1;
    }

    public void setId_address1(String id_address1) {
        this.id_address1 = id_address1;
    }

    public String getId_address2() {
        return id_address2;
    }

    public void setId_address2(String id_address2) {
        this.id_address2 = id_address2;
    }

    public String getId_address3() {
        return id_address3;
    }

    public void setId_address3(String id_address3) {
        this.id_address3 = id_address3;
    }

    public String getId_address4() {
        return id_address4;
    }

    public void setId_address4(String id_address4) {
        this.id_address4 = id_address4;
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

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public ResidencePlaceBean getResidence_place() {
        return residence_place;
    }

    /**
     * Read-only place: id1 to id4 and full_text have no setters and no link in code, so full_text
     * is shown as stored rather than built from the ids.
     */
    public static class ResidencePlaceBean {
        private String id1;
        private String id2;
        private String id3;
        private String id4;
        private String full_text;

        public String getId1() {
            return id1;
        }

        public String getId2() {
            return id2;
        }

        public String getId3() {
            return id3;
        }

        public String getId4() {
            return id4;
        }

        public String getFull_text() {
            return full_text;
        }

    }

}
