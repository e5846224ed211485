/*
 * Gathers overdue-list search criteria from three selectors and six text fields and passes them to
 * a callback. The constructor stores the choice lists and replaces any null list with an empty
 * one. onCreate gives each selector its title and items and wires Back and Search. On Search every
 * value is read at that moment: selector values go through value and text fields are trimmed. The
 * dialog closes right after the callback, so the listener gets the form exactly as it stood.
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
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Search form of the overdue list. Search hands every field to the listener as text (empty when
 * not filled or not picked) and closes the form.
 */
public class SearchOverdueDialog extends Dialog {

    public interface SearchDialogListener {
        void onResult(String branchId, String coId, String clientName, String phone, String clientCid,
                      String contractNo, String dayLateType, String dayLateStart, String dayLateEnd);
    }

    private final List<Branch> mBranchList;
    private final List<CoListBean> mCoList;
    private final List<DownSelectBean> mDayLateTypeList;
    private final SearchDialogListener mListener;

    public SearchOverdueDialog(Context context, List<Branch> branchList, List<CoListBean> coList,
                               List<DownSelectBean> dayLateTypeList, SearchDialogListener listener) {
        super(context, R.style.dialog);
        // A null list becomes empty, so toArray in onCreate yields an empty choice array instead
        // of throwing.
        mBranchList = branchList == null ? new ArrayList<>() : branchList;
        mCoList = coList == null ? new ArrayList<>() : coList;
        mDayLateTypeList = dayLateTypeList == null ? new ArrayList<>() : dayLateTypeList;
        mListener = listener;
        setCancelable(true);
        // Back and a tap outside both close the form without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_search_overdue);
        // These locals are captured by the Search click handler. They stay valid for as long as
        // the dialog keeps this content.
        final DownSelectEditor selectBranch = findViewById(R.id.dse_w_overdue_branch);
        final DownSelectEditor selectCo = findViewById(R.id.dse_w_overdue_co);
        final DownSelectEditor selectDayLate = findViewById(R.id.dse_w_overdue_day_late_type);
        final EditText etClientName = findViewById(R.id.et_w_overdue_client_name);
        final EditText etPhone = findViewById(R.id.et_w_overdue_phone);
        final EditText etCid = findViewById(R.id.et_w_overdue_client_cid);
        final EditText etContractNo = findViewById(R.id.et_w_overdue_contract_no);
        final EditText etDayLateStart = findViewById(R.id.et_w_overdue_day_late_start);
        final EditText etDayLateEnd = findViewById(R.id.et_w_overdue_day_late_end);
        selectBranch.setTitle(getContext().getString(R.string.widget_branch));
        selectBranch.setItems(mBranchList.toArray(new ISelectItem[0]));
        selectCo.setTitle(getContext().getString(R.string.widget_credit_officer));
        selectCo.setItems(mCoList.toArray(new ISelectItem[0]));
        selectDayLate.setTitle(getContext().getString(R.string.widget_day_late_type));
        selectDayLate.setItems(mDayLateTypeList.toArray(new ISelectItem[0]));

        findViewById(R.id.iv_w_overdue_back).setOnClickListener(v -> dismiss());
        // Nothing checks that any field is filled. An empty form sends nine strings, all of them
        // empty. The listener is called directly, so the dialog needs a non-null one.
        findViewById(R.id.btn_w_overdue_search).setOnClickListener(v -> {
            mListener.onResult(value(selectBranch), value(selectCo),
                    etClientName.getText().toString().trim(), etPhone.getText().toString().trim(),
                    etCid.getText().toString().trim(), etContractNo.getText().toString().trim(),
                    value(selectDayLate), etDayLateStart.getText().toString().trim(),
                    etDayLateEnd.getText().toString().trim());
            dismiss();
        });
    }

    /**
     * Turns a selector's pick into the value to send. A picked item with value "12" gives "12". No
     * pick, or a null value, gives "", which matches the empty text of an unfilled field.
     */
    static String value(DownSelectEditor editor) {
        ISelectItem item = editor.getSelectedItem();
        return item == null || item.getValue() == null ? "" : item.getValue();
    }
}
