package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

/**
 * Result of a list request that also answers with one extra value (a total amount).
 */
public interface OnHttpListTypeListener<T> {
    void onSuccess(List<T> list, String value);

    void onFailed(int code, String msg);
}
