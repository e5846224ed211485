/*
 * Shows the fee rows of the shared list and writes what is typed straight back into the list's
 * beans, so the list passed in ends up holding the edited values. Each bind fills its row while a
 * flag is raised, because setText itself fires the text watcher. The watcher ignores changes made
 * while the flag is up and only records typing, stored trimmed against whichever row the holder
 * shows at that moment.
 */
package com.selvovik.co.adapter.clientrequest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;

import java.util.List;

/**
 * The fee rows of a new client request in one currency; an editable row keeps what the officer
 * types as the row's new value.
 */
public class CreditFeeAdapter extends BaseRvAdapter<CreditFeeBean> {

    public CreditFeeAdapter(Context context, String currencyType, List<CreditFeeBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_credit_fee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CreditFeeBean bean = getListData2().get(position);
        // setText below triggers afterTextChanged at once. Without this flag, merely scrolling
        // could alter a bean: a null new value would become "", and " 12 " would become "12".
        viewHolder.mBinding = true;
        // Required fees get " *" after the title, e.g. "Loan fee" shows as "Loan fee *".
        viewHolder.mTvTitle.setText(bean.isRequired() ? bean.getTitle() + " *" : bean.getTitle());
        viewHolder.mEtValue.setText(bean.getNewValue());
        // A disabled field still shows the value but takes no typing, so that bean's new value is
        // not changed from this row.
        viewHolder.mEtValue.setEnabled(bean.isEditable());
        viewHolder.mTvUnit.setText(bean.getUnit());
        viewHolder.mBinding = false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        EditText mEtValue;
        TextView mTvUnit;
        /**
         * True only while onBindViewHolder is setting the text; it lets the watcher tell binding
         * from typing.
         */
        boolean mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_credit_fee_title);
            mEtValue = itemView.findViewById(R.id.et_credit_fee_value);
            mTvUnit = itemView.findViewById(R.id.tv_credit_fee_unit);
            // Added once, when the holder is created. The position is looked up on each change, so
            // the watcher follows the holder as it is rebound to other rows.
            mEtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is not tied to a row, for example while it is
                    // being removed, so there is no bean to update. Values are stored trimmed: "
                    // 12 " becomes "12".
                    if (!mBinding && position != RecyclerView.NO_POSITION) {
                        getListData2().get(position).setNewValue(s.toString().trim());
                    }
                }
            });
        }
    }
}
