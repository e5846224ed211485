/*
 * Shows the contract fields of one custom code in an editable list and submits the edited values
 * for a member. launch puts the custom code, as a JSON string, and the member id into the intent.
 * initViews parses that JSON with Gson and gives a copy of its contract data to
 * CustomContractInfoRvAdapter. It also shows the last operator and update time from the request
 * info. On submit, the adapter checks the values, then generateSubmit builds the payload that
 * ClientPresenter sends. Loading and failure states go back to the base activity, and the screen
 * closes on success.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.custom.CustomCode;
import com.selvovik.co.bean.custom.CustomContractRequestInfo;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;

/**
 * description： custom code 编辑界面
 */

public class CustomCodeEditActivity extends NetworkBaseActivity {
    /**
     * Title bar; initViews sets it from the custom_code string resource rather than from the data.
     */
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_info)
    CustomRecyclerView rvContractInfo;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;

    /**
     * Member id read from the intent; submit passes it with the payload so the edit is tied to
     * that member.
     */
    private String memberId;
    private CustomContractInfoRvAdapter adapter;

    /**
     * Request metadata from the parsed custom code; it may be null, and the code that follows
     * checks for that.
     */
    private CustomContractRequestInfo info;

    /**
     * customCode must be JSON that Gson can map to CustomCode, because initViews parses it back.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already on top instead of stacking a
     * second one.
     */
    public static void launch(Context context, String customCode, String memberId) {
        Intent intent = new Intent(context, CustomCodeEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("data",customCode);
        intent.putExtra("member_id",memberId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

        // The extra keys "data" and "member_id" must match the ones launch writes.
        CustomCode customCode = JsonUtils.getGson().fromJson(getIntent().getStringExtra("data"), CustomCode.class);
        this.memberId =  getIntent().getStringExtra("member_id");

        // A new ArrayList gives the adapter its own list instance; the CustomDataBean elements are
        // still the same objects as in the parsed code.
        ArrayList<CustomDataBean> list = new ArrayList<>(customCode.getContractData());
        info = customCode.getRequestInfo();
        tvTopbarTitle.setText(R.string.custom_code);
        adapter = new CustomContractInfoRvAdapter(this, list);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, 1));
        rvContractInfo.setAdapter(adapter);
        // Only the operator name is checked, so when it is missing both fields show "NULL", even
        // if an update time exists.
        if (info != null && info.getOperatorName() != null) {
            tvUpdateName.setText(info.getOperatorName());
            tvUpdateDate.setText(info.getUpdateTime());
        } else {
            tvUpdateName.setText("NULL");
            tvUpdateDate.setText("NULL");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_code_edit;
    }

    /**
     * The back arrow and the submit button share this handler; it tells them apart by the clicked
     * view's id.
     */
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
        // The adapter validates the edited rows. If that fails, a toast is shown and no request is
        // sent.
        if(!adapter.valueCheck()){
            ToastUtil.messageToast(this,"Check you input!");
            return;
        }
        ClientPresenter presenter = new ClientPresenter();
        // The callback relays loading show/hide and failures to the base activity's handlers.
        // Success only closes the screen, without a message.
        presenter.submitCustomCodeEdit(memberId,adapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                CustomCodeEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomCodeEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                CustomCodeEditActivity.this.onFailed(code, message);
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }
}
