/*
 * Shows album photos from local file paths. When the screen passes a selection list, the adapter
 * keeps that list in step with the check boxes. The adapter holds the list the screen passed, not
 * a copy, so the adds and removes made on tap are seen by the screen directly. Each bind reads a
 * row's check state from that list.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;

import java.io.File;
import java.util.List;

/**
 * The album's photos (local file paths). With a select list, each photo has a check box and a tap
 * toggles it in that list; without one, a tap reports the position.
 */
public class AlbumPhotoRvAdapter extends BaseRvAdapter<String> {

    /**
     * Null means plain picking: no check boxes are shown, and a tap only reports the position.
     */
    private final List<String> mSelectList;

    public AlbumPhotoRvAdapter(Context context, List<String> photoList, List<String> selectList) {
        super(context, photoList);
        mSelectList = selectList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_album_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String path = getListData2().get(position);
        Glide.with(getContext()).load(new File(path)).into(viewHolder.mIvPhoto);
        if (mSelectList != null) {
            viewHolder.mCbSelect.setVisibility(View.VISIBLE);
            // Matched by path equality, so two rows with the same path show the same state.
            viewHolder.mCbSelect.setChecked(mSelectList.contains(path));
        } else {
            viewHolder.mCbSelect.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhoto;
        CheckBox mCbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = itemView.findViewById(R.id.iv_item_album_photo);
            mCbSelect = itemView.findViewById(R.id.cb_item_album_photo);
            // The box only shows state. Making it unclickable lets the tap reach the row handler,
            // which owns the toggle.
            mCbSelect.setClickable(false);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mSelectList != null) {
                    String path = getListData2().get(position);
                    // List.remove returns false when the path is absent, so one call both
                    // unselects and decides whether to select: tapping an unselected photo adds
                    // it, and tapping it again removes it. Only the first equal entry is removed.
                    if (!mSelectList.remove(path)) {
                        mSelectList.add(path);
                    }
                    // Rebinds just this row so its check box shows the new state.
                    notifyItemChanged(position);
                }
                // Called after the toggle, so the listener sees the updated selection.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
