/*
 * Success callback that delivers an evaluation score as a double together with a list of items.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpAssetsEvaluateCallback<T> extends INetworkCallback {
    void onSuccess(double evaluateScore, List<T> list);
}
