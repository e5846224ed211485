// Stand-in for the UpYun SDK's completion listener: the answer as JSON text (with "url" on success).
package com.upyun.library.listener;

public interface UpCompleteListener {

    void onComplete(boolean isSuccess, String result);
}
