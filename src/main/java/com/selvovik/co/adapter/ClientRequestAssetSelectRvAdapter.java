/*
 * Lists the assets that can be attached to a request, with a checkbox per row showing whether the
 * asset's id is in the adapter's selectedAssets list. The constructor copies the caller's initial
 * ids into that list, and onBindViewHolder compares each row's asset id against it. Taps are not
 * acted on here: the holder forwards the adapter position to an OnSelectItemListener, calling
 * onItemClickListener for the row layout and onItemCheckboxClickListener for the checkbox.
 * getSelectedAssets hands out the live list itself, so ids added or removed through it show up on
 * the next bind.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IClientRequestAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请单中 选择物品的adapter
 */
public class ClientRequestAssetSelectRvAdapter extends BaseRvAdapter<IClientRequestAsset> {
    /**
     * Clicks call this listener without a null check, so it must be set through
     * setmOnSelectItemListener before rows can be tapped.
     */
    private OnSelectItemListener mOnSelectItemListener;

    //已选择的列表 selectedAssets
    private List<String> selectedAssets = new ArrayList<>();

    /**
     * Returns the internal list, not a copy; changes made by the caller alter what
     * onBindViewHolder checks.
     */
    public List<String> getSelectedAssets() {
        return selectedAssets;
    }

    public ClientRequestAssetSelectRvAdapter(Context context, List<IClientRequestAsset> list, List<String> selectAssets) {
        super(context, list);
        // A null or empty start list leaves the selection empty; otherwise the ids are copied, so
        // later changes to the caller's list do not affect this adapter.
        if (selectAssets != null && selectAssets.size() > 0) {
            selectedAssets.addAll(selectAssets);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_client_request_select_asset, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvAssetsName.setText(getListData2().get(position).getAssetName());
        holder1.tvAssetsSn.setText(getListData2().get(position).getAssetSn());

        // Reset first because holders are recycled; without it a row could keep the tick of the
        // row it showed before.
        holder1.checkSelect.setChecked(false);
        // Linear scan with early exit: with selected ids ["7", "9"] and an asset id of "9", the
        // box is ticked on the second comparison.
        for (String assetId : selectedAssets) {
            if (getListData2().get(position).getAssetId().equals(assetId)) {
                holder1.checkSelect.setChecked(true);
                break;
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_assets_name)
        TextView tvAssetsName;
        @BindView(R.id.tv_assets_sn)
        TextView tvAssetsSn;
        @BindView(R.id.check_select)
        CheckBox checkSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both the row layout and the checkbox land here; the view's id picks which callback
         * receives the position.
         */
        @OnClick({R.id.ll_select_request_asset, R.id.check_select})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_select_request_asset:
                    mOnSelectItemListener.onItemClickListener(getAdapterPosition());
                    break;
                case R.id.check_select:
                    mOnSelectItemListener.onItemCheckboxClickListener(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * 选择物品的item点击事件
     */
    public interface OnSelectItemListener {

        /**
         * 选中某个item点击事件的回调
         *
         * @param position 选中的item的位置
         */
        void onItemCheckboxClickListener(int position);

        /**
         * 整个ite的点击事件
         *
         * @param position 选中的位置
         */
        void onItemClickListener(int position);
    }

    /**
     * 设置监听事件的方法
     *
     * @param mOnSelectItemListener
     */
    public void setmOnSelectItemListener(OnSelectItemListener mOnSelectItemListener) {
        this.mOnSelectItemListener = mOnSelectItemListener;
    }


}
