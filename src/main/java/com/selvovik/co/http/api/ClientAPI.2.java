package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {

    private String TAG = "ClientAPI";

    public void submitAssetSelectResult(String requestId, List<String> dataList, final OnHttpEmptyListener listener) {
        String splitStr = "";
        try {
            splitStr = URLEncoder.encode(",","UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String assetList = "";
        for (String data : dataList) {
            if (data != null) {
                assetList = assetList + splitStr + data;
            }
        }
        assetList = assetList.replaceFirst(splitStr, "");

        String url = "http://api.microbank.example/microbank/api/v3/co/edit.credit.request.mortgage.asset.php?"
                + "officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken()
                + "&request_id=" + requestId
                + "&mortgage_asset_list=" + assetList;

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {

                if (statusCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });

    }

    public void getRequestAssetSelectList(String requestId, String contractModel, final OnHttpListListener<ClientRequestAssetSelectBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", requestId);
        map.put("search_text", contractModel);
        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/get.member.asset.list.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {

                if (statusCode == 200) {
                    String strData = response.getDATA();

                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(strData) && !"null".equalsIgnoreCase(strData)) {
                            try {
                                JSONObject json = new JSONObject(strData);
                                String listStr = json.optString("list");
                                Logger.d(TAG, "---listStr---" + listStr);

                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<ClientRequestAssetSelectBean> list = gson.fromJson(listStr, new TypeToken<List<ClientRequestAssetSelectBean>>() {}.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }

                } else {
                    listener.onFailed(statusCode, "NetWork request error");
                }
            }
        });

    }

    public void getRequestMortgageAsset(String requestId, final OnHttpListListener<ClientRequestAssetGroupBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("Constants.URL_GET_REQUEST_MORTGAGE_ASSET", "http://api.microbank.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?" + logMap);
        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {

                if (statusCode == 200) {
                    String strData = response.getDATA();

                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(strData) && !"null".equalsIgnoreCase(strData)) {
                            try {
                                JSONObject json = new JSONObject(strData);
                                String listStr = json.optString("type_list");
                                Logger.d(TAG, "---listStr---" + listStr);

                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<ClientRequestAssetGroupBean> list = gson.fromJson(listStr, new TypeToken<List<ClientRequestAssetGroupBean>>() {}.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }

                } else {
                    listener.onFailed(statusCode, "NetWork request error");
                }
            }
        });

    }

    public void submitPromotionEdit(String promotionId, String clientName, String phoneNation, String phone, String loanAmount, String currencyId, String name1, String name2, String name3, String name4, String personDetail, String street, String houseNumber, String provinceId, String promoteDetails, List<ImageListBean> listImage, final OnHttpEmptyListener listener) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", promotionId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_name", clientName);
        map.put("phone_country", phoneNation);
        map.put("phone_number", phone);
        map.put("loan_amount", loanAmount);
        map.put("currency", currencyId);
        map.put("id1", name1);
        map.put("id2", name2);
        map.put("id3", name3);
        map.put("id4", name4);
        map.put("address_group", personDetail);
        map.put("street", street);
        map.put("house_number", houseNumber);
        map.put("state", provinceId);
        map.put("promote_detail", promoteDetails);

        String imageList = "";
        if (listImage != null && !listImage.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : listImage) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        if ("-1".equals(bean.getUid())) {
                            jsonArr.put(bean.getUploadLibPictureJson());
                        }
                    }
                }

                String strJson = jsonArr.toString();
                imageList = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        map.put("image_list", imageList);

        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/client.promotion.edit.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {
                if (statusCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    public void getPromotionDetailInfo(String promotionId, final OnHttpBeanListener<PromotionDetailBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", promotionId);
        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/client.promotion.get.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {
                if (statusCode == 200) {
                    String strData = response.getDATA();
                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(strData) && !"null".equalsIgnoreCase(strData)) {
                            try {
                                JSONObject json = new JSONObject(strData);
                                String detailStr = json.optString("detail");
                                Logger.d(TAG, "---detailStr---" + detailStr);

                                PromotionDetailBean bean = null;
                                bean = JsonUtils.IsCanJsonObj(detailStr) ? JsonUtils.getGson().fromJson(detailStr, PromotionDetailBean.class) : null;
                                listener.onSuccess(bean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }

                } else {
                    listener.onFailed(statusCode, "NetWork request error");
                }
            }
        });
    }

    public void getPromotionList(int getType, final OnHttpListListener<PromotionListBean> listener) {
        String jsonKey = "";
        if (getType == 1) {
            jsonKey = "pending";

        } else if (getType == 2) {
            jsonKey = "approve";
        } else if (getType == 3) {
            jsonKey = "reject";
        } else {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        final String finalJsonKey = jsonKey;
        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/client.promotion.get.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {

                if (statusCode == 200) {
                    String strData = response.getDATA();

                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(strData) && !"null".equalsIgnoreCase(strData)) {
                            try {
                                JSONObject json = new JSONObject(strData);
                                String listStr = json.optString(finalJsonKey);
                                Logger.d(TAG, "---listStr---" + listStr);

                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<PromotionListBean> list = gson.fromJson(listStr, new TypeToken<List<PromotionListBean>>() {}.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }

                } else {
                    listener.onFailed(statusCode, "NetWork request error");
                }
            }
        });
    }

    public void addNewPromotion(String clientName, String saleName, String saleExtension, String creditAmount, String currencyId, String idCard1, String idCard2, String idCard3, String idCard4, String homeAddress, String homeStreet, String houseNumber, String provinceId, String promotionDetail, List<ImageListBean> listImage, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_name", clientName);
        map.put("phone_country", saleName);
        map.put("phone_number", saleExtension);
        map.put("loan_amount", creditAmount);
        map.put("currency", currencyId);
        map.put("id1", idCard1);
        map.put("id2", idCard2);
        map.put("id3", idCard3);
        map.put("id4", idCard4);
        map.put("address_group", homeAddress);
        map.put("street", homeStreet);
        map.put("house_number", houseNumber);
        map.put("state", provinceId);
        map.put("promote_detail", promotionDetail);

        String imageList = "";
        if (listImage != null && !listImage.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : listImage) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        if ("-1".equals(bean.getUid())) {
                            jsonArr.put(bean.getUploadLibPictureJson());
                        }
                    }
                }

                String strJson = jsonArr.toString();
                imageList = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        map.put("image_list", imageList);

        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/client.promotion.add.new.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {
                if (statusCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    public void submitOverdueLog(String taskId, int status, String remark, List<ImageListBean> imageList, final OnHttpEmptyListener listener) {

        String imglist = "";
        if (imageList != null && !imageList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : imageList) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        if ("-1".equals(bean.getUid())) {
                            jsonArr.put(bean.getUploadLibPictureJson());
                        }
                    }
                }

                String strJson = jsonArr.toString();
                imglist = "&image_list=" + URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        String url = "http://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?"
                + "officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken()
                + "&task_id=" + taskId
                + "&type=" + status
                + "&remark=" + remark
                + imglist;
        // the token is masked in the log
        Logger.d(TAG, "---Constants.URL_SUBMIT_OVERDUE_LOG---" + url.replaceAll("token=[^&]*", "token=***"));

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {
                if (statusCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });

    }

    public void submitOverdueLog(String taskId, int status, String remark, List<ImageListBean> mAttachFileList, double clientLat, double clientLng, final OnHttpEmptyListener listener) {

        String imglist = "";
        if (mAttachFileList != null && !mAttachFileList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : mAttachFileList) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        if ("-1".equals(bean.getUid())) {
                            jsonArr.put(bean.getUploadLibPictureJson());
                        }
                    }
                }

                String strJson = jsonArr.toString();
                imglist = "&image_list=" + URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        String url = "http://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?"
                + "officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken()
                + "&task_id=" + taskId
                + "&type=" + status
                + "&remark=" + remark
                + "&coord_x=" + clientLat
                + "&coord_y=" + clientLng
                + imglist;
        // the token is masked in the log
        Logger.d(TAG, "---Constants.URL_SUBMIT_OVERDUE_LOG---" + url.replaceAll("token=[^&]*", "token=***"));

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {
                if (statusCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });

    }

    public void submitOverdueLog(String taskId, int type, String reasonLate, String clientPromise, String promisePaidAmount, String paidDate, String remark, List<ImageListBean> mAttachFileList, double clientLat, double clientLng, String likelihoodSuccessId, String resultPTPId, String resultNOPTPorRefuseId, String resultNOContractId, List<UploadFileBean> mFileListBean, List<String> mJoinUserList, final OnHttpEmptyListener listener) {


        String imglist = "";
        if (mAttachFileList != null && !mAttachFileList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : mAttachFileList) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        if ("-1".equals(bean.getUid())) {
                            String mFileUploadId = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                            jsonArr.put(bean.getUploadPictureJson(bean.getImageUrlPathValue(), mFileUploadId));
                        }
                    }
                }

                String strJson = jsonArr.toString();
                imglist = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        String filelist = "";
        if (mFileListBean != null && !mFileListBean.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (UploadFileBean fileUploadBean : mFileListBean) {
                    if (!TextUtils.isEmpty(fileUploadBean.getFileOnlinePath())) {
                        jsonArr.put(fileUploadBean.getFileOnlinePath());
                    }
                }

                String strJson = jsonArr.toString();
                filelist = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }

        // joined user ids as an encoded JSON array
        String joinUserstr = "";
        if (mJoinUserList != null && !mJoinUserList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (String userId : mJoinUserList) {
                    if (!TextUtils.isEmpty(userId)) {
                        jsonArr.put(userId);
                    }
                }

                String strJson = jsonArr.toString();
                joinUserstr = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("task_id", taskId);
        map.put("type", type + "");
        map.put("remark", remark);
        map.put("image_list", imglist);
        map.put("reason_late", reasonLate);
        map.put("client_promise", clientPromise);
        map.put("promise_paid_amount", promisePaidAmount);
        map.put("paid_date", paidDate);
        map.put("possibility", likelihoodSuccessId);
        map.put("status_id", resultPTPId);
        map.put("result_id", resultNOPTPorRefuseId);
        map.put("join_user_id", joinUserstr);
        map.put("attachment_files", filelist);
        map.put("custom_code_info", resultNOContractId);
        map.put("coord_x", clientLat + "");
        map.put("coord_y", clientLng + "");

        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("ss", "http://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?" + logMap);

        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {
                if (statusCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });

    }

    public void getOverdueDetailData(String taskId, final OnHttpBeanAndListListener<OverdueDetailBean, OverdueLogBean> listener) {

        String url = "http://api.microbank.example/microbank/api/v3/co/get.check.overdue.detail.php?"
                + "officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken()
                + "&task_id=" + taskId;
        // the token is masked in the log
        Logger.d(TAG, "---Constants.URL_GET_OVERDUE_DETAIL---" + url.replaceAll("token=[^&]*", "token=***"));

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData response) {

                if (statusCode == 200) {
                    String strData = response.getDATA();

                    if (response.getSTS()) {

                        if (!TextUtils.isEmpty(strData) && !"null".equalsIgnoreCase(strData)) {
                            try {
                                JSONObject json = new JSONObject(strData);
                                String detailStr = json.optString("detail");
                                Logger.d(TAG, "---detailStr---" + detailStr);

                                OverdueDetailBean bean = null;
                                bean = JsonUtils.IsCanJsonObj(detailStr) ? JsonUtils.getGson().fromJson(detailStr, OverdueDetailBean.class) : null;

                                String listStr = json.optString("list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                List<OverdueLogBean> listLog = null;
                                listLog = JsonUtils.IsCanJsonObj(detailStr) ? (JsonUtils.getGson().fromJson(listStr, new TypeToken<List<OverdueLogBean>>() {}.getType())) : null;

                                listener.onSuccess(bean, listLog);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }

                } else {
                    listener.onFailed(statusCode, "NetWork request error");
                }
            }
        });
    }

}
