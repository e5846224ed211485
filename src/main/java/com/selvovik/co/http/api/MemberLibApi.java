/*
 * Sends the document-library requests for the current officer: creating, editing and deleting
 * libraries, and listing, adding and deleting the videos, pictures and locations filed under a
 * member and a library. Each method builds a string map carrying officer_id and token from
 * GlobalModel's current user plus its own fields, posts it with HttpUtils.post, and turns the
 * callback into a call on the listener it was given. In every callback, an HTTP status other than
 * 200 becomes onFailed with that status. A 200 whose getSTS is false forwards the server's getCODE
 * and getMSG. The list methods also parse an array out of getDATA with Gson. The instance holds no
 * state but the log tag, and a current user must exist in GlobalModel before any method runs,
 * because each method reads its uid and token first.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>文档库网络请求接口</P>
 */
public class MemberLibApi {
    /**
     * Log tag passed to every Logger.d call below; the anonymous callbacks read it through the
     * enclosing instance.
     */
    private String TAG = "MemberLibApi";

    /**
     * 编辑文档库渠道人员
     *
     * @param libId             文档列表id
     * @param clientName        渠道人员名称
     * @param countryCode       国家代码
     * @param phoneNumber       联系电话
     * @param haveOfflinePic    离线时是否使用图片
     * @param listener          结果回调
     */
    public void editDocumentLibUser(String libId, String clientName, String countryCode, String phoneNumber, String haveOfflinePic, final OnHttpEmptyListener listener) {
        // The form holds the two auth fields, then the library id and contact fields;
        // haveOfflinePic is sent exactly as the caller passes it, since every value in the map is
        // a String.
        Map<String, String> paramMap = new HashMap<>();
        // officer_id and token are read afresh from GlobalModel on each call, so a change of
        // current user applies to the very next request.
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramMap.put("lib_id", libId);
        paramMap.put("client_name", clientName);
        paramMap.put("country_code", countryCode);
        paramMap.put("phone_number", phoneNumber);
        paramMap.put("have_offline_pic", haveOfflinePic);

        // Only the key set is appended, so the log shows parameter names such as token but never
        // their values.
        Logger.d(TAG, "---Constants.URL_USER_DOCUMENT_LIB_EDIT---http://api.example/microbank/api/v3/co/user.document.lib.edit.php?" + paramMap.keySet());
        HttpUtils.post("http://api.example/microbank/api/v3/co/user.document.lib.edit.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                // Exactly one listener call happens per callback: onSuccess with no payload when
                // the status is 200 and getSTS is true, otherwise one of the two onFailed
                // branches.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    // The code here is the HTTP status, for example 500, not a server code from
                    // getCODE, so one onFailed handler receives codes from both sources.
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }



    /**
     * 删除文档列表
     *
     * @param libId    文档列表id
     * @param listener 结果回调
     */
    public void deleteDocumentLibList(String libId,final OnHttpEmptyListener listener){
        // Beyond the auth fields, deletion needs only the library id. This method writes no debug
        // log line before posting.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramMap.put("lib_id", libId);
        HttpUtils.post("http://api.example/microbank/api/v3/co/user.document.lib.delete.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                // Same mapping as the edit call: the status must be 200 and getSTS true for
                // onSuccess. Nothing in getDATA is read.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }


            }
        });



    }




    /**
     * 创建一个新的文档库
     *
     * @param clientName  渠道名称
     * @param countryCode 国家代码
     * @param phoneNumber 联系电话
     * @param listener    结果回调
     */
    public void creditDocumentLib(String clientName, String countryCode, String phoneNumber, final OnHttpEmptyListener listener) {
        // Creation sends no lib_id and reads no response data, so the listener learns only success
        // or failure, not the id of the new library.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramMap.put("client_name", clientName);
        paramMap.put("country_code", countryCode);
        paramMap.put("phone_number", phoneNumber);


        Logger.d(TAG, "-----Constants.URL_LIB_CREDIT_DOCUMENT_LIB----http://api.example/microbank/api/v3/co/user.document.lib.create.php?" + paramMap.keySet());
        HttpUtils.post("http://api.example/microbank/api/v3/co/user.document.lib.create.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                // A 200 with getSTS false passes the server's own code and message through
                // unchanged.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * 获取文档库列表
     *
     * @param listener 结果回调
     */
    public void getDocumentLibList(final OnHttpListListener<MemberLib> listener) {

        // The list request carries nothing but the two auth fields.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_GET_DOCUMENT_LIB_LIST----http://api.example/microbank/api/v3/co/user.get.document.lib.list.php?" + paramMap.keySet());

        HttpUtils.post("http://api.example/microbank/api/v3/co/user.get.document.lib.list.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {

                if (resultCode == HttpURLConnection.HTTP_OK) {
                    // getDATA is read before getSTS is checked, but it is used only on the success
                    // branch.
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        // Both an empty DATA and the literal text "null" in any letter case, such
                        // as "NULL", end in onFailed with the fixed code 2 rather than an empty
                        // list.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // DATA must be a JSON object; if it is not, the JSONObject
                                // constructor throws and the catch reports code 1. A missing
                                // "list" key gives the empty string from optString.
                                String list = new JSONObject(data).optString("list");
                                // When JsonUtils.IsCanJsonArr rejects the value, the listener gets
                                // onSuccess(null), so callers must handle a null list as well as
                                // an empty one.
                                if (JsonUtils.IsCanJsonArr(list)) {

                                    // The anonymous TypeToken subclass keeps the element type
                                    // MemberLib at runtime, so Gson builds MemberLib objects
                                    // rather than generic maps.
                                    List<MemberLib> dataList = JsonUtils.getGson().fromJson(list, new TypeToken<List<MemberLib>>() {
                                    }.getType());
                                    listener.onSuccess(dataList);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                // The try also encloses the listener.onSuccess calls, so an
                                // exception thrown inside the listener is caught here and followed
                                // by onFailed(1, ...).
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });

    }

    /**
     * 添加视频
     *
     * @param memberId  添加视频的会员id
     * @param libId     文档库id
     * @param videoList 视频列表
     * @param listener  结果回调
     */
    public void addVideoLib(String memberId, String libId, List<VideoLib> videoList, final OnHttpEmptyListener listener) {
        // The member and library ids tell the server where the videos go; the video list itself is
        // sent as one encoded JSON string.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramMap.put("member_id", memberId);
        paramMap.put("lib_id", libId);
        try {

            // Each VideoLib becomes an object with exactly three keys, video_id, video_image and
            // video_url, in list order. Two videos give a two-element array, and no other VideoLib
            // field is sent.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < videoList.size(); i++) {
                VideoLib video = videoList.get(i);
                JSONObject videoJson = new JSONObject();
                videoJson.put("video_id", video.getVideo_id());
                videoJson.put("video_image", video.getVideo_image());
                videoJson.put("video_url", video.getVideo_url());
                jsonArray.put(videoJson);
            }
            // The JSON text is percent-encoded as UTF-8 before it goes into the map, so an empty
            // list's "[]" is sent as "%5B%5D" and "[{" starts as "%5B%7B".
            paramMap.put("video_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "-----URL_LIB_VIDEO_ADD-----http://api.example/microbank/api/v3/co/user.video.lib.add.php?" + paramMap.keySet());

        HttpUtils.post("http://api.example/microbank/api/v3/co/user.video.lib.add.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                // Logs the HTTP status and, on a 200, the server code and message before the
                // listener is told.
                Logger.d(TAG, "-----resultCode-----" + resultCode);
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    Logger.d(TAG, "-----getCODE-----" + response.getCODE());
                    Logger.d(TAG, "-----getMSG-----" + response.getMSG());
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });

    }

    /**
     * 获取视频列表
     *
     * @param memberId 会员id
     * @param libId    文档列表id
     * @param listener 结果回调
     */
    public void getVideoLibList(String memberId, String libId, final OnHttpListListener<VideoLib> listener) {
        // Key order does not matter here, since HashMap keeps none.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("member_id", memberId);
        paramMap.put("lib_id", libId);
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_VIDEO_LIST----http://api.example/microbank/api/v3/co/user.video.lib.get.list.php?" + paramMap.keySet());
        // The listing uses the same callback shape as getDocumentLibList, but the array sits under
        // "videos".
        HttpUtils.post("http://api.example/microbank/api/v3/co/user.video.lib.get.list.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        // An empty DATA or the text "null" gives onFailed(2, ...), not an empty
                        // list.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // A missing "videos" key yields the empty string, which then
                                // follows the IsCanJsonArr branch.
                                String videos = new JSONObject(data).optString("videos");
                                if (JsonUtils.IsCanJsonArr(videos)) {
                                    List<VideoLib> dataList = JsonUtils.getGson().fromJson(videos, new TypeToken<List<VideoLib>>() {
                                    }.getType());
                                    listener.onSuccess(dataList);
                                } else {
                                    // A value rejected by IsCanJsonArr is reported as success with
                                    // a null list.
                                    listener.onSuccess(null);
                                }

                            } catch (Exception e) {
                                // Parse failures and exceptions raised from the listener's
                                // onSuccess both end in code 1.
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }

    /**
     * 删除视频
     *
     * @param videoList 视频列表
     * @param listener  结果回调
     */
    public void deleteVideoLib(List<VideoLib> videoList, final OnHttpEmptyListener listener) {
        // The ids come from getUid, not from the getVideo_id value sent when adding. No member_id
        // or lib_id is sent, so the ids alone pick the videos to delete.
        StringBuffer buffer = new StringBuffer();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        try {
            for (int i = 0; i < videoList.size(); i++) {
                VideoLib video = videoList.get(i);
                // The first id is appended bare and each later one after a comma, so uids 7, 9 and
                // 12 give "7,9,12" with no trailing separator.
                if (i == 0) {
                    buffer.append(video.getUid());
                } else {
                    buffer.append("," + video.getUid());
                }

            }

            // An empty videoList gives an empty string, and video_ids is still put into the map
            // and sent.
            paramMap.put("video_ids", buffer.toString());
        } catch (Exception e) {
        }
        Logger.d(TAG, "-----URL_LIB_VIDEO_DELETE-----http://api.example/microbank/api/v3/co/user.video.lib.delete.php?" + paramMap.keySet());


        HttpUtils.post("http://api.example/microbank/api/v3/co/user.video.lib.delete.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });

    }


    /**
     * 添加图片
     *
     * @param memberId  会员id
     * @param libId     文档列表id
     * @param imageList 添加图片实体类列表
     * @param listener  结果回调
     */
    public void addPictureLib(String memberId, String libId, List<ImageListBean> imageList, final OnHttpEmptyListener listener) {
        // Same auth and target fields as addVideoLib; the pictures go under a different key.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        paramMap.put("member_id", memberId);
        paramMap.put("lib_id", libId);

        try {
            JSONArray pictureArray = new JSONArray();
            for (int i = 0; i < imageList.size(); i++) {
                // The per-picture JSON is built by ImageListBean.getUploadLibPictureJson, so the
                // field set sent for each image is defined there, not here.
                JSONObject pictureJson = imageList.get(i).getUploadLibPictureJson();
                pictureArray.put(pictureJson);
            }
            // Encoded like the video list: UTF-8 percent-encoding of the whole array text, sent
            // under image_list.
            paramMap.put("image_list", URLEncoder.encode(pictureArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }


        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_ADD----http://api.example/microbank/api/v3/co/user.picture.lib.add.image.v2.php?" + paramMap.keySet());
        HttpUtils.post("http://api.example/microbank/api/v3/co/user.picture.lib.add.image.v2.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });

    }

    /**
     * 获取图片列表
     *
     * @param memberId  会员id
     * @param libId     文档列表id
     * @param listener  结果回调
     */
    public void getPictureLibList(String memberId, String libId, final OnHttpListListener<PictureLib> listener) {
        // Lists the pictures of one member's library; the response array is read from "images".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("member_id", memberId);
        paramMap.put("lib_id", libId);
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_LIST----http://api.example/microbank/api/v3/co/user.picture.lib.get.images.php?" + paramMap.keySet());


        HttpUtils.post("http://api.example/microbank/api/v3/co/user.picture.lib.get.images.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        // The same null-data guard as the other list calls; code 2 means the
                        // server returned success with no usable data.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {

                            try {
                                // Only the "images" array is read; any other field in DATA is
                                // ignored.
                                String images = new JSONObject(data).optString("images");
                                if (JsonUtils.IsCanJsonArr(images)) {
                                    List<PictureLib> dataList = JsonUtils.getGson().fromJson(images, new TypeToken<List<PictureLib>>() {
                                    }.getType());
                                    listener.onSuccess(dataList);
                                } else {
                                    // A non-array "images" value gives onSuccess(null) rather than
                                    // a failure.
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }

                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取资产证明图片
     *
     * @param memberId 会员id
     * @param refId    关联id
     * @param listener 结果回调
     */
    public void getAssetsLibImage(String memberId, String refId, final OnHttpListListener<PictureLib> listener){

        // Posts to the same image-listing endpoint as getPictureLibList, but names the images by
        // ref_type, fixed to "asset_cert_image", and ref_id instead of by lib_id.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("member_id", memberId);
        paramMap.put("ref_type", "asset_cert_image");
        paramMap.put("ref_id", refId);
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_GET_ASSETS_LIB_IMAGE----http://api.example/microbank/api/v3/co/user.picture.lib.get.images.php?" + paramMap.keySet());


        HttpUtils.post("http://api.example/microbank/api/v3/co/user.picture.lib.get.images.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        // Unlike the other list methods, DATA is read only after getSTS is true,
                        // with the same empty and "null" checks afterwards.
                        String data = response.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {

                            try {

                                // The IsCanJsonArr check is not applied here. A value that is not
                                // a JSON array, for example a plain string, makes Gson throw, and
                                // the catch reports it as code 1.
                                String images = new JSONObject(data).optString("images");
                                // A new Gson instance is created for each response instead of
                                // using JsonUtils.getGson(), so any settings made on that shared
                                // instance do not apply here.
                                Gson gson = new Gson();
                                List<PictureLib> dataList = gson.fromJson(images, new TypeToken<List<PictureLib>>() {
                                }.getType());
                                listener.onSuccess(dataList);


                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }



                        } else {

                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除图片
     *
     * @param pictureList 图片列表
     * @param listener    结果回调
     */
    public void deletePictureLib(List<PictureLib> pictureList, final OnHttpEmptyListener listener) {
        // Builds image_ids from getUid of each PictureLib, matching how deleteVideoLib builds
        // video_ids.
        StringBuffer buffer = new StringBuffer();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // This loop has no surrounding try, so pictureList must be non-null; a null list throws
        // from this method to the caller before any request is made.
        for (int i = 0; i < pictureList.size(); i++) {
            PictureLib picture = pictureList.get(i);
            if (i == 0) {
                buffer.append(picture.getUid());
            } else {
                buffer.append("," + picture.getUid());
            }

        }

        // Pictures with uids 3 and 8 are sent as "3,8"; an empty list sends an empty image_ids
        // value.
        paramMap.put("image_ids", buffer.toString());
        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_DELETE----http://api.example/microbank/api/v3/co/user.picture.lib.delete.image.php?" + paramMap.keySet());
        HttpUtils.post("http://api.example/microbank/api/v3/co/user.picture.lib.delete.image.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取位置列表
     *
     * @param memberId 会员id
     * @param libId    文档列表id
     * @param listener 结果回调
     */
    public void getLocationLibList(String memberId,String libId,final OnHttpListListener<LocationLib> listener){
        // Lists the locations of one member's library; the response array is read from "list",
        // like the library list.
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("member_id", memberId);
        paramMap.put("lib_id", libId);
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_LIST----http://api.example/microbank/api/v3/co/user.location.lib.get.list.php?" + paramMap.keySet());
        HttpUtils.post("http://api.example/microbank/api/v3/co/user.location.lib.get.list.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {

                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        // Empty or "null" DATA becomes onFailed(2, ...), matching the other list
                        // calls.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                String list = new JSONObject(data).optString("list");
                                // Values rejected by IsCanJsonArr give onSuccess(null), and the
                                // parsed case gives a list of LocationLib.
                                if (JsonUtils.IsCanJsonArr(list)) {
                                    List<LocationLib> dataList = JsonUtils.getGson().fromJson(list, new TypeToken<List<LocationLib>>() {
                                    }.getType());
                                    listener.onSuccess(dataList);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }


    /**
     * 添加位置
     *
     * @param memberId 会员id
     * @param libId    文档列表id
     * @param coordX   坐标x
     * @param coordY   坐标y
     * @param location 位置名称
     * @param remark   备注
     * @param listener 结果回调
     */
    public void addLocationLib(String memberId, String libId, double coordX, double coordY, String location, String remark, final OnHttpEmptyListener listener) {
        // Sends one location entry per call: coordinates, a place name and a remark, filed under
        // the given member and library.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("member_id", memberId);
        paramMap.put("lib_id", libId);
        // Concatenating with "" uses Java's Double.toString form, so 11.5 gives "11.5", 104 gives
        // "104.0", and a value as small as 0.0001 is sent in scientific form as "1.0E-4".
        paramMap.put("coord_x", coordX + "");
        paramMap.put("coord_y", coordY + "");
        // location and remark go in as given; HashMap accepts null values, so a null here is
        // passed on to HttpUtils.post inside the map.
        paramMap.put("location",location);
        paramMap.put("remark", remark);
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_ADD----http://api.example/microbank/api/v3/co/user.location.lib.add.php?" + paramMap.keySet());

        HttpUtils.post("http://api.example/microbank/api/v3/co/user.location.lib.add.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }



    /**
     * 删除一个位置条目。
     *
     * @param locationId 位置id
     * @param listener   结果回调
     */
    public void deleteLocationLib(String locationId, final OnHttpEmptyListener listener) {
        // Deletion is by location_id alone, with no member or library id, plus the two auth
        // fields.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramMap.put("location_id", locationId);
        paramMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_DELETE----http://api.example/microbank/api/v3/co/user.location.lib.delete.php?" + paramMap.keySet());

        HttpUtils.post("http://api.example/microbank/api/v3/co/user.location.lib.delete.php?", paramMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData response) {
                // As with every call that returns no data, success needs both a 200 status and a
                // true getSTS.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }


}
