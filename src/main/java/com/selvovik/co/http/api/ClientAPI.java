/*
 * Wraps the officer-side calls this app makes to its loan server. Each public method builds a
 * parameter map or a query string, sends it through HttpUtils.post or HttpUtils.get, and reports
 * the outcome only through the listener it was given. Most methods read the signed-in officer's
 * uid and token from GlobalModel when they are called, so a current user must be set there before
 * those methods run. A reply is judged in two steps: the HTTP status must be 200, and then
 * ResponseData.getSTS gives the server's own verdict, with getCODE and getMSG passed on when it is
 * false. Successful DATA text is split into named keys with org.json and turned into beans or
 * lists with the shared Gson from JsonUtils. Picture and file lists become JSON arrays,
 * URL-encoded as UTF-8, that travel in a single form field.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.DocumentDetail;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.bean.FollowUp;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.custom.CustomContractListItem;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpAssetEvaluateListener;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpListRelativeListener;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.presenter.imp.impcommon.OnHttpDoubleListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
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
 * Keeps no per-call state. Each method builds its own parameters, sends one request, and hands the
 * outcome to its listener. The only shared inputs are the TAG field and the current user read from
 * GlobalModel, so calls do not wait for each other or change each other on this side. A caller
 * that needs an order, such as saving a credit request before submitting it to audit, has to start
 * the second call from the first call's success callback.
 */
public class ClientAPI {

    /**
     * Log tag used by most Logger.d calls here. Some methods log under literal tags such as "ss"
     * or a constant-like name instead, so filtering on this tag alone does not catch every line
     * this class writes.
     */
    private String TAG = "ClientAPI";

    /**
     * Deletes one business scene picture by uid. The reply is checked but not parsed. HTTP 200
     * with STS true gives onSuccess. STS false forwards the server's CODE and MSG. Any other HTTP
     * status reaches onFailed with that status and a fixed message. Most write methods below
     * follow the same three-way pattern.
     */
    public void deleteBusinessPicture(String uid, final OnHttpEmptyListener listener) {
        // The base address keeps its trailing question mark. The parameters are not appended here
        // but handed to HttpUtils.post as the map, so this builder only supplies the address text.
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/officer.delete.business.scene.php?");
        Map<String, String> map = new HashMap<>();
        // officer_id and token are copied out of the current user once, when the map is filled.
        // Later changes to the user object do not alter what this request carries.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);
        // The anonymous callback captures the final listener parameter. That is why every listener
        // argument in this class is declared final, or is effectively final.
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                // A 200 status only shows that a reply arrived. The nested STS check then
                // separates a server-side success from a server-reported rejection.
                if (code == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    // For transport failures the HTTP status itself becomes the failure code. For
                    // example, a 500 reply reaches the listener as onFailed(500, "Network request
                    // error").
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Removes one image from a follow-up log, addressed by its image_id. The reply is handled the
     * same way as in deleteBusinessPicture and carries no data.
     */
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

    /**
     * Submits the follow-up log with this uid for audit. Success carries no payload, so a caller
     * that shows the new state must reload it, for example with getFollowUpDetail.
     */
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

    /**
     * Fetches one follow-up log. It reads the detail_info object out of DATA and builds a
     * FollowUpDetail from it with the shared Gson.
     */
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
                    // DATA is logged before STS is checked, so rejected replies also show up in
                    // the debug log.
                    String jsonStr = responseData.getDATA();
                    Logger.d(TAG, jsonStr);
                    if (responseData.getSTS()) {
                        // Empty DATA, or the literal text null, counts as no record and gives
                        // onSuccess(null). Callers must therefore accept a null bean on success.
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                // optString returns "" when detail_info is absent, and Gson turns
                                // empty text into null. A reply without that key therefore also
                                // ends as onSuccess(null), not as an error.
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

    /**
     * Saves an edited follow-up log. It posts to the same address as addFollowUp and adds two
     * things: the existing uid, and the image_key "follow_up" on each newly attached picture.
     * Every id and text argument goes into its own form field unchanged, and nothing is checked
     * here.
     */
    public void editFollowUp(String uid, String contractSn, String followUpTypes, String familySituations, String debtSituations
            , String loanUseSituation, String incomeSituations, String coordX, String coordY, String addressDetail
            , String remark, List<ImageListBean> localPictureBeans, String interviewerName, String interviewedType, String otherInterviewFamily
            , String otherInterviewDebt, String otherInterviewCollusion, String otherInterviewIncome, final OnHttpEmptyListener listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/loan.follow.up.log.add.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_sn", contractSn);
        // The four situation ids map to form names that differ from the argument names.
        // loanUseSituation, in particular, is sent as collateral_situation_id.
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
        // The free-text "other" answers are sent under short names: family as fs_other, debt as
        // ds_other, collateral as cs_other and income as inc_other.
        map.put("fs_other", otherInterviewFamily);
        map.put("ds_other", otherInterviewDebt);
        map.put("cs_other", otherInterviewCollusion);
        map.put("inc_other", otherInterviewIncome);
        // image_list starts as "". That empty string is what goes out when the picture list is
        // null or empty, or when building the array throws.
        String strPicArray = "";
        if (localPictureBeans != null && !localPictureBeans.isEmpty()) {
            JSONArray pictureArray = new JSONArray();

            try {
                for (ImageListBean bean : localPictureBeans) {
                    // only pictures with a local path and no server uid yet are uploaded
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())
                            && (bean.getUid() == null || bean.getUid().equals("null") || bean.getUid().isEmpty())) {
                        // getUploadLibPictureJson supplies the picture's JSON, and this method
                        // only adds a key to it. The object's other fields depend entirely on
                        // ImageListBean.
                        JSONObject jsonObject = bean.getUploadLibPictureJson();
                        // Each selected picture is tagged image_key "follow_up" before it joins
                        // the array. addFollowUp posts the same kind of array without this tag.
                        jsonObject.put("image_key", "follow_up");
                        pictureArray.put(jsonObject);
                    }
                }

                // The whole array is URL-encoded into one field. A list with entries but no new
                // pictures still gives "[]", which encodes to %5B%5D, unlike a null or empty list,
                // which leaves "".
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

    /**
     * Creates a new follow-up log for a contract. The parameters match editFollowUp except that no
     * uid is sent and the pictures carry no image_key. Because both methods post to one address,
     * the presence of uid is the only difference the server sees between them.
     */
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
        // image_list defaults to "" for a null or empty picture list and stays "" if building the
        // array fails, so the log is still created without pictures.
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

                // The selected pictures are URL-encoded as one UTF-8 JSON array. Even when no
                // picture passes the filter, the field carries %5B%5D rather than "".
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

    /**
     * Fetches every follow-up log grouped by state, then hands back only the group that
     * followUpTab selects. Only officer_id and token are sent, so the filtering happens on this
     * side and each tab switch costs a full request.
     */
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
                        // Empty DATA or the text null gives onSuccess(null). Otherwise a selected
                        // tab of 1, 2 or 3 produces a list that is never null.
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                // The result list is created before the switch. A missing group
                                // key therefore gives an empty list: Gson returns null for the
                                // empty text, and the null check skips addAll.
                                List<IFollowUp> followUpList = new ArrayList<>();
                                // tab 1: new, tab 2: pending, tab 3: agreed
                                switch (followUpTab) {
                                    case 1:
                                        jsonStr = jsonObject.optString("new");
                                        // The TypeToken names FollowUp, so Gson builds FollowUp
                                        // objects even though the variable is typed
                                        // List<IFollowUp>. fromJson infers its return type from
                                        // the assignment, so the compiler does not check that the
                                        // two agree.
                                        List<IFollowUp> beanList11 = JsonUtils.getGson().fromJson(jsonStr, new TypeToken<List<FollowUp>>() {}.getType());
                                        if (null != beanList11) {
                                            followUpList.addAll(beanList11);
                                        }
                                        break;
                                    case 2:
                                        jsonStr = jsonObject.optString("pending");
                                        // Tab 2 reads the pending group the same way. An absent
                                        // key again leaves the result list empty rather than null.
                                        List<IFollowUp> beanList12 = JsonUtils.getGson().fromJson(jsonStr, new TypeToken<List<FollowUp>>() {}.getType());
                                        if (null != beanList12) {
                                            followUpList.addAll(beanList12);
                                        }
                                        break;
                                    case 3:
                                        // Tab 3 reads the group stored under agree.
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

    /**
     * Fetches the help list of documents that clients are asked to provide. It is a plain GET on
     * the bare address with no officer id or token, so it does not depend on a signed-in user.
     */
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
                                // The documents sit under list inside DATA. optString returns ""
                                // when that key is missing.
                                String productsStr = jsonObject.optString("list");
                                Logger.d(TAG, "---documentListStr---" + productsStr);
                                // Gson builds DocumentDetail objects behind the IDocumentDetail
                                // element type, the same unchecked pattern used for follow-ups.
                                List<IDocumentDetail> documentList = JsonUtils.getGson().fromJson(productsStr, new TypeToken<List<DocumentDetail>>() {}.getType());
                                // Copying into a new ArrayList turns a missing or null list into
                                // an empty one. Whenever DATA itself was present, onSuccess
                                // receives a non-null list.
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

    /**
     * Deletes one social survey entry attached to an asset, addressed by its uid. The reply is
     * checked but not parsed.
     */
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

    /**
     * Lists the social survey entries recorded for one asset, read from the list key in DATA.
     */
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
                            // Empty DATA or the text null gives onSuccess(null). Present DATA
                            // gives a list, possibly empty.
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                String assetSurveyStr = jsonObject.optString("list");
                                Logger.d(TAG, "---surveyListStr---" + assetSurveyStr);
                                // Gson creates AssetSocialSurveyBean elements that are read
                                // through the IAssetSocialSurvey interface type.
                                List<IAssetSocialSurvey> beanList = JsonUtils.getGson().fromJson(assetSurveyStr, new TypeToken<List<AssetSocialSurveyBean>>() {
                                }.getType());
                                // A missing list key makes Gson return null. The copy then turns
                                // that into an empty list, so only the empty-DATA case reaches the
                                // caller as null.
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

    /**
     * Sends one asset survey entry to the add address together with uid. The caller decides
     * through uid which existing entry, if any, the data belongs to. surveyNotes travels as
     * remark, and evaluation and respondentType pass through unchanged.
     */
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

    /**
     * Loads what the new-credit-request screen needs for a member: the assets and the relatives,
     * optionally narrowed by searchText. Both are delivered together to a two-list listener.
     */
    public void getAddInfo(String clientId, String searchText, final OnHttpDoubleListListener<IClientRequestAsset, GuaranteeRelativeV2> listener) {
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/get.member.add.new.credit.request.param.php?");
        Map<String, String> map = new HashMap<>();
        map.put("member_id", clientId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("search_text", searchText);
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {

                if (code == 200) {
                    String jsonStr = responseData.getDATA();
                    Logger.d(TAG, jsonStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
                            // Empty DATA gives onSuccess(null, null), so the caller must
                            // null-check both lists.
                            listener.onSuccess(null, null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                // asset_list and relative_list are read as raw text. Missing keys
                                // become "", which Gson turns into null.
                                String assetListStr = jsonObject.optString("asset_list");
                                String relativeListStr = jsonObject.optString("relative_list");
                                Logger.d(TAG, "---assetListStr---" + assetListStr);
                                Logger.d(TAG, "---relativeListStr---" + relativeListStr);

                                // Assets are built as AssetsAddRequset objects and viewed through
                                // IClientRequestAsset.
                                List<IClientRequestAsset> beanList = JsonUtils.getGson().fromJson(assetListStr, new TypeToken<List<AssetsAddRequset>>() {
                                }.getType());
                                List<GuaranteeRelativeV2> relativeList = JsonUtils.getGson().fromJson(relativeListStr, new TypeToken<List<GuaranteeRelativeV2>>() {
                                }.getType());
                                // Assets are copied into a new list, so an absent asset list
                                // becomes an empty list. The relative list is passed exactly as
                                // Gson produced it and may be null.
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

    /**
     * Deletes one research image of an asset within a credit request. Both uid and asset_id are
     * sent, so the image is named together with its asset.
     */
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

    /**
     * Loads the research data of one asset inside a credit request as an AssetsDetailBean.
     */
    public void getAssetSurveyDetail(String requestId, String assetId, final OnHttpBeanListener<AssetsDetailBean> listener){
        StringBuilder url = new StringBuilder("http://api.microbank.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?");
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        map.put("asset_id", assetId);
        // The address is logged without parameters, so this line never shows the officer id or
        // token.
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL", url.toString());
        HttpUtils.post(url.toString(), map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if (code == 200){
                    String jsonStr = responseData.getDATA();
                    if (responseData.getSTS()){
                        if (!TextUtils.isEmpty(jsonStr) && !"null".equalsIgnoreCase(jsonStr)) {
                            // Gson runs only when JsonUtils.IsCanJsonObj accepts DATA. Otherwise
                            // onSuccess receives null, so a present but non-object reply reaches
                            // the caller as a null bean.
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

    /**
     * Replaces the set of mortgage assets chosen for a request. The ids are joined into one comma
     * list and sent as query parameters of a GET.
     */
    public void submitAssetSelectResult(String requestId, List<String> dataList, final OnHttpEmptyListener listener) {
        String splitStr = "";
        try {
            // The separator is the URL-encoded comma, %2C. The list is pasted straight into a
            // query string below, where a bare comma would not be encoded.
            splitStr = URLEncoder.encode(",","UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String assetList = "";
        // Null entries are skipped and every other id is prefixed with the separator. For example,
        // ["5", null, "8"] builds %2C5%2C8. dataList itself must not be null, because the loop
        // reads it directly.
        for (String data : dataList) {
            if (data != null) {
                assetList = assetList + splitStr + data;
            }
        }
        // replaceFirst drops only the leading separator, so %2C5%2C8 becomes 5%2C8. It takes a
        // regular expression, which is harmless here because %2C has no special characters. An
        // empty list stays "".
        assetList = assetList.replaceFirst(splitStr, "");

        // Unlike most methods here, the parameters go into the query string of a GET. The officer
        // id, token and request id are appended as they are, without further encoding.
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

    /**
     * Lists a member's assets for the selection screen, optionally narrowed by searchText. Each
     * entry is a ClientRequestAssetSelectBean.
     */
    public void getRequestAssetSelectList(String memberId, String searchText, final OnHttpListListener<ClientRequestAssetSelectBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", memberId);
        map.put("search_text", searchText);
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

                                // The list key is handed to Gson only when JsonUtils.IsCanJsonArr
                                // accepts it. Otherwise the caller gets onSuccess(null) rather
                                // than an empty list.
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

    /**
     * Fetches the mortgage assets already attached to a credit request. They arrive grouped under
     * type_list, one ClientRequestAssetGroupBean per group.
     */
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

                                // As with the selection list, an absent or non-array type_list
                                // reaches the caller as onSuccess(null), so callers must treat
                                // null as no groups.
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

    /**
     * Saves changes to an existing promotion record. promotionId goes out as uid, and the address
     * fields and picture handling match addNewPromotion. phoneNation is sent as phone_country, and
     * currencyId as currency.
     */
    public void submitPromotionEdit(String promotionId, String clientName, String phoneNation, String phone, String loanAmount, String currencyId, String province, String city, String district, String village, String addressGroup, String street, String houseNumber, String state, String promoteDetails, List<ImageListBean> listImage, final OnHttpEmptyListener listener) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", promotionId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_name", clientName);
        map.put("phone_country", phoneNation);
        map.put("phone_number", phone);
        map.put("loan_amount", loanAmount);
        map.put("currency", currencyId);
        // The location levels go out in the order province, city, district, village as id1 to id4.
        // addressGroup, street and houseNumber follow as separate fields.
        map.put("id1", province);
        map.put("id2", city);
        map.put("id3", district);
        map.put("id4", village);
        map.put("address_group", addressGroup);
        map.put("street", street);
        map.put("house_number", houseNumber);
        map.put("state", state);
        map.put("promote_detail", promoteDetails);

        String imageList = "";
        if (listImage != null && !listImage.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : listImage) {
                    // A picture needs a path value that is neither empty nor the text null before
                    // it is considered at all.
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        // Only entries whose uid equals "-1" join image_list. Pictures with any
                        // other uid are left out of this request.
                        if ("-1".equals(bean.getUid())) {
                            jsonArr.put(bean.getUploadLibPictureJson());
                        }
                    }
                }

                // A non-empty list in which no picture qualifies still sends "[]" encoded as
                // %5B%5D. image_list is "" only when the list was null or empty, or when encoding
                // failed.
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

    /**
     * Loads one promotion by uid. The bean is read from the detail key inside DATA.
     */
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
                                // Gson runs only when JsonUtils.IsCanJsonObj accepts the detail
                                // text. Otherwise onSuccess receives null.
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

    /**
     * Picks the reply key from getType: 1 is pending, 2 approve, 3 reject. Any other value returns
     * at once, with no request and no callback. The server returns all three groups, and only the
     * chosen one is parsed.
     */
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
        // A final copy is needed because the anonymous callback may capture only effectively final
        // locals, and jsonKey is reassigned above.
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
                                // Only the group named by the chosen key is read. For example,
                                // getType 2 reads approve and ignores pending and reject.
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

    /**
     * Creates a promotion record with contact, amount, address, detail text and new pictures. The
     * location levels become id1 to id4, in the same order as in submitPromotionEdit, with
     * homeAddress sent as address_group.
     */
    public void addNewPromotion(String clientName, String phoneCountry, String phoneNumber, String creditAmount, String currencyId, String province, String city, String district, String village, String homeAddress, String homeStreet, String houseNumber, String state, String promotionDetail, List<ImageListBean> listImage, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_name", clientName);
        map.put("phone_country", phoneCountry);
        map.put("phone_number", phoneNumber);
        map.put("loan_amount", creditAmount);
        map.put("currency", currencyId);
        map.put("id1", province);
        map.put("id2", city);
        map.put("id3", district);
        map.put("id4", village);
        map.put("address_group", homeAddress);
        map.put("street", homeStreet);
        map.put("house_number", houseNumber);
        map.put("state", state);
        map.put("promote_detail", promotionDetail);

        String imageList = "";
        if (listImage != null && !listImage.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : listImage) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        // Only pictures with uid "-1" and a real path value are packed. Others in
                        // listImage are skipped without notice.
                        if ("-1".equals(bean.getUid())) {
                            jsonArr.put(bean.getUploadLibPictureJson());
                        }
                    }
                }

                String strJson = jsonArr.toString();
                // Encoding runs once, after the loop. If packing fails, image_list stays "" and
                // the promotion is still created.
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

    /**
     * Records a collection log for an overdue task as a GET. status goes out as type, and newly
     * added pictures go out as an encoded JSON array.
     */
    public void submitOverdueLog(String taskId, int status, String remark, List<ImageListBean> imageList, final OnHttpEmptyListener listener) {

        String imglist = "";
        if (imageList != null && !imageList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : imageList) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        // Only pictures whose uid is "-1" and whose path value is set are packed,
                        // using getUploadLibPictureJson.
                        if ("-1".equals(bean.getUid())) {
                            jsonArr.put(bean.getUploadLibPictureJson());
                        }
                    }
                }

                String strJson = jsonArr.toString();
                // The picture part carries its own &image_list= prefix. With no pictures, nothing
                // at all is appended to the query.
                imglist = "&image_list=" + URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while packing pictures reports onFailed(0, "parse error") and returns
                // before any request is made.
                listener.onFailed(0, "parse error");
                return;
            }

        }

        // The query is assembled by plain concatenation. status, an int, appears as its decimal
        // text, so 3 becomes type=3.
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

    /**
     * Same as the shorter overload, but it also reports where the visit took place. clientLat goes
     * out as coord_x and clientLng as coord_y.
     */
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
                // As in the shorter overload, a packing failure ends the call with code 0 before
                // anything is sent.
                listener.onFailed(0, "parse error");
                return;
            }

        }

        // The doubles are joined with +, which uses Double.toString. For example, 11.5 becomes
        // 11.5 and 0 becomes 0.0, and no rounding is applied.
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

    /**
     * The fullest collection-log submit. It posts reason, promise and amount, pay date, result
     * ids, pictures, uploaded file paths and the ids of joined staff to the same address the GET
     * overloads use. Each of the three arrays is built in its own try block, and any failure ends
     * the call with onFailed(0, "parse error") before the request is made.
     */
    public void submitOverdueLog(String taskId, int type, String reasonLate, String clientPromise, String promisePaidAmount, String paidDate, String remark, List<ImageListBean> mAttachFileList, double clientLat, double clientLng, String likelihoodSuccessId, String resultPTPId, String resultNOPTPorRefuseId, String resultNOContractId, List<UploadFileBean> mFileListBean, List<String> mJoinUserList, final OnHttpEmptyListener listener) {


        String imglist = "";
        if (mAttachFileList != null && !mAttachFileList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (ImageListBean bean : mAttachFileList) {
                    if (!TextUtils.isEmpty(bean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(bean.getImageUrlPathValue())) {
                        if ("-1".equals(bean.getUid())) {
                            // Each new picture gets an upload key made from the current time text
                            // and its own path value. It uses getUploadPictureJson, not the
                            // getUploadLibPictureJson of the shorter overloads.
                            String mFileUploadId = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                            jsonArr.put(bean.getUploadPictureJson(bean.getImageUrlPathValue(), mFileUploadId));
                        }
                    }
                }

                String strJson = jsonArr.toString();
                // Here imglist holds only the encoded array, with no &image_list= prefix, because
                // it goes into the form map below.
                imglist = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
                return;
            }

        }

        String filelist = "";
        if (mFileListBean != null && !mFileListBean.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (UploadFileBean fileUploadBean : mFileListBean) {
                    // Only files that already have an online path are listed. The array holds just
                    // those path strings, not objects.
                    if (!TextUtils.isEmpty(fileUploadBean.getFileOnlinePath())) {
                        jsonArr.put(fileUploadBean.getFileOnlinePath());
                    }
                }

                String strJson = jsonArr.toString();
                filelist = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
                return;
            }
        }

        // joined user ids as an encoded JSON array
        String joinUserstr = "";
        if (mJoinUserList != null && !mJoinUserList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            try {
                for (String userId : mJoinUserList) {
                    // Empty user ids are dropped. For example, ["7", "", "9"] becomes ["7","9"],
                    // which encodes to %5B%227%22%2C%229%22%5D.
                    if (!TextUtils.isEmpty(userId)) {
                        jsonArr.put(userId);
                    }
                }

                String strJson = jsonArr.toString();
                joinUserstr = URLEncoder.encode(strJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("task_id", taskId);
        // type is an int and is turned into text by concatenation, so 2 becomes "2".
        map.put("type", type + "");
        map.put("remark", remark);
        // An empty imglist, from a null or empty picture list, still puts an image_list key with
        // the value "".
        map.put("image_list", imglist);
        map.put("reason_late", reasonLate);
        map.put("client_promise", clientPromise);
        map.put("promise_paid_amount", promisePaidAmount);
        map.put("paid_date", paidDate);
        // The form names differ from the argument names: likelihoodSuccessId goes out as
        // possibility, resultPTPId as status_id, and resultNOPTPorRefuseId as result_id.
        map.put("possibility", likelihoodSuccessId);
        map.put("status_id", resultPTPId);
        map.put("result_id", resultNOPTPorRefuseId);
        map.put("join_user_id", joinUserstr);
        map.put("attachment_files", filelist);
        // resultNOContractId is sent as custom_code_info.
        map.put("custom_code_info", resultNOContractId);
        // Coordinates are concatenated with "", so 11.55 goes out as "11.55".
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

    /**
     * Loads one overdue task in a single GET. The reply carries the task detail under detail and
     * its log entries under list, and both go to one listener call.
     */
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
                                // The detail bean is built only when JsonUtils.IsCanJsonObj
                                // accepts the detail text. Otherwise it is passed as null.
                                bean = JsonUtils.IsCanJsonObj(detailStr) ? JsonUtils.getGson().fromJson(detailStr, OverdueDetailBean.class) : null;

                                String listStr = json.optString("list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                List<OverdueLogBean> listLog = null;
                                listLog = JsonUtils.IsCanJsonObj(detailStr) ? (JsonUtils.getGson().fromJson(listStr, new TypeToken<List<OverdueLogBean>>() {}.getType())) : null;

                                // The bean and the log list are delivered together, so either can
                                // be null while the other is filled.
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

    /**
     * 获取逾期提醒详情
     *
     * @param type        类型
     * @param search_type 搜索类型
     * @param listener    回调方法
     */
    public void getOverdueFallingDetail(String type,String search_type, final OnHttpBeanListener<OverdueFallingBean> listener) {
        // Fetches the falling-due and overdue search options through a GET whose query carries
        // token, officer id, type and search_type. Parsing uses a new Gson() rather than
        // JsonUtils.getGson, so settings on the shared instance do not apply to this bean.
        HttpUtils.get("http://server.example/microbank/api/v3/trace_log/get.falling.and.overdue.search.item.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&type=" + type+"&search_type="+search_type, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        String dataStr = jsonResult.getDATA();
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                // DATA is parsed a second time through getDATA instead of reusing
                                // dataStr. The checks above guarantee that the value is non-empty
                                // and not the text null.
                                OverdueFallingBean calendarBean = new Gson().fromJson(jsonResult.getDATA(), OverdueFallingBean.class);
                                listener.onSuccess(calendarBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A parse failure reports code -1 with the exception message,
                                // which Java allows to be null.
                                listener.onFailed(-1, e.getMessage());
                            }

                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 获取催收逾期日志详情
     *
     * @param uid      逾期日志id
     * @param listener 回调方法
     */
    public void getOverdueLogDetail(String uid, final OnHttpBeanListener<OverdueLogBean> listener) {
        // Loads one collection log entry by uid through a GET. The whole of DATA is the bean, with
        // no wrapper key.
        HttpUtils.get("http://server.example/microbank/api/v3/co/get.overdue.dun.log.detail.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&uid=" + uid, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        String dataStr = jsonResult.getDATA();
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                OverdueLogBean overdueLogBeans = JsonUtils.getGson().fromJson(jsonResult.getDATA(), OverdueLogBean.class);
                                listener.onSuccess(overdueLogBeans);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // As in the falling-detail call, parse failures report -1 together
                                // with the exception message.
                                listener.onFailed(-1, e.getMessage());
                            }

                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 根据日期获取逾期日志列表
     *
     * @param task_id       任务id
     * @param will_paid_from 开始时间
     * @param will_paid_to   结束时间
     * @param listener      回调方法
     */
    public void getOverdueLogListByDate(String task_id, String will_paid_from, String will_paid_to, final OnHttpListListener<OverdueLogBean> listener) {
        // Lists the log entries of one overdue task whose will-paid dates fall between
        // will_paid_from and will_paid_to. All the values are appended to the GET query as given.
        HttpUtils.get("http://server.example/microbank/api/v3/co/get.overdue.task.log.list.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&task_id=" + task_id + "&will_paid_from=" + will_paid_from + "&will_paid_to=" + will_paid_to, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                // Entries are built only when JsonUtils.IsCanJsonArr accepts the
                                // list text. Otherwise the caller gets onSuccess(null).
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<OverdueLogBean> beanList =  JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<OverdueLogBean>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 获取逾期列表
     *
     * @param type        状态
     * @param pageNumber  当前页数
     * @param listener    回调方法
     */
    public void getOverdueListWithDate(String type, String pageNumber, String willPaidFrom, String willPaidTo,
                                       String dayLateType, String dayLateStart, String dayLateEnd,
                                       String branchId, String clientName, String coId,
                                       String phone, String clientCid, String contractNo,
                                       String searchText, String dayLateListType,
                                       String logAndPayState, final OnHttpBeanListener<OverdueListWrapper> listener) {
        // Searches overdue contracts with many optional filters and returns one page. Every filter
        // goes into the form map as given, including nulls or empty strings, and page_size is
        // fixed at "20".
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("type", type);
        params.put("will_paid_from", willPaidFrom);
        params.put("will_paid_to", willPaidTo);
        params.put("day_late_type", dayLateType);
        params.put("day_late_start", dayLateStart);
        params.put("day_late_end", dayLateEnd);
        params.put("branch_id", branchId);
        params.put("client_name", clientName);
        params.put("co_id", coId);
        params.put("phone", phone);
        params.put("client_cid", clientCid);
        params.put("contract_no", contractNo);
        params.put("page_number", pageNumber);
        // Twenty rows per page. pageNumber is passed as the caller's text, so paging arithmetic
        // belongs to the caller.
        params.put("page_size", "20");
        params.put("search_text", searchText);
        params.put("day_late_list_type", dayLateListType);
        params.put("log_and_pay_state", logAndPayState);

        // the token is masked in the logged parameters
        Map<String, String> logParams = new HashMap<>(params);
        // Here the token is replaced with *** in the copy rather than removed, so the log still
        // shows that the field was sent.
        logParams.put("token", "***");
        Logger.d("URL_GET_OVERDUE_LIST", "http://server.example/microbank/api/v3/co/get.check.overdue.list.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/get.check.overdue.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        // The whole of DATA goes to Gson with no empty check. Gson returns null
                        // for empty text, so such a reply reaches the caller as onSuccess(null).
                        listener.onSuccess(JsonUtils.getGson().fromJson(dataStr, OverdueListWrapper.class));

                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 获取逾期列表
     *
     * @param state        状态：1-pending,2-done,3-promise
     * @param pageNumber   当前页数
     * @param listener    回调方法
     */
    public void getOverdueList(int state, int pageNumber, final OnHttpListListener<OverdueListBean> listener) {
        // Maps state to type: 1 is pending, 2 done and 3 promise. Any other state leaves type as
        // "" and the request is still sent. For example, state 4 asks with type= and page_number
        // as given.
        String type = "";
        switch (state) {
            case 1:
                type = "pending";
                break;
            case 2:
                type = "done";
                break;
            case 3:
                type = "promise";
                break;
        }
        // Only type, officer id, token and page number are sent, and no page size, unlike
        // getOverdueListWithDate. The int pageNumber appears as its decimal text.
        String overdueListUrl = "http://server.example/microbank/api/v3/co/get.check.overdue.list.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&type=" + type + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&page_number=" + pageNumber;
        Logger.d(TAG, "---Constants.URL_GET_OVERDUE_LIST---" + overdueListUrl.replaceAll("token=[^&]*", "token=***"));
        HttpUtils.get(overdueListUrl, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {

                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // Rows are read from task_list. That is not the list key used by
                                // the other overdue calls, and a reply that lacks task_list gives
                                // onSuccess(null).
                                String listStr = jsonObject.optString("task_list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<OverdueListBean> beanList =  JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<OverdueListBean>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 修改资产地址
     *
     * @param assets_id 资产id
     * @param country   国
     * @param city      城市
     * @param district  districtId
     * @param sangkat   commune id
     * @param addressGroup
     * @param street    街道
     * @param houseNum  门牌号
     * @param listener  回调
     */
    public void changeAssetAddress(String assets_id, String country, String city, String district, String sangkat, String addressGroup, String street, String houseNum, final OnHttpEmptyListener listener) {
        // Updates an asset's administrative address. country, city, district and sangkat become
        // id1 to id4, followed by street, house_number and address_group. The reply is checked but
        // not parsed.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("asset_id", assets_id);
        params.put("id1", country);
        params.put("id2", city);
        params.put("id3", district);
        params.put("id4", sangkat);
        params.put("street", street);
        params.put("house_number", houseNum);
        params.put("address_group", addressGroup);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The log copy masks the token with ***. The posted map keeps the real value.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_EDIT_ASSET_ADDRESS---http://server.example/microbank/api/v3/co/co.edit.asset.address.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/co.edit.asset.address.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 修改资产评级
     *
     * @param assets_id 资产id
     * @param assetGradeId 评级
     * @param listener  回调
     */
    public void changeAssetGrade(String assets_id, String assetGradeId, final OnHttpEmptyListener listener) {
        // Changes the grade of an asset. The asset id goes out as assets_id, with an s, unlike the
        // asset_id key used by the other asset calls here.
        Map<String, String> params = new HashMap<>();
        params.put("assets_id", assets_id);
        params.put("asset_grade_id", assetGradeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_EDIT_ASSET_STAR---http://server.example/microbank/api/v3/co/edit.asset.grade.star.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/edit.asset.grade.star.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 社会关系 提交
     *
     * @param request_id   请求Id
     * @param member_id       会员id
     * @param surveyBean  调查内容
     * @param onHttpEmptyListener  回调
     */
    public void submitMemberSocialSurvey(String request_id, String member_id, SurveyBean surveyBean, final OnHttpEmptyListener onHttpEmptyListener) {

        // Adds one social survey entry about a member to a credit request. surveyBean must not be
        // null, because its getters are called before the request is built. Each getter's value
        // goes into its own field unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", request_id);

        params.put("respondent_name", surveyBean.getRespondent_name());
        params.put("respondent_type", surveyBean.getRespondent_type());
        params.put("country_code", surveyBean.getCountry_code());
        params.put("phone_number", surveyBean.getPhone_number());
        params.put("evaluation", surveyBean.getEvaluation());
        params.put("remark", surveyBean.getRemark());
        params.put("client_attitude", surveyBean.getClient_attitude());

        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "--- Constants.URL_MEMBER_ADD_SOCIAL_SURVEY ---http://server.example/microbank/api/v3/co/member.social.survey.add.php?" + logParams);

        HttpUtils.post("http://server.example/microbank/api/v3/co/member.social.survey.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 获取 社会关系 列表
     *
     * @param member_id       会员id
     * @param request_id   请求Id
     * @param onHttpListListener  回调
     */
    public void getMemberSurveyList(String member_id, String request_id, final OnHttpListListener<SurveyBean> onHttpListListener) {

        // Lists the social survey entries recorded for a member within one credit request.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", request_id);

        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "------http://server.example/microbank/api/v3/co/get.member.social.survey.list.php?" + logParams);

        HttpUtils.post("http://server.example/microbank/api/v3/co/get.member.social.survey.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG, "------listStr-----" + listStr);
                                // Entries are built only when JsonUtils.IsCanJsonArr accepts the
                                // list text. Otherwise the caller gets onSuccess(null).
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<SurveyBean> beanList = JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<SurveyBean>>() {
                                            }.getType());
                                    onHttpListListener.onSuccess(beanList);
                                } else {
                                    onHttpListListener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        onHttpListListener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 担保人/外部亲属列表 新
     *
     * @param member_id 会员id
     */
    public void getGuaranteeListV2(String member_id, final OnHttpListListener<GuaranteeRelativeV2> listener) {
        // Lists a member's guarantors and outside relatives from relative_list. Here empty DATA is
        // a failure, onFailed(2, ...), and any parse error is onFailed(1, ...), so callers see
        // codes 1 and 2 alongside the server's own codes.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_GET_GUARANTEE_LIST---http://server.example/microbank/api/v3/co/member.relative.get.list.v3.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/member.relative.get.list.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String relativeListStr = jsonObject.optString("relative_list");
                                Logger.d(TAG, "---listStr---" + relativeListStr);
                                // A relative_list that JsonUtils does not accept as an array gives
                                // onSuccess(null). A missing DATA gives onFailed(2), so the two
                                // cases can be told apart.
                                if (JsonUtils.IsCanJsonArr(relativeListStr)) {
                                    List<GuaranteeRelativeV2> beanList =  JsonUtils.getGson().fromJson(relativeListStr,
                                            new TypeToken<List<GuaranteeRelativeV2>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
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
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 担保人/外部亲属列表
     *
     * @param member_id 会员id
     */
    public void getRelativeList(String member_id, final OnHttpListListener<Relative> listener) {
        // Older relatives call. It reads Relative entries from the key list and follows the same
        // 1-or-2 failure codes as getGuaranteeListV2.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_GET_RELATIVE_LIST---http://server.example/microbank/api/v3/officer.get.member.relative.list.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.relative.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG, "------listStr-----" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<Relative> beanList =  JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<Relative>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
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
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 新增或修改客户商家信息
     * @param requestId            请求id
     * @param branchCode           分行代码
     * @param coordinatesX         坐标X
     * @param coordinatesY         坐标Y
     * @param addressDetail        详细地址
     * @param relativeId           家人ID
     * @param researchId           商家调查ID
     * @param memberId             会员ID
     * @param industryId           行业ID
     * @param industryPlaceText    场所文本
     * @param businessIncome       月收入
     * @param businessEmployees    员工数量
     * @param businessExpense      月支出
     * @param businessProfit       月利润
     * @param businessTerm         周期
     * @param industryResearchJson 其他调查服务标签
     * @param researchTextSrc      调查文本
     * @param imageList            上传图片 (多张)
     * @param deleteImageIds       删除的图片id
     * @param listener             请求返回
     */
    public void subIncomeBusinessInfo(String requestId, String branchCode, double coordinatesX,
                                      double coordinatesY, String addressDetail, String relativeId, String researchId, String memberId,
                                      String industryId, String industryPlaceText, String businessIncome, String businessEmployees,
                                      String businessExpense, String businessProfit, String businessTerm,
                                      String industryResearchJson,String researchTextSrc, List<ImageListBean> imageList,String deleteImageIds,
                                      final OnHttpEmptyListener listener) {
        // Adds or edits a business income research for a member. It posts the industry figures,
        // the research JSON and text, the position and address, the new pictures, and the ids of
        // pictures to delete. researchId and relativeId are passed through unchanged, and numeric
        // figures travel as the caller's strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("branch_code", branchCode);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("research_id", researchId);
        params.put("member_id", memberId);
        params.put("relative_id", relativeId);
        params.put("request_id", requestId);
        params.put("industry_id", industryId);
        params.put("business_income", businessIncome);
        params.put("business_employees", businessEmployees);
        params.put("business_expense", businessExpense);
        params.put("business_profit", businessProfit);
        params.put("business_term", businessTerm);
        params.put("industry_research_json", industryResearchJson);
        params.put("research_text_src", researchTextSrc);
        // Coordinates become text by concatenation with "", so 104.9 is sent as "104.9".
        params.put("coord_x", "" + coordinatesX);
        params.put("coord_y", "" + coordinatesY);
        params.put("address_detail", addressDetail);

        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("industry_place_text", industryPlaceText);
        // deleteImageIds goes out as a single string in whatever form the caller prepared.
        params.put("delete_image_ids", deleteImageIds);
        JSONArray jsonArray = new JSONArray();
        try {
            ImageListBean imageListBean;
            // imageList is read inside the try. If it is null, the exception is caught below and
            // the request goes out without an image_list key.
            for (int i = 0; i < imageList.size(); i++) {
                imageListBean = imageList.get(i);
                if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue())&&
                        !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())) {
                    // only images not yet uploaded (uid "-1") are sent
                    if ("-1".equals(imageListBean.getUid())) {
                        String imageValue = imageListBean.getImageUrlPathValue();
                        // Each qualifying picture gets a key made from the current time text. The
                        // key and the path value are passed to getUploadPictureJson.
                        String code = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                        jsonArray.put(imageListBean.getUploadPictureJson(imageValue, code));
                    }
                }
            }
            // The array is encoded once, after the loop. A non-empty list with no uid "-1" picture
            // still sends %5B%5D.
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants---http://server.example/microbank/api/v3/co/submit.member.income.business.v2.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/submit.member.income.business.v2.php?", params,
                new HttpUtils.OnJsonCallBack() {

                    @Override
                    public void onResult(int httpCode, ResponseData jsonResult) {
                        if (httpCode == 200) {
                            if (jsonResult.getSTS()) {
                                listener.onSuccess();
                            } else {
                                listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                            }
                        } else {
                            listener.onFailed(httpCode, "Network request error");
                        }
                    }
                });
    }

    /**
     * Returns a member's business incomes together with total_profit as text. total_profit is ""
     * when the key is missing, because optString defaults to the empty string.
     */
    public void getIncomeBussinessList(String MemberId, String requestId, OnHttpListTypeListener<IncomeBusinessBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", MemberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_INCOME_BUSINESS_LIST--" + "http://api.example/microbank/api/v3/officer.get.member.industry.list.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/officer.get.member.industry.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();

                    if (result.getSTS()) {

                        // Empty DATA is reported as onFailed(2, ...) rather than as an empty
                        // success.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String industry_list = jsonObject.optString("industry_list");
                                String totalProfit = jsonObject.optString("total_profit");
                                List<IncomeBusinessBean> list;

                                // A non-array industry_list still reports success, with a null
                                // list and whatever total_profit text was present.
                                if (JsonUtils.IsCanJsonArr(industry_list)) {
                                    list = JsonUtils.getGson().fromJson(industry_list, new TypeToken<List<IncomeBusinessBean>>() {
                                    }.getType());
                                    listener.onSuccess(list,totalProfit);
                                }else{
                                    listener.onSuccess(null,totalProfit);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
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

    //----client income operation apis----
    // delete client business income
    public void deleteIncomeBusiness(String memberId, String industry_id, String research_id, OnHttpEmptyListener listener) {
        // Deletes one business income entry. The entry is named by member_id, industry_id and
        // research_id together, so all three must match the stored entry.
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("industry_id", industry_id);
        params.put("research_id", research_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---------" + "http://api.example/microbank/api/v3/co/member.income.business.delete.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/member.income.business.delete.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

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

    // edit client income business address
    public void editIncomeBusinessAddress(String incomeBusinessId, double coordX, double coordY, String addressDetail, OnHttpEmptyListener listener) {
        // Moves the map position of a business income entry. String.valueOf on a double gives its
        // Double.toString form, so 11.0 goes out as "11.0".
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("income_business_id", incomeBusinessId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("coord_x", String.valueOf(coordX));
        params.put("coord_y", String.valueOf(coordY));
        params.put("address_detail", addressDetail);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS---" + "http://api.example/microbank/api/v3/co/edit.member.business.address.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.business.address.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    // The four reply parts are logged before the STS check, so rejected replies
                    // appear in full in the debug log.
                    Logger.d(TAG, "------" + result.getSTS());
                    Logger.d(TAG, "------" + result.getCODE());
                    Logger.d(TAG, "------" + result.getDATA());
                    Logger.d(TAG, "------" + result.getMSG());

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

    //--get income business research detail
    public void getAddIncomeBusinessInfo(boolean originalInfo, String branchCode, String memberId, String research_id, String industry_id, OnIncomeBusinessListener listener) {
        // Loads everything the business research form needs in one reply. originalInfo chooses
        // between an existing research, sending research_id as given, and a fresh one, sending
        // "0". Five keys are decoded independently, and each is passed as null when it is missing
        // or of the wrong kind.
        HashMap<String, String> params = new HashMap<>();
        if (originalInfo) {
            params.put("research_id", research_id);
        } else {
            // "0" is sent instead of omitting the field, so the form map has research_id in both
            // branches.
            params.put("research_id", "0");
        }
        params.put("branch_code", branchCode);
        params.put("member_id", memberId);
        params.put("industry_id", industry_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---mUrl-----" + "http://api.example/microbank/api/v3/co/get.member.income.business.research.detail.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/get.member.income.business.research.detail.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    Logger.d(TAG, "--getDATA--" + result.getDATA());
                    Logger.d(TAG, "--getSTS--" + result.getSTS());
                    Logger.d(TAG, "--getCODE--" + result.getCODE());
                    Logger.d(TAG, "--getMSG--" + result.getMSG());

                    String data = result.getDATA();

                    if (result.getSTS()) {

                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {

                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The reply keys differ from the local names. member_industry_info
                                // feeds the business, last_research_info the previous research,
                                // relative_list the relatives, business_place the places and label
                                // the labels.
                                String member_business_info = jsonObject.optString("member_industry_info");
                                String business_research_info = jsonObject.optString("last_research_info");
                                String relatives_info = jsonObject.optString("relative_list");
                                String business_info = jsonObject.optString("business_place");
                                String labelInfo = jsonObject.optString("label");

                                IncomeBusiness incomeBusiness = null;
                                IncomeBusinessResult businessResearchInfo = null;
                                List<IncomeBusinessPlace> incomeBusinessPlaceList = null;
                                List<Relative> relativesList = null;
                                IncomeBusinessLabel incomeBusinessLabel = null;

                                Gson gson = JsonUtils.getGson();

                                // Each part is parsed only when JsonUtils accepts the expected
                                // shape, an object or an array. A malformed part becomes null
                                // without failing the others.
                                if (JsonUtils.IsCanJsonObj(member_business_info)) {
                                    incomeBusiness = gson.fromJson(member_business_info, IncomeBusiness.class);
                                }
                                if (JsonUtils.IsCanJsonArr(relatives_info)) {
                                    relativesList = gson.fromJson(relatives_info, new TypeToken<List<Relative>>() {
                                    }.getType());
                                }
                                if (JsonUtils.IsCanJsonObj(business_research_info)) {
                                    businessResearchInfo = gson.fromJson(business_research_info, IncomeBusinessResult.class);
                                }

                                if (JsonUtils.IsCanJsonArr(business_info)) {
                                    incomeBusinessPlaceList = gson.fromJson(business_info, new TypeToken<List<IncomeBusinessPlace>>() {
                                    }.getType());
                                }
                                if (JsonUtils.IsCanJsonObj(labelInfo)) {
                                    incomeBusinessLabel = gson.fromJson(labelInfo, IncomeBusinessLabel.class);
                                }

                                // The listener gets all five parts at once, in this order:
                                // business, research, relatives, places, label. Any of them may be
                                // null.
                                listener.onSuccess(incomeBusiness, businessResearchInfo, relativesList, incomeBusinessPlaceList, incomeBusinessLabel);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Only an exception, for example DATA that is not an object, turns
                                // into onFailed(1, ...). Shape mismatches inside DATA just give
                                // nulls.
                                listener.onFailed(1, "Failed to data analysis");
                            }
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

    //----client income salary operation apis----
    // get member extend attachment list
    public void getExtendAttachmentList(String memberId, String requestId, OnHttpBeanListener<ExtendAttachmentDataBean> listener) {
        // Loads a member's extended attachments for a credit request as one
        // ExtendAttachmentDataBean built from the whole of DATA.
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_EXTEND_ATTACHMENT_LIST----" + "http://api.example/microbank/api/v3/officer.get.member.attachment.list.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/officer.get.member.attachment.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    String data = result.getDATA();
                    if (result.getSTS()) {

                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {

                            try {
                                // DATA is parsed only when JsonUtils.IsCanJsonObj accepts it.
                                // Otherwise the call reports success with null, while empty DATA
                                // was already code 2 above.
                                if (JsonUtils.IsCanJsonObj(data)) {

                                    ExtendAttachmentDataBean extendAttachmentList = JsonUtils.getGson().fromJson(data, ExtendAttachmentDataBean.class);
                                    listener.onSuccess(extendAttachmentList);

                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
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

    //-----------------------------------------------------------
    // edit client extend attachment salary
    public void editExtendAttachmentSalary(String deleteImageIds, String uid, String memberId, String extAttachmentName, int extType, String relativeId, String extAttachmentAmount, String extAttachmentRemarks, List<ImageListBean> salaryPictureList, List<UploadFileBean> attachment, String customCodeInfo, OnHttpEmptyListener listener) {
        // Edits one extended attachment record: title, type, amount, remark, linked relative,
        // uploaded files, pictures, and the ids of pictures to delete. extType is an int and goes
        // out as its decimal text, and customCodeInfo is passed through as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("delete_image_ids", deleteImageIds);
        params.put("uid", uid);
        params.put("member_id", memberId);
        params.put("title_id", extAttachmentName);
        params.put("ext_type", "" + extType);
        params.put("relative_id", relativeId);
        params.put("ext_amount", extAttachmentAmount);
        params.put("remark", extAttachmentRemarks);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("custom_code_info", customCodeInfo);

        if (attachment != null && !attachment.isEmpty()) {

            String encodeString = null;
            JSONArray jsonArray = new JSONArray();

            try {
                // Files without an online path are skipped. Each remaining file becomes one object
                // in attachment_list.
                for (UploadFileBean fileUrlStr : attachment) {

                    String url = fileUrlStr.getFileOnlinePath();
                    if (!TextUtils.isEmpty(url)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", url);
                        jsonObject.put("attachment_key", null);
                        // The file name is the last part of the local path. For example,
                        // /storage/docs/slip.pdf gives slip.pdf. getFileLocalPath must not be null
                        // for any file that has an online path.
                        jsonObject.put("attachment_name", new File(fileUrlStr.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }

                }

                encodeString = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", encodeString);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }

        JSONArray returnArray = new JSONArray();
        try {

            // Every entry of salaryPictureList is packed, with no uid or path filter, unlike the
            // survey and promotion calls. The list must not be null for image_list to be present.
            for (int i = 0; i < salaryPictureList.size(); i++) {
                ImageListBean imageListBean = salaryPictureList.get(i);
                // Each picture's key is built from the current time text when that picture is
                // packed.
                String imageName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject object = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), imageName);
                returnArray.put(object);
            }

            String value = returnArray.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("image_list", value);

        } catch (Exception e) {
        }

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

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

    //-----------------------------------------------------------
    // submit client extend attachment salary
    public void subExtendAttachmentSalary(String requestId, String memberId, String extAttachmentName, int extAttachmentPickerVal, String relativeId, String extAttachmentAmount, String extAttachmentRemarks, List<ImageListBean> salaryPictureList, List<UploadFileBean> attachment, String customCodeInfo, OnHttpEmptyListener listener) {
        // Creates a new extended attachment under a credit request. It builds the same fields as
        // editExtendAttachmentSalary but sends request_id instead of uid and no delete ids.
        // extAttachmentPickerVal becomes ext_type as decimal text.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("request_id", requestId);
        params.put("title_id", extAttachmentName);
        params.put("ext_type", "" + extAttachmentPickerVal);
        params.put("relative_id", relativeId);
        params.put("ext_amount", extAttachmentAmount);
        params.put("remark", extAttachmentRemarks);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("custom_code_info", customCodeInfo);

        if (attachment != null && !attachment.isEmpty()) {

            String encodeString = null;
            JSONArray jsonArray = new JSONArray();

            try {
                // Only files that have an online path become attachment objects. Their name is the
                // last segment of the local path.
                for (UploadFileBean fileUrlStr : attachment) {

                    String url = fileUrlStr.getFileOnlinePath();
                    if (!TextUtils.isEmpty(url)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", url);
                        jsonObject.put("attachment_key", null);
                        jsonObject.put("attachment_name", new File(fileUrlStr.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }

                }

                encodeString = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", encodeString);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }

        JSONArray returnArray = new JSONArray();
        try {
            // Every picture in the list is packed and none is filtered out. If the list is null,
            // the catch below leaves the request without image_list.
            for (int i = 0; i < salaryPictureList.size(); i++) {
                ImageListBean imageListBean = salaryPictureList.get(i);
                String imageName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject object = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), imageName);
                returnArray.put(object);
            }
            String value = returnArray.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("image_list", value);
        } catch (Exception e) {
        }

        HttpUtils.post("http://api.example/microbank/api/v3/co/submit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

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

    //-----------------------------------------------------------
    // edit client income salary
    public void editClientIncomeSalary(String serviceMonth, List<String> locationIdList, String address, String street, String homeNumber, String relativeId, String relativeName, double coordX, double coordY, String addressDetail, String deleteImageIds, String incomeSalaryId, String memberId, String companyName, String companyPhone, String companyPosition, String accumulatedSalary, List<ImageListBean> payslipImages, OnHttpEmptyListener listener) {
        // Edits one salary income entry. That covers the service months, address, position, the
        // relative it belongs to, the employer details, the salary, and pictures to add or delete.
        // The address fields are sent only as a block.
        HashMap<String, String> params = new HashMap<>();
        params.put("service_month", serviceMonth);

        // The address block is sent only when locationIdList holds at least four ids. The first
        // four become id1 to id4 and any extras are ignored, so ["1","2","3","4","5"] sends id1=1
        // through id4=4. locationIdList must not be null.
        if (locationIdList.size() >= 4) {
            params.put("id1", locationIdList.get(0));
            params.put("id2", locationIdList.get(1));
            params.put("id3", locationIdList.get(2));
            params.put("id4", locationIdList.get(3));
            params.put("address_group", address);
            params.put("street", street);
            params.put("house_number", homeNumber);
        }
        // Coordinates are sent whether or not the address block was included.
        params.put("coord_x", coordX + "");
        params.put("coord_y", coordY + "");
        params.put("address_detail", addressDetail);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid", incomeSalaryId);

        params.put("relative_id", relativeId);
        params.put("relative_name", relativeName);

        params.put("delete_image_ids", deleteImageIds);
        params.put("member_id", memberId);

        params.put("company_name", companyName);
        params.put("company_phone", companyPhone);
        params.put("position", companyPosition);
        // accumulatedSalary goes out as salary, and companyPosition as position.
        params.put("salary", accumulatedSalary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray returnArray = new JSONArray();
        try {
            // Every payslip picture is packed with a time-based key. A null list leaves image_list
            // out because the catch swallows the failure.
            for (int i = 0; i < payslipImages.size(); i++) {
                ImageListBean imageListBean = payslipImages.get(i);
                String imageName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject object = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), imageName);
                returnArray.put(object);
            }
            String value = returnArray.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("image_list", value);
        } catch (Exception e) {
        }

        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---123456---" + "http://api.example/microbank/api/v3/co/edit.member.income.salary.v2.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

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

    //-----------------------------------------------------------
    // edit client income salary address
    public void editIncomeSalaryAddress(String incomeSalaryId, double coordX, double coordY, String addressDetail, OnHttpEmptyListener listener) {
        // Moves the map position of a salary income entry. Only coordinates and the detail text
        // are sent, and the coordinates become their Double.toString text.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("income_salary_id", incomeSalaryId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("coord_x", String.valueOf(coordX));
        params.put("coord_y", String.valueOf(coordY));
        params.put("address_detail", addressDetail);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS---" + "http://api.example/microbank/api/v3/co/edit.member.income.salary.address.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.income.salary.address.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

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

    /** Get member income salary list */
    public void getClientIncomeSalaryList(String memberId, String requestId, final OnHttpListTypeListener<IncomeSalary> listener) {
        // Returns the member's salary incomes with total_income as text. The text is "" when the
        // key is missing.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_INCOME_SALARY_LIST---http://server.example/microbank/api/v3/officer.get.last.member.income.salary.php?" + logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.last.member.income.salary.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    String resultData = result.getDATA();
                    if (result.getSTS()) {
                        //data analysis
                        if (!TextUtils.isEmpty(resultData) && !"null".equalsIgnoreCase(resultData)) {
                            try {
                                JSONObject dataJSON = new JSONObject(resultData);
                                String incomeListJSON = dataJSON.optString("list");
                                String totalIncome = dataJSON.optString("total_income");
                                //income list
                                if (!TextUtils.isEmpty(incomeListJSON) && !"null".equalsIgnoreCase(incomeListJSON)) {
                                    Type type = new TypeToken<List<IncomeSalary>>() {}.getType();
                                    List<IncomeSalary> incomeList = JsonUtils.getGson().fromJson(incomeListJSON, type);

                                    listener.onSuccess(incomeList,totalIncome);
                                } else {
                                    listener.onSuccess(null,totalIncome);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }
    /** SAVE member income salary with images */
    public void subClientIncomeSalary(String request_id, String serviceMonth, List<String> strings,String address_group,
                                      String address_street,String address_number,double coordX,double coordY,
                                      String clientAddress, String relativeId,String relativeName,String send_member_id,String send_company_name,String send_company_phone,String send_company_position,String send_current_income,
                                      List<ImageListBean> listSubSalary,  final OnHttpEmptyListener listener) {
        // Creates a salary income entry under a credit request. The fields are the same as in
        // editClientIncomeSalary, without uid and delete ids. strings carries the location ids,
        // and as there the address block is sent only when it has at least four of them.
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("service_month", serviceMonth);
        // For example, a list of three ids sends no id1 to id4, address_group, street or
        // house_number, but coordinates and address_detail still go out.
        if(strings.size() >= 4) {
            map.put("id1", strings.get(0));
            map.put("id2", strings.get(1));
            map.put("id3", strings.get(2));
            map.put("id4", strings.get(3));
            map.put("address_group", address_group);
            map.put("street", address_street);
            map.put("house_number", address_number);
        }
        map.put("coord_x", ""+coordX);
        map.put("coord_y", ""+coordY);
        map.put("address_detail", clientAddress);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("relative_id", relativeId);
        map.put("relative_name", relativeName);
        map.put("member_id",  send_member_id);
        map.put("company_name",  send_company_name);
        map.put("company_phone",  send_company_phone);
        map.put("position",  send_company_position);
        map.put("salary",  send_current_income);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Carry picture
        JSONArray imageArray = new JSONArray();
        try {
            // All pictures in listSubSalary are packed, each with a key from the current time
            // text.
            for (int i = 0; i < listSubSalary.size(); i++) {
                ImageListBean imageBean = listSubSalary.get(i);
                String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                imageArray.put(imageBean.getUploadPictureJson(imageBean.getImageUrlPathValue(), imageKey));
            }
            map.put("image_list", URLEncoder.encode(imageArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG ,"---123456---http://server.example/microbank/api/v3/co/submit.member.income.salary.v2.php?"+ logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/co/submit.member.income.salary.v2.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    Logger.d(TAG,"-----resultCode----"+ httpCode);
                    Logger.d(TAG,"-----result.getCODE----"+ result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+ result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+ result.getDATA());
                    Logger.d(TAG,"-----getSTS----"+ result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** Edit rental image together */
    public void editClientAssetsRental(String request_id,String delete_image_ids, String uid,
                                       String assetId,String renter,String monthly_rent,
                                       String remark, List<ImageListBean> listRentalImage, final OnHttpEmptyListener listener) {
        // Edits one rental research on an asset: renter, monthly rent, remark, pictures to add,
        // and ids of pictures to delete. The map is a raw HashMap, so the compiler does not check
        // the value types, and the log copy below is an unchecked conversion to Map<String,
        // String>.
        HashMap map = new HashMap();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("delete_image_ids", delete_image_ids);
        map.put("uid", uid);
        map.put("request_id", request_id);
        map.put("asset_id", assetId);
        map.put("renter", renter);
        map.put("monthly_rent", monthly_rent);
        map.put("remark",  remark);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Carry picture
        JSONArray imageArray = new JSONArray();
        try {
            for (int i = 0; i < listRentalImage.size(); i++) {
                // The list element is read as UploadBean. This compiles only because ImageListBean
                // is a subtype of UploadBean, so getUploadPictureJson is resolved through that
                // type.
                UploadBean imageBean = listRentalImage.get(i);
                String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                imageArray.put(imageBean.getUploadPictureJson(imageBean.getImageUrlPathValue(), imageKey));
            }
            // All pictures in the list are packed, none filtered. A null list leaves image_list
            // out of the request.
            map.put("image_list", URLEncoder.encode(imageArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---123456---http://server.example/microbank/api/v3/co/edit.asset.rental.research.v2.php?"+logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/co/edit.asset.rental.research.v2.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    Logger.d(TAG,"-----resultCode----"+ httpCode);
                    Logger.d(TAG,"-----result.getCODE----"+ result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+ result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+ result.getDATA());
                    Logger.d(TAG,"-----getSTS----"+ result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** delete client assets rental together */
    public void deleteClientAssetsRental(String uid, final OnHttpEmptyListener listener) {
        // Deletes one rental research entry by uid. The reply carries no data.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid",  uid);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Log without the token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG,"---123456---http://server.example/microbank/api/v3/officer.delete.member.asset.rental.research.php?"+logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/officer.delete.member.asset.rental.research.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** SAVE member assets rental image together */
    public void subClientAssetsRental(String request_id,String assetId,String renter,String monthly_rent,
                                      String remark, List<ImageListBean> listRentalImage, final OnHttpEmptyListener listener) {
        // Creates a rental research on an asset for a credit request. It sends the same fields as
        // editClientAssetsRental, without uid and delete ids.
        HashMap map = new HashMap();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("request_id", request_id);
        map.put("asset_id", assetId);
        map.put("renter", renter);
        map.put("monthly_rent", monthly_rent);
        map.put("remark",  remark);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Carry picture
        JSONArray imageArray = new JSONArray();
        try {
            for (int i = 0; i < listRentalImage.size(); i++) {
                // As in the edit, the picture list is read through UploadBean, and every entry is
                // packed with a time-based key.
                UploadBean imageBean = listRentalImage.get(i);
                String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                imageArray.put(imageBean.getUploadPictureJson(imageBean.getImageUrlPathValue(), imageKey));
            }
            map.put("image_list", URLEncoder.encode(imageArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---123456---http://server.example/microbank/api/v3/co/submit.asset.rental.research.v2.php?"+logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/co/submit.asset.rental.research.v2.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    Logger.d(TAG,"-----resultCode----"+ httpCode);
                    Logger.d(TAG,"-----result.getCODE----"+ result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+ result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+ result.getDATA());
                    Logger.d(TAG,"-----getSTS----"+ result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** Get client assets rental */
    public void getClientAssetsRental(String assetId,final OnHttpBeanListener<AssetsRental> listener) {
        // Loads the latest rental research of an asset from the detail key inside DATA.
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assetId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_GET_CLIENT_ASSETS_RENTAL---http://server.example/microbank/api/v3/officer.get.last.member.asset.rental.research.php?" + logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.last.member.asset.rental.research.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    String resultData = result.getDATA();
                    if (result.getSTS()) {
                        //data analysis
                        if (!TextUtils.isEmpty(resultData) && !"null".equalsIgnoreCase(resultData)) {
                            try {
                                JSONObject dataJSON = new JSONObject(resultData);
                                String content = dataJSON.optString("detail");
                                if (!TextUtils.isEmpty(content) && !"null".equalsIgnoreCase(content)) {
                                    // Every occurrence of image_path in the detail text is renamed
                                    // to image_url before Gson reads it, so a reply field
                                    // image_path fills the bean's image_url. For example,
                                    // {"image_path":"a.jpg"} becomes {"image_url":"a.jpg"}. The
                                    // replacement covers values as well as keys.
                                    content = content.replaceAll("image_path","image_url");
                                    AssetsRental bean = JsonUtils.getGson().fromJson(content, AssetsRental.class);
                                    listener.onSuccess(bean);
                                }else {
                                    // A missing detail, or the text null, reports success with a
                                    // null bean, not code 2.
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }
    /**Set customer assets state */
    public void updateMemberAssetsState(String assetId,int isInvalid, final OnHttpEmptyListener listener) {
        // Marks an asset valid or invalid. isInvalid is sent as its decimal text, so 1 becomes
        // "1". Which values the server accepts is up to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assetId);
        map.put("is_invalid", ""+isInvalid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_UPDATE_MEMBER_ASSETS_STATE---http://server.example/microbank/api/v3/officer.update.member.asset.state.php?" + logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/officer.update.member.asset.state.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** Assets copy */
    public void copyMemberAssets(String assetId,final OnHttpEmptyListener listener) {
        // Asks the server to copy one asset by asset_id. The reply is logged and checked but not
        // parsed, so any new id it may carry is not returned.
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assetId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/co/member.asset.copy.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    Logger.d(TAG,"--getSTS--"+ result.getSTS());
                    Logger.d(TAG,"--getCODE--"+ result.getCODE());
                    Logger.d(TAG,"--getMSG--"+ result.getMSG());
                    Logger.d(TAG,"--getDATA--"+ result.getDATA());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** Edit customer assets address */
    public void editAssetsAddress(String assetId,double coordX,double coordY, String mAddressDetail, final OnHttpEmptyListener listener) {
        // Moves the map position of an asset. The coordinates become text by concatenation, so
        // 11.0 is sent as "11.0".
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("asset_id", assetId);
        params.put("token",  GlobalModel.getInstance().getCurUser().getToken());
        params.put("coord_x", ""+coordX);
        params.put("coord_y", ""+coordY);
        params.put("address_detail", mAddressDetail);
        //Log without the token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG,"---URL_EDIT_ASSETS_ADDRESS----http://server.example/microbank/api/v3/co/edit.member.asset.address.php?"+ logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/edit.member.asset.address.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** Delete customer assets photos */
    public void deleteAssetsImg(String assetId,String image_ids, final OnHttpEmptyListener listener) {
        // Deletes pictures of an asset. image_ids is one string passed as given, so the caller
        // chooses how several ids are joined.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id", assetId);
        map.put("image_ids", image_ids);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/co/member.asset.image.delete.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }
    /** Get customers to apply for credit details */
    public void getClientRequest(String requestId,String memberId, final OnHttpListRelativeListenerV2<ClientRequest> listener) {
        // Loads the credit-request settings for a member: the last request and the screen flags.
        // It reports them through a listener that takes the flags and a list.
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("member_id", memberId);
        map.put("officer_id",  GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("Constants.URL_GET_CLIENT_REQUEST","http://server.example/microbank/api/v3/co/get.member.credit.request.setting.info.php?"+ logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/co/get.member.credit.request.setting.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    String resultData = result.getDATA();
                    if (result.getSTS()) {
                        //Data analysis
                        if (!TextUtils.isEmpty(resultData) && !"null".equalsIgnoreCase(resultData)) {
                            try {
                                JSONObject dataJSON = new JSONObject(resultData);
                                String requestJSON = dataJSON.optString("last_request");
                                int isAdvanceShowMenu = dataJSON.optInt("is_advance_show_menu",0);
                                int isShowOtherMenu = dataJSON.optInt("is_show_other_menu",0);
                                int isShowSuggestMenu = dataJSON.optInt("is_show_suggest_menu",0);
                                int isShowToApproverMenu = dataJSON.optInt("is_show_to_approver_menu",0);
                                // Each flag defaults to 0 when missing. The two menu flags are
                                // packed below as other times 2 plus advance, so other 1 with
                                // advance 0 gives 2, and both at 1 give 3.
                                int isLockForCoEditRequest = dataJSON.optInt("is_lock_for_co_edit_request",0);
                                //Both menu flags packed into one value: other menu in bit 1, advance menu in bit 0
                                int isShowInstalledPicture = (isShowOtherMenu << 1) + isAdvanceShowMenu;
                                // show_remark is passed on as text. optString yields "" when it is
                                // absent.
                                String warningMsg = dataJSON.optString("show_remark");

                                // Only one request, last_request, is wrapped into a one-element
                                // list so that it fits the list-based listener.
                                List<ClientRequest> listClientRequest = new ArrayList<>();
                                //Loan application list
                                if (!TextUtils.isEmpty(requestJSON) && !"null".equalsIgnoreCase(requestJSON)) {
                                    ClientRequest bean = JsonUtils.getGson().fromJson(requestJSON, ClientRequest.class);
                                    listClientRequest.add(bean);
                                    listener.onSuccess(isLockForCoEditRequest,isShowInstalledPicture,isShowSuggestMenu,isShowToApproverMenu,warningMsg,listClientRequest);
                                }else {
                                    // Without a last request, the flags and message are still
                                    // delivered, with a null list in place of the one-element
                                    // list.
                                    listener.onSuccess(isLockForCoEditRequest,isShowInstalledPicture,isShowSuggestMenu,isShowToApproverMenu,warningMsg,null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /** Get customer list of loan applications */
    public void getClientRequestList(String memberId, String state, final OnHttpListRelativeListener<ClientRequest> listener) {
        // Lists a member's credit requests filtered by state, together with whether a new request
        // may be added.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id",  GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("state", state);
        //Log without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_GET_CLIENT_REQUEST_LIST---http://server.example/microbank/api/v3/co/get.member.credit.request.list.v3.php?" + logMap);
        HttpUtils.post("http://server.example/microbank/api/v3/co/get.member.credit.request.list.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        String resultData = result.getDATA();
                        if (!TextUtils.isEmpty(resultData) && !"null".equalsIgnoreCase(resultData)) {
                            //data analysis
                            try {
                                JSONObject dataJSON = new JSONObject(resultData);
                                // optInt without a default gives 0 when is_can_add_new_request is
                                // missing.
                                int isCanAddNewRequest = dataJSON.optInt("is_can_add_new_request");
                                String requestListJSON = dataJSON.optString("request_list");
                                //Loan application list
                                if (!TextUtils.isEmpty(requestListJSON) && !"null".equalsIgnoreCase(requestListJSON)) {
                                    Type type = new TypeToken<List<ClientRequest>>() {}.getType();
                                    List<ClientRequest> requestList = JsonUtils.getGson().fromJson(requestListJSON, type);

                                    // The listener's second and third slots are always 0 and "" in
                                    // this method.
                                    listener.onSuccess(isCanAddNewRequest, 0,"",requestList);
                                }else {
                                    listener.onSuccess(isCanAddNewRequest, 0,"",null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * Sends the given relative ids for one request as a single comma-separated relative_ids value.
     * The list must not be null.
     */
    public void updateGuaranteeRelativeList(String requestId, List<String> guarantee_Relative_list, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        String relative_ids = "";
        for (String s : guarantee_Relative_list) {
            // Each id is prepended, so the result lists the ids in reverse order. For example,
            // ["a","b","c"] becomes ",c,b,a", and then "c,b,a" once the first comma is removed. An
            // empty list yields "".
            relative_ids = "," + s + relative_ids;
        }
        relative_ids = relative_ids.replaceFirst(",", "").trim();
        Logger.d(TAG, "---relative_ids---" + relative_ids);
        map.put("relative_ids", relative_ids);
        // The copy drops the token so it stays out of the debug log. The map that is posted still
        // carries it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---Constants.URL_UPDATE_GUARANTEE_RELATIVE_LIST---https://api.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // HTTP 200 only means the request got a reply. STS carries the server's own
                // result, and its CODE and MSG are passed on when it is false.
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    // The failure text here is "network failed", not the "Network request error"
                    // used elsewhere, so callers that match on text must allow for both.
                    listener.onFailed(code, "network failed");
                }
            }
        });
    }

    //根据ClientRequestID 获取详情
    public void getClientRequestDetail(String request_id, final OnHttpClientRequestListenerV2 listener) {
        // Loads one credit request in full. Besides the request bean, it delivers product and
        // slave lists, active contracts, assets, mortgage assets, the business list and suggested
        // products, each decoded from its own key.
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_DETAIL---https://api.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String json = data.getDATA();
                    if (data.getSTS()) {
                        // Empty data and the literal text "null" are both treated as no data and
                        // reported as code 2.
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONObject dataJson = new JSONObject(json);
                                //client_request_info
                                ClientRequestV2 clientRequestV2 = null;
                                String clientRequestInfo = dataJson.optString("detail_info");
                                // detail_info is effectively required, because getJSONObject
                                // throws when it is absent or not an object, and the catch below
                                // reports code 1. The asset, mortgage asset, business and suggest
                                // lists are read from inside this object, not from the top level.
                                JSONObject clientRequestInfoJsonObject = dataJson.getJSONObject("detail_info");
                                if (!TextUtils.isEmpty(clientRequestInfo) && !"null".equalsIgnoreCase(clientRequestInfo)) {
                                    clientRequestV2 = JsonUtils.getGson().fromJson(clientRequestInfo, ClientRequestV2.class);
                                }
                                //category_list
                                List<LoanProductBean> loanProductBeanList = null;
                                // The product list is read from category_list at the top level of
                                // DATA, while the separate product call reads list.
                                String loanProductList = dataJson.optString("category_list");
                                if (!TextUtils.isEmpty(loanProductList) && !"null".equalsIgnoreCase(loanProductList)) {
                                    loanProductBeanList = JsonUtils.getGson().fromJson(loanProductList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //slave_list
                                List<LoanProductBean> slaveBeanList = null;
                                String slaveList = dataJson.optString("slave_list");
                                if (!TextUtils.isEmpty(slaveList) && !"null".equalsIgnoreCase(slaveList)) {
                                    slaveBeanList = JsonUtils.getGson().fromJson(slaveList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //active_contract_num
                                int activeContractNum = dataJson.optInt("active_contract_num", 0);
                                //active_contract_list
                                List<OldLoanContractBean> activeContractList = null;
                                String activeContractListStr = dataJson.optString("active_contract_list");
                                if (!TextUtils.isEmpty(activeContractListStr) && !"null".equalsIgnoreCase(activeContractListStr)) {
                                    activeContractList = JsonUtils.getGson().fromJson(activeContractListStr, new TypeToken<List<OldLoanContractBean>>() {
                                    }.getType());
                                }
                                //asset

                                String assetListStr = clientRequestInfoJsonObject.optString("asset_list");
                                Logger.d(TAG, "---assetListStr---" + assetListStr);
                                // The mortgage assets come from mortgage_asset_list and become
                                // ClientRequestAssetsBean entries, while asset_list becomes
                                // AssetsAddRequset entries.
                                String selectedAssetListStr = clientRequestInfoJsonObject.optString("mortgage_asset_list");
                                Logger.d(TAG, "---selectedAssetListStr---" + selectedAssetListStr);
                                String incomeListStr = clientRequestInfoJsonObject.optString("business_list");
                                Logger.d(TAG, "---incomeListStr---" + incomeListStr);
                                List<AssetsAddRequset> assetsAddRequestList = null;
                                if (!TextUtils.isEmpty(assetListStr) && !"null".equalsIgnoreCase(assetListStr)) {
                                    assetsAddRequestList = JsonUtils.getGson().fromJson(assetListStr, new TypeToken<List<AssetsAddRequset>>() {
                                    }.getType());
                                }
                                List<ClientRequestAssetsBean> clientRequestSelectedAssetsList = null;
                                if (!TextUtils.isEmpty(selectedAssetListStr) && !"null".equalsIgnoreCase(selectedAssetListStr)) {
                                    clientRequestSelectedAssetsList = JsonUtils.getGson().fromJson(selectedAssetListStr, new TypeToken<List<ClientRequestAssetsBean>>() {
                                    }.getType());
                                }
                                List<IncomeExpenseBean> clientRequestIncomeExpenseList = null;
                                if (!TextUtils.isEmpty(incomeListStr) && !"null".equalsIgnoreCase(incomeListStr)) {
                                    clientRequestIncomeExpenseList = JsonUtils.getGson().fromJson(incomeListStr, new TypeToken<List<IncomeExpenseBean>>() {
                                    }.getType());
                                }
                                //suggestProductList
                                String suggestJsonStr = clientRequestInfoJsonObject.getJSONObject("suggest").optString("suggest_product");
                                // The suggest object must exist inside detail_info, or
                                // getJSONObject throws and code 1 is reported. If suggest_product
                                // holds the text null, Gson returns a null list, so the empty
                                // check alone is enough.
                                List<ClientSuggestProductBean> suggestProductList = null;
                                if (!TextUtils.isEmpty(suggestJsonStr)) {
                                    suggestProductList = JsonUtils.getGson().fromJson(suggestJsonStr, new TypeToken<List<ClientSuggestProductBean>>() {
                                    }.getType());
                                }
                                // Any list that was missing, empty or "null" is passed as null,
                                // not as an empty list.
                                listener.onSuccess(clientRequestV2, loanProductBeanList, slaveBeanList, activeContractNum, activeContractList, assetsAddRequestList, clientRequestSelectedAssetsList, clientRequestIncomeExpenseList, suggestProductList);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }


    //Client request get product list
    public void getLoanCategoryList(final String member_id, final OnHttpLoanCategoryListListener<LoanProductBean> listener) {
        // Fetches, for one member, the product and slave product lists, the active contracts, and
        // the settings found under detail_info.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST---https://api.lender.example/microbank/api/v3/co/get.member.loan.category.list.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.loan.category.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String json = data.getDATA();
                    if (data.getSTS()) {//转Gson
                        // Empty DATA or the text null is reported as onFailed(2, ...).
                        if (TextUtils.isEmpty(json) || "null".equalsIgnoreCase(json)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject clientRequestJson = new JSONObject(json);

                                List<LoanProductBean> loanProductBeanList = null;
                                // Products sit under list here, not under category_list as in the
                                // detail reply.
                                String loanProductList = clientRequestJson.optString("list");
                                if (!TextUtils.isEmpty(loanProductList) && !"null".equalsIgnoreCase(loanProductList)) {
                                    loanProductBeanList = JsonUtils.getGson().fromJson(loanProductList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //slave_list
                                List<LoanProductBean> slaveBeanList = null;
                                String slaveList = clientRequestJson.optString("slave_list");
                                if (!TextUtils.isEmpty(slaveList) && !"null".equalsIgnoreCase(slaveList)) {
                                    slaveBeanList = JsonUtils.getGson().fromJson(slaveList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //active_contract_num
                                int activeContractNum = clientRequestJson.optInt("active_contract_num", 0);
                                //active_contract_list
                                List<OldLoanContractBean> activeContractList = null;
                                String activeContractListStr = clientRequestJson.optString("active_contract_list");
                                if (!TextUtils.isEmpty(activeContractListStr) && !"null".equalsIgnoreCase(activeContractListStr)) {
                                    activeContractList = JsonUtils.getGson().fromJson(activeContractListStr, new TypeToken<List<OldLoanContractBean>>() {
                                    }.getType());
                                }
                                ClientRequestSettingInfoBean clientRequestSettingInfoBean = null;
                                String detail_info = clientRequestJson.optString("detail_info");
                                if (!TextUtils.isEmpty(detail_info) && !"null".equalsIgnoreCase(detail_info)) {
                                    // detail_info is decoded as a ClientRequestSettingInfoBean.
                                    // That is not the ClientRequestV2 built from the same key name
                                    // in getClientRequestDetail.
                                    clientRequestSettingInfoBean = JsonUtils.getGson().fromJson(detail_info, ClientRequestSettingInfoBean.class);
                                }
                                listener.onSuccess(loanProductBeanList, slaveBeanList, activeContractNum, activeContractList, clientRequestSettingInfoBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getCreditDefaultFee(final String member_id, final String member_category_id, final String credit_usd, String credit_khr, final String credit_terms, final OnHttpBeanListener<CreditDefaultFeeBean> listener) {
        // Asks the server for the default fees for the given product category, amount in both
        // currencies, and terms.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The amounts and terms are sent as the caller's strings, so no formatting or conversion
        // takes place here.
        map.put("member_category_id", member_category_id);
        map.put("credit_usd", credit_usd);
        map.put("credit_khr", credit_khr);
        map.put("credit_terms", credit_terms);
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---URL_CREDIT_DEFAULT_FEE---https://api.lender.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String json = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                CreditDefaultFeeBean creditDefaultFeeBean = JsonUtils.getGson().fromJson(json, CreditDefaultFeeBean.class);
                                listener.onSuccess(creditDefaultFeeBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // Empty or "null" data is reported as success with a null bean, so
                            // callers must accept null. The other fetch methods report the same
                            // case as onFailed(2, ...).
                            listener.onSuccess(null);
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }


    //Change Client Request
    public void changeClientRequest(String selectLoanType, int isCycle, String oldRequestId, String loanCycleType, boolean isDoubleLine, List<LoanSlaveProductBean> slaveList,
                                    String memberCategoryId, String memberCategoryName, String loanClientId, String loanClientUid,
                                    String loanAmountUSD, String loanAmountKHR, String cycleCount, String interestRate,
                                    String purpose, List<AssetsAddRequset> assetsAddRequests, List<ImageListBean> imageListBeanList,
                                    double coord_x, double coord_y, String locationName, String totalIncome, String expenseTotal,
                                    List<IncomeExpenseInterf> incomeExList,
                                    List<String> assetsList, List<String> guaranteeList,
                                    String category_primary_id, String category_second_id, String purpose_type_id, String purpose_sub_type_id,
                                    String feeListJson, final OnHttpEmptyListener listener) throws UnsupportedEncodingException, JSONException {

        // Full edit of a credit request. It sends location, new assets, new images, mortgage
        // assets, guarantee relatives and the fee list along with the loan fields. A JSONException
        // from building the asset or image JSON reaches the caller, and nothing is posted.
        Map<String, String> map = new HashMap<>();
        map.put("purpose_type", selectLoanType);
        // isCycle goes out as its decimal text, so 1 becomes "1". is_slave below is likewise "1"
        // or "0".
        map.put("is_repay_old_loan", isCycle + "");
        // oldRequestId is sent as repay_contract_id.
        map.put("repay_contract_id", oldRequestId);
        map.put("loan_cycle_type", loanCycleType);
        map.put("member_id", loanClientId);
        map.put("uid", loanClientUid);
        map.put("credit_usd", loanAmountUSD);
        map.put("credit_khr", loanAmountKHR);
        map.put("interest_rate", interestRate);
        map.put("credit_terms", cycleCount);
        map.put("purpose", purpose);
        // Coordinates are sent through String.valueOf, so 104.92 becomes "104.92".
        map.put("request_coord_x", String.valueOf(coord_x));
        map.put("request_coord_y", String.valueOf(coord_y));
        // locationName goes out as request_location, next to the two coordinates.
        map.put("request_location", locationName);
        map.put("total_income", totalIncome);
        map.put("total_expense", expenseTotal);
        map.put("member_category_id", memberCategoryId);
        map.put("category_name", memberCategoryName);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("income_source_id", category_primary_id);//收入类型-用户选择
        map.put("sub_income_source_id", category_second_id);//详情类型
        map.put("purpose_type_id", purpose_type_id);//贷款目的-用户选择
        map.put("sub_purpose_type_id", purpose_sub_type_id);//详情目的
        // assetsList and guaranteeList must not be null. Their loops sit outside any try, so a
        // null there throws before anything is sent.
        StringBuffer mortgageAssetsBuffer = new StringBuffer();
        for (String s : assetsList) {
            mortgageAssetsBuffer.append(",").append(s);
        }
        StringBuffer relativeBuffer = new StringBuffer();
        for (String s : guaranteeList) {
            relativeBuffer.append(",").append(s);
        }
        // Items were joined with a leading comma, which substring(1) drops while keeping the input
        // order. For example, ["7","9"] gives ",7,9" and then "7,9". An empty list stays "".
        map.put("mortgage_asset_list", mortgageAssetsBuffer.length() == 0 ? mortgageAssetsBuffer.toString() : mortgageAssetsBuffer.substring(1));
        map.put("relative_ids", relativeBuffer.length() == 0 ? relativeBuffer.toString() : relativeBuffer.substring(1));
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // isDoubleLine true sends is_slave "1", and false sends "0".
        map.put("is_slave", (isDoubleLine ? 1 : 0) + "");
        JSONArray jsonArray = new JSONArray();
        // slaveList must not be null. Each entry adds the JSON returned by its
        // getLoanSlaveProductJson, in list order.
        for (int i = 0; i < slaveList.size(); i++) {
            LoanSlaveProductBean loanSlaveProductBean = slaveList.get(i);
            jsonArray.put(loanSlaveProductBean.getLoanSlaveProductJson());
        }
        Logger.d(TAG, "------jsonArray-----" + jsonArray.toString());
        // The JSON array fields are URL-encoded as UTF-8 before being put in the map, while the
        // plain fields are not. URLEncoder.encode throws on a null value, so feeListJson must not
        // be null.
        map.put("slave_category_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        map.put("fee_list", URLEncoder.encode(feeListJson, "UTF-8"));
        Logger.d(TAG, "------fee_list-----" + feeListJson);

        //AssetsList
        JSONArray assetsJson = new JSONArray();
        // assetsAddRequests must not be null. A failure here throws out of the method, because
        // this loop is not inside a try.
        for (AssetsAddRequset assetsAddRequest : assetsAddRequests) {
            // An asset with no uid is new and is sent. Assets that already have a uid are left out
            // of asset_list.
            if (TextUtils.isEmpty(assetsAddRequest.getUid())) {//没有UID所以就是新增
                JSONObject assetJson = new JSONObject();
                assetJson.put("asset_type", assetsAddRequest.getAsset_type());
                assetJson.put("asset_name", assetsAddRequest.getAsset_name());
                assetJson.put("asset_sn", assetsAddRequest.getAsset_sn());
                assetJson.put("asset_cert_type", assetsAddRequest.getAsset_cert_type());
                assetJson.put("size", assetsAddRequest.getSize());
                assetJson.put("evaluation", assetsAddRequest.getEvaluation());
                assetJson.put("id1", assetsAddRequest.getId1());
                assetJson.put("id2", assetsAddRequest.getId2());
                assetJson.put("id3", assetsAddRequest.getId3());
                assetJson.put("id4", assetsAddRequest.getId4());
                assetJson.put("address_group", assetsAddRequest.getAddress_group());
                assetJson.put("street", assetsAddRequest.getStreet());
                assetJson.put("house_no", assetsAddRequest.getHouse_no());
                // Each new asset's coordinates are copied from its getters as they are.
                assetJson.put("coord_x", assetsAddRequest.getCoord_x());
                assetJson.put("coord_y", assetsAddRequest.getCoord_y());
                assetsJson.put(assetJson);
            }
        }
        Logger.d(TAG, "---AssetsList---" + assetsJson);
        map.put("asset_list", URLEncoder.encode(assetsJson.toString(), "UTF-8"));
        // Any exception while building business_list is swallowed. The request is then still sent,
        // just without a business_list key.
        try {
            JSONArray incomeJsonArray = new JSONArray();
            // incomeExList is read inside the try. If it is null, the request goes out without
            // business_list.
            for (int i = 0; i < incomeExList.size(); i++) {
                JSONObject incomeExJson = new JSONObject();
                incomeExJson.put("business_name", incomeExList.get(i).getName());
                incomeExJson.put("income", incomeExList.get(i).getIncomeValue());
                incomeExJson.put("expense", incomeExList.get(i).getExpenseValue());
                incomeExJson.put("terms", incomeExList.get(i).getTerms());
                incomeExJson.put("relative_id", incomeExList.get(i).getRelativeId());
                incomeJsonArray.put(incomeExJson);
            }
            Logger.d(TAG, "------incomeJsonArray-----" + incomeJsonArray.toString());
            map.put("business_list", URLEncoder.encode(incomeJsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        JSONArray imageJsonArray = new JSONArray();//选择的图片
        // imageListBeanList must not be null. This loop is outside any try, so a null list throws
        // to the caller before posting.
        for (ImageListBean imageListBean : imageListBeanList) {
            JSONObject imageJson = new JSONObject();
            // Images that already have a uid are skipped, so only new ones go into image_list.
            // image_key is added only when it is non-empty.
            if (TextUtils.isEmpty(imageListBean.getUid())) {
                imageJson = imageListBean.getUploadLibPictureJson();
                if (!TextUtils.isEmpty(imageListBean.getImage_key())) {
                    imageJson.put("image_key", imageListBean.getImage_key());
                }
                imageJsonArray.put(imageJson);
            }
        }
        Logger.d(TAG, "---ImageList---" + imageJsonArray);
        map.put("image_list", URLEncoder.encode(imageJsonArray.toString(), "UTF-8"));
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Sends only the loan fields, slave products and business list of a credit request, to the
     * same address as the longer overload.
     */
    public void changeClientRequest(String selectLoanType, int isCycle, String oldRequestId, String loanCycleType, boolean isDoubleLine, List<LoanSlaveProductBean> slaveList, String memberCategoryId, String memberCategoryName, String loanClientId, String loanClientUid, String loanAmountUSD, String loanAmountKHR, String cycleCount, String interestRate, String purpose, String totalIncome, String expenseTotal, List<IncomeExpenseInterf> iEList, String category_primary_id, String category_second_id, String purpose_type_id, String purpose_sub_type_id, final OnHttpEmptyListener listener) {
        // Shorter edit to the same endpoint. No location, assets, images, mortgage assets,
        // relatives or fee list are sent. A failure while building slave_category_list or
        // business_list is swallowed and that key is simply missing, so this overload throws no
        // checked exceptions.
        Map<String, String> map = new HashMap<>();
        map.put("purpose_type", selectLoanType);
        map.put("is_repay_old_loan", isCycle + "");
        map.put("repay_contract_id", oldRequestId);
        map.put("loan_cycle_type", loanCycleType);
        map.put("member_id", loanClientId);
        map.put("uid", loanClientUid);
        map.put("credit_usd", loanAmountUSD);
        map.put("credit_khr", loanAmountKHR);
        map.put("interest_rate", interestRate);
        map.put("credit_terms", cycleCount);
        map.put("purpose", purpose);
        map.put("total_income", totalIncome);
        map.put("total_expense", expenseTotal);
        map.put("member_category_id", memberCategoryId);
        map.put("category_name", memberCategoryName);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("income_source_id", category_primary_id);//收入类型-用户选择
        map.put("sub_income_source_id", category_second_id);//详情类型
        map.put("purpose_type_id", purpose_type_id);//贷款目的-用户选择
        map.put("sub_purpose_type_id", purpose_sub_type_id);//详情目的
        // is_slave is set whether or not slave_category_list survives the try below. A server can
        // therefore receive "1" without a slave list when slaveList was null.
        map.put("is_slave", (isDoubleLine ? 1 : 0) + "");
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < slaveList.size(); i++) {
                LoanSlaveProductBean loanSlaveProductBean = slaveList.get(i);
                jsonArray.put(loanSlaveProductBean.getLoanSlaveProductJson());
            }
            Logger.d(TAG, "------jsonArray-----" + jsonArray.toString());
            map.put("slave_category_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        try {
            JSONArray incomeExJsonArray = new JSONArray();
            // Each income or expense entry becomes an object with business_name, income, expense,
            // terms and relative_id, read through the IncomeExpenseInterf getters.
            for (int i = 0; i < iEList.size(); i++) {
                JSONObject incomeExJson = new JSONObject();
                incomeExJson.put("business_name", iEList.get(i).getName());
                incomeExJson.put("income", iEList.get(i).getIncomeValue());
                incomeExJson.put("expense", iEList.get(i).getExpenseValue());
                incomeExJson.put("terms", iEList.get(i).getTerms());
                incomeExJson.put("relative_id", iEList.get(i).getRelativeId());
                incomeExJsonArray.put(incomeExJson);
            }
            Logger.d(TAG, "------incomeJsonArray-----" + incomeExJsonArray.toString());
            map.put("business_list", URLEncoder.encode(incomeExJsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    //获取资产评估评价
    public void getAssetsEvaluateHistoryList(String assetId, String requestId, final OnHttpListListener<AssetsEvaluateHistory> listener) {
        // Lists the evaluation history of an asset within a credit request.
        Map<String, String> param = new HashMap<>();
        param.put("asset_id", assetId);
        param.put("request_id", requestId);
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The log line is written before the token is added to the map, so it never contains the
        // token. This ordering replaces the copy-and-remove used elsewhere.
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_EVALUATE_HISTORY_LIST---http://server.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                // The HTTP status goes through a switch: 200 takes the reply path, and every other
                // status falls to default as a network failure.
                switch (code) {
                    case 200:
                        if (responseData.getSTS()) {
                            String jsonString = responseData.getDATA();
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jobj = new JSONObject(jsonString);
                                    String strList = jobj.optString("list");
                                    // A missing list, or the text null, reports success with null.
                                    // Empty DATA was already code 2.
                                    if (!TextUtils.isEmpty(strList) && !"null".equalsIgnoreCase(strList)) {
                                        List<AssetsEvaluateHistory> list = JsonUtils.getGson().fromJson(strList, new TypeToken<List<AssetsEvaluateHistory>>() {
                                        }.getType());
                                        listener.onSuccess(list);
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
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }
    //重新提交评估
    public void subAssetsEvaluate(String id, String requestId, String valuation, String forceSalePrice, String marketPrice, String remark, String ownerPrice, String onlineSalePrice, final OnHttpEmptyListener listener){
        // Resubmits an asset evaluation under id and requestId. The six price and remark values
        // are sent as the caller's strings.
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("request_id", requestId);
        param.put("owner_price", ownerPrice);
        param.put("online_sale_price", onlineSalePrice);
        param.put("valuation", valuation);
        param.put("force_sale_price", forceSalePrice);
        param.put("market_price", marketPrice);
        param.put("remark", remark);
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // As in the history call, the map is logged before the token is added, so the token never
        // reaches the log.
        Logger.d(TAG, "---Constants.URL_SUB_ASSETS_EVALUATE---http://server.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        if (!responseData.getSTS()) {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        } else {
                            listener.onSuccess();
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    //获取资产信息
    public void getAssetsEvaluateList(String memberId, final OnHttpAssetEvaluateListener<AssetsEvaluate> listener) {
        // Loads a member's asset evaluations with their total valuation.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", memberId);
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_EVALUATE_LIST---http://server.example/microbank/api/v3/officer.get.member.assets.evaluate.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.assets.evaluate.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        String jsonString = responseData.getDATA();
                        if (responseData.getSTS()) {
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    // total_amount falls back to 0.00 when it is missing or not a
                                    // number, so the caller cannot tell an absent total from a
                                    // real zero.
                                    double totalValuation = jsonObject.optDouble("total_amount", 0.00);
                                    String strList = jsonObject.optString("list");
                                    if (!TextUtils.isEmpty(strList) && !"null".equalsIgnoreCase(strList)) {
                                        List<AssetsEvaluate> list = JsonUtils.getGson().fromJson(strList, new TypeToken<List<AssetsEvaluate>>() {
                                        }.getType());
                                        listener.onSuccess(totalValuation, list);
                                    } else {
                                        listener.onSuccess(totalValuation, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(1, "Failed to data analysis");
                                }
                            } else {
                                listener.onFailed(2, "Return to null data");
                            }
                        } else {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    //修改居住地图片
    public void editMemberResidenceImage(String addressId, List<ImageListBean> list, final OnHttpEmptyListener listener) {
        // Replaces the pictures of a residence address. Pictures are packed by their stored image
        // URL rather than a local path, and entries without a URL are skipped.
        Map<String, String> param = new HashMap<>();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("address_id", addressId);
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                ImageListBean imageListBean = list.get(i);
                if (!TextUtils.isEmpty(imageListBean.getImage_url()) && !"null".equalsIgnoreCase(imageListBean.getImage_url())) {
                    // Concatenating with "" turns a null key into the text null. For example, a
                    // picture with no key gives "null", which the next check catches and replaces
                    // with a time-based key.
                    String imageKey = "" + imageListBean.getImage_key();
                    if (imageKey.isEmpty() || "null".equalsIgnoreCase(imageKey)) {
                        imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                    }
                    JSONObject jsonObject = imageListBean.getUploadPictureJson(imageListBean.getImage_url(), imageKey);
                    jsonArray.put(jsonObject);
                }
            }
            // Encoding happens once, after the loop. If anything throws, image_list is left out
            // and only the message is logged.
            String strImageList = URLEncoder.encode(jsonArray.toString(), "UTF-8");
            param.put("image_list", strImageList);
        } catch (Exception e) {
            Logger.d("image_list error", e.getMessage());
            e.getStackTrace();
        }
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---http://server.example/microbank/api/v3/officer.get.member.residence.place.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/co/edit.member.residence.place.image.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        if (!responseData.getSTS()) {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        } else {
                            listener.onSuccess();
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    //获取客户居住地信息
    public void getMemberResidence(String memberId, final OnHttpResidentListener listener) {
        // Loads a member's residence: the address record and its map location, decoded from two
        // keys. It sends the member id, the app language and the token, but no officer id.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", memberId);
        // lang comes from the static GlobalModel.LANGMODEL, so the reply follows the language
        // chosen in the app.
        param.put("lang", GlobalModel.LANGMODEL);
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---http://server.example/microbank/api/v3/officer.get.member.residence.place.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.residence.place.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        String jsonString = responseData.getDATA();
                        if (responseData.getSTS()) {
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    String addressInfoStr = jsonObject.optString("address_info");
                                    String addressMapInfoStr = jsonObject.optString("address_map_info");

                                    MemberResidence memberResidence = null;
                                    MemberResidenceLocation memberResidenceLocation = null;
                                    if (!TextUtils.isEmpty(addressInfoStr) && !"null".equalsIgnoreCase(addressInfoStr)) {
                                        memberResidence = JsonUtils.getGson().fromJson(addressInfoStr, MemberResidence.class);
                                    }
                                    if (!TextUtils.isEmpty(addressMapInfoStr) && !"null".equalsIgnoreCase(addressMapInfoStr)) {
                                        memberResidenceLocation = JsonUtils.getGson().fromJson(addressMapInfoStr, MemberResidenceLocation.class);
                                    }
                                    // Either part can be null when its key is missing or holds the
                                    // text null, and both go to one onSuccess call.
                                    listener.onSuccess(memberResidence, memberResidenceLocation);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(1, "Failed to data analysis");
                                }
                            } else {
                                listener.onFailed(2, "Return to null data");
                            }
                        } else {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }


    /**
     * 删除商家场景资料
     */
    public void deleteBusiness(String uid, final OnHttpEmptyListener listener) {
        // Deletes one business scene record by uid. The map is logged before the token is added.
        Map<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG, "---Constants.URL_DELETE_MEMBER_BUSINESS_SCENE---http://server.example/microbank/api/v3/officer.delete.business.scene.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.delete.business.scene.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        if (!responseData.getSTS()) {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        } else {
                            listener.onSuccess();
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    /**
     * 获取商家场景列表 分页
     */
    public void getBusinessList(String industryId, String memberId, int pageNumber, int pageSize, final OnHttpListPageListener<ImageListBean> listener) {
        // Loads one page of a member's business scene pictures for an industry. The page goes out
        // as page_num, not the page_number used elsewhere.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", memberId);
        param.put("industry_id", industryId);
        param.put("page_num", pageNumber + "");
        param.put("page_size", pageSize + "");
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BUSINESS_SCENE---http://server.example/microbank/api/v3/officer.get.member.business.scene.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.business.scene.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        String jsonString = responseData.getDATA();
                        if (responseData.getSTS()) {
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    // total_pages and current_page default to 0 when missing. The
                                    // caller can compare them to decide whether more pages exist.
                                    int totalPage = jsonObject.optInt("total_pages", 0);
                                    int currentPage = jsonObject.optInt("current_page", 0);

                                    String businessListStr = jsonObject.optString("list");
                                    Logger.d(TAG, "-----businessListStr-----" + businessListStr);
                                    if (!TextUtils.isEmpty(businessListStr) && !"null".equalsIgnoreCase(businessListStr)) {
                                        List<ImageListBean> businessList = JsonUtils.getGson().fromJson(businessListStr, new TypeToken<List<ImageListBean>>() {
                                        }.getType());
                                        Logger.d(TAG, "-----businessList-----" + businessList.toString());
                                        listener.onSuccess(totalPage, currentPage, businessList);
                                    } else {
                                        // With no list, the page numbers are still delivered
                                        // together with a null list.
                                        listener.onSuccess(totalPage, currentPage, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(1, "Failed to data analysis");
                                }
                            } else {
                                listener.onFailed(2, "Return to null data");
                            }
                        } else {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    /**
     * CO 搜索客户资料
     */
    public void searchMember(int type, String guid, String countryCode, String phoneNumber, final OnHttpBeanListener<String> listener) {
        // Looks a member up by type, guid and phone. No officer id or token is sent, and the call
        // returns only the member's uid as text.
        Map<String, String> param = new HashMap<>();
        param.put("type", type + "");
        param.put("guid", guid);
        param.put("country_code", countryCode);
        param.put("phone_number", phoneNumber);
        Logger.d(TAG, "------Constants.URL_SEARCH_MEMBER------http://server.example/microbank/api/v3/officer.search.member.php?" + param);
        HttpUtils.post("http://server.example/microbank/api/v3/officer.search.member.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:

                        Logger.d(TAG, "------------" + responseData.getDATA());
                        Logger.d(TAG, "------------" + responseData.getDATA());
                        String jsonString = responseData.getDATA();
                        if (responseData.getSTS()) {
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    // optString gives "" when uid is missing, so a reply without
                                    // it reaches the caller as onSuccess("") rather than a
                                    // failure.
                                    String memberId = jsonObject.optString("uid");
                                    Logger.d(TAG, "------------" + memberId);
                                    listener.onSuccess(memberId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(1, "Failed to data analysis");
                                }
                            } else {
                                listener.onFailed(2, "Return to null data");
                            }
                        } else {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }


    /**
     * 获取用户基本信息   member_detail、officer_research_result 和 active_contract_list
     */
    public void getClientInfo(String memberId, final OnHttpBeanListener<ClientBaseInfoBean> baseInfoListener, final OnHttpListListener<ContactBean> contactListener) {
        // Loads a member's base info and active contracts in one reply and splits them over two
        // listeners. All failures go to baseInfoListener, and contactListener only ever receives a
        // success.
        Map<String, String> param = new HashMap<>();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("member_id", memberId);
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BASE_INFO---http://server.example/microbank/api/v3/officer.get.member.detail.info.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.detail.info.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        String jsonString = responseData.getDATA();
                        if (responseData.getSTS()) {
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    String memberDetailStr = jsonObject.optString("member_detail");
                                    String officerResearchResultStr = jsonObject.optString("officer_research_result");
                                    String contactListStr = jsonObject.optString("active_contract_list");

                                    // JsonUtils.getObj builds the base info and the research
                                    // result. If it yields null for member_detail, the setter
                                    // below throws and the catch reports code 1.
                                    ClientBaseInfoBean info = JsonUtils.getObj(memberDetailStr, ClientBaseInfoBean.class);
                                    OfficerResearchResult researchResult = JsonUtils.getObj(officerResearchResultStr, OfficerResearchResult.class);
                                    List<ContactBean> contactList = JsonUtils.getGson().fromJson(contactListStr, new TypeToken<List<ContactBean>>() {
                                    }.getType());

                                    // The research result is attached to the base info bean before
                                    // it is handed over, so callers read it from the bean.
                                    info.setOfficerResearchResult(researchResult);
                                    // baseInfoListener is called first and contactListener second,
                                    // within the same callback.
                                    baseInfoListener.onSuccess(info);
                                    contactListener.onSuccess(contactList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    baseInfoListener.onFailed(1, "Failed to data analysis");
                                }
                            } else {
                                baseInfoListener.onFailed(2, "Return to null data");
                            }
                        } else {
                            baseInfoListener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        baseInfoListener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    /**
     * 获取客户主页列表--已跟进
     */
    public void getClientHomeList(String pageNumber, String phoneCountry, String phoneNumber, String guid, String loginCode,
                                  String searchBranchId, final OnHttpBeanListener<ClientWrapper> listener) {
        // Loads one page of the members this officer follows. page_size is fixed at 20, and the
        // search fields are sent as given, including nulls.
        Map<String, String> param = new HashMap<>();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("page_number", pageNumber);
        param.put("page_size", 20 + "");
        param.put("phone_country", phoneCountry);
        param.put("phone_number", phoneNumber);
        param.put("obj_guid", guid);
        param.put("login_code", loginCode);
        param.put("search_branch_id", searchBranchId);
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_HOME_LIST---http://server.example/microbank/api/v3/officer.followed.member.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.followed.member.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        if (responseData.getSTS()) {
                            try {
                                String jsonString = responseData.getDATA();
                                // DATA goes to Gson with no empty check. Empty DATA therefore
                                // becomes onSuccess(null).
                                ClientWrapper wrapper = JsonUtils.getGson().fromJson(jsonString, ClientWrapper.class);
                                listener.onSuccess(wrapper);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    //历史住址
    public void getPlaceOfResidenceHistory(String memberId, final OnHttpListListener<PlaceOfResidenceHistory> listener) {
        // Lists a member's past residence addresses from the list key.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", memberId);
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE_ADDRESS_HISTOEY---http://server.example/microbank/api/v3/co/get.client.residence.address.history.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/co/get.client.residence.address.history.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        String jsonString = responseData.getDATA();
                        if (responseData.getSTS()) {
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jobj = new JSONObject(jsonString);
                                    String strList = jobj.optString("list");
                                    if (!TextUtils.isEmpty(strList) && !"null".equalsIgnoreCase(strList)) {
                                        List<PlaceOfResidenceHistory> list = JsonUtils.getGson().fromJson(strList, new TypeToken<List<PlaceOfResidenceHistory>>() {
                                        }.getType());
                                        listener.onSuccess(list);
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
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    //修改经纬度地址
    public void uploadMemberResidenceAddressLocation(String addressId, String location, String cordX, String cordY, final OnHttpEmptyListener listener) {
        // Moves the map position of a residence address. The coordinates go out as cord_x and
        // cord_y, spelled without an o, as given strings.
        Map<String, String> param = new HashMap<>();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("address_id", addressId);
        param.put("cord_x", cordX);
        param.put("cord_y", cordY);
        param.put("location", location);
        Logger.d(TAG, "---URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS_LOCATION---http://server.example/microbank/api/v3/co/edit.client.address.map.info.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/co/edit.client.address.map.info.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        if (!responseData.getSTS()) {
                            listener.onFailed(responseData.getCODE(), responseData.getMSG());
                        } else {
                            listener.onSuccess();
                        }
                        break;
                    default:
                        listener.onFailed(code, "Network request error");
                        break;
                }
            }
        });
    }

    /**
     * Saves a residence address in full: the location ids, the text forms, the coordinates, and
     * the whole picture list. It sends the member id and token but no officer id.
     */
    public void uploadMemberResidenceAddress(String member_id, String address_id, String id1, String id2,
                                             String id3, String id4, String full_text, String address_detail,
                                             String cord_x, String cord_y, String street, String address_group, String house_number,
                                             List<ImageListBean> image_list, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/officer.edit.member.residence.place.php?";

        Map<String, String> map = new HashMap<String, String>();
        map.put("member_id", member_id);
        map.put("address_id", address_id);
        map.put("id1", id1);
        map.put("id2", id2);
        map.put("id3", id3);
        map.put("id4", id4);
        map.put("address_detail", address_detail);
        map.put("full_text", full_text);
        map.put("cord_x", cord_x);
        map.put("cord_y", cord_y);
        map.put("street", street);
        map.put("address_group", address_group);
        map.put("house_number", house_number);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        JSONArray array = new JSONArray();
        try {
            // The whole list is packed. Pictures already stored go out again with their stored URL
            // next to the new ones, so the list sent is the full set the caller holds.
            for (int i = 0; i < image_list.size(); i++) {
                ImageListBean bean = image_list.get(i);
                String uid = bean.getUid();
                String image_url = bean.getImage_url();

                // Images with a uid other than "-1" send their stored URL, the rest their path value
                String image_url_path_value = !"-1".equals(uid)? image_url : bean.getImageUrlPathValue();
                // Each picture gets a time-based key, whether it is new or already stored.
                array.put(bean.getUploadPictureJson(image_url_path_value, "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss")));
            }
            map.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the child entries of one node in the address tree. DATA is a top-level JSON array, and
     * each entry keeps only uid and node_text_alias.
     */
    public void getSelectAddress(String pid, final OnHttpListListener<AddressSelect> listener) {
        final String url = "http://backend.example/microbank/api/v3/system.address.list.php?";

        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    String dataJson = resultData.getDATA();
                    List<AddressSelect> list = new ArrayList<>();

                    if (resultData.getSTS()) {
                        // Empty DATA or the text null is reported as onFailed(2, ...).
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONArray array = new JSONArray(dataJson);
                                for (int i = 0; i < array.length(); i++) {
                                    // optJSONObject gives null for an element that is not an
                                    // object. The next call on it then throws, which the catch
                                    // reports as code 1.
                                    JSONObject object = array.optJSONObject(i);
                                    AddressSelect item = new AddressSelect();
                                    item.setUid(object.optString("uid"));
                                    item.setPid(object.optString("uid"));
                                    item.setNodeTextAlias(object.optString("node_text_alias"));
                                    list.add(item);
                                }
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the same address children as getSelectAddress but keeps more detail. Each entry
     * carries node_text and its alias, and the alias is also split into one field per language.
     */
    public void getSelectAddress1(String pid, final OnHttpListListener<AddressSelectBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/system.address.list.php?";

        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            List<AddressSelectBean> list = new ArrayList<>();
                            try {
                                JSONArray array = new JSONArray(dataJson);
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.optJSONObject(i);
                                    AddressSelectBean bean1 = new AddressSelectBean();
                                    bean1.setUid(object.optString("uid"));
                                    bean1.setNodeText(object.optString("node_text"));
                                    // optString gives "" when node_text_alias is missing, and in
                                    // that case the language fields are left unset.
                                    String alias = object.optString("node_text_alias");
                                    bean1.setNodeTextAlias(alias);

                                    // The alias holds the node text per language
                                    if (!TextUtils.isEmpty(alias)) {
                                        // The alias must itself be JSON object text, or the parse
                                        // throws and the whole call reports code 1. For example,
                                        // {"en":"Phnom Penh","kh":"..."} fills en and kh.
                                        JSONObject alias_obj = new JSONObject(alias);
                                        for (Iterator<?> iterator = alias_obj.keys(); iterator.hasNext(); ) {
                                            String keyStr = iterator.next() + "";
                                            // Only the keys en, zh_cn and kh are copied. Any other
                                            // language key is ignored.
                                            switch (keyStr) {
                                                case "en":
                                                    bean1.setEn(alias_obj.get(keyStr)+"");
                                                    break;
                                                case "zh_cn":
                                                    bean1.setZh_cn(alias_obj.get(keyStr)+"");
                                                    break;
                                                case "kh":
                                                    bean1.setKh(alias_obj.get(keyStr)+"");
                                                    break;
                                            }
                                        }
                                    }
                                    list.add(bean1);
                                }
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes one salary income entry by uid. The reply carries no data.
     */
    public void deleteClientIncomeSalary(String uid, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/officer.delete.member.income.salary.php?";

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes one extended attachment by uid. The reply carries no data.
     */
    public void deleteExtendAttachment(String uid, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/officer.delete.member.attachment.php?";

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the fingerprint record of a guarantor relative. The bean sits under a data key inside
     * DATA.
     */
    public void getGuaranteeCollectFingerprintList(String relative_id, final OnHttpBeanListener<FingerprintBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/get.member.relative.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<>();
        map.put("relative_id", relative_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        // Empty DATA, or an absent or null inner data key, gives onSuccess(null).
                        // Callers must treat null as no record yet.
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataJson);
                                dataJson = jsonObject.optString("data");
                                if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                    listener.onSuccess(null);
                                } else {
                                    FingerprintBean bean = JsonUtils.getGson().fromJson(dataJson, FingerprintBean.class);
                                    listener.onSuccess(bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the member's own fingerprint record. The reply handling matches the guarantor variant,
     * including onSuccess(null) when nothing was found.
     */
    public void getCollectFingerprintList(String member_id, final OnHttpBeanListener<FingerprintBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/get.member.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataJson);
                                dataJson = jsonObject.optString("data");
                                if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                    listener.onSuccess(null);
                                } else {
                                    FingerprintBean bean = JsonUtils.getGson().fromJson(dataJson, FingerprintBean.class);
                                    listener.onSuccess(bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Sends a guarantor's fingerprint images. finger_index is fixed at "0", and imageListJson must
     * already be JSON array text, because this method only URL-encodes it.
     */
    public void submitGuaranteeFingerprintData(String relative_id, String imageListJson, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/submit.member.relative.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<>();
        map.put("relative_id", relative_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Only one finger position is sent per call.
        map.put("finger_index", "0");
        try {
            map.put("image_list", URLEncoder.encode(imageListJson, "UTF-8"));
        } catch (Exception e) {
            listener.onFailed(1, "Failed to data analysis");
        }

        Logger.d(TAG, "---URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT---" + url);

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Sends the member's own fingerprint images. It takes the same fixed finger_index and
     * pre-built image JSON as the guarantor variant.
     */
    public void submitFingerprintData(String member_id, String imageListJson, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/submit.member.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<String, String>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("finger_index", "0");
        try {
            map.put("image_list", URLEncoder.encode(imageListJson, "UTF-8"));
        } catch (Exception e) {
            listener.onFailed(1, "Failed to data analysis");
        }

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Loads a member's activation checklist and certificate info. activate_list arrives as a JSON
     * object whose values are the list entries, and these are rebuilt one by one into
     * ActivateListBean objects.
     */
    public void getActivateData(String member_id, final OnHttpBeanListener<ActivateBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/get.member.activate.list.state.php?";

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject object = new JSONObject(dataJson);
                                ActivateBean bean = new ActivateBean();

                                // activate_list is an object whose values are the list entries
                                List<ActivateBean.ActivateListBean> acli = new ArrayList<>();
                                // optJSONObject returns null when activate_list is missing or not
                                // an object. The keys() call then throws and the catch reports
                                // code 1.
                                JSONObject activate_list = object.optJSONObject("activate_list");
                                for (Iterator<?> iterator = activate_list.keys(); iterator.hasNext(); ) {
                                    // The variable named key actually holds each entry's value
                                    // text. Entries whose value is empty or the text null are
                                    // skipped.
                                    String key = activate_list.optString(iterator.next()+"");
                                    if (!TextUtils.isEmpty(key) && !"null".equalsIgnoreCase(key)) {
                                        JSONObject acli_obj = new JSONObject(key);
                                        ActivateBean.ActivateListBean acli_bean = new ActivateBean.ActivateListBean();
                                        acli_bean.setUid(AppUtil.nullif(acli_obj.optString("uid"), "null"));
                                        acli_bean.setCheck_item(AppUtil.nullif(acli_obj.optString("check_item"), "null"));
                                        acli_bean.setMember_id(AppUtil.nullif(acli_obj.optString("member_id"), "null"));
                                        // state is read with optInt, so a missing or non-numeric
                                        // state becomes 0.
                                        acli_bean.setState(acli_obj.optInt("state"));
                                        acli_bean.setCreate_time(AppUtil.nullif(acli_obj.optString("create_time"), "null"));
                                        acli_bean.setTarget_task_id(AppUtil.nullif(acli_obj.optString("target_task_id"), "null"));
                                        acli_bean.setOperator_id(AppUtil.nullif(acli_obj.optString("operator_id"), "null"));
                                        acli_bean.setOperator_name(AppUtil.nullif(acli_obj.optString("operator_name"), "null"));
                                        acli_bean.setUpdate_time(AppUtil.nullif(acli_obj.optString("update_time"), "null"));
                                        acli_bean.setRemark(AppUtil.nullif(acli_obj.optString("remark"), "null"));
                                        acli.add(acli_bean);
                                    }
                                }
                                bean.setActivate_list(acli);

                                String cert_info = object.optString("cert_info");
                                // cert_info is "" when it is missing, which leaves the field null.
                                // Present text goes to a new Gson rather than the shared one.
                                if (!TextUtils.isEmpty(cert_info)) {
                                    bean.setCert_info(new Gson().fromJson(cert_info, ActivateBean.CertInfoBeam.class));
                                } else {
                                    bean.setCert_info(null);
                                }
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Submits a credit request for audit. The reply carries no data.
     */
    public void submitClientRequestToAudit(String request_id, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/member.credit.request.submit.to.audit.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Withdraws a credit request from audit, the counterpart of submitClientRequestToAudit.
     */
    public void cancelClientRequestToAudit(String request_id, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/member.credit.request.cancel.submit.to.audit.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the interest and fee items of a credit request. ifc_list is an object keyed by item,
     * of which only the values are kept, and request_fee_list holds the fees already added.
     */
    public void getInterestFeeList(String request_id, final OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/credit.request.ifc.list.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        try {
                            // No empty check comes first, so empty DATA makes this constructor
                            // throw, and the call reports code 1 with the exception's message.
                            JSONObject jsonObject = new JSONObject(dataJson);

                            String ifc_list = jsonObject.optString("ifc_list");
                            Map<String, FeeType> ifcMap = JsonUtils.getGson().fromJson(ifc_list, new TypeToken<Map<String, FeeType>>(){}.getType());

                            String request_fee_list = jsonObject.optString("request_fee_list");
                            List<InterestFeeBean> list = JsonUtils.getGson().fromJson(request_fee_list, new TypeToken<List<InterestFeeBean>>(){}.getType());

                            // ifcMap.values() is passed as a view of the map. The third slot, for
                            // custom codes, is always null here.
                            InterestFeeMixtureBean bean = new InterestFeeMixtureBean(ifcMap == null ? null : ifcMap.values(), list, null);

                            listener.onSuccess(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailed(1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    //利息费用列表数据
    public void getInterestFeeCustomCodeList(String ifcSettingId, String requestIfcId, final OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        // Loads the custom code fields for one fee setting. request_ifc_id is added only when it
        // is neither null, empty nor "0", so a new fee is asked for without it.
        Map<String, String> params = new HashMap<>();
        params.put("ifc_setting_id", ifcSettingId);
        if (requestIfcId != null && !requestIfcId.isEmpty() && !requestIfcId.equals("0")) {
            params.put("request_ifc_id", requestIfcId);
        }
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String url = "http://api.example/microbank/api/v3/credit_request/credit.request.ifc.custom.code.list.php?";
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        String customDataBean = data.getDATA();
                        try {
                            List<CustomDataBean> cusCodeListDataBeans = null;
                            if (!TextUtils.isEmpty(customDataBean)) {
                                cusCodeListDataBeans = JsonUtils.getGson().fromJson(customDataBean, new TypeToken<List<CustomDataBean>>() {
                                }.getType());
                            }
                            // The first two slots get new empty lists, so callers of this method
                            // read only the custom code list, which is null when DATA was empty.
                            InterestFeeMixtureBean interestFeeMixtureBean = new InterestFeeMixtureBean(new ArrayList<>(), new ArrayList<>(), cusCodeListDataBeans);
                            listener.onSuccess(interestFeeMixtureBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }

            }
        });

    }

    //增加利息费用
    public void addInterestFee(String requestIfcId, String ifcId, String currency, String amount, String remark, String customCodeJson, final OnHttpEmptyListener listener) {
        // Adds a fee to a credit request. Despite its name, requestIfcId is sent as request_id.
        // customCodeJson goes out unencoded as custom_code_info.
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestIfcId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("ifc_id", ifcId);
        params.put("currency", currency);
        params.put("amount", amount);
        params.put("remark", remark);
        params.put("custom_code_info", customCodeJson);

        String url = "http://api.example/microbank/api/v3/co/credit.request.add.ifc.php?";
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });

    }

    //删除利息费用
    public void deleteInterestFee(String uid, final OnHttpEmptyListener listener) {
        // Deletes a fee from a credit request by uid.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.example/microbank/api/v3/co/credit.request.delete.ifc.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });

    }

    //修改利息费用
    public void editInterestFee(String uid, String ifcId, String currency, String amount, String remark, String customCodeJson, OnHttpEmptyListener listener) {
        // Edits an existing fee by uid. It sends the same fields as addInterestFee but no request
        // id.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("ifc_id", ifcId);
        params.put("currency", currency);
        params.put("amount", amount);
        params.put("remark", remark);
        params.put("custom_code_info", customCodeJson);
        HttpUtils.post("http://api.example/microbank/api/v3/co/credit.request.edit.ifc.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });

    }

    //提交 Real Estate
    public void submitAssetToRealEstate(String requestId, OnHttpBeanListener<String> listener) {
        // Submits a credit request's assets to real estate review and returns the submit_time text
        // from DATA.
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://api.example/microbank/api/v3/co/member.credit.request.submit.real.estate.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        String dataJson = data.getDATA();
                        try {
                            JSONObject jsonObject = new JSONObject(dataJson);
                            // submit_time is "" when it is missing. Empty DATA makes the
                            // JSONObject constructor throw, which is reported as code -1.
                            String submitTime = jsonObject.optString("submit_time");
                            listener.onSuccess(submitTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });

    }

    /**
     * Changes an account password by login code. It sends no officer id or token, so it can be
     * used without a signed-in user, and the three passwords go out exactly as typed.
     */
    public void changePassword(String accountId, String oldPassword, String newPassword, String confirmPassword, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("login_code", accountId);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        params.put("confirm_new_password", confirmPassword);
        HttpUtils.post("https://api.example/microbank/api/v3/co/change.login.password.by.account.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * Lists the contract code entries of a member's credit requests. DATA is a top-level JSON
     * array, and Gson builds CustomContractListItem objects viewed through
     * ICustomContractListItem.
     */
    public void getContractListData(String memberId, OnHttpListListener<ICustomContractListItem> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://api.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        String dataJson = data.getDATA();
                        try {
                            List<ICustomContractListItem> itemList = JsonUtils.getGson().fromJson(dataJson, new TypeToken<List<CustomContractListItem>>() {
                            }.getType());
                            listener.onSuccess(itemList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Returns the contract code info of a credit request as raw DATA text and leaves parsing to
     * the caller.
     */
    public void getContractDataDetail(String requestId, final OnHttpBeanListener<String> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        String dataJson = data.getDATA();
                        try {
                            listener.onSuccess(dataJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Saves contract code info for a credit request. contractCodeInfo is sent as given, in
     * whatever JSON form the caller built.
     */
    public void submitCustomContractEdit(String requestId, String contractCodeInfo, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("contract_code_info", contractCodeInfo);
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.example/microbank/api/v3/co/officer.submit.credit.request.contract.code.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the list of credit officers. DATA is a top-level array of CoListBean.
     */
    public void getCoList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://api.example/microbank/api/v3/co/get.co.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        String dataJson = data.getDATA();
                        try {
                            List<CoListBean> coList = JsonUtils.getGson().fromJson(dataJson, new TypeToken<List<CoListBean>>() {
                            }.getType());
                            listener.onSuccess(coList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Sends the same request to the same address as getCoList and parses it the same way, so both
     * return identical data.
     */
    public void getStaffList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://api.example/microbank/api/v3/co/get.co.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        String dataJson = data.getDATA();
                        try {
                            List<CoListBean> coList = JsonUtils.getGson().fromJson(dataJson, new TypeToken<List<CoListBean>>() {
                            }.getType());
                            listener.onSuccess(coList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Returns a member's custom code info as raw DATA text, with no empty or null check.
     */
    public void getCustomCodeInfo(String memberId, OnHttpBeanListener<String> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", memberId);
        HttpUtils.post("http://api.example/microbank/api/v3/co/officer.get.member.custom.code.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess(data.getDATA());
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });

    }

    /**
     * Saves a member's custom code info. memberCodeInfo is sent unencoded under member_code_info.
     */
    public void submitCustomCodeEdit(String memberId, String memberCodeInfo, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", memberId);
        params.put("member_code_info", memberCodeInfo);
        HttpUtils.post("http://api.example/microbank/api/v3/co/officer.submit.member.custom.code.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**获取Asset Business的地址*/
    public void getAssetsBusinessAddressList(String requestId, String addressId, OnHttpBeanListener<AssetBusinessAddressBean> listener) {
        // Loads one business address of an asset. requestId is sent as asset_id and addressId as
        // asset_address_id.
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", requestId);
        params.put("asset_address_id", addressId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://api.example/microbank/api/v3/co/co.get.asset.address.detail.by.business.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        String dataJson = data.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            AssetBusinessAddressBean entity;
                            try {
                                entity = JsonUtils.getGson().fromJson(dataJson, AssetBusinessAddressBean.class);
                                listener.onSuccess(entity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**Asset Business的地址的编辑提交*/
    public void submitAssetBusinessAddress(String requestId, String businessId, String addressId, String text, List<ImageListBean> mItemListImages, OnHttpEmptyListener listener) {
        // Saves an asset's business address with its extra location text and pictures. requestId
        // is sent as asset_id.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", requestId);
        params.put("asset_address_id", addressId);
        params.put("business_id", businessId);
        params.put("asset_extend_location",text);
        JSONArray jsonArray = new JSONArray();
        // failures while building the image list are ignored and the request is still sent
        try {
            for (int i = 0; i < mItemListImages.size(); i++) {
                ImageListBean imageListBean = mItemListImages.get(i);
                String imageKey = imageListBean.getImage_key();
                // A picture with no key gets one built from the current time text. A picture that
                // already has a key keeps it.
                if (TextUtils.isEmpty(imageKey)) {
                    imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                }
                String imageUrl = imageListBean.getImageUrlPathValue();
                // The local path value is preferred. When it is empty, the stored image URL is
                // used, so both new and existing pictures are sent.
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = imageListBean.getImage_url();
                }
                jsonArray.put(imageListBean.getUploadPictureJson(imageUrl, imageKey));
            }
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL", "http://api.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?" + logParams);
        HttpUtils.post("http://api.example/microbank/api/v3/co/co.edit.asset.address.by.business.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**获取Asset地址的历史数据列表*/
    public void getAssetsBusinessAddressHistoryList(String requestId, String pageNumber, OnHttpBeanListener<AssetAddressAdditionalWrapper> listener) {
        // Loads one page of an asset's address history, 20 rows per page. requestId is sent as
        // asset_id and pageNumber as given.
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", requestId);
        params.put("page_number", pageNumber);
        params.put("page_size","20");
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://api.example/microbank/api/v3/co/co.get.asset.address.extend.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String dataJson = data.getDATA();
                            // DATA goes to Gson with no empty check, so empty DATA becomes
                            // onSuccess(null).
                            AssetAddressAdditionalWrapper entity = JsonUtils.getGson().fromJson(dataJson, AssetAddressAdditionalWrapper.class);
                            listener.onSuccess(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }
}
