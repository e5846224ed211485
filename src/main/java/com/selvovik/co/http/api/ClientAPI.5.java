package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpListRelativeListener;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientAPI {

    private String TAG = "ClientAPI";
    /** Get member income salary list */
    public void getClientIncomeSalaryList(String memberId, String requestId, final OnHttpListTypeListener<IncomeSalary> listener) {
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
                                      String clientAddress, String familyId,String familyName,String send_member_id,String send_company_name,String send_company_phone,String send_company_position,String send_current_income,
                                      List<ImageListBean> listSubSalary,  final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("service_month", serviceMonth);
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
        map.put("relative_id", familyId);
        map.put("relative_name", familyName);
        map.put("member_id",  send_member_id);
        map.put("company_name",  send_company_name);
        map.put("company_phone",  send_company_phone);
        map.put("position",  send_company_position);
        map.put("salary",  send_current_income);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        //Carry picture
        JSONArray imageArray = new JSONArray();
        try {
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
                                    content = content.replaceAll("image_path","image_url");
                                    AssetsRental bean = JsonUtils.getGson().fromJson(content, AssetsRental.class);
                                    listener.onSuccess(bean);
                                }else {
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
                                int isLockForCoEditRequest = dataJSON.optInt("is_lock_for_co_edit_request",0);
                                //Both menu flags packed into one value: other menu in bit 1, advance menu in bit 0
                                int isShowInstalledPicture = (isShowOtherMenu << 1) + isAdvanceShowMenu;
                                String warningMsg = dataJSON.optString("show_remark");

                                List<ClientRequest> listClientRequest = new ArrayList<>();
                                //Loan application list
                                if (!TextUtils.isEmpty(requestJSON) && !"null".equalsIgnoreCase(requestJSON)) {
                                    ClientRequest bean = JsonUtils.getGson().fromJson(requestJSON, ClientRequest.class);
                                    listClientRequest.add(bean);
                                    listener.onSuccess(isLockForCoEditRequest,isShowInstalledPicture,isShowSuggestMenu,isShowToApproverMenu,warningMsg,listClientRequest);
                                }else {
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
                                int isCanAddNewRequest = dataJSON.optInt("is_can_add_new_request");
                                String requestListJSON = dataJSON.optString("request_list");
                                //Loan application list
                                if (!TextUtils.isEmpty(requestListJSON) && !"null".equalsIgnoreCase(requestListJSON)) {
                                    Type type = new TypeToken<List<ClientRequest>>() {}.getType();
                                    List<ClientRequest> requestList = JsonUtils.getGson().fromJson(requestListJSON, type);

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

}
