/*
 * Success callback that delivers two lists, possibly of different types, in one call.
 */
package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpDoubleListCallback<T, E> extends INetworkCallback {
    void onSuccess(List<T> first, List<E> second);
}
