/*
 * Shows DownMultiSelectDialog.SelectItem entries as check boxes that reflect each item's isSelect
 * flag. The adapter never changes a selection itself. A row tap only reports its position to the
 * SelectListChangedListener, and the check mark changes once the item's flag changes and the row
 * is bound again.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.selvovik.co.R;
import com.selvovik.co.widget.dialog.DownMultiSelectDialog;

import java.util.List;

/**
 * Rows of the multi-select picker: the name with a check mark; a tap reports the row.
 */
public class DownMultiSelectRvAdapter extends RecyclerView.Adapter<DownMultiSelectRvAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DownMultiSelectDialog.SelectItem> mList;
    /**
     * This is null until setListener is called, and taps are ignored while it is null.
     */
    private SelectListChangedListener mListener;

    public interface SelectListChangedListener {
        void OnChanged(int position);
    }

    public DownMultiSelectRvAdapter(Context context, List<DownMultiSelectDialog.SelectItem> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(SelectListChangedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_item_multi_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownMultiSelectDialog.SelectItem item = mList.get(position);
        holder.cbName.setText(item.getName());
        holder.cbName.setChecked(item.isSelect());
        // The check box only shows the state; the listener changes it.
        holder.cbName.setClickable(false);
        // The listener is set on every bind and reads the holder's position at tap time, so the
        // reported index is the row's current one even after items move.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbName;

        ViewHolder(View itemView) {
            super(itemView);
            cbName = itemView.findViewById(R.id.cb_widget_multi_select_name);
        }
    }
}
