/*
 * Fetches the app's start-up configuration from the backend and turns the cached JSON into an Init
 * object of dropdown lists and flags. dataInit posts an empty form, splits the returned data into
 * user_define and system_define strings, stores both through PreferenceUtil, and then runs
 * jsonSystemDataInit once for its side effects. jsonUserDataInit and jsonSystemDataInit later
 * re-read those stored strings and pass one JSONObject and a fresh Init through a fixed chain of
 * private parsers, each filling one part of Init. Some parsers also write global state:
 * picture-choice modes and video limits go to static fields in Constants, and storage settings go
 * to the OSSConfig singleton.
 */
package com.selvovik.co.http.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.R;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.COAppState;
import com.selvovik.co.bean.Category;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.FollowUpSituation;
import com.selvovik.co.bean.FollowUpSituationSetting;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.InitAssetCertType;
import com.selvovik.co.bean.InitAssetType;
import com.selvovik.co.bean.InitDownSelectBean;
import com.selvovik.co.bean.InitGuaranteeRelationship;
import com.selvovik.co.bean.InitLoanPurpose;
import com.selvovik.co.bean.LoanPurposeCategory;
import com.selvovik.co.bean.LoanTypeBean;
import com.selvovik.co.bean.MaritalStatus;
import com.selvovik.co.bean.Mortgage;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SexStatus;
import com.selvovik.co.bean.WorkType;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.teldavo.oss.OSSConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no parsed state of its own. Each parse call builds a new Init, so results are shared only
 * through PreferenceUtil, Constants and OSSConfig.
 */
public class InitAPI {
    private String TAG = "InitAPI";
    /**
     * Only workType reads this, to look up localized work-type names. With the no-arg constructor
     * it stays null until setContext is called.
     */
    private Context mContext;

    /**
     * Leaves mContext null. jsonSystemDataInit then stops at workType as soon as the config holds
     * one of its six known codes, unless setContext is called first.
     */
    public InitAPI() {

    }

    public InitAPI(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Callers using the no-arg constructor must set a context here before jsonSystemDataInit if
     * work-type names are needed.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Reports through listener: onSuccess once both parts are stored and system data is parsed.
     * Otherwise it calls onFailed with 1 for an exception while handling the data, 2 for empty or
     * "null" data, the server's CODE and MSG when STS is false, or the HTTP code when it is not
     * 200. Every path calls the listener, so it must be non-null.
     */
    public void dataInit(final OnHttpEmptyListener listener) {
        // An empty map, so the request carries no form parameters.
        HashMap<String, String> hashmap = new HashMap<>();
        Logger.d(TAG, "---Constants.URL_INIT---https://backend.example/microbank/api/v3/system.config.init.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/system.config.init.php?", hashmap,
                new HttpUtils.OnJsonCallBack() {
                    @Override
                    public void onResult(int code, ResponseData responseObj) {
                        if (code == 200) {
                            String data = responseObj.getDATA();
                            boolean sts = responseObj.getSTS();
                            // STS false means the server answered but rejected the call. Its own
                            // code and message are passed on unchanged.
                            if (sts) {
                                Logger.d(TAG, "---data---" + data);
                                // Both an empty string and the literal text null, in any letter
                                // case, count as no data and give failure code 2.
                                if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                                    try {
                                        JSONObject obj = new JSONObject(data);
                                        // optString yields an empty string for a missing part. A
                                        // response lacking user_define or system_define therefore
                                        // still stores something and does not fail at this point.
                                        String user_defineStr = obj.optString("user_define");
                                        String system_defineStr = obj.optString("system_define");
                                        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                                        // Both parts are saved before any parsing, so
                                        // jsonUserDataInit and jsonSystemDataInit can rebuild Init
                                        // later without another request.
                                        preferenceUtil.saveInitUserData(user_defineStr);
                                        preferenceUtil.saveInitSystemData(system_defineStr);
                                        // Called only for its side effects on Constants and
                                        // OSSConfig; the returned Init is dropped. It catches its
                                        // own exceptions, so a malformed system_define does not
                                        // reach the catch below and onSuccess still fires.
                                        jsonSystemDataInit();
                                    } catch (Exception e) {
                                        // Reached when the data text is not a JSON object or when
                                        // storing fails. The return keeps onSuccess from also
                                        // firing.
                                        listener.onFailed(1, "Failed to data analysis");
                                        return;
                                    }
                                    listener.onSuccess();
                                } else {
                                    listener.onFailed(2, "Return to null data");
                                }
                            } else {
                                listener.onFailed(responseObj.getCODE(), responseObj.getMSG());
                            }
                        } else {
                            listener.onFailed(code, "Network request error");
                        }
                    }

                });
    }

    /**
     * Rebuilds the user-defined lists from the stored user_define string. Any exception is printed
     * and swallowed, so the caller always gets an Init. Only the lists parsed before the failure
     * are filled in, and an unparsable stored string gives an Init with none of them set.
     */
    public Init jsonUserDataInit() {
        String data = PreferenceUtil.getInstance().getInitUserData();
        Logger.d(TAG, "------data-----"+data);
        Init init = new Init();
        JSONObject jsobject;
        try {
            jsobject = new JSONObject(data);
            Logger.d(TAG, "------jsobject-----"+jsobject);
            //loan_mortgage_type  loan_use
            loanMortgage(jsobject, init); // loan mortgage type
            loanPurpose(jsobject, init); // loan use
            // guarantee relationship
            guaranteeRelationship(jsobject, init);
            // Fills the same maritalStatusList that maritalStatusFromSystemDefine sets. Here the
            // source entries are objects with item_code, item_name and item_name_json rather than
            // plain codes.
            maritalStatusFromUserDefine(jsobject, init);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return init;
    }

    /**
     * Rebuilds the system-defined settings from the stored system_define string into a new Init.
     * Exceptions are printed and swallowed, and the first failing parser ends the chain. Parsers
     * near the end of the list are therefore the first to be lost when the config changes shape.
     */
    public Init jsonSystemDataInit() {
        String data = PreferenceUtil.getInstance().getInitSystemData();
        Logger.d(TAG, "------data-----"+data);
        Init init = new Init();
        JSONObject jsobject;
        try {
            // An empty or malformed stored string throws here, before oss or any other global
            // setting is touched.
            jsobject = new JSONObject(data);
            /**
             * set oss
             */
            oss(jsobject, init);

            // repayment_type_list
            repaymentType(jsobject, init);
            // repayment_period_list
            repaymentPeriod(jsobject, init);
            // loan time unit
            loanTime(jsobject, init);
            // loan cycle type list
            loanType(jsobject, init);

            // client request state
            clientRequestState(jsobject, init);

            // marital status
            maritalStatusFromSystemDefine(jsobject, init);
            //currency
            currency(jsobject, init);
            //sex status
            sexStatus(jsobject, init);
            //is allowed to select picture from album
            isAllowSelectAlbumTypePicture(jsobject, init);

            // assets type
            assetsType(jsobject, init);
            // assets cert type
            assetsCertType(jsobject, init);
            // assets cert type Json
            assetCertTypeJson(jsobject, init);
            // gender
            gender(jsobject, init);
            // loan purpose type
            loanPurposeType(jsobject, init);
            // coApp State
            coAppState(jsobject, init);
            // isSelectMap
            isSelectMap(jsobject, init);
            //video time setting
            videoTimeSet(jsobject, init);
            //WorkType
            workType(jsobject, init);
            // residence place sample image
            residencePlaceSampleImage(jsobject, init);
            // NeighborType
            neighborType(jsobject, init);
            // EducationDegreeType
            educationDegreeType(jsobject, init);
            // school type
            schoolType(jsobject, init);
            // transport type
            transportType(jsobject, init);
            // category
            categoryType(jsobject, init);
            // loan purpose category
            loanPurposeCategoryType(jsobject, init);

            // situation
            situationType(jsobject, init);
            //branch
            branchList(jsobject, init);
        } catch (Exception e) {
            // The caller gets no signal of failure other than unset fields in the returned Init.
            e.printStackTrace();
        }
        return init;
    }

    /**
     * request_search > state
     *
     * @throws JSONException
     */
    private void clientRequestState(JSONObject jsonObject, Init init) throws JSONException {
        // getJSONObject throws when request_search or its nested state object is absent. That ends
        // the chain before marital status and every later section.
        JSONObject jsonObject1 = jsonObject.getJSONObject("request_search");
        JSONObject stateJson = jsonObject1.getJSONObject("state");
        // state maps each code to its label. For example, {"pending":"Pending"} yields one
        // DownSelectBean built with the value first and the key second. List order follows the
        // JSONObject's key iteration.
        Iterator<String> it = stateJson.keys();
        List<DownSelectBean> states = new ArrayList<>();
        while (it.hasNext()) {
            String state = it.next();
            DownSelectBean bean = new DownSelectBean(stateJson.optString(state), state);
            states.add(bean);
        }
        init.setClientRequestStateList(states);
    }

    private void loanType(JSONObject jsonObject, Init init) {
        // A missing key gives empty text and a JSON null gives the text null. Both are skipped,
        // which leaves loanType unset instead of throwing.
        String loanCycleTypeListStr = jsonObject.optString("loan_cycle_type_list");
        if (!TextUtils.isEmpty(loanCycleTypeListStr) && !"null".equals(loanCycleTypeListStr)) {
            // Gson maps each array element onto LoanTypeBean fields by name. The TypeToken carries
            // the element type, so the list holds LoanTypeBean objects rather than maps.
            init.setLoanType((List<LoanTypeBean>) new Gson().fromJson(loanCycleTypeListStr, new TypeToken<List<LoanTypeBean>>() {
            }.getType()));
        }
    }

    private void sexStatus(JSONObject jsonObject, Init init) {
        List<SexStatus> sexStatusList = new ArrayList<>();
        String sex;
        // This reads the same gender array that gender() reads. optJSONArray returns null for a
        // missing key, so the loop below would throw and end the chain.
        JSONArray sexInfo = jsonObject.optJSONArray("gender");
        for (int i = 0; i < sexInfo.length(); i++) {
            sex = sexInfo.optString(i);
            // Empty entries are dropped here but kept by gender(), so the two lists can differ in
            // length.
            if (!TextUtils.isEmpty(sex)) {
                SexStatus sexStatus = new SexStatus();
                sexStatus.setSexId(sex);
                // The raw code is kept as the id; only the display name goes through
                // AppUtil.upperCase.
                sexStatus.setSexName(AppUtil.upperCase(sex));
                sexStatusList.add(sexStatus);
            }
        }
        init.setSexStatusList(sexStatusList);
    }

    private void coAppState(JSONObject jsonObject, Init init) {
        // An absent key or a JSON null leaves coAppState null in Init, so readers must allow for
        // null.
        String coAppStateStr = jsonObject.optString("credit_officer_app_closed_state");
        Logger.d(TAG, "---coAppStateStr--"+coAppStateStr);
        COAppState coAppState = null;
        if (!TextUtils.isEmpty(coAppStateStr)
                && !"null".equals(coAppStateStr)) {
            // Gson fills COAppState from the object's fields. A malformed value throws
            // JsonSyntaxException, which ends the chain.
            coAppState = new Gson().fromJson(coAppStateStr, COAppState.class);
            Logger.d(TAG, "---coAppState--"+coAppState.toString());
        }
        init.setCoAppState(coAppState);
    }

    private void isSelectMap(JSONObject jsonObject, Init init) {
        // optInt falls back to 0 when the key is missing or not numeric, so this section never
        // throws.
        init.setMapIsCanSelect(jsonObject.optInt("map_is_can_select", 0));
    }

    private void isAllowSelectAlbumTypePicture(JSONObject jsonObject, Init init) throws JSONException {
        // A missing key leaves no object text, and the JSONObject constructor then throws. The
        // whole setting object must be present, even though each mode inside it defaults to 0.
        String str = jsonObject.optString("co_app_picture_choose_setting");
        JSONObject json = new JSONObject(str);
        int CHOOSE_PICTURE_MODE_TYPE_COMMON = json.optInt("common", 0);
        int CHOOSE_PICTURE_MODE_TYPE_RESIDENCE = json.optInt("residence", 0);
        int CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE = json.optInt("personal_file", 0);
        int CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB = json.optInt("document_lib", 0);
        int CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST = json.optInt("credit_request", 0);
        int CHOOSE_PICTURE_MODE_TYPE_ASSET = json.optInt("asset", 0);
        int CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY = json.optInt("income_salary", 0);
        int CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS = json.optInt("income_business", 0);
        int CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT = json.optInt("attachment", 0);
        int CHOOSE_PICTURE_MODE_TYPE_TRACELOG = json.optInt("tracelog", 0);

        // Results go to static Constants fields shared app-wide, not into Init. Each call
        // overwrites all ten, so a mode missing from the object is reset to 0.
        Constants.CHOOSE_PICTURE_MODE_TYPE_COMMON = CHOOSE_PICTURE_MODE_TYPE_COMMON;
        Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE = CHOOSE_PICTURE_MODE_TYPE_RESIDENCE;
        Constants.CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE = CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE;
        Constants.CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB = CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB;
        Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST = CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST;
        Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET = CHOOSE_PICTURE_MODE_TYPE_ASSET;
        Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY = CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY;
        Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS = CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS;
        Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT = CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT;
        Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG = CHOOSE_PICTURE_MODE_TYPE_TRACELOG;
    }


    private void videoTimeSet(JSONObject jsonObject, Init init) throws JSONException {
        // co_app_video_time_setting must likewise hold a parseable object, or this throws and ends
        // the chain.
        String str = jsonObject.optString("co_app_video_time_setting");
        JSONObject json = new JSONObject(str);
        // The defaults are the current Constants values, so a missing key keeps the limit set
        // earlier. For example, {"min_time":3} changes only the minimum and leaves the maximum as
        // it was.
        int min_time = json.optInt("min_time", Constants.RECORD_CONFIG_MIN_DURATION);
        int max_time = json.optInt("max_time", Constants.RECORD_CONFIG_MAX_DURATION);
        Constants.RECORD_CONFIG_MIN_DURATION = min_time;
        Constants.RECORD_CONFIG_MAX_DURATION = max_time;
    }

    private void currency(JSONObject jsonObject, Init init) throws JSONException {
        List<String> currency = new ArrayList<String>();
        // Only the values are kept; the keys are dropped. Each value is cast to String, so a
        // non-string value throws ClassCastException. A missing currency object gives null, which
        // fails at keys().
        JSONObject currencyObj = jsonObject.optJSONObject("currency");
        Iterator<String> iterator = currencyObj.keys();
        while (iterator.hasNext()) {
            currency.add((String) currencyObj.get("" + iterator.next()));
        }
        init.setCurrency(currency);
    }

    private void gender(JSONObject jsonObject, Init init) {
        List<String> genderList = new ArrayList<String>();
        // Unlike sexStatus, this keeps every entry as plain text, empty ones included, in array
        // order.
        JSONArray gender = jsonObject.optJSONArray("gender");
        for (int i = 0; i < gender.length(); i++) {
            genderList.add(gender.optString(i));
        }
        init.setGender(genderList);
    }

    private void loanPurposeType(JSONObject jsonObject, Init init) {
        List<String> loanPurposeType = new ArrayList<String>();
        // Entries stay in array order. optString turns non-string entries, such as numbers, into
        // their text form.
        JSONArray loanPurposeTypeArray = jsonObject.optJSONArray("loan_purpose_type");
        for (int i = 0; i < loanPurposeTypeArray.length(); i++) {
            loanPurposeType.add(loanPurposeTypeArray.optString(i));
        }
        init.setLoanPurposeTypeList(loanPurposeType);
    }

    private void loanMortgage(JSONObject jsonObject, Init init) {
        Mortgage mortgage;
        List<Mortgage> mortlist;
        JSONObject jsonObj;
        mortlist = new ArrayList<>();

        // Each element must be an object. optJSONObject returns null for anything else, and the
        // first optString call on it then throws.
        JSONArray jsonarr = jsonObject.optJSONArray("mortgage_type");
        for (int i = 0; i < jsonarr.length(); i++) {
            mortgage = new Mortgage();
            jsonObj = jsonarr.optJSONObject(i);
            mortgage.setUid(AppUtil.nullif(jsonObj.optString("uid"), "null"));
            mortgage.setCategoryName(AppUtil.nullif(jsonObj.optString("category_name"),
                    "null"));
            mortgage.setItemCode(AppUtil.nullif(jsonObj.optString("item_code"),
                    "null"));
            mortgage.setItemName(AppUtil.nullif(jsonObj.optString("item_name"),
                    "null"));
            mortgage.setItemNameJson(AppUtil.nullif(
                    jsonObj.optString("item_name_json"), "null"));
            mortlist.add(mortgage);
        }
        init.setMortgageList(mortlist);
    }

    private void maritalStatusFromUserDefine(JSONObject jsonObject, Init init) throws JSONException {
        List<MaritalStatus> maritalStatusList = new ArrayList<>();
        // getJSONArray throws when marital_status is missing or not an array. That ends
        // jsonUserDataInit's chain at its last parser.
        JSONArray maritalStatusArray = jsonObject.getJSONArray("marital_status");
        for (int i = 0; i < maritalStatusArray.length(); i++) {
            // Elements here are objects, while the system variant expects plain strings under the
            // same key name.
            JSONObject jsonObj = maritalStatusArray.optJSONObject(i);
            MaritalStatus maritalStatus = new MaritalStatus();
            maritalStatus.setItemName(AppUtil.nullif(jsonObj.optString("item_name"), "null"));
            maritalStatus.setItemNameJson(AppUtil.nullif(jsonObj.optString("item_name_json"), "null"));
            maritalStatus.setItemCode(AppUtil.nullif(jsonObj.optString("item_code"), "null"));
            maritalStatusList.add(maritalStatus);
        }
        init.setMaritalStatusList(maritalStatusList);
    }

    /**
     * Builds marital statuses from a plain list of codes, adding English labels from a fixed
     * table.
     */
    private void maritalStatusFromSystemDefine(JSONObject jsonObject, Init init) throws JSONException {
        // Only these five codes receive a label; any other code is left untranslated.
        Map<String, String> maritalJsonMap = new HashMap<String, String>();
        maritalJsonMap.put("single", "Single");
        maritalJsonMap.put("married", "Married");
        maritalJsonMap.put("divorce", "Divorce");
        maritalJsonMap.put("widow", "Widow");
        maritalJsonMap.put("widower", "Widower");
        List<MaritalStatus> maritalStatuses = new ArrayList<MaritalStatus>();
        JSONArray maritalStatusArray = jsonObject.getJSONArray("marital_status");
        for (int i = 0; i < maritalStatusArray.length(); i++) {
            // Each element is cast to String, so a non-string element throws. Quote characters and
            // surrounding spaces are stripped before lookup: a quoted, space-padded married
            // becomes married and receives the label Married.
            String ms = ((String) maritalStatusArray.get(i)).replace("\"", "").trim();
            MaritalStatus maritalStatus = new MaritalStatus();
            // An unknown code still adds a MaritalStatus with its name and code unset, so the list
            // length always matches the array length.
            if (maritalJsonMap.containsKey(ms)) {
                maritalStatus.setItemName(maritalJsonMap.get(ms));
                maritalStatus.setItemCode(ms);
            }
            maritalStatuses.add(maritalStatus);
        }
        init.setMaritalStatusList(maritalStatuses);
    }

    /**
     * Elements use the same item_name, item_name_json and item_code layout as mortgage types. A
     * missing array or a non-object element throws.
     */
    private void guaranteeRelationship(JSONObject jsonObject, Init init) {
        List<InitGuaranteeRelationship> guaranteeRelationshipList = new ArrayList<InitGuaranteeRelationship>();
        JSONArray
                guaranteeRelationshipArray = jsonObject.optJSONArray("guarantee_relationship");
        for (int i = 0; i < guaranteeRelationshipArray.length(); i++) {
            JSONObject guaranteeRelationshipJson = guaranteeRelationshipArray.optJSONObject(i);
            String item_name = guaranteeRelationshipJson
                    .optString("item_name");
            String item_name_json = guaranteeRelationshipJson
                    .optString("item_name_json");
            String item_code = guaranteeRelationshipJson
                    .optString("item_code");

            InitGuaranteeRelationship igr = new InitGuaranteeRelationship();
            igr.setItemName(AppUtil.nullif(item_name, "null"));
            igr.setItemNameJson(AppUtil.nullif(item_name_json, "null"));
            igr.setItemCode(AppUtil.nullif(item_code, "null"));

            guaranteeRelationshipList.add(igr);
        }
        init.setGuaranteeRelationshipList(guaranteeRelationshipList);
    }

    /**
     * Reads loan_use. Its item_name_json is itself JSON text holding one label per language, and
     * it is parsed here into separate fields.
     */
    private void loanPurpose(JSONObject jsonObject, Init init) throws JSONException {
        InitLoanPurpose loanPurpose;
        List<InitLoanPurpose> loanPurposeList;
        JSONObject jsonObj;

        loanPurposeList = new ArrayList<>();
        JSONArray loanPurposeArray = jsonObject.optJSONArray("loan_use");
        for (int i = 0; i < loanPurposeArray.length(); i++) {
            loanPurpose = new InitLoanPurpose();
            jsonObj = loanPurposeArray.optJSONObject(i);
            loanPurpose.setUid(AppUtil.nullif(jsonObj.optString("uid"), "null"));
            loanPurpose.setItemName(AppUtil.nullif(jsonObj.optString("item_name"), "null"));
            String item_name_json = AppUtil.nullif(jsonObj.optString("item_name_json"), "null");
            // Entries with no language text keep en, kh and zh unset.
            if (!TextUtils.isEmpty(item_name_json) && item_name_json != null) {
                // Malformed language text throws JSONException out of this method. That stops
                // jsonUserDataInit before guaranteeRelationship and marital status.
                JSONObject json = new JSONObject(item_name_json);
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = "" + iterator.next();
                    // Only en, kh and zh_cn are read; other language keys are ignored. For
                    // example, {"en":"Farming","fr":"Agriculture"} sets only en.
                    switch (key) {
                        case "en":
                            loanPurpose.setEn("" + json.get(key));
                            break;
                        case "kh":
                            loanPurpose.setKh("" + json.get(key));
                            break;
                        case "zh_cn":
                            loanPurpose.setZh("" + json.get(key));
                            break;
                    }
                }
            }
            loanPurposeList.add(loanPurpose);
        }
        init.setLoanPurposeList(loanPurposeList);
    }

    /**
     * Keeps each entry as text in array order. A missing repayment_type array throws at length().
     */
    private void repaymentType(JSONObject jsonObject, Init init) {
        JSONArray repaymentTypeJsons = jsonObject.optJSONArray("repayment_type");
        List<String> repaymentType = new ArrayList<String>();
        for (int i = 0; i < repaymentTypeJsons.length(); i++) {
            String repaymentTypeJson = AppUtil.nullif(repaymentTypeJsons.optString(i), "null");
            repaymentType.add(repaymentTypeJson);
        }
        init.setRepaymentType(repaymentType);
    }

    /**
     * Same shape and failure case as repaymentType, applied to repayment_period.
     */
    private void repaymentPeriod(JSONObject jsonObject, Init init) {
        JSONArray repaymentPeriodJsons = jsonObject.optJSONArray("repayment_period");
        List<String> repaymentPeriod = new ArrayList<String>();
        for (int i = 0; i < repaymentPeriodJsons.length(); i++) {
            String repaymentPeriodJson = AppUtil.nullif(repaymentPeriodJsons.optString(i), "null");
            repaymentPeriod.add(repaymentPeriodJson);
        }
        init.setRepaymentPeriod(repaymentPeriod);
    }

    /**
     * loan_time_unit is handled the same way as the two repayment lists.
     */
    private void loanTime(JSONObject jsonObject, Init init) {
        JSONArray loanTimeJsons = jsonObject.optJSONArray("loan_time_unit");
        List<String> loanTime = new ArrayList<>();
        for (int i = 0; i < loanTimeJsons.length(); i++) {
            String loanTimeJson = AppUtil.nullif(loanTimeJsons.optString(i), "null");
            loanTime.add(loanTimeJson);
        }
        init.setLoanTime(loanTime);
    }

    /**
     * Each element must be an object, or getJSONObject throws. name and type fall back to empty
     * text when absent.
     */
    private void assetsType(JSONObject jsonObject, Init init) throws JSONException {
        InitAssetType initAssetType;
        List<InitAssetType> initList;
        JSONArray jsonarr = jsonObject.optJSONArray("asset_type");
        initList = new ArrayList<InitAssetType>();
        for (int i = 0; i < jsonarr.length(); i++) {
            initAssetType = new InitAssetType();
            String name = jsonarr.getJSONObject(i).optString("name");
            String value = jsonarr.getJSONObject(i).optString("type");
            initAssetType.setName(name);
            initAssetType.setType(value);
            initList.add(initAssetType);
        }
        init.setInitAssetTypeList(initList);
    }

    /**
     * Turns a code-to-name object into a list. Each key becomes cert_type, and its value, cast to
     * String, becomes cert_type_name. For example, {"land":"Land title"} gives one entry: land
     * with the name Land title.
     */
    private void assetsCertType(JSONObject jsonObject, Init init) throws JSONException {
        InitAssetCertType initAssetCertType;
        List<InitAssetCertType> initList;
        // A missing asset_cert_type gives null and throws at keys().
        JSONObject assetCertTypes = jsonObject.optJSONObject("asset_cert_type");
        initList = new ArrayList<InitAssetCertType>();
        Iterator<String> iterator = assetCertTypes.keys();
        while (iterator.hasNext()) {
            String key = "" + iterator.next();
            String value = (String) assetCertTypes.get(key);
            initAssetCertType = new InitAssetCertType();
            initAssetCertType.setCert_type(key);
            initAssetCertType.setCert_type_name(value);
            initList.add(initAssetCertType);
        }
        init.setAssetCertTypeList(initList);
    }

    //WorkType
    private void workType(JSONObject jsonObject, Init init) {
        // Known work-type codes, indexed 0 to 5, each matched below to a string resource. A code
        // outside this list is still added, with no name set.
        String[] ss = new String[]{"internal_staff", "government", "external_staff", "business", "house_wife", "partnership_mou"};
        List<WorkType> workTypeList = new ArrayList<WorkType>();
        String workType;
        JSONArray workTypeArray = jsonObject.optJSONArray("work_type");
        for (int i = 0; i < workTypeArray.length(); i++) {
            workType = workTypeArray
                    .optString(i);
            // Empty entries are dropped; every other entry produces one WorkType.
            if (!TextUtils.isEmpty(workType)) {
                WorkType mwork = new WorkType();
                mwork.setCode(workType);
                if (mwork.getCode().equals(ss[0])) {
                    // Resolving a name needs mContext. Without one, this throws
                    // NullPointerException, but only when a known code appears; unknown codes
                    // never touch the context.
                    mwork.setName(getContext().getResources().getString(R.string.company_employee));
                } else if (mwork.getCode().equals(ss[1])) {
                    mwork.setName(getContext().getResources().getString(R.string.government_officer));
                } else if (mwork.getCode().equals(ss[2])) {
                    mwork.setName(getContext().getResources().getString(R.string.worker));
                } else if (mwork.getCode().equals(ss[3])) {
                    mwork.setName(getContext().getResources().getString(R.string.own_business));
                } else if (mwork.getCode().equals(ss[4])) {
                    mwork.setName(getContext().getResources().getString(R.string.house_wife));
                } else if (mwork.getCode().equals(ss[5])) {
                    mwork.setName(getContext().getResources().getString(R.string.partnership_mou));
                }
                workTypeList.add(mwork);
            }
        }
        init.setWorkTypeList(workTypeList);
    }

    //residence_place_sample_image
    private void residencePlaceSampleImage(JSONObject jsonObject, Init init) throws JSONException {
        AllAssUploadImageBean allAssUploadImageBean;
        List<AllAssUploadImageBean> list;
        // Each element must carry is_required as an int and sample_image as a string, because
        // getInt and getString throw when either is missing. field_name and filed_label fall back
        // to empty text.
        JSONArray jsonarr = jsonObject.optJSONArray("residence_place_sample_image");
        list = new ArrayList<AllAssUploadImageBean>();
        for (int i = 0; i < jsonarr.length(); i++) {
            allAssUploadImageBean = new AllAssUploadImageBean();
            String field_name = jsonarr.getJSONObject(i).optString("field_name");
            String filed_label = jsonarr.getJSONObject(i).optString("filed_label");
            int is_required = jsonarr.getJSONObject(i).getInt("is_required");
            String sample_image = jsonarr.getJSONObject(i).getString("sample_image");
            allAssUploadImageBean.setField_name(field_name);
            allAssUploadImageBean.setFiled_label(filed_label);
            allAssUploadImageBean.setIs_required(is_required);
            allAssUploadImageBean.setSample_image(sample_image);
            list.add(allAssUploadImageBean);
        }
        init.setAllAssUploadImageBeanList(list);
    }

    // NeighborType
    private void neighborType(JSONObject jsonObject, Init init) {
        // Gson parses the raw social_respondent_type text into NeighborType objects. When the key
        // is missing, Gson receives empty text and returns null, so the list may be null.
        String string = jsonObject.optString("social_respondent_type");
        List<NeighborType> entityList = (List<NeighborType>) JsonUtils.getGson()
                .fromJson(string, new TypeToken<List<NeighborType>>() {
                }.getType());
        init.setNeighborTypeList(entityList);
    }

    // EducationDegreeType
    private void educationDegreeType(JSONObject jsonObject, Init init) throws JSONException {
        InitDownSelectBean initDownSelectBean;
        List<InitDownSelectBean> initList;
        // Elements use the same name/type layout as asset_type. The education, school and
        // transport lists are all parsed this way into InitDownSelectBean.
        JSONArray jsonarr = jsonObject.optJSONArray("education_degree_type");
        initList = new ArrayList<InitDownSelectBean>();
        for (int i = 0; i < jsonarr.length(); i++) {
            initDownSelectBean = new InitDownSelectBean();
            String name = jsonarr.getJSONObject(i).optString("name");
            String value = jsonarr.getJSONObject(i).optString("type");
            initDownSelectBean.setName(name);
            initDownSelectBean.setType(value);
            initList.add(initDownSelectBean);
        }
        init.setEducationDegreeTypeList(initList);
    }

    // school type
    private void schoolType(JSONObject jsonObject, Init init) throws JSONException {
        InitDownSelectBean initDownSelectBean;
        List<InitDownSelectBean> initList;
        JSONArray jsonarr = jsonObject.optJSONArray("school_type");
        initList = new ArrayList<InitDownSelectBean>();
        for (int i = 0; i < jsonarr.length(); i++) {
            initDownSelectBean = new InitDownSelectBean();
            String name = jsonarr.getJSONObject(i).optString("name");
            String value = jsonarr.getJSONObject(i).optString("type");
            initDownSelectBean.setName(name);
            initDownSelectBean.setType(value);
            initList.add(initDownSelectBean);
        }
        init.setSchoolTypeList(initList);
    }

    // transport type
    private void transportType(JSONObject jsonObject, Init init) throws JSONException {
        InitDownSelectBean initDownSelectBean;
        List<InitDownSelectBean> initList;
        JSONArray jsonarr = jsonObject.optJSONArray("transport_type");
        initList = new ArrayList<InitDownSelectBean>();
        for (int i = 0; i < jsonarr.length(); i++) {
            initDownSelectBean = new InitDownSelectBean();
            String name = jsonarr.getJSONObject(i).optString("name");
            String value = jsonarr.getJSONObject(i).optString("type");
            initDownSelectBean.setName(name);
            initDownSelectBean.setType(value);
            initList.add(initDownSelectBean);
        }
        init.setTransportTypeList(initList);
    }

    // AssetCertTypeJson
    private void assetCertTypeJson(JSONObject jsonObject, Init init) {
        // Stores the asset_cert_type object itself, null when absent, alongside the list form
        // built by assetsCertType.
        JSONObject json2 = jsonObject.optJSONObject("asset_cert_type");
        init.setAssetCertTypeJson(json2);
    }

    // category
    private void categoryType(JSONObject jsonObject, Init init) {
        // Same Gson pattern as neighborType, so a missing key can leave categoryList null.
        String str = jsonObject.optString("income_source_category");
        List<Category> categoryList = (List<Category>) JsonUtils.getGson().fromJson(str, new TypeToken<List<Category>>() {
        }.getType());
        init.setCategoryList(categoryList);
    }

    // loan purpose category
    private void loanPurposeCategoryType(JSONObject jsonObject, Init init) {
        // Same pattern again; loan purpose categories may be null when the key is missing.
        String str = jsonObject.optString("loan_purpose_category");
        List<LoanPurposeCategory> categoryList = (List<LoanPurposeCategory>) JsonUtils.getGson().fromJson(str, new TypeToken<List<LoanPurposeCategory>>() {
        }.getType());
        init.setLoanPurposeCategoryList(categoryList);
    }

    //situation
    private void situationType(JSONObject jsonObject, Init init) throws JSONException {
        // Two keys work together here. loan_follow_up_category_option holds five option lists, and
        // loan_follow_up_category_setting holds one is_require flag per list under the same names.
        // Both must parse as objects, or this throws.
        String str = jsonObject.optString("loan_follow_up_category_option");
        JSONObject jSONObject = new JSONObject(str);
        String familySituation = jSONObject.optString("family_situation");
        String debtSituation = jSONObject.optString("debt_situation");
        String collateralSituation = jSONObject.optString("collateral_situation");
        String incomeSituation = jSONObject.optString("income_situation");
        String followSetting = jSONObject.optString("follow_up_setting");

        // Each list is its own JSON value inside the option object. A missing one reaches Gson as
        // empty text and gives a null list.
        List<FollowUpSituation> familySituationList = (List<FollowUpSituation>) JsonUtils.getGson().fromJson(familySituation, new TypeToken<List<FollowUpSituation>>() {
        }.getType());

        List<FollowUpSituation> debtSituationList = (List<FollowUpSituation>) JsonUtils.getGson().fromJson(debtSituation, new TypeToken<List<FollowUpSituation>>() {
        }.getType());

        List<FollowUpSituation> collateralSituationList = (List<FollowUpSituation>) JsonUtils.getGson().fromJson(collateralSituation, new TypeToken<List<FollowUpSituation>>() {
        }.getType());

        List<FollowUpSituation> incomeSituationList = (List<FollowUpSituation>) JsonUtils.getGson().fromJson(incomeSituation, new TypeToken<List<FollowUpSituation>>() {
        }.getType());

        List<FollowUpSituation> followUpSetting = (List<FollowUpSituation>) JsonUtils.getGson().fromJson(followSetting, new TypeToken<List<FollowUpSituation>>() {
        }.getType());


        init.setFamilySituationList(familySituationList);
        init.setDebtSituationList(debtSituationList);
        init.setCollateralSituationList(collateralSituationList);
        init.setIncomeSituationList(incomeSituationList);
        init.setFollowUpSettingList(followUpSetting);

        FollowUpSituationSetting followUpSituationSetting = new FollowUpSituationSetting();

        // setting
        String str_setting = jsonObject.optString("loan_follow_up_category_setting");
        // Parsed only after the five option lists are already in Init. A malformed setting leaves
        // those lists set but skips FollowUpSituationSetting and branchList.
        JSONObject json_setting = new JSONObject(str_setting);
        JSONObject json_setting_is_require = json_setting.optJSONObject("family_situation");
        // A missing section leaves that flag at FollowUpSituationSetting's own default. Otherwise
        // any is_require above 0 means required: 1 gives true, while 0 or an absent is_require
        // gives false.
        if (null != json_setting_is_require)
            followUpSituationSetting.setFamily_situation_is_require(json_setting_is_require.optInt("is_require") > 0);

        json_setting_is_require = json_setting.optJSONObject("debt_situation");
        if (null != json_setting_is_require)
            followUpSituationSetting.setDebt_situation_is_require(json_setting_is_require.optInt("is_require") > 0);

        json_setting_is_require = json_setting.optJSONObject("collateral_situation");
        if (null != json_setting_is_require)
            followUpSituationSetting.setCollateral_situation_is_require(json_setting_is_require.optInt("is_require") > 0);

        json_setting_is_require = json_setting.optJSONObject("income_situation");
        if (null != json_setting_is_require)
            followUpSituationSetting.setIncome_situation_is_require(json_setting_is_require.optInt("is_require") > 0);

        json_setting_is_require = json_setting.optJSONObject("follow_up_setting");
        if (null != json_setting_is_require)
            followUpSituationSetting.setFollow_up_setting_is_require(json_setting_is_require.optInt("is_require") > 0);

        init.setFollowUpSituationSetting(followUpSituationSetting);
    }

    // branch
    private void branchList(JSONObject jsonObject, Init init) {
        // This parser runs last, so any earlier failure in the chain leaves the branch list unset.
        String str = jsonObject.optString("branch_list");
        List<Branch> list = (List<Branch>) JsonUtils.getGson().fromJson(str, new TypeToken<List<Branch>>() {
        }.getType());
        init.setBranchList(list);
    }

    // oss
    private void oss(JSONObject jsonObject, Init init) {
        // oss_server is read as plain text. The bucket and download URL come from a nested JSON
        // string under the second key.
        String oss = jsonObject.optString("oss_server");
        String aliyun_oss_api = jsonObject.optString("aliyun_oss_api");
        try {
            JSONObject jsonObj = new JSONObject(aliyun_oss_api);
            String bucket = jsonObj.optString("bucket");
            String oss_url = jsonObj.optString("oss_url");
            // All three OSSConfig values are set only after the nested config parses. Any failure
            // is swallowed and leaves OSSConfig unchanged, so this step never stops the chain.
            OSSConfig.getInstance().setOss(oss);
            OSSConfig.getInstance().setBucket(bucket);
            OSSConfig.getInstance().setOssDownlaodUrl(oss_url);
        } catch (Exception e) {
        }
    }

}
