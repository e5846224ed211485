package com.selvovik.co.http.listener;

import java.util.List;

/**
 * Result of the client request list: two numbers of the answer, an action and the list.
 */
public interface OnHttpListRelativeListener<T> {
    void onSuccess(int pageCount, int currentPage, String action, List<T> list);

    void onFailed(int code, String msg);
}
