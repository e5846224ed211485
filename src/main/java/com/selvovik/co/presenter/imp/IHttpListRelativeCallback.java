package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

/**
 * The client request list with the first number of its answer.
 */
public interface IHttpListRelativeCallback<T> extends INetworkCallback {
    void onSuccess(int total, List<T> list);
}
