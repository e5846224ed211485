package com.selvovik.co.presenter.imp.impcommon;

import java.util.List;

/**
 * Result of a request that answers with two lists.
 */
public interface OnHttpDoubleListListener<T, E> {
    void onSuccess(List<T> first, List<E> second);

    void onFailed(int code, String msg);
}
