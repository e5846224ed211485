// Stand-in for the UpYun SDK's progress listener: bytes sent so far out of the request's length.
package com.upyun.library.listener;

public interface UpProgressListener {

    void onRequestProgress(long bytesWrite, long contentLength);
}
