/*
 * Shows each PersonalFileHistory entry as its create time above a three-column grid of its images.
 * Each bind builds a new PersonalFileHistoryImageAdapter over that entry's image list and attaches
 * it to the row's inner RecyclerView. A tap on an image opens ImageShowActivity with every image
 * URL of the same entry, starting at the tapped index.
 */
package com.selvovik.co.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.module.ac.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Earlier uploads of one personal file: the upload time and its images; a tap on an image shows
 * the upload's images full screen.
 */
public class PersonalFileHistoryAdapter extends BaseRvAdapter<PersonalFileHistory> {

    public PersonalFileHistoryAdapter(Context context, List<PersonalFileHistory> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_personal_file_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFileHistory history = getListData2().get(position);
        viewHolder.mTvTime.setText(history.getCreate_time());

        // A null image list becomes an empty one, so neither the inner adapter nor the click
        // handler ever gets null.
        final List<PersonalFileHistory.ImageListBean> images = history.getImage_list() == null
                ? new ArrayList<>() : history.getImage_list();
        // A new adapter is created on each bind because a recycled row must show the images of its
        // new entry; reusing the old adapter would keep the previous entry's list.
        PersonalFileHistoryImageAdapter imageAdapter = new PersonalFileHistoryImageAdapter(getContext(), images);
        imageAdapter.setOnItemClickListener(index -> {
            // Launching needs an Activity, so a context of another kind, or a negative index,
            // opens nothing.
            if (index < 0 || !(getContext() instanceof Activity)) {
                return;
            }
            // URLs are collected in list order, so the index from the tapped adapter matches the
            // same index in paths.
            List<String> paths = new ArrayList<>();
            for (PersonalFileHistory.ImageListBean image : images) {
                paths.add(image.getImage_url());
            }
            ImageShowActivity.launch((Activity) getContext(), 1200, false, 0, false, false, index, paths);
        });
        viewHolder.mRvImages.setAdapter(imageAdapter);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTime;
        RecyclerView mRvImages;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_personal_file_history_time);
            mRvImages = itemView.findViewById(R.id.rv_personal_file_history_images);
            // The layout manager is set once per holder; only the adapter changes on rebinding.
            mRvImages.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            // Turning off nested scrolling leaves scrolling to the outer list instead of the inner
            // grid.
            mRvImages.setNestedScrollingEnabled(false);
        }
    }
}
