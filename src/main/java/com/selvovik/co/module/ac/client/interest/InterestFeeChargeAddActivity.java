/*
 * Screen for creating, editing or deleting one interest fee charge of a request, with the mode
 * chosen by launchAdd or launchEdit. initView reads the intent extras, prefills the form and adds
 * a delete action in edit mode. initSelect then fills the fee-type and currency pickers and hooks
 * fee-type changes to loadCustomCodeList, which refreshes the extra custom fields shown through
 * additionalAdapter. The submit button validates the form and sends it through ClientPresenter as
 * an add keyed by requestId or an edit keyed by the fee's uid, and a successful add, edit or
 * delete shows a toast and closes the screen. Validation and request errors both end up in tvError
 * through onFailed.
 */
package com.selvovik.co.module.ac.client.interest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

public class InterestFeeChargeAddActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.select_fee_type)
    DownSelectEditor selectFeeType;
    @BindView(R.id.select_currency)
    DownSelectEditor selectCurrency;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_fee_name_title)
    TextView tvFeeNameTitle;
    @BindView(R.id.tv_currency_title)
    TextView tvCurrencyTitle;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton ivTopbarRight;
    @BindView(R.id.rv_interest_fee_additional_field)
    RecyclerView rvAdditionalField;

    /**
     * Request the fee belongs to, forwarded from the launch intent and sent with new fees in
     * submitAdd.
     */
    private String requestId;
    /**
     * Fixes the mode for the whole screen: edit mode prefills the form from interestFeeBean and
     * routes submit to submitEdit, otherwise submit goes to submitAdd.
     */
    private boolean isEdit;
    private ClientPresenter mClientPresenter;
    private CustomContractInfoRvAdapter additionalAdapter;
    /**
     * System data built when the activity object is constructed; initSelect takes its currency
     * list for the currency picker.
     */
    private Init init = new InitAPI(this).jsonSystemDataInit();
    /**
     * Fee types from the launch intent, used as the fee-type picker's items.
     */
    private List<FeeType> feeTypes = new ArrayList<>();
    /**
     * List given to additionalAdapter; loadCustomCodeList replaces its contents whenever a custom
     * field list arrives.
     */
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();

    /**
     * Fee being edited, read from the "interest_fee" extra; launchAdd does not set that extra, so
     * in add mode this is null.
     */
    InterestFeeBean interestFeeBean;

    /**
     * Starts the screen in add mode. The extra keys must match those read in initView, and no
     * interest_fee extra is put, so the form starts empty.
     */
    public static void launchAdd(Context context, String requestId, ArrayList<FeeType> feeTypeList) {
        Intent intent = new Intent(context, InterestFeeChargeAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putParcelableArrayListExtra("fee_type", feeTypeList);
        intent.putExtra("is_edit", false);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode with the fee to prefill; is_edit is true, so submit calls
     * editInterestFee and the top-right button becomes a delete action.
     */
    public static void launchEdit(Context context, String requestId, InterestFeeBean fee, ArrayList<FeeType> feeTypeList) {
        Intent intent = new Intent(context, InterestFeeChargeAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("interest_fee", fee);
        intent.putParcelableArrayListExtra("fee_type", feeTypeList);
        intent.putExtra("is_edit", true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_interest_fee_charge_add;
    }

    @Override
    protected void initView() {

        tvTopbarTitle.setText(getString(R.string.interest_fee_charge));
        tvTopbarTitle.setAllCaps(true);

        mClientPresenter = new ClientPresenter();

        // Each required-field title gets its first character colored by the span set below, and
        // the same span object is applied to all three strings.
        SpannableString nameString = new SpannableString(getString(R.string.fee_name_));
        SpannableString currencyString = new SpannableString(getString(R.string.currency_));
        SpannableString amountString = new SpannableString(getString(R.string.amount_));

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E20000"));
        nameString.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        currencyString.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        amountString.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvFeeNameTitle.setText(nameString);
        tvCurrencyTitle.setText(currencyString);
        tvAmountTitle.setText(amountString);

        // Clearing first leaves the list holding exactly the types from the current intent.
        feeTypes.clear();
        feeTypes.addAll(getIntent().getParcelableArrayListExtra("fee_type"));
        requestId = getIntent().getStringExtra("request_id");
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        interestFeeBean = getIntent().getParcelableExtra("interest_fee");

        // Edit mode needs both the flag and a fee. The fee-type picker shows the fee title but
        // keeps the fee-type id as its value, while the currency picker uses the same string for
        // both.
        if (interestFeeBean != null && isEdit) {
            selectFeeType.setText(interestFeeBean.getIfcTitle());
            selectFeeType.setDefaultValue(interestFeeBean.getIfcId());
            selectCurrency.setText(interestFeeBean.getCurrency());
            selectCurrency.setDefaultValue(interestFeeBean.getCurrency());
            editAmount.setText(interestFeeBean.getAmount());
            editRemark.setText(interestFeeBean.getRemark());

            ivTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.delete));
            // Delete asks for confirmation first: OK closes the dialog and then deletes by the
            // fee's uid, while Cancel only closes it.
            ivTopbarRight.setOnClickListener(v -> {
                new PromptDialog(InterestFeeChargeAddActivity.this, getString(R.string.be_sure_to_delete_this), false, new PromptDialog.IDialogClickListener() {
                    @Override
                    public void onOkClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        deleteInterestFee(interestFeeBean.getUid());
                    }

                    @Override
                    public void onCancelClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
            });
        }

        initSelect();
        // Runs after initSelect has given the pickers their items. A non-empty prefilled fee type
        // loads its custom fields with the existing fee's uid instead of "0".
        if (interestFeeBean != null && isEdit) {
            String typeId = selectFeeType.getSelectedValue();
            if (typeId != null && !typeId.isEmpty()) {
                loadCustomCodeList(typeId, interestFeeBean.getUid());
            }
        }

        initAdditionalAdapter();
    }

    /**
     * Fills both pickers and registers the fee-type listener. The currency list is copied into an
     * array of the same size because the currency picker takes a String array.
     */
    private void initSelect() {
        selectFeeType.setItems(feeTypes);

        List<String> currencies = init.getCurrency();
        String[] c = new String[currencies.size()];
        currencies.toArray(c);
        selectCurrency.setItems(c);

        // Each fee-type change reloads the custom fields for the new type, and a null or empty
        // selection loads nothing. The uid is "0" in add mode and the fee's uid in edit mode, so
        // picking a type while adding requests (typeId, "0").
        selectFeeType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int position, int in) {
                String typeId = selectFeeType.getSelectedValue();
                if (typeId != null && !typeId.isEmpty()) {
                    String uid = "0";
                    if (isEdit && interestFeeBean != null) {
                        uid = interestFeeBean.getUid();
                    }
                    loadCustomCodeList(typeId, uid);
                }
            }
        });
    }

    /**
     * Attaches additionalFieldList's adapter to the RecyclerView with a vertical linear layout.
     */
    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.setAdapter(additionalAdapter);
        additionalAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the custom field definitions for a fee type and shows them; loading and error
     * states go to the activity's own handlers.
     */
    private void loadCustomCodeList(String typeId, String uid) {
        mClientPresenter.getInterestFeeCustomCodeList(
                typeId,
                uid,
                new IHttpBeanCallback<InterestFeeMixtureBean>() {
                    @Override
                    public void onShowing() {
                        InterestFeeChargeAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        InterestFeeChargeAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        InterestFeeChargeAddActivity.this.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess(InterestFeeMixtureBean bean) {
                        // The list is cleared even when the response carries no custom codes, so
                        // switching to a type without extra fields empties the section: a null or
                        // size-0 list leaves zero rows.
                        additionalFieldList.clear();
                        if (bean.getCustom_code_list() != null && bean.getCustom_code_list().size() > 0) {
                            additionalFieldList.addAll(bean.getCustom_code_list());
                        }
                        additionalAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * Shared error display. Validation in submitAdd and submitEdit calls it with code -1 and a
     * string resource, and each request callback in this class forwards failures here; the code is
     * ignored and only the message is shown.
     */
    @Override
    public void onFailed(int code, String message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    /**
     * Back closes the screen, and submit dispatches on the mode fixed in initView.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                if (isEdit) {
                    submitEdit();
                } else {
                    submitAdd();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: custom fields first (reported as a
     * toast), then fee type, currency and amount (reported in tvError). Amount and remark are
     * trimmed, so an amount made only of spaces counts as missing. The new fee is tied to
     * requestId.
     */
    private void submitAdd() {
        if (!additionalAdapter.valueCheck()) {
            ToastUtil.messageToast(InterestFeeChargeAddActivity.this, "Check you input!");
            return;
        }
        if (selectFeeType.getSelectedValue() == null || selectFeeType.getSelectedValue().isEmpty()) {
            onFailed(-1, getString(R.string.please_select_fee_type));
            return;
        }
        if (selectCurrency.getSelectedValue() == null || selectCurrency.getSelectedValue().isEmpty()) {
            onFailed(-1, getString(R.string.please_select_currency));
            return;
        }
        if (editAmount.getText().toString().trim().isEmpty()) {
            onFailed(-1, getString(R.string.please_input_amount));
            return;
        }

        mClientPresenter.addInterestFee(
                requestId,
                selectFeeType.getSelectedValue(),
                selectCurrency.getSelectedValue(),
                editAmount.getText().toString().trim(),
                editRemark.getText().toString().trim(),
                additionalAdapter.generateSubmit(),
                new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        InterestFeeChargeAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        InterestFeeChargeAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        InterestFeeChargeAddActivity.this.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess() {
                        // Closing returns to the previous screen; when that is
                        // InterestFeeChargeListActivity, its onResume reloads the list.
                        ToastUtil.messageToast(InterestFeeChargeAddActivity.this, getString(R.string.success));
                        finish();
                    }
                }
        );
    }

    /**
     * Same checks in the same order as submitAdd, but the update is keyed by the edited fee's uid
     * instead of requestId, taken from interestFeeBean, which launchEdit supplies.
     */
    private void submitEdit() {
        if (!additionalAdapter.valueCheck()) {
            ToastUtil.messageToast(InterestFeeChargeAddActivity.this, "Check you input!");
            return;
        }

        if (selectFeeType.getSelectedValue() == null || selectFeeType.getSelectedValue().isEmpty()) {
            onFailed(-1, getString(R.string.please_select_fee_type));
            return;
        }
        if (selectCurrency.getSelectedValue() == null || selectCurrency.getSelectedValue().isEmpty()) {
            onFailed(-1, getString(R.string.please_select_currency));
            return;
        }
        if (editAmount.getText().toString().trim().isEmpty()) {
            onFailed(-1, getString(R.string.please_input_amount));
            return;
        }

        mClientPresenter.editInterestFee(
                interestFeeBean.getUid(),
                selectFeeType.getSelectedValue(),
                selectCurrency.getSelectedValue(),
                editAmount.getText().toString().trim(),
                editRemark.getText().toString().trim(),
                additionalAdapter.generateSubmit(),
                new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        InterestFeeChargeAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        InterestFeeChargeAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        InterestFeeChargeAddActivity.this.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(InterestFeeChargeAddActivity.this, getString(R.string.success));
                        finish();
                    }
                }
        );
    }

    /**
     * Deletes the fee by uid once the user confirms in the dialog set up in initView; on success
     * the screen closes as it does after a save.
     */
    final void deleteInterestFee(String uid) {
        mClientPresenter.deleteInterestFee(
                uid,
                new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        InterestFeeChargeAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        InterestFeeChargeAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        InterestFeeChargeAddActivity.this.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(InterestFeeChargeAddActivity.this, getString(R.string.success));
                        finish();
                    }
                }
        );
    }
}
