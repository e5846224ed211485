/*
 * Wraps AccountAPI for the officer's account screens. Each public method calls the caller's show
 * hook, makes one request and turns the API listener back into the caller's callback. Success and
 * failure both call the hide hook first, so the caller handles the result after the loading state
 * has ended. The three edit calls that return no data share a listener built by emptyListener. The
 * photo upload uses the progress-loading hooks instead and passes its progress through unchanged.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.http.api.AccountAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * The officer's own account: info, photo, phone, email and login account.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class AccountPresenter {

    /**
     * A single API instance, shared by every call of this presenter.
     */
    private AccountAPI mAccountAPI = new AccountAPI();

    public void getAccountInfo(final IHttpBeanCallback<AccountInfo> callback) {
        callback.onShowing();
        mAccountAPI.getAccountInfo(new OnHttpBeanListener<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                callback.onHideing();
                callback.onSuccess(accountInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * One page of the cash-on-hand flows of a currency; type as the back office takes it
     * (see FlowListFragment).
     */
    public void getBalanceFlowDescription(String currency, int pageNum, int pageSize, int type,
                                          final IHttpListPageCallback<CashOnHandBalanceFlow> callback) {
        callback.onShowing();
        // Hands back the page count and page number with the rows, so the caller can compare them
        // to know whether more pages remain.
        mAccountAPI.getBalanceFlowDescription(currency, pageNum, pageSize, type, new OnHttpListPageListener<CashOnHandBalanceFlow>() {
            @Override
            public void onSuccess(int pageCount, int pageNum, List<CashOnHandBalanceFlow> list) {
                callback.onHideing();
                callback.onSuccess(pageCount, pageNum, list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Uses the upload callback's progress-loading hooks in place of onShowing and onHideing; a
     * failure goes to onUploadFailed.
     */
    public void editCoPhotos(PhotoInfo photoInfo, final IUpLoadFileCallback callback) {
        callback.onShowProgressLoading();
        mAccountAPI.editCoPhotos(photoInfo, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onHideProgressLoading();
                callback.onLoadSuccess();
            }

            @Override
            public void onLoadFailed(int code, String error) {
                callback.onHideProgressLoading();
                callback.onUploadFailed(code, error);
            }

            @Override
            public void onLoadProgress(long current, long length) {
                // Progress leaves the loading state alone and passes current and length on exactly
                // as the API gives them.
                callback.onUploadProgress(current, length);
            }
        });
    }

    /**
     * The SMS id and code go to the API as given, together with the new phone; no check is made
     * here.
     */
    public void editCoPhone(String countryCode, String phone, String smsId, String smsCode, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mAccountAPI.editCoPhone(countryCode, phone, smsId, smsCode, emptyListener(callback));
    }

    public void editCoEmail(String email, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mAccountAPI.editCoEmail(email, emptyListener(callback));
    }

    /**
     * The new login account is sent as given, with no check here; the result only says whether the
     * change succeeded.
     */
    public void editCoLoginAccount(String loginAccount, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mAccountAPI.editCoLoginAccount(loginAccount, emptyListener(callback));
    }

    /**
     * A new listener is built for each call. The hide hook runs before onSuccess or onFailed, in
     * the same order as the other methods.
     */
    private OnHttpEmptyListener emptyListener(final IHttpEmptyCallback callback) {
        return new OnHttpEmptyListener() {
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
        };
    }
}
