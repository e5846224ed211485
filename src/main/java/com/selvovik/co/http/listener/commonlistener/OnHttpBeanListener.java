package com.selvovik.co.http.listener.commonlistener;

/**
 * Result of a request that answers with one object (null when the back office sent no data).
 */
public interface OnHttpBeanListener<T> {
    void onSuccess(T bean);

    void onFailed(int code, String msg);
}
