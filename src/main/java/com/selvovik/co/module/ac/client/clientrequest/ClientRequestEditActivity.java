/*
 * Shows one client credit request in a form, loads its detail from the server through
 * ClientPresenter, and lets the user edit and resubmit it, or only view it when the launch intent
 * marks it read-only. initData reads the launch extras, builds the list adapters and the drop-down
 * choices from local system data, then calls getData; dataCallback fills the form and refills the
 * shared lists in place, and those same lists are passed to the guarantor, asset and image
 * screens. When a child screen returns with IsFresh set, its request code is stored, the detail is
 * reloaded, and that child screen is reopened after the reload. Submitting runs a confirm dialog,
 * local checks and then changeClientRequest, and success closes the screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.IncomeAndExpenseAdapter;
import com.selvovik.co.adapter.LoanSlaveProductRvAdapter;
import com.selvovik.co.adapter.OldLoanContractAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.clientrequest.CreditFeeShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.Category;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanPurposeCategory;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.LoanTypeBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpClientRequestCallbackV2;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.AddBusinessDialog;
import com.selvovik.co.widget.dialog.IncomeExpenseDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Client request edit activity
 *
 */
public class ClientRequestEditActivity extends NetworkBaseActivity
{
    public static final int EDIT_REQUEST_REGISTER_RRQUEST = 100;

    @BindView(R.id.rl_client_request_edit)
    RelativeLayout mRlClientRequest;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.btn_topbar_right)
    ImageButton mImBtnRight;

    /**
     * The selected value of this picker is sent as the loan product and its visible text as the
     * product name when the request is submitted; dataCallback restores both from the member
     * category id and category name.
     */
    @BindView(R.id.down_client_request_edit_loan_product)
    DownSelectEditor mDownLoanProduct;

    @BindView(R.id.tv_client_request_add)
    TextView mTvClientRequestAdd;

    @BindView(R.id.edit_client_request_purpose)
    EditText mEditPurpose;

    @BindView(R.id.edit_client_request_term)
    EditText mEditTerm;

    @BindView(R.id.edit_client_request_total_income)
    EditText mEditIncome;

    @BindView(R.id.edit_client_request_total_expense)
    EditText mEditExpense;

    @BindView(R.id.edit_client_request_creator_name)
    TextView mTvCreatorName;

    @BindView(R.id.edit_client_request_date)
    TextView mTvCreateDate;

    @BindView(R.id.tv_client_request_credit)
    TextView mTvCredit;

    @BindView(R.id.edit_client_request_state)
    TextView mTvState;

    @BindView(R.id.btn_client_request_edit)
    SimpleButton mBtnEdit;

    @BindView(R.id.tv_client_request_location)
    TextView mTvLocation;

    /**
     * The USD and KHR credit inputs are hidden in read-only mode; in edit mode their text watchers
     * recompute the combined credit label and switch the old-loan contract checkboxes per
     * currency.
     */
    @BindView(R.id.et_client_request_credit_usd)
    EditText mEtCreditUsd;

    @BindView(R.id.et_client_request_credit_khr)
    EditText mEtCreditKhr;

    @BindView(R.id.scroll_view_client_request)
    NestedScrollView mScrollView;

    @BindView(R.id.edit_client_request_operator_name)
    TextView mTvOperatorName;

    @BindView(R.id.tv_client_request_update_time)
    TextView mTvUpdateTime;

    /**
     * Formatted read-only labels for the KHR and USD amounts, filled from the server strings on
     * load and refreshed by the credit text watchers while editing.
     */
    @BindView(R.id.tv_client_request_credit_khr)
    TextView mTvCreditKhr;

    @BindView(R.id.tv_client_request_credit_usd)
    TextView mTvCreditUsd;

    @BindView(R.id.down_client_request_edit_loan_type)
    DownSelectEditor mDownLoanType;

    @BindView(R.id.cb_client_request_edit_slave_product)
    CheckBox mCbSlaveProduct;

    /**
     * Checked state is sent as 1 or 0 in the submit call; clicking it only toggles the visibility
     * of the old contract list, and the loan type listener may also check it.
     */
    @BindView(R.id.cb_is_to_paid_off_old_loan)
    CheckBox mCbOldLoan;

    @BindView(R.id.rv_client_request_edit_sp)
    CustomRecyclerView mRvSlaveProduct;

    @BindView(R.id.rv_old_loan_contract)
    CustomRecyclerView mRvOldLoanContract;

    @BindView(R.id.rv_client_request_edit_credit_usd_fee)
    CustomRecyclerView mRvUsdFee;

    @BindView(R.id.rv_client_request_edit_credit_khr_fee)
    CustomRecyclerView mRvKhrFee;

    @BindView(R.id.down_client_request_edit_loan_purpose_type)
    DownSelectEditor mDownLoanPurposeType;

    /**
     * Container for the old-loan section; only the loan type change listener changes its
     * visibility, and only when the server reported old contracts.
     */
    @BindView(R.id.ll_client_request_old_loan_contract)
    LinearLayout mLlOldLoanContract;

    @BindView(R.id.rv_show_income_and_expense)
    RecyclerView mRvShowIncomeAndExpense;

    @BindView(R.id.btn_add_income_and_expense)
    ImageView btnAddIncomeAndExpense;

    private IncomeAndExpenseAdapter incomeAndExpenseAdapter;

    private CreditFeeShowAdapter mUsdFeeAdapter;

    private CreditFeeShowAdapter mKhrFeeAdapter;

    private LoanSlaveProductRvAdapter mAdapter;

    private OldLoanContractAdapter mOldLoanContractAdapter;

    /**
     * Request passed in by launch; getData and the submit call both read its uid, so it has to be
     * present in the intent for the screen to load.
     */
    private ClientRequest mClientRequest;

    private String mMemberId;

    private String mMemberCategoryId;

    /**
     * Assigned only from the loaded detail, so it stays null until the first dataCallback success;
     * the guarantor, asset and image screens receive whatever value it holds when they are opened.
     */
    private String mClientRequestId;

    private ClientPresenter mClientPresenter;

    private PromptDialog mEditPromptDialog;

    /**
     * Ids string reported by the old-loan contract adapter whenever a contract checkbox changes;
     * an empty value blocks submit when the loan type requires paying off old loans and contracts
     * exist.
     */
    private String mIds;

    private final int POPUP_WINDOW_POSITION_ASSETS = 1;

    private final int POPUP_WINDOW_POSITION_IMAGE = 2;

    private final int POPUP_WINDOW_POSITION_RELATIVE = 3;

    @BindView(R.id.tv_client_request_no_content)
    TextView mTvNotContent;

    /**
     * One list feeds both the USD and KHR fee adapters, so clearing and refilling it in
     * dataCallback updates both lists after their notify calls.
     */
    private List<ClientSuggestProductBean> mFeeList = new ArrayList<>();

    /**
     * Guarantors shown by GuaranteeV2RvAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter and the guarantor selection screen see the same object.
     */
    private List<GuaranteeRelativeV2> mGuaranteeRelationList = new ArrayList<>();

    private GuaranteeV2RvAdapter adapter;

    @BindView(R.id.rv_client_request_recyclerView)
    CustomRecyclerView mRvGuarantee;

    private List<LoanProductBean> mLoanProductBeanList = new ArrayList<>();

    /**
     * Rows backing the slave product adapter and sent as-is on submit; the checkbox listener and
     * dataCallback both clear and refill it.
     */
    private List<LoanSlaveProductBean> mLoanSlaveProductBeanList = new ArrayList<>();

    /**
     * 旧贷款合同
     */
    private List<OldLoanContractBean> mOldLoanContractBeanList = new ArrayList<>();

    /**
     * Candidate slave products from the last detail load; each slave row gets this list as its
     * choices, and the checkbox listener adds no row while it is still null.
     */
    private List<LoanProductBean> mBeanSlaveProductList;

    /**
     * Relative ids of the current guarantors, rebuilt from mGuaranteeRelationList on every load
     * and passed to GuaranteeSelectActivity as an ArrayList.
     */
    private List<String> selected = new ArrayList<>();

    /**
     * Images, assets and selected assets from the last load; each is cleared and refilled in place
     * and handed to the image and asset screens.
     */
    private List<ImageListBean> photoList = new ArrayList<>();

    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();

    private List<ClientRequestAssetsBean> mSelectAssetList = new ArrayList<>();

    /**
     * Read from the intent; 1 makes setType lock the form and hide the submit button, any other
     * value leaves it editable and attaches the credit watchers.
     */
    private int isNotEdit = 0;

    private int isEditRelative = 0;

    private int isEditAsset = 0;

    /**
     * -1 in either coordinate means no location is known; the map click opens the map only when
     * both coordinates differ from -1 and location is not empty.
     */
    private double coordX = -1;

    private double coordY = -1;

    private String location = "";

    /**
     * Server totals kept as strings; they seed the income and expense fields and the net profit
     * label before any local edits.
     */
    private String total_income;

    private String total_expense;

    /**
     * Set from the detail flag (1 means true) and passed to the asset screen together with the
     * submit time label built in dataCallback.
     */
    private boolean isShowSubmitRealEstate = true;

    private String lastSubmit2ReTime;

    /**
     * Income and expense entries shown by IncomeAndExpenseAdapter; adding recomputes the totals
     * from the whole list, while removing subtracts the one entry from the displayed totals.
     */
    private List<IncomeExpenseInterf> mIncomeExpenseList = new ArrayList<>();

    private AddBusinessDialog mBusinessDialog;

    /**
     * These three intent values are only used to build the query of the page opened from the
     * credit fee lists.
     */
    private String objUid;
    private String clientId;
    private String loginCode;

    /**
     * Choices for the income dialog: dataCallback puts an "own" entry with uid "0" first, then the
     * client's relatives; the list is refilled in place so the dialog built with it is given the
     * same object each load updates.
     */
    private List<Relative> mRelativeList = new ArrayList<>();

    /**
     * Value of the selected loan type's old-loan flag; submit only enforces an old contract
     * selection when it equals 1.
     */
    private int isRequireOldLoan = 0;

    /**
     * Count of old loan contracts from the last load; the loan type listener and submit check both
     * require it to be above zero.
     */
    private int oldLoanContractNum = 0;

    /**
     * Turns the dialog's string values into an IncomeExpenseBean and appends it; if the income,
     * expense or term text does not parse, nothing is added and a toast is shown instead, e.g.
     * term "12", income "500", expense "200.5" gives a valid entry, while term "1.5" is rejected
     * by parseInt.
     */
    IncomeExpenseDialog.IncomeExpenseDialogListener incomeDialogListener = new IncomeExpenseDialog.IncomeExpenseDialogListener() {
        @Override
        public void onResult(String relativeUId, String relativeName, String name, String incomeTerm, String incomeValue, String expenseValue) {
            try {
                IncomeExpenseBean incomeExpense = new IncomeExpenseBean();
                incomeExpense.setName(name);
                // BigDecimal keeps the decimal text exactly, so sums like 0.1 + 0.2 add up to 0.3
                // in the totals.
                incomeExpense.setIncome(new BigDecimal(incomeValue));
                incomeExpense.setExpense(new BigDecimal(expenseValue));
                incomeExpense.setTerms(Integer.parseInt(incomeTerm));
                incomeExpense.setRelative_id(relativeUId);
                incomeExpense.setRelative_name(relativeName);
                addIncomeListItem(incomeExpense);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                ToastUtil.messageToast(ClientRequestEditActivity.this, "illegal number input");
            }
        }
    };

    /**
     * Top-level loan purposes (pid "0") and their children grouped by parent uid;
     * setLoanPurposeType fills both once and the purpose listener and dataCallback read them.
     */
    private List<LoanPurposeCategory> purposeCategoryList = new ArrayList<>();

    private HashMap<String, List<LoanPurposeCategory>> subPurposeMap = new HashMap<>();

    /**
     * Same split for income categories: top-level entries here, children keyed by parent uid,
     * filled once by setIncomeType.
     */
    private List<Category> categorys = new ArrayList<>();

    private HashMap<String, List<Category>> subCategoryMap = new HashMap<>();

    /**
     * Only updated when the server shows the matching section, so they stay false when the section
     * is hidden; submit then skips that check.
     */
    private boolean categoryIncomeIsRequire;
    private boolean loanPurposeIsRequire;
    @BindView(R.id.ll_client_request_edit_category_income)
    LinearLayout llCategoryIncome;
    @BindView(R.id.ll_client_request_edit_loan_purpose)
    LinearLayout llLoanPurpose;
    @BindView(R.id.view_client_request_edit_category_income)
    View viewCategoryIncome;
    @BindView(R.id.view_client_request_edit_loan_purpose)
    View viewLoanPurpose;
    @BindView(R.id.down_category_income_select)
    DownSelectEditor downSelectCategory;
    @BindView(R.id.down_sub_category_income_select)
    DownSelectEditor downSelectSubCategory;
    @BindView(R.id.ll_client_request_edit_sub_category_income)
    LinearLayout llSubCategoryIncome;
    @BindView(R.id.view_client_request_edit_sub_category_income)
    View viewSubCategoryIncome;
    @BindView(R.id.ll_client_request_edit_sub_loan_purpose)
    LinearLayout llSubLoanPurpose;
    @BindView(R.id.view_client_request_edit_sub_loan_purpose)
    View viewSubLoanPurpose;
    /**
     * Built lazily on the first add click and reused afterwards.
     */
    private IncomeExpenseDialog incomeExpenseDialog;
    @BindView(R.id.down_client_request_edit_sub_loan_purpose_type)
    DownSelectEditor mDownSubLoanPurposeType;

    /**
     * Appends the entry, then rebuilds income, expense and net profit from the whole list,
     * overwriting whatever was typed in the two total fields; e.g. entries (500, 200) and (300,
     * 100) give income 800, expense 300 and net profit 500.
     */
    private void addIncomeListItem(@NonNull IncomeExpenseInterf incomeExpense) {
        mIncomeExpenseList.add(incomeExpense);
        incomeAndExpenseAdapter.notifyDataSetChanged();
        // calculate income, expense and net profit
        BigDecimal income = new BigDecimal(0), expense = new BigDecimal(0);
        // Each entry's values are added onto the running totals, which start from zero, so an
        // empty list would show 0, 0 and 0.
        for (IncomeExpenseInterf item : mIncomeExpenseList) {
            income = item.getIncomeValue().add(income);
            expense = item.getExpenseValue().add(expense);
        }
        mEditIncome.setText(String.valueOf(income));
        mEditExpense.setText(String.valueOf(expense));
        mTvTotalNetProfit.setText(String.valueOf(income.subtract(expense)));
    }

    @BindView(R.id.tv_client_request_total_net_profit)
    TextView mTvTotalNetProfit;

    /**
     * Removes one entry and adjusts the totals by subtraction instead of a full recount: the
     * current field texts are parsed as the base, or, if either text is not a number, the base is
     * summed from the list; e.g. fields 800 and 300 minus entry (300, 100) give 500, 200 and net
     * profit 300. A null entry at the position leaves everything unchanged.
     */
    private void removeIncomeListItem(int position) {
        if (mIncomeExpenseList.get(position) != null) {
            IncomeExpenseInterf item = mIncomeExpenseList.get(position);
            BigDecimal income, expense;
            try {
                income = new BigDecimal(mEditIncome.getText().toString());
                expense = new BigDecimal(mEditExpense.getText().toString());
            } catch (NumberFormatException nfe) {
                income = new BigDecimal(0);
                expense = new BigDecimal(0);
                for (IncomeExpenseInterf entry : mIncomeExpenseList) {
                    income = entry.getIncomeValue().add(income);
                    expense = entry.getExpenseValue().add(expense);
                }
            }
            BigDecimal i = income.subtract(item.getIncomeValue());
            BigDecimal e = expense.subtract(item.getExpenseValue());
            mEditExpense.setText(String.valueOf(e));
            mEditIncome.setText(String.valueOf(i));
            mTvTotalNetProfit.setText(String.valueOf(i.subtract(e)));
            // The entry is removed only after its values were subtracted, since the fallback sum
            // above reads the list including it.
            mIncomeExpenseList.remove(position);
            incomeAndExpenseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 启动当前界面
     *
     * @param activity activity
     */
    public static void launch(Activity activity, String memberId,
                              ClientRequest clientRequest, int isNotEdit, int isEditRelative, int isEditAsset, String objUid,
                              String clientId, String loginCode) {
        // Extras are stored under the keys initData reads back; the activity is started for result
        // with request code 777, so the caller receives this screen's result under that code.
        Intent intent = new Intent(activity, ClientRequestEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("clientRequest", clientRequest);
        intent.putExtra("isNotEdit", isNotEdit);
        intent.putExtra("isEditRelative", isEditRelative);
        intent.putExtra("isEditAsset", isEditAsset);
        intent.putExtra("objUid", objUid);
        intent.putExtra("clientId", clientId);
        intent.putExtra("loginCode", loginCode);
        activity.startActivityForResult(intent, 777);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // All state comes from the intent; integer flags default to 0, which keeps the form
        // editable and relatives and assets at their default mode.
        mMemberId = getIntent().getStringExtra("memberId");
        isNotEdit = getIntent().getIntExtra("isNotEdit", 0);
        isEditRelative = getIntent().getIntExtra("isEditRelative", 0);
        isEditAsset = getIntent().getIntExtra("isEditAsset", 0);
        mClientRequest = (ClientRequest) getIntent().getSerializableExtra("clientRequest");
        objUid = getIntent().getStringExtra("objUid");
        clientId = getIntent().getStringExtra("clientId");
        loginCode = getIntent().getStringExtra("loginCode");
        //presenter
        mClientPresenter = new ClientPresenter();
        //title
        mTvTitle.setText(getString(R.string.client_request));
        mImBtnRight.setImageResource(R.drawable.more);
        mImBtnRight.setVisibility(View.GONE);
        //recyclerview
        setAdapter();
        setIncomeType();
        setLoanType();
        setLoanPurposeType();
        setType();
        setGuaranteeAdapter();
        setListeners();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_edit;
    }

    /**
     * Besides the named views, two raw ids are bound; they match no case below and fall to the
     * default branch.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_client_request_edit, R.id.ll_client_request_edit_images, R.id.ll_client_request_google_map,
            R.id.ll_client_request_edit_relative, R.id.cb_is_to_paid_off_old_loan, R.id.ll_client_request_edit_assets,
            R.id.btn_add_income_and_expense, 2131296550, 2131298302})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_income_and_expense:
                // The dialog is built once with mRelativeList; initData is called after show on
                // every open.
                if (incomeExpenseDialog == null) {
                    incomeExpenseDialog = new IncomeExpenseDialog(this, mRelativeList, incomeDialogListener);
                }
                incomeExpenseDialog.show();
                incomeExpenseDialog.initData();
                break;
            case R.id.btn_topbar_left:
                // Returns RESULT_OK to the caller when the top bar back button closes the screen.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.cb_is_to_paid_off_old_loan:
                // 显示老合同
                if (mCbOldLoan.isChecked()) {
                    mRvOldLoanContract.setVisibility(View.VISIBLE);
                } else {
                    mRvOldLoanContract.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_client_request_edit:
                // 编辑
                if (mClientRequest != null) {
                    modifyClientRequest();
                }
                break;
            case R.id.ll_client_request_google_map:
                // 地图
                if (coordX != -1 && coordY != -1 && !TextUtils.isEmpty(location)) {
                    LocationMapActivity.launch(this, mMemberId, coordX, coordY, location, 0, false, false);
                }
                break;
            case R.id.ll_client_request_edit_images:
                // 质押
                ClientRequestEditImageAndAssetsActivity.launch(this, mClientRequestId, mAssetsList, photoList, isNotEdit, mMemberId);
                break;
            case R.id.ll_client_request_edit_assets:
                // 资产
                ClientRequestEditAssetActivity.launch(this, isEditAsset, mMemberId, mClientRequestId, mSelectAssetList, isShowSubmitRealEstate, lastSubmit2ReTime);
                break;
            case R.id.ll_client_request_edit_relative:
                // 担保人
                GuaranteeSelectActivity.launch(this, mMemberId, mClientRequestId, (ArrayList) selected, mGuaranteeRelationList, isEditRelative);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑客户请求
     */
    private void modifyClientRequest() {
        // The dialog and its listener are created once; which == 1 runs the checks in order
        // (category income, loan purpose, credit, other required fields, old loan selection) and
        // stops at the first failure with a toast, while any other button dismisses the dialog.
        if (mEditPromptDialog == null) {
            mEditPromptDialog = new PromptDialog(this, getString(R.string.sure_edit), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    switch (which) {
                        case 1:
                            String creditUsd = mEtCreditUsd.getText().toString().trim();
                            String creditKhr = mEtCreditKhr.getText().toString().trim();
                            String term = mEditTerm.getText().toString().trim();
                            String purpose = mEditPurpose.getText().toString().trim();
                            String income = mEditIncome.getText().toString().trim();
                            String expense = mEditExpense.getText().toString().trim();

                            // category income and loan purpose may be required by the server settings
                            String categoryIncomeText = downSelectCategory.getText().toString().trim();
                            String subCategoryIncomeText = downSelectSubCategory.getText().toString().trim();
                            String purposeTypeText = mDownLoanPurposeType.getText().toString().trim();
                            String subPurposeTypeText = mDownSubLoanPurposeType.getText().toString().trim();
                            // Both the category and its sub category must be chosen when the
                            // server marks the section required; a chosen parent with an empty sub
                            // category also fails.
                            if (categoryIncomeIsRequire
                                    && (TextUtils.isEmpty(categoryIncomeText) || TextUtils.isEmpty(subCategoryIncomeText))) {
                                ToastUtil.messageToast(ClientRequestEditActivity.this, "Please select category income and sub category income");
                                return;
                            }
                            if (loanPurposeIsRequire
                                    && (TextUtils.isEmpty(purposeTypeText) || TextUtils.isEmpty(subPurposeTypeText))) {
                                ToastUtil.messageToast(ClientRequestEditActivity.this, "Please select loan purpose and sub loan purpose");
                                return;
                            }
                            // Credit needs only one currency: a USD amount alone, a KHR amount
                            // alone, or both pass.
                            if ((TextUtils.isEmpty(creditUsd) && TextUtils.isEmpty(creditKhr))) {
                                ToastUtil.messageToast(ClientRequestEditActivity.this, "Please input credit");
                                return;
                            }
                            if (TextUtils.isEmpty(term)
                                    || TextUtils.isEmpty(purpose) || TextUtils.isEmpty(income) || TextUtils.isEmpty(expense)) {
                                ToastUtil.messageToast(ClientRequestEditActivity.this, getString(R.string.plese_input_content));
                                return;
                            }

                            // The old-loan selection is enforced only when the loan type requires
                            // it and the loaded request has at least one old contract; with zero
                            // contracts an empty mIds is accepted.
                            if (isRequireOldLoan == 1) {
                                if (oldLoanContractNum > 0 && TextUtils.isEmpty(mIds)) {
                                    ToastUtil.messageToastLong(ClientRequestEditActivity.this, "Please select paid off old loan");
                                    return;
                                }
                            }
                            // Sends the form values, the slave product rows, the income entries
                            // and the selected category and purpose values; the checkbox states
                            // are sent as 1 or 0 and a boolean, and subCallback handles the reply.
                            mClientPresenter.changeClientRequest(
                                    mDownLoanPurposeType.getSelectedValue(),
                                    mCbOldLoan.isChecked() ? 1 : 0,
                                    mIds,
                                    mDownLoanType.getSelectedValue(),
                                    mCbSlaveProduct.isChecked(),
                                    mLoanSlaveProductBeanList,
                                    mDownLoanProduct.getSelectedValue(),
                                    mDownLoanProduct.getText()
                                            + "",
                                    mMemberId,
                                    mClientRequest.getUid(),
                                    creditUsd,
                                    creditKhr,
                                    term,
                                    "",
                                    purpose,
                                    income,
                                    expense, mIncomeExpenseList, downSelectCategory.getSelectedValue(), downSelectSubCategory.getSelectedValue(),
                                    mDownLoanPurposeType.getSelectedValue(),
                                    mDownSubLoanPurposeType.getSelectedValue(), subCallback);
                            break;
                        default:
                            mEditPromptDialog.dismiss();
                            break;
                    }
                }
            });
        }
        // Shown on every edit click; because the dialog is reused, the listener reads the fields
        // at confirm time, not at creation.
        mEditPromptDialog.show();
    }

    /**
     * On success shows a toast and finishes without setting a result; failures are reported
     * through AppUtil.errorHint anchored to the scroll view, leaving the form as it was.
     */
    private IHttpEmptyCallback subCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(ClientRequestEditActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            ClientRequestEditActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String errorMessage) {
            AppUtil.errorHint(ClientRequestEditActivity.this, code, errorMessage, mScrollView);
        }
    };

    /**
     * 获取数据
     */
    private void getData() {
        // Always reloads by the uid of the request passed in the intent; it runs once from
        // initData and again whenever a child screen returns with IsFresh set.
        mClientPresenter.getClientRequestDetail(mClientRequest.getUid(), dataCallback);
    }

    private IHttpClientRequestCallbackV2 dataCallback = new IHttpClientRequestCallbackV2() {
        @Override
        public void onSuccess(ClientRequestV2 clientRequest, List<LoanProductBean> loanProductList, List<LoanProductBean> beanSlaveProductList, int oldLoanCount, List<OldLoanContractBean> oldLoanContracts, List<AssetsAddRequset> assets, List<ClientRequestAssetsBean> selectAssets, List<IncomeExpenseBean> incomeExpenses, List<ClientSuggestProductBean> feeList) {
            // The form fields are filled only when the detail is present; the lists further below
            // are still cleared and refilled from the other response arguments.
            if (clientRequest != null) {
                mBeanSlaveProductList = beanSlaveProductList;
                if (clientRequest.getIs_slave() == 1) {
                    mCbSlaveProduct.setChecked(true);
                } else {
                    mCbSlaveProduct.setChecked(false);
                }
                // Clearing here after setChecked matters: setChecked fires the checkbox listener,
                // which may add a blank row, and that row is replaced by the server's slave rows.
                mLoanSlaveProductBeanList.clear();
                List<LoanSlaveProductBean> slave_list = clientRequest.getSlave_list();
                // Every slave row gets the same candidate product list so its picker can offer the
                // choices.
                for (int i = 0; i < slave_list.size(); i++) {
                    slave_list.get(i).setLoanProductBeanList(mBeanSlaveProductList);
                }
                mLoanSlaveProductBeanList.addAll(slave_list);
                mAdapter.notifyDataSetChanged();

                // The title is set whenever the product list exists, but the items only when it
                // has at least one entry, so an empty list keeps the previous items.
                if (loanProductList != null) {
                    ISelectItem[] iSelectItems = loanProductList.toArray(new ISelectItem[]{});
                    mDownLoanProduct.setTitle(getString(R.string.loan_product));
                    if (loanProductList.size() > 0) {
                        mDownLoanProduct.setItems(iSelectItems);
                    }
                }


                isShowSubmitRealEstate = (clientRequest.getIs_show_submit_real_estate() == 1);
                // Builds the label handed to the asset screen, with "N/A" when the server gives no
                // submit time.
                if (clientRequest.getLast_submit_re_time() == null) {
                    lastSubmit2ReTime = "Submit Time: " + "N/A";
                } else {
                    lastSubmit2ReTime = "Submit Time: " + clientRequest.getLast_submit_re_time();
                }

                mClientRequestId = clientRequest.getUid();
                mEtCreditUsd.setText(clientRequest.getCredit_usd());
                mEtCreditKhr.setText(clientRequest.getCredit_khr());
                mTvCreditUsd.setText(AppUtil.formatAmountString(clientRequest.getCredit_usd()));
                mTvCreditKhr.setText(AppUtil.formatAmountString(clientRequest.getCredit_khr()));
                mTvCredit.setText(AppUtil.formatAmountString(clientRequest.getCredit()));
                mEditTerm.setText(clientRequest.getTerms());
                mEditPurpose.setText(clientRequest.getPurpose());
                mTvState.setText(state(clientRequest.getState()));
                mTvCreateDate.setText(clientRequest.getCreate_time());
                mTvCreatorName.setText(clientRequest.getOperator_name());
                mTvOperatorName.setText(clientRequest.getUpdate_operator_name());
                mTvUpdateTime.setText(clientRequest.getUpdate_time());
                coordX = Double.parseDouble(clientRequest.getRequest_coord_x());
                coordY = Double.parseDouble(clientRequest.getRequest_coord_y());
                location = clientRequest.getRequest_location();

                //收入信息
                total_income = clientRequest.getTotal_income();
                total_expense = clientRequest.getTotal_expense();
                mEditIncome.setText(total_income);
                mEditExpense.setText(total_expense);
                // Net profit is computed from the server's total strings with BigDecimal, e.g.
                // "1000" minus "400.50" gives 599.50.
                BigDecimal amount = new BigDecimal(total_income).subtract(new BigDecimal(total_expense));
                mTvTotalNetProfit.setText(String.valueOf(amount));

                // Shown as (y,x), the second coordinate first.
                mTvLocation.setText("(" + clientRequest.getRequest_coord_y() + "," + clientRequest.getRequest_coord_x() + ")");

                // Save MemberCAtegoryId
                mDownLoanProduct.setDefaultValue(clientRequest.getMember_category_id());
                mDownLoanProduct.setText(clientRequest.getCategory_name());

                oldLoanContractNum = oldLoanCount;
                mDownLoanType.setDefaultValue(clientRequest.getLoan_cycle_type());

                mCbOldLoan.setChecked(clientRequest.getIs_repay_old_loan() == 1);
                mDownLoanPurposeType.setDefaultValue(clientRequest.getPurpose_type());

                // selected is cleared first and rebuilt below from whichever guarantor list the
                // response provides.
                selected.clear();
                // The v2 relative list wins; otherwise the older list is converted with
                // changeToClientRequestV2. If both are null, mGuaranteeRelationList keeps its
                // previous content.
                if (clientRequest.getRelative_List_v2() != null) {
                    mGuaranteeRelationList.clear();
                    mGuaranteeRelationList.addAll(clientRequest.getRelative_List_v2());
                } else {
                    if (clientRequest.getRelative_list() != null) {
                        clientRequest.changeToClientRequestV2();
                        mGuaranteeRelationList.clear();
                        mGuaranteeRelationList.addAll(clientRequest.getRelative_List_v2());
                    }
                }

                for (GuaranteeRelativeV2 guaranteeRelative : mGuaranteeRelationList) {
                    selected.add(guaranteeRelative.getRelative_id());
                }

                // A show flag above zero shows the section and both its divider views and reads
                // its required flag; zero hides all four views.
                if (clientRequest.getIncome_source_is_show() > 0) {
                    categoryIncomeIsRequire = clientRequest.getIncome_source_is_require() > 0;
                    llCategoryIncome.setVisibility(View.VISIBLE);
                    viewCategoryIncome.setVisibility(View.VISIBLE);
                    llSubCategoryIncome.setVisibility(View.VISIBLE);
                    viewSubCategoryIncome.setVisibility(View.VISIBLE);
                } else {
                    llCategoryIncome.setVisibility(View.GONE);
                    viewCategoryIncome.setVisibility(View.GONE);
                    llSubCategoryIncome.setVisibility(View.GONE);
                    viewSubCategoryIncome.setVisibility(View.GONE);
                }
                if (clientRequest.getLoan_purpose_is_show() > 0) {
                    loanPurposeIsRequire = clientRequest.getLoan_purpose_is_require() > 0;
                    llLoanPurpose.setVisibility(View.VISIBLE);
                    viewLoanPurpose.setVisibility(View.VISIBLE);
                    llSubLoanPurpose.setVisibility(View.VISIBLE);
                    viewSubLoanPurpose.setVisibility(View.VISIBLE);
                } else {
                    llLoanPurpose.setVisibility(View.GONE);
                    viewLoanPurpose.setVisibility(View.GONE);
                    llSubLoanPurpose.setVisibility(View.GONE);
                    viewSubLoanPurpose.setVisibility(View.GONE);
                }
            }

            // Notified even when the detail was null, since the guarantor list may have been
            // refilled on an earlier load.
            adapter.notifyDataSetChanged();

            mRelativeList.clear();

            // The "own" entry with uid "0" is always first, so the income dialog can attach an
            // entry to the client rather than a relative.
            Relative own = new Relative();
            own.setName(getString(R.string.own));
            own.setUid("0");
            mRelativeList.add(own);

            if (clientRequest != null && clientRequest.getAllRelativeList() != null) {
                mRelativeList.addAll(clientRequest.getAllRelativeList());
            }
            mOldLoanContractBeanList.clear();
            if (oldLoanContracts != null) {
                mOldLoanContractBeanList.addAll(oldLoanContracts);
            }
            mOldLoanContractAdapter.notifyDataSetChanged();

            photoList.clear();
            if (clientRequest != null && clientRequest.getImage_list() != null) {

                photoList.addAll(clientRequest.getImage_list());
            }
            mAssetsList.clear();
            if (assets != null) {
                mAssetsList.addAll(assets);
            }
            mSelectAssetList.clear();
            if (selectAssets != null) {
                mSelectAssetList.addAll(selectAssets);
            }
            mIncomeExpenseList.clear();
            if (incomeExpenses != null) {
                mIncomeExpenseList.addAll(incomeExpenses);
            }
            incomeAndExpenseAdapter.notifyDataSetChanged();
            // Restores the category pickers only when both ids are present: sets the default
            // value, loads the children of the chosen category from subCategoryMap, then scans the
            // top-level list to set the display texts.
            if (clientRequest != null && clientRequest.getIncome_source_id() != null && clientRequest.getSub_income_source_id() != null) {
                downSelectCategory.setDefaultValue(clientRequest.getIncome_source_id());
                if (subCategoryMap.get(clientRequest.getIncome_source_id()) != null) {
                    downSelectSubCategory.setItems(subCategoryMap.get(clientRequest.getIncome_source_id()).toArray(new ISelectItem[0]));
                    downSelectSubCategory.setEnabled(true);
                }
                downSelectSubCategory.setDefaultValue(clientRequest.getSub_income_source_id());
                for (Category category : categorys) {
                    if (clientRequest.getIncome_source_id().equals(category.getUid())) {
                        downSelectCategory.setText(category.getText(ClientRequestEditActivity.this));
                    } else if (clientRequest.getSub_income_source_id().equals(category.getUid())) {
                        downSelectSubCategory.setText(category.getText(ClientRequestEditActivity.this));
                    }
                }
                downSelectSubCategory.setEnabled(true);
            }
            // Same restore for loan purpose and sub purpose, reading children from subPurposeMap
            // and texts from the top-level purpose list.
            if (clientRequest != null && clientRequest.getPurpose_type_id() != null && clientRequest.getSub_purpose_type_id() != null) {
                mDownLoanPurposeType.setDefaultValue(clientRequest.getPurpose_type_id());
                if (subPurposeMap.get(clientRequest.getPurpose_type_id()) != null) {
                    mDownSubLoanPurposeType.setItems(subPurposeMap.get(clientRequest.getPurpose_type_id()).toArray(new ISelectItem[0]));
                    mDownSubLoanPurposeType.setEnabled(true);
                }
                mDownSubLoanPurposeType.setDefaultValue(clientRequest.getSub_purpose_type_id());
                for (LoanPurposeCategory loanPurposeCategory : purposeCategoryList) {
                    if (clientRequest.getPurpose_type_id().equals(loanPurposeCategory.getUid())) {
                        mDownLoanPurposeType.setText(loanPurposeCategory.getText(ClientRequestEditActivity.this));
                    } else if (clientRequest.getSub_purpose_type_id().equals(loanPurposeCategory.getUid())) {
                        mDownSubLoanPurposeType.setText(loanPurposeCategory.getText(ClientRequestEditActivity.this));
                    }
                }
                mDownSubLoanPurposeType.setEnabled(true);
            }
            // ResultCode is 0 until a child screen returns with IsFresh, which matches no case;
            // after that it holds the child's request code, so the same child screen is reopened
            // with the freshly loaded lists.
            resultCallback.doAsResult(ResultCode);
            mFeeList.clear();
            if (feeList != null) {
                mFeeList.addAll(feeList);
            }
            // Both fee adapters read mFeeList, so both are notified after the refill.
            mUsdFeeAdapter.notifyDataSetChanged();
            mKhrFeeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            ClientRequestEditActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String errMsg) {
            AppUtil.errorHint(ClientRequestEditActivity.this, code, errMsg, mScrollView);

        }
    };
    /**
     * Request code of the last child screen that asked for a refresh; dataCallback replays it
     * after the reload.
     */
    private int ResultCode;
    /**
     * Maps a stored code to the screen to reopen: 888 guarantor selection, 666 assets, 999 images;
     * any other code does nothing.
     */
    private ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void doAsResult(int resultCode) {
            switch (resultCode) {
                case 888:
                    GuaranteeSelectActivity.launch(ClientRequestEditActivity.this,
                            mMemberId, mClientRequestId,
                            (ArrayList<String>) selected, mGuaranteeRelationList, isEditRelative);
                    break;
                case 666:
                    ClientRequestEditAssetActivity.launch(ClientRequestEditActivity.this, isEditAsset, mMemberId, mClientRequestId, mSelectAssetList, isShowSubmitRealEstate, lastSubmit2ReTime);
                    break;
                case 999:
                    ClientRequestEditImageAndAssetsActivity.launch(ClientRequestEditActivity.this, mClientRequestId,
                            mAssetsList, photoList, isNotEdit, mMemberId);
                    break;

            }
        }
    };

    interface ResultCallback {
        void doAsResult(int resultCode);
    }

    /**
     * Only RESULT_OK is handled. With IsFresh 1 the request code is stored and the data reloaded,
     * and dataCallback reopens the child later; otherwise flag picks the screen to reopen at once
     * with current data. A missing flag defaults to 777, which reopens nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            int flag = data.getIntExtra("flag", 777);
            int isFresh = data.getIntExtra("IsFresh", 0);
            if (isFresh == 1) {
                ResultCode = requestCode;
                getData();
                // Notifies the guarantor adapter right away; the reload refreshes the list again
                // when its reply arrives.
                adapter.notifyDataSetChanged();
            } else {
                switch (flag) {
                    case 888:
                        GuaranteeSelectActivity.launch(ClientRequestEditActivity.this,
                                mMemberId, mClientRequestId,
                                (ArrayList<String>) selected, mGuaranteeRelationList, isEditRelative);
                        break;
                    case 666:
                        ClientRequestEditAssetActivity.launch(ClientRequestEditActivity.this, isEditAsset, mMemberId, mClientRequestId, mSelectAssetList, isShowSubmitRealEstate, lastSubmit2ReTime);
                        break;
                    case 999:
                        ClientRequestEditImageAndAssetsActivity.launch(ClientRequestEditActivity.this, mClientRequestId,
                                mAssetsList, photoList, isNotEdit, mMemberId);
                        break;
                }
            }
        }
    }

    /**
     * Maps the state number to a label: 100 gives complete, while 0 and any other value give new
     * apply, e.g. state 50 shows new apply.
     */
    private String state(int state) {
        String stateString;
        switch (state) {
            case 0:
                stateString = getResources().getString(R.string.new_apply);
                break;
            case 100:
                stateString = getResources().getString(R.string.complete);
                break;
            default:
                stateString = getResources().getString(R.string.new_apply);
                break;
        }
        return stateString;
    }

    /**
     * Switches the views between read-only and editable mode
     */
    private void setType() {
        if (isNotEdit == 1) {
            mOldLoanContractAdapter.setEnabledCheckbox(false);
            mCbOldLoan.setEnabled(false);
            mCbSlaveProduct.setEnabled(false);
            mAdapter.setIsEdit(false);
            mEtCreditUsd.setVisibility(View.GONE);
            mEtCreditKhr.setVisibility(View.GONE);
            mEditPurpose.setEnabled(false);
            mEditTerm.setEnabled(false);
            mEditIncome.setEnabled(false);
            mEditExpense.setEnabled(false);
            mBtnEdit.setVisibility(View.GONE);
            mTvClientRequestAdd.setVisibility(View.GONE);
            mDownLoanProduct.setIsClickable(false);
            mDownLoanProduct.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownLoanProduct.setCompoundDrawables(null, null, null, null);
            mDownLoanProduct.setHint("");
            mDownLoanType.setIsClickable(false);
            mDownLoanType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownLoanType.setCompoundDrawables(null, null, null, null);
            mDownLoanType.setHint("");
            mDownLoanPurposeType.setIsClickable(false);
            mDownLoanPurposeType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownLoanPurposeType.setCompoundDrawables(null, null, null, null);
            mDownLoanPurposeType.setHint("");
            mDownSubLoanPurposeType.setIsClickable(false);
            mDownSubLoanPurposeType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownSubLoanPurposeType.setCompoundDrawables(null, null, null, null);
            mDownSubLoanPurposeType.setHint("");
            downSelectCategory.setIsClickable(false);
            downSelectCategory.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectCategory.setCompoundDrawables(null, null, null, null);
            downSelectCategory.setHint("");
            downSelectSubCategory.setIsClickable(false);
            downSelectSubCategory.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectSubCategory.setCompoundDrawables(null, null, null, null);
            downSelectSubCategory.setHint("");
            mEditPurpose.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mEditTerm.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mEditExpense.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mEditIncome.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            btnAddIncomeAndExpense.setVisibility(View.GONE);
            // Stops income entries from being deleted by item click in read-only mode.
            incomeAndExpenseAdapter.canBeDeleted(false);
        } else {
            mOldLoanContractAdapter.setEnabledCheckbox(true);
            mAdapter.setIsEdit(true);
            mDownLoanProduct.setIsClickable(true);
            mDownLoanPurposeType.setIsClickable(true);
            mDownSubLoanPurposeType.setIsClickable(true);
            downSelectSubCategory.setIsClickable(true);
            downSelectCategory.setIsClickable(true);
            mCbSlaveProduct.setEnabled(true);
            mDownLoanType.setIsClickable(true);
            mEtCreditUsd.setVisibility(View.VISIBLE);
            mEtCreditKhr.setVisibility(View.VISIBLE);
            // Watchers are attached only here, which runs once from initData, so they are not
            // stacked and do not exist in read-only mode.
            addTextChangedListener();
        }
    }

    /**
     * 担保人适配器设置
     */
    private void setGuaranteeAdapter() {
        // Nested scrolling is turned off because the list sits inside the NestedScrollView.
        adapter = new GuaranteeV2RvAdapter(this, mGuaranteeRelationList);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        // A click opens GuaranteeEditActivity for that guarantor's relative id on the current
        // request.
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                GuaranteeRelativeV2 guaranteeRelative = mGuaranteeRelationList.get(position);
                GuaranteeEditActivity.launch(ClientRequestEditActivity.this, mMemberId, guaranteeRelative.getRelative_id(), mClientRequestId);
            }
        });
        // Checking adds one blank slave row carrying the candidate products, or none if no detail
        // has loaded yet; unchecking clears every row.
        mCbSlaveProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLoanSlaveProductBeanList.clear();
                if (isChecked) {
                    if (mBeanSlaveProductList != null) {
                        LoanSlaveProductBean loanSlaveProductBean = new LoanSlaveProductBean();
                        loanSlaveProductBean.setLoanProductBeanList(mBeanSlaveProductList);
                        mLoanSlaveProductBeanList.add(loanSlaveProductBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setAdapter() {
        // 增补产品
        mAdapter = new LoanSlaveProductRvAdapter(this, mLoanSlaveProductBeanList);
        mRvSlaveProduct.setLayoutManager(new LinearLayoutManager(this));
        mRvSlaveProduct.addItemDecoration(new RvItemDecoration(this, 1));
        mRvSlaveProduct.setAdapter(mAdapter);

        mOldLoanContractAdapter = new OldLoanContractAdapter(this, mOldLoanContractBeanList);
        mRvOldLoanContract.setLayoutManager(new LinearLayoutManager(this));
        mRvOldLoanContract.addItemDecoration(new RvItemDecoration(this, 1));
        mRvOldLoanContract.setAdapter(mOldLoanContractAdapter);
        // The adapter reports the ids of the checked old contracts as one string, kept for the
        // submit call and its old-loan check.
        mOldLoanContractAdapter.setOnItemClickCheckboxListener(new OldLoanContractAdapter.OnItemClickCheckboxListener() {
            @Override
            public void clickCheckbox(String ids) {
                mIds = ids;
            }
        });

        incomeAndExpenseAdapter = new IncomeAndExpenseAdapter(this, mIncomeExpenseList);
        // A click on an income entry removes it and adjusts the totals.
        incomeAndExpenseAdapter.setOnItemClickListener((position) -> {
            removeIncomeListItem(position);
        });
        mRvShowIncomeAndExpense.setLayoutManager(new LinearLayoutManager(this));
        mRvShowIncomeAndExpense.addItemDecoration(new RvItemDecoration(this, 1));
        mRvShowIncomeAndExpense.setAdapter(incomeAndExpenseAdapter);


        // The currency tag is the only difference between the two fee adapters; both read the
        // shared mFeeList.
        mUsdFeeAdapter = new CreditFeeShowAdapter(this, "USD", mFeeList);
        mRvUsdFee.setLayoutManager(new LinearLayoutManager(this));
        mRvUsdFee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvUsdFee.setAdapter(mUsdFeeAdapter);
        mUsdFeeAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Builds a page address from objUid, clientId, the request uid and loginCode and
                // opens it in WebViewActivity; the clicked position is not used, so every row
                // opens the same page.
                String url = "http://backend.example/microbank/wap_operator/index.php?act=home&op=addCreditRequest&source=app&" +
                        "cid=" + objUid + "&id=" + clientId + "&request_id=" + mClientRequest.getUid() + "&name=" + loginCode;
                WebViewActivity.launch(ClientRequestEditActivity.this, url, "", "Suggest for credit", 0);
            }
        });

        mKhrFeeAdapter = new CreditFeeShowAdapter(this, "KHR", mFeeList);
        mRvKhrFee.setLayoutManager(new LinearLayoutManager(this));
        mRvKhrFee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvKhrFee.setAdapter(mKhrFeeAdapter);

        mKhrFeeAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                String url = "http://backend.example/microbank/wap_operator/index.php?act=home&op=addCreditRequest&source=app&" +
                        "cid=" + objUid + "&id=" + clientId + "&request_id=" + mClientRequest.getUid() + "&name=" + loginCode;
                WebViewActivity.launch(ClientRequestEditActivity.this, url, "", "Suggest for credit", 0);
            }
        });
    }

    /**
     * 贷款类型
     */
    private void setLoanType() {
        // Items are built from the same loanTypes list, so the index passed to the listener points
        // at the matching LoanTypeBean.
        List<LoanTypeBean> loanTypes = new InitAPI(this).jsonSystemDataInit().getLoanTypeBeans();
        ISelectItem[] iSelectItems = loanTypes.toArray(new ISelectItem[]{});
        mDownLoanType.setTitle(getString(R.string.loan_type));
        mDownLoanType.setItems(iSelectItems);
        mDownLoanType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldIndex, int newIndex) {
                // When the flag is not negative and old contracts exist, the section and list are
                // shown and the checkbox is checked; otherwise section and list are hidden but the
                // checkbox keeps its state.
                isRequireOldLoan = loanTypes.get(newIndex).isIs_require_old_loan();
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
     * Splits system categories into top-level entries (pid "0") and children grouped by parent
     * uid, e.g. A(pid "0"), B(pid A), C(pid A) give categorys [A] and map {A: [B, C]}. The sub
     * picker stays disabled until a parent is chosen, and an empty source list skips all setup
     * including the listener.
     */
    private void setIncomeType() {
        InitAPI mInitApi = new InitAPI(this);
        List<Category> categoryList = mInitApi.jsonSystemDataInit().getCategoryList();
        if (categoryList != null && categoryList.size() > 0) {
            for (Category category : categoryList) {
                if (category.getPid().equals("0")) {
                    this.categorys.add(category);
                } else {
                    if (subCategoryMap.containsKey(category.getPid())) {
                        subCategoryMap.get(category.getPid()).add(category);
                    } else {
                        List<Category> categories = new ArrayList<>();
                        categories.add(category);
                        subCategoryMap.put(category.getPid(), categories);
                    }
                }
            }
            if (categorys != null) {
                ISelectItem[] iSelectItems = categorys.toArray(new ISelectItem[]{});
                downSelectCategory.setItems(iSelectItems);
                downSelectCategory.setTitle("Category");
                downSelectSubCategory.setTitle("Sub Category");
                downSelectSubCategory.setSearchable(true);
                downSelectSubCategory.setEnabled(false);
            }
            downSelectCategory.addChangedListener(new DownSelectEditor.ChangedListener() {
                @Override
                public void onChanged(int oldIndex, int newIndex) {
                    // Picking a parent clears the sub selection, enables the sub picker and loads
                    // its children; a parent with no children gives an empty list.
                    downSelectSubCategory.setEnabled(true);
                    downSelectSubCategory.setText("");
                    downSelectSubCategory.setSelected(false);
                    List<Category> categoryList = subCategoryMap.get(downSelectCategory.getItems()[newIndex].getValue());
                    downSelectSubCategory.setItems(categoryList != null ? categoryList.toArray(new ISelectItem[]{}) : new ISelectItem[0]);
                }
            });
        }
    }

    /**
     * Same split as setIncomeType for loan purposes; the lists are appended to, so this relies on
     * running once.
     */
    private void setLoanPurposeType() {
        InitAPI mInitApi = new InitAPI(this);
        List<LoanPurposeCategory> loanPurposeCategoryList = mInitApi.jsonSystemDataInit().getLoanPurposeCategoryList();
        if (loanPurposeCategoryList != null && loanPurposeCategoryList.size() > 0) {
            for (LoanPurposeCategory loanPurposeCategory : loanPurposeCategoryList) {
                if (loanPurposeCategory.getPid().equals("0")) {
                    this.purposeCategoryList.add(loanPurposeCategory);
                } else {
                    if (subPurposeMap.containsKey(loanPurposeCategory.getPid())) {
                        subPurposeMap.get(loanPurposeCategory.getPid()).add(loanPurposeCategory);
                    } else {
                        List<LoanPurposeCategory> purposes = new ArrayList<>();
                        purposes.add(loanPurposeCategory);
                        subPurposeMap.put(loanPurposeCategory.getPid(), purposes);
                    }
                }
            }
            mDownSubLoanPurposeType.setEnabled(false);
            if (purposeCategoryList != null) {
                ISelectItem[] iSelectItems = purposeCategoryList.toArray(new ISelectItem[]{});
                mDownLoanPurposeType.setItems(iSelectItems);
                mDownLoanPurposeType.setTitle(getString(R.string.loan_purpose));
                mDownSubLoanPurposeType.setTitle(getString(R.string.sub_loan_purpose));
                mDownSubLoanPurposeType.setSearchable(true);
            }
            mDownLoanPurposeType.addChangedListener(new DownSelectEditor.ChangedListener() {
                @Override
                public void onChanged(int oldIndex, int newIndex) {
                    // Picking a purpose clears the sub purpose and loads the children of the
                    // picked purpose, or an empty list when it has none.
                    mDownSubLoanPurposeType.setEnabled(true);
                    mDownSubLoanPurposeType.setSelected(false);
                    mDownSubLoanPurposeType.setText("");
                    List<LoanPurposeCategory> purposeCategories = subPurposeMap.get(mDownLoanPurposeType.getItems()[newIndex].getValue());
                    mDownSubLoanPurposeType.setItems(purposeCategories != null ? purposeCategories.toArray(new ISelectItem[]{}) : new ISelectItem[0]);
                }
            });
        }
    }

    /**
     * Returns 0 for text that is not a float, e.g. "12.5" gives 12.5 but "." or "1,000" gives 0.
     */
    private float parseCredit(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Recalculates the total credit when the USD or KHR credit changes
     */
    private void addTextChangedListener() {
        mEtCreditUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mEtCreditUsdNum = mEtCreditUsd.getText().toString();
                String mEtCreditKhrNum = mEtCreditKhr.getText().toString();
                float creditUsdNum = 0;
                float creditKhrNum = 0;
                // In the USD watcher a checkbox is enabled when its field has any text, so USD "0"
                // still enables the USD checkbox.
                if (!TextUtils.isEmpty(mEtCreditUsdNum)) {
                    creditUsdNum = parseCredit(mEtCreditUsdNum);
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(true);
                } else {
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(false);
                }
                if (!TextUtils.isEmpty(mEtCreditKhrNum)) {
                    creditKhrNum = parseCredit(mEtCreditKhrNum);
                    mOldLoanContractAdapter.setKHREnabledCheckbox(true);
                } else {
                    mOldLoanContractAdapter.setKHREnabledCheckbox(false);
                }
                float credit = creditKhrNum / 4000 + creditUsdNum;
                mTvCredit.setText(AppUtil.formatAmount(credit));
                // Each watcher refreshes only its own currency label along with the combined
                // credit.
                mTvCreditUsd.setText(AppUtil.formatAmount(creditUsdNum));
            }
        });

        mEtCreditKhr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mEtCreditUsdNum = mEtCreditUsd.getText().toString();
                String mEtCreditKhrNum = mEtCreditKhr.getText().toString();
                float creditUsdNum = 0;
                float creditKhrNum = 0;
                if (!TextUtils.isEmpty(mEtCreditUsdNum)) {
                    creditUsdNum = parseCredit(mEtCreditUsdNum);
                }
                if (!TextUtils.isEmpty(mEtCreditKhrNum)) {
                    creditKhrNum = parseCredit(mEtCreditKhrNum);
                }
                float credit = creditKhrNum / 4000 + creditUsdNum;
                mTvCredit.setText(AppUtil.formatAmount(credit));
                mTvCreditKhr.setText(AppUtil.formatAmount(creditKhrNum));


                // The KHR watcher enables each checkbox only when the parsed amount is above zero,
                // so "0" or text that does not parse disables it.
                if (creditUsdNum > 0) {
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(true);
                } else {
                    mOldLoanContractAdapter.setUSDEnabledCheckbox(false);

                }

                if (creditKhrNum > 0) {
                    mOldLoanContractAdapter.setKHREnabledCheckbox(true);
                } else {
                    mOldLoanContractAdapter.setKHREnabledCheckbox(false);

                }


            }
        });
    }
}
