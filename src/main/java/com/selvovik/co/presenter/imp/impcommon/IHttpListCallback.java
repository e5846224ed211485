/*
 * Success callback that delivers one whole list, without paging values.
 */
package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpListCallback<T> extends INetworkCallback {
    void onSuccess(List<T> list);
}
