/*
 * Callback contract through which a client-request network call hands back, in one onSuccess call,
 * the request plus its channel and other credit products, active credit-line count, old loan
 * contracts, mortgage asset types, assets, income/expense entries and suggested products; the
 * other callbacks come from INetworkCallback.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpClientRequestCallbackV2 extends INetworkCallback {
    /**
     * All nine results arrive in a single call, so an implementer gets them together rather than
     * across separate callbacks.
     */
    void onSuccess(ClientRequestV2 clientRequest, List<LoanProductBean> channelList, List<LoanProductBean> otherCreditProduct, int activeCreditLine,
                   List<OldLoanContractBean> oldLoanContracts, List<AssetsAddRequset> assetsMortgageTypes, List<ClientRequestAssetsBean> assets, List<IncomeExpenseBean> incomeExpenses,
                   List<ClientSuggestProductBean> suggestProducts);
}
