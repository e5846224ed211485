/*
 * Callback contract that delivers loan categories, sub-product categories, the active credit-line
 * count, old contracts and request settings together.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpLoanCategoryListCallback<T> extends INetworkCallback {
    /**
     * Both category lists use the same element type T chosen by the implementer.
     */
    void onSuccess(List<T> loanCategoryRelativeObjects, List<T> subProductCategories, int activeCreditLine,
                   List<OldLoanContractBean> oldLoanContractBeanList, ClientRequestSettingInfoBean settingInfo);
}
