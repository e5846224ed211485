package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

/**
 * Result of checking a verification code; a wrong code comes as onJudgeFailed.
 */
public interface IJudgeCodeCallback extends INetworkCallback {
    void onJudgeSuccess();

    void onJudgeFailed(int code, String msg);
}
