/*
 * Lists the guarantees attached to a client request. Each GuaranteeRelativeV2 is converted to a
 * GuaranteeRelation for display: name, phone, relation, creation time and a headshot loaded with
 * Glide. A row tap is passed as an adapter position to the base adapter's item click listener.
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
import com.selvovik.co.bean.GuaranteeRelation;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The guarantees of a client request; a row tap goes to the item click listener.
 */
public class GuaranteeV2RvAdapter extends BaseRvAdapter<GuaranteeRelativeV2> {

    public GuaranteeV2RvAdapter(Context context, List<GuaranteeRelativeV2> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_guarantee_v2_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The conversion runs on every bind, and every shown field is read from its result.
        GuaranteeRelation relation = getListData2().get(position).changeToGuaranteeRelation();
        viewHolder.mTvName.setText(relation.getName());
        // Built as "+", country code, "-", number; a null part appears as the text "null".
        viewHolder.mTvPhone.setText("+" + relation.getCountry_code() + "-" + relation.getPhone_number());
        viewHolder.mTvRelation.setText(relation.getRelation_name());
        viewHolder.mTvTime.setText(relation.getCreate_time());
        String headshot = relation.getHeadshot();
        // Empty text and the literal "null" both count as no headshot.
        if (!TextUtils.isEmpty(headshot) && !"null".equals(headshot)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(headshot, Constants.PHOTO_SIZE_120)).into(viewHolder.mIvHead);
        } else {
            // The placeholder is loaded through Glide instead of left out, which replaces any
            // image a recycled view still shows from its previous row.
            Glide.with(getContext()).load(R.drawable.placeholder_image).into(viewHolder.mIvHead);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvPhone;
        TextView mTvRelation;
        TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_guarantee_v2_head);
            mTvName = itemView.findViewById(R.id.tv_guarantee_v2_name);
            mTvPhone = itemView.findViewById(R.id.tv_guarantee_v2_phone);
            mTvRelation = itemView.findViewById(R.id.tv_guarantee_v2_relation);
            mTvTime = itemView.findViewById(R.id.tv_guarantee_v2_time);
            itemView.setOnClickListener(v -> {
                // NO_POSITION (a holder being removed or re-laid) is filtered out so the listener
                // never gets -1.
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
