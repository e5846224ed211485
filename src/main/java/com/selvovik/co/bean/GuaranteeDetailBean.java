/*
 * Holds a guarantor's detail together with the files of each certificate type. Both fields have
 * setters, so callers can replace the detail or the file list after loading.
 */
package com.selvovik.co.bean;

import java.util.List;

/** A guarantor's detail and the files of each certificate type. */
public class GuaranteeDetailBean {
    private RelativeDetail relative_detail;
    /**
     * This list may be null when the data leaves it out.
     */
    private List<PersonalFile> profile_cert_result;

    public RelativeDetail getRelative_detail() {
        return relative_detail;
    }

    public void setRelative_detail(RelativeDetail relative_detail) {
        this.relative_detail = relative_detail;
    }

    public List<PersonalFile> getProfile_cert_result() {
        return profile_cert_result;
    }

    public void setProfile_cert_result(List<PersonalFile> profile_cert_result) {
        this.profile_cert_result = profile_cert_result;
    }
}
