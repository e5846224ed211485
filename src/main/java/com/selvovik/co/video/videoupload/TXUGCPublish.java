package com.selvovik.co.video.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;

/**
 * Uploads a video and its cover to the video store with the upload signature, reporting progress
 * and the result (video id, video and cover addresses) to the listener on the main thread.
 */
public class TXUGCPublish {

    public static final String UPLOAD_URL = "http://upload.example/microbank/api/v3/common/video.client.upload.php";

    /** publishVideo codes: started, no signature, no video file, an upload already running. */
    public static final int PUBLISH_OK = 0;
    public static final int ERR_NO_SIGNATURE = 1012;
    public static final int ERR_NO_VIDEO = 1013;
    public static final int ERR_BUSY = 1014;
    /** retCode when no answer came back. */
    public static final int ERR_NETWORK = -1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;
    private boolean mPublishing;
    /** Bumped by each publish and cancel, so answers of a cancelled upload are dropped. */
    private int mTask;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    /** Starts the upload; a code other than PUBLISH_OK is also reported to the listener. */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (mPublishing) {
            return ERR_BUSY;
        }
        if (param == null || TextUtils.isEmpty(param.signature) || "null".equalsIgnoreCase(param.signature)) {
            return fail(ERR_NO_SIGNATURE, "No upload signature");
        }
        if (TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return fail(ERR_NO_VIDEO, "Video file not found: " + param.videoPath);
        }
        RequestParams params = new RequestParams();
        params.put("signature", param.signature);
        try {
            params.put("video", new File(param.videoPath));
            if (!TextUtils.isEmpty(param.coverPath) && new File(param.coverPath).isFile()) {
                params.put("cover", new File(param.coverPath));
            }
        } catch (FileNotFoundException e) {
            return fail(ERR_NO_VIDEO, "Video file not found: " + param.videoPath);
        }
        mPublishing = true;
        final int task = ++mTask;
        HttpUtils.uploadFile(UPLOAD_URL, params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onProgress(long finished, long total) {
                if (task == mTask && mListener != null) {
                    mListener.onPublishProgress(finished, total);
                }
            }

            @Override
            public void onResult(int code, ResponseData data) {
                if (task != mTask) {
                    return;
                }
                mPublishing = false;
                complete(result(code, data));
            }
        });
        return PUBLISH_OK;
    }

    public void canclePublish() {
        mTask++;
        mPublishing = false;
    }

    private static TXUGCPublishTypeDef.TXPublishResult result(int code, ResponseData data) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.descMsg = data.getMSG();
        if (code != 200) {
            result.retCode = code == HttpUtils.NO_ANSWER ? ERR_NETWORK : code;
            return result;
        }
        if (!data.getSTS()) {
            result.retCode = data.getCODE();
            return result;
        }
        try {
            JSONObject json = new JSONObject(data.getDATA());
            result.videoId = json.optString("video_id");
            result.videoURL = json.optString("video_url");
            result.coverURL = json.optString("cover_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(result.videoURL)) {
            result.retCode = ERR_NETWORK;
            result.descMsg = "No video address in the answer";
        } else {
            result.retCode = 0;
        }
        return result;
    }

    private int fail(int code, String message) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = code;
        result.descMsg = message;
        // Posted, so the caller has finished setting up before it hears of the failure.
        mMainHandler.post(() -> complete(result));
        return code;
    }

    private void complete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (mListener != null) {
            mListener.onPublishComplete(result);
        }
    }
}
