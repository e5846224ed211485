/*
 * Shows the asset-selection step of a new client request. It unpacks the whole request state from
 * intent extras, lists candidate assets with checkboxes, and lets the user re-query assets by
 * search text through ClientPresenter. Checkbox clicks toggle asset ids in the selected list,
 * which is carried forward with the rest of the state to the guarantee step. When that step
 * returns cancelled, its selections replace the local ones; any other result finishes this screen
 * with RESULT_OK. Leaving by the back key or the top-bar button returns both selection lists as
 * RESULT_CANCELED.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.db.ClientRequestAddDraftWrapper;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpDoubleListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddNewClientRequestSelectAssetActivity extends BaseActivity {

    @BindView(R.id.et_select_assets_search)
    EditText etSelectAssets;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();

    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;

    private String mRequestId;
    private String mMemberId;
    private String purposeType;
    private int is_repay_old_loan;
    private String repay_contract_id;
    private String loan_cycle_type;
    private boolean isSlave;
    private List<LoanSlaveProductBean> loanSlaveProductBeanList = new ArrayList<>();
    private String memberCategoryId;
    private String categoryName;
    private String uid;
    private String creditUsd;
    private String creditKhr;
    private String term;
    private String interestRate;
    private String purpose;
    private double coord_x;
    private double coord_y;
    private String location;
    private String total_income;
    private String total_expense;
    private List<IncomeExpenseInterf> incomeExpenseInterfList = new ArrayList<>();
    private ClientRequestAssetSelectRvAdapter adapter;
    private List<IClientRequestAsset> assetsList = new ArrayList<>();
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * Ids of the checked assets; passed to the adapter at construction and sent back or forward on
     * every exit from this screen.
     */
    private List<String> selected = new ArrayList<>();
    /**
     * Ids of chosen guarantees; this screen never changes them itself, it only carries them
     * between steps and takes the next step's version on cancel.
     */
    private List<String> selectedGuarantee = new ArrayList<>();
    private String category_id;
    private String sub_category_id;
    private String loan_purpose_id;
    private String sub_loan_purpose_id;
    private List<AllAssUploadImageBean> uploadImageList;
    private boolean draft;
    private String feeList;

    /**
     * Packs every argument into extras under fixed keys that initData reads back; several keys
     * differ from the parameter names, for example category_id travels as income_source_id. Lists
     * go in as Serializable, so each passed list must itself be serializable, as ArrayList is. ctx
     * must be an Activity, because the screen is started for result with request code 606.
     */
    public static void launch(Context ctx, String mRequestId, String purposeType, int is_repay_old_loan,
                              String repay_contract_id, String loan_cycle_type, boolean isSlave,
                              List<LoanSlaveProductBean> loanSlaveProductBeanList, String memberCategoryId, String categoryName,
                              String mMemberId, String uid, String creditUsd, String creditKhr, String term, String interestRate,
                              String purpose, List<AssetsAddRequset> mAssetsList,
                              double coord_x,
                              double coord_y,
                              String location,
                              String total_income,
                              String total_expense,
                              List<IncomeExpenseInterf> incomeExpenseList, List<IClientRequestAsset> assetsList,
                              List<String> selectedAssets, List<GuaranteeRelativeV2> guaranteeList,
                              List<String> selectedGuarantee, String category_id, String sub_category_id,
                              String loan_purpose_id, String sub_loan_purpose_id, boolean draft, String feeList) {
        Intent intent = new Intent(ctx, AddNewClientRequestSelectAssetActivity.class);
        // SINGLE_TOP reuses this screen if it is already on top of the task instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("mRequestId", mRequestId);
        intent.putExtra("assets_list", (Serializable) mAssetsList);
        intent.putExtra("purposeType", purposeType);
        intent.putExtra("is_repay_old_loan", is_repay_old_loan);
        intent.putExtra("repay_contract_id", repay_contract_id);
        intent.putExtra("loan_cycle_type", loan_cycle_type);
        intent.putExtra("isSlave", isSlave);
        intent.putExtra("loanSlaveProductBeanList", (Serializable) loanSlaveProductBeanList);
        intent.putExtra("memberCategoryId", memberCategoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("mMemberId", mMemberId);
        intent.putExtra("uid", uid);
        intent.putExtra("creditUsd", creditUsd);
        intent.putExtra("creditKhr", creditKhr);
        intent.putExtra("term", term);
        intent.putExtra("interestRate", interestRate);
        intent.putExtra("purpose", purpose);
        intent.putExtra("coord_x", coord_x);
        intent.putExtra("coord_y", coord_y);
        intent.putExtra("location", location);
        intent.putExtra("total_income", total_income);
        intent.putExtra("total_expense", total_expense);
        intent.putExtra("income_list", (Serializable) incomeExpenseList);
        intent.putExtra("asset_to_select_list", (Serializable) assetsList);
        intent.putExtra("selected_assets", (Serializable) selectedAssets);
        intent.putExtra("guarantee_list", (Serializable) guaranteeList);
        intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
        intent.putExtra("income_source_id", category_id);
        intent.putExtra("sub_income_source_id", sub_category_id);
        intent.putExtra("purpose_type_id", loan_purpose_id);
        intent.putExtra("sub_purpose_type_id", sub_loan_purpose_id);
        intent.putExtra("draft", draft);
        intent.putExtra("feeList", feeList);
        ((Activity) ctx).startActivityForResult(intent, 606);
    }

    @Override
    protected void initData() {
        // ADJUST_NOTHING keeps the layout from resizing or panning when the keyboard opens for the
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        uploadImageList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.image));
        mRequestId = getIntent().getStringExtra("mRequestId");
        // Missing extras fall back to null for strings, false for booleans and 0 for numbers; for
        // example the coordinates default to 0.0.
        draft = getIntent().getBooleanExtra("draft", false);
        purposeType = getIntent().getStringExtra("purposeType");
        repay_contract_id = getIntent().getStringExtra("repay_contract_id");
        loan_cycle_type = getIntent().getStringExtra("loan_cycle_type");
        memberCategoryId = getIntent().getStringExtra("memberCategoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        mMemberId = getIntent().getStringExtra("mMemberId");
        uid = getIntent().getStringExtra("uid");
        creditUsd = getIntent().getStringExtra("creditUsd");
        creditKhr = getIntent().getStringExtra("creditKhr");
        term = getIntent().getStringExtra("term");
        feeList = getIntent().getStringExtra("feeList");
        interestRate = getIntent().getStringExtra("interestRate");
        purpose = getIntent().getStringExtra("purpose");
        coord_x = getIntent().getDoubleExtra("coord_x", 0);
        coord_y = getIntent().getDoubleExtra("coord_y", 0);
        location = getIntent().getStringExtra("location");
        total_income = getIntent().getStringExtra("total_income");
        total_expense = getIntent().getStringExtra("total_expense");
        is_repay_old_loan = getIntent().getIntExtra("is_repay_old_loan", 0);
        category_id = getIntent().getStringExtra("income_source_id");
        sub_category_id = getIntent().getStringExtra("sub_income_source_id");
        loan_purpose_id = getIntent().getStringExtra("purpose_type_id");
        sub_loan_purpose_id = getIntent().getStringExtra("sub_purpose_type_id");

        // Each list is cleared before filling so no earlier items linger; a missing extra leaves
        // the list empty rather than null.
        loanSlaveProductBeanList.clear();
        if (((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList"))!=null) {
            loanSlaveProductBeanList.addAll((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList"));
        }

        incomeExpenseInterfList.clear();
        if (getIntent().getSerializableExtra("income_list")!=null) {
            incomeExpenseInterfList.addAll((List<IncomeExpenseInterf>) getIntent().getSerializableExtra("income_list"));
        }

        isSlave = getIntent().getBooleanExtra("isSlave",false);
        assetsList.clear();
        if (getIntent().getSerializableExtra("asset_to_select_list")!=null) {
            assetsList.addAll((List<IClientRequestAsset>) getIntent().getSerializableExtra("asset_to_select_list"));
        }
        selected.clear();
        if (getIntent().getSerializableExtra("selected_assets")!=null) {
            selected.addAll((List<String>) getIntent().getSerializableExtra("selected_assets"));
        }
        guaranteeList.clear();
        if (getIntent().getSerializableExtra("guarantee_list")!=null) {
            guaranteeList.addAll((List<GuaranteeRelativeV2>) getIntent().getSerializableExtra("guarantee_list"));
        }
        selectedGuarantee.clear();
        if (getIntent().getSerializableExtra("selected_guarantee")!=null) {
            selectedGuarantee.addAll((List<String>) getIntent().getSerializableExtra("selected_guarantee"));
        }

        // The adapter gets the same assetsList instance that search results later replace in
        // place, so notifyDataSetChanged is enough to show new results.
        adapter = new ClientRequestAssetSelectRvAdapter(this, assetsList, selected);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        rvAssetSelectList.addItemDecoration(new RvItemDecoration(this, 1));
        rvAssetSelectList.setAdapter(adapter);
        adapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Tapping a row opens the asset's detail screen by its id, which is separate from
                // checking it.
                ClientRequestAssetsDetailActivity.launch(AddNewClientRequestSelectAssetActivity.this, mRequestId, assetsList.get(position).getAssetId(), mMemberId);
            }

            @Override
            public void onItemCheckboxClickListener(int position) {
                // Toggles the asset id: if present it is removed, if absent it is added. The
                // adapter's selection and selected are each toggled on their own.
                if (adapter.getSelectedAssets().contains(assetsList.get(position).getAssetId())) {
                    adapter.getSelectedAssets().remove(assetsList.get(position).getAssetId());
                } else {
                    adapter.getSelectedAssets().add(assetsList.get(position).getAssetId());
                }

                if (selected.contains(assetsList.get(position).getAssetId())) {
                    selected.remove(assetsList.get(position).getAssetId());
                } else {
                    selected.add(assetsList.get(position).getAssetId());
                }

            }
        });

        etSelectAssets.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 0 is EditorInfo.IME_NULL and 3 is IME_ACTION_SEARCH. The search runs on the
                // keyboard's search action, which comes without a key event, or when a key event
                // comes with the action. Returning true consumes the action, and returning false
                // leaves it to default handling.
                if ((actionId == 0 || actionId == 3)
                        && (keyEvent != null || actionId == 3)) {
                    getDate();
                } else {
                    return false;
                }
                return true;
            }
        });
        // Created last; searches start only from user actions after initData, so presenter is set
        // by then.
        presenter = new ClientPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_client_request_select_asset;
    }

    ClientPresenter presenter;

    private void getDate() {
        // Search text is trimmed, so an empty or whitespace-only box queries with an empty string;
        // for example '  ' becomes ''.
        if (etSelectAssets.getText().toString().trim().length() > 0) {
            // Results arrive in infoCallback.
            presenter.getAddInfo(mMemberId, etSelectAssets.getText().toString().trim(), infoCallback);
        } else {
            presenter.getAddInfo(mMemberId, "", infoCallback);
        }
    }

    /**
     * Handles the presenter's reply; only the asset list is used, and the guarantee list passed to
     * onSuccess is ignored.
     */
    private IHttpDoubleListCallback<IClientRequestAsset, GuaranteeRelativeV2> infoCallback = new IHttpDoubleListCallback<IClientRequestAsset, GuaranteeRelativeV2>() {
        @Override
        public void onSuccess(List<IClientRequestAsset> assets, List<GuaranteeRelativeV2> list) {
            // List and adapter changes are posted to the UI thread because the callback may arrive
            // on another thread.
            AddNewClientRequestSelectAssetActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty result leaves the previous list on screen instead of
                    // clearing it.
                    if (assets  != null && assets.size() > 0) {
                        assetsList.clear();
                        assetsList.addAll(assets);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onShowing() {
            // The loading dialog is created on first use and reused afterwards.
            if (loadingDialog != null) {
                loadingDialog.show();
            } else {
                loadingDialog = new LoadingDialog(AddNewClientRequestSelectAssetActivity.this, false);
                loadingDialog.show();
            }
        }

        @Override
        public void onHideing() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            // Failures are shown through AppUtil with the code and message, anchored to the
            // window's root view.
            AppUtil.errorHint(AddNewClientRequestSelectAssetActivity.this, code, msg, getWindow().getDecorView());
        }
    };
    LoadingDialog loadingDialog;

    /**
     * Writes the current asset list and selection into the saved draft for this member, replacing
     * what was stored. mMemberId must parse as an int or parseInt throws. Each asset is cast to
     * AssetsAddRequset, so any other implementation in assetsList would throw ClassCastException.
     * If no draft exists, nothing is saved.
     */
    private void refreshDraftData() {
        ClientRequestAddDraftWrapper wrapper =
                DbAnalysis.getInstance().getClientAddDraftData(Integer.parseInt(mMemberId));
        if (wrapper != null) {
            wrapper.getAssetList().clear();
            for (IClientRequestAsset a : assetsList) {
                wrapper.getAssetList().add((AssetsAddRequset) a);
            }
            wrapper.getSelectedList().clear();
            wrapper.getSelectedList().addAll(selected);
            DbAnalysis.getInstance().saveClientRequestDraft(wrapper, Integer.parseInt(mMemberId));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns both selection lists as RESULT_CANCELED so the previous step can restore
        // them, then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
            intent.putExtra("selected", (Serializable) selected);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_next, R.id.iv_select_assets_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Gives the same result as the back key, with the two lists put in the other order.
            case R.id.btn_topbar_left:
                Intent intent = new Intent();
                intent.putExtra("selected", (Serializable) selected);
                intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_next:
                // In draft mode the stored draft is updated to match the current choice before the
                // next step opens.
                if (draft) {
                    refreshDraftData();
                }
                // Passes the full request state forward, including the current assetsList and
                // selected.
                AddNewClientRequestSelectGuaranteeActivity.launch(this, mRequestId, purposeType, is_repay_old_loan,
                        repay_contract_id, loan_cycle_type, isSlave, loanSlaveProductBeanList, memberCategoryId,
                        categoryName, mMemberId, uid, creditUsd, creditKhr, term, interestRate, purpose, mAssetsList,
                        coord_x, coord_y, location, total_income, total_expense, incomeExpenseInterfList, assetsList,
                        selected, guaranteeList, selectedGuarantee, category_id, sub_category_id, loan_purpose_id,
                        sub_loan_purpose_id, draft, feeList);
                break;
            case R.id.iv_select_assets_search_btn:
                getDate();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 707 is handled; a cancelled result carries back the next step's
        // selections, and each one replaces the local list only when present.
        if (requestCode == 707) {
            if (resultCode == RESULT_CANCELED) {
                if (data.getSerializableExtra("selected_guarantee")!=null) {
                    selectedGuarantee.clear();
                    selectedGuarantee.addAll((List<String>) data.getSerializableExtra("selected_guarantee"));
                }
                if (data.getSerializableExtra("selected")!=null) {
                    selected.clear();
                    selected.addAll((List<String>) data.getSerializableExtra("selected"));
                }
                // Redraws the checkboxes from the restored selection.
                adapter.notifyDataSetChanged();
            } else {
                // Any other result code closes this screen as well and reports RESULT_OK to the
                // caller that started it with 606.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
