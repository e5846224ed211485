/*
 * Turns each screen request for task data into one TaskAPI call and relays its outcome to the
 * callback the caller passed in. Every public method follows the same path. It calls onShowing
 * first, then starts a single TaskAPI request with an anonymous listener, and that listener
 * forwards either the result or the failure code and message, along with onHideing. The requests
 * cover portfolio clients and visits, write-off lists and logs in a current and an Old form,
 * falling-due items, vehicle tracking, branches, supporting tasks and location details. The single
 * TaskAPI instance is the only state in the class. Nothing is stored, filtered or cached, and
 * several methods turn int paging values into text before sending.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

/**
 * Each call builds its own listener that captures the callback passed with that call. Overlapping
 * requests on one presenter therefore report to their own callbacks, not to whichever callback was
 * passed last.
 */
public class TaskPresenter {
    /**
     * Created with the presenter and reused by every method. Nothing here replaces or clears it,
     * so all requests from one presenter go through this one TaskAPI object.
     */
    private TaskAPI mTaskAPI = new TaskAPI();

    /**
     * Shows progress, then asks TaskAPI for the application task count. The Task bean is forwarded
     * as delivered, with no null check, so a null bean would reach onSuccess as null. A null
     * callback throws NullPointerException at onShowing, before any request is started.
     */
    public void getCheckApplicationTaskNum(IHttpBeanCallback<Task> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.checkApplicationTaskNumber(new OnHttpBeanListener<Task>() {
            @Override
            public void onSuccess(Task taskBean) {
                // The result is delivered first and onHideing second. The caller therefore handles
                // the data while its progress state is still showing. Most fetch methods below
                // keep this order.
                iHttpBeanCallback.onSuccess(taskBean);
                iHttpBeanCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The code and message are forwarded untouched before hiding. No code is mapped to
                // text or retried here, so the caller decides what each failure code means.
                iHttpBeanCallback.onFailed(code, msg);
                iHttpBeanCallback.onHideing();
            }
        });
    }

    /**
     * Fetches the portfolio client list with no filter. The list is passed to onSuccess exactly as
     * TaskAPI built it, so an empty list counts as success, not as failure.
     */
    public void getPortfolioClientInfoList(IHttpListCallback<IPortfolioClient> iHttpListCallback) {
        iHttpListCallback.onShowing();
        mTaskAPI.getPortfolioClientInfoList(new OnHttpListListener<IPortfolioClient>() {
            @Override
            public void onSuccess(List<IPortfolioClient> actualList) {
                iHttpListCallback.onSuccess(actualList);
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
     * loginCode, startDate and endDate are forwarded unchanged. Each call gets its own onShowing and onHideing
     * pair, so two overlapping searches show and hide twice.
     */
    public void searchPortfolioClientInfoList(String loginCode, String startDate, String endDate, IHttpListCallback<IPortfolioClient> iHttpListCallBack) {
        iHttpListCallBack.onShowing();
        // No date format check or range check is made here. startDate later than endDate, or an
        // empty string, goes to TaskAPI exactly as the caller built it.
        mTaskAPI.searchPortfolioClientInfoList(loginCode, startDate, endDate, new OnHttpListListener<IPortfolioClient>() {
            @Override
            public void onSuccess(List<IPortfolioClient> actualList) {
                iHttpListCallBack.onSuccess(actualList);
                iHttpListCallBack.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallBack.onFailed(code, msg);
                iHttpListCallBack.onHideing();
            }
        });
    }

    /**
     * customerId and alert_data_id are passed in that order. Swapping them changes the query without
     * any compile error.
     */
    public void getContractList(String customerId, String alert_data_id, IHttpBeanCallback<PortfolioContact> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getContractList(customerId, alert_data_id, new OnHttpBeanListener<PortfolioContact>() {
            @Override
            public void onSuccess(PortfolioContact portfolioContact) {
                // The single PortfolioContact bean is handed on as received. Contacts are not
                // split out or reordered here.
                iHttpBeanCallback.onSuccess(portfolioContact);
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
     * Loads one visit record by id. The id is not checked here, so an empty or null id is left for
     * TaskAPI. Any rejection arrives through onFailed, followed by onHideing.
     */
    public void getVisitRecordDetail(String id, IHttpBeanCallback<VisitDetail> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getVisitRecordDetail(id, new OnHttpBeanListener<VisitDetail>() {
            @Override
            public void onSuccess(VisitDetail visitDetail) {
                iHttpBeanCallback.onSuccess(visitDetail);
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
     * Same show, request, forward and hide sequence as getPortfolioClientInfoList, but for
     * institutions. The call takes no filter, so it always asks for the complete list TaskAPI
     * returns.
     */
    public void getInstitutionList(IHttpListCallback<InstitutionListItem> iHttpListCallBack) {
        iHttpListCallBack.onShowing();
        mTaskAPI.getInstitutionList(new OnHttpListListener<InstitutionListItem>() {
            @Override
            public void onSuccess(List<InstitutionListItem> actualList) {
                iHttpListCallBack.onSuccess(actualList);
                iHttpListCallBack.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallBack.onFailed(code, msg);
                iHttpListCallBack.onHideing();
            }
        });

    }

    /**
     * Mirrors getInstitutionList for categories. An empty category list still arrives through
     * onSuccess, so callers that need at least one entry must check the size themselves.
     */
    public void getCategoryList(IHttpListCallback<CategoryListItem> iHttpListCallBack) {
        iHttpListCallBack.onShowing();
        mTaskAPI.getCategoryList(new OnHttpListListener<CategoryListItem>() {
            @Override
            public void onSuccess(List<CategoryListItem> actualList) {
                iHttpListCallBack.onSuccess(actualList);
                iHttpListCallBack.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallBack.onFailed(code, msg);
                iHttpListCallBack.onHideing();
            }
        });

    }

    /**
     * This differs from addVisitDataChanged only in taking uid first. All are strings, so the compiler cannot catch a
     * misplaced argument.
     */
    public void postVisitDataChanged(String uid, String alertId, String alertDataId,
                                     String institutionId, String user_reason, String user_remark, String result, String visitDate, String visitImages, String visitCategorys, IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // All ten values keep the signature's order in the TaskAPI call. visitImages and
        // visitCategorys are single strings, so any joining of several images or categories into
        // one value has to happen before this call.
        mTaskAPI.postVisitDataChanged(uid, alertId, alertDataId, institutionId, user_reason, user_remark, result, visitDate, visitImages, visitCategorys, new OnHttpEmptyListener() {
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
     * visitDate, visitImages and visitCategorys go last, as in the post variant.
     */
    public void addVisitDataChanged(String alertId, String alertDataId, String institutionId,
                                    String user_reason, String user_remark, String result, String visitDate, String visitImages, String visitCategorys, IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // Forwards the nine values in the signature's order, with no uid. Unlike the post variant,
        // nothing here identifies a user beyond what TaskAPI adds itself.
        mTaskAPI.addVisitDataChanged(alertId, alertDataId, institutionId, user_reason, user_remark, result, visitDate, visitImages, visitCategorys, new OnHttpEmptyListener() {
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
     * Requests the current write-off list in the "checking" state. page and rowReminder become
     * decimal text, so page 2 with rowReminder 20 is sent as "2" and "20". helperId, type,
     * collectorId, remark and statusId are already Strings, so + "" only changes null into the
     * text "null". keywords is passed without it and stays null.
     */
    public void getWriteOffCheckingList(int page, int rowReminder, String keywords, String helperId, String type,
                                        String remark, String statusId, String collectorId,
                                        IHttpBeanCallback<WriteOffListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        // The order sent is state, keywords, page, rowReminder, helperId, type, collectorId,
        // remark, statusId. collectorId moves ahead of remark and statusId compared with the
        // signature. Keep these positions matched to TaskAPI when editing.
        mTaskAPI.getWriteOffList("checking", keywords, page + "", rowReminder + "", helperId + "",
                type + "", collectorId + "", remark + "", statusId + "", new OnHttpBeanListener<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrepper) {
                        iHttpBeanCallback.onSuccess(writeOffListWrepper);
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
     * Unlike the checking and done variants, helperId and type are passed here without + "", so a
     * null in either stays null instead of becoming "null". arrEnd and paymentId are extra filters
     * that only the promise requests carry.
     */
    public void getWriteOffPromiseList(int page, int rowReminder, String keywords, String helperId, String type,
                                       String remark, String statusId, String paymentId, String collectorId,
                                       String arrEnd, IHttpBeanCallback<WriteOffListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        // helperId and type are the start and end dates, passed as getOldWriteOffPromiseList does.
        // After page and rowReminder, the order is remark, statusId, arrEnd, paymentId,
        // collectorId. This is not the order of this method's parameters, so keep positions
        // matched when editing.
        mTaskAPI.getWriteOffList(keywords, helperId, type, "promise", page + "", rowReminder + "", remark + "",
                statusId + "", arrEnd + "", paymentId + "", collectorId + "", new OnHttpBeanListener<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrepper) {
                        // Both the current and Old list methods return the same
                        // WriteOffListWrapper type. A caller can share one handler between them,
                        // but it needs to know which request produced the result.
                        iHttpBeanCallback.onSuccess(writeOffListWrepper);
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
     * Same request shape as getWriteOffCheckingList, with "done" as the first argument. The two
     * methods share one positional order, so a change to the argument order in one should be made
     * in the other too.
     */
    public void getWriteOffDoneList(int page, int rowReminder, String keywords, String helperId, String type,
                                    String remark, String statusId, String collectorId,
                                    IHttpBeanCallback<WriteOffListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getWriteOffList("done", keywords, page + "", rowReminder + "", helperId + "",
                type + "", collectorId + "", remark + "", statusId + "", new OnHttpBeanListener<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrepper) {
                        iHttpBeanCallback.onSuccess(writeOffListWrepper);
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
     * Fetches the current write-off detail for one id. getOldWriteOffDetail uses the same bean
     * type through a different TaskAPI call, so the caller must pick the matching pair.
     */
    public void getWriteOffDetail(String id, IHttpBeanCallback<WriteOffDetailBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getWriteOffDetail(id, new OnHttpBeanListener<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean writeOffDetailBean) {
                iHttpBeanCallback.onSuccess(writeOffDetailBean);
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
     * Submits a write-off state change together with images and attachments. Both lists are passed
     * straight through, and this method neither copies them nor checks them for null or empty.
     */
    public void submitWriteOffDetailInfo(String contractId, String stateId, String remark, List<ImageListBean> uploadImgList, List<UploadFileBean> attachmentList, IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mTaskAPI.submitWriteOffDetailInfo(contractId, stateId, remark, uploadImgList, attachmentList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // On success, onHideing runs before onSuccess, the reverse of the fetch methods. A
                // caller that closes the screen in onSuccess therefore finds the progress state
                // already hidden. On failure the order is still onFailed, then onHideing.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * possibilityOfRepayment comes before upLoadImageModels in this signature but after it in the
     * TaskAPI call.
     */
    public void addWriteOffLog(String contractId, String reasonLate, String promise, String promiseAmount, String promisePayDate,
                               String remark, String coordX, String coordY, String possibilityOfRepayment, List<ImageListBean> upLoadImageModels, IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // The position of remark, upLoadImageModels and possibilityOfRepayment is set by this
        // call. All neighbours are strings except the image list.
        mTaskAPI.addWriteOffLog(contractId, reasonLate, promise, promiseAmount, promisePayDate,
                remark, coordX, coordY, upLoadImageModels, possibilityOfRepayment, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // Same hide-then-success order as submitWriteOffDetailInfo. A failure
                        // reports first and hides afterwards.
                        iHttpEmptyCallback.onHideing();
                        iHttpEmptyCallback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        iHttpEmptyCallback.onFailed(code, msg);
                        iHttpEmptyCallback.onHideing();
                    }
                });
    }

    /**
     * Pages through one loan's write-off log history. index_num and page_count stay ints here,
     * unlike the list methods that send paging as text. Which index counts as the first page is
     * decided by TaskAPI.
     */
    public void getWriteOffLogHistoryList(String loanId, int index_num, int page_count, IHttpBeanCallback<WriteOffLogHistoryWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getWriteOffLogHistory(loanId, index_num, page_count, new OnHttpBeanListener<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper writeOffLogHistoryWrapper) {
                iHttpBeanCallback.onSuccess(writeOffLogHistoryWrapper);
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
     * Looks up a single log entry by messageId. The result is a WriteOffLogDetailBean, not an
     * element of the history wrapper above.
     */
    public void getWriteOffLogHistoryDetail(String messageId, IHttpBeanCallback<WriteOffLogDetailBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getWriteOffLogDetail(messageId, new OnHttpBeanListener<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean writeOffLogDetailBean) {
                iHttpBeanCallback.onSuccess(writeOffLogDetailBean);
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
     * Old counterpart of getWriteOffCheckingList, using getOldWriteOffList. keywords comes after
     * the paging values here. For example, page 1, rowReminder 10 and keywords "abc" are sent as
     * "checking", "1", "10", "abc", then helperId, type, collectorId, remark and statusId.
     */
    public void getOldWriteOffCheckingList(int page, int rowReminder, String keywords, String helperId, String type,
                                           String remark, String statusId, String collectorId,
                                           IHttpBeanCallback<WriteOffListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getOldWriteOffList("checking", page + "", rowReminder + "", keywords, helperId + "",
                type + "", collectorId + "", remark + "", statusId + "", new OnHttpBeanListener<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrepper) {
                        iHttpBeanCallback.onSuccess(writeOffListWrepper);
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
     * The state "promise" goes first here, while getWriteOffPromiseList passes it fourth, after
     * keywords, helperId and type. The tail remark, statusId, arrEnd, paymentId, collectorId is in
     * the same order in both. helperId and type are again passed without + "".
     */
    public void getOldWriteOffPromiseList(int page, int rowReminder, String keywords, String helperId, String type,
                                          String remark, String statusId, String paymentId, String collectorId,
                                          String arrEnd, IHttpBeanCallback<WriteOffListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getOldWriteOffList("promise", page + "", rowReminder + "", keywords, helperId, type, remark + "",
                statusId + "", arrEnd + "", paymentId + "", collectorId + "", new OnHttpBeanListener<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrepper) {
                        iHttpBeanCallback.onSuccess(writeOffListWrepper);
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
     * Old counterpart of getWriteOffDoneList. Apart from "done" as the first argument, it uses the
     * same positional order as getOldWriteOffCheckingList.
     */
    public void getOldWriteOffDoneList(int page, int rowReminder, String keywords, String helperId, String type,
                                       String remark, String statusId, String collectorId,
                                       IHttpBeanCallback<WriteOffListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getOldWriteOffList("done", page + "", rowReminder + "", keywords, helperId + "",
                type + "", collectorId + "", remark + "", statusId + "", new OnHttpBeanListener<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrepper) {
                        iHttpBeanCallback.onSuccess(writeOffListWrepper);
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
     * Old detail lookup by id, returning the same WriteOffDetailBean type as getWriteOffDetail.
     */
    public void getOldWriteOffDetail(String id, IHttpBeanCallback<WriteOffDetailBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getOldWriteOffDetail(id, new OnHttpBeanListener<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean writeOffDetailBean) {
                iHttpBeanCallback.onSuccess(writeOffDetailBean);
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
     * Old counterpart of submitWriteOffDetailInfo, with the same argument order and the same
     * pass-through of both lists.
     */
    public void submitOldWriteOffDetailInfo(String contractId, String stateId, String remark, List<ImageListBean> uploadImgList, List<UploadFileBean> attachmentList, IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mTaskAPI.submitOldWriteOffDetailInfo(contractId, stateId, remark, uploadImgList, attachmentList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // As in the current submit, hiding comes before success here. On failure the order
                // is onFailed, then onHideing.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpEmptyCallback.onFailed(code, msg);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * Same parameters as addWriteOffLog, with possibilityOfRepayment again moved after the image
     * list in the call.
     */
    public void addOldWriteOffLog(String contractId, String reasonLate, String promise, String promiseAmount, String promisePayDate,
                                  String remark, String coordX, String coordY, String possibilityOfRepayment, List<ImageListBean> upLoadImageModels, IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mTaskAPI.addOldWriteOffLog(contractId, reasonLate, promise, promiseAmount, promisePayDate,
                remark, coordX, coordY, upLoadImageModels, possibilityOfRepayment, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // Success hides first, then reports. Failure reports first, then hides.
                        // This matches addWriteOffLog.
                        iHttpEmptyCallback.onHideing();
                        iHttpEmptyCallback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        iHttpEmptyCallback.onFailed(code, msg);
                        iHttpEmptyCallback.onHideing();
                    }
                });
    }

    /**
     * Old log history page. The paging ints are forwarded as ints, the same as in
     * getWriteOffLogHistoryList.
     */
    public void getOldWriteOffLogHistoryList(String loanId, int index_num, int page_count, IHttpBeanCallback<WriteOffLogHistoryWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getOldWriteOffLogHistory(loanId, index_num, page_count, new OnHttpBeanListener<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper writeOffLogHistoryWrapper) {
                iHttpBeanCallback.onSuccess(writeOffLogHistoryWrapper);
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
     * Old single log entry, looked up by messageId through getOldWriteOffLogDetail.
     */
    public void getOldWriteOffLogHistoryDetail(String messageId, IHttpBeanCallback<WriteOffLogDetailBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getOldWriteOffLogDetail(messageId, new OnHttpBeanListener<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean writeOffLogDetailBean) {
                iHttpBeanCallback.onSuccess(writeOffLogDetailBean);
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
     * Forwards nineteen String filters in the signature's order, followed by index_num and
     * page_count as text. No filter is checked or defaulted here, so an unused filter reaches
     * TaskAPI as whatever the caller passed, null or empty.
     */
    public void getFallingDueList(String type, String preLogDue, String dueDateType, String dueDay, String dateStart,
                                  String dateEnd, String creditScoreType, String creditScoreStart, String creditScoreEnd, String lastRepaymentBehavior,
                                  String availeSettlement, String branchId, String clientName, String coId, String phone, String clientCid, String contractNo,
                                  String searchText, String logAndPayState, int index_num, int page_count, IHttpBeanCallback<FallingDueListWrapper> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        // The nineteen Strings line up one to one with the parameters. For example, index_num 0
        // and page_count 15 go out as "0" and "15" in the last two text slots.
        mTaskAPI.getFallingDueList(type, preLogDue, dueDateType, dueDay, dateStart, dateEnd,
                creditScoreType, creditScoreStart, creditScoreEnd, lastRepaymentBehavior, availeSettlement, branchId, clientName, coId, phone,
                clientCid, contractNo, searchText, logAndPayState, index_num + "", page_count + "", new OnHttpBeanListener<FallingDueListWrapper>() {
                    @Override
                    public void onSuccess(FallingDueListWrapper fallingDueListWrapper) {
                        iHttpBeanCallback.onSuccess(fallingDueListWrapper);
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
     * Fetches one falling-due item by id as a FallingDueBean. Nothing from the list call above is
     * reused or cached.
     */
    public void getFallingDueDetail(String id, IHttpBeanCallback<FallingDueBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getFallingDueDetail(id, new OnHttpBeanListener<FallingDueBean>() {
            @Override
            public void onSuccess(FallingDueBean fallingDueBean) {
                iHttpBeanCallback.onSuccess(fallingDueBean);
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
     * Officer search goes through TaskAPI's falling-due officer lookup, keyed only by keywords. An
     * empty match list is still reported through onSuccess.
     */
    public void getSearchOfficerList(String keywords, IHttpListCallback<OfficerBean> iHttpListCallback) {
        iHttpListCallback.onShowing();
        mTaskAPI.getFallingDueOfficerList(keywords, new OnHttpListListener<OfficerBean>() {
            @Override
            public void onSuccess(List<OfficerBean> actualList) {
                iHttpListCallback.onSuccess(actualList);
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
     * logId, memberId and schemeId are all Strings in this order. Reordering them
     * still compiles.
     */
    public void getFallingDueLogDetail(String logId, String memberId, String schemeId, IHttpBeanCallback<FallingDueLogBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        // Three Strings are forwarded in the signature's order. The single FallingDueLogBean
        // result is passed on as is.
        mTaskAPI.getFallingDueLogDetail(logId, memberId, schemeId, new OnHttpBeanListener<FallingDueLogBean>() {
            @Override
            public void onSuccess(FallingDueLogBean fallingDueLogBean) {
                iHttpBeanCallback.onSuccess(fallingDueLogBean);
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
     * coordX and coordY are doubles, while every other id is a String. joinUserId is passed after
     * both upload lists.
     */
    public void submitFallingDueLog(String resultSelectId, String schemeId, String logId, String relationId,
                                    String relationType, String relationName, String inputPhoneNumber, String reason, String promiseStr, String promisePaidAmount,
                                    String promisePaidDateStr, String remark, double coordX, double coordY, String possibility, String statusId, String resultId,
                                    String customCodeInfo, List<ImageListBean> upLoadImageModels, List<UploadFileBean> fileList, List<String> joinUserId,
                                    IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // Arguments keep the signature's order. coordX and coordY are primitive doubles, so the
        // caller cannot send null for them and must supply some number even when no location is
        // known.
        mTaskAPI.submitFallingDueLog(resultSelectId, schemeId, logId,
                relationId, relationType, relationName, inputPhoneNumber, reason,
                promiseStr, promisePaidAmount, promisePaidDateStr, remark, coordX, coordY, possibility,
                statusId, resultId, customCodeInfo, upLoadImageModels, fileList, joinUserId,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // Both branches hide first. onHideing runs before onSuccess and also
                        // before onFailed, unlike most methods here, where onFailed comes first on
                        // failure.
                        iHttpEmptyCallback.onHideing();
                        iHttpEmptyCallback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Because hiding comes first, a caller that shows an error in onFailed
                        // does so after the progress state is already gone.
                        iHttpEmptyCallback.onHideing();
                        iHttpEmptyCallback.onFailed(code, msg);
                    }
                });

    }

    /**
     * The parameter is a bean callback that receives one history wrapper per page. indexNum and
     * pageCount are sent as text, so 1 and 20 become "1" and "20", after schemeId and type.
     */
    public void getFallingDueLogHistoryList(String schemeId, String type, int indexNum, int pageCount,
                                            IHttpBeanCallback<FallingDueLogHistoryWrapper> mHttpListCallback) {
        mHttpListCallback.onShowing();
        mTaskAPI.getFallingDueLogHistoryList(schemeId, type, indexNum + "", pageCount + ""
                , new OnHttpBeanListener<FallingDueLogHistoryWrapper>() {

                    @Override
                    public void onSuccess(FallingDueLogHistoryWrapper fallingDueLogHistoryWrapper) {
                        mHttpListCallback.onSuccess(fallingDueLogHistoryWrapper);
                        mHttpListCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mHttpListCallback.onFailed(code, msg);
                        mHttpListCallback.onHideing();
                    }
                });
    }


    /**
     * Forwards nineteen String filters in the signature's order, followed by index and pageSize as
     * text. No filter is checked here, so null or empty filters reach TaskAPI unchanged.
     */
    public void getVehicleTrackingList(String isToDo, String isPlan, String searchTextType, String searchText, String garageName,
                                       String garageId, String visitResult, String vehicleResult, String logType, String assetType, String branchId,
                                       String clientCid, String contractNo, String clientName, String phone, String searchCoName, String assetSn,
                                       String assetName, String frameNo, int index, int pageSize, IHttpBeanCallback<VehicleTrackingListWrapper> iHttpListBeanCallback) {
        iHttpListBeanCallback.onShowing();
        // For example, index 2 and pageSize 10 are sent as "2" and "10" after frameNo. Inserting a
        // new filter means matching its slot in TaskAPI's getVehicleTrackingList.
        mTaskAPI.getVehicleTrackingList(isToDo, isPlan, searchTextType, searchText, garageName, garageId, visitResult,
                vehicleResult, logType, assetType, branchId, clientCid, contractNo, clientName, phone, searchCoName, assetSn,
                assetName, frameNo, index + "", pageSize + "", new OnHttpBeanListener<VehicleTrackingListWrapper>() {

                    @Override
                    public void onSuccess(VehicleTrackingListWrapper vehicleTrackingListBeanWrepper) {
                        iHttpListBeanCallback.onSuccess(vehicleTrackingListBeanWrepper);
                        iHttpListBeanCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        iHttpListBeanCallback.onFailed(code, msg);
                        iHttpListBeanCallback.onHideing();
                    }
                });
    }

    /**
     * assetId comes before contractId, and both are Strings. A swapped pair still compiles but
     * looks up a different record.
     */
    public void getVehicleTrackingDetail(String assetId, String contractId, IHttpBeanCallback<VehicleTrackingBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getVehicleTrackingDetail(assetId, contractId, new OnHttpBeanListener<VehicleTrackingBean>() {
            @Override
            public void onSuccess(VehicleTrackingBean vehicleTrackingBean) {
                iHttpBeanCallback.onSuccess(vehicleTrackingBean);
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
     * assetId is passed before contractId, and both are Strings.
     */
    public void getVehicleTrackingAddLogConfig(String assetId, String contractId, IHttpBeanCallback<VehicleTrackingConfigBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getVehicleTrackingAddLogConfig(assetId, contractId, new OnHttpBeanListener<VehicleTrackingConfigBean>() {
            @Override
            public void onSuccess(VehicleTrackingConfigBean configBean) {
                // The config bean is delivered before hiding, so the caller can fill its form
                // while the progress state is still shown.
                iHttpBeanCallback.onSuccess(configBean);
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
     * log_coord_x and log_coord_y are doubles. joinUserId follows imageList, and customCodeInfo
     * comes last among the Strings.
     */
    public void submitVehicleTrackingLog(String uid, String member_id,
                                         String contract_id, String asset_id, String business_id, String current_mileage, String vehicle_result, String next_visit_date,
                                         double log_coord_x, double log_coord_y, String log_address_detail, String take_in_date, String take_out_date, String total_vehicle ,
                                         String customCodeInfo,List<ImageListBean> imageList, List<String> joinUserId, IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // Seventeen values go out in the signature's order. take_in_date, take_out_date and
        // total_vehicle are Strings, so any date or number formatting must be done by the caller.
        mTaskAPI.submitVehicleTrackingLog(uid, member_id, contract_id,
                asset_id, business_id, current_mileage, vehicle_result, next_visit_date, log_coord_x, log_coord_y,
                log_address_detail, take_in_date, take_out_date, total_vehicle, customCodeInfo, imageList, joinUserId,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // Hiding comes first on both paths, the same as in submitFallingDueLog.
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
     * contractId, assetId and isPlan are three Strings passed in this order. Paging ints are sent as
     * text.
     */
    public void getVehicleTrackingLogHistoryList(String contractId, String assetId, String isPlan,int index_num, int page_count,
                                                 IHttpBeanCallback<VehicleTrackingLogHistoryWrapper> iHttpListBeanCallback) {
        iHttpListBeanCallback.onShowing();
        // For example, index_num 3 and page_count 10 go out as "3" and "10", after contractId,
        // assetId and isPlan.
        mTaskAPI.getVehicleTrackingLogHistoryList(contractId, assetId, isPlan, index_num + "", page_count + "",
                new OnHttpBeanListener<VehicleTrackingLogHistoryWrapper>() {
                    @Override
                    public void onSuccess(VehicleTrackingLogHistoryWrapper vehicleTrackingLogHistoryWrapper) {
                        iHttpListBeanCallback.onSuccess(vehicleTrackingLogHistoryWrapper);
                        iHttpListBeanCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        iHttpListBeanCallback.onFailed(code, msg);
                        iHttpListBeanCallback.onHideing();
                    }
                });
    }

    /**
     * Fetches one vehicle tracking log entry by id. The result is a separate detail bean, not
     * taken from the history wrapper.
     */
    public void getVehicleTrackingLogDetail(String id, IHttpBeanCallback<VehicleTrackingLogDetailBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getVehicleTrackingLogDetail(id, new OnHttpBeanListener<VehicleTrackingLogDetailBean>() {
            @Override
            public void onSuccess(VehicleTrackingLogDetailBean vehicleTrackingLogDetailBean) {
                iHttpBeanCallback.onSuccess(vehicleTrackingLogDetailBean);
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
     * isSearch is forwarded as given, including null or empty.
     */
    public void getBranchList(String isSearch, IHttpListCallback<Branch> iHttpListCallback) {
        iHttpListCallback.onShowing();
        mTaskAPI.getBranchList(isSearch, new OnHttpListListener<Branch>() {
            @Override
            public void onSuccess(List<Branch> actualList) {
                // The branch list is handed on as TaskAPI built it. An empty list still counts as
                // success.
                iHttpListCallback.onSuccess(actualList);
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
     * Takes no filter. It loads a single SupportingTaskSearchItemBean, and only the listener is
     * passed to TaskAPI.
     */
    public void getSupportingTaskSearchItem(IHttpBeanCallback<SupportingTaskSearchItemBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getSupportingTaskSearchItem(new OnHttpBeanListener<SupportingTaskSearchItemBean>() {
            @Override
            public void onSuccess(SupportingTaskSearchItemBean supportingTaskSearchItemBean) {
                iHttpBeanCallback.onSuccess(supportingTaskSearchItemBean);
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
     * pageSize and currentPage are passed as ints. The four id lists and searchText are forwarded
     * unchanged, so empty and null lists reach TaskAPI as they are.
     */
    public void getSupportingTaskList(int pageSize, int currentPage, List<String> mainBranchIdArray, List<String> branchIdArray,
                                      List<String> stateArray, List<String> taskTypeArray, String searchText,
                                      IHttpBeanCallback<SupportingTaskListBean> iHttpListCallback) {
        iHttpListCallback.onShowing();
        // pageSize comes before currentPage, and both are ints. Swapping them still compiles but
        // asks for a different page: (20, 1) requests page 1 of size 20, while (1, 20) requests
        // page 20 of size 1.
        mTaskAPI.getSupportingTaskList(pageSize, currentPage, mainBranchIdArray, branchIdArray, stateArray, taskTypeArray, searchText, new OnHttpBeanListener<SupportingTaskListBean>() {

            @Override
            public void onSuccess(SupportingTaskListBean supportingTaskListBean) {
                iHttpListCallback.onSuccess(supportingTaskListBean);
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
     * Loads the detail parameters for one supporting task by id, with no check on the id here.
     */
    public void getSupportingTaskDetailParams(String id, IHttpBeanCallback<SupportingTaskDetailParamsBean> iHttpBeanCallback) {
        iHttpBeanCallback.onShowing();
        mTaskAPI.getSupportingTaskDetailParams(id, new OnHttpBeanListener<SupportingTaskDetailParamsBean>() {
            @Override
            public void onSuccess(SupportingTaskDetailParamsBean supportingTaskDetailParamsBean) {
                iHttpBeanCallback.onSuccess(supportingTaskDetailParamsBean);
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
     * memberId and requestId are both forwarded. Which one drives the lookup is decided by TaskAPI.
     */
    public void getLocationDetailList(String memberId, String requestId, IHttpListCallback<LocationDetailBean> iHttpListCallback) {
        iHttpListCallback.onShowing();
        mTaskAPI.getLocationDetailList(memberId, requestId, new OnHttpListListener<LocationDetailBean>() {
            @Override
            public void onSuccess(List<LocationDetailBean> actualList) {
                // The location list is forwarded as received. An empty list reaches onSuccess, and
                // onHideing follows it.
                iHttpListCallback.onSuccess(actualList);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                iHttpListCallback.onFailed(code, msg);
                iHttpListCallback.onHideing();
            }
        });
    }

}
