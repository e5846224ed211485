/*
 * Shows the title of each task type in a cell and hands the tapped item itself, not its position,
 * to the listener. The adapter owns its list: setData copies the given items in and redraws every
 * cell.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ItemOnClickListener;
import com.selvovik.co.bean.task.SupportingTaskListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The task types of one supporting task, as tappable cells.
 */
public class TaskTypeListAdapter extends RecyclerView.Adapter<TaskTypeListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds a copy, so later changes to a caller's list don't appear until setData is called
     * again.
     */
    private final List<SupportingTaskListBean.Data.TaskTypeList> dataList = new ArrayList<>();
    private ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> listener;

    public TaskTypeListAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> listener) {
        this.listener = listener;
    }

    /**
     * A null argument clears the cells: setData(null) after three items leaves zero.
     * notifyDataSetChanged redraws all cells, since no difference between old and new items is
     * worked out.
     */
    public void setData(List<SupportingTaskListBean.Data.TaskTypeList> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_item_task_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SupportingTaskListBean.Data.TaskTypeList item = dataList.get(position);
        holder.tvName.setText(item.getTitle());
        // A new handler on each bind captures the item of this row, so a recycled holder reports
        // the item it shows now. The listener field is read at tap time, so a listener set after
        // binding still gets the tap.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.callback(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_widget_task_type_name);
        }
    }
}
