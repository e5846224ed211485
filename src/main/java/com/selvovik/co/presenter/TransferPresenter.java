/*
 * Sends a branch officer's cash transfer requests through one TransferAPI object: the tellers of
 * the branch, a transfer to one teller, and a page of earlier transfers. Each method wraps the
 * screen's callback in its own listener, which hides loading and then forwards the answer, or the
 * failure code and message, unchanged. The presenter keeps no state besides the API object.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.Teller;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.http.api.TransferAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;

import java.util.List;

/**
 * Transfers of cash on hand to a teller of the branch, and their history.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class TransferPresenter {

    private TransferAPI mTransferAPI = new TransferAPI();

    /**
     * No branch is passed in, so which branch's tellers are returned is left to the API; the
     * answer is one list without paging.
     */
    public void getBranchTellerList(final IHttpListCallback<Teller> callback) {
        callback.onShowing();
        mTransferAPI.getBranchTellerList(new OnHttpListListener<Teller>() {
            @Override
            public void onSuccess(List<Teller> list) {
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
     * The amount travels as text, so no rounding happens here; the String answer of the transfer
     * reaches onSuccess exactly as received.
     */
    public void transferToTeller(String tradingPassword, String tellerId, String amount, String currency, String remark,
                                 final IHttpBeanCallback<String> callback) {
        callback.onShowing();
        mTransferAPI.transferToTeller(tradingPassword, tellerId, amount, currency, remark, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onHideing();
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Same paging as the other histories: pageNo and pageSize go out unchanged, and the page count
     * comes before the current page in the answer.
     */
    public void getHistoryList(int pageNo, int pageSize, final IHttpListPageCallback<TellerHistory> callback) {
        callback.onShowing();
        mTransferAPI.getHistoryList(pageNo, pageSize, new OnHttpListPageListener<TellerHistory>() {
            @Override
            public void onSuccess(int pageCount, int currentPage, List<TellerHistory> list) {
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
