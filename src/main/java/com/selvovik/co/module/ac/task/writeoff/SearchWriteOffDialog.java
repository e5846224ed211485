/*
 * Search form for the write-off lists. The constructor keeps the previous search values and the
 * officer list, and onCreate puts them into the fields. The search button reads the fields back,
 * trims the typed texts and hands the six values to the listener before closing. The back image,
 * the back key and a tap outside close the form without calling the listener.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.selvovik.co.R;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Search form of the write-off and old write-off lists, filled with the last search. Search hands
 * every field to the listener as text (empty when not filled or not picked) and closes the form.
 */
public class SearchWriteOffDialog extends Dialog {

    public interface SearchDialogListener {
        /**
         * Values arrive in this order: coNameID is the officer picker's selected value, and the
         * rest are the trimmed field texts.
         */
        void onResult(String coNameID, String branchName, String clientName, String phone, String cid, String cno);
    }

    private final String mCoNameID;
    private final List<CoListBean> mCoList;
    private final String mBranchName;
    private final String mClientName;
    private final String mPhone;
    private final String mCid;
    private final String mCno;
    private final SearchDialogListener mListener;

    public SearchWriteOffDialog(Context context, String coNameID, List<CoListBean> coList, String branchName,
                                String clientName, String phone, String cid, String cno, SearchDialogListener listener) {
        super(context, R.style.dialog);
        mCoNameID = coNameID;
        // A null list becomes empty so the toArray call in onCreate still works and the picker
        // simply has no entries.
        mCoList = coList == null ? new ArrayList<>() : coList;
        mBranchName = branchName;
        mClientName = clientName;
        mPhone = phone;
        mCid = cid;
        mCno = cno;
        mListener = listener;
        // Pressing back or tapping outside cancels the dialog without reporting anything to the
        // listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_write_off);
        final DownSelectEditor selectCo = findViewById(R.id.dse_search_write_off_co);
        final EditText etBranch = findViewById(R.id.et_search_write_off_branch);
        final EditText etClientName = findViewById(R.id.et_search_write_off_client_name);
        final EditText etPhone = findViewById(R.id.et_search_write_off_phone);
        final EditText etCid = findViewById(R.id.et_search_write_off_client_cid);
        final EditText etContractNo = findViewById(R.id.et_search_write_off_contract_no);
        selectCo.setTitle(getContext().getString(R.string.widget_credit_officer));
        // Each CoListBean is handed to the picker as an ISelectItem; toArray into an ISelectItem
        // array throws ArrayStoreException for any entry that is not one.
        selectCo.setItems(mCoList.toArray(new ISelectItem[0]));
        // Preselects the officer from the last search.
        selectCo.setDefaultValue(mCoNameID, false);
        etBranch.setText(mBranchName);
        etClientName.setText(mClientName);
        etPhone.setText(mPhone);
        etCid.setText(mCid);
        etContractNo.setText(mCno);

        findViewById(R.id.iv_search_write_off_back).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_search_write_off_search).setOnClickListener(v -> {
            String coNameID = selectCo.getSelectedValue();
            // A missing officer selection becomes "", so the listener never gets null for it. The
            // text fields are trimmed, so a field holding only spaces also reports "".
            mListener.onResult(coNameID == null ? "" : coNameID,
                    etBranch.getText().toString().trim(), etClientName.getText().toString().trim(),
                    etPhone.getText().toString().trim(), etCid.getText().toString().trim(),
                    etContractNo.getText().toString().trim());
            dismiss();
        });
    }
}
