/*
 * Lists income and expense entries. Each row shows the relative name, the name, the terms and
 * "income / expense", plus a delete button. A click on that button reports the row position
 * through the base adapter's mOnItemClickListener. The editable flag hides the delete button, but
 * only in holders created after the flag is set.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IncomeExpenseInterf;

import java.util.List;

public class IncomeAndExpenseAdapter extends BaseRvAdapter<IncomeExpenseInterf> {

    /**
     * Read only in the ViewHolder constructor; it defaults to true, so the delete button is shown.
     */
    private boolean editable = true;

    public IncomeAndExpenseAdapter(Context context, List<IncomeExpenseInterf> listData) {
        super(context, listData);
    }

    /**
     * Does not refresh anything: holders that already exist keep their current delete-button
     * visibility, and only holders created later apply the new value.
     */
    public void canBeDeleted( boolean editable) {
        this.editable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_income_and_expense, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // For example, income 500 and expense 200 display as "500 / 200".
        viewHolder.tvIncomeAndExpense.setText(getListData2().get(position).getIncomeValue() + " / " + getListData2().get(position).getExpenseValue());
        viewHolder.tvRelativeName.setText(getListData2().get(position).getRelativeName());
        viewHolder.tvName.setText(getListData2().get(position).getName());
        viewHolder.tvTerms.setText(String.valueOf(getListData2().get(position).getTerms()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.btn_delete)
        ImageView btnDelete;
        @BindView(R.id.tv_relative_name)
        TextView tvRelativeName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_terms)
        TextView tvTerms;
        @BindView(R.id.tv_income_and_expense)
        TextView tvIncomeAndExpense;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Visibility is decided once per holder, not on each bind. A false value hides the
            // button for good, because nothing sets it back to VISIBLE.
            if (!editable){
                btnDelete.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.btn_delete)
        public void onViewClicked() {
            // The position comes from getAdapterPosition at click time, so it matches the row's
            // current place in the list.
            mOnItemClickListener.OnItemClickListener(getAdapterPosition());
        }
    }
}
