package com.selvovik.co.http.listener;

import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;

import java.util.List;

/**
 * Result of the business income form: the business, its research result, the relatives, the
 * business places and the signing labels.
 */
public interface OnIncomeBusinessListener {
    void onSuccess(IncomeBusiness incomeBusiness, IncomeBusinessResult incomeBusinessResult, List<Relative> relatives,
                   List<IncomeBusinessPlace> places, IncomeBusinessLabel label);

    void onFailed(int code, String msg);
}
