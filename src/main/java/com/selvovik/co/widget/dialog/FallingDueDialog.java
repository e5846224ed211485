/*
 * Fills a search form made of three DownSelectEditor pickers from lists given to the constructor,
 * a branch picker filled asynchronously through TaskPresenter, and six free-text fields. The
 * layout is built once in onCreate, which also starts the branch request. The callback writes into
 * mSelectBranch, so that field must be found before loadBranches runs. The search button collects
 * every value, passes them to the listener and closes the dialog.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.selvovik.co.R;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Search form of the falling-due list; the branches come from the back office when it opens.
 * Search hands every field to the listener as text (empty when not filled or not picked).
 */
public class FallingDueDialog extends Dialog {

    public interface FallingDueSearchDialogListener {
        void onResult(String creditScoreType, String creditScoreStart, String creditScoreEnd,
                      String availeSettlement, String branchId, String clientName, String coId,
                      String phone, String clientCid, String contractNo);
    }

    private final List<DownSelectBean> mCreditScoreList;
    private final List<DownSelectBean> mAvailableSettlementList;
    private final List<CoListBean> mCoList;
    private final FallingDueSearchDialogListener mListener;
    private DownSelectEditor mSelectBranch;

    public FallingDueDialog(Context context, List<DownSelectBean> creditScoreList, List<DownSelectBean> availableSettlementList,
                            List<CoListBean> coList, FallingDueSearchDialogListener listener) {
        super(context, R.style.dialog);
        // Null lists become empty ones, so the pickers below always get an array, possibly an
        // empty one.
        mCreditScoreList = creditScoreList == null ? new ArrayList<>() : creditScoreList;
        mAvailableSettlementList = availableSettlementList == null ? new ArrayList<>() : availableSettlementList;
        mCoList = coList == null ? new ArrayList<>() : coList;
        mListener = listener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_falling_due);
        final DownSelectEditor selectCreditScore = findViewById(R.id.dse_w_falling_credit_score_type);
        final DownSelectEditor selectSettlement = findViewById(R.id.dse_w_falling_available_settlement);
        final DownSelectEditor selectCo = findViewById(R.id.dse_w_falling_co);
        mSelectBranch = findViewById(R.id.dse_w_falling_branch);
        final EditText etScoreStart = findViewById(R.id.et_w_falling_credit_score_start);
        final EditText etScoreEnd = findViewById(R.id.et_w_falling_credit_score_end);
        final EditText etClientName = findViewById(R.id.et_w_falling_client_name);
        final EditText etPhone = findViewById(R.id.et_w_falling_phone);
        final EditText etCid = findViewById(R.id.et_w_falling_client_cid);
        final EditText etContractNo = findViewById(R.id.et_w_falling_contract_no);
        selectCreditScore.setTitle(getContext().getString(R.string.widget_credit_score_type));
        // Storing into an ISelectItem array requires every element to be an ISelectItem; otherwise
        // Java throws ArrayStoreException.
        selectCreditScore.setItems(mCreditScoreList.toArray(new ISelectItem[0]));
        selectSettlement.setTitle(getContext().getString(R.string.widget_available_settlement));
        selectSettlement.setItems(mAvailableSettlementList.toArray(new ISelectItem[0]));
        selectCo.setTitle(getContext().getString(R.string.widget_credit_officer));
        selectCo.setItems(mCoList.toArray(new ISelectItem[0]));
        mSelectBranch.setTitle(getContext().getString(R.string.widget_branch));
        // Runs only once per dialog instance, because onCreate does.
        loadBranches();

        findViewById(R.id.iv_w_falling_back).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_w_falling_search).setOnClickListener(v -> {
            // The listener is called without a null check, so the constructor must be given one.
            // Argument order must match FallingDueSearchDialogListener exactly: all ten are
            // Strings, so a swap would still compile. Text fields are trimmed, so blank input
            // comes through as empty.
            mListener.onResult(SearchOverdueDialog.value(selectCreditScore),
                    etScoreStart.getText().toString().trim(), etScoreEnd.getText().toString().trim(),
                    SearchOverdueDialog.value(selectSettlement), SearchOverdueDialog.value(mSelectBranch),
                    etClientName.getText().toString().trim(), SearchOverdueDialog.value(selectCo),
                    etPhone.getText().toString().trim(), etCid.getText().toString().trim(),
                    etContractNo.getText().toString().trim());
            dismiss();
        });
    }

    private void loadBranches() {
        new TaskPresenter().getBranchList("1", new IHttpListCallback<Branch>() {
            @Override
            public void onSuccess(List<Branch> list) {
                // A null result gives the branch picker an empty array instead of failing.
                mSelectBranch.setItems(list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]));
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            // On failure the branch picker just stays empty; nothing retries the request for this
            // dialog.
            @Override
            public void onFailed(int code, String message) {
            }
        });
    }
}
