/*
 * Lists the social surveys of an asset with name, type, comment and evaluation. Type codes are
 * turned into names by matching them against the neighbor type list, which is read once from the
 * init data when the adapter is built. Types added to that data later are not seen by this
 * adapter.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

/**
 * The social surveys of one asset; a tap on a row goes to the item click listener.
 */
public class AssetSurveyAdapter extends BaseRvAdapter<IAssetSocialSurvey> {

    private final List<NeighborType> mSurveyTypes;

    public AssetSurveyAdapter(Context context, List<IAssetSocialSurvey> list) {
        super(context, list);
        // Loaded once per adapter; each bind then only scans this list in memory.
        mSurveyTypes = new InitAPI(context).jsonSystemDataInit().getNeighborTypeList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_asset_survey, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IAssetSocialSurvey survey = getListData2().get(position);
        viewHolder.mTvName.setText(survey.getName());
        viewHolder.mTvType.setText(typeName(survey.getType()));
        viewHolder.mTvComment.setText(survey.getComment());
        viewHolder.mTvEvaluate.setText(survey.getEvaluate());
    }

    /** The survey type's name from the stored init data, or the type itself when it is not listed. */
    private String typeName(String type) {
        // A linear scan where the first match wins. If the list holds type "3" named "Neighbor", a
        // survey of type "3" shows "Neighbor", while type "9", not listed, shows "9". A null type
        // or a null list skips the scan and returns the type as is.
        if (mSurveyTypes != null && type != null) {
            for (NeighborType item : mSurveyTypes) {
                if (type.equals(item.getType())) {
                    return item.getName();
                }
            }
        }
        return type;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvType;
        TextView mTvComment;
        TextView mTvEvaluate;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_asset_survey_name);
            mTvType = itemView.findViewById(R.id.tv_asset_survey_type);
            mTvComment = itemView.findViewById(R.id.tv_asset_survey_comment);
            mTvEvaluate = itemView.findViewById(R.id.tv_asset_survey_evaluate);
            itemView.setOnClickListener(v -> {
                // Taps on rows with no adapter position are ignored.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            });
        }
    }
}
