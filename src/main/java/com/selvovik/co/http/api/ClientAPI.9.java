package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.custom.CustomContractListItem;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 网络请求接口封装类
 * <p>
 * 统一错误消息的处理
 **/

public class ClientAPI {

    //利息费用列表数据
    public void getInterestFeeCustomCodeList(String ifcSettingId, String requestIfcId, final OnHttpBeanListener<InterestFeeMixtureBean> listener) {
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

    public void changePassword(String accountId, String oldPassword, String newPassword, String confirmPassword, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("login_code", accountId);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        params.put("confirm_new_password", confirmPassword);
        HttpUtils.post("http://api.example/microbank/api/v3/co/change.login.password.by.account.php?", params, new HttpUtils.OnJsonCallBack() {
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
                if (TextUtils.isEmpty(imageKey)) {
                    imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                }
                String imageUrl = imageListBean.getImageUrlPathValue();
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
