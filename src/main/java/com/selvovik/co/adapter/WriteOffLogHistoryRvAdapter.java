/*
 * Binds write-off log entries from the base adapter's list to rows showing the time, the late
 * reason and the promise, with the last two prefixed by their label strings. Taps are forwarded to
 * the listener inherited from BaseRvAdapter.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.WriteOffLogHistoryBean;

import java.util.List;

/**
 * Rows of a write-off (or old write-off) contract's log history.
 */
public class WriteOffLogHistoryRvAdapter extends BaseRvAdapter<WriteOffLogHistoryBean> {

    public WriteOffLogHistoryRvAdapter(Context context, List<WriteOffLogHistoryBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_write_off_log_history_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WriteOffLogHistoryBean bean = getListData2().get(position);
        viewHolder.tvTime.setText(bean.getCreateTime());
        // text turns a null or empty value into "", so a missing reason shows only its label and
        // never the word null.
        viewHolder.tvReason.setText(getContext().getString(R.string.tasks2_reason_late) + text(bean.getReasonLate()));
        viewHolder.tvPromise.setText(getContext().getString(R.string.tasks2_promise) + text(bean.getPromise()));
        // The click handler is replaced on every bind and reads getAdapterPosition at tap time, so
        // the reported position stays current after items move.
        viewHolder.itemView.setOnClickListener(v -> {
            // The listener is checked on each tap, so it may be set after binding.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Returns the value unchanged unless it is null or empty, in which case it returns "".
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvReason;
        TextView tvPromise;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_write_off_log_time);
            tvReason = itemView.findViewById(R.id.tv_item_write_off_log_reason);
            tvPromise = itemView.findViewById(R.id.tv_item_write_off_log_promise);
        }
    }
}
