/*
 * Callback contract for a paged list result, reporting the page position and counts along with the
 * items of type T.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpListRelativeCallbackV2<T> extends INetworkCallback {

    /**
     * The page values arrive as ints while totalCount arrives as a String, so an implementer must
     * parse it before doing arithmetic with it.
     */
    void onSuccess(int pageNum, int pageSize, int pageTotal, int curCount, String totalCount, List<T> relatives);

}
