/*
 * Passes client, asset, overdue, income and loan-request calls from screens to one ClientAPI
 * object, and reports each outcome back through the caller's callback. Each public method first
 * calls onShowing (or onShowProgressLoading on the upload paths) and then calls the matching
 * ClientAPI method with an anonymous listener. That listener relays the result, or the failure
 * code and message, and hides the indicator. Arguments go through unchanged except in one place,
 * where an int page number becomes a String, and nothing is validated here. The methods differ
 * mainly in their callback interface and in whether the indicator is hidden before or after the
 * result is delivered.
 */
package com.selvovik.co.presenter;

import android.util.Log;

import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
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
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.FingerprintBean;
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
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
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
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.api.ClientAPI;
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
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.presenter.imp.IHttpAssetsEvaluateCallback;
import com.selvovik.co.presenter.imp.IHttpBeanAndListCallback;
import com.selvovik.co.presenter.imp.IHttpClientRequestCallbackV2;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.IHttpListRelativeCallback;
import com.selvovik.co.presenter.imp.IHttpListRelativeCallbackV2;
import com.selvovik.co.presenter.imp.IHttpLoanCategoryListCallback;
import com.selvovik.co.presenter.imp.IHttpResidentCallback;
import com.selvovik.co.presenter.imp.IIncomeBusinessCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpDoubleListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.presenter.imp.impcommon.OnHttpDoubleListListener;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

/**
 * No method stores a callback in a field; each callback is reachable only through the anonymous
 * listener handed to ClientAPI for that one request, so requests carry no state between them.
 */
public class ClientPresenter {

    /**
     * Assigned once in the constructor and used by every method below; nothing in this class
     * reassigns it, so every request from one presenter goes through the same ClientAPI object.
     */
    private ClientAPI mClientAPI;

    /**
     * Builds the ClientAPI directly rather than taking one as a parameter, so a presenter cannot
     * be handed a different API object, and any setup ClientAPI does in its own constructor
     * happens when the presenter is created.
     */
    public ClientPresenter() {
        mClientAPI = new ClientAPI();
    }


    /**
     * 删除一个跟进图片
     *
     * @param imgId
     * @param iHttpEmptyCallback
     */
    public void deleteFollowUpPic(String imgId, final IHttpEmptyCallback iHttpEmptyCallback) {
        // onShowing is called before the request is handed to ClientAPI, so the callback has
        // already seen it even if the listener fires at once. The image id goes through without
        // any check for null or empty.
        iHttpEmptyCallback.onShowing();
        // The anonymous listener captures iHttpEmptyCallback, which is why that parameter is
        // declared final. As an inner class created in an instance method, it also keeps this
        // presenter reachable for as long as ClientAPI holds the listener.
        mClientAPI.deleteFollowUpPic(imgId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // On success the indicator is hidden first and onSuccess runs after it. The
                // failure branch keeps the same hide-then-report order.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            // code and msg are whatever the listener received; the presenter adds no code or
            // message of its own and does not translate them.
            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }


    /**
     * Same order as deleteFollowUpPic: hide first, then the result. uid is passed through
     * unchanged.
     */
    public void submitFollowUp(String uid, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // The OnHttpEmptyListener shape carries no data on success, so the callback only learns
        // that the request completed, not what the server stored.
        mClientAPI.submitFollowUp(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * Loads one follow-up record by uid. onSuccess receives the FollowUpDetail before onHideing,
     * while a failure hides the indicator before onFailed, so the two branches run in opposite
     * orders.
     */
    public void getFollowUpDetail(String uid, final IHttpBeanCallback<FollowUpDetail> iHttpBeanListener) {
        iHttpBeanListener.onShowing();
        mClientAPI.getFollowUpDetail(uid, new OnHttpBeanListener<FollowUpDetail>() {
            @Override
            public void onSuccess(FollowUpDetail followUpDetail) {
                // The bean is passed on exactly as ClientAPI delivered it; this method neither
                // checks it for null nor copies it.
                iHttpBeanListener.onSuccess(followUpDetail);
                iHttpBeanListener.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanListener.onHideing();
                iHttpBeanListener.onFailed(code, msg);
            }
        });
    }

    /**
     * Takes uid first, then the same fields as addFollowUp. Since nearly all are Strings, a swap
     * compiles silently. The indicator is hidden before the result.
     */
    public void editFollowUp(String uid, String contractSn, String followUpTypes, String familySituations, String debtSituations, String loanUseSituation, String incomeSituations, String coordX, String coordY, String addressDetail, String remark, List<ImageListBean> images, String interviewerName, String interviewedType, String otherInterviewFamily, String otherInterviewDebt, String otherInterviewCollusion, String otherInterviewIncome, final IHttpEmptyCallback iHttpEmptyCallback) {
        // The eighteen fields plus the listener go to ClientAPI.editFollowUp in the declared
        // order. images travels as the same List reference the caller passed, so changes the
        // caller makes to it later are visible to whatever still holds it.
        iHttpEmptyCallback.onShowing();
        // coordX and coordY are Strings here, so no number formatting happens in the presenter;
        // whatever text the caller built is what ClientAPI receives.
        mClientAPI.editFollowUp(uid, contractSn, followUpTypes, familySituations, debtSituations, loanUseSituation, incomeSituations, coordX, coordY, addressDetail, remark, images, interviewerName, interviewedType, otherInterviewFamily, otherInterviewDebt, otherInterviewCollusion, otherInterviewIncome, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * otherInterviewIncome is the last field before the callback. The indicator is hidden before
     * the result.
     */
    public void addFollowUp(String contractSn, String followUpTypes, String familySituations, String debtSituations, String loanUseSituation, String incomeSituations, String coordX, String coordY, String addressDetail, String remark, List<ImageListBean> imgs, String interviewerName, String interviewedType, String otherInterviewFamily, String otherInterviewDebt, String otherInterviewCollusion, String otherInterviewIncome, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Seventeen fields are forwarded, one fewer than editFollowUp because there is no uid. The
        // image list is named imgs here but sits in the same position, right after remark.
        iHttpEmptyCallback.onShowing();
        mClientAPI.addFollowUp(contractSn, followUpTypes, familySituations, debtSituations, loanUseSituation, incomeSituations, coordX, coordY, addressDetail, remark, imgs, interviewerName, interviewedType, otherInterviewFamily, otherInterviewDebt, otherInterviewCollusion, otherInterviewIncome, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Both branches hide the indicator before reporting, matching editFollowUp, so a
                // screen can treat the add and edit results the same way.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * followUpTab is passed as an int, unchanged. The list is delivered before onHideing; on failure
     * onHideing runs first.
     */
    public void getFollowUpList(int followUpTab, final IHttpListCallback<IFollowUp> iHttpBeanListener) {
        iHttpBeanListener.onShowing();
        // The list is typed by the IFollowUp interface; the presenter forwards it without looking
        // at which concrete types it holds or whether it is empty.
        mClientAPI.getFollowUpList(followUpTab, new OnHttpListListener<IFollowUp>() {
            @Override
            public void onSuccess(List<IFollowUp> followUpDetailList) {
                iHttpBeanListener.onSuccess(followUpDetailList);
                iHttpBeanListener.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanListener.onHideing();
                iHttpBeanListener.onFailed(code, msg);
            }
        });
    }

    /**
     * Takes no request arguments; the callback is the only input. The IDocumentDetail list reaches
     * onSuccess before onHideing, while a failure hides first, the same split as getFollowUpList.
     */
    public void getDocumentList(final IHttpListCallback<IDocumentDetail> iHttpBeanListener) {
        iHttpBeanListener.onShowing();
        mClientAPI.getDocumentList(new OnHttpListListener<IDocumentDetail>() {
            @Override
            public void onSuccess(List<IDocumentDetail> iDocumentDetailList) {
                iHttpBeanListener.onSuccess(iDocumentDetailList);
                iHttpBeanListener.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanListener.onHideing();
                iHttpBeanListener.onFailed(code, msg);
            }
        });
    }

    /**
     * 删除生意地点图片
     *
     * @param uid
     * @param iHttpEmptyCallback
     */
    public void deleteBusinessPicture(String uid, final IHttpEmptyCallback iHttpEmptyCallback) {
        // uid is handed to ClientAPI.deleteBusinessPicture as is. Both outcomes hide the indicator
        // first, so onSuccess or onFailed runs with the indicator already gone.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteBusinessPicture(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 删除资产调查
     *
     * @param id                 调查id
     * @param iHttpEmptyCallback 回调callback
     */
    public void deleteAssetSurvey(String id, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Keeps the hide-then-report order of the other early delete calls. id is not checked for
        // null or empty before it is sent.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteAssetSurvey(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取资产
     *
     * @param assetId
     * @param iHttpListCallback
     */
    public void getAssetSurveyList(String assetId, final IHttpListCallback<IAssetSocialSurvey> iHttpListCallback) {
        // The IAssetSocialSurvey list is delivered before the indicator is hidden; on failure the
        // order flips and the indicator is hidden first.
        iHttpListCallback.onShowing();
        mClientAPI.getAssetSurveyList(assetId, new OnHttpListListener<IAssetSocialSurvey>() {
            @Override
            public void onSuccess(List<IAssetSocialSurvey> iAssetSocialSurveyList) {
                iHttpListCallback.onSuccess(iAssetSocialSurveyList);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onHideing();
                iHttpListCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 资产调查更新
     *
     * @param assetId
     * @param respondentName
     * @param respondentType
     * @param evaluation
     * @param surveyNotes
     * @param uid
     * @param iHttpEmptyCallback
     */
    public void updateAssetSurvey(String assetId, String respondentName, String respondentType, String evaluation, String surveyNotes, String uid, final IHttpEmptyCallback iHttpEmptyCallback) {
        // All six survey fields are Strings forwarded in signature order, including respondentType. No
        // value is checked or converted here.
        iHttpEmptyCallback.onShowing();
        // assetId leads and uid comes last, after surveyNotes. Both are Strings, so swapping them
        // at a call site still compiles.
        mClientAPI.updateAssetSurvey(assetId, respondentName, respondentType, evaluation, surveyNotes, uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Success hides before reporting, like the delete calls around it, so an update
                // and a delete can share one callback implementation.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取借款担保人和资产地址信息
     *
     * @param clientId         客户id
     * @param searchText
     * @param iAddInfoCallback
     */
    public void getAddInfo(String clientId, String searchText, final IHttpDoubleListCallback<IClientRequestAsset, GuaranteeRelativeV2> iAddInfoCallback) {
        // Log.i throws NullPointerException when the message is null. searchText must therefore be
        // non-null, or the method fails before onShowing and before any request is made.
        Log.i("getAddInfo: ", searchText);
        iAddInfoCallback.onShowing();
        // A single request yields two lists, IClientRequestAsset items then GuaranteeRelativeV2
        // items, and both reach the callback in one onSuccess call in that order.
        mClientAPI.getAddInfo(clientId, searchText, new OnHttpDoubleListListener<IClientRequestAsset, GuaranteeRelativeV2>() {
            @Override
            public void onSuccess(List<IClientRequestAsset> addressBeans, List<GuaranteeRelativeV2> relativeBeans) {
                iAddInfoCallback.onSuccess(addressBeans, relativeBeans);
                iAddInfoCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure neither list is delivered; the callback gets only code and msg, after
                // the indicator is hidden.
                iAddInfoCallback.onHideing();
                iAddInfoCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 删除资产调查图片
     *
     * @param assetId
     * @param uid
     * @param iHttpEmptyCallback callback
     */
    public void deleteAssetSurveyImage(String assetId, String uid, final IHttpEmptyCallback iHttpEmptyCallback) {
        // assetId and uid are forwarded in that order, both as Strings; the result carries no
        // data, and the indicator is hidden before the outcome is reported.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteAssetSurveyImage(assetId, uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取资产调查详情
     *
     * @param requestId
     * @param assetId
     * @param iHttpBeanCallback
     */
    public void getAssetSurveyDetail(String requestId, String assetId, final IHttpBeanCallback<AssetsDetailBean> iHttpBeanCallback) {
        // requestId comes before assetId, and as both are Strings the compiler will not catch them
        // swapped. The AssetsDetailBean is delivered first, then the indicator is hidden; a
        // failure hides first.
        iHttpBeanCallback.onShowing();
        mClientAPI.getAssetSurveyDetail(requestId, assetId, new OnHttpBeanListener<AssetsDetailBean>() {
            @Override
            public void onSuccess(AssetsDetailBean assetsDetailBean) {
                iHttpBeanCallback.onSuccess(assetsDetailBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onHideing();
                iHttpBeanCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 提交资产选择
     *
     * @param id
     * @param idList
     * @param iHttpEmptyCallback
     */
    public void submitAssetSelectResult(String id, List<String> idList, final IHttpEmptyCallback iHttpEmptyCallback) {
        // idList is passed on as the same List reference, and the presenter does not check it for
        // null, empty or repeated ids. Encoding it for the request is left to ClientAPI.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitAssetSelectResult(id, idList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取资产选择列表
     *
     * @param memberId
     * @param searchText
     * @param iHttpListCallback
     */
    public void getRequestAssetSelectList(String memberId, String searchText, final IHttpListCallback<ClientRequestAssetSelectBean> iHttpListCallback) {
        // memberId and searchText pass through with no trimming, so an empty or blank search
        // string reaches ClientAPI as it is. Results are delivered before the indicator is hidden.
        iHttpListCallback.onShowing();
        mClientAPI.getRequestAssetSelectList(memberId, searchText, new OnHttpListListener<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> clientRequestAssetSelectBeans) {
                iHttpListCallback.onSuccess(clientRequestAssetSelectBeans);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onHideing();
                iHttpListCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取可质押资产列表
     *
     * @param requestId
     * @param iHttpListCallback
     */
    public void getRequestMortgageAsset(String requestId, final IHttpListCallback<ClientRequestAssetGroupBean> iHttpListCallback) {
        // Returns grouped entries of type ClientRequestAssetGroupBean, delivered before onHideing;
        // a failure hides first and then reports.
        iHttpListCallback.onShowing();
        mClientAPI.getRequestMortgageAsset(requestId, new OnHttpListListener<ClientRequestAssetGroupBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetGroupBean> clientRequestAssetGroupBeans) {
                iHttpListCallback.onSuccess(clientRequestAssetGroupBeans);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onHideing();
                iHttpListCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 提交宣传单编辑
     *
     * @param promotionId
     * @param clientName
     * @param phoneNation
     * @param phone
     * @param loanAmount
     * @param currencyId
     * @param province
     * @param city
     * @param district
     * @param village
     * @param addressGroup
     * @param street
     * @param houseNumber
     * @param imageListBeans     更新的图片列表
     * @param iHttpEmptyCallback
     */
    public void submitPromotionEdit(String promotionId, String clientName, String phoneNation, String phone, String loanAmount, String currencyId, String province, String city, String district, String village, String addressGroup, String street, String houseNumber, String state, String promoteDetails, List<ImageListBean> imageListBeans, final IHttpEmptyCallback iHttpEmptyCallback) {
        // state and promoteDetails, which the Javadoc leaves out, sit between houseNumber and
        // imageListBeans. The field order differs from addNewPromotion, so shared call sites
        // cannot reuse one argument list. The indicator is hidden before the result.
        iHttpEmptyCallback.onShowing();
        // Sixteen data values plus the listener. loanAmount and currencyId are separate Strings,
        // so no amount is parsed or formatted in the presenter.
        mClientAPI.submitPromotionEdit(promotionId, clientName, phoneNation, phone, loanAmount, currencyId, province, city, district, village, addressGroup, street, houseNumber, state, promoteDetails, imageListBeans, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取宣传单详细信息
     *
     * @param promotionId
     * @param iHttpBeanCallback
     */
    public void getPromotionDetailInfo(String promotionId, final IHttpBeanCallback<PromotionDetailBean> iHttpBeanCallback) {
        // The PromotionDetailBean reaches onSuccess before the indicator is hidden; the failure
        // branch hides first.
        iHttpBeanCallback.onShowing();
        mClientAPI.getPromotionDetailInfo(promotionId, new OnHttpBeanListener<PromotionDetailBean>() {
            @Override
            public void onSuccess(PromotionDetailBean promotionDetailBean) {
                iHttpBeanCallback.onSuccess(promotionDetailBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onHideing();
                iHttpBeanCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 宣传单列表
     *
     * @param getType
     * @param iHttpListCallback
     */
    public void getPromotionList(int getType, final IHttpListCallback<PromotionListBean> iHttpListCallback) {
        // getType goes through as an int. The list is delivered before onHideing; on failure
        // onHideing runs first.
        iHttpListCallback.onShowing();
        mClientAPI.getPromotionList(getType, new OnHttpListListener<PromotionListBean>() {
            @Override
            public void onSuccess(List<PromotionListBean> promotionListBeans) {
                iHttpListCallback.onSuccess(promotionListBeans);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onHideing();
                iHttpListCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 添加宣传单信息
     *
     * @param clientName
     * @param phoneCountry
     * @param phoneNumber
     * @param creditAmount
     * @param currencyId
     * @param province
     * @param city
     * @param district
     * @param village
     * @param homeAddress
     * @param homeStreet
     * @param houseNumber
     * @param state
     * @param promotionDetail
     * @param imageListBeans
     * @param iHttpEmptyCallback
     */
    public void addNewPromotion(String clientName, String phoneCountry, String phoneNumber, String creditAmount, String currencyId, String province, String city, String district, String village, String homeAddress, String homeStreet, String houseNumber, String state, String promotionDetail, List<ImageListBean> imageListBeans, final IHttpEmptyCallback iHttpEmptyCallback) {
        // The order here is clientName, phoneCountry, phoneNumber, creditAmount, currencyId, then
        // the address fields. This is not the order of submitPromotionEdit; check each
        // position when moving arguments between the two. The indicator is hidden before the
        // result.
        iHttpEmptyCallback.onShowing();
        mClientAPI.addNewPromotion(clientName, phoneCountry, phoneNumber, creditAmount, currencyId, province, city, district, village, homeAddress, homeStreet, houseNumber, state, promotionDetail, imageListBeans, new OnHttpEmptyListener() {
            // No promotion id is passed here, while submitPromotionEdit leads with promotionId;
            // that is how the two calls differ apart from field order.
            @Override
            public void onSuccess() {

                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {

                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * The shortest of three submitOverdueLog overloads, with no location and no extra outcome
     * fields. The overload is chosen by argument count and types, so adding two coordinates
     * selects the next one.
     */
    public void submitOverdueLog(String id, int type, String remark, List<ImageListBean> imgs, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitOverdueLog(id, type, remark, imgs, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {

                // Hides first, then reports, in both branches, like the other two overloads.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {

                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * Adds latitude and longitude as doubles after imgs. An int passed for either is widened by
     * the compiler, so 11 arrives as 11.0.
     */
    public void submitOverdueLog(String id, int type, String remark, List<ImageListBean> imgs, double latitude, double longitude, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitOverdueLog(id, type, remark, imgs, latitude, longitude, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {

                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {

                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 提交逾期日志
     *
     * @param id
     * @param type
     * @param reasonLate
     * @param clientPromise
     * @param promisePaidAmount
     * @param paidDate
     * @param remark
     * @param imgs
     * @param visitLat       上门地址纬度
     * @param visitLon       上门地址经度
     * @param likelihoodSuccessId
     * @param resultPTPId
     * @param resultNOPTPorRefuseId
     * @param addressId      逾期文件地址id
     * @param mFileListBean
     * @param mJoinUserList
     * @param iHttpEmptyCallback
     */
    public void submitOverdueLog(String id, int type, String reasonLate, String clientPromise, String promisePaidAmount, String paidDate
            , String remark, List<ImageListBean> imgs, double visitLat, double visitLon, String likelihoodSuccessId, String resultPTPId, String resultNOPTPorRefuseId, String addressId, List<UploadFileBean> mFileListBean, List<String> mJoinUserList, final IHttpEmptyCallback iHttpEmptyCallback) {
        // The fullest overload: sixteen values plus the callback, forwarded in order.
        // promisePaidAmount and paidDate are Strings, so no date or number parsing happens here,
        // and visitLat and visitLon are the only doubles.
        iHttpEmptyCallback.onShowing();
        // mFileListBean and mJoinUserList have different element types, UploadFileBean and String,
        // so they cannot be swapped by mistake. The four String ids before them,
        // likelihoodSuccessId through addressId, can be.
        mClientAPI.submitOverdueLog(id, type, reasonLate, clientPromise, promisePaidAmount, paidDate, remark, imgs, visitLat, visitLon, likelihoodSuccessId, resultPTPId, resultNOPTPorRefuseId, addressId, mFileListBean, mJoinUserList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {

                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {

                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取逾期脱落详细信息
     *
     * @param type
     * @param search_type
     * @param iHttpBeanCallback
     */
    public void getOverdueFallingDetail(String type, String search_type, final IHttpBeanCallback<OverdueFallingBean> iHttpBeanCallback) {
        // type and search_type are both Strings, in that order. The OverdueFallingBean goes to
        // onSuccess before the indicator is hidden, and on failure the indicator is hidden first.
        iHttpBeanCallback.onShowing();
        mClientAPI.getOverdueFallingDetail(type, search_type, new OnHttpBeanListener<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean overdueFallingBean) {
                iHttpBeanCallback.onSuccess(overdueFallingBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {

                iHttpBeanCallback.onHideing();
                iHttpBeanCallback.onFailed(code, msg);
            }
        });
    }


    /**
     * One request yields an OverdueDetailBean and a list of OverdueLogBean, relayed together.
     * onSuccess comes before onHideing, and a failure hides first. OverdueDetailBean is imported
     * from the event package, not the bean package.
     */
    public void getOverdueDetailData(String id, final IHttpBeanAndListCallback<OverdueDetailBean, OverdueLogBean> iHttpBeanAndListCallback) {
        iHttpBeanAndListCallback.onShowing();
        mClientAPI.getOverdueDetailData(id, new OnHttpBeanAndListListener<OverdueDetailBean, OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueDetailBean bean, List<OverdueLogBean> overdueLogBeans) {
                iHttpBeanAndListCallback.onSuccess(bean, overdueLogBeans);
                iHttpBeanAndListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanAndListCallback.onHideing();
                iHttpBeanAndListCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 根据时间获取逾期日志列表
     *
     * @param task_id
     * @param will_paid_from
     * @param will_paid_to
     * @param iHttpListCallback
     */
    public void getOverdueLogListByDate(String task_id, String will_paid_from, String will_paid_to, final IHttpListCallback<OverdueLogBean> iHttpListCallback) {
        // will_paid_to is forwarded as a String without parsing. The list is delivered before onHideing.
        iHttpListCallback.onShowing();
        mClientAPI.getOverdueLogListByDate(task_id, will_paid_from, will_paid_to, new OnHttpListListener<OverdueLogBean>() {
            @Override
            public void onSuccess(List<OverdueLogBean> overdueLogBeans) {
                iHttpListCallback.onSuccess(overdueLogBeans);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onHideing();
                iHttpListCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取逾期日志详细信息
     *
     * @param id
     * @param iHttpBeanCallback
     */
    public void getOverdueLogDetail(String id, final IHttpBeanCallback<OverdueLogBean> iHttpBeanCallback) {
        // Returns a single OverdueLogBean, the same type that getOverdueLogListByDate and
        // getOverdueDetailData return per entry.
        iHttpBeanCallback.onShowing();
        mClientAPI.getOverdueLogDetail(id, new OnHttpBeanListener<OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueLogBean overdueLogBean) {
                iHttpBeanCallback.onSuccess(overdueLogBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onHideing();
                iHttpBeanCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 刷新逾期列表
     *
     * @param type
     * @param page
     * @param willPaidFrom
     * @param willPaidTo
     * @param dayLateType
     * @param dayLateStart
     * @param dayLateEnd
     * @param branchId
     * @param clientName
     * @param coId
     * @param phone
     * @param clientCid
     * @param contractNo
     * @param searchText
     * @param dayLateListType
     * @param logAndPayState
     * @param iHttpBeanCallback
     */
    public void getOverdueListWithDate(String type, int page, String willPaidFrom, String willPaidTo, String dayLateType, String dayLateStart
            , String dayLateEnd, String branchId, String clientName, String coId, String phone, String clientCid, String contractNo, String searchText, String dayLateListType, String logAndPayState, final IHttpBeanCallback<OverdueListWrapper> iHttpBeanCallback) {
        // Sixteen filter values plus the callback. Only page changes on the way out: page + ""
        // gives its decimal text, so page 3 is sent as "3" and page 0 as "0". Every other filter
        // is already a String and passes unchanged.
        iHttpBeanCallback.onShowing();
        // The result is an OverdueListWrapper bean, not a bare list, delivered through
        // IHttpBeanCallback. The success branch reports before hiding, and the failure branch
        // hides before reporting.
        mClientAPI.getOverdueListWithDate(type, page + "", willPaidFrom, willPaidTo, dayLateType, dayLateStart
                , dayLateEnd, branchId, clientName, coId, phone, clientCid, contractNo, searchText, dayLateListType, logAndPayState, new OnHttpBeanListener<OverdueListWrapper>() {
                    @Override
                    public void onSuccess(OverdueListWrapper overdueListWrapper) {
                        iHttpBeanCallback.onSuccess(overdueListWrapper);
                        iHttpBeanCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        iHttpBeanCallback.onHideing();
                        iHttpBeanCallback.onFailed(code, msg);
                    }
                });
    }

    /**
     * 获取逾期列表
     *
     * @param state
     * @param pageNumber
     * @param iHttpListCallback
     */
    public void getOverdueList(int state, int pageNumber, final IHttpListCallback<OverdueListBean> iHttpListCallback) {
        // Unlike getOverdueListWithDate, state and pageNumber stay ints here and are passed unchanged.
        iHttpListCallback.onShowing();
        mClientAPI.getOverdueList(state, pageNumber, new OnHttpListListener<OverdueListBean>() {
            @Override
            public void onSuccess(List<OverdueListBean> overdueListBeans) {
                // This returns a plain list through IHttpListCallback. Success reports first,
                // while failure hides first.
                iHttpListCallback.onSuccess(overdueListBeans);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onHideing();
                iHttpListCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 修改资产地址
     *
     * @param id
     * @param country
     * @param district
     * @param sangkat
     * @param addressGroup
     * @param street
     * @param city
     * @param houseNum
     * @param iHttpEmptyCallback
     */
    public void changeAssetAddress(String id, String country, String city, String district, String sangkat, String addressGroup, String street, String houseNum, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Arguments go out in signature order: id, country, city, district, sangkat, addressGroup,
        // street, houseNum. The Javadoc lists city later; follow the signature. From this
        // method on, most results are delivered before the indicator is hidden.
        iHttpEmptyCallback.onShowing();
        mClientAPI.changeAssetAddress(id, country, city, district, sangkat, addressGroup, street, houseNum, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Both branches now report before hiding, the reverse of the empty-result methods
                // above this one.
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 修改资产等级
     *
     * @param assets_id
     * @param assetGradeId
     * @param iHttpEmptyCallback
     */
    public void changeAssetGrade(String assets_id, String assetGradeId, final IHttpEmptyCallback iHttpEmptyCallback) {
        // assetGradeId is a String and is forwarded without validation. The result comes first, then
        // onHideing.
        iHttpEmptyCallback.onShowing();
        mClientAPI.changeAssetGrade(assets_id, assetGradeId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 提交地址调查记录
     *
     * @param id
     * @param member_id
     * @param survey
     * @param iHttpEmptyCallback
     */
    public void submitMemberSocialSurvey(String id, String member_id, SurveyBean survey, final IHttpEmptyCallback iHttpEmptyCallback) {
        // The SurveyBean is passed to the API as given, together with member_id. The result
        // comes first, then onHideing.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitMemberSocialSurvey(id, member_id, survey, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 获取地址调查列表
     *
     * @param member_id
     * @param request_id
     * @param iHttpListCallback
     */
    public void getMemberSurveyList(String member_id, String request_id, final IHttpListCallback<SurveyBean> iHttpListCallback) {
        // request_id is forwarded as a String. The list or the error comes first, then onHideing.
        iHttpListCallback.onShowing();
        mClientAPI.getMemberSurveyList(member_id, request_id, new OnHttpListListener<SurveyBean>() {
            @Override
            public void onSuccess(List<SurveyBean> surveyBeans) {
                iHttpListCallback.onSuccess(surveyBeans);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onFailed(code, msg);
                iHttpListCallback.onHideing();
            }
        });
    }

    //获取担保人信息
    public void getGuaranteeList(String id, final IHttpListGuaranteeV2Callback iHttpListCommonCallback) {
        // Calls getGuaranteeListV2 on ClientAPI and takes the dedicated
        // IHttpListGuaranteeV2Callback rather than a generic list callback. The
        // GuaranteeRelativeV2 list is reported before onHideing, and errors are reported before
        // hiding too.
        iHttpListCommonCallback.onShowing();
        mClientAPI.getGuaranteeListV2(id, new OnHttpListListener<GuaranteeRelativeV2>() {
            @Override
            public void onSuccess(List<GuaranteeRelativeV2> guaranteeRelativeBeans) {
                iHttpListCommonCallback.onSuccess(guaranteeRelativeBeans);
                iHttpListCommonCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCommonCallback.onFailed(code, msg);
                iHttpListCommonCallback.onHideing();
            }
        });
    }

    //更新担保人信息
    public void updateGuaranteeRelativeList(String id, List<String> ids, final IHttpEmptyCallback iHttpEmptyCallback) {
        // id and ids go out as given; the presenter does not deduplicate, sort or check ids, and
        // an empty list is passed on like any other.
        iHttpEmptyCallback.onShowing();
        mClientAPI.updateGuaranteeRelativeList(id, ids, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    //获取亲属联系人信息
    public void getRelativeList(String id, final IHttpListCallback<Relative> iHttpListCallback) {
        // Relative is also the element type of the relativeRelationSelect list that
        // getAddIncomeBusinessInfo returns. Both branches report before hiding.
        iHttpListCallback.onShowing();
        mClientAPI.getRelativeList(id, new OnHttpListListener<Relative>() {
            @Override
            public void onSuccess(List<Relative> relatives) {
                iHttpListCallback.onSuccess(relatives);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onFailed(code, msg);
                iHttpListCallback.onHideing();
            }
        });
    }

    /**
     * 提交生意数据
     *
     * @param id                借款和其他
     * @param branchCode
     * @param lat               纬度
     * @param lon               经度
     * @param address           地址
     * @param relativeId
     * @param researchId
     * @param memberId
     * @param industryId
     * @param industryPlaceText
     * @param businessIncome
     * @param businessEmployees
     * @param businessExpense
     * @param businessProfit
     * @param businessTerm
     * @param industryResearchJson
     * @param researchTextSrc
     * @param deleteImageIds
     * @param iUpLoadFileCallback
     */
    public void subIncomeBusinessInfo(String id, String branchCode, double lat, double lon, String address, String relativeId, String researchId, String memberId, String industryId, String industryPlaceText, String businessIncome, String businessEmployees, String businessExpense, String businessProfit, String businessTerm, String industryResearchJson, String researchTextSrc, List<ImageListBean> image_comment, String deleteImageIds, final IUpLoadFileCallback iUpLoadFileCallback) {
        // Uses the upload callback set. onShowProgressLoading starts it, success reports
        // onLoadSuccess, and failure reports onUploadFailed with the same code and msg.
        // image_comment, which the Javadoc leaves out, sits just before deleteImageIds. lat and lon
        // are doubles.
        iUpLoadFileCallback.onShowProgressLoading();
        mClientAPI.subIncomeBusinessInfo(id, branchCode, lat, lon, address, relativeId, researchId, memberId, industryId, industryPlaceText, businessIncome, businessEmployees, businessExpense, businessProfit, businessTerm, industryResearchJson, researchTextSrc, image_comment, deleteImageIds, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iUpLoadFileCallback.onLoadSuccess();
                iUpLoadFileCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                iUpLoadFileCallback.onUploadFailed(code, msg);
                iUpLoadFileCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 获取收入生意列表
     *
     * @param id
     * @param is_signing
     * @param iHttpListTypeCallback
     */
    public void getIncomeBusinessList(String id, String is_signing, final IHttpListTypeCallback<IncomeBusinessBean> iHttpListTypeCallback) {
        // The listener delivers both the parsed IncomeBusinessBean list and the raw
        // responseString, and both are passed to the callback unchanged in that order. is_signing
        // is a String forwarded as is.
        iHttpListTypeCallback.onShowing();
        mClientAPI.getIncomeBussinessList(id, is_signing, new OnHttpListTypeListener<IncomeBusinessBean>() {
            @Override
            public void onSuccess(List<IncomeBusinessBean> incomeBusinessBeans, String responseString) {
                iHttpListTypeCallback.onSuccess(incomeBusinessBeans, responseString);
                iHttpListTypeCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListTypeCallback.onFailed(code, msg);
                iHttpListTypeCallback.onHideing();
            }
        });
    }

    /**
     * 删除一个生意列表
     *
     * @param id
     * @param industry_id
     * @param research_id
     * @param iHttpEmptyCallback
     */
    public void deleteIncomeBusiness(String id, String industry_id, String research_id, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Three Strings identify the entry, id, industry_id and research_id, and all go out
        // unchanged.
        iHttpEmptyCallback.onShowing();
        // industry_id is a String here, as in getAddIncomeBusinessInfo. The result comes first, then onHideing.
        mClientAPI.deleteIncomeBusiness(id, industry_id, research_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {

                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {

                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 地址更换
     *
     * @param id                 生意ID
     * @param lat                纬度
     * @param lon                经度
     * @param address            地址
     * @param iHttpEmptyCallback
     */
    public void editIncomeBusinessAddress(String id, double lat, double lon, String address, final IHttpEmptyCallback iHttpEmptyCallback) {
        // lat and lon are doubles here, while addFollowUp and uploadMemberResidenceAddressLocation
        // take String coordinates, so values moved between these calls need converting at the call
        // site.
        iHttpEmptyCallback.onShowing();
        mClientAPI.editIncomeBusinessAddress(id, lat, lon, address, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {

                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {

                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 添加收入附加信息
     *
     * @param originalInfo
     * @param branchCode
     * @param memberId
     * @param research_id
     * @param industry_id
     * @param iIncomeBusinessCallback
     */
    public void getAddIncomeBusinessInfo(boolean originalInfo, String branchCode, String memberId, String research_id, String industry_id, final IIncomeBusinessCallback iIncomeBusinessCallback) {
        // originalInfo is a boolean forwarded as is. One response yields five values, the
        // IncomeBusiness, its IncomeBusinessResult, the Relative list, the IncomeBusinessPlace
        // list and an IncomeBusinessLabel, relayed in that order in one onSuccess.
        iIncomeBusinessCallback.onShowing();
        mClientAPI.getAddIncomeBusinessInfo(originalInfo, branchCode, memberId, research_id, industry_id, new OnIncomeBusinessListener() {
            @Override
            public void onSuccess(IncomeBusiness incomeBusiness, IncomeBusinessResult incomeBusinessResult, List<Relative> relativeRelationSelect, List<IncomeBusinessPlace> addressSelect, IncomeBusinessLabel signingList) {
                iIncomeBusinessCallback.onSuccess(incomeBusiness, incomeBusinessResult, relativeRelationSelect, addressSelect, signingList);
                iIncomeBusinessCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iIncomeBusinessCallback.onFailed(code, msg);
                iIncomeBusinessCallback.onHideing();
            }
        });
    }

    /**
     * 修改附加
     *
     * @param deleteImageIds
     * @param uid
     * @param memberId
     * @param extAttachmentName
     * @param extType            附加类型
     * @param relativeId
     * @param extAttachmentAmount
     * @param extAttachmentRemarks
     * @param imgs               图片不必填
     * @param customCodeInfo
     * @param iUpLoadFileCallback
     */
    public void editExtendAttachmentSalary(String deleteImageIds, String uid, String memberId, String extAttachmentName, int extType, String relativeId, String extAttachmentAmount, String extAttachmentRemarks, List<ImageListBean> imgs, List<UploadFileBean> fileList, String customCodeInfo, final IUpLoadFileCallback iUpLoadFileCallback) {
        // memberId and extAttachmentName come before the int extType here, while
        // subExtendAttachmentSalary puts extend_type fourth. Moving extType fails to compile,
        // but swapping two Strings does not. fileList follows imgs.
        iUpLoadFileCallback.onShowProgressLoading();
        mClientAPI.editExtendAttachmentSalary(deleteImageIds, uid, memberId, extAttachmentName, extType, relativeId, extAttachmentAmount, extAttachmentRemarks, imgs, fileList, customCodeInfo, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iUpLoadFileCallback.onLoadSuccess();
                iUpLoadFileCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                iUpLoadFileCallback.onUploadFailed(code, msg);
                iUpLoadFileCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 添加附件
     *
     * @param requestId
     * @param memberId
     * @param extAttachmentName
     * @param relativeId
     * @param extAttachmentAmount
     * @param extend_type        附加类型
     * @param extAttachmentRemarks
     * @param imgs               图片
     * @param customCodeInfo
     * @param iUpLoadFileCallback
     */
    public void subExtendAttachmentSalary(String requestId, String memberId, String extAttachmentName, int extend_type, String relativeId, String extAttachmentAmount, String extAttachmentRemarks, List<ImageListBean> imgs, List<UploadFileBean> fileList, String customCodeInfo, final IUpLoadFileCallback iUpLoadFileCallback) {
        // Progress starts before the request. Success reports onLoadSuccess and then hides,
        // mirroring editExtendAttachmentSalary.
        iUpLoadFileCallback.onShowProgressLoading();
        // requestId leads and extend_type comes fourth. imgs and fileList are both
        // forwarded as given. Failures go to onUploadFailed, then the progress indicator is
        // hidden.
        mClientAPI.subExtendAttachmentSalary(requestId, memberId, extAttachmentName, extend_type, relativeId, extAttachmentAmount, extAttachmentRemarks, imgs, fileList, customCodeInfo, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iUpLoadFileCallback.onLoadSuccess();
                iUpLoadFileCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                iUpLoadFileCallback.onUploadFailed(code, msg);
                iUpLoadFileCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 获取收入，附加所有列表
     *
     * @param memberId
     * @param id       客户id
     * @param iHttpCallback
     */
    public void getExtendAttachmentList(String memberId, String id, final IHttpBeanCallback<ExtendAttachmentDataBean> iHttpCallback) {
        // Returns one ExtendAttachmentDataBean for the pair of ids rather than separate lists.
        iHttpCallback.onShowing();
        // memberId comes before id in both the signature and the call. The result comes first,
        // then onHideing.
        mClientAPI.getExtendAttachmentList(memberId, id, new OnHttpBeanListener<ExtendAttachmentDataBean>() {
            @Override
            public void onSuccess(ExtendAttachmentDataBean extendAttachmentDataBean) {
                iHttpCallback.onSuccess(extendAttachmentDataBean);
                iHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpCallback.onFailed(code, msg);
                iHttpCallback.onHideing();
            }
        });
    }

    /**
     * 编辑客户雇主收入
     *
     * @param serviceMonth
     * @param locationIdList
     * @param address
     * @param street
     * @param homeNumber
     * @param relativeId
     * @param relativeName
     * @param lat                纬度
     * @param lon                经度
     * @param addressDetail
     * @param deleteImageIds
     * @param incomeSalaryId
     * @param memberId
     * @param companyName
     * @param companyPhone
     * @param companyPosition
     * @param accumulatedSalary
     * @param images             图片数据
     * @param iUpLoadFileCallback
     */
    public void editClientIncomeSalary(String serviceMonth, List<String> locationIdList, String address, String street, String homeNumber, String relativeId, String relativeName, double lat, double lon, String addressDetail,
                                       String deleteImageIds, String incomeSalaryId, String memberId, String companyName, String companyPhone, String companyPosition, String accumulatedSalary, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        // Eighteen data values plus the upload callback; progress is shown before ClientAPI is
        // called.
        iUpLoadFileCallback.onShowProgressLoading();
        // locationIdList is a list, while address and the other fields are Strings, except
        // lat and lon, which are doubles. The order differs from subClientIncomeSalary, so the two
        // calls cannot share an argument list.
        mClientAPI.editClientIncomeSalary(serviceMonth, locationIdList, address, street, homeNumber, relativeId, relativeName, lat, lon, addressDetail, deleteImageIds, incomeSalaryId, memberId, companyName, companyPhone, companyPosition, accumulatedSalary, images, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Success reports onLoadSuccess before hiding. Failure reports onUploadFailed with
                // the code and msg as received, then hides.
                iUpLoadFileCallback.onLoadSuccess();
                iUpLoadFileCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                iUpLoadFileCallback.onUploadFailed(code, msg);
                iUpLoadFileCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 修改雇主公司地址
     *
     * @param id              雇主id
     * @param lat             纬度
     * @param lon             经度
     * @param addressDetail
     * @param iHttpEmptyCallback
     */
    public void editIncomeSalaryAddress(String id, double lat, double lon, String addressDetail, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Same shape as editIncomeBusinessAddress and editAssetsAddress: an id, two double
        // coordinates and one address String. Both branches report before hiding.
        iHttpEmptyCallback.onShowing();
        // lat and lon are doubles. addressDetail comes last, before the callback.
        mClientAPI.editIncomeSalaryAddress(id, lat, lon, addressDetail, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 添加雇主收入第一步 基本信息
     *
     * @param id                 客户ID
     * @param serviceMonth
     * @param address_street
     * @param strings
     * @param address_group
     * @param address_number
     * @param lat                纬度
     * @param lon                经度
     * @param clientAddress
     * @param relativeId
     * @param relativeName
     * @param send_member_id
     * @param send_company_name
     * @param send_company_phone
     * @param send_company_position
     * @param send_current_income
     * @param images             更新图片地址
     * @param iUpLoadFileCallback
     */
    public void subClientIncomeSalary(String id, String serviceMonth, List<String> strings, String address_group, String address_street, String address_number, double lat, double lon, String clientAddress
            , String relativeId, String relativeName, String send_member_id, String send_company_name, String send_company_phone, String send_company_position, String send_current_income, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        // Seventeen values: id, then serviceMonth, the strings list, and the address parts in
        // group, street, number order. The Javadoc lists address_street before strings, but the
        // call follows the signature.
        iUpLoadFileCallback.onShowProgressLoading();
        // serviceMonth comes second here, while in editClientIncomeSalary it comes first.
        mClientAPI.subClientIncomeSalary(id, serviceMonth, strings, address_group, address_street, address_number, lat, lon, clientAddress, relativeId, relativeName, send_member_id, send_company_name, send_company_phone, send_company_position, send_current_income, images, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iUpLoadFileCallback.onLoadSuccess();
                iUpLoadFileCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                iUpLoadFileCallback.onUploadFailed(code, msg);
                iUpLoadFileCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 客户雇主收入列表
     *
     * @param id                 客户ID
     * @param requestId
     * @param iHttpListTypeCallback
     */
    public void getClientIncomeSalaryList(String id, String requestId, final IHttpListTypeCallback<IncomeSalary> iHttpListTypeCallback) {
        // Like getIncomeBusinessList, this passes the parsed IncomeSalary list along with
        // responseString, and both reach onSuccess before onHideing.
        iHttpListTypeCallback.onShowing();
        mClientAPI.getClientIncomeSalaryList(id, requestId, new OnHttpListTypeListener<IncomeSalary>() {
            @Override
            public void onSuccess(List<IncomeSalary> incomeSalaries, String responseString) {
                iHttpListTypeCallback.onSuccess(incomeSalaries, responseString);
                iHttpListTypeCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListTypeCallback.onFailed(code, msg);
                iHttpListTypeCallback.onHideing();
            }
        });
    }

    /**
     * 编辑个人物业
     *
     * @param id           租赁ID
     * @param delete_image_ids
     * @param uid
     * @param assetId
     * @param renter
     * @param monthly_rent
     * @param remark
     * @param images       图片
     * @param iUpLoadFileCallback
     */
    public void editClientAssetsRental(String id, String delete_image_ids, String uid, String assetId, String renter, String monthly_rent, String remark, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        // Eight data values. delete_image_ids is a single String, not a list, so several ids must
        // already be joined into it before this call.
        iUpLoadFileCallback.onShowProgressLoading();
        // renter and monthly_rent are Strings. The API receives them without conversion.
        mClientAPI.editClientAssetsRental(id, delete_image_ids, uid, assetId, renter, monthly_rent, remark, images, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iUpLoadFileCallback.onLoadSuccess();
                iUpLoadFileCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                iUpLoadFileCallback.onUploadFailed(code, msg);
                iUpLoadFileCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 删除客户租赁
     *
     * @param id                 租赁ID
     * @param iHttpCallback callback
     */
    public void deleteClientAssetsRental(String id, final IHttpEmptyCallback iHttpCallback) {
        // Reports before hiding in both branches; only the id is sent.
        iHttpCallback.onShowing();
        mClientAPI.deleteClientAssetsRental(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpCallback.onSuccess();
                iHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpCallback.onFailed(code, msg);
                iHttpCallback.onHideing();
            }
        });
    }

    /**
     * 提交租赁物业信息
     *
     * @param id           客户ID
     * @param assetId
     * @param renter
     * @param monthly_rent
     * @param remark
     * @param images       图片
     * @param iUpLoadFileCallback
     */
    public void subClientAssetsRental(String id, String assetId, String renter, String monthly_rent, String remark, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        // Six data values; remark and images follow monthly_rent as they do in the edit call.
        iUpLoadFileCallback.onShowProgressLoading();
        // There is no location on this path. The order is assetId, renter, monthly_rent, while
        // editClientAssetsRental puts delete_image_ids and uid before them.
        mClientAPI.subClientAssetsRental(id, assetId, renter, monthly_rent, remark, images, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iUpLoadFileCallback.onLoadSuccess();
                iUpLoadFileCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                iUpLoadFileCallback.onUploadFailed(code, msg);
                iUpLoadFileCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 获取客户租赁数据
     *
     * @param id                 客户ID
     * @param iHttpBeanCallback
     */
    public void getClientAssetsRental(String id, final IHttpBeanCallback<AssetsRental> iHttpBeanCallback) {
        // Returns one AssetsRental bean for the id, reported before the indicator is hidden.
        iHttpBeanCallback.onShowing();
        mClientAPI.getClientAssetsRental(id, new OnHttpBeanListener<AssetsRental>() {
            @Override
            public void onSuccess(AssetsRental assetsRental) {
                iHttpBeanCallback.onSuccess(assetsRental);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onFailed(code, msg);
                iHttpBeanCallback.onHideing();
            }
        });
    }

    /**
     * 资产修改地址
     *
     * @param id                 资产ID
     * @param lat                纬度
     * @param lon                经度
     * @param address            地址
     * @param iHttpEmptyCallback
     */
    public void editAssetsAddress(String id, double lat, double lon, String address, final IHttpEmptyCallback iHttpEmptyCallback) {
        // address goes out as one String alongside the two double coordinates, and nothing here
        // checks the coordinates' range.
        iHttpEmptyCallback.onShowing();
        mClientAPI.editAssetsAddress(id, lat, lon, address, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 资产删除图片
     *
     * @param id                 资产ID
     * @param imgid              图片ID
     * @param iHttpEmptyCallback
     */
    public void deleteAssetsImg(String id, String imgid, final IHttpEmptyCallback iHttpEmptyCallback) {
        // id and imgid are both Strings, with the asset id first; swapping them still compiles.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteAssetsImg(id, imgid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });

    }

    /**
     * 更新客户资产状态
     *
     * @param id                 资产ID
     * @param isInvalid
     * @param iHttpEmptyCallback
     */
    public void updateMemberAssetsState(String id, int isInvalid, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // isInvalid is an int passed through as is; no range is checked here.
        mClientAPI.updateMemberAssetsState(id, isInvalid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }


    /**
     * 复制客户资产地址
     *
     * @param id                 申请ID号码
     * @param iHttpEmptyCallback
     */
    public void copyMemberAssets(String id, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Only the id is sent and the result carries no data, so the copied entries are not
        // returned by this call.
        iHttpEmptyCallback.onShowing();
        mClientAPI.copyMemberAssets(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * Calls ClientAPI.getClientRequest with page as a String. All six values the listener
     * receives, status, pageCount, currentPage, realPageCount, action and list, reach the V2
     * callback unchanged and in order, before onHideing.
     */
    public void getLastClientRequest(String id, String page, final IHttpListRelativeCallbackV2<ClientRequest> iHttpListRelativeCallbackV2) {
        iHttpListRelativeCallbackV2.onShowing();
        mClientAPI.getClientRequest(id, page, new OnHttpListRelativeListenerV2<ClientRequest>() {
            @Override
            public void onSuccess(int status, int pageCount, int currentPage, int realPageCount, String action, List<ClientRequest> list) {
                iHttpListRelativeCallbackV2.onSuccess(status, pageCount, currentPage, realPageCount, action, list);
                iHttpListRelativeCallbackV2.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListRelativeCallbackV2.onFailed(code, msg);
                iHttpListRelativeCallbackV2.onHideing();
            }
        });
    }

    /**
     * The listener receives pageCount, currentPage, action and the list, but the callback's
     * onSuccess takes only pageCount and the list, so currentPage and action go no further than
     * this method. state is a String forwarded as is.
     */
    public void getClientRequestList(String id, String state, final IHttpListRelativeCallback<ClientRequest> iHttpListRelativeCallback) {
        iHttpListRelativeCallback.onShowing();
        mClientAPI.getClientRequestList(id, state, new OnHttpListRelativeListener<ClientRequest>() {
            @Override
            public void onSuccess(int pageCount, int currentPage, String action, List<ClientRequest> list) {
                iHttpListRelativeCallback.onSuccess(pageCount, list);
                iHttpListRelativeCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListRelativeCallback.onFailed(code, msg);
                iHttpListRelativeCallback.onHideing();
            }
        });
    }

    /**
     * One response fans out into nine values: the ClientRequestV2, category and product lists, the
     * int defaultFeePercent, old contracts, two asset lists of different element types, expenses
     * and suggested products. They reach the callback in the listener's order, and then the
     * indicator is hidden.
     */
    public void getClientRequestDetail(String id, final IHttpClientRequestCallbackV2 callback) {
        callback.onShowing();
        mClientAPI.getClientRequestDetail(id, new OnHttpClientRequestListenerV2() {
            @Override
            public void onSuccess(ClientRequestV2 clientRequest, List<LoanProductBean> loanCategoryList, List<LoanProductBean> loanProduct, int defaultFeePercent, List<OldLoanContractBean> oldLoanContract, List<AssetsAddRequset> assetBeans, List<ClientRequestAssetsBean> assets, List<IncomeExpenseBean> expense, List<ClientSuggestProductBean> clientRequestSuggestProductBeans) {
                callback.onSuccess(clientRequest, loanCategoryList, loanProduct, defaultFeePercent, oldLoanContract, assetBeans, assets, expense, clientRequestSuggestProductBeans);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取借款类型列表
     *
     * @param id       客户ID
     * @param callback 回调
     */
    public void getLoanCategoryList(String id, final IHttpLoanCategoryListCallback<LoanProductBean> callback) {
        // Relays five values: two LoanProductBean lists, defaultFeePercent as an int, old
        // contracts and a ClientRequestSettingInfoBean. The first four appear in the same order in
        // getClientRequestDetail's result, right after the request itself.
        callback.onShowing();
        mClientAPI.getLoanCategoryList(id, new OnHttpLoanCategoryListListener<LoanProductBean>() {
            @Override
            public void onSuccess(List<LoanProductBean> loanCategoryList, List<LoanProductBean> loanProduct, int defaultFeePercent, List<OldLoanContractBean> oldLoanContract, ClientRequestSettingInfoBean settingBean) {
                callback.onSuccess(loanCategoryList, loanProduct, defaultFeePercent, oldLoanContract, settingBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取默认费率
     *
     * @param id
     * @param member_category_id
     * @param credit_usd
     * @param credit_khr
     * @param credit_terms
     * @param iHttpCallback
     */
    public void getCreditDefaultFee(String id, String member_category_id, String credit_usd, String credit_khr, String credit_terms, final IHttpBeanCallback<CreditDefaultFeeBean> iHttpCallback) {
        // Two amounts travel side by side, credit_usd then credit_khr, and the presenter does not
        // combine or convert them.
        iHttpCallback.onShowing();
        // credit_khr and credit_terms are Strings forwarded without parsing. The fee bean comes back
        // before onHideing.
        mClientAPI.getCreditDefaultFee(id, member_category_id, credit_usd, credit_khr, credit_terms, new OnHttpBeanListener<CreditDefaultFeeBean>() {
            @Override
            public void onSuccess(CreditDefaultFeeBean creditDefaultFeeBean) {
                iHttpCallback.onSuccess(creditDefaultFeeBean);
                iHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpCallback.onFailed(code, msg);
                iHttpCallback.onHideing();
            }
        });
    }

    /**
     * 修改借款申请
     *
     * @param type                   类型
     * @param isCycle
     * @param id                     客户id
     * @param loanCycleType
     * @param isDoubleLine
     * @param slaveList
     * @param memberCategoryId
     * @param memberCategoryName
     * @param loanClientId
     * @param loanClientUid
     * @param loanAmountUSD
     * @param loanAmountKHR
     * @param cycleCount
     * @param interestRate           修改ID
     * @param purpose
     * @param assetsAddRequests
     * @param images                 图片
     * @param lat                    纬度
     * @param lon                    经度
     * @param locationName
     * @param totalIncome
     * @param expenseTotal
     * @param incomeExpenseIdList    收入支出
     * @param assetsList
     * @param guaranteeList
     * @param category_primary_id
     * @param category_second_id
     * @param purpose_type_id
     * @param purpose_sub_type_id
     * @param feeListJson
     * @param iHttpEmptyCallback
     */
    public void changeClientRequest(String type, int isCycle, String id, String loanCycleType, boolean isDoubleLine,
                                    List<LoanSlaveProductBean> slaveList, String memberCategoryId, String memberCategoryName, String loanClientId, String loanClientUid, String loanAmountUSD,
                                    String loanAmountKHR, String cycleCount, String interestRate, String purpose,
                                    List<AssetsAddRequset> assetsAddRequests, List<ImageListBean> images, double lat, double lon,
                                    String locationName, String totalIncome, String expenseTotal, List<IncomeExpenseInterf> incomeExpenseIdList,
                                    List<String> assetsList, List<String> guaranteeList, String category_primary_id, String category_second_id, String purpose_type_id, String purpose_sub_type_id, String feeListJson,
                                    final IHttpEmptyCallback iHttpEmptyCallback) throws UnsupportedEncodingException, JSONException {
        // onShowing runs before ClientAPI is called. If ClientAPI throws
        // UnsupportedEncodingException or JSONException, the exception propagates to the caller
        // after onShowing, and this method calls no onHideing of its own, so hiding the indicator
        // then falls to the caller.
        iHttpEmptyCallback.onShowing();
        // Thirty values go out in declared order; isCycle is an int, isDoubleLine a boolean, and
        // lat and lon are doubles. assetsList and guaranteeList are both List<String>, so even
        // those two can be swapped without a compile error.
        mClientAPI.changeClientRequest(type, isCycle, id, loanCycleType, isDoubleLine,
                slaveList, memberCategoryId, memberCategoryName, loanClientId, loanClientUid, loanAmountUSD,
                loanAmountKHR, cycleCount, interestRate, purpose, assetsAddRequests, images, lat, lon,
                locationName, totalIncome, expenseTotal, incomeExpenseIdList,
                assetsList, guaranteeList, category_primary_id, category_second_id, purpose_type_id, purpose_sub_type_id, feeListJson, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        iHttpEmptyCallback.onSuccess();
                        iHttpEmptyCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        iHttpEmptyCallback.onFailed(code, msg);
                        iHttpEmptyCallback.onHideing();
                    }
                });
    }

    /**
     * 审批修改借款
     *
     * @param type                   类型
     * @param isCycle
     * @param id                     客户id
     * @param loanCycleType
     * @param isDoubleLine
     * @param slaveList
     * @param memberCategoryId
     * @param memberCategoryName
     * @param loanClientId
     * @param loanClientUid
     * @param loanAmountUSD
     * @param loanAmountKHR
     * @param cycleCount
     * @param interestRate           是否提交预审
     * @param purpose
     * @param totalIncome
     * @param expenseTotal
     * @param incomeExpenseIdList    收入支出
     * @param category_primary_id
     * @param category_second_id
     * @param purpose_type_id
     * @param purpose_sub_type_id
     * @param iHttpEmptyCallback
     */
    public void changeClientRequest(String type, int isCycle, String id, String loanCycleType, boolean isDoubleLine,
                                    List<LoanSlaveProductBean> slaveList, String memberCategoryId, String memberCategoryName, String loanClientId, String loanClientUid, String loanAmountUSD,
                                    String loanAmountKHR, String cycleCount, String interestRate, String purpose, String totalIncome, String expenseTotal,
                                    List<IncomeExpenseInterf> incomeExpenseIdList, String category_primary_id, String category_second_id, String purpose_type_id, String purpose_sub_type_id,
                                    final IHttpEmptyCallback iHttpEmptyCallback) {
        // This overload declares no checked exceptions. It shares its first fifteen parameters
        // with the one above, then leaves out assetsAddRequests, images, lat, lon, locationName,
        // assetsList, guaranteeList and feeListJson. Most parameters are plain Strings, so an
        // argument shifted by one position still compiles and is sent under the wrong name.
        iHttpEmptyCallback.onShowing();
        // Twenty-two values go out. The overload is chosen by argument count, so a call with
        // twenty-two data arguments selects this one and needs no try block.
        mClientAPI.changeClientRequest(type, isCycle, id, loanCycleType, isDoubleLine,
                slaveList, memberCategoryId, memberCategoryName, loanClientId, loanClientUid, loanAmountUSD,
                loanAmountKHR, cycleCount, interestRate, purpose, totalIncome, expenseTotal,
                incomeExpenseIdList, category_primary_id, category_second_id, purpose_type_id, purpose_sub_type_id, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // Reports first, then hides, as the throwing overload does.
                        iHttpEmptyCallback.onSuccess();
                        iHttpEmptyCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        iHttpEmptyCallback.onFailed(code, msg);
                        iHttpEmptyCallback.onHideing();
                    }
                });

    }

    /**
     * 获取资产评估记录列表
     *
     * @param assetId
     * @param id       评估列表ID
     * @param callback
     */
    public void getAssetsEvaluateHistoryList(String assetId, String id, final IHttpListCallback<AssetsEvaluateHistory> callback) {
        callback.onShowing();
        // assetId comes before id. The history list comes first, then onHideing.
        mClientAPI.getAssetsEvaluateHistoryList(assetId, id, new OnHttpListListener<AssetsEvaluateHistory>() {
            @Override
            public void onSuccess(List<AssetsEvaluateHistory> assetsRequestHistories) {
                callback.onSuccess(assetsRequestHistories);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交资产评估记录
     *
     * @param clientId        申请ID
     * @param id              资产评估ID
     * @param valuation
     * @param forceSalePrice
     * @param marketPrice
     * @param remark          id与id以 ,链接
     * @param ownerPrice
     * @param onlineSalePrice
     * @param callback
     */
    public void subAssetsEvaluate(String clientId, String id, String valuation, String forceSalePrice, String marketPrice, String remark, String ownerPrice, String onlineSalePrice, final IHttpEmptyCallback callback) {
        // Eight Strings are forwarded, and none of the price values is parsed. remark sits between
        // marketPrice and ownerPrice, so the price positions are easy to shift by one.
        callback.onShowing();
        mClientAPI.subAssetsEvaluate(clientId, id, valuation, forceSalePrice, marketPrice, remark, ownerPrice, onlineSalePrice, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {

                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {

                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取提交评估列表画面
     *
     * @param id       资产ID
     * @param callback
     */
    public void getAssetsEvaluateList(String id, final IHttpAssetsEvaluateCallback<AssetsEvaluate> callback) {
        // A double score arrives with the AssetsEvaluate list, and both are passed on in one
        // onSuccess; the presenter does not recompute the score from the list.
        callback.onShowing();
        mClientAPI.getAssetsEvaluateList(id, new OnHttpAssetEvaluateListener<AssetsEvaluate>() {

            @Override
            public void onSuccess(double evaluateScore, List<AssetsEvaluate> mAssetsEvaluateBeans) {
                callback.onSuccess(evaluateScore, mAssetsEvaluateBeans);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });

    }

    /**
     * 编辑居住信息图片
     *
     * @param id 居住ID
     * @param images
     * @param iHttpEmptyCallback
     */
    public void editMemberResidenceImage(String id, List<ImageListBean> images, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Unlike the methods around it, this one hides the indicator before reporting in both
        // branches.
        iHttpEmptyCallback.onShowing();
        mClientAPI.editMemberResidenceImage(id, images, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 获取居住列表信息
     *
     * @param id 居住列表id
     * @param iHttpResidentCallback callback
     */
    public void getMemberResidence(String id, final IHttpResidentCallback iHttpResidentCallback) {
        // One response yields a MemberResidence and a MemberResidenceLocation, relayed together;
        // both branches report first and then hide.
        iHttpResidentCallback.onShowing();
        mClientAPI.getMemberResidence(id, new OnHttpResidentListener() {
            @Override
            public void onSuccess(MemberResidence memberResidence, MemberResidenceLocation residenceLocation) {
                iHttpResidentCallback.onSuccess(memberResidence, residenceLocation);
                iHttpResidentCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpResidentCallback.onFailed(code, msg);
                iHttpResidentCallback.onHideing();
            }
        });


    }

    /**
     * 搜索借款人
     *
     * @param type   借款人类型
     * @param guid
     * @param countryCode
     * @param phoneNumber
     * @param iHttpBeanCallback Callback
     */
    public void searchMember(int type, String guid, String countryCode, String phoneNumber, final IHttpBeanCallback<String> iHttpBeanCallback) {
        // type is an int and the three identifiers are Strings. The result is a plain String
        // passed through unparsed, so any meaning given to it belongs to the callback.
        iHttpBeanCallback.onShowing();
        mClientAPI.searchMember(type, guid, countryCode, phoneNumber, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String result) {
                iHttpBeanCallback.onSuccess(result);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onFailed(code, msg);
                iHttpBeanCallback.onHideing();
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param id             ID
     * @param baseInfoCallback 基本信息回调
     * @param contactCallback  联系人信息回调
     */
    public void getClientBaseInfo(String id, final IHttpBeanCallback<ClientBaseInfoBean> baseInfoCallback,
                                  final IHttpListCallback<ContactBean> contactCallback) {
        // ClientAPI.getClientInfo takes two listeners for one id: the first feeds the base info
        // bean, the second the contact list. The indicator is driven by baseInfoCallback alone;
        // contactCallback receives neither onShowing nor onHideing from this method.
        baseInfoCallback.onShowing();
        mClientAPI.getClientInfo(id, new OnHttpBeanListener<ClientBaseInfoBean>() {
            @Override
            public void onSuccess(ClientBaseInfoBean clientBaseInfoBean) {
                // Base info reports before hiding, in both branches.
                baseInfoCallback.onSuccess(clientBaseInfoBean);
                baseInfoCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                baseInfoCallback.onFailed(code, msg);
                baseInfoCallback.onHideing();
            }
        }, new OnHttpListListener<ContactBean>() {
            @Override
            public void onSuccess(List<ContactBean> contactBeans) {
                // The contact list goes to contactCallback as received. Whether this listener
                // fires before or after the base-info one is up to ClientAPI.
                contactCallback.onSuccess(contactBeans);
            }

            @Override
            public void onFailed(int code, String erroemssage) {

            }
        });
    }

    /**
     * 最新获取客户列表
     *
     * @param pageNumber
     * @param phoneCountry
     * @param phoneNumber
     * @param guid
     * @param loginCode
     * @param searchBranchId
     * @param personalStatusCallback 状态回调
     */
    public void getClientHomeList(String pageNumber, String phoneCountry, String phoneNumber,
                                  String guid, String loginCode, String searchBranchId, final IHttpBeanCallback<ClientWrapper> personalStatusCallback) {
        // pageNumber is already a String here, unlike getOverdueList's int. The six filters pass
        // unchanged and a ClientWrapper bean comes back.
        personalStatusCallback.onShowing();
        mClientAPI.getClientHomeList(pageNumber, phoneCountry, phoneNumber, guid, loginCode, searchBranchId, new OnHttpBeanListener<ClientWrapper>() {
            @Override
            public void onSuccess(ClientWrapper clientWrapper) {
                personalStatusCallback.onSuccess(clientWrapper);
                personalStatusCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                personalStatusCallback.onFailed(code, msg);
                personalStatusCallback.onHideing();
            }
        });
    }

    /**
     * 老居住信息获取省
     *
     * @param pid
     * @param iHttpListCallback callback
     */
    public void getSelectAddress(final String pid, final IHttpListCallback<AddressSelect> iHttpListCallback) {
        // pid is forwarded unchanged, and the AddressSelect list comes back before onHideing.
        iHttpListCallback.onShowing();
        mClientAPI.getSelectAddress(pid, new OnHttpListListener<AddressSelect>() {
            @Override
            public void onSuccess(List<AddressSelect> addressSelectBeans) {
                iHttpListCallback.onSuccess(addressSelectBeans);
                iHttpListCallback.onHideing();
            }

            // Inside onFailed, code is the error code from the response, never the address pid
            // that was requested.
            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onFailed(code, msg);
                iHttpListCallback.onHideing();
            }
        });

    }

    public void getSelectAddress1(String pid, final IHttpListCallback<AddressSelectBean> iHttpListCallback) {
        iHttpListCallback.onShowing();
        // Same flow as getSelectAddress, but it yields AddressSelectBean items. Its pid parameter
        // is not final because no inner method uses it.
        mClientAPI.getSelectAddress1(pid, new OnHttpListListener<AddressSelectBean>() {
            @Override
            public void onSuccess(List<AddressSelectBean> addressSelectBeans) {
                iHttpListCallback.onSuccess(addressSelectBeans);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onFailed(code, msg);
                iHttpListCallback.onHideing();
            }
        });
    }

    //居住地历史
    public void getPlaceOfResidenceHistory(String memberId, final IHttpListCallback<PlaceOfResidenceHistory> iHttpListCallback) {
        // Keyed by memberId. The history list reaches onSuccess before the indicator is hidden,
        // and errors are likewise reported first.
        iHttpListCallback.onShowing();
        mClientAPI.getPlaceOfResidenceHistory(memberId, new OnHttpListListener<PlaceOfResidenceHistory>() {
            @Override
            public void onSuccess(List<PlaceOfResidenceHistory> placeOfResidenceHistoryList) {
                iHttpListCallback.onSuccess(placeOfResidenceHistoryList);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onFailed(code, msg);
                iHttpListCallback.onHideing();
            }
        });
    }

    /**
     * 提交居住地定位
     *
     * @param addressId
     * @param location
     * @param cordX
     * @param cordY
     * @param iHttpEmptyCallback
     */
    public void uploadMemberResidenceAddressLocation(String addressId, String location, String cordX, String cordY, final IHttpEmptyCallback iHttpEmptyCallback) {
        // location is a String separate from the coordinate pair and comes before it.
        iHttpEmptyCallback.onShowing();
        // cordX comes before cordY in this signature, and both are Strings. Keep that order at
        // call sites.
        mClientAPI.uploadMemberResidenceAddressLocation(addressId, location, cordX, cordY, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 提交居住地定位列表
     *
     * @param id                id
     * @param address_id
     * @param id1
     * @param id2
     * @param id3
     * @param id4
     * @param full_text
     * @param address_detail
     * @param cord_x
     * @param cord_y
     * @param street
     * @param imgs              图片base64 集合
     * @param iHttpEmptyCallback
     */
    public void uploadMemberResidenceAddress(String id, String address_id, String id1, String id2, String id3, String id4, String full_text, String address_detail, String cord_x, String cord_y, String street, String address_group, String house_number, List<ImageListBean> imgs, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Fourteen data values. id1 through id4 sit between address_id and full_text, all Strings,
        // so the compiler cannot catch them out of order.
        iHttpEmptyCallback.onShowing();
        // address_group and house_number, which the Javadoc leaves out, sit between street and
        // imgs.
        mClientAPI.uploadMemberResidenceAddress(id, address_id, id1, id2, id3, id4, full_text, address_detail, cord_x, cord_y, street, address_group, house_number, imgs, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 删除client收入工资
     *
     * @param id id
     * @param iHttpEmptyCallback callback
     */
    public void deleteClientIncomeSalary(String id, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Takes a single id and reports before hiding, in both branches.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteClientIncomeSalary(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 删除附件
     *
     * @param id id
     * @param iHttpEmptyCallback callback
     */
    public void deleteExtendAttachment(String id, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Same flow as deleteClientIncomeSalary but calls ClientAPI.deleteExtendAttachment; the id
        // is not checked here.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteExtendAttachment(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 获取担保人指纹列表
     */
    public void getGuaranteeCollectFingerprintList(String id, final IHttpBeanCallback<FingerprintBean> iHttpBeanCallback) {

        // Same shape as getCollectFingerprintList below. Both return a FingerprintBean and differ
        // only in which ClientAPI method they call.
        iHttpBeanCallback.onShowing();
        mClientAPI.getGuaranteeCollectFingerprintList(id, new OnHttpBeanListener<FingerprintBean>() {
            @Override
            public void onSuccess(FingerprintBean fingerprintBean) {
                iHttpBeanCallback.onSuccess(fingerprintBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onFailed(code, msg);
                iHttpBeanCallback.onHideing();
            }
        });
    }

    /**
     * 获取借款人指纹列表
     */
    public void getCollectFingerprintList(String id, final IHttpBeanCallback<FingerprintBean> iHttpBeanCallback) {

        // Reports the FingerprintBean before hiding, and a failure also reports before hiding.
        iHttpBeanCallback.onShowing();
        mClientAPI.getCollectFingerprintList(id, new OnHttpBeanListener<FingerprintBean>() {
            @Override
            public void onSuccess(FingerprintBean fingerprintBean) {
                iHttpBeanCallback.onSuccess(fingerprintBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onFailed(code, msg);
                iHttpBeanCallback.onHideing();
            }
        });
    }

    /**
     * 提交担保人指纹
     */
    public void submitGuaranteeFingerprintData(String id, String imageListJson, final IHttpEmptyCallback iHttpEmptyCallback) {
        // imageListJson is a String sent as given; nothing here builds, parses or checks it.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitGuaranteeFingerprintData(id, imageListJson, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });

    }

    /**
     * 提交借款人指纹
     */
    public void submitFingerprintData(String id, String imageListJson, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Same arguments and order as submitGuaranteeFingerprintData, but calls
        // ClientAPI.submitFingerprintData.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitFingerprintData(id, imageListJson, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    //获取待激活列表
    public void getActivateData(String id, final IHttpBeanCallback<ActivateBean> iHttpBeanCallback) {
        // Returns an ActivateBean for the id; both branches report first, then hide.
        iHttpBeanCallback.onShowing();
        mClientAPI.getActivateData(id, new OnHttpBeanListener<ActivateBean>() {
            @Override
            public void onSuccess(ActivateBean activateBean) {
                iHttpBeanCallback.onSuccess(activateBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpBeanCallback.onFailed(code, msg);
                iHttpBeanCallback.onHideing();
            }
        });
    }

    /**
     * 提交借款申请待审核
     *
     * @param id id
     * @param iHttpEmptyCallback callback
     */
    public void submitClientRequestToAudit(String id, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Only the id is sent. cancelClientRequestToAudit below has the identical shape, so one
        // callback implementation can serve both.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitClientRequestToAudit(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 取消借款申请待审核
     *
     * @param id id
     * @param iHttpEmptyCallback callback
     */
    public void cancelClientRequestToAudit(String id, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Mirrors submitClientRequestToAudit, calling the cancel method on ClientAPI instead, with
        // the same report-then-hide order.
        iHttpEmptyCallback.onShowing();
        mClientAPI.cancelClientRequestToAudit(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 获取利费界面第一次数据
     *
     * @param id id
     * @param callback callback
     */
    public void getInterestFeeList(String id, final IHttpBeanCallback<InterestFeeMixtureBean> callback) {
        // Returns an InterestFeeMixtureBean, the same type getInterestFeeCustomCodeList returns,
        // so one callback type serves both.
        callback.onShowing();
        mClientAPI.getInterestFeeList(id, new OnHttpBeanListener<InterestFeeMixtureBean>() {
            @Override
            public void onSuccess(InterestFeeMixtureBean interestFeeMixtureBean) {
                callback.onSuccess(interestFeeMixtureBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取自定义利费数据
     *
     * @param id        视界ID
     * @param requestIfcId
     * @param callback    回调
     */
    public void getInterestFeeCustomCodeList(String id, String requestIfcId, final IHttpBeanCallback<InterestFeeMixtureBean> callback) {
        callback.onShowing();
        // requestIfcId is one String, forwarded as given.
        mClientAPI.getInterestFeeCustomCodeList(id, requestIfcId, new OnHttpBeanListener<InterestFeeMixtureBean>() {
            @Override
            public void onSuccess(InterestFeeMixtureBean interestFeeMixtureBean) {
                callback.onSuccess(interestFeeMixtureBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 添加自定义利费
     *
     * @param requestIfcId
     * @param ifcId
     * @param currency
     * @param amount
     * @param remark
     * @param customCodeJson
     * @param callback                callback
     */
    public void addInterestFee(String requestIfcId, String ifcId, String currency, String amount, String remark, String customCodeJson, final IHttpEmptyCallback callback) {
        // requestIfcId leads here. editInterestFee takes uid in that place and otherwise the same
        // five fields in the same order.
        callback.onShowing();
        // customCodeJson is forwarded as a String; nothing here parses or checks it.
        mClientAPI.addInterestFee(requestIfcId, ifcId, currency, amount, remark, customCodeJson, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除自定义利费
     *
     * @param uid
     * @param callback          回调
     */
    public void deleteInterestFee(String uid, final IHttpEmptyCallback callback) {
        // Deletes by uid alone, and the result carries no data.
        callback.onShowing();
        mClientAPI.deleteInterestFee(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 编辑自定义利费
     *
     * @param uid
     * @param ifcId
     * @param currency
     * @param amount           自定义利费名称
     * @param remark
     * @param customCodeJson
     * @param callback           回调
     */
    public void editInterestFee(String uid, String ifcId, String currency, String amount, String remark, String customCodeJson, final IHttpEmptyCallback callback) {
        // amount and currency are Strings forwarded unchanged; as in addInterestFee,
        // customCodeJson is passed last before the callback.
        callback.onShowing();
        mClientAPI.editInterestFee(uid, ifcId, currency, amount, remark, customCodeJson, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 指定资产进行查询
     *
     * @param id       资产id
     * @param callback 回调
     */
    public void submitAssetToRealEstate(String id, final IHttpBeanCallback<String> callback) {
        // Returns a raw String result rather than a bean, passed on before the indicator is
        // hidden.
        callback.onShowing();
        mClientAPI.submitAssetToRealEstate(id, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 修改密码
     *
     * @param accountId
     * @param oldPassword
     * @param newPassword
     * @param confirmPassword
     * @param callback                callback
     */
    public void changePassword(String accountId, String oldPassword, String newPassword, String confirmPassword, final IHttpEmptyCallback callback) {
        // accountId comes first, then oldPassword, newPassword and confirmPassword, all Strings in
        // that order.
        callback.onShowing();
        // Nothing here compares newPassword with confirmPassword. All four values are sent as
        // given.
        mClientAPI.changePassword(accountId, oldPassword, newPassword, confirmPassword, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取合同列表数据 -协议管理
     *
     * @param id       客户ID
     * @param callback callback
     */
    public void getContractListData(String id, final IHttpListCallback<ICustomContractListItem> callback) {
        // Returns ICustomContractListItem entries as an interface-typed list; both branches report
        // before hiding.
        callback.onShowing();
        mClientAPI.getContractListData(id, new OnHttpListListener<ICustomContractListItem>() {
            @Override
            public void onSuccess(List<ICustomContractListItem> iCustomContractListItemList) {
                callback.onSuccess(iCustomContractListItemList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取自定合同协议详情
     *
     * @param requestId
     * @param callback  callback
     */
    public void getContractDataDetail(String requestId, final IHttpBeanCallback<String> callback) {
        // On success the indicator is hidden before the String is delivered, but on failure
        // onFailed comes first and onHideing after, so the two branches differ in order.
        callback.onShowing();
        mClientAPI.getContractDataDetail(requestId, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onHideing();
                callback.onSuccess(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交自定义制作修改
     *
     * @param requestId
     * @param contractCodeInfo
     * @param callback           callback
     */
    public void submitCustomContractEdit(String requestId, String contractCodeInfo, final IHttpEmptyCallback callback) {
        // contractCodeInfo is sent as one String. Success hides first, while failure reports
        // first.
        callback.onShowing();
        mClientAPI.submitCustomContractEdit(requestId, contractCodeInfo, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 客户经理列表
     *
     * @param callback callback
     */
    public void getCoList(final IHttpListCallback<CoListBean> callback) {
        // Success hides before delivering the CoListBean list, and failure reports before hiding.
        callback.onShowing();
        mClientAPI.getCoList(new OnHttpListListener<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> coListBeanList) {
                callback.onHideing();
                callback.onSuccess(coListBeanList);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 员工列表
     *
     * @param callback callback
     */
    public void getStaffList(final IHttpListCallback<CoListBean> callback) {
        // Same element type and order as getCoList, but calls ClientAPI.getStaffList.
        callback.onShowing();
        mClientAPI.getStaffList(new OnHttpListListener<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> coListBeanList) {
                callback.onHideing();
                callback.onSuccess(coListBeanList);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取自定义代码管理详情
     *
     * @param memberId
     * @param callback callback
     */
    public void getCustomCodeInfo(String memberId, final IHttpBeanCallback<String> callback) {
        // Like getContractDataDetail, the String result is delivered after the indicator is
        // hidden, while failures report first.
        callback.onShowing();
        mClientAPI.getCustomCodeInfo(memberId, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onHideing();
                callback.onSuccess(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交自定义代码管理
     *
     * @param memberId
     * @param memberCodeInfo
     * @param callback           callback
     */
    public void submitCustomCodeEdit(String memberId, String memberCodeInfo, final IHttpEmptyCallback callback) {
        // memberCodeInfo is one String sent as given, with the same hide-first-on-success order as
        // submitCustomContractEdit.
        callback.onShowing();
        mClientAPI.submitCustomCodeEdit(memberId, memberCodeInfo, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 判断地址是否存在
     *
     * @param assets_id 资产ID
     * @param address   地址
     * @param callback  回调
     */
    public void getAssetsBusinessAddressList(String assets_id, String address, final IHttpBeanCallback<AssetBusinessAddressBean> callback) {
        // Returns an AssetBusinessAddressBean for the asset id and address text; both branches
        // report first, then hide.
        callback.onShowing();
        mClientAPI.getAssetsBusinessAddressList(assets_id, address, new OnHttpBeanListener<AssetBusinessAddressBean>() {
            @Override
            public void onSuccess(AssetBusinessAddressBean s) {
                callback.onSuccess(s);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交业务地址信息
     *
     * @param id         资产附加ID
     * @param businessId
     * @param addressId
     * @param text
     * @param imgs       图片
     * @param callback     回调
     */
    public void submitAssetBusinessAddress(String id, String businessId, String addressId, String text, List<ImageListBean> imgs, final IHttpEmptyCallback callback) {
        // Five data values. Success hides before reporting, and failure reports before hiding.
        callback.onShowing();
        mClientAPI.submitAssetBusinessAddress(id, businessId, addressId, text, imgs, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取历史上传图片
     *
     * @param requestId  申请id
     * @param pageNumber
     * @param callback     回调
     */
    public void getAssetsBusinessAddressHistoryList(String requestId, String pageNumber, final IHttpBeanCallback<AssetAddressAdditionalWrapper> callback) {
        callback.onShowing();
        // pageNumber is a String here. The AssetAddressAdditionalWrapper bean is delivered and
        // then the indicator is hidden, the same order as on failure.
        mClientAPI.getAssetsBusinessAddressHistoryList(requestId, pageNumber, new OnHttpBeanListener<AssetAddressAdditionalWrapper>() {
            @Override
            public void onSuccess(AssetAddressAdditionalWrapper s) {
                callback.onSuccess(s);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

}
