/*
 * Binds ICustomContractListItem entries to rows showing the contract number and the request id.
 * Taps go to this class's own OnContractClickListener, set through setListener, rather than to the
 * base adapter's item click listener. Until a listener is set, taps do nothing.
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
import com.selvovik.co.bean.custom.ICustomContractListItem;

import java.util.List;

/**
 * Rows of the custom contract list: contract number and request id; a tap reports the position.
 */
public class CustomContractListRvAdapter extends BaseRvAdapter<ICustomContractListItem> {

    /**
     * This is null until setListener is called. It is read at tap time, so it may be set or
     * replaced after the rows exist.
     */
    private OnContractClickListener mListener;

    public interface OnContractClickListener {
        void onContractClick(int position);
    }

    public CustomContractListRvAdapter(Context context, List<ICustomContractListItem> list) {
        super(context, list);
    }

    public void setListener(OnContractClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_custom_contract_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ICustomContractListItem item = getListData2().get(position);
        viewHolder.tvContractSn.setText(item.getContractSn());
        viewHolder.tvRequestId.setText(item.getRequestId());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContractSn;
        TextView tvRequestId;

        ViewHolder(View itemView) {
            super(itemView);
            tvContractSn = itemView.findViewById(R.id.tv_item_custom_contract_sn);
            tvRequestId = itemView.findViewById(R.id.tv_item_custom_contract_request_id);
            // The listener is attached once per holder, and the position is taken at tap time so
            // it matches the row's current place in the list. A tap on a row at NO_POSITION is
            // ignored.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onContractClick(position);
                }
            });
        }
    }
}
