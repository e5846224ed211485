/*
 * Fetches the member's guarantee relatives and marks those whose uid is in the passed selection
 * with the current request id. The user can then submit a new selection for that request. The list
 * is fetched again on every resume, and a submit posts the adapter's selection through
 * ClientPresenter. On success the screen returns RESULT_OK with no data, and
 * GuaranteeSelectActivity turns that into its own refresh result.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectDialogActivity extends NetworkBaseActivity {

    @BindView(R.id.rv_client_guarantee_select_recyclerView)
    CustomRecyclerView mRvGuarantee;
    private GuaranteeSelectRvAdapter adapter;
    private ClientPresenter mClientPresenter = new ClientPresenter();

    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    private String memberId;
    private String requestId;
    /**
     * Uids already attached to the request, compared without regard to case against the fetched
     * rows.
     */
    private List<String> selected;

    /*此处需要传递request id和member id，用来获取需要显示的内容*/
    public static void launch(Activity activity, String requestId, String memberId, List<String> selected) {
        // The list is cast to ArrayList, so the caller must pass an ArrayList. Request code 1001
        // is the value GuaranteeSelectActivity checks for.
        Intent intent = new Intent(activity, GuaranteeSelectDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("requestId", requestId);
        intent.putExtra("memberId", memberId);
        intent.putStringArrayListExtra("selected", (ArrayList<String>) selected);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void initData() {
        requestId = getIntent().getStringExtra("requestId");
        memberId = getIntent().getStringExtra("memberId");
        selected = getIntent().getStringArrayListExtra("selected");
        // bindAdapter wires guaranteeList to the RecyclerView, and the fetch callback refills that
        // same list in place, so the reference must not be replaced.
        bindAdapter();
    }

    private void bindAdapter() {
        adapter = new GuaranteeSelectRvAdapter(this, guaranteeList, requestId);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Fetching on each resume reloads the list after the user returns from another screen. The
        // request starts before the base onResume runs.
        getData();
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guarantee_select_dialog;
    }


    @OnClick({R.id.tv_client_select_submit, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_client_select_submit:
                submit();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /*提交选择结果*/
    private void submit() {
        mClientPresenter.updateGuaranteeRelativeList(requestId, adapter.getSelected_item(), addCallback);
    }

    /*从网络获取select list*/
    private void getData() {
        mClientPresenter.getGuaranteeList(memberId, callback);
    }

    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {
        @Override
        public void onSuccess(List<GuaranteeRelativeV2> data) {
            // Null data leaves the previous rows in place, but the adapter is still refreshed.
            if (data != null) {
                guaranteeList.clear();

                // Rows whose uid matches a selected id, ignoring case, get requestId. For example,
                // selected ["A1"] with uids "a1" and "b2" marks only the first, and both rows are
                // then handed to the adapter.
                for (GuaranteeRelativeV2 guaranteeV2 : data) {
                    for (String id : selected) {
                        if (guaranteeV2.getUid().equalsIgnoreCase(id)) {
                            guaranteeV2.setRequest_id(requestId);
                        }
                    }
                }
                guaranteeList.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code, String msg) {
            GuaranteeSelectDialogActivity.this.onFailed(code, msg);
        }

        @Override
        public void onShowing() {
            GuaranteeSelectDialogActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectDialogActivity.this.onHideing();
        }
    };


    private IHttpEmptyCallback addCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(GuaranteeSelectDialogActivity.this, "transfrom success");

            // RESULT_OK is sent without data, because the caller checks only the request and
            // result codes.
            GuaranteeSelectDialogActivity.this.setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onShowing() {
            GuaranteeSelectDialogActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectDialogActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            GuaranteeSelectDialogActivity.this.onFailed(code, msg);
        }
    };
}
