/*
 * Lists a client's documents by name, one row per IDocumentDetail, with a detail button on each.
 * onCreateViewHolder inflates the row and the holder binds it; onBindViewHolder writes the item's
 * document name. Tapping the button opens ClientDocumentDetailActivity with the item at that
 * holder's position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.ClientDocumentDetailActivity;

import java.util.List;

public class DocumentDetailRvAdapter extends BaseRvAdapter<IDocumentDetail> {
    private static final String TAG = "DocumentDetailRvAdapter";

    public DocumentDetailRvAdapter(Context context, List<IDocumentDetail> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_document_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvDocumentName.setText(getListData2().get(position).getDocumentName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_document_name)
        TextView tvDocumentName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_detail)
        public void onViewClicked() {
            // DocumentDetailRvAdapter.this reaches the outer adapter's list, and getPosition()
            // picks the IDocumentDetail that is passed to the detail screen.
            ClientDocumentDetailActivity.launch(getContext(), DocumentDetailRvAdapter.this.getListData2().get(getPosition()));
        }
    }
}
