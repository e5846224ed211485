/*
 * Lists a member's guarantees, each with a checkbox, and reports the checked ones through
 * getSelected_item. Checked state lives in the adapter, not in the views. isChecked first looks
 * for the officer's own choice in mChecked, keyed by uid, and otherwise checks whether the row's
 * request id matches mRequestId. Keying by uid keeps each choice across recycling and reordering,
 * and rows that share a uid share one state.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeRelation;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's guarantees with a checkbox each. A row starts checked when its request id is the
 * request being edited; the officer's ticks override that.
 */
public class GuaranteeSelectRvAdapter extends BaseRvAdapter<GuaranteeRelativeV2> {
    /**
     * May be null, and then no row starts checked.
     */
    private String mRequestId;
    // uid -> checked, for the rows the officer ticked or unticked
    private Map<String, Boolean> mChecked = new HashMap<>();

    public GuaranteeSelectRvAdapter(Context context, List<GuaranteeRelativeV2> list, String requestId) {
        super(context, list);
        mRequestId = requestId;
    }

    /** The uids of the checked rows, in list order. */
    public List<String> getSelected_item() {
        // Walks the whole list through isChecked, so rows never bound or scrolled past are still
        // counted by their initial rule.
        List<String> selected = new ArrayList<>();
        for (GuaranteeRelativeV2 item : getListData2()) {
            if (isChecked(item)) {
                selected.add(item.getUid());
            }
        }
        return selected;
    }

    /**
     * Example: a row with uid "a" whose request id equals mRequestId is checked. After the officer
     * unticks it, mChecked holds "a" mapped to false, and that entry wins over the match.
     */
    private boolean isChecked(GuaranteeRelativeV2 item) {
        Boolean checked = mChecked.get(item.getUid());
        if (checked != null) {
            return checked;
        }
        return mRequestId != null && mRequestId.equals(item.getRequest_id());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_guarantee_select_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GuaranteeRelativeV2 item = getListData2().get(position);
        GuaranteeRelation relation = item.changeToGuaranteeRelation();
        viewHolder.mTvName.setText(relation.getName());
        // Plain concatenation, so a country code of 855 and a number of 12 give "+855-12".
        viewHolder.mTvPhone.setText("+" + relation.getCountry_code() + "-" + relation.getPhone_number());
        viewHolder.mTvRelation.setText(relation.getRelation_name());
        viewHolder.mTvTime.setText(relation.getCreate_time());
        // Reset on every bind because the CheckBox is recycled. Only click listeners are attached,
        // so this call does not write to mChecked.
        viewHolder.mCbSelect.setChecked(isChecked(item));
        String headshot = relation.getHeadshot();
        // The literal text "null" counts as no headshot, the same as an empty string.
        if (!TextUtils.isEmpty(headshot) && !"null".equals(headshot)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(headshot, Constants.PHOTO_SIZE_120)).into(viewHolder.mIvHead);
        } else {
            Glide.with(getContext()).load(R.drawable.placeholder_image).into(viewHolder.mIvHead);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvPhone;
        TextView mTvRelation;
        TextView mTvTime;
        CheckBox mCbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_guarantee_select_head);
            mTvName = itemView.findViewById(R.id.tv_guarantee_select_name);
            mTvPhone = itemView.findViewById(R.id.tv_guarantee_select_phone);
            mTvRelation = itemView.findViewById(R.id.tv_guarantee_select_relation);
            mTvTime = itemView.findViewById(R.id.tv_guarantee_select_time);
            mCbSelect = itemView.findViewById(R.id.cb_guarantee_select);
            // On a direct click the CheckBox has already toggled itself, so only its new state
            // needs recording.
            mCbSelect.setOnClickListener(v -> setChecked(mCbSelect.isChecked()));
            itemView.setOnClickListener(v -> {
                // A tap elsewhere on the row flips the box by hand and records it before the item
                // listener runs, so the listener sees the updated state.
                mCbSelect.toggle();
                setChecked(mCbSelect.isChecked());
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }

        /**
         * Writes to the adapter's map for the row at the holder's current position, and skips the
         * write when the holder has none.
         */
        private void setChecked(boolean checked) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mChecked.put(getListData2().get(position).getUid(), checked);
            }
        }
    }
}
