/*
 * Lists documents. initView wires a RecyclerView to an adapter over documentDetailList, then
 * getListData asks ClientPresenter for the documents and appends whatever arrives. Loading, hiding
 * and failure callbacks are forwarded to the handlers the activity inherits from
 * NetworkBaseActivity.
 */
package com.selvovik.co.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DocumentDetailRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientDocumentListActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;

    private DocumentDetailRvAdapter adapter;
    /**
     * The adapter is built on this same list object, so rows change only by editing it in place
     * and calling notifyDataSetChanged; assigning a new list would leave the adapter on the old
     * one.
     */
    private List<IDocumentDetail> documentDetailList = new ArrayList<>();

    public static void launch(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, ClientDocumentListActivity.class);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_document_list;
    }

    @Override
    protected void initView() {
        // Clearing first keeps a repeated initView from showing documents twice.
        documentDetailList.clear();
        tvTopbarTitle.setText(R.string.document_list);
        adapter = new DocumentDetailRvAdapter(this, documentDetailList);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.addItemDecoration(new RvItemDecoration(this, 1));
        rvDocument.setAdapter(adapter);
        getListData();
    }

    /**
     * Requests the document list from the network.
     */
    private void getListData() {
        // A new presenter is created for each request and is not kept by the activity.
        ClientPresenter mClientPresenter = new ClientPresenter();
        mClientPresenter.getDocumentList(new IHttpListCallback<IDocumentDetail>() {
            @Override
            public void onSuccess(List<IDocumentDetail> records) {
                // A null or empty result leaves the list and the screen unchanged; records are
                // appended and do not replace earlier rows.
                if (records != null && records.size() > 0) {
                    documentDetailList.addAll(records);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                // Qualified with the outer class so the call reaches the activity's handler and
                // not this callback's method of the same name.
                ClientDocumentListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientDocumentListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientDocumentListActivity.this.onFailed(code, msg);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
