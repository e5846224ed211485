/*
 * Shows saved locations in a RecyclerView, one row per LocationLib, from the list kept by
 * BaseRvAdapter. onBindViewHolder reads the shared fields mPosition and mListeners on every bind,
 * so a change to either only reaches rows that are bound again. A tap on a row goes to the base
 * class item listener. A tap on the delete icon calls the location listener with the item's uid
 * and its adapter position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.LocationLib;

import java.util.List;

/**
 * Saved locations: address, remark and coordinates. The row at setPosition is marked selected;
 * the delete button shows only when a delete listener is set.
 */
public class LocationLibAdapter extends BaseRvAdapter<LocationLib> {

    private onLocationLibClickListeners mListeners;
    /**
     * -1 never equals an adapter position, so by default no row is selected.
     */
    private int mPosition = -1;

    public interface onLocationLibClickListeners {
        void onDeleteListerers(String locationLibId, int position);
    }

    public LocationLibAdapter(Context context, List<LocationLib> data) {
        super(context, data);
    }

    public void setOnLocationLibClickListeners(onLocationLibClickListeners listeners) {
        mListeners = listeners;
    }

    /** The selected row, -1 for none. */
    public void setPosition(int position) {
        // Only stores the index; rows already on screen keep their old mark until the caller
        // notifies the adapter.
        mPosition = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_location_lib, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LocationLib lib = getListData2().get(position);
        viewHolder.tvAddress.setText(lib.getLocation());
        viewHolder.tvRemark.setText(lib.getRemark());
        // The remark is hidden for null or empty text, so an empty line takes no space.
        viewHolder.tvRemark.setVisibility(TextUtils.isEmpty(lib.getRemark()) ? View.GONE : View.VISIBLE);
        // Latitude first, as the other coordinate labels show it.
        viewHolder.tvCoord.setText("(" + lib.getCoord_y() + "," + lib.getCoord_x() + ")");
        // Set on every bind because holders are recycled; without the GONE branch a reused holder
        // would keep the mark of its previous row.
        viewHolder.ivSelect.setVisibility(position == mPosition ? View.VISIBLE : View.GONE);
        // Visibility follows the listener at bind time, so a listener set after rows are shown
        // needs a refresh before the icons appear.
        viewHolder.ivDelete.setVisibility(mListeners == null ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvRemark;
        TextView tvCoord;
        ImageView ivSelect;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_item_location_lib_address);
            tvRemark = itemView.findViewById(R.id.tv_item_location_lib_remark);
            tvCoord = itemView.findViewById(R.id.tv_item_location_lib_coord);
            ivSelect = itemView.findViewById(R.id.iv_item_location_lib_select);
            ivDelete = itemView.findViewById(R.id.iv_item_location_lib_delete);
            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after inserts or removals; it is NO_POSITION while the item is being
                // removed or the data is being reset.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
            ivDelete.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mListeners != null) {
                    // The uid is looked up in the current list at the clicked position. The
                    // position is passed along so the caller can remove or refresh that row.
                    mListeners.onDeleteListerers(getListData2().get(position).getUid(), position);
                }
            });
        }
    }
}
