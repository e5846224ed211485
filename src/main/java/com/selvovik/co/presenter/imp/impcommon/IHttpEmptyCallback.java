/*
 * Success callback that carries no data; only the success itself matters.
 */
package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

public interface IHttpEmptyCallback extends INetworkCallback {
    void onSuccess();
}
