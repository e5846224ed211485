/*
 * Feeds an ExpandableListView with asset type groups and their member assets, reading both levels
 * straight from the list given at construction. Group and child views are reused through
 * convertView, so every bind sets text, visibility and click handlers afresh. Each handler
 * captures the group and child positions of that bind and forwards them to the single
 * OnAllAssetListener. That listener must look the asset up again in the same list.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.VerAllAssetsFile;

import java.util.List;

/**
 * A member's assets grouped by asset type. A group row offers "add"; each asset row offers
 * evaluate (when the type needs it), rentals, delete (unless locked), its valid/invalid state and
 * the assets with the same serial number. Actions go to the OnAllAssetListener with group i and
 * child j.
 */
public class AllAssetsAdapter extends BaseExpandableListAdapter {

    /**
     * i is the group position and j the child position within that group, both as they were at the
     * bind that set the handler.
     */
    public interface OnAllAssetListener {
        void onAddAssetListener(int i);

        void onAssetEvaluateListener(int i, int j);

        void onAssetRentalListener(int i, int j);

        void onAssetDeleteListener(int i, int j);

        void onAssetStateListener(int i, int j);

        void onAssetOtherSameListener(int i, int j);
    }

    private final Context mContext;
    private final List<AllAssetsBeam> mList;
    private OnAllAssetListener mOnAllAssetListener;

    public AllAssetsAdapter(Context context, List<AllAssetsBeam> list) {
        mContext = context;
        mList = list;
    }

    public void setOnAllAssetListener(OnAllAssetListener listener) {
        mOnAllAssetListener = listener;
    }

    @Override
    public int getGroupCount() {
        // A null list shows as no groups. The other methods index the list without a null check.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<VerAllAssetsFile> assets = mList.get(groupPosition).getMember_asset_list();
        // A group whose asset list is null has no children. getChild and getChildView index that
        // list directly.
        return assets == null ? 0 : assets.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getMember_asset_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id changes whenever the
        // list is edited.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_assets_group, parent, false);
        }
        AllAssetsBeam group = mList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_all_assets_group_name)).setText(group.getType_name());
        ((TextView) convertView.findViewById(R.id.tv_all_assets_group_count)).setText(String.valueOf(getChildrenCount(groupPosition)));
        // Handlers are set on every bind; otherwise a reused view would keep the positions of the
        // row it showed before.
        convertView.findViewById(R.id.tv_all_assets_group_add).setOnClickListener(v -> {
            if (mOnAllAssetListener != null) {
                mOnAllAssetListener.onAddAssetListener(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_assets_child, parent, false);
        }
        AllAssetsBeam group = mList.get(groupPosition);
        VerAllAssetsFile asset = group.getMember_asset_list().get(childPosition);
        // States -1 and 11 are the invalid ones.
        boolean invalid = asset.getAsset_state() == -1 || asset.getAsset_state() == 11;

        ((TextView) convertView.findViewById(R.id.tv_all_assets_child_name)).setText(asset.getAsset_name());
        ((TextView) convertView.findViewById(R.id.tv_all_assets_child_sn)).setText(asset.getAsset_sn());
        TextView tvState = convertView.findViewById(R.id.tv_all_assets_child_state);
        tvState.setText(invalid ? R.string.invalid : R.string.files_assets_valid);

        TextView tvEvaluate = convertView.findViewById(R.id.tv_all_assets_child_evaluate);
        // Evaluate is a group setting: each asset of a type whose is_need_evaluate is 1 shows the
        // button, and every other value hides it.
        tvEvaluate.setVisibility(group.getIs_need_evaluate() == 1 ? View.VISIBLE : View.GONE);
        TextView tvDelete = convertView.findViewById(R.id.tv_all_assets_child_delete);
        // A locked asset (is_locked 1) has no delete button; any other value shows it.
        tvDelete.setVisibility(asset.getIs_locked() == 1 ? View.GONE : View.VISIBLE);
        TextView tvSame = convertView.findViewById(R.id.tv_all_assets_child_same);
        // The same-serial lookup needs a serial number, so the button hides when asset_sn is null
        // or empty.
        tvSame.setVisibility(TextUtils.isEmpty(asset.getAsset_sn()) ? View.GONE : View.VISIBLE);

        tvEvaluate.setOnClickListener(v -> {
            if (mOnAllAssetListener != null) {
                mOnAllAssetListener.onAssetEvaluateListener(groupPosition, childPosition);
            }
        });
        convertView.findViewById(R.id.tv_all_assets_child_rental).setOnClickListener(v -> {
            if (mOnAllAssetListener != null) {
                mOnAllAssetListener.onAssetRentalListener(groupPosition, childPosition);
            }
        });
        tvDelete.setOnClickListener(v -> {
            if (mOnAllAssetListener != null) {
                mOnAllAssetListener.onAssetDeleteListener(groupPosition, childPosition);
            }
        });
        tvState.setOnClickListener(v -> {
            if (mOnAllAssetListener != null) {
                mOnAllAssetListener.onAssetStateListener(groupPosition, childPosition);
            }
        });
        tvSame.setOnClickListener(v -> {
            if (mOnAllAssetListener != null) {
                mOnAllAssetListener.onAssetOtherSameListener(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets the list report taps on child rows as well as on their buttons.
        return true;
    }
}
