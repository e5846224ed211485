package com.selvovik.co.http.listener;

import java.util.List;

/**
 * Result of a request that answers with one object and a list that goes with it.
 */
public interface OnHttpBeanAndListListener<T, E> {
    void onSuccess(T bean, List<E> list);

    void onFailed(int code, String msg);
}
