/*
 * Lists MemberLib entries in a RecyclerView, one row each. A tap on the row goes to the base item
 * listener, and the edit and delete icons report to a separate listener with the item's uid and
 * position. The phone line is assembled during binding from the country code and the number. Both
 * icon handlers check the current adapter position and the listener field at click time, so a
 * listener set after rows exist still takes effect.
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
import com.selvovik.co.bean.MemberLib;

import java.util.List;

/**
 * The officer's document libraries: name, phone and client id, with edit and delete buttons.
 */
public class MemberLibAdapter extends BaseRvAdapter<MemberLib> {

    /**
     * Null until set. While it is null, edit and delete taps do nothing, though the icons stay
     * visible.
     */
    private onMemberLibClickListeners mListeners;

    public interface onMemberLibClickListeners {
        void onDeleteListerers(String id, int position);

        void onEditListener(String id, int position);
    }

    public MemberLibAdapter(Context context, List<MemberLib> data) {
        super(context, data);
    }

    public void setOnLocationLibClickListeners(onMemberLibClickListeners listeners) {
        mListeners = listeners;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_member_lib, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MemberLib lib = getListData2().get(position);
        viewHolder.tvName.setText(lib.getClient_name());
        // Builds "+<country> <number>" after removing any "+" already in the country code, so
        // country "+7" or "7" with number "9001234" both give "+7 9001234". Without a country code
        // only the number shows. Without a number the line is empty even if a country code is set.
        String phone = TextUtils.isEmpty(lib.getPhone_number()) ? ""
                : (TextUtils.isEmpty(lib.getPhone_country()) ? "" : "+" + lib.getPhone_country().replace("+", "") + " ") + lib.getPhone_number();
        viewHolder.tvPhone.setText(phone);
        viewHolder.tvCid.setText(lib.getMember_guid());
        // The client id line collapses when the id is null or empty.
        viewHolder.tvCid.setVisibility(TextUtils.isEmpty(lib.getMember_guid()) ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvCid;
        ImageView ivEdit;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_member_lib_name);
            tvPhone = itemView.findViewById(R.id.tv_item_member_lib_phone);
            tvCid = itemView.findViewById(R.id.tv_item_member_lib_cid);
            ivEdit = itemView.findViewById(R.id.iv_item_member_lib_edit);
            ivDelete = itemView.findViewById(R.id.iv_item_member_lib_delete);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
            ivEdit.setOnClickListener(v -> {
                // The position is resolved at click time, so a row shifted by list changes reports
                // its current index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mListeners != null) {
                    mListeners.onEditListener(getListData2().get(position).getUid(), position);
                }
            });
            ivDelete.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mListeners != null) {
                    // Delete passes the same uid and position as edit and leaves removing the row
                    // from the list to the caller.
                    mListeners.onDeleteListerers(getListData2().get(position).getUid(), position);
                }
            });
        }
    }
}
