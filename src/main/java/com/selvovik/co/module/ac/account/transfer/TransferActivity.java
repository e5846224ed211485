/*
 * Lets an account send money to a teller of its branch in a chosen currency. initView reads the
 * AccountInfo passed by launch and shows its balance for the selected currency, and onResume loads
 * the teller list into mSelectTeller. Submitting needs an amount and a teller, then asks for the
 * pay password. That dialog's callback sends the transfer through TransferPresenter with
 * toTellerCallback, and a success shows a TellerScanDialog whose completion closes the screen.
 * While the user types, the amount is checked against the balance in the chosen currency, and the
 * submit button is disabled when the amount exceeds it.
 */
package com.selvovik.co.module.ac.account.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.Teller;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TransferPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PayPasswordDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;
import com.selvovik.co.widget.dialog.TellerScanDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class TransferActivity extends NetworkBaseActivity{

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_main_load)
    TextView mTvLoad;
    @BindView(R.id.pb_main_load)
    ProgressBar mPvLoad;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.select_teller)
    DownSelectEditor mSelectTeller;
    @BindView(R.id.select_currency)
    DownSelectEditor mSelectCurrency;

    @BindView(R.id.tv_transfer_teller_banlance)
    TextView mTvBanlance;
    @BindView(R.id.edit_transfer_teller_amount)
    EditText mEditAmount;
    @BindView(R.id.edit_transfer_teller_remark)
    EditText mEditRemark;

    @BindView(R.id.btn_transfer_teller_submit)
    SimpleButton mBtnSubmit;

    /**
     * Taken from the launch intent in initView. Every balance lookup reads it, so the activity
     * must be started through launch with a non-null account.
     */
    private AccountInfo mAccountInfo;
    private SubmitSuccessDialog mSubmitSuccessDialog;
    /**
     * Created on the first successful transfer and reused afterwards, keeping the data and amount
     * it was built with.
     */
    private TellerScanDialog mTellerScanDialog;
    /**
     * Created on the first valid submit and then reused, so its password listener is registered
     * only once.
     */
    private PayPasswordDialog mPayPasswordDialog;
    private String TAG = "TransferActivity";
    private TransferPresenter persenter = new TransferPresenter();


    /**
     * The account is passed as a Serializable extra under the key accountInfo, which initView
     * reads back.
     */
    public static void launch(Context context,AccountInfo accountInfo) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("accountInfo",accountInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_layout_account_transfer;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.transfer));
        mTvRight.setText(getString(R.string.history));
        mTvRight.setVisibility(View.VISIBLE);

        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        // The balance starts in USD, which matches the default currency set on the selector below.
        mTvBanlance.setText(mAccountInfo.amountCurrency("USD") + "  " + "USD");

        InitAPI systemDataInit = new InitAPI();
        // Currencies come from InitAPI's system data. If that list is null, the selector gets no
        // items and no change listener, and the balance keeps showing USD.
        List<String> currency = systemDataInit.jsonSystemDataInit().getCurrency();
        if (currency != null) {
            mSelectCurrency.setItems(currency.toArray(new String[currency.size()]));
            mSelectCurrency.setDefaultValue("USD");
            mSelectCurrency.setTitle(getString(R.string.currency));
            mSelectCurrency.addChangedListener(new DownSelectEditor.ChangedListener() {
                @Override
                public void onChanged(int oldIndex, int newIndex) {

                    // Re-reads the balance for the newly chosen currency and shows it followed by
                    // the currency code.
                    mTvBanlance.setText(mAccountInfo.amountCurrency(mSelectCurrency.getSelectedValue()) + "  "
                            + mSelectCurrency.getSelectedValue());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The teller list is fetched again on every resume, so coming back from the history screen
        // or a dialog refreshes the choices.
        persenter.getBranchTellerList(new IHttpListCallback<Teller>() {

            @Override
            public void onSuccess(List<Teller> data) {
                // Tellers are placed in an ISelectItem array for the selector. The submit check
                // below rejects an empty selected value, so nothing can be sent until a teller is
                // actually chosen.
                ISelectItem[] mItems = data.toArray(new ISelectItem[0]);
                mSelectTeller.setItems(mItems);
                mSelectTeller.setDefaultValue("");
                mSelectTeller.setTitle(getString(R.string.teller));
                Logger.d(TAG, "-------" + mSelectTeller.getSelectedValue());
            }

            @Override
            public void onShowing() {
                mLlContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideing() {
                mLlContent.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure, the loading text changes to the failure message, the spinner is
                // hidden, and AppUtil.errorHint reports the code and message.
                mTvLoad.setText(getString(R.string.loading_failure));
                mPvLoad.setVisibility(View.GONE);
                AppUtil.errorHint(TransferActivity.this, code, message, mLlContent);
            }
        });
    }


    @OnClick({R.id.tv_topbar_right, R.id.btn_transfer_teller_submit, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                TransferHistoryActivity.launch(this);
                break;
            case R.id.btn_transfer_teller_submit:
                // Both the trimmed amount and the selected teller must be non-empty. Otherwise a
                // toast asks for input and no password is requested.
                if (!TextUtils.isEmpty(amount()) && !TextUtils.isEmpty(mSelectTeller.getSelectedValue())) {
                    if (mPayPasswordDialog == null) {
                        mPayPasswordDialog = new PayPasswordDialog(this);
                        mPayPasswordDialog.setOnGetPayPassword(new PayPasswordDialog.OnGetPayPassword() {
                            @Override
                            public void onGetPayPassword(String payPassword) {
                                // Teller, amount, currency and remark are read only when the
                                // password arrives, so they reflect the form at that moment.
                                persenter.transferToTeller(payPassword, mSelectTeller.getSelectedValue(), amount(),
                                        mSelectCurrency.getSelectedValue(), remark(), toTellerCallback);
                            }
                        });
                    }
                    mPayPasswordDialog.show();

                }else {
                    ToastUtil.messageToast(this,getString(R.string.please_enter_content));
                }
                break;
        }
    }

    @OnTextChanged(value = R.id.edit_transfer_teller_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Example: a balance text of 1,250.00 has its commas removed and is compared as 1250.00.
        // Typing 1300 shows the insufficient-funds toast and disables submit; typing 900 enables
        // it. An empty field leaves the button as it was.
        if (!(TextUtils.isEmpty(amount()))) {
            if (AppUtil.formatDouble(amount()) > AppUtil.formatDouble(mAccountInfo.amountCurrency(mSelectCurrency.getSelectedValue()).replaceAll(",", "") )) {
                ToastUtil.messageToast(this,getString(R.string.not_sufficient_funds));
                mBtnSubmit.setEnabled(false);
            } else {
                mBtnSubmit.setEnabled(true);
            }
        }
    }

    private String amount(){
        return mEditAmount.getText().toString().trim();
    }

    private String remark(){
        return mEditRemark.getText().toString().trim();
    }

    /**
     * Result of the transfer request. The password dialog shows loading, then is dismissed on both
     * success and failure; a failure ends its loading first, so it can be used again.
     */
    private IHttpBeanCallback<String> toTellerCallback = new IHttpBeanCallback<String>() {

        // Puts the password dialog into its loading state while the transfer request runs.
        @Override
        public void onShowing() {
            mPayPasswordDialog.isShowLoad();
        }

        @Override
        public void onSuccess(String data) {

            // The returned data is passed to TellerScanDialog together with the amount and
            // currency; completing the transfer there closes that dialog and this activity.
            mPayPasswordDialog.dismiss();

            if (mTellerScanDialog == null) {
                mTellerScanDialog = new TellerScanDialog(TransferActivity.this, data, amount(), mSelectCurrency.getSelectedValue(), new TellerScanDialog.OnTransferComplete() {
                    @Override
                    public void onTransferComplete() {
                                mTellerScanDialog.dismiss();
                                finish();
                    }
                });
            }
            mTellerScanDialog.show();

        }

        @Override
        public void onHideing() {

        }

        @Override
        public void onFailed(int code, String message) {
            // Ends the dialog's loading state before dismissing it, then reports the error over
            // the content layout.
            mPayPasswordDialog.loadFailed();
            mPayPasswordDialog.dismiss();
            AppUtil.errorHint(TransferActivity.this, code, message, mLlContent);
        }
    };
}
