/*
 * Success callback that delivers five results at once: the income business, its result, relatives,
 * places and a label. Loading and failure calls come from INetworkCallback, so a failure carries
 * none of these.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IIncomeBusinessCallback extends INetworkCallback {
    void onSuccess(IncomeBusiness incomeBusiness, IncomeBusinessResult result, List<Relative> relatives,
                   List<IncomeBusinessPlace> places, IncomeBusinessLabel label);
}
