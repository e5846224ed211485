/*
 * Holds a user's uid, token, code, name, image, position, contact details and three
 * password-related values. Email and phone can only be set, through setUserEmail and setUserPhone;
 * every other field has both a getter and a setter.
 */
package com.selvovik.co.bean;

public class User {
    private String uid;
    private String token;
    private String user_code;
    private String user_name;
    private String email;
    private String user_image;
    private String mobile_phone;
    private String user_position;
    private int is_set_trading_password;
    private String fingerprint_password;
    private String gesture_password;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserCode() {
        return user_code;
    }

    public void setUserCode(String user_code) {
        this.user_code = user_code;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Email has no getter, so a value stored here cannot be read back through this class, and the
     * same holds for the phone number below.
     */
    public void setUserEmail(String email) {
        this.email = email;
    }

    public String getUserImage() {
        return user_image;
    }

    public void setUserImage(String user_image) {
        this.user_image = user_image;
    }

    public void setUserPhone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    /**
     * The trading password state is an int flag, not a boolean, and reads 0 until set.
     */
    public int getIsSetTradingPassword() {
        return is_set_trading_password;
    }

    public void setIsSetTradingPassword(int is_set_trading_password) {
        this.is_set_trading_password = is_set_trading_password;
    }

    /**
     * Returns fingerprint_password under the name FingerprintPwdCode; the gesture pair below maps
     * gesture_password the same way.
     */
    public String getFingerprintPwdCode() {
        return fingerprint_password;
    }

    public void setFingerprintPwdCode(String fingerprint_password) {
        this.fingerprint_password = fingerprint_password;
    }

    public String getGesturePwdCode() {
        return gesture_password;
    }

    public void setGesturePwdCode(String gesture_password) {
        this.gesture_password = gesture_password;
    }

}
