/*
 * One sign-in list row with time, month and day strings set by callers; the three are stored
 * separately, so nothing keeps month and day consistent with sign_time.
 */
package com.selvovik.co.bean;

public class SignInListItem {
    private String sign_time;
    private String sign_month;
    private String sign_day;

    public String getSignInTime() {
        return sign_time;
    }

    public void setSignInTime(String sign_time) {
        this.sign_time = sign_time;
    }

    public void setSignInMonth(String sign_month) {
        this.sign_month = sign_month;
    }

    public String getSignInDay() {
        return sign_day;
    }

    public void setSignInDay(String sign_day) {
        this.sign_day = sign_day;
    }

}
