/*
 * Binds each progress step from the list held by BaseRvAdapter to a row showing its text and a
 * state icon. Rows are inflated from item_request_progress, and the item count and data access
 * come from the base class.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.RequestProgressBean;

import java.util.List;

/**
 * The steps of a client request; a step whose process is above 0 is done.
 */
public class RequestProgressAdapter extends BaseRvAdapter<RequestProgressBean> {

    public RequestProgressAdapter(Context context, List<RequestProgressBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_request_progress, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RequestProgressBean bean = getListData2().get(position);
        viewHolder.mTvContent.setText(bean.getContent());
        // Any positive process, such as 1 or 3, picks the complete icon; zero or a negative value
        // picks the incomplete one. Both branches set an image, so a recycled row never keeps the
        // previous step's icon.
        viewHolder.mIvState.setImageResource(bean.getProcess() > 0 ? R.drawable.information_complete : R.drawable.information_un_complete);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvState;
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mIvState = itemView.findViewById(R.id.iv_request_progress_state);
            mTvContent = itemView.findViewById(R.id.tv_request_progress_content);
        }
    }
}
