/*
 * Lists survey records in a RecyclerView, one row each with respondent name, type, phone and
 * evaluation. The type names come from system data read once in the constructor. A click listener
 * set later through setOnItemClickListener receives the row's adapter position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

/**
 * The social surveys of a client request.
 */
public class SurveyRvAdapter extends RecyclerView.Adapter<SurveyRvAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<SurveyBean> mList;
    private List<NeighborType> mTypes;
    /**
     * Read at click time, so it can be set or replaced after rows already exist.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SurveyRvAdapter(Context context, List<SurveyBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        // Loaded once. A null list leaves every row showing its raw respondent_type.
        mTypes = new InitAPI(context).jsonSystemDataInit().getNeighborTypeList();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_survey_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SurveyBean survey = mList.get(position);
        holder.mTvName.setText(survey.getRespondent_name());
        // The respondent type's name, as the survey detail shows it; without a type list, the type.
        holder.mTvType.setText(survey.getRespondent_type());
        if (mTypes != null) {
            // The loop does not stop at a match, so with duplicate types the last entry's name is
            // shown. If nothing matches, the raw type set above stays.
            for (NeighborType type : mTypes) {
                if (type.getType().equals(survey.getRespondent_type())) {
                    holder.mTvType.setText(type.getName());
                }
            }
        }
        // Built as a plus sign, the country code, a dash and the number. For example, code 855
        // with number 12345678 shows "+855-12345678".
        holder.mTvPhone.setText("+" + survey.getCountry_code() + "-" + survey.getPhone_number());
        holder.mTvEvaluation.setText(survey.getEvaluation());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvType;
        TextView mTvPhone;
        TextView mTvEvaluation;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_survey_rv_name);
            mTvType = itemView.findViewById(R.id.tv_survey_rv_type);
            mTvPhone = itemView.findViewById(R.id.tv_survey_rv_phone);
            mTvEvaluation = itemView.findViewById(R.id.tv_survey_rv_evaluation);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row is being removed or not yet laid out, so such clicks
                // are ignored.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }
}
