/*
 * Shows a member's income businesses as an expandable list grouped by industry, with a formatted
 * total above it. launch passes the member id and request id as extras. initView reads them,
 * builds the adapter over mList and wires the listeners, and onResume fetches the list each time
 * the screen returns to the front. Tapping a child opens IncomeBusinessSubActivity for that entry.
 * The adapter's add callback first asks for a name in BusinessNameDialog, and its delete callback
 * stores the target ids, asks for confirmation in PromptDialog and reloads the list once the
 * delete succeeds.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.InComeBusinessAdapter;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.BusinessNameDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户 收入业务
 */
public class IncomeBusinessListActivity extends NetworkBaseActivity implements PromptDialog.PromptDialogButtonListener {

    /**
     * Bound from the layout given by getLayoutId; IncomeBusinessListActivity_ViewBinding sets
     * these fields and clears them again on unbind.
     */
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSuperSwipeRefreshLayout;
    @BindView(R.id.lv_income_business)
    ExpandableListView mLvIncomeBusiness;

    /**
     * Passed to AppUtil.errorHint by both request callbacks when a request fails.
     */
    @BindView(R.id.ll_income_business_list)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_income_bussiness_total)
    TextView mTvAmount;

    @BindView(R.id.tv_income_bussiness_no_content)
    TextView mTvNotContent;

    /**
     * Created on the first delete and then reused; this activity is its button listener, so its
     * answers arrive in onResult.
     */
    private PromptDialog mDeletePromptDialog;
    /**
     * Reused across add taps; its text is reset and its listener replaced before each show.
     */
    private BusinessNameDialog businessNameDialog = null;

    private InComeBusinessAdapter mAdapter;
    /**
     * The adapter holds this same instance, so each load clears and refills it in place and then
     * notifies the adapter rather than assigning a new list.
     */
    private List<IncomeBusinessBean> mList;

    private String mMemberId;
    /**
     * Sent with every list request and forwarded to IncomeBusinessSubActivity.
     */
    private String mRequestId;

    private ClientPresenter mClientPresenter;

    /**
     * Research id and industry id of the entry waiting for delete confirmation; set just before
     * the dialog shows and read in onResult.
     */
    private String deleteUid;
    private String mDeleteIndustryId;

    public static void launch(Context context, String memberId, String amount, String requestId) {
        Intent intent = new Intent(context, IncomeBusinessListActivity.class);
        // SINGLE_TOP reuses the instance when it is already at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("amount", amount);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_business_list;
    }

    /**
     * mAdapter must exist before setListener runs, because setListener registers the add and
     * delete callbacks on it.
     */
    @Override
    protected void initView() {
        mList = new ArrayList<IncomeBusinessBean>();
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.income_business));
        mClientPresenter = new ClientPresenter();
        mAdapter = new InComeBusinessAdapter(this, mList);
        mLvIncomeBusiness.setAdapter(mAdapter);

        setListener();
    }

    /**
     * Reloading on every resume means changes made in IncomeBusinessSubActivity show up when the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * listCallback handles the reply, drives the refresh spinner and replaces the contents of
     * mList.
     */
    private void getData() {
        mClientPresenter.getIncomeBusinessList(mMemberId, mRequestId, listCallback);
    }

    private void setListener() {
        // Returning true consumes group taps so groups cannot be collapsed; they are all expanded
        // after each load.
        mLvIncomeBusiness.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        mLvIncomeBusiness.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Pull-to-refresh is enabled only at the very top: position 0 is first and its view is
            // missing or has top 0. For example, if row 0 is half scrolled off, its top is
            // negative, so refresh is disabled and a downward drag scrolls the list instead.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View childAt = view.getChildAt(firstVisibleItem);
                if (firstVisibleItem == 0 && (childAt == null || childAt.getTop() == 0)) {
                    mSuperSwipeRefreshLayout.setEnabled(true);
                } else {

                    mSuperSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        mLvIncomeBusiness.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // i is the industry group and i1 the entry within it; the existing entry opens
                // with its branch code and research id, and the last argument is true here but
                // false on the add path.
                if (mList.get(i).getResearch_list() != null) {
                    IncomeBusinessBean.ResearchListBean researchListBean = mList.get(i).getResearch_list().get(i1);
                    if (researchListBean != null) {
                        IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,
                                mRequestId, mList.get(i).getResearch_list().get(i1).getBranch_code()
                                , mMemberId, researchListBean.getResearch_id(), mList.get(i).getIndustry_id(), true);
                    }
                }
                return true;
            }
        });

        mAdapter.setOnIncomeBusinessListener(new InComeBusinessAdapter.OnIncomeBusinessListener() {
            @Override
            public void onAddIncomeBusinessListener(int i) {
                final IncomeBusinessBean industryBean = mList.get(i);
                if (industryBean != null) {
                    if (businessNameDialog == null) {
                        businessNameDialog = new BusinessNameDialog(IncomeBusinessListActivity.this, false);
                    }
                    // Clears any name left over from the previous use of the reused dialog.
                    businessNameDialog.setNameStr("");
                    businessNameDialog.setBusinessDialogButtonListener(new BusinessNameDialog.BusinessDialogButtonListener() {
                        @Override
                        public void onResult(int which, String name) {
                            // Only which == 1 acts; any other value leaves the dialog untouched.
                            if (which == 1) {
                                List<IncomeBusinessBean.ResearchListBean> researchList = industryBean.getResearch_list();
                                if (researchList != null) {
                                    // The name is rejected if it exactly equals any existing
                                    // branch code in this industry; a toast is shown and the
                                    // dialog stays open. For example, with branch codes A and B,
                                    // entering B shows the repeat message, while entering C
                                    // continues to the launch below.
                                    for (int i = 0; i < researchList.size(); i++) {
                                        if (name.equals(researchList.get(i).getBranch_code())) {
                                            ToastUtil.messageToast(IncomeBusinessListActivity.this, getString(R.string.business_repeat_re_enter));
                                            return;
                                        }
                                    }
                                    // A new entry opens with an empty research id and false as the
                                    // last argument.
                                    IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,
                                            mRequestId, name, mMemberId, "", industryBean.getIndustry_id(), false);

                                    // The keyboard is closed and the field cleared before
                                    // dismissing, so a reopened dialog starts blank.
                                    AppUtil.closeKeyboard(IncomeBusinessListActivity.this, getWindow());
                                    businessNameDialog.getEditName().setText("");
                                    businessNameDialog.dismiss();
                                } else {
                                    // With no research list there is nothing to compare against,
                                    // so the name goes straight through.
                                    IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,
                                            mRequestId, name, mMemberId, "", industryBean.getIndustry_id(), false);

                                    AppUtil.closeKeyboard(IncomeBusinessListActivity.this, getWindow());
                                    businessNameDialog.getEditName().setText("");
                                    businessNameDialog.dismiss();
                                }
                            }
                        }
                    });
                    businessNameDialog.show();
                }
            }

            @Override
            public void onDeleteIncomeBusinessListener(int i, int i1) {
                // Only the ids are recorded here; the request is not sent until the user confirms
                // in onResult.
                IncomeBusinessBean.ResearchListBean researchListBean = mList.get(i).getResearch_list().get(i1);
                if (researchListBean != null) {
                    deleteUid = researchListBean.getResearch_id();
                    mDeleteIndustryId = mList.get(i).getIndustry_id();
                    itemDelete();
                }
            }
        }) ;

        // A pull gesture runs the same load as onResume.
        setPullDownRefreshDownListener(R.color.colorTransparent, mSuperSwipeRefreshLayout, new RefreshDataListener() {
            @Override
            public void refreshData() {
                getData();
            }
        });
    }

    /**
     * A single confirm dialog is shared by every delete; deleteUid and mDeleteIndustryId tell it
     * which entry to remove.
     */
    private void itemDelete() {
        if (mDeletePromptDialog == null) {
            mDeletePromptDialog = new PromptDialog(IncomeBusinessListActivity.this, getString(R.string.sure_delete), true, IncomeBusinessListActivity.this);
        }
        mDeletePromptDialog.show();
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }

    /**
     * Handles list loads coming from both onResume and pull-to-refresh.
     */
    private IHttpListTypeCallback<IncomeBusinessBean> listCallback = new IHttpListTypeCallback<IncomeBusinessBean>() {
        @Override
        public void onSuccess(List<IncomeBusinessBean> list, String amount) {
            // amount is the total passed alongside the list, formatted by AppUtil for the header.
            mTvAmount.setText(AppUtil.formatAmountString(amount));
            mList.clear();
            // The adapter is told that the list is empty before it is refilled, and told again
            // after the refill.
            mAdapter.notifyDataSetChanged();
            if (list != null) {
                mList.addAll(list);
                mTvNotContent.setVisibility(View.GONE);
            } else {
                // A null list leaves the list empty and shows the no-content text.
                mTvNotContent.setVisibility(View.VISIBLE);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Expands every index from 0 up to getCount() - 1 so that every entry is visible;
            // because group taps are consumed, they stay expanded.
            int groupCount = mLvIncomeBusiness.getCount();
            if (groupCount > 0) {
                for (int i = 0; i < groupCount; i++) {
                    mLvIncomeBusiness.expandGroup(i);
                }
            }
        }

        // The pull spinner doubles as the progress indicator for every list load, including those
        // started by onResume.
        @Override
        public void onShowing() {
            mSuperSwipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onHideing() {
            mSuperSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(int resultCode, String message) {
            AppUtil.errorHint(IncomeBusinessListActivity.this, resultCode, message, mLinearLayout);
        }
    };

    /**
     * PromptDialog result. When which == 1, the delete is sent only if a research id was stored,
     * and the dialog stays open until deleteCallback succeeds; any other value just dismisses it.
     */
    @Override
    public void onResult(int which) {
        if (which == 1) {
            if (!TextUtils.isEmpty(deleteUid))
                mClientPresenter.deleteIncomeBusiness(mMemberId, mDeleteIndustryId, deleteUid, deleteCallback);
        } else {
            mDeletePromptDialog.dismiss();
        }
    }

    /**
     * On success it closes the confirm dialog, shows a toast and reloads so that the removed entry
     * disappears. Progress uses the activity's onShowing and onHideing rather than the pull
     * spinner.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            if (mDeletePromptDialog != null && mDeletePromptDialog.isShowing())
                mDeletePromptDialog.dismiss();
            ToastUtil.messageToast(IncomeBusinessListActivity.this, getString(R.string.success));
            getData();
        }

        @Override
        public void onShowing() {
            IncomeBusinessListActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            IncomeBusinessListActivity.this.onHideing();
        }

        @Override
        public void onFailed(int resultCode, String message) {
            AppUtil.errorHint(IncomeBusinessListActivity.this, resultCode, message, mLinearLayout);
        }
    };
}
