package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpAssetEvaluateListener;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP request methods for member assets, residence, business scenes and client lookups.
 */
public class ClientAPI {

    private String TAG = "ClientAPI";

    //获取资产评估评价
    public void getAssetsEvaluateHistoryList(String assetId, String requestId, final OnHttpListListener<AssetsEvaluateHistory> listener) {
        Map<String, String> param = new HashMap<>();
        param.put("asset_id", assetId);
        param.put("request_id", requestId);
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_EVALUATE_HISTORY_LIST---http://server.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?" + param);
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                switch (code) {
                    case 200:
                        if (responseData.getSTS()) {
                            String jsonString = responseData.getDATA();
                            if (!TextUtils.isEmpty(jsonString) && !"null".equalsIgnoreCase(jsonString)) {
                                try {
                                    JSONObject jobj = new JSONObject(jsonString);
                                    String strList = jobj.optString("list");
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
        Map<String, String> param = new HashMap<>();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("address_id", addressId);
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                ImageListBean imageListBean = list.get(i);
                if (!TextUtils.isEmpty(imageListBean.getImage_url()) && !"null".equalsIgnoreCase(imageListBean.getImage_url())) {
                    String imageKey = "" + imageListBean.getImage_key();
                    if (imageKey.isEmpty() || "null".equalsIgnoreCase(imageKey)) {
                        imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                    }
                    JSONObject jsonObject = imageListBean.getUploadPictureJson(imageListBean.getImage_url(), imageKey);
                    jsonArray.put(jsonObject);
                }
            }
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
        Map<String, String> param = new HashMap<>();
        param.put("member_id", memberId);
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

                                    ClientBaseInfoBean info = JsonUtils.getObj(memberDetailStr, ClientBaseInfoBean.class);
                                    OfficerResearchResult researchResult = JsonUtils.getObj(officerResearchResultStr, OfficerResearchResult.class);
                                    List<ContactBean> contactList = JsonUtils.getGson().fromJson(contactListStr, new TypeToken<List<ContactBean>>() {
                                    }.getType());

                                    info.setOfficerResearchResult(researchResult);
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
    public void getClientHomeList(String pageNumber, String phoneCountry, String phoneNumber, String guid, String searchEdt,
                                  String searchBranchId, final OnHttpBeanListener<ClientWrapper> listener) {
        Map<String, String> param = new HashMap<>();
        param.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        param.put("page_number", pageNumber);
        param.put("page_size", 20 + "");
        param.put("phone_country", phoneCountry);
        param.put("phone_number", phoneNumber);
        param.put("obj_guid", guid);
        param.put("login_code", searchEdt);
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


}
