/*
 * Shows one custom contract's fields in an editable list and submits the edits against the
 * contract's request id. CustomContractListActivity launches it with three values from its detail
 * request: the contract detail JSON, the contract serial number and the request id. initViews
 * parses the JSON into a CustomContract and copies its contract data into the adapter's list. It
 * then shows the serial number as the title and the operator and update time, using "NULL" for
 * anything missing. Submit validates the rows in the adapter, sends the payload through
 * ClientPresenter, and on success shows a toast and closes.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.custom.CustomContract;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description： custom contract 编辑界面
 */

public class CustomContractEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    /**
     * Backing list shared with the adapter; initViews fills it once, and the adapter edits the
     * rows in it.
     */
    private List<CustomDataBean> infos = new ArrayList<>();

    /**
     * requestId is the key the edit is submitted under; contractSn is only shown in the title bar.
     */
    private String requestId, contractSn;
    private CustomContractInfoRvAdapter adapter;
    private CustomContract contract;

    /**
     * contractData is the JSON body from the detail request, passed through unparsed.
     */
    public static void launch(Context context, String contractData, String contractSn, String requestId) {
        Intent intent = new Intent(context, CustomContractEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract", contractData);
        intent.putExtra("contract_sn", contractSn);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // If parsing gives null or the contract has no data, the list stays empty and the screen
        // still opens.
        this.contract = JsonUtils.getGson().fromJson(getIntent().getStringExtra("contract"), CustomContract.class);
        if (contract != null && contract.getContractData() != null) {
            infos.addAll(contract.getContractData());
        }
        this.requestId = getIntent().getStringExtra("request_id");
        this.contractSn = getIntent().getStringExtra("contract_sn");
        // The title shows the contract serial number, not a fixed string resource.
        tvTopbarTitle.setText(contractSn);
        adapter = new CustomContractInfoRvAdapter(this, infos);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, 1));
        rvContractInfo.setAdapter(adapter);
        // Name and date are checked separately, so a record that has an update time but no
        // operator still shows its time.
        if (contract == null || contract.getRequestInfo() == null || contract.getRequestInfo().getOperatorName() == null) {
            tvUpdateName.setText("NULL");
        } else {
            tvUpdateName.setText(contract.getRequestInfo().getOperatorName());
        }
        if (contract == null || contract.getRequestInfo() == null || contract.getRequestInfo().getUpdateTime() == null) {
            tvUpdateDate.setText("NULL");
        } else {
            tvUpdateDate.setText(contract.getRequestInfo().getUpdateTime());
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_contract_edit;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Same rule as the custom code screen: nothing is sent unless every row passes the
        // adapter's check.
        if(!adapter.valueCheck()){
            ToastUtil.messageToast(this,"Check you input!");
            return;
        }
        ClientPresenter presenter = new ClientPresenter();
        // The payload comes from the adapter's current rows, and the server identifies the record
        // by requestId.
        presenter.submitCustomContractEdit(requestId, adapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                CustomContractEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                CustomContractEditActivity.this.onFailed(code, message);
            }

            @Override
            public void onSuccess() {
                // Success shows a toast before finishing, because finishing alone gives no
                // feedback.
                ToastUtil.messageToast(CustomContractEditActivity.this, "success");
                finish();
            }
        });
    }

}
