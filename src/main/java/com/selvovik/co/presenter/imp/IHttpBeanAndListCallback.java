/*
 * Success callback that delivers one object and a list of another type together.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpBeanAndListCallback<T, E> extends INetworkCallback {
    void onSuccess(T bean, List<E> list);
}
