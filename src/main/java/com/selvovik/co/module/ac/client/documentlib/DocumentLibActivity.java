/*
 * Shows a menu screen for one library and passes its member and library ids on to the picture,
 * video, location and offline-picture screens. launch packs both ids into the intent and initView
 * reads them back into fields. onClick then hands those fields to whichever screen the tapped
 * entry opens, and the back button just finishes.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.base.BaseActivity;

public class DocumentLibActivity extends BaseActivity {

    private String TAG = "DocumentLibActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    private String mMemberId = "";
    private String mLibId = "";

    /**
     * Starts this screen with both ids as extras. SINGLE_TOP means that a launch made while this
     * screen already tops the task reuses that instance rather than stacking a second copy.
     */
    public static void launch(Context context, String memberId, String libId){
        Intent intent = new Intent(context, DocumentLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_document;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.document_lib));
        // getStringExtra returns null when the extra is absent, so a caller that omits an id
        // replaces the empty-string default with null.
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_lib_pic, R.id.tv_lib_video, R.id.tv_lib_location, R.id.tv_lib_pic_offline})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_lib_pic:
                PictureLibActivity.launch(this, mMemberId, mLibId);
                break;
            case R.id.tv_lib_video:
                VideoLibActivity.launch(this, VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB, mMemberId, mLibId);
                break;
            case R.id.tv_lib_location:
                LocationLibActivity.launch(this, mMemberId, mLibId);
                break;
            case R.id.tv_lib_pic_offline:
                // The album screen is opened here directly rather than through a launch helper. It
                // receives the same ids under the keys member_id and lib_id, not the memberId and
                // libId keys that launch uses.
                Intent intent = new Intent(this, AlbumActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("member_id",mMemberId);
                intent.putExtra("lib_id", mLibId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
