/*
 * Records a payment received against one overdue contract. It shows the contract passed in the
 * intent and takes an amount and a currency, then submits them with the user's trading password.
 * initViews reads the extra and fills the currency picker before setData fills in the member and
 * contract fields. A submit with a non-empty amount branches on whether a trading password is set:
 * if one is, a PayPasswordDialog collects it and starts receiveLoanFromClient; otherwise a
 * PromptDialog offers to set one up. The shared callback re-enables the submit button on success
 * or failure. Its success dialog finishes the activity once the transfer is reported complete.
 */
package com.selvovik.co.module.ac.account.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ReceiveContractPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PayPasswordDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.List;

public class ReceiveDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_receive_detail_head)
    ImageView mIvHead;
    @BindView(R.id.tv_receive_detail_name)
    TextView mTvName;
    @BindView(R.id.tv_receive_detail_kh_name)
    TextView mTvKHName;
    @BindView(R.id.tv_receive_detail_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_receive_detail_contract_sn)
    TextView mTvSn;
    @BindView(R.id.tv_receive_detail_overdue_time)
    TextView mTvOverdueTime;
    @BindView(R.id.tv_receive_detail_overdue_amount)
    TextView mTvOverdueAmount;
    @BindView(R.id.edit_receive_detail_amount)
    EditText mEditAmount;
    @BindView(R.id.select_currency)
    DownSelectEditor mSelectCurrency;
    @BindView(R.id.btn_receive_detail_sub)
    SimpleButton mBtnSubmit;
    @BindView(R.id.ll_receive_detail)
    LinearLayout mLinearLayout;
    /**
     * Read once from the intent in initViews. setData dereferences it and its member info
     * directly, so launch must be given a non-null item that carries member info.
     */
    private ReceiveContractItem mReceiveContractItem;
    /**
     * Each of these dialogs is created the first time it is needed and reused on later submits.
     */
    private PayPasswordDialog mPayPasswordDialog;
    private PromptDialog mPromptDialog;
    private SubmitSuccessDialog mSubmitSuccessDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_receive_detail;
    }

    public static void launch(Context context, ReceiveContractItem receiveContractItem) {
        Intent intent = new Intent(context, ReceiveDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The item travels as a Serializable extra under "receiveContractItem". initViews reads
        // the same key back with getSerializableExtra.
        intent.putExtra("receiveContractItem", receiveContractItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(){
        mTvTitle.setText(getString(R.string.receive));
        mTvRight.setVisibility(View.VISIBLE);
        mReceiveContractItem = (ReceiveContractItem) getIntent().getSerializableExtra("receiveContractItem");
        InitAPI initAPI =new InitAPI();
        // The picker's options come from InitAPI's system data and are converted to an array for
        // setItems. "USD" is then preselected.
        List<String> currency = initAPI.jsonSystemDataInit().getCurrency();
        mSelectCurrency.setItems(currency.toArray(new String[currency.size()]));
        mSelectCurrency.setDefaultValue("USD");
        mSelectCurrency.setTitle(getString(R.string.currency));
        setData();
    }

    private void setData() {
        String member_image = mReceiveContractItem.getMember_info().getMember_image();
        // The head image loads only when the URL is non-empty and not the literal text "null".
        // Otherwise the view keeps whatever image the layout gives it.
        if (!TextUtils.isEmpty(member_image)&&!"null".equals(member_image))
            Glide.with(this).load(member_image).into(mIvHead);
        mTvName.setText(mReceiveContractItem.getMember_info().getLogin_code());
        if (!TextUtils.isEmpty(mReceiveContractItem.getMember_info().getDisplay_name()) && !"null".equals(mReceiveContractItem.getMember_info().getDisplay_name()))
            mTvKHName.setText("( " + mReceiveContractItem.getMember_info().getDisplay_name() + " )");
        mTvPhone.setText(mReceiveContractItem.getMember_info().getPhone_id());
        mTvSn.setText(mReceiveContractItem.getContract_sn());
        // The penalty start is parsed with the time included and shown as the date part only.
        mTvOverdueTime.setText(AppUtil.formatDate(mReceiveContractItem.getPenalty_start_date(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        mTvOverdueAmount.setText(AppUtil.formatAmount(mReceiveContractItem.getOverdue_total_amount()));
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_receive_detail_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_receive_detail_sub:
                // The amount is only checked for being non-blank after trimming. A blank or
                // whitespace-only entry shows a toast and sends nothing.
                if (!TextUtils.isEmpty(mEditAmount.getText().toString().trim())) {
                    // 1 means a trading password has been set
                    if (PreferenceUtil.getInstance().getIsSetTradingPassword() == 1) {
                        if (mPayPasswordDialog == null) {
                            mPayPasswordDialog = new PayPasswordDialog(this);
                            // The listener is registered once, when the dialog is first built. It
                            // reads the amount and currency at the moment a password arrives, so
                            // edits made between submits are still picked up.
                            mPayPasswordDialog.setOnGetPayPassword(new PayPasswordDialog.OnGetPayPassword() {
                                @Override
                                public void onGetPayPassword(String pay_password) {
                                    ReceiveContractPresenter persenter = new ReceiveContractPresenter();
                                    persenter.receiveLoanFromClient(mReceiveContractItem.getContract_id(), pay_password, mEditAmount.getText().toString().trim(), mSelectCurrency.getSelectedValue(), callback);
                                    // Submit stays disabled until the callback's onSuccess or
                                    // onFailed re-enables it, which blocks a second request while
                                    // one is pending.
                                    mBtnSubmit.setEnabled(false);
                                    mPayPasswordDialog.client();
                                }
                            });
                        }
                        mPayPasswordDialog.show();
                    } else {
                        if (mPromptDialog == null){
                            mPromptDialog = new PromptDialog(this, getString(R.string.sorry_you_not_set_trading_password), true, new PromptDialog.PromptDialogButtonListener() {
                                @Override
                                public void onResult(int result) {
                                    // Only result 1 opens trading-password setup. Any other result
                                    // dismisses the prompt, which stays open on the setup path.
                                    if (result == 1) {
                                        TradingSetStartActivity.launch(ReceiveDetailActivity.this);
                                    } else {
                                        mPromptDialog.dismiss();
                                    }
                                }
                            });
                        }
                        mPromptDialog.show();
                    }

                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_enter_content));
                }
                break;
        }
    }


    /**
     * Requests start only from the pay-password dialog's listener, so mPayPasswordDialog is
     * non-null whenever onShowing or onFailed runs.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            mBtnSubmit.setEnabled(true);
            if (mPayPasswordDialog != null){
                mPayPasswordDialog.dismiss();
            }
            if (mSubmitSuccessDialog == null) {
                // The amount and currency shown are captured when this dialog is first built.
                // Completing it dismisses the dialog and closes the screen.
                mSubmitSuccessDialog = new SubmitSuccessDialog(ReceiveDetailActivity.this, getString(R.string.success), mEditAmount.getText().toString().trim(), mSelectCurrency.getSelectedValue(), new SubmitSuccessDialog.OnTransferComplete() {
                    @Override
                    public void onTransferComplete() {
                        mSubmitSuccessDialog.dismiss();
                        finish();
                    }
                });
            }
            mSubmitSuccessDialog.show();
        }

        @Override
        public void onShowing() {
            // The password dialog switches into its loading state while the request runs.
            // onHideing is empty, so leaving that state is handled by the success and failure
            // paths.
            mPayPasswordDialog.isShowLoad();
        }

        @Override
        public void onHideing() {
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            // The order matters: the error is reported first, then the dialog is marked failed and
            // closed, and only then is submit re-enabled so the user can retry.
            AppUtil.errorHint(ReceiveDetailActivity.this, errorCode, errorMessage, mLinearLayout);
            mPayPasswordDialog.loadFailed();
            mPayPasswordDialog.dismiss();
            mBtnSubmit.setEnabled(true);
        }
    };
}
