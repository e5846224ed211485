/*
 * Shows location groups, each as a title above a nested list of its locations shown by a
 * LocationDetailListAdapter. Data arrives through setData, which swaps the list and refreshes
 * everything. Each holder builds one inner RecyclerView and adapter when it is created and, on
 * every bind, hands that adapter the group's locations. The context also goes to the inner adapter
 * and layout manager.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.LocationDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Location groups: each group's title over its locations (LocationDetailListAdapter). The context
 * must be the screen, since a location's code opens the map from it.
 */
public class LocationDetailAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Starts empty so the item count is 0 before setData is called.
     */
    private List<LocationDetailBean> items = new ArrayList<>();

    public LocationDetailAdapter(Context context) {
        this.context = context;
    }

    /** A null list shows nothing. */
    public void setData(List<LocationDetailBean> items) {
        // The given list is kept as is, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LocationDetailBean bean = items.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        // A group with a null list gets an empty list, so the inner adapter is never given null.
        viewHolder.adapter.setData(bean.getList() == null ? new ArrayList<>() : bean.getList());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rvList;
        LocationDetailListAdapter adapter;

        /**
         * The inner list, its layout manager and adapter are built once per holder and reused
         * across binds; only their data changes.
         */
        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_location_detail_title);
            rvList = view.findViewById(R.id.rv_item_location_detail_list);
            rvList.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is off so the inner list moves with the outer list instead of
            // scrolling on its own.
            rvList.setNestedScrollingEnabled(false);
            adapter = new LocationDetailListAdapter(context);
            rvList.setAdapter(adapter);
        }
    }
}
