package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.DocumentDetail;
import com.selvovik.co.bean.FollowUp;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.presenter.imp.impcommon.OnHttpDoubleListListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {

    private String TAG = "ClientAPI";

    public void deleteBusinessPicture(String uid, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/officer.delete.business.scene.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void deleteFollowUpPic(String imageId, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/loan.follow.up.log.image.delete.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("image_id", imageId);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void submitFollowUp(String uid, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/loan.follow.up.log.submit.audit.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getFollowUpDetail(String uid, final OnHttpBeanListener<FollowUpDetail> listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/get.loan.follow.up.log.detail.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    FollowUpDetail bean;
                    String jsonStr = responseData.getDATA();
                    Logger.d(TAG, jsonStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                jsonStr = jsonObject.optString("detail_info");
                                bean = JsonUtils.getGson().fromJson(jsonStr, FollowUpDetail.class);
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, "json error");
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void editFollowUp(String uid, String contractSn, String followUpTypes, String familySituations, String debtSituations
            , String loanUseSituation, String incomeSituations, String coordX, String coordY, String addressDetail
            , String remark, List<ImageListBean> localPictureBeans, String interviewerName, String interviewedType, String otherInterviewFamily
            , String otherInterviewDebt, String otherInterviewCollusion, String otherInterviewIncome, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/loan.follow.up.log.add.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_sn", contractSn);
        map.put("follow_up_type_id", followUpTypes);
        map.put("family_situation_id", familySituations);
        map.put("debt_situation_id", debtSituations);
        map.put("collateral_situation_id", loanUseSituation);
        map.put("income_situation_id", incomeSituations);
        map.put("coord_x", coordX);
        map.put("coord_y", coordY);
        map.put("address_detail", addressDetail);
        map.put("uid", uid);
        map.put("remark", remark);
        map.put("interviewer_name", interviewerName);
        map.put("interviewed_type", interviewedType);
        map.put("fs_other", otherInterviewFamily);
        map.put("ds_other", otherInterviewDebt);
        map.put("cs_other", otherInterviewCollusion);
        map.put("inc_other", otherInterviewIncome);
        String strPicArray = "";
        if (localPictureBeans != null && !localPictureBeans.isEmpty()) {
            JSONArray pictureArray = new JSONArray();

            try {
                for (ImageListBean bean : localPictureBeans) {
                    // only pictures with a local path and no server uid yet are uploaded
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())
                            && (bean.getUid() == null || bean.getUid().equals("null") || bean.getUid().isEmpty())) {
                        JSONObject jsonObject = bean.getUploadLibPictureJson();
                        jsonObject.put("image_key", "follow_up");
                        pictureArray.put(jsonObject);
                    }
                }

                strPicArray = URLEncoder.encode(pictureArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        map.put("image_list", strPicArray);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void addFollowUp(String contractSn, String followUpTypes, String familySituations, String debtSituations
            , String loanUseSituation, String incomeSituations, String coordX, String coordY, String addressDetail
            , String remark, List<ImageListBean> localPictureBeans, String interviewerName, String interviewedType, String otherInterviewFamily
            , String otherInterviewDebt, String otherInterviewCollusion, String otherInterviewIncome, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/loan.follow.up.log.add.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_sn", contractSn);
        map.put("follow_up_type_id", followUpTypes);
        map.put("family_situation_id", familySituations);
        map.put("debt_situation_id", debtSituations);
        map.put("collateral_situation_id", loanUseSituation);
        map.put("income_situation_id", incomeSituations);
        map.put("coord_x", coordX);
        map.put("coord_y", coordY);
        map.put("address_detail", addressDetail);
        map.put("remark", remark);
        map.put("interviewer_name", interviewerName);
        map.put("interviewed_type", interviewedType);
        map.put("fs_other", otherInterviewFamily);
        map.put("ds_other", otherInterviewDebt);
        map.put("cs_other", otherInterviewCollusion);
        map.put("inc_other", otherInterviewIncome);
        String strPicArray = "";
        if (localPictureBeans != null && !localPictureBeans.isEmpty()) {
            JSONArray pictureArray = new JSONArray();

            try {
                for (ImageListBean bean : localPictureBeans) {
                    // only pictures with a local path and no server uid yet are uploaded
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())
                            && (bean.getUid() == null || bean.getUid().equals("null") || bean.getUid().isEmpty())) {
                        JSONObject jsonObject = bean.getUploadLibPictureJson();
                        pictureArray.put(jsonObject);
                    }
                }

                strPicArray = URLEncoder.encode(pictureArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        map.put("image_list", strPicArray);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getFollowUpList(int followUpTab, final OnHttpListListener<IFollowUp> listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/get.loan.follow.up.log.list.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    String jsonStr = responseData.getDATA();
                    Logger.d(TAG, jsonStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                List<IFollowUp> followUpList = new ArrayList<>();
                                // tab 1: new, tab 2: pending, tab 3: agreed
                                switch (followUpTab) {
                                    case 1:
                                        jsonStr = jsonObject.optString("new");
                                        List<IFollowUp> beanList11 = JsonUtils.getGson().fromJson(jsonStr, new TypeToken<List<FollowUp>>() {}.getType());
                                        if (null != beanList11) {
                                            followUpList.addAll(beanList11);
                                        }
                                        break;
                                    case 2:
                                        jsonStr = jsonObject.optString("pending");
                                        List<IFollowUp> beanList12 = JsonUtils.getGson().fromJson(jsonStr, new TypeToken<List<FollowUp>>() {}.getType());
                                        if (null != beanList12) {
                                            followUpList.addAll(beanList12);
                                        }
                                        break;
                                    case 3:
                                        jsonStr = jsonObject.optString("agree");
                                        List<IFollowUp> beanList13 = JsonUtils.getGson().fromJson(jsonStr, new TypeToken<List<FollowUp>>() {}.getType());
                                        if (null != beanList13) {
                                            followUpList.addAll(beanList13);
                                        }
                                        break;
                                    default:
                                        listener.onFailed(-1, "json error");
                                        break;
                                }

                                listener.onSuccess(followUpList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, "json error");
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getDocumentList(final OnHttpListListener<IDocumentDetail> listener) {
        HttpUtils.get("http://api.microbank.example/microbank/api/v3/co/get.client.document.required.help.php?", new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    String jsonStr = responseData.getDATA();
                    Logger.d(TAG, jsonStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                String productsStr = jsonObject.optString("list");
                                Logger.d(TAG, "---documentListStr---" + productsStr);
                                List<IDocumentDetail> documentList = JsonUtils.getGson().fromJson(productsStr, new TypeToken<List<DocumentDetail>>() {}.getType());
                                List<IDocumentDetail> documentList2 = new ArrayList<>();
                                if (null != documentList) {
                                    documentList2.addAll(documentList);
                                }
                                listener.onSuccess(documentList2);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, "json error");
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void deleteAssetSurvey(String uid, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/member.asset.social.survey.delete.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getAssetSurveyList(String assetId, final OnHttpListListener<IAssetSocialSurvey> listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/member.asset.social.survey.list.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("asset_id", assetId);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    String jsonStr = responseData.getDATA();
                    Logger.d(TAG, jsonStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                String assetSurveyStr = jsonObject.optString("list");
                                Logger.d(TAG, "---surveyListStr---" + assetSurveyStr);
                                List<IAssetSocialSurvey> beanList = JsonUtils.getGson().fromJson(assetSurveyStr, new TypeToken<List<AssetSocialSurveyBean>>() {
                                }.getType());
                                List<IAssetSocialSurvey> surveyList = new ArrayList<>();
                                if (null != beanList) {
                                    surveyList.addAll(beanList);
                                }
                                listener.onSuccess(surveyList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "NetWork request error");
                }
            }
        });
    }

    public void updateAssetSurvey(String assetId, String respondentName, String respondentType, String evaluation, String surveyNotes, String uid, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/member.asset.social.survey.add.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("asset_id", assetId);
        map.put("respondent_name", respondentName);
        map.put("respondent_type", respondentType);
        map.put("evaluation", evaluation);
        map.put("remark", surveyNotes);
        map.put("uid", uid);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getAddInfo(String clientId, String collateralType, final OnHttpDoubleListListener<IClientRequestAsset, GuaranteeRelativeV2> listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/get.member.add.new.credit.request.param.php?");
        Map<String, String> map = new HashMap<>();
        map.put("member_id", clientId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("search_text", collateralType);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    String jsonStr = responseData.getDATA();
                    Logger.d(TAG, jsonStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            listener.onSuccess(null, null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                String assetListStr = jsonObject.optString("asset_list");
                                String relativeListStr = jsonObject.optString("relative_list");
                                Logger.d(TAG, "---assetListStr---" + assetListStr);
                                Logger.d(TAG, "---relativeListStr---" + relativeListStr);

                                List<IClientRequestAsset> beanList = JsonUtils.getGson().fromJson(assetListStr, new TypeToken<List<AssetsAddRequset>>() {
                                }.getType());
                                List<GuaranteeRelativeV2> relativeList = JsonUtils.getGson().fromJson(relativeListStr, new TypeToken<List<GuaranteeRelativeV2>>() {
                                }.getType());
                                List<IClientRequestAsset> productList = new ArrayList<>();
                                if (null != beanList && beanList.size() > 0) {
                                    productList.addAll(beanList);
                                }
                                listener.onSuccess(productList, relativeList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "NetWork request error");
                }
            }
        });
    }

    public void deleteAssetSurveyImage(String assetId, String uid, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/delete.credit.request.asset.research.image.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);
        map.put("asset_id", assetId);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getAssetSurveyDetail(String requestId, String assetId, final OnHttpBeanListener<AssetsDetailBean> listener){
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        map.put("asset_id", assetId);
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL", url.toString());
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if (code == 200){
                    String jsonStr = responseData.getDATA();
                    if (responseData.getSTS()){
                        if (!TextUtils.isEmpty(jsonStr) && !"null".equalsIgnoreCase(jsonStr)) {
                            AssetsDetailBean bean = JsonUtils.IsCanJsonObj(jsonStr) ? JsonUtils.getGson().fromJson(jsonStr, AssetsDetailBean.class) : null;
                            listener.onSuccess(bean);
                        }
                    }else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                }else {
                    listener.onFailed(code,"NetWork request error");
                }
            }
        });
    }
}
