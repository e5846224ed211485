/*
 * Callback for loading a client loan request. On success it delivers, in one call, the request
 * together with two product lists, an int assurance privilege flag, old contracts, asset entries,
 * income and expense entries and suggested products. On failure it gives a code and a message.
 */
package com.selvovik.co.http.listener;

import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;

import java.util.List;

public interface OnHttpClientRequestListenerV2 {
    void onSuccess(ClientRequestV2 clientRequestV2, List<LoanProductBean> mProductList, List<LoanProductBean> mOtherProductList, int hasAssurePrivilege, List<OldLoanContractBean> mOldlcList, List<AssetsAddRequset> mAssetsAddRequsetList, List<ClientRequestAssetsBean> clientRequestAssetsBeans, List<IncomeExpenseBean> incomeExpenseBeanList, List<ClientSuggestProductBean> clientProSuggViewList);

    void onFailed(int code, String msg);

}
