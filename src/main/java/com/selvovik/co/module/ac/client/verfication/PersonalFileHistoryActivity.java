/*
 * Shows, as a scrolling list, the history of one member's personal file for one certification
 * type. launch passes the member id and type as extras, and initView reads them back and asks
 * UpLoadFilePresenter for the history. initView also sets up the RecyclerView over
 * mPersonalFileHistoryList. The adapter and listCallback share that list: the callback replaces
 * its contents and notifies the adapter. Loading and failure are passed on to the activity's own
 * onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.verfication;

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
import com.selvovik.co.adapter.PersonalFileHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class PersonalFileHistoryActivity extends NetworkBaseActivity {
    private String TAG = "PersonalFileHistoryActivity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_personal_file_history)
    RecyclerView mRvHistory;


    private UpLoadFilePresenter mUpLoadFilePresenter;
    private List<PersonalFileHistory> mPersonalFileHistoryList=new ArrayList<>();
    private PersonalFileHistoryAdapter mPersonalFileHistoryAdapter;

    private String mMemberId;
    private int mCertType;//鉴权类型
    /**
     * The extra keys must match the ones initView reads. With FLAG_ACTIVITY_SINGLE_TOP, no second
     * copy is created when this activity is already at the top of the task.
     */
    public static void launch(Context context,String memberId,int type){
        Intent intent = new Intent(context,PersonalFileHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId",memberId);
        intent.putExtra("certType",type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_history;
    }

    @Override
    protected void initView() {
        mUpLoadFilePresenter = new UpLoadFilePresenter();

        mTvTitle.setText(getString(R.string.history));
        Intent intent = getIntent();
        mMemberId=intent.getStringExtra("memberId");
        // When the extra is missing, the type falls back to 0.
        mCertType = intent.getIntExtra("certType",0);

        mUpLoadFilePresenter.getPersonalFileHistory(mMemberId,mCertType,listCallback);
        // The adapter gets the same list instance that the callback refills later.
        // notifyDataSetChanged then shows the new rows without a new adapter.
        mPersonalFileHistoryAdapter = new PersonalFileHistoryAdapter(this,mPersonalFileHistoryList);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.addItemDecoration(new RvItemDecoration(this, 1));
        mRvHistory.setAdapter(mPersonalFileHistoryAdapter);



    }
    /**
     * The callback is held in a field and passed to the presenter. Its methods run as inner-class
     * code with access to the activity's list and adapter.
     */
    private IHttpListCallback<PersonalFileHistory> listCallback=new IHttpListCallback<PersonalFileHistory>() {
        @Override
        public void onSuccess(List<PersonalFileHistory> list) {
            // The list is cleared before the null check, so a null or empty result empties the
            // screen instead of keeping old rows. For example, 3 old rows plus a null result leave
            // 0 rows.
            mPersonalFileHistoryList.clear();
            if (list!=null){
                mPersonalFileHistoryList.addAll(list);
            }

            mPersonalFileHistoryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            // The call is qualified with the outer class name because an unqualified onShowing
            // would call this callback method again.
            PersonalFileHistoryActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PersonalFileHistoryActivity.this.onHideing();

        }

        @Override
        public void onFailed(int code, String msg) {
            PersonalFileHistoryActivity.this.onFailed(code,msg);
        }
    };
    /**
     * Only the back button is bound here, so no other id reaches this switch and the method just
     * finishes the activity.
     */
    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
