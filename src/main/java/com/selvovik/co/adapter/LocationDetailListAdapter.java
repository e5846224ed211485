/*
 * Lists location detail entries, each with an optional title, an "(X,Y)" coordinate label and a
 * copy action. Data arrives only through setData, which replaces the list reference and refreshes
 * the whole list. Tapping the coordinate label opens LocationMapActivity for the entry's member
 * with its coordinates. Tapping copy puts the coordinate code on the clipboard and shows a toast.
 * Both handlers are attached again on every bind.
 */
package com.selvovik.co.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailListAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    List<LocationDetailBean.ListData> items = new ArrayList<>();
    Context context;

     /**
      * The context must be a BaseActivity for the coordinate click to work, because that handler
      * casts it.
      */
     LocationDetailListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LocationDetailBean.ListData> items) {
        // Stored by reference and must be non-null, since getItemCount calls size() on it.
        this.items = items;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_detail_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The top divider is hidden on the first row, so lines appear only between entries.
        viewHolder.viewLineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvShowTitle.setVisibility(TextUtils.isEmpty(items.get(position).getShow_title())?View.GONE:View.VISIBLE);
        // The coordinate label and copy button are hidden together when the code is empty, so copy
        // never appears without something to copy.
        viewHolder.tvShowCoordCode.setVisibility(TextUtils.isEmpty(items.get(position).getCoord_code())?View.GONE:View.VISIBLE);
        viewHolder.tvCopy.setVisibility(TextUtils.isEmpty(items.get(position).getCoord_code())?View.GONE:View.VISIBLE);
        viewHolder.tvShowTitle.setText(TextUtils.isEmpty(items.get(position).getShow_title())?"":items.get(position).getShow_title());
        // For example, coordinate code "AB12" displays as "(X,Y)AB12".
        viewHolder.tvShowCoordCode.setText("(X,Y)"+(TextUtils.isEmpty(items.get(position).getCoord_code())?"":items.get(position).getCoord_code()));
        viewHolder.tvShowCoordCode.setOnClickListener(view -> {
            // Opens the map only when the entry has a member id. coord_x and coord_y are parsed
            // with Double.valueOf, which throws NumberFormatException on non-numeric text.
            if (!TextUtils.isEmpty(items.get(position).getMember_id())) {
                LocationMapActivity.launch((BaseActivity) context, items.get(position).getMember_id(), Double.valueOf(items.get(position).getCoord_x()), Double.valueOf(items.get(position).getCoord_y()), "",0,false);
            }
        });
        viewHolder.tvCopy.setOnClickListener(view -> {
            // Puts the coordinate code on the system clipboard as plain text under the label
            // "location".
            ClipboardManager cmb = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("location",  items.get(position).getCoord_code()));
            ToastUtil.messageToast(context,context.getString(R.string.copy_success));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line_top)
        View viewLineTop;
        @BindView(R.id.tv_show_title)
        TextView tvShowTitle;
        @BindView(R.id.tv_show_coord_code)
        TextView tvShowCoordCode;
        @BindView(R.id.tv_copy)
        TextView tvCopy;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
