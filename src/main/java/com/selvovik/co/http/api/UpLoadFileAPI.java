/*
 * Wraps the credit-officer back-end calls for uploading and reading images, videos, relatives
 * (guarantors), personal and asset certificates, asset lists and error logs. Each public method
 * fills a parameter map, mostly stamped with the current user's uid and token from the GlobalModel
 * singleton, and turns nested lists into a JSON array that is URL-encoded into one form field. It
 * then hands the map to HttpUtils.post, or to HttpUtils.uploadFile when it builds RequestParams.
 * The callback maps transport code 200 plus the server STS flag to success, and everything else to
 * onFailed. Locally chosen failure codes are 1 for a parse error, 2 for empty data and -2 for
 * nothing to submit.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.bean.RelativeDetail;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnAddFramilyMemberListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.FileUtils;
import com.selvovik.co.utils.Logger;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds no state besides the log tag, so one instance can be reused for any call.
 * Results reach the caller only through the listener passed to each method, never through a return
 * value. Every response handler follows the same order: check the transport code first, then the
 * server's STS flag, then any DATA parsing.
 */
public class UpLoadFileAPI {

    /**
     * Log tag shared by every Logger.d and Log.d call in this class.
     */
    private String TAG = "UpLoadPhotosAPI";

    /**
     * 上传资产调查图片
     */
    public void addAssetSurveyImage(String assetId, String requestId, List<ImageListBean> listBeens, OnHttpEmptyListener listener) {

        // Reads officer_id and token from GlobalModel's current user, so a user must be logged in
        // before this runs or getCurUser() is dereferenced with nothing set. The asset and credit
        // request ids are passed through as given, including null.
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramMap.put("asset_id", assetId);
        paramMap.put("request_id", requestId);

        // With a null or empty list, no image_list key is sent at all. The post still goes out
        // with only the four id fields.
        if (listBeens != null && !listBeens.isEmpty()) {

            JSONArray jsonArray = new JSONArray();

            try {
                for (int i = 0; i < listBeens.size(); i++) {

                    ImageListBean imageListBean = listBeens.get(i);
                    // Entries whose URL is empty or the literal text "null" in any case are
                    // skipped. A list holding only such entries therefore sends the two-character
                    // array [] rather than omitting the field.
                    if (TextUtils.isEmpty(imageListBean.getImage_url()) || "null".equalsIgnoreCase(imageListBean.getImage_url())) {
                        continue;
                    }

                    // Appending "" turns a null key into the text "null", which the next check
                    // catches. A key that is null, empty or "null" all end up replaced.
                    String image_key = imageListBean.getImage_key() + "";

                    // The replacement key is "image_item_" followed by the current time as
                    // formatted by AppUtil.currentTime with a year-to-second pattern.
                    if (image_key.isEmpty() || "null".equalsIgnoreCase(image_key)) {
                        image_key = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                    }

                    // The bean builds its own JSON entry from the URL and key; which fields that
                    // entry holds is decided in ImageListBean, not here.
                    JSONObject jsonObject = imageListBean.getUploadPictureJson(imageListBean.getImage_url(), image_key);
                    jsonArray.put(jsonObject);
                }

                // The whole array is serialized and then percent-encoded as UTF-8 into one form
                // value, so the server sees JSON only after URL-decoding. For example, [{"a":"b
                // c"}] becomes %5B%7B%22a%22%3A%22b+c%22%7D%5D.
                paramMap.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The server's failure message is passed on unchanged here. Non-200 transport codes go to
        // onFailed with the HTTP-level code and a fixed English text.
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/add.credit.request.asset.research.image.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // resultCode is the transport outcome; result.getSTS() is the server's own success
                // flag inside a 200 reply. Both must hold for onSuccess.
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });


    }

    /**
     * 增加资产补充图片
     */
    public void addAssetsOtherImage(String asset_id, String request_id, List<ImageListBean> list, final OnUpLoadFileListener listener) {

        // Same filtering and key rules as addAssetSurveyImage, but the list is not null-checked
        // first. A null list throws inside the try below; the catch absorbs it, and the request is
        // posted without image_list.
        HashMap<String, String> paramsMap = new HashMap<>();

        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramsMap.put("request_id", request_id);
        paramsMap.put("asset_id", asset_id);

        JSONArray jsonArray = new JSONArray();

        try {

            // URL empty or "null" skips the entry. A missing key is replaced by "image_item_" plus
            // the time string, exactly as in addAssetSurveyImage.
            for (int i = 0; i < list.size(); i++) {
                ImageListBean imageListBean = list.get(i);
                if (TextUtils.isEmpty(imageListBean.getImage_url()) || "null".equalsIgnoreCase(imageListBean.getImage_url())) {
                    continue;
                }

                String image_key = imageListBean.getImage_key() + "";

                if (image_key.isEmpty() || "null".equalsIgnoreCase(image_key)) {
                    image_key = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                }

                JSONObject jsonObject = imageListBean.getUploadPictureJson(imageListBean.getImage_url(), image_key);
                jsonArray.put(jsonObject);
            }

            paramsMap.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        // Reports through OnUpLoadFileListener, so success is onLoadSuccess and failure is
        // onLoadFailed rather than onSuccess and onFailed.
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.asset.add.extend.image.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        // The server's CODE is kept, but its message is replaced by a fixed retry
                        // text. A caller that needs the server's reason cannot get it from this
                        // call.
                        listener.onLoadFailed(result.getCODE(), "Upload failed, please try again");
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Upload failed, please try again");
                }
            }
        });

    }


    /**
     * 添加视频信息
     */
    public void addVideoInfo(String video_type, String relative_id, List<VideoListBean> videoListBeen, OnHttpEmptyListener listener) {

        // video_type and relative_id together pick which owner the videos attach to; this method
        // only forwards them.
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("video_type", video_type);
        paramMap.put("relative_id", relative_id);
        // videoListBeen is dereferenced here, outside any try. A null list therefore throws out of
        // this method before any request is made.
        Logger.d(TAG, "----videoListBeen.toString()----" + videoListBeen.toString());
        JSONArray jsonArray = new JSONArray();

        try {

            // Entries whose uid is anything other than "-1", including null, are not sent. If none
            // qualify, video_list is sent as the empty array [].
            for (int i = 0; i < videoListBeen.size(); i++) {
                VideoListBean videoListBean = videoListBeen.get(i);
                // 只提交新添加的视频
                if ("-1".equals(videoListBean.getUid())) {

                    JSONObject jsonObject = new JSONObject();

                    // On Android's org.json, putting a null value removes the key. A video with,
                    // say, no image therefore yields an entry without video_image rather than one
                    // with a null value.
                    jsonObject.put("video_id", videoListBean.getVideo_id());
                    jsonObject.put("video_image", videoListBean.getVideo_image());
                    jsonObject.put("video_url", videoListBean.getVideo_url());
                    jsonObject.put("video_source", videoListBean.getVideo_source());
                    jsonArray.put(jsonObject);
                }
            }

            // The array is encoded the same way as the image lists: JSON text, then UTF-8
            // percent-encoding into one form value.
            paramMap.put("video_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
            Logger.d(TAG, "----jsonArray.toString()----" + jsonArray.toString());
        } catch (Exception e) {
        }

        // The officer fields are added after the list. Because the map is a HashMap, insertion
        // order has no effect on what is posted.
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "----URL_VIDEO_INFO_UPLOAD----http://api.lender.example/microbank/api/v3/co/co.videos.add.php?" + paramMap);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/co.videos.add.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                // CODE and MSG are logged only for replies that arrived with transport code 200.
                if (resultCode == 200) {

                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });

    }

    /**
     * 获取视频列表
     */
    public void getVideoInfoList(String video_type, String relative_id, final OnHttpListListener<VideoListBean> listener) {

        // Lists the videos stored for the video_type and relative_id pair; the uploader
        // addVideoInfo takes the same pair.
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("video_type", video_type);
        paramMap.put("relative_id", relative_id);

        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----URL_VIDEO_INFO_LIST----http://api.lender.example/microbank/api/v3/co/co.video.list.php?" + paramMap);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/co.video.list.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());

                    // DATA is the reply's payload as raw text; it is parsed below only when STS is
                    // true.
                    String data = result.getDATA();

                    if (result.getSTS()) {

                        // Empty DATA or the literal "null" is reported as failure code 2. A JSON
                        // empty array "[]" passes this check and reaches onSuccess as an empty
                        // list.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {

                                Gson gson = new Gson();

                                // The anonymous TypeToken subclass keeps the List<VideoListBean>
                                // element type, which a plain List.class would lose to erasure.
                                // Without it, Gson could not build VideoListBean objects.
                                Type listType = new TypeToken<List<VideoListBean>>() {
                                }.getType();
                                List<VideoListBean> list = gson.fromJson(data, listType);

                                listener.onSuccess(list);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Code 1 is this class's local marker for a payload that arrived
                                // but could not be parsed. It is distinct from server CODE values
                                // and from transport codes.
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });


    }

    /**
     * 删除视频
     */
    public void deleteVideoInfo(String uid, OnHttpEmptyListener listener) {

        // Sends the uid of one stored video; entries that addVideoInfo sends use "-1" as their uid
        // before they are saved.
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("uid", uid);

        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "----URL_VIDEO_INFO_DELETE----http://api.lender.example/microbank/api/v3/co/co.video.delete.php?" + paramMap);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/co.video.delete.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });


    }

    /**
     * 删除客户申请贷款时添加的资产
     */

    public void deleteClientRequestAssetsList(String request_id, String uid, OnHttpEmptyListener listener) {

        // uid names the asset within the credit request given by request_id; both are posted along
        // with the officer credentials.
        Map<String, String> params = new HashMap<>();

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);
        params.put("request_id", request_id);

        Logger.d(TAG, "---REQUEST_BODY---" + params);
        Logger.d(TAG, "---Constants.URL_CLIENT_REQUEST_DELETE_ASSET---http://api.lender.example/microbank/api/v3/co/member.credit.request.delete.asset.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.credit.request.delete.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });


    }

    /**
     * 提交/更新贷款单资产列表
     */

    public void subClientRequestAssetsList(String credit_request_id, List<AssetsAddRequset> requsets, OnHttpEmptyListener listener) {

        // Sends every entry in requsets regardless of its uid. clientRequestAddAssetsAndImage, in
        // contrast, sends only entries whose uid is empty.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("request_id", credit_request_id);
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        try {
            JSONArray assets_list = new JSONArray();
            // A null requsets throws inside this try; the catch prints it, and the request is
            // posted without asset_list.
            for (AssetsAddRequset bean : requsets) {

                // Fifteen fields per asset, copied one to one. Any getter returning null drops
                // that key from the entry, because Android's org.json removes keys put with null.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("asset_type", bean.getAsset_type());//资产类型
                jsonObject.put("asset_name", bean.getAsset_name());//资产名称
                jsonObject.put("asset_sn", bean.getAsset_sn());//资产编号
                jsonObject.put("asset_cert_type", bean.getAsset_cert_type());//资产证件类型
                jsonObject.put("size", bean.getSize());//资产尺寸
                jsonObject.put("evaluation", bean.getEvaluation());//资产评估总价
                jsonObject.put("id1", bean.getId1());//级别10
                jsonObject.put("id2", bean.getId2());//级别7
                jsonObject.put("id3", bean.getId3());//级别4
                jsonObject.put("id4", bean.getId4());//级别1
                jsonObject.put("address_group", bean.getAddress_group());//门牌号
                jsonObject.put("street", bean.getStreet());//村/街道/居民区
                jsonObject.put("house_no", bean.getHouse_no());//号/组
                jsonObject.put("coord_x", bean.getCoord_x());//经度
                jsonObject.put("coord_y", bean.getCoord_y());//纬度

                assets_list.put(jsonObject);

            }
            Logger.d(TAG, "---AssetsList---" + assets_list);
            // The array is percent-encoded as UTF-8 text, the same convention used for image_list
            // and video_list.
            paramMap.put("asset_list", URLEncoder.encode(assets_list.toString(), "UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(TAG, "" + paramMap.toString());
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.credit.request.add.asset.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {

                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });

    }

    // 检测网络
    public void testNet(OnHttpEmptyListener listener) {

        // The map is empty and no officer credentials are added, so this works before login.
        // Success needs both transport code 200 and a true STS.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        HttpUtils.post("http://api.lender.example/microbank/api/v3/test.network.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    if (result.getSTS()) {
                        listener.onSuccess();

                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    // 删除关系人
    public void removeGuaranteeRelative(String request_id, String relative_id, OnHttpEmptyListener listener) {

        // Posts both ids, so it detaches relative_id within the context of request_id.
        // deleteGuaranteeRelative, by contrast, sends only the relative's id.
        Map<String, String> params = new HashMap<>();

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", request_id);
        params.put("relative_id", relative_id);

        Logger.d(TAG, "---Constants.URL_REMOVE_GUARANTEE_RELATIVE---http://api.lender.example/microbank/api/v3/co/member.credit.request.remove.relative.v3.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.credit.request.remove.relative.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    if (result.getSTS()) {

                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    // 提交资产调查结果
    public void subAssetsResearch(String asset_id, String asset_research_json, String request_id, OnHttpEmptyListener listener) {

        // asset_research_json is posted as the caller built it. Unlike the list fields elsewhere,
        // it is not URL-encoded here, so any encoding is the caller's responsibility.
        Map<String, String> params = new HashMap<>();

        params.put("asset_id", asset_id);
        params.put("request_id", request_id);
        params.put("asset_research_json", asset_research_json);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String url = "http://api.lender.example/microbank/api/v3/co/member.asset.add.survey.info.php?";
        Logger.d(TAG, "---Constants.URL_SUB_ASSETS_RESEARCH---" + url + params);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }


    /**
     * Every entry gets a generated "image_item_" plus time-string key, ignoring any key the bean
     * holds. URLs come from getImageUrlPathValue, and no entry is skipped for an empty URL.
     */
    public void addAssetLibImage(String member_id, String ref_id, String lib_id, List<ImageListBean> list, final OnUpLoadFileListener listener) {

        HashMap<String, String> paramsMap = new HashMap<>();

        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // ref_id, member_id and lib_id are forwarded as given; the server uses them to choose the
        // library group that receives the images.
        paramsMap.put("ref_id", ref_id); // 关联id  类似客户id    UID
        paramsMap.put("member_id", member_id); // 客户id
        paramsMap.put("lib_id", lib_id); // 库分组ID

        JSONArray jsonArray = new JSONArray();
        try {

            // A null list throws inside the try and is absorbed by the empty catch; the request is
            // then posted without image_list.
            for (int i = 0; i < list.size(); i++) {
                ImageListBean imageListBean = list.get(i);
                String image_key = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject jsonObject = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), image_key);
                jsonArray.put(jsonObject);
            }

            paramsMap.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/user.picture.lib.add.image.asset.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        // As in addAssetsOtherImage, the server message is discarded and replaced
                        // with a fixed retry text; only CODE survives.
                        listener.onLoadFailed(result.getCODE(), "Upload failed, please try again");
                    }

                } else {
                    listener.onLoadFailed(resultCode, "Upload failed, please try again");
                }
            }
        });

    }

    /**
     * 删除担保人
     */

    public void deleteGuaranteeRelative(String relative_id, OnHttpEmptyListener listener) {

        // Identifies the relative by relative_id alone, with no credit request id; the uid and
        // token come from the current user.
        Map<String, String> params = new HashMap<>();

        params.put("relative_id", relative_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String url = "http://api.lender.example/microbank/api/v3/co/member.relative.delete.php?";
        Log.d(TAG, "---Constants.URL_DELETE_GUARANTEE---" + url);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        // A server-side failure is reported with its CODE and a fixed "No result"
                        // text instead of the server's MSG.
                        listener.onFailed(result.getCODE(), "No result");
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取担保人档案证件文件列表
     */

    public void getGuaranteeRelativeFile(String relative_id, final OnHttpListListener<PersonalFile> onPersonalFileListener) {
        // Only relative_id is posted; no officer_id or token is added for this endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relative_id);

        Logger.d(TAG, "-----URL_GUARANTEE_FILE----http://api.lender.example/microbank/api/v3/co/get.member.relative.profile.cert.type.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/get.member.relative.profile.cert.type.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    String data = result.getDATA();
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        // DATA must be a JSON object; its cert_type member holds the list, so a
                        // DATA that is an array fails below with code 1.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {

                                JSONObject jsonObject = new JSONObject(data);
                                // optString returns "" when cert_type is missing. The listener
                                // then receives onSuccess(null), meaning no certificate types,
                                // rather than a failure.
                                String result2 = jsonObject.optString("cert_type");
                                if (TextUtils.isEmpty(result2) || "null".equalsIgnoreCase(result2)) {
                                    onPersonalFileListener.onSuccess(null);
                                } else {
                                    Gson gson = new Gson();
                                    Type listType = new TypeToken<List<PersonalFile>>() {
                                    }.getType();
                                    // Gson parses the text of the cert_type array into
                                    // PersonalFile objects; an element that does not fit is caught
                                    // below as code 1.
                                    List<PersonalFile> fileList = gson.fromJson(result2, listType);
                                    Logger.d(TAG, "-----fileList----" + fileList);
                                    onPersonalFileListener.onSuccess(fileList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onPersonalFileListener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            onPersonalFileListener.onFailed(2, "Return to null data");
                        }
                    } else {
                        onPersonalFileListener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    onPersonalFileListener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取担保人证件文件
     * relative_id
     * 担保人ID
     * type
     * 文件类型
     */
    public void getGuaranteeRelativeCertFile(String relative_id, String type, final OnHttpBeanListener<PersonalFile> onPersonalFileListener) {

        // type selects which certificate of the relative is requested; the reply is expected to
        // carry at most one PersonalFile.
        Map<String, String> params = new HashMap<>();

        params.put("relative_id", relative_id);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("type", type);

        String url = "http://api.lender.example/microbank/api/v3/co/member.relative.get.profile.result.by.type.php";
        Logger.d(TAG, "-----URL_GUARANTEE_CERT_FILE----" + url + params);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    String data = result.getDATA();
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // page_data is read as a single object, not a list. When it is
                                // absent or "null", onSuccess(null) signals that no result exists
                                // for this type.
                                String page_data = jsonObject.optString("page_data");
                                if (TextUtils.isEmpty(page_data) || "null".equalsIgnoreCase(page_data)) {
                                    onPersonalFileListener.onSuccess(null);
                                } else {
                                    Gson gson = new Gson();
                                    PersonalFile personalFile = gson.fromJson(page_data, PersonalFile.class);
                                    Logger.d(TAG, "-----fileList----" + personalFile);
                                    onPersonalFileListener.onSuccess(personalFile);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onPersonalFileListener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            onPersonalFileListener.onFailed(2, "Return to null data");
                        }
                    } else {
                        onPersonalFileListener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    onPersonalFileListener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 提交/更新担保人证件文件
     */
    public void subGuaranteeFile(String relative_id, String type, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadPictureList,
                                 final OnUpLoadFileListener listener) {

        // Submits one certificate type for a relative: plain field values become top-level form
        // keys, and image entries go into image_list.
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("relative_id", relative_id);
        paramMap.put("type", type);
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // Each input field becomes its own form key named by getField_name. Because all keys share
        // one HashMap, a later field with the same name overwrites an earlier one, and a field
        // named like a fixed key such as type replaces it. A null inputFieldList throws here,
        // outside any try.
        for (int j = 0; j < inputFieldList.size(); j++) {
            PersonalFile.InputFieldListBean fileListBean = inputFieldList.get(j);
            paramMap.put(fileListBean.getField_name(), fileListBean.getUploadStr());
        }

        JSONArray jsonArray = new JSONArray();
        try {

            for (int i = 0; i < uploadPictureList.size(); i++) {
                PersonalFile.UploadImageListBean imageListBean = uploadPictureList.get(i);
                String imageUrlPathValue = imageListBean.getImageUrlPathValue();
                // Entries with no path are skipped. An empty list, or one with only empty paths,
                // sends image_list as [].
                if (TextUtils.isEmpty(imageUrlPathValue)) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                // Each image entry has four keys: image_key comes from the bean's field name, and
                // image_url is its resolved path. image_source and is_lib come from the bean as
                // they are.
                jsonObject.put("image_key", imageListBean.getField_name());
                jsonObject.put("image_url", imageUrlPathValue);
                jsonObject.put("image_source", imageListBean.getUploadSource());
                jsonObject.put("is_lib", imageListBean.getIs_lib());
                jsonArray.put(jsonObject);

            }

            Logger.d(TAG, "---jsonArray---" + jsonArray.toString());
            paramMap.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "----Constants.URL_SUB_GUARANTEE_FILE, params----http://api.lender.example/microbank/api/v3/co/member.relative.profile.cert.submit.php?" + paramMap);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.relative.profile.cert.submit.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {
                    Logger.d(TAG, "----getDATA----" + result.getDATA());
                    Logger.d(TAG, "----getMSG----" + result.getMSG());
                    Logger.d(TAG, "----getCODE----" + result.getCODE());
                    Logger.d(TAG, "----getSTS----" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }

            }
        });
    }

    /**
     * 获取担保人详情及证件结果
     */
    public void getGuaranteeRelativeFileDetail(String relative_id, final OnHttpBeanListener<GuaranteeDetailBean> listener) {
        // Returns one GuaranteeDetailBean that combines the relative's detail with every
        // certificate result for that relative.
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relative_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String url = "http://api.lender.example/microbank/api/v3/co/member.relative.detail.info.php?";
        Logger.d(TAG, "-----URL_GUARANTEE_FILE_DETAIL----" + url + params);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    String data = result.getDATA();
                    // The same Gson instance serves both the per-certificate parsing and the
                    // relative detail below.
                    Gson gson = new Gson();

                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {

                                JSONObject jsonObject = new JSONObject(data);
                                String relative_detail = jsonObject.optString("relative_detail");
                                // profile_cert_result is required. getJSONObject throws when it is
                                // missing or not an object, and that surfaces as failure code 1.
                                JSONObject profile_cert_result = jsonObject.getJSONObject("profile_cert_result");
                                // Keys of profile_cert_result are only used to reach their values
                                // and are not kept. Each non-empty value, excluding "null",
                                // becomes one PersonalFile in certTypeLists.
                                Iterator<String> iterator = profile_cert_result.keys();
                                List<PersonalFile> certTypeLists = new ArrayList<>();
                                // Starts from an empty RelativeDetail. When relative_detail is
                                // missing or "null", the listener still receives a non-null detail
                                // object.
                                RelativeDetail relativeDetail = new RelativeDetail();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String certTypeStr = profile_cert_result.optString(key);
                                    if (!TextUtils.isEmpty(certTypeStr) && !"null".equalsIgnoreCase(certTypeStr)) {
                                        PersonalFile file = gson.fromJson(certTypeStr, PersonalFile.class);
                                        certTypeLists.add(file);
                                    }
                                }

                                if (!TextUtils.isEmpty(relative_detail) && !"null".equalsIgnoreCase(relative_detail)) {
                                    relativeDetail = gson.fromJson(relative_detail, RelativeDetail.class);
                                }
                                GuaranteeDetailBean guaranteeDetailBean = new GuaranteeDetailBean();
                                guaranteeDetailBean.setRelative_detail(relativeDetail);
                                guaranteeDetailBean.setProfile_cert_result(certTypeLists);
                                // onSuccess receives the detail plus a certificate list that may
                                // be empty but is never null.
                                listener.onSuccess(guaranteeDetailBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    // 编辑担保人信息
    public void editGuaranteeRelativeInformation(RelativeDetail member_relative_detail, String coordX, String coordY, OnAddFramilyMemberListener listener) {

        // Builds RequestParams and sends through HttpUtils.uploadFile. That path reports byte
        // progress through onProgress, whereas post has only a result callback.
        RequestParams param = new RequestParams();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The relative is identified by the uid stored in member_relative_detail, so that object
        // must come from a previously loaded relative.
        param.put("relative_id", member_relative_detail.getUid());
        param.put("relation_type", member_relative_detail.getRelation_type());//关系组
        param.put("relation_name", member_relative_detail.getRelation_name());//关系人称
        param.put("relation_name_code", member_relative_detail.getRelation_name_code());//关系ID
        param.put("sort_index", member_relative_detail.getSortIndex());
        param.put("name", member_relative_detail.getName());//姓名
        param.put("gender", member_relative_detail.getGender());//性别
        param.put("civil_status", member_relative_detail.getCivil_status());//婚姻状况
        param.put("country_code", member_relative_detail.getCountry_code());//电话号码区号
        param.put("phone_number", member_relative_detail.getPhone_number());
        param.put("headshot", member_relative_detail.getHeadshot());//头像地址
        param.put("id1", member_relative_detail.getId_address1());//级别10
        param.put("id2", member_relative_detail.getId_address2());//级别7
        param.put("id3", member_relative_detail.getId_address3());//级别4
        param.put("id4", member_relative_detail.getId_address4());//级别1
        param.put("address_group", member_relative_detail.getAddress_group());//门牌号
        param.put("street", member_relative_detail.getStreet());//村/街道/居民区
        param.put("house_number", member_relative_detail.getHouse_number());//号/组
        // Coordinates go under cord_x and cord_y, the same keys addGuaranteeRelativeV2 uses, while
        // the asset requests use coord_x and coord_y.
        param.put("cord_x", coordX);//住址坐标
        param.put("cord_y", coordY);//住址坐标

        param.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "---Constants.URL_EDIT_GUARANTEE_V2---http://api.lender.example/microbank/api/v3/co/member.relative.edit.info.php?" + param);
        HttpUtils.uploadFile("http://api.lender.example/microbank/api/v3/co/member.relative.edit.info.php?", param, new HttpUtils.OnFileUpLoadCallBack() {

            @Override
            public void onProgress(long finished, long total) {
                // Progress values are forwarded unchanged to the caller's listener; nothing here
                // scales or checks them.
                listener.onProgress(finished, total);

            }

            @Override
            public void onResult(int resultCode, ResponseData result) {

                // Logs the raw ResponseData before the transport code is checked.
                Logger.d(TAG, "sssss---result---" + result);

                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");

                }

            }
        });
    }

    /**
     * 编辑担保人的联系方式
     */
    public void editGuaranteeRelative(String relative_id, String relation_type, String relation_name, String relation_name_code,
                                      String name, String gender, String country_code,
                                      String phone_number, UploadBean uploadBean, final OnAddFramilyMemberListener listener) {
        // The relative's id is sent under relation_id. uploadBean is dereferenced for the
        // headshot, so it must not be null.
        RequestParams param = new RequestParams();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        param.put("relation_id", relative_id);//需要编辑的担保信息ID
        param.put("relation_type", relation_type);//关系组
        param.put("relation_name", relation_name);//关系人称
        param.put("relation_name_code", relation_name_code);//关系ID
        param.put("name", name);//姓名
        param.put("gender", gender);//性别
        param.put("country_code", country_code);//电话号码区号
        param.put("phone_number", phone_number);
        // The headshot value is whatever path or URL getImageUrlPathValue resolves; no file stream
        // is attached here.
        param.put("headshot", uploadBean.getImageUrlPathValue());//头像地址


        HttpUtils.uploadFile("http://api.lender.example/microbank/api/v3/co/member.credit.request.edit.relative.v2.php?", param, new HttpUtils.OnFileUpLoadCallBack() {

            @Override
            public void onProgress(long finished, long total) {
                // Upload progress goes straight to the listener; callers that show a progress bar
                // rely on these two byte counts.
                listener.onProgress(finished, total);

            }

            @Override
            public void onResult(int resultCode, ResponseData result) {


                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");

                }

            }
        });
    }

    /**
     * 新增关系人
     */

    public void addGuaranteeRelative(String requestId,
                                     String relation_type, String relation_name, String relation_name_code,
                                     String name, String sort_index, String gender, String country_code, String phone_number, UploadBean uploadBean, int is_submit_profile, int type, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList, String civil_status, final OnAddFramilyMemberListener listener) {
        // Adds a relative to the credit request given by requestId, optionally with certificate
        // fields and images in the same request.
        Map<String, String> params = new HashMap<>();

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("credit_request_id", requestId);//贷款单ID
        params.put("relation_type", relation_type);//关系组
        params.put("relation_name", relation_name);//关系人称
        params.put("relation_name_code", relation_name_code);//关系ID
        params.put("name", name);//姓名
        params.put("sort_index", sort_index);
        params.put("gender", gender);//性别
        params.put("country_code", country_code);//电话号码区号
        params.put("phone_number", phone_number);
        params.put("headshot", uploadBean.getImageUrlPathValue());//头像地址
        params.put("civil_status", civil_status);//婚姻状况
        // The two int flags are sent as their decimal text; for example, is_submit_profile 1
        // becomes "1".
        params.put("is_submit_profile", is_submit_profile + "");
        params.put("type", type + "");

        // A null inputFieldList is allowed here and simply adds no fields. Duplicate field names
        // keep the last value.
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean fileListBean = inputFieldList.get(i);
                params.put(fileListBean.getField_name(), fileListBean.getUploadStr());
            }
        }


        JSONArray jsonArray = new JSONArray();
        try {

            // uploadImageList is not null-checked. A null list throws inside the try, and the
            // empty catch lets the request go out without image_list.
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean imageListBean = uploadImageList.get(i);
                String imageUrlPathValue = imageListBean.getImageUrlPathValue();
                if (TextUtils.isEmpty(imageUrlPathValue)) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("image_key", imageListBean.getField_name());
                jsonObject.put("image_url", imageUrlPathValue);
                jsonObject.put("image_source", imageListBean.getUploadSource());
                jsonObject.put("is_lib", imageListBean.getIs_lib());

                jsonArray.put(jsonObject);

            }
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "-----Constants.URL_ADD_GUARANTEE----http://api.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });

    }

    /**
     * 为客户新增关系人（含地址与证件）
     */

    public void addGuaranteeRelativeV2(
            String request_id,
            String relation_type, String relation_name, String relation_name_code,
            String name, String sort_index, String gender, String country_code,
            String phone_number, UploadBean uploadBean, String id1, String id2, String id3, String id4,
            String address_group, String street, String house_no, String coord_x,
            String coord_y, int type, List<PersonalFile.InputFieldListBean> inputFieldList,
            List<PersonalFile.UploadImageListBean> uploadImageList, int is_submit_profile, String civil_status, final OnAddFramilyMemberListener listener) {
        // The request_id argument is sent under the member_id key. Address parts and coordinates
        // are sent alongside the same relation and certificate fields that addGuaranteeRelative
        // uses.
        Map<String, String> params = new HashMap<>();

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", request_id);
        params.put("relation_type", relation_type);//关系组
        params.put("relation_name", relation_name);//关系人称
        params.put("relation_name_code", relation_name_code);//关系ID
        params.put("sort_index", sort_index);
        params.put("name", name);//姓名
        params.put("gender", gender);//性别
        params.put("civil_status", civil_status);//婚姻状况
        params.put("country_code", country_code);//电话号码区号
        params.put("phone_number", phone_number);
        params.put("headshot", uploadBean.getImageUrlPathValue());//头像地址
        params.put("id1", id1);//级别10
        params.put("id2", id2);//级别7
        params.put("id3", id3);//级别4
        params.put("id4", id4);//级别1
        params.put("address_group", address_group);//门牌号
        params.put("street", street);//村/街道/居民区
        params.put("house_number", house_no);//号/组
        params.put("cord_x", coord_x);//住址坐标
        params.put("cord_y", coord_y);//住址坐标
        // Integer.toString and the + "" form on the next line give the same decimal text.
        params.put("is_submit_profile", Integer.toString(is_submit_profile));
        params.put("type", type + "");
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // Field values are merged into the same map, so a field named like an address key such as
        // street replaces the value set above.
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean fileListBean = inputFieldList.get(i);
                params.put(fileListBean.getField_name(), fileListBean.getUploadStr());
            }
        }

        // Logs the map before image_list is added, so this line never shows the image entries.
        Logger.d(TAG, "---map---without---image---" + params);
        JSONArray jsonArray = new JSONArray();
        try {

            // Same image entry format as subGuaranteeFile: entries with empty paths are skipped,
            // and the other entries carry four keys.
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean imageListBean = uploadImageList.get(i);
                String imageUrlPathValue = imageListBean.getImageUrlPathValue();
                if (TextUtils.isEmpty(imageUrlPathValue)) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("image_key", imageListBean.getField_name());
                jsonObject.put("image_url", imageUrlPathValue);
                jsonObject.put("image_source", imageListBean.getUploadSource());
                jsonObject.put("is_lib", imageListBean.getIs_lib());

                jsonArray.put(jsonObject);

            }
            Logger.d(TAG, "---image-map---" + jsonArray.toString());
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "---URL_RELATIVE_ADD_GUARANTEE_V2---http://api.lender.example/microbank/api/v3/co/member.relative.add.v3.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.relative.add.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }


    /**
     * 在没有贷款类型时新增
     */

    public void addGuaranteeRelativeWithoutLoanType(
            String relation_type, String relation_name, String relation_name_code,
            String name, String gender, String country_code,
            String phone_number, String id1, String id2, String id3, String id4,
            String coord_x,
            String coord_y, int is_submit_profile, UploadBean uploadBean, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList, final OnAddFramilyMemberListener listener) {
        // Posts with no credit request or member id. It sends no address_group, street or house
        // number, and always sends id_front as "1".
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("relation_type", relation_type);//关系组
        params.put("relation_name", relation_name);//关系人称
        params.put("relation_name_code", relation_name_code);//关系ID
        params.put("name", name);//姓名
        params.put("gender", gender);//性别
        params.put("country_code", country_code);//电话号码区号
        params.put("phone_number", phone_number);
        params.put("headshot", uploadBean.getImageUrlPathValue());//头像地址
        params.put("is_submit_profile", is_submit_profile + "");
        params.put("id1", id1);//级别10
        params.put("id2", id2);//级别7
        params.put("id3", id3);//级别4
        params.put("id4", id4);//级别1
        params.put("cord_x", coord_x);//住址坐标
        params.put("cord_y", coord_y);//住址坐标
        params.put("id_front", "1");//证件正面信息


        // Optional: a null inputFieldList adds nothing. Otherwise each field's value is stored
        // under its own field name.
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean fileListBean = inputFieldList.get(i);
                params.put(fileListBean.getField_name(), fileListBean.getUploadStr());
            }
        }



        JSONArray jsonArray = new JSONArray();
        try {

            // A null uploadImageList throws inside the try; the trace is printed, and the post
            // continues without image_list.
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean imageListBean = uploadImageList.get(i);
                String imageUrlPathValue = imageListBean.getImageUrlPathValue();
                if (TextUtils.isEmpty(imageUrlPathValue)) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("image_key", imageListBean.getField_name());
                jsonObject.put("image_url", imageUrlPathValue);
                jsonObject.put("image_source", imageListBean.getUploadSource());
                jsonObject.put("is_lib", imageListBean.getIs_lib());
                jsonArray.put(jsonObject);

            }
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d(TAG, "-----Constants.URL_ADD_GUARANTEE----http://api.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/member.relative.add.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }

    /**
     * 删除会员资产文件信息
     */

    public void deleteMemberAssetsFile(String asset_id, OnHttpEmptyListener listener) {

        // Identifies the asset by asset_id only; the officer credentials are added as in every
        // authenticated call.
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", asset_id);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_DELETE_MEMBER_ASSETS_FILE----http://api.lender.example/microbank/api/v3/officer.delete.member.asset.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/officer.delete.member.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }

    /**
     * 获取资产详情
     */

    public void getAllAssetsDetail(String member_id, String assets_id, final OnHttpBeanListener<VerAllAssetsFile> listener) {


        // Both member_id and asset_id are posted, and the whole DATA object is parsed into one
        // VerAllAssetsFile.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("asset_id", assets_id);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_MEMBER_ASSETS_DETAIL----http://api.lender.example/microbank/api/v3/officer.get.member.asset.detail.info.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/officer.get.member.asset.detail.info.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {

                                Gson gson = new Gson();
                                // Gson maps DATA field by field onto VerAllAssetsFile; a shape
                                // mismatch throws and is reported as code 1.
                                VerAllAssetsFile allAssetsFile = gson.fromJson(data, VerAllAssetsFile.class);
                                listener.onSuccess(allAssetsFile);

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * 获取库分组的全部图片列表
     */

    public void getAssetsLibImage(String member_id, String ref_id, final OnHttpListListener<ImageListBean> listener) {


        // ref_type is always asset_cert_image here, so this call reads only that kind of library
        // image for the given member and ref_id.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", member_id);//客户ID
        param.put("ref_type", "asset_cert_image");//关联类型   asset_cert_image
        param.put("ref_id", ref_id);

        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/user.picture.lib.get.images.php?", param, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    if (result.getSTS()) {
                        // DATA is read only after STS is true; an empty or "null" payload becomes
                        // code 2.
                        String date = result.getDATA();
                        if (!TextUtils.isEmpty(date) && !"null".equalsIgnoreCase(date)) {

                            try {
                                JSONObject jsonObject = new JSONObject(date);
                                // The list sits under the images member of DATA; optString gives
                                // its raw text for Gson to parse.
                                String imageList = jsonObject.optString("images");

                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<ImageListBean>>() {}.getType();
                                List<ImageListBean> arrayList = gson.fromJson(imageList, listType);
                                listener.onSuccess(arrayList);

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * 删除库分组的图片
     */

    public void deleteAssetsLibImg(String image_ids, String ref_type, String ref_id, OnHttpEmptyListener listener) {

        // image_ids is passed as one string; how several ids are joined is left to the caller and
        // the server.
        Map<String, String> param = new HashMap<>();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("image_ids", image_ids);
        param.put("ref_type", ref_type);
        param.put("ref_id", ref_id);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----URL_DELETE_ASSETS_LIB_IMAGE----http://api.lender.example/microbank/api/v3/co/user.picture.lib.delete.group.image.php?" + param);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/user.picture.lib.delete.group.image.php?", param, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * 修改资产关联的关系人
     */
    public void editAssetsRelative(String relative_id, String asset_id, OnHttpEmptyListener onHttpEmptyListener) {
        // Re-links asset_id to relative_id; both ids and the officer credentials are the only
        // parameters.
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relative_id);
        params.put("asset_id", asset_id);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----URL_EDIT_MEMBER_ASSETS_RELATIVE----http://api.lender.example/microbank/api/v3/co/edit.member.asset.relative.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/edit.member.asset.relative.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(resultCode, "Network request error");
                }

            }
        });

    }


    /**
     * 客户个人档案列表
     */

    public void getPersonalFileList(String member_id, final OnHttpListListener<PersonalFile> onPersonalFileListener) {
        // The list is read from DATA's page_data member. When that member is absent or "null",
        // onSuccess(null) is delivered rather than a failure.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_PERSONAL_FILE_LIST----http://api.lender.example/microbank/api/v3/co/get.member.personal.cert.result.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/get.member.personal.cert.result.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String result2 = jsonObject.optString("page_data");
                                // The numbered log tags 1 and 2 mark the raw page_data text and
                                // the parsed list respectively.
                                Logger.d(TAG, "------1------" + result2);
                                if (TextUtils.isEmpty(result2) || "null".equalsIgnoreCase(result2)) {
                                    onPersonalFileListener.onSuccess(null);
                                } else {
                                    Gson gson = new Gson();
                                    Type listType = new TypeToken<List<PersonalFile>>() {}.getType();
                                    List<PersonalFile> fileList = gson.fromJson(result2, listType);
                                    Logger.d(TAG, "------2------" + fileList.toString());
                                    onPersonalFileListener.onSuccess(fileList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onPersonalFileListener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            onPersonalFileListener.onFailed(2, "Return to null data");
                        }
                    } else {
                        onPersonalFileListener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    onPersonalFileListener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * 获取客户的某一证件的历史
     */

    public void getPersonalFileHistory(String member_id, int type, final OnHttpListListener<PersonalFileHistory> listener) {
        // The int type is sent as cert_type in decimal text, so a caller passing 3 posts "3".
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);//客户ID
        params.put("cert_type", type + "");//文件使用类型
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_PERSONAL_FILE_HISTORY----http://api.lender.example/microbank/api/v3/co/get.member.cert.history.php?" + params);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/get.member.cert.history.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // Here DATA itself is the history array; there is no wrapper member as in
                        // getPersonalFileList.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {

                            Gson gson = new Gson();
                            Type type = new TypeToken<List<PersonalFileHistory>>() {}.getType();
                            List<PersonalFileHistory> fileHistoryList = gson.fromJson(data, type);

                            listener.onSuccess(fileHistoryList);

                        } else {
                            listener.onFailed(2, "Return to null data");

                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 客户资产列表信息
     */

    public void getAssetsListPage(String member_id, String search_text, String page_number, String page_size, OnHttpBeanListener<AssetListWrapper> listener) {
        // Paging values are strings and are forwarded unparsed. The reply is turned into an
        // AssetListWrapper with paging totals and a list of asset types.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", member_id);//客户ID

        params.put("search_text", search_text);//关键字搜索
        params.put("page_number", page_number);//请求页数
        params.put("page_size", page_size);//请求条数
        Logger.d(TAG, "----http://api.lender.example/microbank/api/v3/member_co/get.member.assets.page.list.php?" + params);

        HttpUtils.post("http://api.lender.example/microbank/api/v3/member_co/get.member.assets.page.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    if (result.getSTS()) {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {

                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // optJSONObject returns null when list is absent or not an object.
                                // The wrapper's paging fields then keep whatever defaults
                                // AssetListWrapper gives them.
                                JSONObject list = jsonObject.optJSONObject("list");
                                AssetListWrapper wrapper = new AssetListWrapper();
                                if (list != null) {
                                    wrapper.setTotal(list.optString("total"));
                                    wrapper.setPageTotal(list.optInt("pageTotal"));
                                    wrapper.setPageNumber(list.optInt("pageNumber"));
                                    wrapper.setPageSize(list.optInt("pageSize"));

                                }
                                String asset_page_data = jsonObject.optString("asset_page_data");

                                List<AllAssetsBeam> beams = new ArrayList<>();
                                // asset_page_data is parsed as a JSON array of asset types.
                                // Missing data leaves the wrapper with an empty list rather than
                                // null.
                                if (!TextUtils.isEmpty(asset_page_data) && !"null".equals(asset_page_data)) {
                                    JSONArray jsonArray = new JSONArray(asset_page_data);

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                        AllAssetsBeam assetListBean = new AllAssetsBeam();

                                        // asset_type, type_name and type_icon are required.
                                        // getString throws when any is missing, and the whole page
                                        // then fails with code 1.
                                        assetListBean.setAsset_type(jsonObject2.getString("asset_type"));
                                        assetListBean.setType_name(jsonObject2.getString("type_name"));
                                        assetListBean.setType_icon(jsonObject2.getString("type_icon"));
                                        // Flags fall back to defaults when absent.
                                        // is_need_evaluate defaults to 1, so evaluation is
                                        // required unless the server says otherwise, while the
                                        // other three default to 0.
                                        assetListBean.setIs_need_evaluate(jsonObject2.optInt("is_need_evaluate", 1));
                                        assetListBean.setIs_no_need_value(jsonObject2.optInt("is_no_need_value", 0));
                                        assetListBean.setIs_need_map(jsonObject2.optInt("is_need_map", 0));
                                        assetListBean.setIs_need_address(jsonObject2.optInt("is_need_address", 0));

                                        // Missing input_field_list gives null rather than an empty
                                        // list, so consumers must null-check it.
                                        JSONArray input_field_list = jsonObject2.optJSONArray("input_field_list");
                                        if (input_field_list != null) {

                                            List<AllAssInputFieldBean> inputFieldList = new ArrayList<>();

                                            for (int j = 0; j < input_field_list.length(); j++) {

                                                JSONObject jsonObject1 = input_field_list.getJSONObject(j);
                                                AllAssInputFieldBean inputFieldBean = new AllAssInputFieldBean();
                                                inputFieldBean.setField_name(jsonObject1.optString("field_name"));
                                                inputFieldBean.setField_label(jsonObject1.optString("field_label"));
                                                inputFieldBean.setField_type(jsonObject1.optString("field_type"));

                                                // select_list is parsed only when present and not
                                                // "null"; otherwise the field's option list is set
                                                // to null.
                                                String select_list = jsonObject1.optString("select_list");
                                                if (!TextUtils.isEmpty(select_list) && !"null".equals(select_list)) {

                                                    Gson gson = new Gson();
                                                    Type type = new TypeToken<List<AllAssInputFieldBean.SelectListBean>>() {}.getType();
                                                    List<AllAssInputFieldBean.SelectListBean> selectListBeanList = gson.fromJson(select_list, type);
                                                    inputFieldBean.setSelect_list(selectListBeanList);
                                                } else {
                                                    inputFieldBean.setSelect_list(null);
                                                }

                                                inputFieldBean.setValue_type(jsonObject1.optString("value_type"));
                                                // optInt yields 0 for a missing is_required or
                                                // is_search, which makes the field optional and not
                                                // searchable.
                                                inputFieldBean.setIs_required(jsonObject1.optInt("is_required"));
                                                inputFieldBean.setIs_search(jsonObject1.optInt("is_search"));

                                                inputFieldList.add(inputFieldBean);
                                            }

                                            assetListBean.setInput_field_list(inputFieldList);

                                        } else {
                                            assetListBean.setInput_field_list(null);
                                        }

                                        // The upload image list, the member's existing assets and
                                        // the grade list below each use the same pattern: Gson on
                                        // the member's text, or null when absent.
                                        String upload_image_list = jsonObject2.optString("upload_image_list");
                                        if (!TextUtils.isEmpty(upload_image_list) && !"null".equals(upload_image_list)) {

                                            Gson gson = new Gson();
                                            Type listType = new TypeToken<List<AllAssUploadImageBean>>() {}.getType();
                                            List<AllAssUploadImageBean> uploadImageBeanList = gson.fromJson(upload_image_list, listType);
                                            assetListBean.setUpload_image_list(uploadImageBeanList);
                                        } else {
                                            assetListBean.setUpload_image_list(null);
                                        }

                                        String member_asset_list = jsonObject2.optString("member_asset_list");
                                        if (!TextUtils.isEmpty(member_asset_list) && !"null".equals(member_asset_list)) {

                                            Gson gson = new Gson();
                                            Type listType = new TypeToken<List<VerAllAssetsFile>>() {}.getType();
                                            List<VerAllAssetsFile> assetsFileList = gson.fromJson(member_asset_list, listType);
                                            assetListBean.setMember_asset_list(assetsFileList);
                                        } else {
                                            assetListBean.setMember_asset_list(null);
                                        }

                                        String assets_grade_list = jsonObject2.optString("assets_grade_list");
                                        // This check tests only for empty text, unlike the
                                        // preceding members, which also exclude "null".
                                        if (!TextUtils.isEmpty(assets_grade_list)) {

                                            Gson gson = new Gson();
                                            Type listType = new TypeToken<List<AssetsGradeBean>>() {}.getType();
                                            List<AssetsGradeBean> assets_grade_beanList = gson.fromJson(assets_grade_list, listType);
                                            assetListBean.setAssets_grade_list(assets_grade_beanList);
                                        } else {
                                            assetListBean.setAssets_grade_list(null);
                                        }


                                        beams.add(assetListBean);
                                    }

                                }
                                wrapper.setList(beams);
                                listener.onSuccess(wrapper);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Unlike the other parsers, the failure text includes the
                                // exception message, for example the name of a missing required
                                // key.
                                listener.onFailed(1, "Failed to data analysis: " + e.getMessage());
                            }

                        } else {
                            listener.onFailed(2, "Return to null data");

                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 个人证件提交
     */

    public void upLoadPersonalFile(String member_id, String type, String profile_json, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList, final OnUpLoadFileListener listener) {


        // Sent through uploadFile with RequestParams, so the caller receives onLoadProgress
        // updates as well as the final result.
        RequestParams paramMap = new RequestParams();

        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("member_id", member_id);
        paramMap.put("type", type);
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // inputFieldList must not be null: it is read outside any try. Each field becomes a form
        // key named by its field name.
        for (int j = 0; j < inputFieldList.size(); j++) {
            PersonalFile.InputFieldListBean fileListBean = inputFieldList.get(j);
            paramMap.put(fileListBean.getField_name(), fileListBean.getUploadStr());
        }

        JSONArray jsonArray = new JSONArray();
        try {

            // Empty paths are skipped, and each remaining image carries image_key, image_url,
            // image_source and is_lib, as in the relative uploads.
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean imageListBean = uploadImageList.get(i);
                String imageUrlPathValue = imageListBean.getImageUrlPathValue();
                if (TextUtils.isEmpty(imageUrlPathValue)) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("image_key", imageListBean.getField_name());
                jsonObject.put("image_url", imageUrlPathValue);
                jsonObject.put("image_source", imageListBean.getUploadSource());
                jsonObject.put("is_lib", imageListBean.getIs_lib());
                jsonArray.put(jsonObject);

            }

            paramMap.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "----Constants.URL_PERSONAL_FILE_ADD, params----http://api.lender.example/microbank/api/v3/co/submit.member.profile.cert.v2.php?" + paramMap);

        HttpUtils.uploadFile("http://api.lender.example/microbank/api/v3/co/submit.member.profile.cert.v2.php?", paramMap, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onProgress(long finished, long total) {
                // Progress goes to onLoadProgress, the OnUpLoadFileListener counterpart of
                // onProgress.
                listener.onLoadProgress(finished, total);

            }

            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {
                    Logger.d(TAG, "----getDATA----" + result.getDATA());
                    Logger.d(TAG, "----getMSG----" + result.getMSG());
                    Logger.d(TAG, "----getCODE----" + result.getCODE());
                    Logger.d(TAG, "----getSTS----" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }

            }

        });
    }


    /**
     * 提交客户资产证件信息
     */

    public void upLoadAssets(double coord_x, double coord_y,
                             String address_detail, String credit_request_id, String asset_type,
                             String asset_id, String relative_id,
                             List<String> ids, List<String> id_texts, String address_group, String street,
                             String house_no, List<AllAssInputFieldBean> input_field_list,
                             List<AllAssUploadImageBean> upload_image_list, List<AssetsAddOther> other_image_list,
                             String assets_grade_uid, final OnUpLoadFileListener listener) {

        // credit_request_id is sent as member_id, and asset_id as cert_id. relative_id and
        // assets_grade_uid link the certificate to a relative and a grade.
        HashMap<String, String> paramsMap = new HashMap<>();


        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramsMap.put("member_id", credit_request_id); // 客户ID
        paramsMap.put("type", asset_type);
        paramsMap.put("cert_id", asset_id);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramsMap.put("relative_id", relative_id);
        // The doubles are turned into text with Java's default formatting. For example, 104.9
        // becomes "104.9", but magnitudes below 0.001 print in scientific form, so 0.0001 becomes
        // "1.0E-4".
        paramsMap.put("coord_x", coord_x + "");                              //经度
        paramsMap.put("coord_y", coord_y + "");                             //纬度
        paramsMap.put("asset_grade_uid", assets_grade_uid);
        paramsMap.put("address_detail", address_detail);


        // When ids is non-null and non-empty, both ids and id_texts must hold at least four
        // entries, or get throws IndexOutOfBoundsException. When ids is null or empty, the whole
        // address block, including group, street and house number, is left out.
        if (ids != null && ids.size() != 0) {
            paramsMap.put("id1", ids.get(0)); //级别10
            paramsMap.put("id1_text", id_texts.get(0));
            paramsMap.put("id2", ids.get(1)); // 级别7
            paramsMap.put("id2_text", id_texts.get(1));
            paramsMap.put("id3", ids.get(2)); // 级别4
            paramsMap.put("id3_text", id_texts.get(2));
            paramsMap.put("id4", ids.get(3)); //级别1
            paramsMap.put("id4_text", id_texts.get(3));
            paramsMap.put("address_group", address_group);
            paramsMap.put("street", street);
            paramsMap.put("house_no", house_no); //家庭地址
        }
        // input_field_list is read outside the try and must not be null. Each field's value goes
        // under its own field name, and later duplicates overwrite earlier ones.
        for (int i = 0; i < input_field_list.size(); i++) {
            AllAssInputFieldBean allAssInputFieldBean = input_field_list.get(i);
            paramsMap.put(allAssInputFieldBean.getField_name(), allAssInputFieldBean.getUploadStr());
        }

        JSONArray jsonArray = new JSONArray();
        try {

            // Certificate images are keyed by their field name and are not filtered for empty
            // paths; every entry produces one JSON object.
            for (int i = 0; i < upload_image_list.size(); i++) {
                AllAssUploadImageBean imageListBean = upload_image_list.get(i);
                String imageUrl = imageListBean.getImageUrlPathValue();
                JSONObject jsonObject = imageListBean.getUploadPictureJson(imageUrl, imageListBean.getField_name());
                jsonArray.put(jsonObject);
            }

            // Supplementary images get generated "image_item_" plus time-string keys. Both loops
            // fill one array, so a null other_image_list throws before the put and drops
            // image_list entirely.
            for (int i = 0; i < other_image_list.size(); i++) {
                AssetsAddOther addOther = other_image_list.get(i);

                String image_key = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");

                JSONObject jsonObject = addOther.getUploadPictureJson(addOther.getImageUrlPathValue(), image_key);

                jsonArray.put(jsonObject);
            }
            paramsMap.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "----Constants.URL_ASSETS_ADD--http://api.lender.example/microbank/api/v3/co/submit.member.asset.cert.v2.php?" + paramsMap);
        HttpUtils.post("http://api.lender.example/microbank/api/v3/co/submit.member.asset.cert.v2.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    Logger.d(TAG, "---1---" + result.getDATA());
                    Logger.d(TAG, "---2---" + result.getMSG());
                    Logger.d(TAG, "---3---" + result.getCODE());
                    Logger.d(TAG, "---4---" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }
            }
        });


    }


    /**
     * 上传错误日志
     */
    public void upLoadLogCat(String log_text, String log_file, final OnHttpEmptyListener listener) {

        // Sends either an attached log file stream or plain log text, never both. No officer
        // credentials are added.
        RequestParams paramsMap = new RequestParams();
        InputStream logStream = null;

        // A non-empty log_file path other than "null" selects the stream branch, and log_text is
        // then ignored.
        if (!TextUtils.isEmpty(log_file) && !"null".equals(log_file)) {
            logStream = FileUtils.getInputStream(log_file);
            paramsMap.put("log_file", logStream);

        } else {
            paramsMap.put("log_text", log_text);

        }

        // The callback can capture only effectively final locals, and logStream is reassigned
        // above. This final copy lets onResult close the same stream.
        final InputStream openedLog = logStream;
        HttpUtils.uploadFile("http://api.lender.example/microbank/api/v3/co/upload.error.log.php?", paramsMap, new HttpUtils.OnFileUpLoadCallBack() {
            // Progress is ignored for log uploads; the listener has no progress method.
            @Override
            public void onProgress(long finished, long total) {

            }

            @Override
            public void onResult(int resultCode, ResponseData result) {
                // The stream is closed first, before any branching, so it is released on success,
                // server failure and transport failure alike.
                AsyncHttpClient.silentCloseInputStream(openedLog);
                if (resultCode == 200) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {

                    listener.onFailed(resultCode, "Network request error");
                }


            }

        });


    }


    /**
     * 客户添加资产或者资产中添加图片
     */

    public void clientRequestAddAssetsAndImage(String request_id, List<AssetsAddRequset> requsetList, List<ImageListBean> imageListBeen, OnHttpEmptyListener listener) throws UnsupportedEncodingException, JSONException {

        // Unlike the other methods, this one declares the encoding and JSON exceptions instead of
        // catching them, so a failure while building the lists reaches the caller before any
        // request is made.
        Map<String, String> params = new HashMap<>();
        params.put("request_id", request_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray assets_list = new JSONArray();
        // requsetList must not be null. Entries with a non-empty uid are left out; for each new
        // asset, the fifteen fields match subClientRequestAssetsList.
        for (AssetsAddRequset requset : requsetList) {
            // 只提交尚未保存的资产
            if (TextUtils.isEmpty(requset.getUid())) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("asset_type", requset.getAsset_type());//资产类型
                jsonObject.put("asset_name", requset.getAsset_name());//资产名称
                jsonObject.put("asset_sn", requset.getAsset_sn());//资产编号
                jsonObject.put("asset_cert_type", requset.getAsset_cert_type());//资产证件类型
                jsonObject.put("size", requset.getSize());//资产尺寸
                jsonObject.put("evaluation", requset.getEvaluation());//资产评估总价
                jsonObject.put("id1", requset.getId1());//级别10
                jsonObject.put("id2", requset.getId2());//级别7
                jsonObject.put("id3", requset.getId3());//级别4
                jsonObject.put("id4", requset.getId4());//级别1
                jsonObject.put("address_group", requset.getAddress_group());//门牌号
                jsonObject.put("street", requset.getStreet());//村/街道/居民区
                jsonObject.put("house_no", requset.getHouse_no());//号/组
                jsonObject.put("coord_x", requset.getCoord_x());//经度
                jsonObject.put("coord_y", requset.getCoord_y());//纬度
                assets_list.put(jsonObject);
            }
        }
        Logger.d(TAG, "---AssetsList---" + assets_list);
        params.put("asset_list", URLEncoder.encode(assets_list.toString(), "UTF-8"));

        JSONArray imagejsonArray = new JSONArray();
        // Only images without a uid are sent, each built by getUploadLibPictureJson rather than
        // the getUploadPictureJson format used elsewhere.
        for (ImageListBean bean : imageListBeen) {
            JSONObject jsonObject = new JSONObject();
            if (TextUtils.isEmpty(bean.getUid())) {
                jsonObject = bean.getUploadLibPictureJson();
                imagejsonArray.put(jsonObject);
            }
        }
        Logger.d(TAG, "---ImageList---" + imagejsonArray);
        params.put("image_list", URLEncoder.encode(imagejsonArray.toString(), "UTF-8"));

        // When both arrays are empty, the listener gets onFailed(-2) immediately, during this
        // call, and no network request is made.
        if (assets_list.length() == 0 && imagejsonArray.length() == 0) {
            listener.onFailed(-2, "Nothing to submit");
        } else {
            String url = "http://api.lender.example/microbank/api/v3/co/member.credit.request.add.asset.or.image.php?";
            Logger.d(TAG, url + params.toString());
            HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
                @Override
                public void onResult(int resultCode, ResponseData result) {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        // A non-200 transport code is reported with its code and the fixed text
                        // "Submit failed".
                        listener.onFailed(resultCode, "Submit failed");
                    }
                }
            });

        }


    }


}
