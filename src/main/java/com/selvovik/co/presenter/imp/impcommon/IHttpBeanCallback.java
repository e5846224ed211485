/*
 * Success callback that delivers a single object of the given type.
 */
package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

public interface IHttpBeanCallback<T> extends INetworkCallback {
    void onSuccess(T bean);
}
