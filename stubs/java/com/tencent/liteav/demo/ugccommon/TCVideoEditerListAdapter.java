// Stand-in for the video SDK demo's chooser grid: square thumbnails (Glide), a tap selects one (or
// toggles in multiple-pick mode), a selected tile is tinted.
package com.tencent.liteav.demo.ugccommon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Binds each entry to a Tile whose height is forced to its width, with a label showing mm:ss from
 * milliseconds (125000 gives 02:05), empty at 0. A tap removes a selected entry, else adds it
 * after clearing the others unless multiple-pick is on. getSingleSelected gives the earliest entry
 * still selected, and every tap redraws the list.
 */
public class TCVideoEditerListAdapter extends RecyclerView.Adapter<TCVideoEditerListAdapter.Holder> {

    private final Context mContext;
    private final List<TCVideoFileInfo> mItems = new ArrayList<>();
    private final List<TCVideoFileInfo> mSelected = new ArrayList<>();
    private boolean mMultiplePick;

    public TCVideoEditerListAdapter(Context context) {
        mContext = context;
    }

    public void setMultiplePick(boolean multiplePick) {
        mMultiplePick = multiplePick;
    }

    public void addAll(List<TCVideoFileInfo> items) {
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    /** The (first) selected entry, or null. */
    public TCVideoFileInfo getSingleSelected() {
        return mSelected.isEmpty() ? null : mSelected.get(0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new Tile(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TCVideoFileInfo info = mItems.get(position);
        Tile tile = (Tile) holder.itemView;
        Glide.with(mContext).load(new File(info.getThumbPath())).centerCrop().into(tile.image);
        long seconds = info.getDuration() / 1000;
        tile.duration.setText(info.getDuration() > 0 ? String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60) : "");
        tile.setForeground(mSelected.contains(info) ? new ColorDrawable(0x6600A000) : null);
        tile.setOnClickListener(v -> {
            if (mSelected.contains(info)) {
                mSelected.remove(info);
            } else {
                if (!mMultiplePick) {
                    mSelected.clear();
                }
                mSelected.add(info);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(Tile tile) {
            super(tile);
        }
    }

    /** A square tile: the thumbnail and, for a video, its length at the bottom right. */
    static class Tile extends FrameLayout {
        final ImageView image;
        final TextView duration;

        Tile(Context context) {
            super(context);
            int pad = (int) (context.getResources().getDisplayMetrics().density * 1);
            setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            duration = new TextView(context);
            duration.setTextColor(Color.WHITE);
            addView(duration, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
