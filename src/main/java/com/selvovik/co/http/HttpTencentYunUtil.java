/*
 * Uploads a video and its cover through TXUGCPublish, first fetching an upload signature from a
 * server when none is stored in preferences. startUploadVideo either starts the transfer with the
 * stored signature or calls getSignatureRequest, which saves the fetched signature and then starts
 * the transfer. Progress and the final result go to the caller's listener, and a result code of
 * 1001 causes at most one signature refetch and retry per upload, tracked by mSignRefetched. The
 * dialogs, publisher and flag are static, so they describe only the most recent upload.
 */
package com.selvovik.co.http;

import android.content.Context;
import android.text.TextUtils;

import com.selvovik.co.R;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.video.videoupload.TXUGCPublish;
import com.selvovik.co.video.videoupload.TXUGCPublishTypeDef;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.UploadProgressDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 腾讯云的上传工具类
 */

public class HttpTencentYunUtil {
    private static String TAG = "HttpTencentYunUtil";
    private static LoadingDialog mLoadingDialog;   // 显示上传视频前，获取腾讯云签名的动画
    /**
     * Publisher of the latest transfer; each transfer replaces it, and cancleUploadVideo acts on
     * it.
     */
    private static TXUGCPublish mVideoPublish;
    /**
     * Limits retries: once a signature has been fetched for this upload, a later 1001 is reported
     * through onPublishError instead of fetching again.
     */
    private static boolean mSignRefetched;   // 本次上传是否已重新获取过签名


    /**
     * 腾讯云上传视频到云
     * @param videoPath 视频的地址    /storage/emulated/0/Videokit/1498719428464.mp4
     * @param coverPath 封面的地址    /storage/emulated/0/Videokit/1498719428464.png
     */
    public static void startUploadVideo(BaseActivity context, String videoPath, String coverPath, final OnUploadVideoHttpListener listener ) {

        // Reset for each new upload so each upload gets its own single retry.
        mSignRefetched = false;
        String sign = PreferenceUtil.getInstance().getUploadVideoSignature();
        Logger.d(TAG, "-----uploadVideoSignature----" + (TextUtils.isEmpty(sign) ? "empty" : "set"));
        // Both an empty value and the literal string "null" count as no stored signature.
        if (TextUtils.isEmpty(sign) || "null".equalsIgnoreCase(sign)) {   // 如果在本地没有取到签名----先获取签名
            getSignatureRequest(context, videoPath, coverPath, listener);

        }else{
            transferTencentUploadVideo(context, videoPath, coverPath, listener);
        }
    }


    /**
     * Sets the retry flag first, so a signature fetched here, at the start or on retry, is never
     * refetched within the same upload.
     */
    private static void getSignatureRequest(final Context context, final String videoPath,
                                            final String coverPath, final OnUploadVideoHttpListener listener){
        mSignRefetched = true;
        mLoadingDialog = new LoadingDialog(context, false);
        mLoadingDialog.show();

        // The request is posted with no parameters.
        HashMap<String, String> params =  new HashMap<String, String>();
        // 腾讯云签名接口
       final   String  url = "https://upload.example/microbank/api/v3/common/get.tencent.video.client.upload.sign.php";
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // Only HTTP 200 leads on to an upload; any other code reaches onFailed and no
                // transfer starts.
                if (code == 200) {
                    Logger.d(TAG,"-----resultCode----"+code);
                    Logger.d(TAG,"-----data----"+data.getCODE());
                    Logger.d(TAG,"-----data----"+data.getMSG());
                    Logger.d(TAG,"-----data----"+data.getSTS());
                    String uploadVideoSignature = "";
                    // 先上传视频的签名
                    String dataStr = data.getDATA();
                    // The signature is the "sign" key of the DATA JSON; if DATA is not a JSON
                    // object or parsing fails, an empty string is kept.
                    if(JsonUtils.IsCanJsonObj(dataStr)){
                        try {
                            JSONObject obj = new JSONObject(dataStr);
                            uploadVideoSignature = obj.optString("sign");
                        } catch (Exception e) {
                            uploadVideoSignature = "";
                        }
                    }
                    // Saved even when empty and the transfer starts anyway; an empty stored value
                    // makes the next startUploadVideo fetch again.
                    PreferenceUtil.getInstance().saveUploadVideoSignature(
                            uploadVideoSignature);
                    {   // 上传视频
                        transferTencentUploadVideo(context, videoPath, coverPath, listener);

                    }


                    // The loading dialog closes only after the transfer has been started, so its
                    // progress dialog is already showing.
                    mLoadingDialog.dismiss();
                }else {


                    listener.onFailed(code, "Network request error");
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 腾讯云上传视频 及视频封面
     * @param context
     * @param videoPath
     */
    private static void transferTencentUploadVideo(final Context context, final String videoPath,
                                                   final String coverPath, final OnUploadVideoHttpListener listener){
        // A fresh progress dialog per transfer, closed in onPublishComplete.
        final UploadProgressDialog progressDialog = new UploadProgressDialog(context,
                context.getString(R.string.photos_uploading), false);
        progressDialog.show();
        mVideoPublish = new TXUGCPublish(context, "independence_android");
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        // Read back from preferences, so getSignatureRequest must save the new signature before
        // calling this method.
        param.signature  = PreferenceUtil.getInstance().getUploadVideoSignature();   // 视频的签名
        param.videoPath = videoPath;
        param.coverPath = coverPath;

        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes)  // 上传视频进度
            {
                listener.onPublishProgress(uploadBytes, totalBytes);
                // Multiplying before dividing keeps integer precision: 2,500,000 of 10,000,000
                // bytes gives 250,000,000 / 10,000,000 = 25.
                int progress = (int) (uploadBytes * 100 / totalBytes);
                if(progressDialog!=null){
                    progressDialog.setProgress(progress);
                }
            }
            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result)  // 视频上传完成
            {
                Logger.d(TAG,"---videoURL--"+result.videoURL);
                Logger.d(TAG,"---coverURL--"+result.coverURL);
                Logger.d(TAG,"---videoId--"+result.videoId);
                Logger.d(TAG,"---retCode--"+result.retCode);
                Logger.d(TAG,"---descMsg--"+result.descMsg);
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }

                String videoId = result.videoId;
                 String videoURL = result.videoURL;   // 视频的链接
                String  coverURL = result.coverURL;   // 视频截屏的链接
                // Code 0 is success; 1001 before any refetch starts a new signature request; every
                // other case is passed on as an error.
                if(result.retCode == 0) // 视频上传成功
                {
                    listener.onPublishComplete(videoId,videoURL,coverURL);
                }
                else if(result.retCode == 1001 && !mSignRefetched) {  // 签名验证失败，重新获取签名
                    // Opens a new loading dialog and, on success, a new transfer with its own
                    // progress dialog and publisher.
                    getSignatureRequest(context, videoPath, coverPath, listener);

                }else {

                    listener.onPublishError(result.retCode, result.descMsg);
                }
            }
        });
        // The publish return code is only logged; failures are reported through the listener's
        // callbacks.
        int publishCode = mVideoPublish.publishVideo(param);
        Logger.d(TAG,"-----publishCode---"+publishCode);
    }

    /**
     * 取消视频的上传
     */
    public void cancleUploadVideo()
    {
        // An instance method acting on the static publisher; it does nothing if no transfer has
        // been started.
        if(mVideoPublish!=null)
        {
            mVideoPublish.canclePublish();
        }

    }

}
