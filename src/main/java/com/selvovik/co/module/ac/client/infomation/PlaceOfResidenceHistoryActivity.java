/*
 * Shows the residence history list for one member and opens a detail screen for any tapped entry.
 * launch passes the member id as an extra, and initData reads it back. initData then asks
 * ClientPresenter for that member's history and attaches a list adapter built over mHistoryList.
 * The callback field receives the result: it refills mHistoryList and toggles the no-data text. It
 * forwards loading, hiding and failure events to the activity's own methods of the same names.
 * Tapping a row looks up the entry in the same list by position and hands it to
 * PlaceOfResidenceHistoryDetailActivity.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PlaceOfResidenceHistoryAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class PlaceOfResidenceHistoryActivity extends NetworkBaseActivity {
    private String TAG = PlaceOfResidenceHistoryActivity.class.getSimpleName();

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    private PlaceOfResidenceHistoryAdapter mHistoryAdapter;
    /**
     * Shared by the adapter, the click listener and the callback. The callback only clears and
     * refills it and never reassigns it, so the other two keep reading the same list object.
     */
    private List<PlaceOfResidenceHistory> mHistoryList = new ArrayList<>();
    @BindView(R.id.tv_history_no_data)
    TextView mTvNoData;
    private ClientPresenter mClientPresenter;

    private String mMemberId;

    /**
     * The "memberId" key must match the one read in initData. FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context,String memberId){
        Intent intent = new Intent(context,PlaceOfResidenceHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId",memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_place_of_residence_history;
    }

    @Override
    protected void initData() {

        mTvTitle.setText(getString(R.string.residence_history));
        // getStringExtra returns null when the activity was started without this extra, and that
        // null is then passed to the presenter as is.
        mMemberId = getIntent().getStringExtra("memberId");

        mClientPresenter = new ClientPresenter();
        // The result does not come back from this call; it arrives later through callback, which
        // fills mHistoryList and shows or hides the no-data text.
        mClientPresenter.getPlaceOfResidenceHistory(mMemberId, callback);

        mHistoryAdapter = new PlaceOfResidenceHistoryAdapter(this,mHistoryList);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.addItemDecoration(new RvItemDecoration(this,1));
        mRvHistory.setAdapter(mHistoryAdapter);

        // Must run after mHistoryAdapter is assigned, because setListeners calls a method on it.
        setListeners();
    }

    private void setListeners() {

        mHistoryAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {

                // The position indexes mHistoryList directly, so the list must stay in the same
                // order as the adapter's rows. The whole entry is sent on, and the detail screen
                // reads it back as a Serializable extra.
                PlaceOfResidenceHistory placeOfResidenceHistory = mHistoryList.get(position);
                PlaceOfResidenceHistoryDetailActivity.launch(PlaceOfResidenceHistoryActivity.this,placeOfResidenceHistory);

            }
        });
    }

    /**
     * Only the left top-bar button has a handler; the right button is looked up but given no click
     * action here.
     */
    @OnClick({R.id.btn_topbar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
        }
    }


    private IHttpListCallback<PlaceOfResidenceHistory> callback = new IHttpListCallback<PlaceOfResidenceHistory>() {
        @Override
        public void onSuccess(List<PlaceOfResidenceHistory> data) {
            // Clearing first makes each response replace the old rows instead of appending to
            // them.
            mHistoryList.clear();
            if (data != null && !data.isEmpty()) {
                mHistoryList.addAll(data);
                mHistoryAdapter.notifyDataSetChanged();
                mTvNoData.setVisibility(View.GONE);
            } else {
                // Null or empty data leaves the list empty and shows the no-data text.
                mTvNoData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowing() {
            PlaceOfResidenceHistoryActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceHistoryActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String errorMessage) {
            PlaceOfResidenceHistoryActivity.this.onFailed(code, errorMessage);
        }
    };
}
