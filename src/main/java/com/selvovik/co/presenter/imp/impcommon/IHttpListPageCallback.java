package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

/**
 * A page of a paged list, with the back office's total_pages and current_page in that order.
 */
public interface IHttpListPageCallback<T> extends INetworkCallback {
    void onSuccess(int pageCount, int pageNum, List<T> list);
}
