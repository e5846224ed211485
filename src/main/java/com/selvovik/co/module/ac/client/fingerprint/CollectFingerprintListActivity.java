/*
 * Shows the fingerprint images already collected for one record and lets the user start a new
 * collection or resume a saved draft. The screen has two modes, chosen by the jumpMode extra. Mode
 * 0 reads the id from mMemberId and queries getCollectFingerprintList; any other value reads
 * mRelativeId and queries getGuaranteeCollectFingerprintList. initData builds the list and adapter
 * once. Each onResume then refills them from the server and checks the local database for a draft,
 * which decides whether the draft button appears. Button clicks pass the same id and mode on to
 * CollectFingerprint1Activity.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.FingerprintAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class CollectFingerprintListActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_collect_fingerprint_list)
    CustomRecyclerView mRvFingerprint;
    @BindView(R.id.tv_collect_fingerprint_collector)
    TextView mTvCollector;
    @BindView(R.id.tv_collect_fingerprint_time)
    TextView mTvCollectTime;
    @BindView(R.id.rl_collect_fingerprint_collector)
    RelativeLayout rlCollector;
    @BindView(R.id.tv_collect_fingerprint_no_data)
    TextView mTvNoData;
    @BindView(R.id.btn_collect_fingerprint_list)
    SimpleButton mBtnCollect;
    @BindView(R.id.btn_start_from_draft)
    SimpleButton btnDraft;

    /**
     * Id of the record whose fingerprints are shown, taken from whichever extra matches the mode.
     * It is kept as a string for the presenter calls and parsed to an int for the draft lookup.
     */
    private String mId;
    /**
     * The image list and the two lists below are handed to FingerprintAdapter in initData. After
     * that they are only cleared and refilled in place, never reassigned, so the instances the
     * adapter received are the ones that change.
     */
    private List<FingerprintBean.ImageListBean> fingerprintList;
    private FingerprintAdapter fingerprintAdapter;
    private List<String> mTimeList = new ArrayList<>();
    private List<String> mCreatorList = new ArrayList<>();
    /**
     * 0 means member mode; any other value selects the second query and the mode-1 launches of
     * CollectFingerprint1Activity.
     */
    public int mJumpMode = 0;
    /**
     * Set on each onResume from the database lookup and read by the collect button to decide
     * whether to confirm first.
     */
    private boolean hasDraft = false;

    /**
     * Stores the id under mRelativeId. Any jumpmode other than 0 puts the screen in the second
     * mode. With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the task receives the
     * intent instead of a new one being created.
     */
    public static void launch(Context context, String id, int jumpmode) {
        Intent intent = new Intent(context, CollectFingerprintListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRelativeId", id);
        intent.putExtra("jumpMode", jumpmode);
        context.startActivity(intent);
    }

    /**
     * No jumpMode extra is written, so initData falls back to 0 and reads the id from mMemberId.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, CollectFingerprintListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mMemberId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        fingerprintList = new ArrayList<>();
        // Example: launch(ctx, "42", 1) gives mJumpMode 1 and reads mId "42" from mRelativeId.
        // launch(ctx, "42") gives mode 0 and reads it from mMemberId.
        mJumpMode = getIntent().getIntExtra("jumpMode", 0);
        if (mJumpMode == 0) {
            mId = getIntent().getStringExtra("mMemberId");
        } else {
            mId = getIntent().getStringExtra("mRelativeId");
        }
        mTvTitle.setText(getResources().getString(R.string.collect_fingerprint));
        fingerprintAdapter = new FingerprintAdapter(this, fingerprintList, mTimeList, mCreatorList);
        mRvFingerprint.setLayoutManager(new LinearLayoutManager(this));
        mRvFingerprint.setAdapter(fingerprintAdapter);
        mRvFingerprint.addItemDecoration(new RvItemDecoration(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server fetch completes later through its callback, while the draft check below runs
        // at once. mId must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on anything else, including a null id from a missing extra. The
        // second argument is true only in member mode.
        getFingerprintData();
        hasDraft = DbAnalysis.getInstance().getFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0) != null;
        // The button is only made visible here; nothing in this screen hides it again.
        if (hasDraft) {
            btnDraft.setVisibility(View.VISIBLE);
        }
    }

    private void getFingerprintData() {
        if (mJumpMode == 0) {
            new ClientPresenter().getCollectFingerprintList(mId, new IHttpBeanCallback<FingerprintBean>() {
                @Override
                public void onSuccess(FingerprintBean fingerprintBean) {
                    // Old rows are cleared and the adapter notified before the response is
                    // checked, so a now-empty record never shows the previous images.
                    fingerprintList.clear();
                    mTimeList.clear();
                    mCreatorList.clear();
                    fingerprintAdapter.notifyDataSetChanged();
                    // A null bean, a null image list and an empty one all lead to the no-data
                    // state, with the button labelled collect.
                    if (fingerprintBean == null || fingerprintBean.getImage_list() == null || fingerprintBean.getImage_list().size() <= 0) {
                        rlCollector.setVisibility(View.GONE);
                        mTvNoData.setVisibility(View.VISIBLE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.collect));
                    } else {
                        mTvNoData.setVisibility(View.GONE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.recollect));
                        rlCollector.setVisibility(View.VISIBLE);
                        // Collector name and time are shown with a ": " prefix.
                        mTvCollector.setText(": " + fingerprintBean.getCreator_name());
                        mTvCollectTime.setText(": " + fingerprintBean.getCreate_time());
                        fingerprintList.addAll(fingerprintBean.getImage_list());
                        // After a non-empty response the time and creator lists hold exactly one
                        // entry each, while fingerprintList holds every returned image.
                        mTimeList.add(fingerprintBean.getCreate_time());
                        mCreatorList.add(fingerprintBean.getCreator_name());
                        fingerprintAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onShowing() {
                    // Loading and failure events go to the activity's inherited handlers. The
                    // qualified super is needed to reach the activity's methods rather than the
                    // callback's own.
                    CollectFingerprintListActivity.super.onShowing();
                }

                @Override
                public void onHideing() {
                    CollectFingerprintListActivity.super.onHideing();
                }

                @Override
                public void onFailed(int code, String msg) {
                    CollectFingerprintListActivity.super.onFailed(code, msg);
                }
            });
        } else {
            // Same handling as in member mode, but for the second-mode query.
            new ClientPresenter().getGuaranteeCollectFingerprintList(mId, new IHttpBeanCallback<FingerprintBean>() {
                @Override
                public void onSuccess(FingerprintBean fingerprintBean) {
                    fingerprintList.clear();
                    mTimeList.clear();
                    mCreatorList.clear();
                    fingerprintAdapter.notifyDataSetChanged();
                    if (fingerprintBean == null || fingerprintBean.getImage_list() == null || fingerprintBean.getImage_list().size() <= 0) {
                        rlCollector.setVisibility(View.GONE);
                        mTvNoData.setVisibility(View.VISIBLE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.collect));
                    } else {
                        mTvNoData.setVisibility(View.GONE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.recollect));
                        rlCollector.setVisibility(View.VISIBLE);
                        mTvCollector.setText(": " + fingerprintBean.getCreator_name());
                        mTvCollectTime.setText(": " + fingerprintBean.getCreate_time());
                        fingerprintList.addAll(fingerprintBean.getImage_list());
                        mTimeList.add(fingerprintBean.getCreate_time());
                        mCreatorList.add(fingerprintBean.getCreator_name());
                        fingerprintAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onShowing() {
                    CollectFingerprintListActivity.super.onShowing();
                }

                @Override
                public void onHideing() {
                    CollectFingerprintListActivity.super.onHideing();
                }

                @Override
                public void onFailed(int code, String msg) {
                    CollectFingerprintListActivity.super.onFailed(code, msg);
                }
            });
        }

    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_collect_fingerprint_list, R.id.btn_start_from_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_collect_fingerprint_list:
                // With a draft present the user must confirm in a PromptDialog. Only a result of 1
                // continues to a fresh collection.
                if (hasDraft) {
                    new PromptDialog(this, getString(R.string.delete_draft_and_create_fingerprint), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int i) {
                            if (i == 1) {
                                if (mJumpMode == 0) {
                                    CollectFingerprint1Activity.launch(CollectFingerprintListActivity.this, mId);
                                } else {
                                    CollectFingerprint1Activity.launch(CollectFingerprintListActivity.this, mId, 1);
                                }
                            }
                        }
                    }).show();
                } else {
                    if (mJumpMode == 0) {
                        CollectFingerprint1Activity.launch(this, mId);
                    } else {
                        CollectFingerprint1Activity.launch(this, mId, 1);
                    }
                }
                break;
            // The trailing true passed to CollectFingerprint1Activity distinguishes a
            // resume-from-draft start from a fresh one.
            case R.id.btn_start_from_draft:
                if (mJumpMode == 0) {
                    CollectFingerprint1Activity.launch(this, mId, true);
                } else {
                    CollectFingerprint1Activity.launch(this, mId, 1, true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the public mode field to its default value of 0.
        mJumpMode = 0;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_collect_fingerprint_list;
    }
}
