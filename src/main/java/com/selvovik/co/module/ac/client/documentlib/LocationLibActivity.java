/*
 * Lists saved locations for one member library, opens a map detail on tap, deletes entries on
 * request, and opens an add screen after a location-service check. initView builds the presenter,
 * adapter and listeners. onResume asks the presenter for the list each time the screen comes to
 * the front, and the two callback fields update locationLibList and refresh the adapter when the
 * presenter answers. Loading, hiding and failure events from both callbacks are forwarded to the
 * activity's own onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.documentlib;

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
import com.selvovik.co.adapter.LocationLibAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationLibActivity extends NetworkBaseActivity {

    private String TAG = "TestActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.rv_lib_Location_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.tv_lib_Location_no_data)
    TextView mTvNoData;

    private LocationLibAdapter adapter;
    private MemberLibPresenter memberLibPresenter;
    /**
     * Created once and never reassigned. The adapter keeps this same instance, so the list
     * callback clears and refills it in place instead of assigning a new list, and changes show
     * after notifyDataSetChanged.
     */
    private List<LocationLib> locationLibList = new ArrayList<>();
    private String mMemberId;
    private String mLibId;

    /**
     * Position of the row whose delete was last requested. deleteLocationLibCallback removes that
     * index on success rather than reloading the whole list.
     */
    private int needDeletePosition;

    public static void launch(Context context, String memberId, String libId){
        Intent intent = new Intent(context, LocationLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.location_lib));
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        adapter = new LocationLibAdapter(this, locationLibList);
        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvLocationList.setAdapter(adapter);
        adapter.setOnLocationLibClickListeners(new LocationLibAdapter.onLocationLibClickListeners() {
            @Override
            public void onDeleteListerers(String locationLibId, int position) {
                // The delete request goes to the presenter with the entry's id. The list itself
                // changes only once deleteLocationLibCallback reports success.
                memberLibPresenter.deleteLocationLib(locationLibId, deleteLocationLibCallback);
                needDeletePosition = position;
            }
        });

        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position comes from the adapter and indexes the same list the adapter
                // displays.
                LocationLib locationLib = locationLibList.get(position);
                LocationLibMapDetailActivity.launch(LocationLibActivity.this, locationLib);
            }
        });

        // Opens the add screen once location service is available
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationLibMapAddActivity.launch(LocationLibActivity.this, mMemberId, mLibId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView means that returning from another screen, such as
        // the add screen, fetches the list again and shows a location that was just added.
        memberLibPresenter.getLocationLibList(mMemberId, mLibId, locationLibListCallback);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_lib_Location_add})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_Location_add:
                // checkLocationService comes from the base activity. The add screen is opened only
                // through the gpsOpenListener set in initView.
                checkLocationService();
                break;
        }
    }

    private IHttpEmptyCallback deleteLocationLibCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(LocationLibActivity.this,getString(R.string.delete_success));
            // Removes the row locally instead of refetching. For example, deleting position 2 of
            // five entries leaves four, and the later rows each shift up by one.
            locationLibList.remove(needDeletePosition);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            LocationLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            LocationLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            LocationLibActivity.this.onFailed(code, msg);
        }
    };

    private IHttpListCallback<LocationLib> locationLibListCallback = new IHttpListCallback<LocationLib>() {
        @Override
        public void onSuccess(List<LocationLib> data) {
            // A null list leaves earlier entries in place and shows the hint. An empty list clears
            // them and also shows the hint.
            if (data != null){                                      //根据服务器返回数据判断是否显示提示
                locationLibList.clear();
                locationLibList.addAll(data);
                mTvNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }else{
                mTvNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            LocationLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            LocationLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            LocationLibActivity.this.onFailed(code, msg);
        }
    };

}
