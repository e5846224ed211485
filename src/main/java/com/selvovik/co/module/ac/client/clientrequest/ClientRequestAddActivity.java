/*
 * Collects one client's loan request on a single screen and then passes it to
 * AddNewClientRequestSelectAssetActivity. The request holds credit in USD and KHR, term, purpose,
 * product, loan type, income and expense rows, fees, old-loan choices and a location. initContent
 * wires the adapters and selectors, reading catalogues from InitAPI's system data. It then starts
 * two presenter requests whose callbacks fill the product, old-loan, asset and relative lists. Fee
 * rows are filled only by getCreditDefaultFee, and edits to the product, the term or a credit
 * amount clear them again, so fees must be fetched after such edits before clientRequestNext will
 * submit. The location arrives through onActivityResult from PhotoLocationActivity.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.bean.WatermarkBean;

import com.selvovik.co.R;
import com.selvovik.co.adapter.IncomeAndExpenseAdapter;
import com.selvovik.co.adapter.LoanSlaveProductRvAdapter;
import com.selvovik.co.adapter.OldLoanContractAdapter;
import com.selvovik.co.adapter.clientrequest.CreditFeeAdapter;
import com.selvovik.co.adapter.clientrequest.CreditServiceFeeAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.Category;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanPurposeCategory;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.LoanTypeBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;
import com.selvovik.co.db.ClientRequestAddDraftWrapper;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpLoanCategoryListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpDoubleListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.IncomeExpenseDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @des client request
 */
public class ClientRequestAddActivity extends NetworkBaseActivity {
    /**
     * Log tag for the Logger.d calls in the old-loan id callback and the address result.
     */
    private String TAG = "ClientRequestAddActivity";

    @BindView(R.id.btn_client_request_add_submit)
    SimpleButton btnNext;
    @BindView(R.id.edit_client_request_add_term)
    EditText mEditTerm;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_client_request_add_purpose)
    EditText mEditPurpose;
    @BindView(R.id.down_client_request_add_loan_product)
    DownSelectEditor mDownLoanProduct;
    @BindView(R.id.down_client_request_add_loan_type)
    DownSelectEditor mDownLoanType;
    @BindView(R.id.down_client_request_add_loan_purpose_type)
    DownSelectEditor mDownLoanPurposeType;
    @BindView(R.id.down_client_request_add_sub_loan_purpose_type)
    DownSelectEditor mDownSubLoanPurposeType;

    @BindView(R.id.down_category_income_select)
    DownSelectEditor downSelectCategory;
    @BindView(R.id.down_sub_category_income_select)
    DownSelectEditor downSelectSubCategory;

    @BindView(R.id.ll_client_request_add_category_income)
    LinearLayout llCategoryIncome;
    @BindView(R.id.ll_client_request_add_sub_category_income)
    LinearLayout llSubCategoryIncome;
    @BindView(R.id.ll_client_request_add_loan_purpose)
    LinearLayout llLoanPurpose;
    @BindView(R.id.ll_client_request_add_sub_loan_purpose)
    LinearLayout llSubLoanPurpose;

    @BindView(R.id.view_client_request_add_category_income)
    View viewCategoryIncome;
    @BindView(R.id.view_client_request_add_sub_category_income)
    View viewSubCategoryIncome;
    @BindView(R.id.view_client_request_add_loan_purpose)
    View viewLoanPurpose;
    @BindView(R.id.view_client_request_add_sub_loan_purpose)
    View viewSubLoanPurpose;

    /**
     * Raw credit amounts. Their watchers recompute the totals and clear the fee rows of the same
     * currency on every keystroke.
     */
    @BindView(R.id.edit_client_request_add_credit_usd)
    EditText mEtCreditUsd;
    @BindView(R.id.edit_client_request_add_credit_khr)
    EditText mEtCreditKhr;
    /**
     * Written only by the two credit watchers, as the USD amount plus the KHR amount divided by
     * 4000.
     */
    @BindView(R.id.tv_client_request_add_total_credit)
    TextView mTvTotalCredit;
    @BindView(R.id.tv_client_request_add_credit_usd)
    TextView mtvCreditUsd;
    @BindView(R.id.tv_client_request_add_credit_khr)
    TextView mtvCreditKhr;
    /**
     * These two fields mirror the sums of mIncomeExpenseList. addIncomeListItem overwrites them,
     * while removeIncomeListItem reads them back before subtracting. Any number typed here
     * directly therefore carries into the next removal.
     */
    @BindView(R.id.edit_client_request_total_income)
    EditText mEditIncome;
    @BindView(R.id.edit_client_request_total_expense)
    EditText mEditExpense;
    @BindView(R.id.tv_client_request_total_net_profit)
    TextView mTvTotalNetProfit;
    /**
     * Shows either no rows or one wrapper row holding the slave product list, depending on
     * mCbSlaveProduct.
     */
    @BindView(R.id.rv_client_request_add_sp)
    CustomRecyclerView mRvSlaveProduct;
    /**
     * Lists the client's earlier contracts. Ticking them updates mIds through the adapter callback
     * set in setProductAdapter.
     */
    @BindView(R.id.rv_old_loan_contract)
    CustomRecyclerView mRvOldLoanContract;
    @BindView(R.id.rv_show_income_and_expense)
    RecyclerView mRvShowIncomeAndExpense;
    @BindView(R.id.cb_client_request_slave_product)
    CheckBox mCbSlaveProduct;
    /**
     * Ticking this box only shows or hides mRvOldLoanContract. Its checked state is sent on submit
     * as 1 or 0.
     */
    @BindView(R.id.cb_is_to_paid_off_old_loan)
    CheckBox mCbOldLoan;
    @BindView(R.id.ll_client_request_old_loan_contract)
    LinearLayout mLlOldLoanContract;
    @BindView(R.id.scroll_view_client_request)
    ScrollView mScrollView;

    /**
     * Each of the four fee views is bound to its own list in setCreditFeeAdapter.
     */
    @BindView(R.id.rv_credit_usd_fee)
    CustomRecyclerView mRvUsdFee;
    @BindView(R.id.rv_credit_khr_fee)
    CustomRecyclerView mRvKhrFee;
    @BindView(R.id.rv_credit_usd_service_fee)
    CustomRecyclerView mRvUsdServiceFee;
    @BindView(R.id.rv_credit_khr_service_fee)
    CustomRecyclerView mRvKhrServiceFee;

    @BindView(R.id.ll_client_request_google_map)
    LinearLayout mLlGoogleMap;
    @BindView(R.id.tv_client_request_location)
    TextView mTvLocation;

    private ClientRequestAddDraftWrapper wrapper;

    /**
     * Compared with the category special_key of the default-fee response to choose between the
     * annual-fee-plus-service-table layout and the full fee layout.
     */
    private final String FIX_REPAYMENT_DATE = "fix_repayment_date";
    /**
     * These currency tags go to the fee adapters and to getCreditDefaultFee, which uses them to
     * pick the USD or KHR branch.
     */
    private final String CURRENCY_TYPE_USD = "USD";
    private final String CURRENCY_TYPE_KHR = "KHR";

    /**
     * Fee rows for each currency. getCreditDefaultFee fills them, and product, term or credit
     * edits clear them. Their adapters hold these same list objects, so the lists are always
     * mutated in place and never reassigned.
     */
    private List<CreditFeeBean> mUsdFeeList = new ArrayList<>();
    private List<CreditFeeBean> mKhrFeeList = new ArrayList<>();
    private CreditFeeAdapter mUsdFeeAdapter;
    private CreditFeeAdapter mKhrFeeAdapter;

    /**
     * Service fee tables, filled only for fix_repayment_date products. Each one starts with a
     * synthetic header row, followed by the server's loan-size tiers.
     */
    private List<CreditDefaultFeeBean.InterestListBean> mUsdServiceFeeList = new ArrayList<>();
    private List<CreditDefaultFeeBean.InterestListBean> mKhrServiceFeeList = new ArrayList<>();
    private CreditServiceFeeAdapter mUsdServiceFeeAdapter;
    private CreditServiceFeeAdapter mKhrServiceFeeAdapter;

    /**
     * Read from the "draft" extra, false when the extra is absent, and passed through unchanged on
     * submit.
     */
    private boolean showDraft;//show draft
    private String requestId;
    private String mMemberId;
    private LoanSlaveProductRvAdapter mLoanSlaveProductRvAdapter;
    private OldLoanContractAdapter mOldLoanContractAdapter;

    private IncomeAndExpenseAdapter incomeAndExpenseAdapter;
    private IncomeExpenseDialog incomeExpenseDialog;
    private ClientPresenter mClientPresenter;
    /**
     * Sent on submit as the string "0".
     */
    private String mClientRequestUid = "0";
    /**
     * Holds either zero or one LoanSlaveProductBean, rebuilt whenever the slave product checkbox
     * changes.
     */
    private List<LoanSlaveProductBean> mLoanSlaveProductBeanList = new ArrayList<>();
    private List<OldLoanContractBean> mOldLoanContractBeanList = new ArrayList<>();
    /**
     * Comma-style id string reported by OldLoanContractAdapter's checkbox callback. An empty value
     * means no old contract is ticked, which blocks submit when the loan type requires an old
     * loan.
     */
    private String mIds = "";
    /**
     * Slave products from listCallback, null until that request succeeds. Ticking the box before
     * then adds no row.
     */
    private List<LoanProductBean> mBeanSlaveProductList;

    /**
     * Per onActivityResult, coord_x holds longitude and coord_y holds latitude. They stay 0.0
     * until an address result arrives and are handed to LocationMapActivity and the next screen.
     */
    private double coord_x = 0.0;
    private double coord_y = 0.0;
    private String locationStr = "";
    /**
     * Reset to true at the start of initContent, so the GPS check there depends only on the
     * provider state. It is set to false after the settings screen is opened.
     */
    private boolean checkGPS;
    /**
     * Counts how often the map row re-requests an address from PhotoLocationActivity. After two
     * attempts, taps open the map instead.
     */
    private int retryTimes;
    /**
     * Null until initContent or a map-row tap sends an empty WatermarkBean to
     * PhotoLocationActivity. It is then replaced by the bean returned in onActivityResult.
     */
    private WatermarkBean bean;
    /**
     * Assets and guarantors come from getAddInfo. The two selected-id lists are replaced by result
     * code 606 in onActivityResult. All four are forwarded on submit.
     */
    private List<IClientRequestAsset> assetsList = new ArrayList<>();
    private List<String> selected = new ArrayList<>();
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    private List<String> selectedGuarantee = new ArrayList<>();
    /**
     * Shared with incomeAndExpenseAdapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<IncomeExpenseInterf> mIncomeExpenseList = new ArrayList<>();
    /**
     * The first IncomeExpenseDialog receives this reference. infoCallback clears and refills it
     * instead of assigning a new list, so the reference the dialog was given stays the same
     * object.
     */
    private List<Relative> mRelativeList = new ArrayList<>();
    /**
     * Set from the selected loan type. The value 1 makes a ticked old contract mandatory on submit
     * when oldLoanContractNum is above zero.
     */
    private int isRequireOldLoan = 0;
    /**
     * Count of old contracts reported by listCallback. It gates both the old-loan section's
     * visibility and the submit check.
     */
    private int oldLoanContractNum = 0;
    /**
     * Both flags are set only when listCallback shows the matching section. They stay false while
     * the section is hidden, so hidden selectors are never required.
     */
    private boolean categoryIncomeIsRequire;
    private boolean loanPurposeIsRequire;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_add;
    }

    /**
     * Turns the dialog's string results into an IncomeExpenseBean. If income or expense is not a
     * plain decimal (for example "1,000"), or terms is not an integer, a NumberFormatException
     * ends the method with a toast and no row is added.
     */
    IncomeExpenseDialog.IncomeExpenseDialogListener incomeExpenseListener = new IncomeExpenseDialog.IncomeExpenseDialogListener() {
        @Override
        public void onResult(String relativeId, String relativeName,String name,String terms, String income, String expense) {
            try {
                IncomeExpenseBean bean = new IncomeExpenseBean();
                bean.setName(name);
                bean.setIncome(new BigDecimal(income));
                bean.setExpense(new BigDecimal(expense));
                bean.setTerms(Integer.parseInt(terms));
                bean.setRelative_id(relativeId);
                bean.setRelative_name(relativeName);
                addIncomeListItem(bean);

            }catch (NumberFormatException e){
                e.printStackTrace();
                ToastUtil.messageToast(ClientRequestAddActivity.this, "illegal number input");
            }
        }
    };

    /**
     * Appends the row, then re-sums every row from scratch and overwrites both total fields and
     * the net profit. Example: rows 500/200 and 300/100 give income 800, expense 300 and net
     * profit 500.
     */
    private void addIncomeListItem(@NonNull IncomeExpenseInterf item){
        mIncomeExpenseList.add(item);
        incomeAndExpenseAdapter.notifyDataSetChanged();
        BigDecimal incomeTotal = new BigDecimal(0), expenseTotal = new BigDecimal(0);
        for(IncomeExpenseInterf listItem: mIncomeExpenseList){
            incomeTotal = listItem.getIncomeValue().add(incomeTotal);
            expenseTotal = listItem.getExpenseValue().add(expenseTotal);
        }

        mEditIncome.setText(String.valueOf(incomeTotal));
        mEditExpense.setText(String.valueOf(expenseTotal));
        mTvTotalNetProfit.setText(String.valueOf(incomeTotal.subtract(expenseTotal)));
    }

    /**
     * Called with the adapter position of the tapped row through the listener set in initContent.
     */
    private void removeIncomeListItem(int position){
        if(mIncomeExpenseList.get(position) != null){
            IncomeExpenseInterf item = mIncomeExpenseList.get(position);
            // The totals are read back from the text fields instead of being re-summed from the
            // list; if either field does not hold a plain number, they are re-summed from the
            // list instead. Example: with fields at 800 and 300,
            // removing an item of 500/200 leaves 300 and 100, net 200.
            BigDecimal incomeTotal, expenseTotal;
            try {
                incomeTotal = new BigDecimal(mEditIncome.getText().toString());
                expenseTotal = new BigDecimal(mEditExpense.getText().toString());
            } catch (NumberFormatException e) {
                incomeTotal = new BigDecimal(0);
                expenseTotal = new BigDecimal(0);
                // In this fallback the list still contains the row being removed. Subtracting it
                // below therefore gives the right remainder on both paths.
                for(IncomeExpenseInterf listItem: mIncomeExpenseList){
                    incomeTotal = listItem.getIncomeValue().add(incomeTotal);
                    expenseTotal = listItem.getExpenseValue().add(expenseTotal);
                }
            }
            BigDecimal tempIncomeTotal = incomeTotal.subtract(item.getIncomeValue());
            BigDecimal tempExpenseTotal = expenseTotal.subtract(item.getExpenseValue());
            mEditExpense.setText(String.valueOf(tempExpenseTotal));
            mEditIncome.setText(String.valueOf(tempIncomeTotal));
            mTvTotalNetProfit.setText(String.valueOf(tempIncomeTotal.subtract(tempExpenseTotal)));
            // The row is removed only after the totals are written, because the fallback sum above
            // relies on it still being in the list.
            mIncomeExpenseList.remove(position);
            incomeAndExpenseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Started for a result with request code 10001. When a later screen returns RESULT_OK,
     * onActivityResult finishes this screen with RESULT_OK, so the caller can react to that code.
     */
    public static void launch(final Activity context, String memberId) {
        Intent intent = new Intent(context, ClientRequestAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivityForResult(intent, 10001);
    }

    /**
     * Same as the two-argument launch, but it also passes the draft flag that initContent stores
     * in showDraft.
     */
    public static void launch(final Activity context, String memberId, boolean draft) {
        Intent intent = new Intent(context, ClientRequestAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("draft",draft);
        context.startActivityForResult(intent, 10001);
    }

    /**
     * Runs once the layout is bound. If the GPS provider is off, it opens the location settings
     * and skips the address lookup; the presenter, adapters, selectors and requests are set up
     * either way.
     */
    @Override
    protected void initContent() {
        checkGPS = true;
        retryTimes = 0;
        // The income/expense adapter is bound here, before any dialog result can call
        // addIncomeListItem.
        incomeAndExpenseAdapter = new IncomeAndExpenseAdapter(this, mIncomeExpenseList);
        incomeAndExpenseAdapter.setOnItemClickListener(this::removeIncomeListItem);
        mRvShowIncomeAndExpense.setLayoutManager(new LinearLayoutManager(this));
        mRvShowIncomeAndExpense.addItemDecoration(new RvItemDecoration(this, 1));
        mRvShowIncomeAndExpense.setAdapter(incomeAndExpenseAdapter);
        // Only the GPS provider is checked. Network location being on does not count.
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (!alm.isProviderEnabled(LocationManager.GPS_PROVIDER) && checkGPS) {
            ToastUtil.messageToast(ClientRequestAddActivity.this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tries the location settings screen first and falls back to the general settings
            // screen. If neither exists, the user just stays here with the toast.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
            checkGPS = false;
        } else {//location is ok

            // When GPS is on and no address has been requested yet, this asks
            // PhotoLocationActivity for an address only. The reply is handled in the first branch
            // of onActivityResult.
            if (bean == null) {
                bean = new WatermarkBean();
                Intent intent = new Intent(ClientRequestAddActivity.this, PhotoLocationActivity.class);
                intent.putExtra("WatermarkBean", bean);
                startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
            }
        }

            // These steps run whether or not GPS is on, so the form is always usable and the
            // location can be fetched later from the map row.
            mMemberId = getIntent().getStringExtra("memberId");
            showDraft = getIntent().getBooleanExtra("draft",false);
            mClientPresenter = new ClientPresenter();
            mTvTitle.setText(getString(R.string.client_request));
            // The selectors and adapters are built before the two requests start, because
            // listCallback notifies mOldLoanContractAdapter and fills mDownLoanProduct. The two
            // callbacks may arrive in either order.
            setIncomeType();
            setLoanType();
            setLoanPurposeType();
            setProductAdapter();
            setListeners();
            // The empty second argument of getAddInfo is passed as it stands.
            mClientPresenter.getLoanCategoryList(mMemberId, listCallback);
            mClientPresenter.getAddInfo(mMemberId, "", infoCallback);
            addTextChangedListener();
            // The watchers and the product listener registered above call notifyDataSetChanged on
            // these fee adapters, so the adapters must exist before any text or product change is
            // handled.
            setCreditFeeAdapter();

    }

    /**
     * Binds each of the four field lists to its own adapter. The USD and KHR tags tell the
     * adapters which currency they display.
     */
    private void setCreditFeeAdapter(){
        //Usd Fee Adapter
        mUsdFeeAdapter = new CreditFeeAdapter(this, CURRENCY_TYPE_USD, mUsdFeeList);
        mRvUsdFee.setLayoutManager(new LinearLayoutManager(this));
        mRvUsdFee.setAdapter(mUsdFeeAdapter);

        //Khr Fee Adapter
        mKhrFeeAdapter = new CreditFeeAdapter(this, CURRENCY_TYPE_KHR, mKhrFeeList);
        mRvKhrFee.setLayoutManager(new LinearLayoutManager(this));
        mRvKhrFee.setAdapter(mKhrFeeAdapter);

        //usd Service fee
        mUsdServiceFeeAdapter = new CreditServiceFeeAdapter(this, CURRENCY_TYPE_USD, mUsdServiceFeeList);
        mRvUsdServiceFee.setLayoutManager(new LinearLayoutManager(this));
        mRvUsdServiceFee.setAdapter(mUsdServiceFeeAdapter);

        //khr Service Fee
        mKhrServiceFeeAdapter = new CreditServiceFeeAdapter(this, CURRENCY_TYPE_KHR, mKhrServiceFeeList);
        mRvKhrServiceFee.setLayoutManager(new LinearLayoutManager(this));
        mRvKhrServiceFee.setAdapter(mKhrServiceFeeAdapter);
    }

    /**
     * One handler serves every bound click: submit, back, add income row, fetch KHR or USD fees,
     * toggle the old-loan list and open the location map.
     */
    @OnClick({R.id.btn_client_request_add_submit, R.id.btn_topbar_left, R.id.btn_add_income_and_expense, R.id.btn_khr_fee, R.id.btn_usd_fee, R.id.cb_is_to_paid_off_old_loan, R.id.ll_client_request_google_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_client_request_add_submit:
                clientRequestNext();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_income_and_expense:
                // The dialog is built once with mRelativeList and reused. initData runs after show
                // on every opening.
                if(incomeExpenseDialog == null){
                    incomeExpenseDialog = new IncomeExpenseDialog(this, mRelativeList, incomeExpenseListener);
                }
                incomeExpenseDialog.show();
                incomeExpenseDialog.initData();
                break;
            case R.id.btn_khr_fee:
                getCreditDefaultFee(CURRENCY_TYPE_KHR);
                break;
            case R.id.btn_usd_fee:
                getCreditDefaultFee(CURRENCY_TYPE_USD);
                break;
            // Only visibility changes here. Ticked contracts stay in mIds even when the list is
            // hidden.
            case R.id.cb_is_to_paid_off_old_loan:
                if (mCbOldLoan.isChecked()) {
                    mRvOldLoanContract.setVisibility(View.VISIBLE);
                } else {
                    mRvOldLoanContract.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_client_request_google_map:
                // While no address is known, the first two taps re-request one from
                // PhotoLocationActivity. Later taps, or any tap once an address exists, open
                // LocationMapActivity with the current coordinates. Those may still be 0.0 and an
                // empty string.
                if((bean == null || bean.getAddress() == null || bean.getAddress().isEmpty()) && retryTimes < 2){
                    bean = new WatermarkBean();
                    Intent intent = new Intent(ClientRequestAddActivity.this, PhotoLocationActivity.class);
                    intent.putExtra("WatermarkBean", bean);
                    startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                    retryTimes += 1;
                }else {
                    LocationMapActivity.launch(this, mMemberId, coord_x, coord_y, locationStr, 0, false, false);
                }
                break;
        }
    }


    /**
     * Validates in a fixed order, and the first failing check shows a toast and returns. The order
     * is: required category and purpose selectors, credit present, product, term and purpose,
     * old-loan selection, fetched fees per currency, then each fee row. Only after all checks pass
     * does it open the next screen.
     */
    private void clientRequestNext() {
        String usdCreditString = mEtCreditUsd.getText().toString().trim();
        String khrCreditString = mEtCreditKhr.getText().toString().trim();
        String termString = mEditTerm.getText().toString().trim();
        String purposeString = mEditPurpose.getText().toString().trim();
        String income = mEditIncome.getText().toString().trim();
        String expense = mEditExpense.getText().toString().trim();
        String categoryIncome = downSelectCategory.getText().toString().trim();
        String subCategoryIncome = downSelectSubCategory.getText().toString().trim();
        String loanPurpose = mDownLoanPurposeType.getText().toString().trim();
        String subLoanPurpose = mDownSubLoanPurposeType.getText().toString().trim();

        // These checks test the selectors' displayed text, while the values sent on submit come
        // from getSelectedValue.
        if(categoryIncomeIsRequire == true && (TextUtils.isEmpty(categoryIncome) || TextUtils.isEmpty(subCategoryIncome))){
            ToastUtil.messageToast(this, "Please select category income and sub category income");
            return;
        }
        if(loanPurposeIsRequire == true && (TextUtils.isEmpty(loanPurpose) || TextUtils.isEmpty(subLoanPurpose))){
            ToastUtil.messageToast(this, "Please select loan purpose and sub loan purpose");
            return;
        }

        // Either currency alone is enough. Both may be entered.
        if (TextUtils.isEmpty(usdCreditString) && TextUtils.isEmpty(khrCreditString)) {
            ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please input credit");
        } else if (TextUtils.isEmpty(mDownLoanProduct.getSelectedValue()) ||
                TextUtils.isEmpty(termString) || TextUtils.isEmpty(purposeString)) {
            ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Information missed,check your input");
        } else {
            // Example: the loan type has isRequireOldLoan 1 and the client has 2 contracts. If
            // nothing is ticked, mIds is empty and submit stops here. A loan type with any other
            // value skips the check.
            if (isRequireOldLoan == 1 && oldLoanContractNum > 0 && TextUtils.isEmpty(mIds)) {
                ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please select paid off old loan");
                return;
            }
            // Fees must have been fetched for each currency that has an amount, and no later edit
            // may have cleared them.
            if(!TextUtils.isEmpty(usdCreditString) && mUsdFeeList.size() == 0){//USD
                ToastUtil.messageToast(ClientRequestAddActivity.this, "There is no default fee(USD)");
                return;
            }
            if(!TextUtils.isEmpty(khrCreditString) && mKhrFeeList.size() == 0){//KHR
                ToastUtil.messageToast(ClientRequestAddActivity.this, "There is no default fee(KHR)");
                return;
            }

            // Collects each row as key to new value, and also fee-type key to fee type when the
            // row has one. Example: a USD product without fixed repayment yields loan_fee,
            // loan_fee_type, admin_fee, admin_fee_type, interest_rate and operation_fee, plus
            // annual_fee and annual_fee_type when the annual fee is above zero.
            JSONObject feeJsonObject = new JSONObject();
            try {
                for(CreditFeeBean usdFeeBean: mUsdFeeList){
                    if(usdFeeBean.isRequired() && TextUtils.isEmpty(usdFeeBean.getNewValue())){
                        ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please input " + usdFeeBean.getTitle());
                        return;
                    }
                    // The default interest rate is the floor. With a default of 1.5, an entry of
                    // 1.2 is refused and 1.5 is accepted. An empty or non-numeric value makes
                    // Double.valueOf throw, and the catch below shows a message and returns.
                    if(usdFeeBean.getKey().equals("interest_rate")
                            && Double.valueOf(usdFeeBean.getDefaultValue()) > Double.valueOf(usdFeeBean.getNewValue())){
                        ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Min " + usdFeeBean.getTitle()
                                                                                  + " Rate Is: " + Double.valueOf(usdFeeBean.getDefaultValue()) + "%");
                        return;
                    }

                    // A later row with the same key overwrites an earlier one in the JSON object.
                    feeJsonObject.put(usdFeeBean.getKey(), usdFeeBean.getNewValue());
                    if(!TextUtils.isEmpty(usdFeeBean.getFeeTypeKey())){
                        feeJsonObject.put(usdFeeBean.getFeeTypeKey(), usdFeeBean.getFeeType());
                    }
                }

                // Same rules as the USD loop, using the _khr keys and interest_rate_khr as the
                // minimum-rate row.
                for(CreditFeeBean khrFeeBean : mKhrFeeList){
                    if(khrFeeBean.isRequired() && TextUtils.isEmpty(khrFeeBean.getNewValue())){
                        ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please input " + khrFeeBean.getTitle());
                        return;
                    }
                    if(khrFeeBean.getKey().equals("interest_rate_khr")
                            && Double.valueOf(khrFeeBean.getDefaultValue()) > Double.valueOf(khrFeeBean.getNewValue())){

                        ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Min " + khrFeeBean.getTitle()
                                                                                  +" Rate Is: " + Double.valueOf(khrFeeBean.getDefaultValue()) + "%");
                        return;
                    }

                    feeJsonObject.put(khrFeeBean.getKey(), khrFeeBean.getNewValue());
                    if(!TextUtils.isEmpty(khrFeeBean.getFeeTypeKey())){
                        feeJsonObject.put(khrFeeBean.getFeeTypeKey(), khrFeeBean.getFeeType());
                    }
                }
            }catch (Exception e){
                ToastUtil.messageToastLong(ClientRequestAddActivity.this, "illegal number input");
                return;
            }

            String feeString = feeJsonObject.toString();

            // Every value is passed positionally, so this order must match the target launch
            // signature. The loan purpose id appears twice, once near the start and again with the
            // category ids. The slave product and income lists are passed as the same field
            // objects.
            AddNewClientRequestSelectAssetActivity.launch(ClientRequestAddActivity.this, requestId,
                    mDownLoanPurposeType.getSelectedValue(),
                    mCbOldLoan.isChecked() ? 1 : 0,
                    mIds,
                    mDownLoanType.getSelectedValue(),//loan type id
                    mCbSlaveProduct.isChecked(),
                    mLoanSlaveProductBeanList,
                    mDownLoanProduct.getSelectedValue(),
                    "" + mDownLoanProduct.getText(),
                    mMemberId,
                    String.valueOf(mClientRequestUid),
                    usdCreditString,
                    khrCreditString,
                    termString,
                    "",
                    purposeString,
                    null,
                    coord_x,
                    coord_y,
                    locationStr,
                    income,
                    expense,
                    mIncomeExpenseList,
                    assetsList, selected, guaranteeList, selectedGuarantee,
                    downSelectCategory.getSelectedValue(),
                    downSelectSubCategory.getSelectedValue(),
                    mDownLoanPurposeType.getSelectedValue(),
                    mDownSubLoanPurposeType.getSelectedValue(),
                    showDraft,
                    feeString);

        }
    }

    /***
     *
     * @param currencyType CURRENCY_TYPE_USD or CURRENCY_TYPE_KHR
     */
    private void getCreditDefaultFee(String currencyType){
        String usdCreditString = mEtCreditUsd.getText().toString().trim();
        String khrCreditString = mEtCreditKhr.getText().toString().trim();
        String termString = mEditTerm.getText().toString().trim();
        String loanProductId = mDownLoanProduct.getSelectedValue();
        if(TextUtils.isEmpty(loanProductId)){
            ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please select loan product");
            return;
        }
        if(TextUtils.isEmpty(termString)){
            ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please input Team");
            return;
        }
        if(CURRENCY_TYPE_USD.equals(currencyType)){
            if(TextUtils.isEmpty(usdCreditString)){
                ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please input credit(USD)");
                return;
            }else {
                khrCreditString = "";
            }
        }else {
            if(TextUtils.isEmpty(khrCreditString)){
                ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Please input credit(KHR)");
                return;
            }else {
                usdCreditString = "";
            }
        }
        mClientPresenter.getCreditDefaultFee(mMemberId, loanProductId, usdCreditString, khrCreditString, termString, new IHttpBeanCallback<CreditDefaultFeeBean>() {
            @Override
            public void onSuccess(CreditDefaultFeeBean bean) {
                // A null bean, or a missing fee setting for the requested currency, leaves that
                // currency's fee list as it was.
                if(bean == null){
                    ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Invalid Credit");
                    return;
                }
                if(CURRENCY_TYPE_USD.equals(currencyType) && bean.getFee_setting() == null){
                    ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Invalid Credit(USD)");
                    return;
                }
                if(CURRENCY_TYPE_KHR.equals(currencyType) && bean.getFee_khr_setting() == null){
                    ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Invalid Credit(KHR)");
                    return;
                }

                // Only the requested currency's lists are cleared and rebuilt. The other currency
                // keeps its rows.
                String specialKey = bean.getCategory_info().getSpecial_key();
                if(CURRENCY_TYPE_USD.equals(currencyType)){
                    CreditDefaultFeeBean.FeeSettingBean feeSettingBean = bean.getFee_setting();
                    mUsdFeeList.clear();
                    mUsdServiceFeeList.clear();
                    // With fixed repayment dates there is a single annual-fee row. When the server
                    // sends tiers, the service fee table gets a header row followed by those
                    // tiers, and the fee adapter is notified at the end either way.
                    if(FIX_REPAYMENT_DATE.equals(specialKey)){
                        mUsdFeeList.add(new CreditFeeBean("Annual-Fee(USD)", String.valueOf(feeSettingBean.getAnnual_fee()), feeSettingBean.getAnnual_fee_type(), true, false, "", "annual_fee", "annual_fee_type"));
                        if(bean.getInterest_list() != null && bean.getInterest_list().size() > 0){
                            CreditDefaultFeeBean.InterestListBean titleBean = new CreditDefaultFeeBean.InterestListBean();
                            titleBean.setLoanSizeTitle("Loan Size");
                            titleBean.setServiceFeeTitle("Service Fee");
                            mUsdServiceFeeList.add(titleBean);
                            mUsdServiceFeeList.addAll(bean.getInterest_list());
                        }
                        mUsdServiceFeeAdapter.notifyDataSetChanged();
                    }else {
                        // In the Interest and OP rows the fourth and fifth constructor arguments
                        // take the server's is_editable and is_required flags, while these fixed
                        // rows pass true and false in those places. An annual-fee row is added
                        // only when the annual fee is above zero.
                        mUsdFeeList.add(new CreditFeeBean("Loan-Fee(USD)", feeSettingBean.getLoan_fee(), feeSettingBean.getLoan_fee_type(), true, false, "", "loan_fee", "loan_fee_type"));
                        mUsdFeeList.add(new CreditFeeBean("Admin-Fee(USD)", feeSettingBean.getAdmin_fee(), feeSettingBean.getAdmin_fee_type(), true, false, "", "admin_fee", "admin_fee_type"));
                        if(feeSettingBean.getAnnual_fee() > 0){
                            mUsdFeeList.add(new CreditFeeBean("Annual-Fee(USD)", String.valueOf(feeSettingBean.getAnnual_fee()), feeSettingBean.getAnnual_fee_type(), true, false, "", "annual_fee", "annual_fee_type"));
                        }

                        // clientRequestNext compares the value entered in this row against its
                        // default value as the minimum, using the interest_rate key.
                        mUsdFeeList.add(new CreditFeeBean("Interest(USD)", feeSettingBean.getDefault_interest_rate(),
                                0, bean.getFee_field_setting().getInterest().getIs_editable() > 0,
                                bean.getFee_field_setting().getInterest().getIs_required() > 0,
                                feeSettingBean.getDefault_interest_rate_unit(), "interest_rate", ""));

                        mUsdFeeList.add(new CreditFeeBean("OP-Fee(USD)", feeSettingBean.getDefault_operation_fee(),
                                0, bean.getFee_field_setting().getOperator_fee().getIs_editable() > 0,
                                bean.getFee_field_setting().getOperator_fee().getIs_required() > 0,
                                feeSettingBean.getDefault_operation_fee_unit(), "operation_fee", ""));
                    }

                    // Only the fee adapter is notified here. The service fee list was just cleared
                    // and was already notified in the fixed-repayment branch, or left empty in
                    // this one.
                    mUsdFeeAdapter.notifyDataSetChanged();
                }else {
                    // Mirrors the USD branch with the KHR setting, the KHR interest list and the
                    // _khr keys.
                    CreditDefaultFeeBean.FeeSettingBean feeSettingKhrBean = bean.getFee_khr_setting();
                    mKhrFeeList.clear();
                    mKhrServiceFeeList.clear();
                    if(FIX_REPAYMENT_DATE.equals(specialKey)){
                        mKhrFeeList.add(new CreditFeeBean("Annual-Fee(KHR)", String.valueOf(feeSettingKhrBean.getAnnual_fee()), feeSettingKhrBean.getAnnual_fee_type(), true, false, "", "annual_fee_khr", "annual_fee_type_khr"));
                        if(bean.getInterest_khr_list() != null && bean.getInterest_khr_list().size() > 0){
                            CreditDefaultFeeBean.InterestListBean titleBean = new CreditDefaultFeeBean.InterestListBean();
                            titleBean.setLoanSizeTitle("Loan Size");
                            titleBean.setServiceFeeTitle("Service Fee");
                            mKhrServiceFeeList.add(titleBean);
                            mKhrServiceFeeList.addAll(bean.getInterest_khr_list());
                        }

                        mKhrServiceFeeAdapter.notifyDataSetChanged();
                    }else{
                        mKhrFeeList.add(new CreditFeeBean("Loan-Fee(KHR)", feeSettingKhrBean.getLoan_fee(), feeSettingKhrBean.getLoan_fee_type(), true, false, "", "loan_fee_khr", "loan_fee_type_khr"));
                        mKhrFeeList.add(new CreditFeeBean("Admin-Fee(KHR)", feeSettingKhrBean.getAdmin_fee(), feeSettingKhrBean.getAdmin_fee_type(), true, false, "", "admin_fee_khr", "admin_fee_type_khr"));
                        if(feeSettingKhrBean.getAnnual_fee() > 0){
                            mKhrFeeList.add(new CreditFeeBean("Annual-Fee(KHR)", String.valueOf(feeSettingKhrBean.getAnnual_fee()), feeSettingKhrBean.getAnnual_fee_type(), true, false, "", "annual_fee_khr", "annual_fee_type_khr"));
                        }

                        mKhrFeeList.add(new CreditFeeBean("Interest(KHR)", feeSettingKhrBean.getDefault_interest_rate(),
                                0, bean.getFee_field_setting().getInterest_khr().getIs_editable() > 0,
                                bean.getFee_field_setting().getInterest_khr().getIs_required() > 0,
                                feeSettingKhrBean.getDefault_interest_rate_unit(), "interest_rate_khr", ""));

                        mKhrFeeList.add(new CreditFeeBean("OP-Fee(KHR)", feeSettingKhrBean.getDefault_operation_fee(),
                                0, bean.getFee_field_setting().getOperator_fee_khr().getIs_editable() > 0,
                                bean.getFee_field_setting().getOperator_fee_khr().getIs_required() > 0,
                                feeSettingKhrBean.getDefault_operation_fee_unit(), "operation_fee_khr", ""));
                    }

                    mKhrFeeAdapter.notifyDataSetChanged();
                }
            }

            // Loading and failure handling are delegated to the activity's own onShowing,
            // onHideing and onFailed.
            @Override
            public void onShowing() {
                ClientRequestAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                ClientRequestAddActivity.this.onFailed(code, message);
            }
        });
    }

    /**
     * Binds the slave product and old contract lists. The old contract adapter's checkbox callback
     * replaces mIds with the full id string each time, rather than appending to it.
     */
    private void setProductAdapter() {
        //slave product
        mLoanSlaveProductRvAdapter = new LoanSlaveProductRvAdapter(this, mLoanSlaveProductBeanList);
        mRvSlaveProduct.setLayoutManager(new LinearLayoutManager(this));
        mRvSlaveProduct.addItemDecoration(new RvItemDecoration(this, 1));
        mRvSlaveProduct.setAdapter(mLoanSlaveProductRvAdapter);

        //old loan product -  contract
        mOldLoanContractAdapter = new OldLoanContractAdapter(this, mOldLoanContractBeanList);
        mRvOldLoanContract.setLayoutManager(new LinearLayoutManager(this));
        mRvOldLoanContract.addItemDecoration(new RvItemDecoration(this, 1));
        mRvOldLoanContract.setAdapter(mOldLoanContractAdapter);
        mOldLoanContractAdapter.setOnItemClickCheckboxListener(new OldLoanContractAdapter.OnItemClickCheckboxListener() {
            @Override
            public void clickCheckbox(String ids) {
                Logger.d(TAG, "----ids---" + ids);
                mIds = ids;
            }
        });


    }

    /**
     * Loan types come from local system data, and the selector starts at value "0". The listener
     * indexes loanTypes with nowIndex, which works because the items array is built from the same
     * list in the same order.
     */
    private void setLoanType() {
        mDownLoanType.setIsClickable(true);
        InitAPI initAPI = new InitAPI(this);
        final List<LoanTypeBean> loanTypes = initAPI.jsonSystemDataInit().getLoanTypeBeans();
        ISelectItem[] beans = loanTypes.toArray(new ISelectItem[0]);
        mDownLoanType.setTitle(getString(R.string.loan_type));
        mDownLoanType.setItems(beans);
        mDownLoanType.setDefaultValue("0");
        mDownLoanType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int preIndex, int nowIndex) {
                isRequireOldLoan = loanTypes.get(nowIndex).isIs_require_old_loan();
                // Visibility depends on oldLoanContractNum from listCallback. A type picked before
                // that callback arrives keeps the section hidden until the type is picked again.
                if (isRequireOldLoan >= 0 && oldLoanContractNum > 0) {
                    mLlOldLoanContract.setVisibility(View.VISIBLE);
                    mCbOldLoan.setChecked(isRequireOldLoan >= 0);
                    mRvOldLoanContract.setVisibility(View.VISIBLE);
                } else {
                    mLlOldLoanContract.setVisibility(View.GONE);
                    mRvOldLoanContract.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Top-level loan purposes, plus children grouped under the pid of their parent.
     */
    private List<LoanPurposeCategory> purposeCategoryList = new ArrayList<>();
    private HashMap<String, List<LoanPurposeCategory>> subPurposeMap = new HashMap<>();

    /**
     * Splits the flat purpose list by pid. Items with pid "0" become top-level entries, and all
     * others are grouped under their pid. Example: items with pid "3" appear in the sub selector
     * when the top-level item whose getValue() is "3" is chosen, so parent values must match their
     * children's pid.
     */
    private void setLoanPurposeType() {
        InitAPI initAPI = new InitAPI(this);
        for (LoanPurposeCategory category : initAPI.jsonSystemDataInit().getLoanPurposeCategoryList()) {
            if (category.getPid().equals("0")) {
                purposeCategoryList.add(category);
            } else {
                if (subPurposeMap.containsKey(category.getPid())) {
                    subPurposeMap.get(category.getPid()).add(category);
                } else {
                    List<LoanPurposeCategory> subList = new ArrayList<>();
                    subList.add(category);
                    subPurposeMap.put(category.getPid(), subList);
                }
            }
        }
        // The sub selector stays disabled until a top-level purpose is chosen.
        mDownSubLoanPurposeType.setEnabled(false);
        if (purposeCategoryList != null) {
            ISelectItem[] beans = purposeCategoryList.toArray(new ISelectItem[0]);
            mDownLoanPurposeType.setItems(beans);
            mDownLoanPurposeType.setTitle(getString(R.string.loan_purpose));
            mDownSubLoanPurposeType.setTitle(getString(R.string.sub_loan_purpose));
            mDownSubLoanPurposeType.setSearchable(true);
        }
        mDownLoanPurposeType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int preIndex, int nowIndex) {
                // Changing the parent clears the previous sub choice, so a stale child of another
                // parent cannot be submitted.
                mDownSubLoanPurposeType.setEnabled(true);
                mDownSubLoanPurposeType.setText("");
                mDownSubLoanPurposeType.setSelected(false);
                // A top-level item without children gets an empty sub list.
                List<LoanPurposeCategory> subList = subPurposeMap.get(mDownLoanPurposeType.getItems()[nowIndex].getValue());
                ISelectItem[] items = subList != null ? subList.toArray(new ISelectItem[0]) : new ISelectItem[0];
                mDownSubLoanPurposeType.setItems(items);
            }
        });
    }

    /**
     * Registers two listeners. One rebuilds the slave product row when its checkbox changes, and
     * the other clears every fee list when the product changes, because fees are priced per
     * product.
     */
    private void setListeners(){
        mCbSlaveProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // An unchecked box, or a box checked before mBeanSlaveProductList arrives, leaves
                // the list empty.
                mLoanSlaveProductBeanList.clear();
                if(b && mBeanSlaveProductList != null){
                    LoanSlaveProductBean slaveProductBean = new LoanSlaveProductBean();
                    slaveProductBean.setLoanProductBeanList(mBeanSlaveProductList);
                    mLoanSlaveProductBeanList.add(slaveProductBean);
                }
                mLoanSlaveProductRvAdapter.notifyDataSetChanged();
            }
        });

        mDownLoanProduct.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int preIndex, int nowIndex) {
                //reset all the fee data
                mUsdFeeList.clear();
                mUsdFeeAdapter.notifyDataSetChanged();

                mUsdServiceFeeList.clear();
                mUsdServiceFeeAdapter.notifyDataSetChanged();

                mKhrFeeList.clear();
                mKhrFeeAdapter.notifyDataSetChanged();

                mKhrServiceFeeList.clear();
                mKhrServiceFeeAdapter.notifyDataSetChanged();
            }
        });
    }

    //for photo location
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address reply without data falls through to the later branches.
        if(requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS && data != null){
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            // The label shows the coordinates as (latitude,longitude), the reverse of the stored x
            // and y order.
            coord_x = bean.getLongitude();
            coord_y = bean.getLatitude();
            locationStr = bean.getAddress();
            mTvLocation.setText("("+coord_y+","+coord_x+")");
            Logger.d(TAG, "-----address-----"+bean);
        }else if (resultCode == -1) {
           setResult(RESULT_OK);
            finish();

        }else if(requestCode == 606){

            // Each extra that is present replaces its list wholesale. A missing extra leaves the
            // earlier selection unchanged.
            if (data.getSerializableExtra("selected_guarantee") != null) {

                selectedGuarantee.clear();
                List<String> inits
                        = (List<String>) data.getSerializableExtra("selected_guarantee");

                selectedGuarantee.addAll(inits);
            }

            if (data.getSerializableExtra("selected") != null) {

                selected.clear();
                List<String> inits
                        = (List<String>) data.getSerializableExtra("selected");

                selected.addAll(inits);
            }
        }
    }

    /**
     * Fills the product selector, the slave list, the optional sections, the old contracts and the
     * prefilled purpose from the loan category response.
     */
    private IHttpLoanCategoryListCallback<LoanProductBean> listCallback = new IHttpLoanCategoryListCallback<LoanProductBean>() {
        @Override
        public void onSuccess(List<LoanProductBean> list, List<LoanProductBean> slaveList, int oldLoanNum, List<OldLoanContractBean> oldLoanContractBeanList, ClientRequestSettingInfoBean infoBean) {
            ISelectItem[] beans = list.toArray(new ISelectItem[0]);
            mDownLoanProduct.setTitle(getString(R.string.loan_product));
            //set loan category
            if (list.size() > 0) {
                // An empty product list leaves the selector's previous items in place.
                mDownLoanProduct.setItems(beans);
            }
            // Only stored here. If the slave checkbox is already ticked, its row is rebuilt only
            // on the next toggle.
            mBeanSlaveProductList = slaveList;
            //set income and loan purpose is show
            if(infoBean != null && infoBean.getIncome_source_is_show() > 0){
                categoryIncomeIsRequire = infoBean.getIncome_source_is_require() > 0;
                llCategoryIncome.setVisibility(View.VISIBLE);
                viewCategoryIncome.setVisibility(View.VISIBLE);
                llSubCategoryIncome.setVisibility(View.VISIBLE);
                viewSubCategoryIncome.setVisibility(View.VISIBLE);
            }else {
                llCategoryIncome.setVisibility(View.GONE);
                viewCategoryIncome.setVisibility(View.GONE);
                llSubCategoryIncome.setVisibility(View.GONE);
                viewSubCategoryIncome.setVisibility(View.GONE);
            }
            if(infoBean != null && infoBean.getLoan_purpose_is_show() > 0){
                loanPurposeIsRequire = infoBean.getLoan_purpose_is_require() > 0;
                llLoanPurpose.setVisibility(View.VISIBLE);
                viewLoanPurpose.setVisibility(View.VISIBLE);
                llSubLoanPurpose.setVisibility(View.VISIBLE);
                viewSubLoanPurpose.setVisibility(View.VISIBLE);
            }else {
                llLoanPurpose.setVisibility(View.GONE);
                viewLoanPurpose.setVisibility(View.GONE);
                llSubLoanPurpose.setVisibility(View.GONE);
                viewSubLoanPurpose.setVisibility(View.GONE);
            }


            //old loan product
            oldLoanContractNum = oldLoanNum;
            mOldLoanContractBeanList.clear();
            if (oldLoanContractBeanList != null) {
                mOldLoanContractBeanList.addAll(oldLoanContractBeanList);
            }
            mOldLoanContractAdapter.notifyDataSetChanged();

            //set purpose data
            if(infoBean != null && infoBean.getPurpose() != null && !infoBean.getPurpose().trim().isEmpty()){
                mEditPurpose.setText(infoBean.getPurpose());
            }
        }

        @Override
        public void onShowing() {
            ClientRequestAddActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestAddActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            ClientRequestAddActivity.this.onFailed(code, message);
        }
    };

    /**
     * Stores assets and guarantors, then rebuilds the relative choices for the income dialog.
     */
    private IHttpDoubleListCallback<IClientRequestAsset, GuaranteeRelativeV2> infoCallback = new IHttpDoubleListCallback<IClientRequestAsset, GuaranteeRelativeV2>() {
        @Override
        public void onSuccess(List<IClientRequestAsset> assets, List<GuaranteeRelativeV2> relatives) {
            // An empty or null response keeps the previously loaded lists instead of clearing
            // them.
            if(assets != null && assets.size()>0){
                assetsList.clear();
                assetsList.addAll(assets);
            }
            if (relatives != null && relatives.size() > 0) {
                guaranteeList.clear();
                guaranteeList.addAll(relatives);
            }
            // The client comes first as "own" with uid "0", followed by one entry per guarantor,
            // in the order of guaranteeList.
            mRelativeList.clear();
            Relative relative = new Relative();
            relative.setName(getString(R.string.own));
            relative.setUid("0");
            mRelativeList.add(relative);
            for(GuaranteeRelativeV2 r: guaranteeList){
                Relative relative1 = new Relative();
                relative1.setName(r.getName());
                relative1.setUid(r.getRelative_id());
                mRelativeList.add(relative1);
            }
        }

        @Override
        public void onShowing() {
            ClientRequestAddActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestAddActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            ClientRequestAddActivity.this.onFailed(code, message);
        }
    };

    /**
     * Top-level income categories, plus children keyed by the pid of their parent.
     */
    private List<Category> categorys = new ArrayList<>();
    private HashMap<String, List<Category>> subCategoryMap = new HashMap<>();
    /**
     * Builds the income category and sub-category selectors with the same pid grouping as
     * setLoanPurposeType: pid "0" marks a top-level entry, and sub items are looked up by the
     * parent item's getValue().
     */
    private void setIncomeType() {
        InitAPI initAPI = new InitAPI(this);
        for (Category category : initAPI.jsonSystemDataInit().getCategoryList()) {
            if (category.getPid().equals("0")) {
                categorys.add(category);
            } else {
                if (subCategoryMap.containsKey(category.getPid())) {
                    subCategoryMap.get(category.getPid()).add(category);
                } else {
                    List<Category> subList = new ArrayList<>();
                    subList.add(category);
                    subCategoryMap.put(category.getPid(), subList);
                }
            }
        }
        downSelectSubCategory.setEnabled(false);
        if (categorys != null) {
            ISelectItem[] beans = categorys.toArray(new ISelectItem[0]);
            downSelectCategory.setItems(beans);
            downSelectCategory.setTitle(getString(R.string.category_income));
            downSelectSubCategory.setTitle(getString(R.string.sub_category_income));
            downSelectSubCategory.setSearchable(true);
        }
        downSelectCategory.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int preIndex, int nowIndex) {
                downSelectSubCategory.setEnabled(true);
                downSelectSubCategory.setText("");
                downSelectSubCategory.setSelected(false);
                // A parent with no children yields an empty sub list.
                List<Category> subList = subCategoryMap.get(downSelectCategory.getItems()[nowIndex].getValue());
                ISelectItem[] items = subList != null ? subList.toArray(new ISelectItem[0]) : new ISelectItem[0];
                downSelectSubCategory.setItems(items);
            }
        });
    }

    /**
     * Returns 0 for text that is not a double. Example: "12.5" gives 12.5, while "abc" or "."
     * gives 0.
     */
    private double parseCredit(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * The USD and KHR watchers recompute the total as USD plus KHR divided by 4000, so 100 USD and
     * 400000 KHR give 100 + 100 = 200. A field whose text does not parse as a double counts as
     * 0.
     */
    private void addTextChangedListener(){
        // Reads both fields so the total always reflects both currencies. It updates only the USD
        // label and clears only the USD fee lists, which forces a new USD fee fetch.
        mEtCreditUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double totalCredit = 0d;
                double usdCredit = 0d;
                double khrCredit = 0d;
                String usdString = mEtCreditUsd.getText().toString();
                String khrString = mEtCreditKhr.getText().toString();
                if (!TextUtils.isEmpty(usdString)) {
                    usdCredit = parseCredit(usdString);
                }
                if (!TextUtils.isEmpty(khrString)) {
                    khrCredit = parseCredit(khrString);
                }
                totalCredit = usdCredit + (khrCredit / 4000);
                mTvTotalCredit.setText(AppUtil.formatAmount(totalCredit));
                mtvCreditUsd.setText(AppUtil.formatAmount(usdCredit));

                //clear USD fee data
                mUsdFeeList.clear();
                mUsdFeeAdapter.notifyDataSetChanged();

                mUsdServiceFeeList.clear();
                mUsdServiceFeeAdapter.notifyDataSetChanged();

                //enable old loan checkboxes by currency
                if(usdCredit > 0){
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(true);
                }else {
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(false);
                }

                if(khrCredit > 0){
                    mOldLoanContractAdapter.setKHREnabledCheckbox(true);
                }else {
                    mOldLoanContractAdapter.setKHREnabledCheckbox(false);
                }
            }
        });

        // This watcher recomputes the same total, updates only the KHR label and clears only the
        // KHR fee lists. It enables checkboxes based on whether each field has text, not on its
        // value. Here KHR text "0" enables the KHR checkboxes, while the USD watcher would disable
        // them.
        mEtCreditKhr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double totalCredit = 0d;
                double usdCredit = 0d;
                double khrCredit = 0d;
                String usdString = mEtCreditUsd.getText().toString();
                String khrString = mEtCreditKhr.getText().toString();

                if (!TextUtils.isEmpty(usdString)) {
                    usdCredit = parseCredit(usdString);
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(true);
                }else {
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(false);
                }
                if (!TextUtils.isEmpty(khrString)) {
                    khrCredit = parseCredit(khrString);
                    mOldLoanContractAdapter.setKHREnabledCheckbox(true);
                }else {
                    mOldLoanContractAdapter.setKHREnabledCheckbox(false);
                }
                totalCredit = usdCredit +( khrCredit / 4000);
                mTvTotalCredit.setText(AppUtil.formatAmount(totalCredit));
                mtvCreditKhr.setText(AppUtil.formatAmount(khrCredit));

                //clear KHR fee data
                mKhrFeeList.clear();
                mKhrFeeAdapter.notifyDataSetChanged();

                mKhrServiceFeeList.clear();
                mKhrServiceFeeAdapter.notifyDataSetChanged();
            }
        });

        // The term feeds the default-fee request for both currencies, so any term edit clears all
        // four fee lists.
        mEditTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //Clear all fee list
                mUsdFeeList.clear();
                mUsdFeeAdapter.notifyDataSetChanged();

                mUsdServiceFeeList.clear();
                mUsdServiceFeeAdapter.notifyDataSetChanged();

                mKhrFeeList.clear();
                mKhrFeeAdapter.notifyDataSetChanged();

                mKhrServiceFeeList.clear();
                mKhrServiceFeeAdapter.notifyDataSetChanged();
            }
        });
    }
}
