/*
 * Binds OverdueLogBean rows, putting string resource labels before the result and the status and
 * optionally adding a promise line. Tapping a row starts the log detail screen directly with the
 * item's uid; no item click listener is involved. The promise mode is fixed at construction and
 * applies to every row.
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
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.module.ac.task.OverdueLogDetailActivity;

import java.util.List;

/**
 * Rows of an overdue task's dun logs; a tap opens the log's detail. The promise list also shows
 * the promised amount and date.
 */
public class OverdueLogRvAdapter extends BaseRvAdapter<OverdueLogBean> {

    /**
     * Set once by the constructor; the two-argument constructor passes false.
     */
    private boolean isShowPromise;

    public OverdueLogRvAdapter(Context context, List<OverdueLogBean> list) {
        this(context, list, false);
    }

    public OverdueLogRvAdapter(Context context, List<OverdueLogBean> list, boolean isShowPromise) {
        super(context, list);
        this.isShowPromise = isShowPromise;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_overdue_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OverdueLogBean bean = getListData2().get(position);
        Context context = getContext();
        // nonNull keeps a missing title from appearing as the text "null" after the label, so a
        // null result title shows just the label.
        viewHolder.mTvResult.setText(context.getString(R.string.tasks1_result) + nonNull(bean.getResult_title()));
        viewHolder.mTvStatus.setText(context.getString(R.string.tasks1_status) + nonNull(bean.getStatus_title()));
        viewHolder.mTvResponse.setText(nonNull(bean.getDun_response()));
        // The response is hidden when it is null or empty, so rows without a response are shorter.
        viewHolder.mTvResponse.setVisibility(TextUtils.isEmpty(bean.getDun_response()) ? View.GONE : View.VISIBLE);
        if (isShowPromise) {
            viewHolder.mTvPromise.setVisibility(View.VISIBLE);
            // The amount and the date are separated by two spaces. With both null, the line is
            // only the promise label followed by those spaces.
            viewHolder.mTvPromise.setText(context.getString(R.string.tasks1_promise) + nonNull(bean.getPromise_paid_amount())
                    + "  " + nonNull(bean.getPaid_date()));
        } else {
            // Visibility is set explicitly in both branches rather than relying on the layout's
            // default.
            viewHolder.mTvPromise.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the empty string for null and the text unchanged otherwise.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvResult;
        TextView mTvStatus;
        TextView mTvResponse;
        TextView mTvPromise;

        ViewHolder(View itemView) {
            super(itemView);
            mTvResult = itemView.findViewById(R.id.tv_item_overdue_log_result);
            mTvStatus = itemView.findViewById(R.id.tv_item_overdue_log_status);
            mTvResponse = itemView.findViewById(R.id.tv_item_overdue_log_response);
            mTvPromise = itemView.findViewById(R.id.tv_item_overdue_log_promise);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Ignores taps on a row that is being removed, whose position is NO_POSITION.
                if (position != RecyclerView.NO_POSITION) {
                    OverdueLogDetailActivity.launch(getContext(), getListData2().get(position).getUid());
                }
            });
        }
    }
}
