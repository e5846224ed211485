/*
 * Shows the status of one personal file and offers follow-up actions. initViewsAndData reads the
 * member id and PersonalFile from the intent, sets the title and a history label, and lets
 * authenticationHint set the hint text, seal, button and colours from the cert result. The left
 * button closes the screen. The history label opens the history for this file's type. The upload
 * or edit button opens PersonalFileAddActivity with an empty cert id and then closes this screen.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.SimpleButton;

public class PersonalFileDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_file_info_upload_seal)
    ImageView mIvSeal;
    @BindView(R.id.btn_file_info_again_upload)
    SimpleButton mBtnUploadOrEdit;
    @BindView(R.id.tv_file_cert_expire_time) TextView mTvExpire;
    @BindView(R.id.tv_file_info_upload_hint)
    TextView mTvUploadHint;
    @BindView(R.id.tv_file_info_remark)
    TextView mTvRemaek;

    private String TAG = "PersonalFileDetailActivity";

    private String mMemberId;
    private PersonalFile mPersonalFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_detail;
    }

    /**
     * Uses plain startActivity, so this screen returns no result to its caller.
     */
    public static void launch(Context context, String memberId, PersonalFile personalFile) {
        Intent intent = new Intent(context, PersonalFileDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("personalFile", personalFile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndData() {
        mMemberId = getIntent().getStringExtra("memberId");
        // The personalFile extra is required; every later step reads from it.
        mPersonalFile = (PersonalFile) getIntent().getSerializableExtra("personalFile");
        mTvTitle.setText(mPersonalFile.getType_name());
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.history));
        // authenticationHint changes several views as it runs and returns only the hint text, so
        // the views must be bound before this call.
        mTvUploadHint.setText(authenticationHint(mPersonalFile.getMember_cert_result()));

    }

    /**
     * Maps types 1, 2 and 10 to fixed string resources and falls back to the file's own type name.
     * For example, type 5 returns getType_name(). It reads mPersonalFile, so it only works after
     * initViewsAndData.
     */
    private String title(int type) {
        String titleValue;
        switch (type){
            case 1:
                 titleValue =  getString(R.string.identity_authentication);
                break;
            case 2:
                 titleValue =  getString(R.string.family_book);
                break;
            case 10:
                 titleValue =  getString(R.string.resident_book);
                break;
            default:
                titleValue = mPersonalFile.getType_name();
                break;
        }
        return titleValue;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1001 for request 1001 closes this screen as well.
        if(requestCode==1001 && resultCode==1001){
            finish();
        }
    }

    /**
     * Picks the hint and adjusts the views by cert result: 10 shows the success seal, a re-update
     * button, green text and an optional expiry date; 11 shows a re-update button only; 100 shows
     * the fail seal, an upload-again button and purple text; 0 and any unlisted value show an edit
     * button; -1 hides the button. For example, a result of 7 takes the default branch and looks
     * the same as 0.
     */
    private String authenticationHint(int cert_result)
    {
        Logger.d(TAG,"-----hintValue-------"+cert_result);
        String tipsHint = "";
        switch (cert_result) {
            case 10:
                tipsHint = getString(R.string.photos_upload_success_pass);
                mIvSeal.setImageResource(R.drawable.upload_success);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.reupdate));
                mTvUploadHint.setTextColor(getResources().getColor(R.color.colorGreen1));
                // The expiry time is reformatted to its date part only, and the row is shown only
                // when the value is not empty.
                String certExpireTime = mPersonalFile.getCert_expire_time();
                if(!TextUtils.isEmpty(certExpireTime)){
                    mTvExpire.setVisibility(View.VISIBLE);
                    mTvExpire.setText(getResources().getString(R.string.expire_time) + " : "+ AppUtil.formatDate(certExpireTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                }
                break;
            case 11:
                tipsHint = getString(R.string.photos_upload_success_time);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.reupdate));
                break;
            case 100:
                tipsHint = getString(R.string.photos_upload_success_unchenk);
                mIvSeal.setImageResource(R.drawable.upload_fail);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.again_upload));
                mTvUploadHint.setTextColor(getResources().getColor(R.color.colorPurple1));
                break;
            case 0:
                tipsHint = getString(R.string.photos_upload_success_wait);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.edit));
                break;
            case -1:
                tipsHint = getString(R.string.photos_upload_success_chenking);
                // Hidden while the file is being checked, so the user cannot re-upload or edit it
                // then.
                mBtnUploadOrEdit.setVisibility(View.GONE);
                mTvUploadHint.setTextColor(getResources().getColor(R.color.colorTextColor3));
                break;
            default:
                tipsHint = getString(R.string.photos_upload_success_wait);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.edit));
                break;
        }
        return tipsHint;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_file_info_again_upload, R.id.tv_topbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // The history is looked up by this file's type, not by its cert id.
                PersonalFileHistoryActivity.launch(this,mMemberId,mPersonalFile.getType());
                break;
            case R.id.btn_file_info_again_upload:
                // The cert id is passed empty, and this screen finishes so it does not stay below
                // the add screen.
                PersonalFileAddActivity.launch(this, mMemberId,"", mPersonalFile);
                finish();
                break;
        }
    }
}
