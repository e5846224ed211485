/*
 * Shows a fingerprint collection screen: a title, a list of three fixed attempts, and buttons for
 * connecting, collecting and submitting. setUpContent builds the attempt list before handing it to
 * the adapter, so the list shows all three rows from the start. The submit button starts disabled.
 * Clicks are routed to onClick, which acts only on the top-bar back button.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CollectFingerprintAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class CollectFingerprintActivity extends NetworkBaseUploadActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_fingerprint_collect)
    CustomRecyclerView mRvCollect;
    @BindView(R.id.btn_collect_fingerprint_connect_machine)
    SimpleButton btnConnectMachine;
    @BindView(R.id.btn_collect_fingerprint_collect)
    SimpleButton btnCollect;
    @BindView(R.id.btn_collect_fingerprint_submit)
    SimpleButton btnSubmit;
    /**
     * The adapter and the list share the same instance, so entries added to the list are what the
     * adapter displays.
     */
    private CollectFingerprintAdapter fingerprintAdapter;
    private List<CollectFingerprintBean> fingerprintList;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses this activity if it is already on top of the task, so
     * repeated launches do not stack copies.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CollectFingerprintActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_collect_fingerprint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpContent() {
        // Order matters: the list is created and filled by getData before the adapter is built, so
        // the adapter starts with three entries.
        fingerprintList = new ArrayList<>();
        mTvTitle.setText(getResources().getString(R.string.collect));
        btnSubmit.setEnabled(false);
        getData();
        fingerprintAdapter = new CollectFingerprintAdapter(this, fingerprintList);
        mRvCollect.setLayoutManager(new LinearLayoutManager(this));
        mRvCollect.setAdapter(fingerprintAdapter);
        mRvCollect.addItemDecoration(new RvItemDecoration(this, 1));
    }

    /**
     * Appends three beans labelled with the first, second and third attempt strings, in that
     * order. Each call adds three more.
     */
    private void getData() {
        CollectFingerprintBean fingerprintBean = new CollectFingerprintBean();
        fingerprintBean.setFingerprintSequence(getString(R.string.first_time));
        fingerprintList.add(fingerprintBean);
        CollectFingerprintBean fingerprintBean2 = new CollectFingerprintBean();
        fingerprintBean2.setFingerprintSequence(getString(R.string.second_time));
        fingerprintList.add(fingerprintBean2);
        CollectFingerprintBean fingerprintBean3 = new CollectFingerprintBean();
        fingerprintBean3.setFingerprintSequence(getString(R.string.third_time));
        fingerprintList.add(fingerprintBean3);
    }

    /**
     * Only the back button finishes the activity. The connect, collect and submit ids fall to the
     * default branch and do nothing.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_collect_fingerprint_connect_machine, R.id.btn_collect_fingerprint_collect, R.id.btn_collect_fingerprint_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }


    private void CollectSuccessCallback(String imageUrl, String path) {
        for (CollectFingerprintBean fingerprintBean : fingerprintList) {
            TextUtils.isEmpty(fingerprintBean.getImageUrlPathValue());
        }
    }
}
