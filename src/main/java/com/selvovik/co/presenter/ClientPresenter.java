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
 * Forwards each call to one ClientAPI and relays the outcome to a view-side callback. Every method
 * dereferences its callback before issuing the request, so a null callback throws
 * NullPointerException and no request is made. Each method first calls onShowing, or
 * onShowProgressLoading for upload callbacks, then pairs onSuccess or onFailed with one hide call.
 * Which of the pair runs first differs between methods and is noted at each one.
 */
public class ClientPresenter {

    /**
     * Created once per presenter and shared by all of its methods. Each call builds its own
     * anonymous listener, so overlapping calls each produce their own show/hide pair on the
     * callback they were given.
     */
    private ClientAPI mClientAPI;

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
        // The indicator is hidden before onSuccess or onFailed runs. A callback that closes the
        // screen or opens a dialog in either method does so with the indicator already gone.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteFollowUpPic(imgId, new OnHttpEmptyListener() {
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
     * Same order as deleteFollowUpPic: hide first, then the result. followUpId is passed through
     * unchanged.
     */
    public void submitFollowUp(String followUpId, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitFollowUp(followUpId, new OnHttpEmptyListener() {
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
     * On success the bean is delivered while the indicator is still up, and onHideing follows. On
     * failure the order flips and the indicator is hidden before onFailed.
     */
    public void getFollowUpDetail(String followUpId, final IHttpBeanCallback<FollowUpDetail> iHttpBeanListener) {
        iHttpBeanListener.onShowing();
        mClientAPI.getFollowUpDetail(followUpId, new OnHttpBeanListener<FollowUpDetail>() {
            @Override
            public void onSuccess(FollowUpDetail followUpDetail) {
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
     * The argument order here is not the order of addFollowUp. In this method roundName comes
     * before images and next_follow_time, and memberId sits after contacts_type. Since nearly all
     * are Strings, a swap compiles silently. The indicator is hidden before the result.
     */
    public void editFollowUp(String websiteId, String followUpId, String next_follow_date, String content, String event, String action, String contacts, String phone, String contacts_type, String memberId, String roundName, List<ImageListBean> images, String next_follow_time, String cycleTime, String stage, String promotion, String client_name, String client_id_number, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mClientAPI.editFollowUp(websiteId, followUpId, next_follow_date, content, event, action, contacts, phone, contacts_type, memberId, roundName, images, next_follow_time, cycleTime, stage, promotion, client_name, client_id_number, new OnHttpEmptyListener() {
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
     * applyStatus exists only on this path and is the last field before the callback. roundName
     * here follows client_id_number, unlike editFollowUp. The indicator is hidden before the
     * result.
     */
    public void addFollowUp(String webSiteId, String customerId, String content, String event, String action, String contacts, String phone, String contacts_type, String stage, String next_follow_time, List<ImageListBean> imgs, String cycle, String promotionId, String client_name, String client_id_number, String roundName, String applyStatus, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mClientAPI.addFollowUp(webSiteId, customerId, content, event, action, contacts, phone, contacts_type, stage, next_follow_time, imgs, cycle, promotionId, client_name, client_id_number, roundName, applyStatus, new OnHttpEmptyListener() {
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
     * page is passed as an int, unchanged. The list is delivered before onHideing; on failure
     * onHideing runs first.
     */
    public void getFollowUpList(int page, final IHttpListCallback<IFollowUp> iHttpBeanListener) {
        iHttpBeanListener.onShowing();
        mClientAPI.getFollowUpList(page, new OnHttpListListener<IFollowUp>() {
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
     * Takes no arguments besides the callback. Data is delivered before the indicator is hidden;
     * on failure the indicator is hidden first.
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
     * @param idSurvey
     * @param iHttpEmptyCallback
     */
    public void deleteBusinessPicture(String idSurvey, final IHttpEmptyCallback iHttpEmptyCallback) {
        // The indicator is hidden before the result, in both branches.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteBusinessPicture(idSurvey, new OnHttpEmptyListener() {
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
        // The indicator is hidden before the result, in both branches.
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
     * @param clientId
     * @param iHttpListCallback
     */
    public void getAssetSurveyList(String clientId, final IHttpListCallback<IAssetSocialSurvey> iHttpListCallback) {
        // The list is delivered while the indicator is still showing. On failure the indicator is
        // hidden before onFailed.
        iHttpListCallback.onShowing();
        mClientAPI.getAssetSurveyList(clientId, new OnHttpListListener<IAssetSocialSurvey>() {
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
     * @param idSurvey
     * @param deserve
     * @param price
     * @param sm
     * @param roadSection
     * @param provinceId
     * @param iHttpEmptyCallback
     */
    public void updateAssetSurvey(String idSurvey, String deserve, String price, String sm, String roadSection, String provinceId, final IHttpEmptyCallback iHttpEmptyCallback) {
        // All six survey fields are Strings forwarded in signature order, including price. No
        // value is checked or converted here.
        iHttpEmptyCallback.onShowing();
        mClientAPI.updateAssetSurvey(idSurvey, deserve, price, sm, roadSection, provinceId, new OnHttpEmptyListener() {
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
     * 获取借款担保人和资产地址信息
     *
     * @param clientId         客户id
     * @param id               申请ID
     * @param iAddInfoCallback
     */
    public void getAddInfo(String clientId, String id, final IHttpDoubleListCallback<IClientRequestAsset, GuaranteeRelativeV2> iAddInfoCallback) {
        // Log.i throws NullPointerException when the message is null. id must therefore be
        // non-null, or the method fails before onShowing and before any request is made.
        Log.i("getAddInfo: ", id);
        // Both lists come back in one onSuccess, assets first and guarantors second, and are
        // delivered before onHideing.
        iAddInfoCallback.onShowing();
        mClientAPI.getAddInfo(clientId, id, new OnHttpDoubleListListener<IClientRequestAsset, GuaranteeRelativeV2>() {
            @Override
            public void onSuccess(List<IClientRequestAsset> addressBeans, List<GuaranteeRelativeV2> relativeBeans) {
                iAddInfoCallback.onSuccess(addressBeans, relativeBeans);
                iAddInfoCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iAddInfoCallback.onHideing();
                iAddInfoCallback.onFailed(code, msg);
            }
        });
    }

    /**
     * 删除资产调查图片
     *
     * @param idSurvey
     * @param idImage            imageId
     * @param iHttpEmptyCallback callback
     */
    public void deleteAssetSurveyImage(String idSurvey, String idImage, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Both ids are forwarded unchanged. The indicator is hidden before the result.
        iHttpEmptyCallback.onShowing();
        mClientAPI.deleteAssetSurveyImage(idSurvey, idImage, new OnHttpEmptyListener() {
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
     * @param idSurvey
     * @param idClient
     * @param iHttpBeanCallback
     */
    public void getAssetSurveyDetail(String idSurvey, String idClient, final IHttpBeanCallback<AssetsDetailBean> iHttpBeanCallback) {
        // The detail bean is delivered before onHideing. On failure onHideing runs first.
        iHttpBeanCallback.onShowing();
        mClientAPI.getAssetSurveyDetail(idSurvey, idClient, new OnHttpBeanListener<AssetsDetailBean>() {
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
        // idList is handed to the API as given; this method neither copies nor filters it. The
        // indicator is hidden before the result.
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
     * @param clientId
     * @param requestId
     * @param iHttpListCallback
     */
    public void getRequestAssetSelectList(String clientId, String requestId, final IHttpListCallback<ClientRequestAssetSelectBean> iHttpListCallback) {
        // The list is delivered before the indicator is hidden. On failure it is hidden first.
        iHttpListCallback.onShowing();
        mClientAPI.getRequestAssetSelectList(clientId, requestId, new OnHttpListListener<ClientRequestAssetSelectBean>() {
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
     * @param clientId
     * @param iHttpListCallback
     */
    public void getRequestMortgageAsset(String clientId, final IHttpListCallback<ClientRequestAssetGroupBean> iHttpListCallback) {
        // The groups are delivered before the indicator is hidden. On failure it is hidden first.
        iHttpListCallback.onShowing();
        mClientAPI.getRequestMortgageAsset(clientId, new OnHttpListListener<ClientRequestAssetGroupBean>() {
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
     * @param clientId           客户ID
     * @param loanIdNumber       借款人身份证号
     * @param loanClientName     借款人姓名
     * @param name               宣传单名字
     * @param website_id         网站ID
     * @param date               日期
     * @param color_deduct_point 色彩扣分细则id
     * @param text_deduct_point  文字扣分细则id
     * @param head_point         顶部日期正确 0未正常1正常
     * @param number_plane       钢板数量
     * @param pm2                单面非一面
     * @param remark             备注
     * @param score              评分
     * @param imageListBeans     更新的图片列表
     * @param iHttpEmptyCallback
     */
    public void submitPromotionEdit(String clientId, String loanIdNumber, String loanClientName, String name, String website_id, String date, String color_deduct_point, String text_deduct_point, String head_point, String number_plane, String pm2, String remark, String score, String promotion_id, String staff_id, List<ImageListBean> imageListBeans, final IHttpEmptyCallback iHttpEmptyCallback) {
        // promotion_id and staff_id, which the Javadoc leaves out, sit between score and
        // imageListBeans. The field order differs from addNewPromotion, so shared call sites
        // cannot reuse one argument list. The indicator is hidden before the result.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitPromotionEdit(clientId, loanIdNumber, loanClientName, name, website_id, date, color_deduct_point, text_deduct_point, head_point, number_plane, pm2, remark, score, promotion_id, staff_id, imageListBeans, new OnHttpEmptyListener() {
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
        // The bean is delivered before onHideing. On failure onHideing runs first.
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
     * @param page
     * @param iHttpListCallback
     */
    public void getPromotionList(int page, final IHttpListCallback<PromotionListBean> iHttpListCallback) {
        // The page goes through as an int. The list is delivered before onHideing; on failure
        // onHideing runs first.
        iHttpListCallback.onShowing();
        mClientAPI.getPromotionList(page, new OnHttpListListener<PromotionListBean>() {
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
     * @param clientId
     * @param clientIdNumber
     * @param websiteId
     * @param promotionId
     * @param clientName
     * @param date
     * @param remark
     * @param number_plane
     * @param text_deduct_point
     * @param pm2
     * @param score
     * @param color_deduct_point
     * @param head_point
     * @param staff_id
     * @param imageListBeans
     * @param iHttpEmptyCallback
     */
    public void addNewPromotion(String clientId, String clientIdNumber, String websiteId, String promotionId, String clientName, String date, String remark, String number_plane, String text_deduct_point, String pm2, String score, String color_deduct_point, String head_point, String staff_id, List<ImageListBean> imageListBeans, final IHttpEmptyCallback iHttpEmptyCallback) {
        // The order here is clientId, clientIdNumber, websiteId, promotionId, clientName, date,
        // then the scoring fields. This is not the order of submitPromotionEdit; check each
        // position when moving arguments between the two. The indicator is hidden before the
        // result.
        iHttpEmptyCallback.onShowing();
        mClientAPI.addNewPromotion(clientId, clientIdNumber, websiteId, promotionId, clientName, date, remark, number_plane, text_deduct_point, pm2, score, color_deduct_point, head_point, staff_id, imageListBeans, new OnHttpEmptyListener() {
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

    public void submitOverdueLog(String id, int type, String content, List<ImageListBean> imgs, final IHttpEmptyCallback iHttpEmptyCallback) {
        // This is the shortest of three submitOverdueLog overloads and carries no location. The
        // indicator is hidden before the result.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitOverdueLog(id, type, content, imgs, new OnHttpEmptyListener() {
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

    public void submitOverdueLog(String id, int type, String content, List<ImageListBean> imgs, double latitude, double longitude, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Same as the overload above, plus latitude and longitude as doubles. An int argument
        // widens to double, so a call with two extra numbers resolves to this overload. The
        // indicator is hidden before the result.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitOverdueLog(id, type, content, imgs, latitude, longitude, new OnHttpEmptyListener() {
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
     * @param content
     * @param statusText     状态
     * @param callReason     电话逾期
     * @param onlineDeal     电话逾期
     * @param contactRate    电话逾期
     * @param imgs
     * @param visitLat       上门地址纬度
     * @param visitLon       上门地址经度
     * @param overdueSeven   是否七项逾期
     * @param overdueTrack   是否七项逾期
     * @param visitAddress   上门地址
     * @param addressId      逾期文件地址id
     * @param notAddressInfo 逾期文件地址外 其他类型集合
     * @param idSlaverList   逾期脱落之后 关联逾期list的id集合
     * @param iHttpEmptyCallback
     */
    public void submitOverdueLog(String id, int type, String content, String statusText, String callReason, String onlineDeal
            , String contactRate, List<ImageListBean> imgs, double visitLat, double visitLon, String overdueSeven, String overdueTrack, String visitAddress, String addressId, List<UploadFileBean> notAddressInfo, List<String> idSlaverList, final IHttpEmptyCallback iHttpEmptyCallback) {
        // This is the full overload. Both lists are forwarded as given, and visitLat and visitLon
        // are doubles while every other extra field is a String. The indicator is hidden before
        // the result.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitOverdueLog(id, type, content, statusText, callReason, onlineDeal, contactRate, imgs, visitLat, visitLon, overdueSeven, overdueTrack, visitAddress, addressId, notAddressInfo, idSlaverList, new OnHttpEmptyListener() {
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
     * @param member_id          客户ID
     * @param account_ids        逾期列表所有ID串
     * @param iHttpBeanCallback
     */
    public void getOverdueFallingDetail(String member_id, String account_ids, final IHttpBeanCallback<OverdueFallingBean> iHttpBeanCallback) {
        // The falling-detail bean is delivered before onHideing. On failure onHideing runs first.
        iHttpBeanCallback.onShowing();
        mClientAPI.getOverdueFallingDetail(member_id, account_ids, new OnHttpBeanListener<OverdueFallingBean>() {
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


    public void getOverdueDetailData(String id, final IHttpBeanAndListCallback<OverdueDetailBean, OverdueLogBean> iHttpBeanAndListCallback) {
        // The detail bean and its log list arrive together in one onSuccess and are forwarded in
        // that order before onHideing.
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
     * @param memberId           客户ID
     * @param accountId          逾期ID
     * @param day                选择时间
     * @param iHttpListCallback
     */
    public void getOverdueLogListByDate(String memberId, String accountId, String day, final IHttpListCallback<OverdueLogBean> iHttpListCallback) {
        // day is forwarded as a String without parsing. The list is delivered before onHideing.
        iHttpListCallback.onShowing();
        mClientAPI.getOverdueLogListByDate(memberId, accountId, day, new OnHttpListListener<OverdueLogBean>() {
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
        // The log bean is delivered before onHideing. On failure onHideing runs first.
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
     * @param loanStatus
     * @param page
     * @param id
     * @param title
     * @param start_date
     * @param end_date
     * @param daysInPage
     * @param collector
     * @param order
     * @param rotation
     * @param sourceOfApplication
     * @param website_id
     * @param money
     * @param moneyEnd
     * @param pastDueDay
     * @param pastDueDayEnd
     * @param iHttpBeanCallback
     */
    public void getOverdueListWithDate(String loanStatus, int page, String id, String title, String start_date, String end_date
            , String daysInPage, String collector, String order, String rotation, String sourceOfApplication, String website_id, String money, String moneyEnd, String pastDueDay, String pastDueDayEnd, final IHttpBeanCallback<OverdueListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        // The API takes the page as a String. page + "" turns 3 into "3" and 0 into "0", with no
        // check on the range.
        mClientAPI.getOverdueListWithDate(loanStatus, page + "", id, title, start_date, end_date
                , daysInPage, collector, order, rotation, sourceOfApplication, website_id, money, moneyEnd, pastDueDay, pastDueDayEnd, new OnHttpBeanListener<OverdueListWrapper>() {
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
     * @param page               页数
     * @param day                时间
     * @param iHttpListCallback
     */
    public void getOverdueList(int page, int day, final IHttpListCallback<OverdueListBean> iHttpListCallback) {
        // Unlike getOverdueListWithDate, page and day stay ints here and are passed unchanged.
        iHttpListCallback.onShowing();
        mClientAPI.getOverdueList(page, day, new OnHttpListListener<OverdueListBean>() {
            @Override
            public void onSuccess(List<OverdueListBean> overdueListBeans) {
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
     * @param city           市
     * @param mode_live      经营模式
     * @param area           区
     * @param date_live      从事生意天数
     * @param town           县
     * @param address        生意详细地址 填入商铺地址
     * @param idSourceAsset  从资产送来
     * @param iHttpEmptyCallback
     */
    public void changeAssetAddress(String id, String city, String address, String mode_live, String area, String date_live, String town, String idSourceAsset, final IHttpEmptyCallback iHttpEmptyCallback) {
        // Arguments go out in signature order: id, city, address, mode_live, area, date_live,
        // town, idSourceAsset. The Javadoc lists address later; follow the signature. From this
        // method on, most results are delivered before the indicator is hidden.
        iHttpEmptyCallback.onShowing();
        mClientAPI.changeAssetAddress(id, city, address, mode_live, area, date_live, town, idSourceAsset, new OnHttpEmptyListener() {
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
     * 修改资产等级
     *
     * @param idAsset
     * @param level
     * @param iHttpEmptyCallback
     */
    public void changeAssetGrade(String idAsset, String level, final IHttpEmptyCallback iHttpEmptyCallback) {
        // level is a String and is forwarded without validation. The result comes first, then
        // onHideing.
        iHttpEmptyCallback.onShowing();
        mClientAPI.changeAssetGrade(idAsset, level, new OnHttpEmptyListener() {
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
     * @param address_info
     * @param survey
     * @param iHttpEmptyCallback
     */
    public void submitMemberSocialSurvey(String id, String address_info, SurveyBean survey, final IHttpEmptyCallback iHttpEmptyCallback) {
        // The SurveyBean is passed to the API as given, together with address_info. The result
        // comes first, then onHideing.
        iHttpEmptyCallback.onShowing();
        mClientAPI.submitMemberSocialSurvey(id, address_info, survey, new OnHttpEmptyListener() {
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
     * @param customer_id
     * @param type
     * @param iHttpListCallback
     */
    public void getMemberSurveyList(String customer_id, String type, final IHttpListCallback<SurveyBean> iHttpListCallback) {
        // type is forwarded as a String. The list or the error comes first, then onHideing.
        iHttpListCallback.onShowing();
        mClientAPI.getMemberSurveyList(customer_id, type, new OnHttpListListener<SurveyBean>() {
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
        // Routes to getGuaranteeListV2 and delivers GuaranteeRelativeV2 items through
        // IHttpListGuaranteeV2Callback. The result comes first, then onHideing.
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
        // ids is handed over as given. The result comes first, then onHideing.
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
        // The relatives list or the error comes first, then onHideing.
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
     * @param business_province 生意地省ID
     * @param lat               纬度
     * @param lon               经度
     * @param address           地址
     * @param address_date      在当前地址时长
     * @param member_card_id    借款人born_id
     * @param member_name       借款人姓名
     * @param card_category     借款人证件类型
     * @param card_id           借款人证件号
     * @param marital_status    借款人婚姻状况
     * @param guarantor_id      借款担保人born_id
     * @param guarantor_name    借款担保人姓名
     * @param guarantor_card_id 借款担保人证件
     * @param guarantor_mobile  借款担保人电话
     * @param relative_id       其他born_id
     * @param relative_name     其他姓名
     * @param business_data     生意数据
     * @param iUpLoadFileCallback
     */
    public void subIncomeBusinessInfo(String id, String business_province, double lat, double lon, String address, String address_date, String member_card_id, String member_name, String card_category, String card_id, String marital_status, String guarantor_id, String guarantor_name, String guarantor_card_id, String guarantor_mobile, String relative_id, String relative_name, List<ImageListBean> image_comment, String business_data, final IUpLoadFileCallback iUpLoadFileCallback) {
        // Uses the upload callback set. onShowProgressLoading starts it, success reports
        // onLoadSuccess, and failure reports onUploadFailed with the same code and msg.
        // image_comment, which the Javadoc leaves out, sits just before business_data. lat and lon
        // are doubles.
        iUpLoadFileCallback.onShowProgressLoading();
        mClientAPI.subIncomeBusinessInfo(id, business_province, lat, lon, address, address_date, member_card_id, member_name, card_category, card_id, marital_status, guarantor_id, guarantor_name, guarantor_card_id, guarantor_mobile, relative_id, relative_name, image_comment, business_data, new OnHttpEmptyListener() {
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
        iHttpListTypeCallback.onShowing();
        // The API method is spelled getIncomeBussinessList. The parsed list and the raw response
        // string are both forwarded unchanged, list first.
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
     * @param is_signing
     * @param idSurvey
     * @param iHttpEmptyCallback
     */
    public void deleteIncomeBusiness(String id, String is_signing, String idSurvey, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // is_signing is a String here, while getAddIncomeBusinessInfo takes a boolean for the same
        // notion. The result comes first, then onHideing.
        mClientAPI.deleteIncomeBusiness(id, is_signing, idSurvey, new OnHttpEmptyListener() {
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
        iHttpEmptyCallback.onShowing();
        // lat and lon are doubles here. The result comes first, then onHideing.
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
     * @param isSigning          是否为签约
     * @param id                 客户ID
     * @param idBussiness        生意ID
     * @param extendInputContent
     * @param incomeId
     * @param iIncomeBusinessCallback
     */
    public void getAddIncomeBusinessInfo(boolean isSigning, String id, String idBussiness, String extendInputContent, String incomeId, final IIncomeBusinessCallback iIncomeBusinessCallback) {
        iIncomeBusinessCallback.onShowing();
        // Five values come back in one onSuccess and are forwarded in the same order: the
        // business, its result, relatives, places and the signing label.
        mClientAPI.getAddIncomeBusinessInfo(isSigning, id, idBussiness, extendInputContent, incomeId, new OnIncomeBusinessListener() {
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
     * @param extend_id          附加ID
     * @param extend_name        附加名称
     * @param is_extend_obligate 附加是否必填
     * @param is_multiple        附加是否可以重复
     * @param extend_type        附加类型
     * @param member_id          客户ID
     * @param consumer           第几位担保人 字段不必填
     * @param data               附加数据
     * @param imgs               图片不必填
     * @param sourceOfApplication 客户来源 不必填
     * @param iUpLoadFileCallback
     */
    public void editExtendAttachmentSalary(String extend_id, String extend_name, String is_extend_obligate, String is_multiple, int extend_type, String member_id, String consumer, String data, List<ImageListBean> imgs, List<UploadFileBean> fileList, String sourceOfApplication, final IUpLoadFileCallback iUpLoadFileCallback) {
        // is_extend_obligate and is_multiple come before the int extend_type here, while
        // subExtendAttachmentSalary puts extend_type first. Moving extend_type fails to compile,
        // but swapping the two String flags does not. fileList follows imgs.
        iUpLoadFileCallback.onShowProgressLoading();
        mClientAPI.editExtendAttachmentSalary(extend_id, extend_name, is_extend_obligate, is_multiple, extend_type, member_id, consumer, data, imgs, fileList, sourceOfApplication, new OnHttpEmptyListener() {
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
     * @param member_consumer_id 客户id（担保人id，非必填）
     * @param extend_id          附加ID
     * @param extend_name        附加名称
     * @param is_extend_obligate 附加是否必填
     * @param is_multiple        附加是否可以重复
     * @param extend_type        附加类型
     * @param data               附加数据
     * @param imgs               图片
     * @param sourceOfApplication 客户来源
     * @param iUpLoadFileCallback
     */
    public void subExtendAttachmentSalary(String member_consumer_id, String extend_id, String extend_name, int extend_type, String is_extend_obligate, String is_multiple, String data, List<ImageListBean> imgs, List<UploadFileBean> fileList, String sourceOfApplication, final IUpLoadFileCallback iUpLoadFileCallback) {
        iUpLoadFileCallback.onShowProgressLoading();
        // member_consumer_id leads and extend_type comes third. imgs and fileList are both
        // forwarded as given. Failures go to onUploadFailed, then the progress indicator is
        // hidden.
        mClientAPI.subExtendAttachmentSalary(member_consumer_id, extend_id, extend_name, extend_type, is_extend_obligate, is_multiple, data, imgs, fileList, sourceOfApplication, new OnHttpEmptyListener() {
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
     * @param consumer 第几位担保人 字段不必填
     * @param id       客户id
     * @param iHttpCallback
     */
    public void getExtendAttachmentList(String consumer, String id, final IHttpBeanCallback<ExtendAttachmentDataBean> iHttpCallback) {
        iHttpCallback.onShowing();
        // consumer comes before id in both the signature and the call. The result comes first,
        // then onHideing.
        mClientAPI.getExtendAttachmentList(consumer, id, new OnHttpBeanListener<ExtendAttachmentDataBean>() {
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
     * @param id                 客户ID
     * @param product_ids        所有产品ID
     * @param product_end_time   产品到期时间
     * @param signing_no         签约ID号码
     * @param signing_order_date 签约时间
     * @param is_other_source    是否有外部收入
     * @param source_note        外部收入备注
     * @param lat                纬度
     * @param lon                经度
     * @param client_salary      客户每月工资
     * @param cycle_salary       工资周期
     * @param industry_type      行业类型
     * @param work_year          工作年限
     * @param work_type          工作性质
     * @param work_company       公司名字
     * @param expenditure        每月支出
     * @param salary_data        工资具体详情
     * @param images             图片数据
     * @param iUpLoadFileCallback
     */
    public void editClientIncomeSalary(String id, List<String> product_ids, String product_end_time, String signing_no, String signing_order_date, String is_other_source, String source_note, double lat, double lon, String client_salary,
                                       String cycle_salary, String industry_type, String work_year, String work_type, String work_company, String expenditure, String salary_data, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        iUpLoadFileCallback.onShowProgressLoading();
        // product_ids is a list, while product_end_time and the other fields are Strings, except
        // lat and lon, which are doubles. The order differs from subClientIncomeSalary, so the two
        // calls cannot share an argument list.
        mClientAPI.editClientIncomeSalary(id, product_ids, product_end_time, signing_no, signing_order_date, is_other_source, source_note, lat, lon, client_salary, cycle_salary, industry_type, work_year, work_type, work_company, expenditure, salary_data, images, new OnHttpEmptyListener() {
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
     * 修改雇主公司地址
     *
     * @param id              雇主id
     * @param lat             纬度
     * @param lon             经度
     * @param work_company_id 公司id
     * @param iHttpEmptyCallback
     */
    public void editIncomeSalaryAddress(String id, double lat, double lon, String work_company_id, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // lat and lon are doubles. work_company_id comes last, before the callback.
        mClientAPI.editIncomeSalaryAddress(id, lat, lon, work_company_id, new OnHttpEmptyListener() {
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
     * @param expenditure        每月支出
     * @param signing_no         签约ID号码
     * @param product_ids        所有产品ID
     * @param product_end_time   产品到期时间
     * @param signing_order_date 签约时间
     * @param lat                纬度
     * @param lon                经度
     * @param client_salary      客户每月工资
     * @param work_type          工作性质
     * @param work_year          工作年限
     * @param industry_type      行业类型
     * @param work_paper_type    工作证明类型
     * @param source_of_customer 客户来源
     * @param cycle_salary       周期工资
     * @param work_company_id    公司id
     * @param images             更新图片地址
     * @param iUpLoadFileCallback
     */
    public void subClientIncomeSalary(String id, String expenditure, List<String> product_ids, String product_end_time, String signing_no, String signing_order_date, double lat, double lon, String client_salary
            , String work_type, String work_year, String industry_type, String work_paper_type, String source_of_customer, String cycle_salary, String work_company_id, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        iUpLoadFileCallback.onShowProgressLoading();
        // expenditure comes second here, while in editClientIncomeSalary it is near the end.
        // work_paper_type and source_of_customer exist only on this path.
        mClientAPI.subClientIncomeSalary(id, expenditure, product_ids, product_end_time, signing_no, signing_order_date, lat, lon, client_salary, work_type, work_year, industry_type, work_paper_type, source_of_customer, cycle_salary, work_company_id, images, new OnHttpEmptyListener() {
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
     * @param is_signing_company 是否签约
     * @param iHttpListTypeCallback
     */
    public void getClientIncomeSalaryList(String id, String is_signing_company, final IHttpListTypeCallback<IncomeSalary> iHttpListTypeCallback) {
        iHttpListTypeCallback.onShowing();
        // The parsed list and the raw response string are forwarded unchanged, list first.
        mClientAPI.getClientIncomeSalaryList(id, is_signing_company, new OnHttpListTypeListener<IncomeSalary>() {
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
     * @param rental_time  租赁时长
     * @param rental_price 租赁价格
     * @param landlord     房东姓名
     * @param lat          租住地纬度
     * @param lon          租住地经度
     * @param address      租住地址
     * @param images       图片
     * @param iUpLoadFileCallback
     */
    public void editClientAssetsRental(String id, String rental_time, String rental_price, String landlord, String lat, String lon, String address, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        iUpLoadFileCallback.onShowProgressLoading();
        // lat and lon are Strings here, not doubles as in editAssetsAddress. The API receives them
        // without conversion.
        mClientAPI.editClientAssetsRental(id, rental_time, rental_price, landlord, lat, lon, address, images, new OnHttpEmptyListener() {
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
        iHttpCallback.onShowing();
        // The result comes first, then onHideing.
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
     * @param rental_price 租赁总价
     * @param landlord     房东姓名
     * @param rental_time  租赁时长
     * @param address      地址
     * @param images       图片
     * @param iUpLoadFileCallback
     */
    public void subClientAssetsRental(String id, String rental_price, String landlord, String rental_time, String address, List<ImageListBean> images, final IUpLoadFileCallback iUpLoadFileCallback) {
        iUpLoadFileCallback.onShowProgressLoading();
        // There is no location on this path. The order is rental_price, landlord, rental_time,
        // while editClientAssetsRental uses rental_time, rental_price, landlord.
        mClientAPI.subClientAssetsRental(id, rental_price, landlord, rental_time, address, images, new OnHttpEmptyListener() {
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
        iHttpBeanCallback.onShowing();
        // The rental bean is delivered before onHideing.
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
        iHttpEmptyCallback.onShowing();
        // lat and lon are doubles. The result comes first, then onHideing.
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
        iHttpEmptyCallback.onShowing();
        // Both ids are forwarded unchanged. The result comes first, then onHideing.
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
     * @param status             状态
     * @param iHttpEmptyCallback
     */
    public void updateMemberAssetsState(String id, int status, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // status is an int passed through as is; no range is checked here.
        mClientAPI.updateMemberAssetsState(id, status, new OnHttpEmptyListener() {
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
        iHttpEmptyCallback.onShowing();
        // id is forwarded unchanged. The result comes first, then onHideing.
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
     * Calls mClientAPI.getClientRequest, not getClientRequestList. Every value the listener
     * receives is passed on unchanged and in the same order, including status and realPageCount.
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

    public void getClientRequestList(String id, String page, final IHttpListRelativeCallback<ClientRequest> iHttpListRelativeCallback) {
        iHttpListRelativeCallback.onShowing();
        mClientAPI.getClientRequestList(id, page, new OnHttpListRelativeListener<ClientRequest>() {
            @Override
            public void onSuccess(int pageCount, int currentPage, String action, List<ClientRequest> list) {
                // Only pageCount and the list reach the callback. currentPage and action from the
                // listener are not forwarded, so IHttpListRelativeCallback cannot tell which page
                // arrived.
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

    public void getClientRequestDetail(String id, final IHttpClientRequestCallbackV2 callback) {
        callback.onShowing();
        // Nine values arrive in one onSuccess and go to the callback in the same order.
        // defaultFeePercent is an int and is not scaled here.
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
        callback.onShowing();
        // Both product lists, the int defaultFeePercent, the old contracts and the setting bean
        // are forwarded unchanged and in order.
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
     * @param product_id
     * @param modifyId
     * @param limitAmount
     * @param limitTime
     * @param iHttpCallback
     */
    public void getCreditDefaultFee(String id, String product_id, String modifyId, String limitAmount, String limitTime, final IHttpBeanCallback<CreditDefaultFeeBean> iHttpCallback) {
        iHttpCallback.onShowing();
        // limitAmount and limitTime are Strings forwarded without parsing. The fee bean comes back
        // before onHideing.
        mClientAPI.getCreditDefaultFee(id, product_id, modifyId, limitAmount, limitTime, new OnHttpBeanListener<CreditDefaultFeeBean>() {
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
     * @param client_request_id      申请Id
     * @param id                     客户id
     * @param transactionPassword    交易密码
     * @param canDo                  是否验证
     * @param product_list
     * @param moneyDeadline          借款期限
     * @param moneyBack              扣款方式
     * @param product_id
     * @param loanUse                借款用途
     * @param borrowMoneyDate        借款日期
     * @param interestRate           利率
     * @param feeRate                管理费
     * @param modify_id              修改ID
     * @param borrowMoney            借款金额
     * @param loan_detail            借款明细
     * @param images                 图片
     * @param lat                    纬度
     * @param lon                    经度
     * @param address_usage          资产担保地址
     * @param extendFile             附加文件
     * @param selected_content_filed {flag=1,label= 职业,name=雇主}
     * @param incomeExpenseIdList    收入支出
     * @param data_pic_list
     * @param social_survey_pic_list
     * @param asset_name_id
     * @param preparer
     * @param credit_card_id
     * @param promotion_id
     * @param staff_id               工作人员id
     * @param iHttpEmptyCallback
     */
    public void changeClientRequest(String type, int client_request_id, String id, String transactionPassword, boolean canDo,
                                    List<LoanSlaveProductBean> product_list, String moneyDeadline, String moneyBack, String product_id, String loanUse, String borrowMoneyDate,
                                    String interestRate, String feeRate, String modify_id, String borrowMoney,
                                    List<AssetsAddRequset> loan_detail, List<ImageListBean> images, double lat, double lon,
                                    String address_usage, String extendFile, String selected_content_filed, List<IncomeExpenseInterf> incomeExpenseIdList,
                                    List<String> data_pic_list, List<String> social_survey_pic_list, String asset_name_id, String preparer, String credit_card_id, String promotion_id, String staff_id,
                                    final IHttpEmptyCallback iHttpEmptyCallback) throws UnsupportedEncodingException, JSONException {
        iHttpEmptyCallback.onShowing();
        // This call can throw UnsupportedEncodingException or JSONException before any listener
        // runs. By then onShowing has already fired, and this method calls neither onHideing nor
        // onFailed on that path. A caller that catches either exception has to hide the indicator
        // itself.
        mClientAPI.changeClientRequest(type, client_request_id, id, transactionPassword, canDo,
                product_list, moneyDeadline, moneyBack, product_id, loanUse, borrowMoneyDate,
                interestRate, feeRate, modify_id, borrowMoney, loan_detail, images, lat, lon,
                address_usage, extendFile, selected_content_filed, incomeExpenseIdList,
                data_pic_list, social_survey_pic_list, asset_name_id, preparer, credit_card_id, promotion_id, staff_id, new OnHttpEmptyListener() {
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
     * @param client_request_id      申请Id
     * @param id                     客户id
     * @param transactionPassword    交易密码
     * @param canDo                  是否验证
     * @param product_list
     * @param moneyDeadline          借款期限
     * @param moneyBack              扣款方式
     * @param product_id
     * @param loanUse                借款用途
     * @param borrowMoneyDate        借款日期
     * @param interestRate           利率
     * @param feeRate                管理费
     * @param isProposeTrial         是否提交预审
     * @param modify_id              修改ID
     * @param borrowMoney            借款金额
     * @param extendFile             附加文件
     * @param incomeExpenseIdList    收入支出
     * @param selected_content_filed {flag=1,label= 职业,name=雇主}
     * @param loan_guarantor_id      担保id
     * @param repayment_date         还款日期
     * @param address_usage          资产担保地址
     * @param iHttpEmptyCallback
     */
    public void changeClientRequest(String type, int client_request_id, String id, String transactionPassword, boolean canDo,
                                    List<LoanSlaveProductBean> product_list, String moneyDeadline, String moneyBack, String product_id, String loanUse, String borrowMoneyDate,
                                    String interestRate, String feeRate, String isProposeTrial, String modify_id, String borrowMoney, String extendFile,
                                    List<IncomeExpenseInterf> incomeExpenseIdList, String selected_content_filed, String loan_guarantor_id, String repayment_date, String address_usage,
                                    final IHttpEmptyCallback iHttpEmptyCallback) {
        // This overload declares no checked exceptions. It shares its first thirteen parameters
        // with the one above, then takes isProposeTrial, loan_guarantor_id and repayment_date
        // instead of images, location, picture lists, preparer and staff fields. Most parameters
        // are plain Strings, so an argument shifted by one position still compiles and is sent
        // under the wrong name.
        iHttpEmptyCallback.onShowing();
        mClientAPI.changeClientRequest(type, client_request_id, id, transactionPassword, canDo,
                product_list, moneyDeadline, moneyBack, product_id, loanUse, borrowMoneyDate,
                interestRate, feeRate, isProposeTrial, modify_id, borrowMoney, extendFile,
                incomeExpenseIdList, selected_content_filed, loan_guarantor_id, repayment_date, address_usage, new OnHttpEmptyListener() {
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
     * 获取资产评估记录列表
     *
     * @param clientId 评估列表ID
     * @param id       评估列表ID
     * @param callback
     */
    public void getAssetsEvaluateHistoryList(String clientId, String id, final IHttpListCallback<AssetsEvaluateHistory> callback) {
        callback.onShowing();
        // clientId comes before id. The history list comes first, then onHideing.
        mClientAPI.getAssetsEvaluateHistoryList(clientId, id, new OnHttpListListener<AssetsEvaluateHistory>() {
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
     * @param assetsSugestion 资产评估建议 照搬
     * @param dataInfo        图片以|连接  照搬
     * @param remark          备注
     * @param hotelIds        id与id以 ,链接
     * @param images          01,02  编号图片
     * @param evaluates       评估文件  多个使用“,”逗号分隔 如：5,6,7
     * @param callback
     */
    public void subAssetsEvaluate(String clientId, String id, String assetsSugestion, String dataInfo, String remark, String hotelIds, String images, String evaluates, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // All list-like inputs are already joined Strings; this method does no joining or
        // splitting of its own.
        mClientAPI.subAssetsEvaluate(clientId, id, assetsSugestion, dataInfo, remark, hotelIds, images, evaluates, new OnHttpEmptyListener() {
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
        callback.onShowing();
        // The score is a double and is forwarded before the list, unchanged.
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
        iHttpEmptyCallback.onShowing();
        // Unlike its neighbours, this method hides the indicator before delivering the result in
        // both branches.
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
        iHttpResidentCallback.onShowing();
        // The residence and its location arrive together and are forwarded in that order.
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
     * @param phone  手机号码
     * @param idCard 身份证
     * @param name   借款人姓名
     * @param iHttpBeanCallback Callback
     */
    public void searchMember(int type, String phone, String idCard, String name, final IHttpBeanCallback<String> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        // The result is a plain String, delivered as received.
        mClientAPI.searchMember(type, phone, idCard, name, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String love) {
                iHttpBeanCallback.onSuccess(love);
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
        // One getClientInfo call feeds two callbacks. The base-info listener drives the indicator;
        // the contact listener only delivers its list. Nothing in this method orders the two
        // results relative to each other.
        baseInfoCallback.onShowing();
        mClientAPI.getClientInfo(id, new OnHttpBeanListener<ClientBaseInfoBean>() {
            @Override
            public void onSuccess(ClientBaseInfoBean clientBaseInfoBean) {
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
                // contactCallback only ever receives onSuccess. It gets no onShowing or onHideing,
                // so any loading indicator for this screen is driven by baseInfoCallback alone.
                contactCallback.onSuccess(contactBeans);
            }

            // A failed contact request stops here. contactCallback never receives onFailed, and
            // this branch does not touch baseInfoCallback, so the base info can succeed while the
            // contact list silently stays empty.
            @Override
            public void onFailed(int code, String erroemssage) {

            }
        });
    }

    /**
     * 最新获取客户列表
     *
     * @param role_id             角色ID
     * @param storage_status      名称
     * @param pick_up_staff       员工
     * @param follow_staff        跟进
     * @param recovery_group      组
     * @param register            状态
     * @param personalStatusCallback 状态回调
     */
    public void getClientHomeList(String role_id, String storage_status, String pick_up_staff,
                                  String follow_staff, String recovery_group, String register, final IHttpBeanCallback<ClientWrapper> personalStatusCallback) {
        personalStatusCallback.onShowing();
        // All six filters are Strings forwarded in signature order. The wrapper comes first, then
        // onHideing.
        mClientAPI.getClientHomeList(role_id, storage_status, pick_up_staff, follow_staff, recovery_group, register, new OnHttpBeanListener<ClientWrapper>() {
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
     * @param code         代码
     * @param iHttpListCallback callback
     */
    public void getSelectAddress(final String code, final IHttpListCallback<AddressSelect> iHttpListCallback) {
        iHttpListCallback.onShowing();
        mClientAPI.getSelectAddress(code, new OnHttpListListener<AddressSelect>() {
            @Override
            public void onSuccess(List<AddressSelect> addressSelectBeans) {
                iHttpListCallback.onSuccess(addressSelectBeans);
                iHttpListCallback.onHideing();
            }

            // Inside onFailed the int parameter named code hides the outer String code. This line
            // forwards the error code from the response, never the address code that was
            // requested. Renaming either one changes which value is passed.
            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onFailed(code, msg);
                iHttpListCallback.onHideing();
            }
        });

    }

    public void getSelectAddress1(String code, final IHttpListCallback<AddressSelectBean> iHttpListCallback) {
        iHttpListCallback.onShowing();
        // Same flow as getSelectAddress, but it yields AddressSelectBean items. Its code parameter
        // is not final because no inner method uses it.
        mClientAPI.getSelectAddress1(code, new OnHttpListListener<AddressSelectBean>() {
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
        iHttpListCallback.onShowing();
        // memberId is forwarded unchanged. The history list comes first, then onHideing.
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
     * @param customer_id        客户ID
     * @param customer_address_id 地址ID
     * @param lon                经度
     * @param lat                纬度
     * @param iHttpEmptyCallback
     */
    public void uploadMemberResidenceAddressLocation(String customer_id, String customer_address_id, String lon, String lat, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // lon comes before lat in this signature, and both are Strings. Keep that order at call
        // sites.
        mClientAPI.uploadMemberResidenceAddressLocation(customer_id, customer_address_id, lon, lat, new OnHttpEmptyListener() {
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
     * @param lng               经度
     * @param lat               纬度
     * @param memberId          客户ID
     * @param image_category_id 图片种类Id
     * @param image             图片名字u
     * @param sign              auth加密
     * @param name              图片名字
     * @param timestamp         时间戳
     * @param out_content       外部字符串
     * @param binaryLength      照片长度
     * @param imgs              图片base64 集合
     * @param iHttpEmptyCallback
     */
    public void uploadMemberResidenceAddress(String id, String lng, String lat, String memberId, String image_category_id, String image, String sign, String name, String timestamp, String out_content, String binaryLength, String straight, String address, List<ImageListBean> imgs, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // lng precedes lat here as well. straight and address, which the Javadoc leaves out, sit
        // between binaryLength and imgs.
        mClientAPI.uploadMemberResidenceAddress(id, lng, lat, memberId, image_category_id, image, sign, name, timestamp, out_content, binaryLength, straight, address, imgs, new OnHttpEmptyListener() {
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
        iHttpEmptyCallback.onShowing();
        // The result comes first, then onHideing.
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
        iHttpEmptyCallback.onShowing();
        // The result comes first, then onHideing.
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

        iHttpBeanCallback.onShowing();
        // Same flow as getCollectFingerprintList but on the guarantor endpoint.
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

        iHttpBeanCallback.onShowing();
        // The fingerprint bean is delivered before onHideing.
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
    public void submitGuaranteeFingerprintData(String id, String fingerprintStrings, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // All fingerprints travel as one String, and this method does no formatting of it.
        mClientAPI.submitGuaranteeFingerprintData(id, fingerprintStrings, new OnHttpEmptyListener() {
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
    public void submitFingerprintData(String id, String fingerpintlist, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // The fingerprint list is one String, forwarded unchanged.
        mClientAPI.submitFingerprintData(id, fingerpintlist, new OnHttpEmptyListener() {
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
        iHttpBeanCallback.onShowing();
        // The activation bean is delivered before onHideing.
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
        iHttpEmptyCallback.onShowing();
        // The result comes first, then onHideing.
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
        iHttpEmptyCallback.onShowing();
        // The result comes first, then onHideing.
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
        callback.onShowing();
        // The mixture bean is delivered before onHideing.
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
     * @param code_ids 拼接字符串 code_id1|代码id
     * @param callback    回调
     */
    public void getInterestFeeCustomCodeList(String id, String code_ids, final IHttpBeanCallback<InterestFeeMixtureBean> callback) {
        callback.onShowing();
        // code_ids is one joined String, forwarded as given.
        mClientAPI.getInterestFeeCustomCodeList(id, code_ids, new OnHttpBeanListener<InterestFeeMixtureBean>() {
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
     * @param member_biz_id         视界ID
     * @param customInterestFeeJson json字符串
     * @param memberId              客户ID
     * @param requestId             请求ID
     * @param interestFeeId         利费ID
     * @param interestFreeCode      利费code
     * @param callback                callback
     */
    public void addInterestFee(String member_biz_id, String customInterestFeeJson, String memberId, String requestId, String interestFeeId, String interestFreeCode, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // customInterestFeeJson is forwarded as a String; nothing here parses or checks it.
        mClientAPI.addInterestFee(member_biz_id, customInterestFeeJson, memberId, requestId, interestFeeId, interestFreeCode, new OnHttpEmptyListener() {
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
     * @param idCustomInterestFee idCustomInterestFee
     * @param callback          回调
     */
    public void deleteInterestFee(String idCustomInterestFee, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The result comes first, then onHideing.
        mClientAPI.deleteInterestFee(idCustomInterestFee, new OnHttpEmptyListener() {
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
     * @param member_biz_id    物业ID
     * @param customerId       客户ID
     * @param requesetId       申请ID
     * @param name             自定义利费名称
     * @param amount           自定义利费金额
     * @param interestFreeCode 利费code
     * @param callback           回调
     */
    public void editInterestFee(String member_biz_id, String customerId, String requesetId, String name, String amount, String interestFreeCode, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // amount is a String and is not parsed here.
        mClientAPI.editInterestFee(member_biz_id, customerId, requesetId, name, amount, interestFreeCode, new OnHttpEmptyListener() {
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
        callback.onShowing();
        // The result is a String, delivered before onHideing.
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
     * @param old_password          旧密码
     * @param new_password          新密码
     * @param repeat_password       确认新密码
     * @param transaction_password  交易密码
     * @param callback                callback
     */
    public void changePassword(String old_password, String new_password, String repeat_password, String transaction_password, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Nothing here compares new_password with repeat_password. All four values are sent as
        // given.
        mClientAPI.changePassword(old_password, new_password, repeat_password, transaction_password, new OnHttpEmptyListener() {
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
        callback.onShowing();
        // The contract items are delivered before onHideing.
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
     * @param contract_id 协议id
     * @param callback  callback
     */
    public void getContractDataDetail(String contract_id, final IHttpBeanCallback<String> callback) {
        callback.onShowing();
        mClientAPI.getContractDataDetail(contract_id, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String s) {
                // On success the indicator is hidden before the String arrives, while on failure
                // onFailed runs first. The two branches use opposite orders.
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
     * @param customContractId   自定义制作合同id
     * @param member_custom_code json
     * @param callback           callback
     */
    public void submitCustomContractEdit(String customContractId, String member_custom_code, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Success hides first; failure reports first and hides after.
        mClientAPI.submitCustomContractEdit(customContractId, member_custom_code, new OnHttpEmptyListener() {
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
        callback.onShowing();
        mClientAPI.getCoList(new OnHttpListListener<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> coListBeanList) {
                // Success hides before delivering the list, failure reports before hiding.
                // getStaffList returns the same CoListBean type.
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
        callback.onShowing();
        mClientAPI.getStaffList(new OnHttpListListener<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> coListBeanList) {
                // Same ordering as getCoList, on the staff endpoint.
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
     * @param customId id
     * @param callback callback
     */
    public void getCustomCodeInfo(String customId, final IHttpBeanCallback<String> callback) {
        callback.onShowing();
        mClientAPI.getCustomCodeInfo(customId, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String s) {
                // Success hides first, then hands over the String. Failure reports first.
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
     * @param customContractId   id
     * @param member_custom_code json
     * @param callback           callback
     */
    public void submitCustomCodeEdit(String customContractId, String member_custom_code, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Success hides first; failure reports first and hides after.
        mClientAPI.submitCustomCodeEdit(customContractId, member_custom_code, new OnHttpEmptyListener() {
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
        callback.onShowing();
        // The address bean is delivered before onHideing.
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
     * @param address    地址
     * @param no         门牌号
     * @param assets_id  物业ID
     * @param imgs       图片
     * @param callback     回调
     */
    public void submitAssetBusinessAddress(String id, String address, String no, String assets_id, List<ImageListBean> imgs, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Success hides before onSuccess, while failure calls onFailed before hiding. imgs is
        // forwarded as given.
        mClientAPI.submitAssetBusinessAddress(id, address, no, assets_id, imgs, new OnHttpEmptyListener() {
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
     * @param imageModel 图片类型
     * @param callback     回调
     */
    public void getAssetsBusinessAddressHistoryList(String requestId, String imageModel, final IHttpBeanCallback<AssetAddressAdditionalWrapper> callback) {
        callback.onShowing();
        // The wrapper is delivered before onHideing.
        mClientAPI.getAssetsBusinessAddressHistoryList(requestId, imageModel, new OnHttpBeanListener<AssetAddressAdditionalWrapper>() {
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
