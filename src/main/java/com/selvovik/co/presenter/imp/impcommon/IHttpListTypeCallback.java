package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

/**
 * A list with one extra value of the answer (a total amount).
 */
public interface IHttpListTypeCallback<T> extends INetworkCallback {
    void onSuccess(List<T> list, String value);
}
