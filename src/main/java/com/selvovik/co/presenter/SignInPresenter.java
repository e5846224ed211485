/*
 * Forwards three sign-in requests to one SignInAPI object: recording a sign-in at a point,
 * fetching a page of sign-in days, and fetching all sign-ins of one date. Each method wraps the
 * screen's callback in its own listener, which hides loading first and then passes the answer, or
 * the failure code and message, through unchanged.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.http.api.SignInAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;

import java.util.List;

/**
 * The officer's daily sign-in on the map, the sign-in days and the sign-ins of one day.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class SignInPresenter {

    private SignInAPI mSignInAPI = new SignInAPI();

    /**
     * The coordinates travel as doubles and location and remark as text, all unchanged; nothing is
     * rounded or checked here.
     */
    public void signIn(String signDate, double coord_x, double coord_y, String location, String remark,
                       final IHttpEmptyCallback callback) {
        callback.onShowing();
        mSignInAPI.signIn(signDate, coord_x, coord_y, location, remark, new OnHttpEmptyListener() {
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
     * Only the page number is passed, and the page size is left to SignInAPI; in the answer the
     * total page count comes before the current page.
     */
    public void signInList(int pageNum, final IHttpListPageCallback<SignInListItem> callback) {
        callback.onShowing();
        mSignInAPI.signInList(pageNum, new OnHttpListPageListener<SignInListItem>() {
            @Override
            public void onSuccess(int pageCount, int currentPage, List<SignInListItem> list) {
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

    /**
     * This request answers with the whole list for the date, not a page, so it uses the plain list
     * listener and callback.
     */
    public void signInDetail(String signDate, final IHttpListCallback<SignInDetail> callback) {
        callback.onShowing();
        mSignInAPI.signInDetail(signDate, new OnHttpListListener<SignInDetail>() {
            @Override
            public void onSuccess(List<SignInDetail> list) {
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
}
