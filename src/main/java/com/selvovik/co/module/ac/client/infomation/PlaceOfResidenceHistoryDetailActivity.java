/*
 * Shows the images and videos stored in one residence history entry. launch packs the entry into
 * the intent as a Serializable extra, and initData reads it back. initData then calls showImage
 * and showVideo. Each method copies one of the entry's lists into its own field list, shows or
 * hides a no-data panel, and attaches a three-column grid adapter. Tapping an image opens
 * ImageShowActivity with that image's URL, and tapping a video's play control opens
 * TCVideoPreviewActivity with the video's URL and cover. Both show methods dereference the entry
 * with no null check, so the activity relies on being started with the extra.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.VideoListAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlaceOfResidenceHistoryDetailActivity extends BaseActivity {

    private String TAG = PlaceOfResidenceHistoryDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_place_of_residence_history_detail_image)
    CustomRecyclerView mRvImage;
    @BindView(R.id.rl_place_of_residence_history_detail_image_no_data)
    RelativeLayout mRlImageNoData;
    private PlaceOfResidenceHistory mPlaceOfResidenceHistory;
    /**
     * Backing list for the image adapter; the click handler reads from it by the same positions
     * the adapter shows.
     */
    private List<ImageListBean> mImageListBeanList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    @BindView(R.id.rv_place_of_residence_history_detail_video)
    CustomRecyclerView mRvVideo;
    @BindView(R.id.rl_place_of_residence_history_detail_video_no_data)
    RelativeLayout mRlVideoNoData;
    /**
     * Backing list for the video adapter; the play handler indexes it by position.
     */
    private List<VideoListBean> mVideoListData = new ArrayList<>();
    private VideoListAdapter mVideoListAdapter;

    /**
     * The entry is read back with getSerializableExtra under the same key, so the object must be
     * Serializable, and the two keys must stay identical.
     */
    public static void launch(Context context, PlaceOfResidenceHistory placeOfResidenceHistory){

        Intent intent = new Intent(context,PlaceOfResidenceHistoryDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("placeOfResidenceHistory",placeOfResidenceHistory);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_place_of_residence_history_detail;
    }

    @Override
    protected void initData() {

        mTvTitle.setText(getString(R.string.residence_history_detail));

        // The cast yields null when the extra is absent, and showImage would then fail on its
        // first getter call.
        mPlaceOfResidenceHistory = (PlaceOfResidenceHistory)getIntent().getSerializableExtra("placeOfResidenceHistory");

        showImage();
        showVideo();

    }

    private void showImage() {
        // Clearing makes the grid hold only this entry's images.
        mImageListBeanList.clear();

        Logger.d(TAG,"--mPlaceOfResidenceHistory----"+mPlaceOfResidenceHistory.getImage_list());
        Logger.d(TAG,"--mPlaceOfResidenceHistory----"+mPlaceOfResidenceHistory.getVideos());

        // A null list and an empty list both show the no-data panel. For example, an empty list
        // sets it to GONE and then back to VISIBLE, and nothing is added to the grid.
        if(mPlaceOfResidenceHistory.getImage_list()!=null){
            mImageListBeanList.addAll(mPlaceOfResidenceHistory.getImage_list());
            mRlImageNoData.setVisibility(View.GONE);
            if(mPlaceOfResidenceHistory.getImage_list().size()==0){
                mRlImageNoData.setVisibility(View.VISIBLE);
            }
        }else{
            mRlImageNoData.setVisibility(View.VISIBLE);
        }


        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this,mImageListBeanList,mRvImage);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        // The decoration is given the same column count of 3, so its spacing lines up with the
        // grid's columns.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvImage.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll by itself and passes scroll gestures
        // to an enclosing scrolling parent.
        mRvImage.setNestedScrollingEnabled(false);
        mRvImage.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {

                ImageListBean imageListBean = mImageListBeanList.get(position);
                String imageUrl = imageListBean.getImage_url();
                // TextUtils.isEmpty treats null and "" alike, so an image without a URL ignores
                // taps instead of opening an empty viewer.
                if(!TextUtils.isEmpty(imageUrl)){
                    ImageShowActivity.launch(PlaceOfResidenceHistoryDetailActivity.this,0,false,AppUtil.loadPictureUrlOrSize(imageUrl, ""), 0,false);
                }
            }
            // Left empty; this screen takes no action on the adapter's cancel event.
            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    private void showVideo(){
        mVideoListData.clear();

        // Follows the same rule as the images: a null or empty video list shows the no-data panel,
        // and a non-empty one hides it.
        if(mPlaceOfResidenceHistory.getVideos()!=null){
            mVideoListData.addAll(mPlaceOfResidenceHistory.getVideos());
            mRlVideoNoData.setVisibility(View.GONE);
            if(mPlaceOfResidenceHistory.getVideos().size()==0){
                mRlVideoNoData.setVisibility(View.VISIBLE);
            }
        }else{
            mRlVideoNoData.setVisibility(View.VISIBLE);
        }

        mVideoListAdapter = new VideoListAdapter(this,mVideoListData,true);
        mRvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        mRvVideo.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvVideo.setHasFixedSize(true);
        mRvVideo.setNestedScrollingEnabled(false);
        mRvVideo.setAdapter(mVideoListAdapter);
        // Only the play callback does anything; a plain item tap and the cancel event are ignored.
        mVideoListAdapter.setOnRvPlayItemListeners(new VideoListAdapter.OnRvVideoItemListeners() {
            @Override
            public void OnItemClickListener(int position) {

            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }

            @Override
            public void OnItemClickPlayListener(int position) {
                VideoListBean videoListBean = mVideoListData.get(position);
                // This screen opens the preview with a direct intent, so the extra keys and fixed
                // type and resolution values here must agree with what TCVideoPreviewActivity
                // reads.
                Intent intent = new Intent(PlaceOfResidenceHistoryDetailActivity.this, TCVideoPreviewActivity.class);
                intent.putExtra("type",5);
                intent.putExtra("path",videoListBean.getVideo_url());
                intent.putExtra("coverpath",videoListBean.getVideo_image());
                intent.putExtra("resolution",3);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.btn_topbar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
        }
    }
}
