package com.selvovik.co.http.listener;

import java.util.List;

/**
 * Result of the asset evaluation list: the total valuation and the evaluations.
 */
public interface OnHttpAssetEvaluateListener<T> {
    void onSuccess(double evaluateScore, List<T> list);

    void onFailed(int code, String msg);
}
