package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

/**
 * Result of a request that answers with a list (null when the back office sent no list).
 */
public interface OnHttpListListener<T> {
    void onSuccess(List<T> list);

    void onFailed(int code, String msg);
}
