/*
 * Lists PersonalFile entries with their type name and a state text chosen from the member
 * certification result. Row taps go to the base item listener with the current adapter position.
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
import com.selvovik.co.bean.PersonalFile;

import java.util.List;

/**
 * A member's personal files: the file type and its certification state. A tap on a row goes to
 * the item click listener.
 */
public class PersonalFileRvAdapter extends BaseRvAdapter<PersonalFile> {

    public PersonalFileRvAdapter(Context context, List<PersonalFile> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_personal_file_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFile file = getListData2().get(position);
        viewHolder.mTvName.setText(file.getType_name());
        viewHolder.mTvState.setText(stateText(file.getMember_cert_result()));
    }

    /**
     * Maps the result code to a string resource: -10 to files_assets_not_uploaded, 10 to
     * photos_upload_success_pass, 11 to photos_upload_success_time, 100 to
     * photos_upload_success_unchenk and -1 to photos_upload_success_chenking. Any other value, 0
     * included, falls to photos_upload_success_wait, so a new code needs its own case to show
     * different text.
     */
    private String stateText(int certResult) {
        switch (certResult) {
            case -10:
                return getContext().getString(R.string.files_assets_not_uploaded);
            case 10:
                return getContext().getString(R.string.photos_upload_success_pass);
            case 11:
                return getContext().getString(R.string.photos_upload_success_time);
            case 100:
                return getContext().getString(R.string.photos_upload_success_unchenk);
            case -1:
                return getContext().getString(R.string.photos_upload_success_chenking);
            default:
                return getContext().getString(R.string.photos_upload_success_wait);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvState;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_personal_file_name);
            mTvState = itemView.findViewById(R.id.tv_personal_file_state);
            itemView.setOnClickListener(v -> {
                // A row that is being removed reports NO_POSITION, and its tap is ignored.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            });
        }
    }
}
