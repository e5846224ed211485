/*
 * Binds ClientItem entries to client rows: the display name, the login code followed by the
 * obj_guid in parentheses, the phone as "+country-number", and a photo loaded by Glide. Each
 * holder wires its own click handler once, and that handler forwards the current adapter position
 * to the base class's mOnItemClickListener.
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

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ClientItem;

import java.util.List;

/**
 * Rows of the client list: photo, name, login code with CID, phone.
 */
public class ClientDetailsAdapter extends BaseRvAdapter<ClientItem> {

    public ClientDetailsAdapter(Context context, List<ClientItem> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_client_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ClientItem item = getListData2().get(position);
        viewHolder.tvName.setText(item.getDisplay_name());
        // For login code "A12" and obj_guid "7" the row reads "A12 (7)". Plain string
        // concatenation is used, so a null part appears as the word null.
        viewHolder.tvLoginCode.setText(item.getLogin_code() + " (" + item.getObj_guid() + ")");
        // Country "1" and number "555" give "+1-555".
        viewHolder.tvPhone.setText("+" + item.getPhone_country() + "-" + item.getPhone_number());
        // Both branches load into ivHead through Glide, so a recycled row always replaces the
        // previous client's photo. With no icon URL the default head drawable is shown, and while
        // a URL loads the same drawable serves as the placeholder.
        if (!TextUtils.isEmpty(item.getMember_icon())) {
            Glide.with(getContext()).load(item.getMember_icon()).placeholder(R.drawable.account_head).into(viewHolder.ivHead);
        } else {
            Glide.with(getContext()).load(R.drawable.account_head).into(viewHolder.ivHead);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvLoginCode;
        TextView tvPhone;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_item_client_head);
            tvName = itemView.findViewById(R.id.tv_item_client_name);
            tvLoginCode = itemView.findViewById(R.id.tv_item_client_login_code);
            tvPhone = itemView.findViewById(R.id.tv_item_client_phone);
            itemView.setOnClickListener(v -> {
                // The position is read once at tap time. NO_POSITION means the row is no longer
                // tied to a data item, so the tap is dropped.
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
