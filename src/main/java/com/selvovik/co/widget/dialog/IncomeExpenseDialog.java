/*
 * Collects one income/expense entry and passes it on through a callback. The constructor keeps the
 * relatives list and the listener. onCreate inflates the layout and wires Back to dismiss and OK
 * to submit. initData fills the relative selector and blanks every input, so it must run after
 * onCreate has found the views. submit reads the form and checks it. It then either shows a toast
 * and keeps the dialog open, or hands the values to the listener and dismisses.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.selvovik.co.R;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * Form for one income/expense line of a client request: the relative it belongs to, a name, the
 * terms, the income and the expense. OK with every field filled hands them to the listener.
 */
public class IncomeExpenseDialog extends Dialog {

    public interface IncomeExpenseDialogListener {
        void onResult(String relativeId, String relativeName, String name, String terms, String income, String expense);
    }

    /**
     * Copied into the selector on each initData call. It must not be null, since toArray is called
     * on it.
     */
    private final List<Relative> mRelativeList;
    private final IncomeExpenseDialogListener mListener;
    private DownSelectEditor mSelectRelative;
    private EditText mEtName, mEtTerms, mEtIncome, mEtExpense;

    public IncomeExpenseDialog(Context context, List<Relative> relativeList, IncomeExpenseDialogListener listener) {
        super(context, R.style.dialog);
        mRelativeList = relativeList;
        mListener = listener;
        setCancelable(true);
        // The Back key closes the form, but a tap outside does not, so a stray touch cannot throw
        // away typed values.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_income_expense);
        mSelectRelative = findViewById(R.id.dse_w_income_relative);
        mEtName = findViewById(R.id.et_w_income_name);
        mEtTerms = findViewById(R.id.et_w_income_terms);
        mEtIncome = findViewById(R.id.et_w_income_income);
        mEtExpense = findViewById(R.id.et_w_income_expense);
        findViewById(R.id.iv_w_income_back).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_w_income_ok).setOnClickListener(v -> submit());
    }

    /** Empties the form and reloads the relatives; called after show. */
    public void initData() {
        mSelectRelative.setTitle(getContext().getString(R.string.widget_relative));
        mSelectRelative.setItems(mRelativeList.toArray(new ISelectItem[0]));
        mSelectRelative.reset();
        mSelectRelative.setText("");
        mEtName.setText("");
        mEtTerms.setText("");
        mEtIncome.setText("");
        mEtExpense.setText("");
    }

    private void submit() {
        // submit treats a null item as no relative picked.
        ISelectItem relative = mSelectRelative.getSelectedItem();
        String name = mEtName.getText().toString().trim();
        String terms = mEtTerms.getText().toString().trim();
        String income = mEtIncome.getText().toString().trim();
        String expense = mEtExpense.getText().toString().trim();
        // The inputs are trimmed first, so a field holding only spaces counts as empty. One empty
        // field or a missing relative shows the toast and returns, leaving the dialog open with
        // its text intact.
        if (relative == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(terms)
                || TextUtils.isEmpty(income) || TextUtils.isEmpty(expense)) {
            ToastUtil.messageToast(getContext(), getContext().getString(R.string.widget_fill_all_fields));
            return;
        }
        if (mListener != null) {
            // The relative goes out both as its value and as its displayed text. With a null
            // listener the dialog still closes.
            mListener.onResult(relative.getValue(), relative.getText(getContext()), name, terms, income, expense);
        }
        dismiss();
    }
}
