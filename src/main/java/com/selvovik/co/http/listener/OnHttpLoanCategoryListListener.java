/*
 * Callback for loan categories, delivering two product lists of the same type, an int privilege
 * flag, old contracts and request settings.
 */
package com.selvovik.co.http.listener;

import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.OldLoanContractBean;

import java.util.List;

public interface OnHttpLoanCategoryListListener<T> {
    void onSuccess(List<T> mProductList, List<T> mOrtherProductList, int hasAssurePrivilege, List<OldLoanContractBean> mOldlcList, ClientRequestSettingInfoBean crSettingInfo);
    void onFailed(int code, String msg);
}
