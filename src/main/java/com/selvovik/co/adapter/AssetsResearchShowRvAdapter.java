/*
 * Shows research items as label and value pairs, with no editing and no tap handling. The value
 * comes from the same getEdit field that the editable research adapter fills through setEdit, so
 * both adapters can show one item list.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IndustryInfo;

import java.util.List;

/**
 * Research rows of an asset shown read-only: label and stored value.
 */
public class AssetsResearchShowRvAdapter extends BaseRvAdapter<IndustryInfo> {

    /** Amounts of the income and expense rows. */
    public interface OnRvItemAmountListeners {
        void OnItemIncomeClickListener(String amount);

        void OnItemExpenseClickListener(String amount);
    }

    public AssetsResearchShowRvAdapter(Context context, List<IndustryInfo> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_research_show_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IndustryInfo info = getListData2().get(position);
        viewHolder.mTvName.setText(info.getName());
        // An item with no stored value shows an empty text when getEdit returns null or an empty
        // string.
        viewHolder.mTvValue.setText(info.getEdit());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvValue;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_assets_research_show_name);
            mTvValue = itemView.findViewById(R.id.tv_assets_research_show_value);
        }
    }
}
