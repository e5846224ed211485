/*
 * Passes three repayment requests of a screen to one ReceiveContractAPI object and forwards each
 * answer to the screen's callback: a whole list of contracts, a bare success for taking a
 * repayment, and one page of the history. Each method builds its own anonymous listener that
 * closes over the callback, and results, failure codes and messages are handed on unchanged. The
 * presenter keeps no state besides the API object.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.http.api.ReceiveContractAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;

import java.util.List;

/**
 * Loan repayments the officer receives from clients, and their history.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class ReceiveContractPresenter {

    private ReceiveContractAPI mReceiveContractAPI = new ReceiveContractAPI();

    /**
     * The list is neither checked nor copied here, so an empty list reaches onSuccess as an empty
     * list.
     */
    public void getReceiveContractList(final IHttpListCallback<ReceiveContractItem> callback) {
        callback.onShowing();
        mReceiveContractAPI.getContractList(new OnHttpListListener<ReceiveContractItem>() {
            @Override
            public void onSuccess(List<ReceiveContractItem> list) {
                callback.onHideing();
                callback.onSuccess(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * All four values go to the API as received, the amount as text; the presenter checks nothing
     * itself, so any rejection can reach the screen only through onFailed with the back office's
     * code and message.
     */
    public void receiveLoanFromClient(String contractId, String tradingPassword, String amount, String currency,
                                      final IHttpEmptyCallback callback) {
        callback.onShowing();
        mReceiveContractAPI.receiveLoanFromClient(contractId, tradingPassword, amount, currency, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * pageNo and pageSize go out unchanged, and the answer's page count comes before its current
     * page, as IHttpListPageCallback orders them, so a screen can stop asking for more once
     * currentPage reaches pageCount.
     */
    public void getHistoryList(int pageNo, int pageSize, final IHttpListPageCallback<ReceiveContractHistory> callback) {
        callback.onShowing();
        mReceiveContractAPI.getHistoryList(pageNo, pageSize, new OnHttpListPageListener<ReceiveContractHistory>() {
            @Override
            public void onSuccess(int pageCount, int currentPage, List<ReceiveContractHistory> list) {
                callback.onHideing();
                callback.onSuccess(pageCount, currentPage, list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }
}
