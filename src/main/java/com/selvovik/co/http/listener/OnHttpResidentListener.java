package com.selvovik.co.http.listener;

import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;

/**
 * Result of a client's residence: the residence and its location.
 */
public interface OnHttpResidentListener {
    void onSuccess(MemberResidence memberResidence, MemberResidenceLocation residenceLocation);

    void onFailed(int code, String msg);
}
