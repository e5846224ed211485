/*
 * Lists a member's personal files and opens the matching follow-up screen when a row is tapped.
 * launch passes the member id, and initView reads it, creates the presenter and wires
 * PersonalFileRvAdapter over mPersonalFileList. This activity is set as the item-click listener.
 * onResume fetches the list again on every resume, so coming back from the add or detail screen
 * reloads the rows. Taps are resolved against mPersonalFileList by position, so the list must
 * match what the adapter shows.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PersonalFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PersonalFileList2Activity extends NetworkBaseActivity implements BaseRvAdapter.OnItemClickListener{
    private String TAG="PersonalFileList2Activity";
    @BindView(R.id.ll_personal_file)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight ;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_personal_file)
    RecyclerView mRvFileList;
    private PersonalFileRvAdapter mAdapter;
    private List<PersonalFile> mPersonalFileList=new ArrayList<>();
    private UpLoadFilePresenter mUpLoadFilePresenter;
    private String mMemberId;

    /**
     * The extra key must match the one initView reads. With the single-top flag, an instance
     * already at the top of the task is reused instead of stacked.
     */
    public static void launch(Context context,String memberId){
        Intent intent =new Intent(context,PersonalFileList2Activity.class);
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
        return R.layout.activity_layout_personal_file_list;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.personal_file));
        mUpLoadFilePresenter = new UpLoadFilePresenter();
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        // The adapter shares mPersonalFileList with the request callback, which refills it in
        // place.
        mAdapter = new PersonalFileRvAdapter(this,mPersonalFileList);
        mRvFileList.setLayoutManager(new LinearLayoutManager(this));
        mRvFileList.setAdapter(mAdapter);
        mRvFileList.addItemDecoration(new RvItemDecoration(this, 1));
        mAdapter.setOnItemClickListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first. It relies on initView having already
        // created mUpLoadFilePresenter and read mMemberId.
        mUpLoadFilePresenter.getPersonalFileList(mMemberId, new IHttpListCallback<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> list) {
                // A null result keeps the rows already shown. Any non-null list, even an empty
                // one, replaces them.
                if (list!=null){
                    mPersonalFileList.clear();
                    mPersonalFileList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onShowing() {
            PersonalFileList2Activity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PersonalFileList2Activity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures are reported through AppUtil.errorHint against mLinearLayout, not
                // through the activity's own onFailed.
                AppUtil.errorHint(PersonalFileList2Activity.this,code,msg,mLinearLayout);
            }

        });
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view){
       switch (view.getId()){
           case R.id.btn_topbar_left:
               finish();
               break;
           default:break;
       }
    }

    @Override
    public void OnItemClickListener(int position) {
        // The adapter position is used directly as the list index. For example, tapping the third
        // row reads mPersonalFileList.get(2).
        PersonalFile personalFile = mPersonalFileList.get(position);
        Logger.d(TAG,"--personalFile.getMember_cert_result()---"+personalFile.getMember_cert_result());
        // A cert result of -10 opens the add screen with an empty string argument and the tapped
        // file. Every other value opens the detail screen for that file.
        if ( personalFile.getMember_cert_result()==-10){
            PersonalFileAddActivity.launch(PersonalFileList2Activity.this,mMemberId,"",personalFile);
        }else{
            PersonalFileDetailActivity.launch(PersonalFileList2Activity.this,mMemberId,personalFile);
        }


    }
}
