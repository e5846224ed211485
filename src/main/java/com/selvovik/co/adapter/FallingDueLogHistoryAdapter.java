/*
 * Binds the detail beans of a FallingDueLogHistoryWrapper to rows. Each row shows the creation
 * time, the contact name and type, the late reason, the status and result titles, and a draft
 * marker. The marker is hidden only when the state equals "100". Taps report the holder position
 * to the base class's mOnItemClickListener.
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
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;

import java.util.List;

/**
 * Rows of a falling-due log history; a log not yet submitted (state other than "100") is marked
 * as a draft.
 */
public class FallingDueLogHistoryAdapter extends BaseRvAdapter<FallingDueLogHistoryWrapper.FallingDueLogDetailBean> {

    public FallingDueLogHistoryAdapter(Context context, List<FallingDueLogHistoryWrapper.FallingDueLogDetailBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_falling_due_log_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FallingDueLogHistoryWrapper.FallingDueLogDetailBean bean = getListData2().get(position);
        viewHolder.tvTime.setText(text(bean.getCreate_time()));
        // Name and type are joined with a space, so name "X" and type "Y" give the label plus "X
        // Y". If a part is missing, the space still appears.
        viewHolder.tvContact.setText(getContext().getString(R.string.tasks2_contact)
                + text(bean.getRelation_name()) + " " + text(bean.getRelation_type()));
        viewHolder.tvReason.setText(getContext().getString(R.string.tasks2_reason_late) + text(bean.getReason_late()));
        viewHolder.tvStatus.setText(getContext().getString(R.string.tasks2_status) + text(bean.getStatus_title()));
        viewHolder.tvResult.setText(getContext().getString(R.string.tasks2_result) + text(bean.getResult_title()));
        // The draft text is reset on every bind; only its visibility varies from row to row.
        viewHolder.tvDraft.setText(R.string.tasks2_draft);
        // Calling equals on the literal handles a null state, which counts as not submitted and
        // shows the marker. Any state other than "100" shows the marker as well.
        viewHolder.tvDraft.setVisibility("100".equals(bean.getState()) ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind, and the position is read at tap time.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Null or empty values become "", so the labels never read null.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvContact;
        TextView tvReason;
        TextView tvStatus;
        TextView tvResult;
        TextView tvDraft;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_falling_due_log_time);
            tvContact = itemView.findViewById(R.id.tv_item_falling_due_log_contact);
            tvReason = itemView.findViewById(R.id.tv_item_falling_due_log_reason);
            tvStatus = itemView.findViewById(R.id.tv_item_falling_due_log_status);
            tvResult = itemView.findViewById(R.id.tv_item_falling_due_log_result);
            tvDraft = itemView.findViewById(R.id.tv_item_falling_due_log_draft);
        }
    }
}
