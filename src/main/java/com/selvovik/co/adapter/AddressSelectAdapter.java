/*
 * Lists the address options of one level of a drill-down picker and reports the tapped row's
 * position through the base adapter's item click listener. The language code given at construction
 * is fixed for the adapter's life and is handed to each bean's getAddress to pick the name shown.
 * Showing another language needs a new adapter.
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
import com.selvovik.co.bean.AddressSelectBean;

import java.util.List;

/**
 * Rows of the drill-down address picker: the place name in the language the screen passes.
 */
public class AddressSelectAdapter extends BaseRvAdapter<AddressSelectBean> {

    private final String mLang;

    public AddressSelectAdapter(Context context, List<AddressSelectBean> list, String lang) {
        super(context, list);
        mLang = lang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_address_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvName.setText(getListData2().get(position).getAddress(mLang));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_address_select_name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A row tapped while it is being removed, or while the list is being rebuilt, has
                // no position and is ignored.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
