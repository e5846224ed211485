/*
 * Shows the task dashboard: rows that open task screens, with counters filled from a server
 * request. initViews shows or hides rows by the stored user's position, asks TaskPresenter for
 * task counts, and hooks pull-to-refresh to ask again. onResume repeats the request while the
 * fragment is visible. Every request reports to the shared getTaskNumberCallback, which writes the
 * counters, shows an error hint on failure and stops the refresh spinner. Row clicks reach the
 * bound onClick and launch the matching activity; sign-in first checks for Google Play services.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ClientDocumentListActivity;
import com.selvovik.co.module.LoanFollowUpListActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.task.PortfolioClientListActivity;
import com.selvovik.co.module.ac.task.RequestRegisterActivity;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.signin.SignInMapActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.fg.task.PromotionListActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.HintDialog;

public class TaskFragment extends NetworkBaseFragment {
    /**
     * These views are set by TaskFragment_ViewBinding from the layout named in getLayoutId and set
     * back to null by its unbind, so use them only while the view exists.
     */
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSwipe;
    @BindView(R.id.ll_task)
    RelativeLayout mLlTask;
    @BindView(R.id.ll_fg_task_check_application)
    LinearLayout mLlCheckApplication;
    @BindView(R.id.tv_fg_task_check_application)
    TextView mTvCheckApplication;
    @BindView(R.id.tv_fg_task_task_log)
    TextView mTvTaskCount;
    @BindView(R.id.tv_fg_task_request_document_with_pic)
    TextView mTvDocumentTitile;
    @BindView(R.id.tv_fg_task_request_portfolio)
    TextView mTvPortfolioCount;

    /**
     * Spacer that is hidden together with the other rows for branch managers.
     */
    @BindView(R.id.view_space)
    View view;
    @BindView(R.id.tv_fg_task_sign_in)
    TextView tvSignUpTitle;
    @BindView(R.id.ll_fg_task_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.ll_fg_task_request_register)
    LinearLayout llRegister;
    @BindView(R.id.ll_fg_task_request_document)
    LinearLayout llDocument;
    @BindView(R.id.ll_fg_task_request_loan_follow_up)
    LinearLayout llFollowUp;
    @BindView(R.id.ll_fg_task_request_portfolio)
    LinearLayout llPortfolio;
    @BindView(R.id.tv_fg_task_promotion)
    TextView mTvPromotion;

    /**
     * Built on the first failed Play services check and reused on every later one.
     */
    private HintDialog mHintDialog;

    /**
     * Takes no arguments, so the fragment needs no Bundle to be rebuilt.
     */
    public static TaskFragment getInstance() {
        TaskFragment f = new TaskFragment();
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_main_task;
    }

    /**
     * Runs with the views already bound; it reads the user from PreferenceUtil and calls
     * getUser_position on it, so a stored user is expected here.
     */
    @Override
    protected void initViews() {
        User user = PreferenceUtil.getInstance().getUser();
        // Credit controllers do not get the check-application row.
        if (Constants.userPosition.credit_controller.toString().equals(user.getUser_position())) {
            mLlCheckApplication.setVisibility(View.GONE);
        } else {
            mLlCheckApplication.setVisibility(View.VISIBLE);
        }

        // Branch managers keep only the task log and portfolio rows; every other position gets all
        // rows, with check-application again hidden for credit controllers. Example:
        // credit_controller takes the else branch and ends with check-application GONE and the
        // rest VISIBLE. llPortfolio is not touched here, so it keeps its layout visibility for
        // every position.
        if (Constants.userPosition.branch_manager.toString().equals(user.getUser_position())) {
            tvSignUpTitle.setVisibility(View.GONE);
            mLlCheckApplication.setVisibility(View.GONE);
            llPromotion.setVisibility(View.GONE);
            llRegister.setVisibility(View.GONE);
            llDocument.setVisibility(View.GONE);
            llFollowUp.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tvSignUpTitle.setVisibility(View.VISIBLE);
            mLlCheckApplication.setVisibility(Constants.userPosition.credit_controller.toString().equals(user.getUser_position())
                    ? View.GONE : View.VISIBLE);
            llPromotion.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.VISIBLE);
            llDocument.setVisibility(View.VISIBLE);
            llFollowUp.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
        // Counts load at once, before the refresh listener is attached.
        getTaskNum();
        setListeners();
    }

    /**
     * Pull-down refresh repeats the same count request; the spinner is stopped in the callback's
     * onHideing.
     */
    private void setListeners() {
        setPullDownRefreshDownListener(mSwipe, new RefreshDataListener() {

            @Override
            public void refreshData() {
                getTaskNum();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() is false while the fragment is hidden, so a hidden fragment skips the
        // request on resume.
        if (isVisible()) {
            getTaskNum();
        }
    }


    /**
     * One handler for every bound row; the clicked view's id chooses the screen to launch.
     */
    @OnClick({R.id.tv_fg_task_sign_in, R.id.ll_fg_task_check_application, R.id.ll_fg_task_task_log, R.id.ll_fg_task_promotion, R.id.ll_fg_task_request_register,
            R.id.ll_fg_task_request_document, R.id.ll_fg_task_request_loan_follow_up, R.id.ll_fg_task_request_portfolio})
    public void onClick(View v) {
        switch (v.getId()) {
            // check application
            case R.id.ll_fg_task_check_application:
                // The page language follows GlobalModel.LANGMODEL, appended as the last query
                // value.
                String url = "http://checkapp.example/microbank/wap_operator/index.php?act=request&op=checkApplication&source=app&lang="
                        + GlobalModel.LANGMODEL;
                WebViewActivity.launch(getActivity(), url, "", "", 0);
                break;
            //check task
            case R.id.ll_fg_task_task_log:
                TaskActivity.launch(getActivity());
                break;
            //promotion
            case R.id.ll_fg_task_promotion:
                PromotionListActivity.launch(getActivity());
                break;
            //request register
            case R.id.ll_fg_task_request_register:
                RequestRegisterActivity.launch(getActivity());
                break;
            //request document
            case R.id.ll_fg_task_request_document:
                ClientDocumentListActivity.launch(getActivity());
                break;
            //sign in
            case R.id.tv_fg_task_sign_in:
                // Sign-in goes through the Play services check rather than straight to the map.
                isInstallGooglePlayServer();
                break;
            //Loan_follow_up
            case R.id.ll_fg_task_request_loan_follow_up:
                LoanFollowUpListActivity.launch(getActivity());
                break;
            //My Portfolio
            case R.id.ll_fg_task_request_portfolio:
                PortfolioClientListActivity.launch(mActivity);
                break;
        }
    }

    /**
     * Opens the sign-in map only when Google Play services reports SUCCESS; otherwise shows a hint
     * whose button closes it and opens the library's error dialog for the returned code.
     */
    private void isInstallGooglePlayServer() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int code = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (code == ConnectionResult.SUCCESS) {
            SignInMapActivity.launch(getActivity());
        } else {
            // The dialog and its listener are built once, so the error dialog always uses the code
            // captured on that first failure, even if a later check returns another code.
            if (mHintDialog == null) {
                mHintDialog = new HintDialog(getActivity(), getString(R.string.please_install_Google_play_service), true, new HintDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int flag) {
                        mHintDialog.dismiss();
                        googleApiAvailability.getErrorDialog(getActivity(), code, 0).show();
                    }
                });
            }
            mHintDialog.show();
        }
    }

    /**
     * A new presenter serves each request; its results come back to getTaskNumberCallback.
     */
    private void getTaskNum() {
        TaskPresenter taskPresenter = new TaskPresenter();
        taskPresenter.getCheckApplicationTaskNum(getTaskNumberCallback);
    }

    /**
     * Shared by the first load, onResume and pull-to-refresh, so all three update the same
     * counters.
     */
    private IHttpBeanCallback<Task> getTaskNumberCallback = new IHttpBeanCallback<Task>() {

        @Override
        public void onSuccess(Task task) {
            // The check-application count is always shown, even when it is zero.
            mTvCheckApplication.setText(String.valueOf(task.getTaskLoanConsult()));
            // The portfolio count is blank when zero or below, so no number shows for an empty
            // portfolio.
            mTvPortfolioCount.setText(task.getTaskPmsProtfolio() > 0 ? String.valueOf(task.getTaskPmsProtfolio()) : "");
            // The task log total sums four counters; for example 2 over-contract, 3 falling due, 1
            // write-off and 0 old write-off tasks show 6.
            int taskNum = task.getTaskOverContract() + task.getTaskFallingDue() + task.getTaskWriteOffCount() + task.getTaskOldWritOffCount();
            mTvTaskCount.setText(String.valueOf(taskNum));
        }

        @Override
        public void onShowing() {

        }

        @Override
        public void onFailed(int messageId, String result) {
            // mLlTask is passed as the view the error hint is tied to.
            AppUtil.errorHint(getActivity(), messageId, result, mLlTask);
        }

        @Override
        public void onHideing() {
            // Stops the spinner started by pull-down refresh.
            mSwipe.setRefreshing(false);
        }

    };
}
