/*
 * Runs one step of building a new client loan request, where the user ticks which relatives act as
 * guarantees. launch packs every field gathered in earlier steps into Intent extras and starts
 * this screen for a result with request code 707. initViews reads those extras back into fields,
 * adds relatives tied to income or expense entries to the selected guarantee ids, and fills the
 * list. Leaving by the back key or the top-bar back button returns RESULT_CANCELED with the
 * current selections so the caller can keep them. Next forwards all state to
 * ClientRequestEditImageActivity, saving a draft first when in draft mode. The draft button saves
 * through DbAnalysis under the member id and returns RESULT_OK.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapterV2;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.db.ClientRequestAddDraftWrapper;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//新建申请;押品选择
public class AddNewClientRequestSelectGuaranteeActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_select_guarantee)
    RecyclerView rvSelectGuarantee;
    /**
     * This button is relabelled in draft mode, and its click saves a draft and finishes the
     * screen.
     */
    @BindView(R.id.btn_assets_other_image_add_draft)
    SimpleButton btn;

    /**
     * Built in initViews over guaranteeList and selectedGuarantee; its row and checkbox clicks are
     * handled by the listener set there.
     */
    private GuaranteeSelectRvAdapterV2 adapter;

    private String mRequestId;
    private String purposeType;
    private int is_repay_old_loan;
    private String repay_contract_id;
    private String loan_cycle_type;
    private String memberCategoryId;
    private String categoryName;
    private String mMemberId;
    private String uid;
    private String creditUsd;
    private String creditKhr;
    private String term;
    private String interestRate;
    private String purpose;
    private String total_income;
    private String total_expense;
    private double coord_x;
    private double coord_y;
    private String location;
    private String category_id;
    private String sub_category_id;
    private String loan_purpose_id;
    private String sub_loan_purpose_id;
    private String feeList;
    private List<AllAssUploadImageBean> uploadImageList;
    /**
     * True when the caller opened this step while editing a draft; it relabels the draft button
     * and makes Next save a draft before moving on.
     */
    private boolean draft;
    private boolean isSlave;


    /**
     * Passed on unchanged to the image step; initViews does not fill it.
     */
    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();
    private List<LoanSlaveProductBean> loanSlaveProductBeanList = new ArrayList<>();
    private List<IncomeExpenseInterf> incomeExpenseInterfList = new ArrayList<>();
    private List<IClientRequestAsset> assetsList = new ArrayList<>();
    /**
     * Selected asset ids received from the caller; they are replaced only when a cancelled result
     * for request 909 brings new ones, and they are sent back on every back exit.
     */
    private List<String> selected = new ArrayList<>();
    /**
     * Relatives offered as guarantees, in adapter order; row positions reported by the adapter
     * index into this list.
     */
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * Relative ids currently ticked as guarantees; handed to the adapter, sent forward on Next and
     * returned on back.
     */
    private List<String> selectedGuarantee = new ArrayList<>();

    /**
     * The context must be an Activity, because it is cast for startActivityForResult, and every
     * list must be Serializable at run time. Each argument goes under its own extra key, some of
     * them renamed, for example category_id as income_source_id, and initViews reads them back by
     * those same keys.
     */
    public static void launch(Context context, String mRequestId, String purposeType, int is_repay_old_loan, String repay_contract_id,
                              String loan_cycle_type, boolean isSlave, List<LoanSlaveProductBean> loanSlaveProductBeanList, String memberCategoryId, String categoryName, String mMemberId, String uid,
                              String creditUsd, String creditKhr, String term, String interestRate, String purpose, List<AssetsAddRequset> mAssetsList,
                              double coord_x, double coord_y, String location, String total_income, String total_expense,
                              List<IncomeExpenseInterf> incomeExpenseInterfList,List<IClientRequestAsset> assetsList, List<String> selected,
                              List<GuaranteeRelativeV2> guaranteeList, List<String> selectedGuarantee, String category_id, String sub_category_id,
                              String loan_purpose_id,String sub_loan_purpose_id,boolean draft,String feeList){
        Intent itt = new Intent(context, AddNewClientRequestSelectGuaranteeActivity.class);
        // If an instance of this screen is already on top of the task, it is reused instead of a
        // new one being stacked.
        itt.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            itt.putExtra("mRequestId", mRequestId);
            itt.putExtra("assets_list", (Serializable) mAssetsList);
            itt.putExtra("purposeType",purposeType);
            itt.putExtra("is_repay_old_loan",is_repay_old_loan);
            itt.putExtra("repay_contract_id",repay_contract_id);
            itt.putExtra("loan_cycle_type",loan_cycle_type);
            itt.putExtra("isSlave",isSlave);
            itt.putExtra("loanSlaveProductBeanList",(Serializable)loanSlaveProductBeanList);
            itt.putExtra("memberCategoryId",memberCategoryId);
            itt.putExtra("categoryName",categoryName);
            itt.putExtra("mMemberId",mMemberId);
            itt.putExtra("uid",uid);
            itt.putExtra("creditUsd",creditUsd);
            itt.putExtra("creditKhr",creditKhr);
            itt.putExtra("term",term);
            itt.putExtra("interestRate",interestRate);
            itt.putExtra("purpose",purpose);
            itt.putExtra("coord_x",coord_x);
            itt.putExtra("coord_y",coord_y);
            itt.putExtra("location",location);
            itt.putExtra("total_income",total_income);
            itt.putExtra("total_expense",total_expense);
            itt.putExtra("income_list",(Serializable) incomeExpenseInterfList);
            itt.putExtra("asset_to_select_list",(Serializable) assetsList);
            itt.putExtra("selected_assets",(Serializable) selected);
            itt.putExtra("guarantee_list",(Serializable) guaranteeList);
            itt.putExtra("selected_guarantee",(Serializable) selectedGuarantee);
            itt.putExtra("income_source_id",category_id);
            itt.putExtra("sub_income_source_id",sub_category_id);
            itt.putExtra("purpose_type_id", loan_purpose_id);
            itt.putExtra("sub_purpose_type_id", sub_loan_purpose_id);
            itt.putExtra("draft",draft);
            itt.putExtra("feeList",feeList);
        ((Activity)context).startActivityForResult(itt,707);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_client_request_select_guarantee;
    }

    @Override
    protected void initViews() {
        uploadImageList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.image));
        mRequestId = getIntent().getStringExtra("mRequestId");
        // Missing draft flag defaults to false, leaving the button with its layout label.
        draft = getIntent().getBooleanExtra("draft",false);
        if(draft){
            btn.setText(getString(R.string.save_draft));
        }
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
        interestRate= getIntent().getStringExtra("interestRate");
        purpose = getIntent().getStringExtra("purpose");
        // Missing coordinates default to 0.0, and a missing repay-old-loan flag to 0, which
        // refreshDraftData turns into false.
        coord_x = getIntent().getDoubleExtra("coord_x",0);
        coord_y = getIntent().getDoubleExtra("coord_y",0);
        location = getIntent().getStringExtra("location");
        total_income = getIntent().getStringExtra("total_income");
        total_expense = getIntent().getStringExtra("total_expense");
        is_repay_old_loan = getIntent().getIntExtra("is_repay_old_loan",0);
        category_id = getIntent().getStringExtra("income_source_id");
        sub_category_id = getIntent().getStringExtra("sub_income_source_id");
        loan_purpose_id = getIntent().getStringExtra("purpose_type_id");
        sub_loan_purpose_id = getIntent().getStringExtra("sub_purpose_type_id");
        // Each list is cleared before refilling so entries from an earlier call are not kept; a
        // missing extra leaves that list empty.
        loanSlaveProductBeanList.clear();
        if(getIntent().getSerializableExtra("loanSlaveProductBeanList")!=null){
            loanSlaveProductBeanList.addAll((List<LoanSlaveProductBean>)  getIntent().getSerializableExtra("loanSlaveProductBeanList"));
        }
        incomeExpenseInterfList.clear();
        if(getIntent().getSerializableExtra("income_list")!= null)
            incomeExpenseInterfList.addAll((List<IncomeExpenseInterf>)  getIntent().getSerializableExtra("income_list"));
        isSlave = getIntent().getBooleanExtra("isSlave",false);
        assetsList.clear();
        if(getIntent().getSerializableExtra("asset_to_select_list") != null)
            assetsList.addAll((List<IClientRequestAsset>)  getIntent().getSerializableExtra("asset_to_select_list"));
        selected.clear();
        if(getIntent().getSerializableExtra("selected_assets") != null)
            selected.addAll((List<String>)  getIntent().getSerializableExtra("selected_assets"));
        guaranteeList.clear();
        if(getIntent().getSerializableExtra("guarantee_list") != null)
            guaranteeList.addAll((List<GuaranteeRelativeV2>)  getIntent().getSerializableExtra("guarantee_list"));
        selectedGuarantee.clear();
        if(getIntent().getSerializableExtra("selected_guarantee") != null)
            selectedGuarantee.addAll((List<String>) getIntent().getSerializableExtra("selected_guarantee"));
        // Relatives linked to an income/expense entry are always selected as guarantees
        List<String> list = new ArrayList<>();
        // The local list keeps each linked id once and goes to the adapter as a separate argument;
        // ids equal to "0" are skipped. For example, relative ids "5", "0", "5" give list ["5"]
        // and add "5" to selectedGuarantee only once, and only if it is not already there.
        if (incomeExpenseInterfList.size() > 0){
            for (IncomeExpenseInterf incomeExpenseInterf : incomeExpenseInterfList) {
                String relativeId = incomeExpenseInterf.getRelativeId();
                if (!"0".equals(relativeId)) {
                    if (list.contains(relativeId) == false) list.add(relativeId);
                    if (selectedGuarantee.contains(relativeId) == false) selectedGuarantee.add(relativeId);
                }
            }
        }
        adapter = new GuaranteeSelectRvAdapterV2(this, guaranteeList, selectedGuarantee, list);
        adapter.setmOnSelectItemListener(new GuaranteeSelectRvAdapterV2.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // A row tap opens GuaranteeEditActivity for that row's relative, passing the
                // member id and "0"; it does not change the selection.
                GuaranteeEditActivity.launch(AddNewClientRequestSelectGuaranteeActivity.this,
                        mMemberId,
                        guaranteeList.get(position).getRelative_id(),
                        "0");
            }

            @Override
            public void onItemCheckboxClickListener(int position) {
                // Toggles the id in the adapter's selection list, then toggles it in
                // selectedGuarantee by its own contains check; a second tap on the same row
                // removes it again.
                if (adapter.getSelectedGuarantee().contains(guaranteeList.get(position).getRelative_id())){
                    adapter.getSelectedGuarantee().remove(guaranteeList.get(position).getRelative_id());
                }else{
                    adapter.getSelectedGuarantee().add(guaranteeList.get(position).getRelative_id());
                }
                if (selectedGuarantee.contains(guaranteeList.get(position).getRelative_id())){
                    selectedGuarantee.remove(guaranteeList.get(position).getRelative_id());
                }else{
                    selectedGuarantee.add(guaranteeList.get(position).getRelative_id());
                }
            }
        });
        // Lays the guarantees out as a vertical list.
        rvSelectGuarantee.setLayoutManager(new LinearLayoutManager(this));
        rvSelectGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        rvSelectGuarantee.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns RESULT_CANCELED with both selection lists so the caller can restore
        // them; any other key goes straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent itt = new Intent();
            itt.putExtra("selected_guarantee",(Serializable) selectedGuarantee);
            itt.putExtra("selected",(Serializable) selected);
            setResult(RESULT_CANCELED,itt);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 909 are handled. A cancel replaces the current selections
        // with any lists that come back. Any other result code sets RESULT_OK and finishes, so
        // success passes on to this screen's own caller.
        if (requestCode == 909){
            if (resultCode == RESULT_CANCELED){
                if(data.getSerializableExtra("selected_guarantee") != null) {
                    selectedGuarantee.clear();
                    selectedGuarantee.addAll((List<String>) data.getSerializableExtra("selected_guarantee"));
                }
                if(data.getSerializableExtra("selected") != null){
                    selected.clear();
                    selected.addAll((List<String>) data.getSerializableExtra("selected"));
                }
            }else{
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void refreshDraftData(){
        // mMemberId must parse as a decimal int, or parseInt throws NumberFormatException. When a
        // draft is already stored, only its guarantee list and selected guarantees are replaced,
        // and the rest is saved as it was.
        ClientRequestAddDraftWrapper  clientDraftData = DbAnalysis.getInstance().getClientAddDraftData(Integer.parseInt(mMemberId));
        if(clientDraftData != null){
            clientDraftData.getGuaranteeList().clear();
            clientDraftData.getGuaranteeList().addAll(guaranteeList);
            clientDraftData.getSelectedGuaranteeList().clear();
            clientDraftData.getSelectedGuaranteeList().addAll(selectedGuarantee);
            DbAnalysis.getInstance().saveClientRequestDraft(clientDraftData,Integer.parseInt(mMemberId));
        }else{
            // When no draft is stored, a full draft is built from every field that launch passed
            // in.
            ClientRequestAddDraftWrapper wrapper = new ClientRequestAddDraftWrapper();
            wrapper.setMemberID(Integer.parseInt(mMemberId));
            wrapper.setLoanPurposeTypeValue(purposeType);
            wrapper.setOldLoan(is_repay_old_loan == 1);
            wrapper.setIds(repay_contract_id);
            wrapper.setLoanTypeValue(loan_cycle_type);
            wrapper.setSlaveProduct(isSlave);
            wrapper.setLoanSlaveProductList(new ArrayList<>(loanSlaveProductBeanList));
            wrapper.setLoanProductValue(memberCategoryId);
            wrapper.setLoanProductName(categoryName);
            wrapper.setCreditUsd(creditUsd);
            wrapper.setCreditKhr(creditKhr);
            wrapper.setTerm(term);
            wrapper.setRate(interestRate);
            wrapper.setPurpose(purpose);
            wrapper.setCoordX(coord_x);
            wrapper.setCoordY(coord_y);
            wrapper.setLocation(location);
            wrapper.setTotalIncome(total_income);
            wrapper.setTotalExpense(total_expense);
            ArrayList<IncomeExpenseBean> list = new ArrayList<>();
            // Each income or expense entry is cast to IncomeExpenseBean, so an entry of any other
            // type throws ClassCastException.
            for(IncomeExpenseInterf incomeExpenseInterf : incomeExpenseInterfList){
                list.add((IncomeExpenseBean) incomeExpenseInterf);
            }
            wrapper.setIncomeExpenseList(list);
            ArrayList<AssetsAddRequset> assets_list = new ArrayList<>();
            // Only assets of type AssetsAddRequset go into the draft; other IClientRequestAsset
            // types are left out.
            for(IClientRequestAsset asset : assetsList){
                if (asset instanceof AssetsAddRequset) {
                    assets_list.add((AssetsAddRequset) asset);
                }
            }
            wrapper.setAssetList(assets_list);
            // Copies are stored, so later edits to this screen's lists do not change the saved
            // wrapper.
            wrapper.setSelectedList(new ArrayList<>(selected));
            wrapper.setSelectedGuaranteeList(new ArrayList<>(selectedGuarantee));
            wrapper.setGuaranteeList(new ArrayList<>(guaranteeList));
            wrapper.setSelectCategoryValue(category_id);
            wrapper.setSelectSubCategoryValue(sub_category_id);
            wrapper.setLoanPurposeTypeValue(loan_purpose_id);
            wrapper.setSubLoanPurposeValue(sub_loan_purpose_id);
            DbAnalysis.getInstance().saveClientRequestDraft(wrapper,Integer.parseInt(mMemberId));
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_next, R.id.btn_assets_other_image_add_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // The top-bar back button behaves like the back key: RESULT_CANCELED with both
                // selection lists, then finish.
                Intent itt = new Intent();
                itt.putExtra("selected_guarantee",(Serializable) selectedGuarantee);
                itt.putExtra("selected",(Serializable) selected);
                setResult(RESULT_CANCELED,itt);
                finish();
                break;
            case R.id.btn_next:
                // In draft mode the draft is saved and a toast is shown, then the flow continues
                // to the image step as it does outside draft mode.
                if(draft){
                    refreshDraftData();
                    ToastUtil.messageToast(this,"Save Sussess");
                }
                // Passes the current state to the image step, including selectedGuarantee as
                // edited on this screen.
                ClientRequestEditImageActivity.launch(this, mRequestId, purposeType, is_repay_old_loan, repay_contract_id, loan_cycle_type, isSlave, loanSlaveProductBeanList, memberCategoryId, categoryName, mMemberId, uid, creditUsd, creditKhr, term, interestRate, purpose, mAssetsList, coord_x,
                        coord_y, location, total_income, total_expense, incomeExpenseInterfList, assetsList, selected, guaranteeList, selectedGuarantee, category_id, sub_category_id, loan_purpose_id, sub_loan_purpose_id,feeList);
                break;
            case R.id.btn_assets_other_image_add_draft:
                //save draft
                refreshDraftData();
                // After saving, RESULT_OK tells the caller the step ended with a stored draft
                // rather than a cancel.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
