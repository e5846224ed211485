/*
 * Success callback fixed to a list of GuaranteeRelativeV2, so it takes no type parameter.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpListGuaranteeV2Callback extends INetworkCallback {
    void onSuccess(List<GuaranteeRelativeV2> list);
}
