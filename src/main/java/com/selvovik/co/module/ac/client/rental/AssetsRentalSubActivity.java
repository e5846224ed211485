/*
 * Lets the user enter a rental amount, a monthly rental and a remark for one asset, attach photos,
 * and submit them all through ClientPresenter.subClientAssetsRental. The launching screen passes
 * the asset, request id and cert id as intent extras, which initViews reads before it builds a
 * three-column photo grid. photoList is the one list behind that grid: local photos from the
 * picker, library photos from onActivityResult and removals all change it, and each change
 * notifies the adapter at the matching position. Submitting first checks that every uploaded photo
 * has a URL, then requires both amounts, and keeps the button disabled until updateFileCallback
 * reports a failure or the screen finishes on success.
 */
package com.selvovik.co.module.ac.client.rental;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class AssetsRentalSubActivity extends NetworkBaseUploadActivity {
    private static final String TAG = "AssetsRentalSubActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.edit_rental_sub_rentals)
    EditText mEditRentals;
    @BindView(R.id.edit_rental_sub_month_rentals)
    EditText mEditMonthRentals;
    @BindView(R.id.edit_rental_sub_remark)
    EditText mEditRemark;
    @BindView(R.id.rv_rental_sub_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_rental_sub_photo)
    SimpleButton mBtnSub;


    /**
     * Read from the intent in initViews; its asset name sets the title, its member id goes to the
     * picker and its uid goes into the submit request.
     */
    private VerAllAssetsFile mVerAllAssetsFile;


    //选择图片
    private List<ImageListBean> photoList = new ArrayList<>();

    /**
     * Rebuilt on every tap that views a photo, with one path per photo in photoList order, so the
     * tapped position also indexes into it.
     */
    private List<String> pathList = new ArrayList<>();

    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;

    private int mRequestCode = 0;
    /**
     * Request code handed to the picture chooser for this screen.
     */
    private final int PHOTOS = 1000;
    private String mRequestId = "";
    private String certId = "";

    /**
     * The extra keys written here must match the keys that initViews reads back.
     */
    public static void launch(Context self, VerAllAssetsFile verAllAssetsFile, String request_id, String cert_id) {
        Intent intent = new Intent(self, AssetsRentalSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("verAllAssetsFile", verAllAssetsFile);
        intent.putExtra("request_id", request_id);
        intent.putExtra("certId", cert_id);
        self.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_rental_sub;
    }

    @Override
    protected void initViews() {
        // If the asset extra is absent this stays null, and the getAsset_name call below throws a
        // NullPointerException.
        mVerAllAssetsFile = (VerAllAssetsFile) getIntent().getSerializableExtra("verAllAssetsFile");
        mRequestId = getIntent().getStringExtra("request_id");
        certId = getIntent().getStringExtra("certId");
        Log.e(TAG, "initViews: ====cert_id" + certId);

        mTvTitle.setText(mVerAllAssetsFile.getAsset_name());

        //展示图片
        showPhoto();
    }

    /**
     * Wires photoList to a three-column grid and handles taps, deletions and per-photo upload
     * results from the adapter.
     */
    private void showPhoto() {
        //界面展示图片
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRecyclerView);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridViewLayoutManger);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerView.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(final int pos) {

                //添加图片
                if (photoList.size() == pos) {
                    // Chosen local photos come back through mOnHanlderResultCallback, which
                    // appends them to photoList.
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET
                            , true
                            , "" + mVerAllAssetsFile.getMember_id()
                            , "0"
                            , certId
                            , true
                            , PHOTOS
                            , mOnHanlderResultCallback);
                } else {//查看图片
                    pathList.clear();

                    for (int i = 0; i < photoList.size(); i++) {
                        String imageLocalPath = photoList.get(i).getImageLocalPath();

                        // The local path "-1" marks a picture-library entry that has no local
                        // file, so its URL is shown instead; for example, a local a.jpg followed
                        // by a library photo gives pathList [a.jpg, that photo's URL].
                        if ("-1".equals(photoList.get(i).getImageLocalPath())) {
                            imageLocalPath = photoList.get(i).getImageUrlPathValue();
                        }

                        pathList.add(imageLocalPath);
                    }
                    // pos is passed so the viewer opens on the tapped photo within the full
                    // pathList.
                    ImageShowActivity.launch(AssetsRentalSubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, pos, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int pos) {

                // The adapter is told which position was removed; photos after it each move down
                // by one.
                photoList.remove(photoList.get(pos));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(pos);
            }
        });

        //==上传回调监听
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                //上传成功
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String error) {
                //上传失败
                onUploadFailed(code, error);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_rental_sub_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_rental_sub_photo:

                String strRentals = mEditRentals.getText().toString().trim();
                String strMonthRentals = mEditMonthRentals.getText().toString().trim();
                String strRemark = mEditRemark.getText().toString().trim();

                //判断上传图片后台是否已经返回url，url为null，提醒用户等等
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean imageBean = photoList.get(i);

                    if (imageBean.getIsUploaded()) {//已经上传
                        //判断是否获取url
                        if (TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                            ToastUtil.messageToast(AssetsRentalSubActivity.this, getString(R.string.image_loading_please_wait));
                            return;
                        }
                    }
                }

                //判断不能空
                if (!TextUtils.isEmpty(strRentals) && !TextUtils.isEmpty(strMonthRentals)) {

                    // Disabled to block a second submit while one is running; onUploadFailed
                    // enables it again, and on success the screen finishes.
                    mBtnSub.setEnabled(false);

                    new ClientPresenter().subClientAssetsRental(mRequestId
                            , "" + mVerAllAssetsFile.getUid()
                            , strRentals
                            , strMonthRentals
                            , strRemark
                            , photoList
                            , updateFileCallback);
                } else {
                    ToastUtil.messageToast(AssetsRentalSubActivity.this, getString(R.string.plese_input_content));
                }


                break;
        }
    }

    /**
     * Receives the submit result: success shows a toast and closes the screen, failure enables the
     * button again, and progress and loading calls go to the base activity.
     */
    private IUpLoadFileCallback updateFileCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(AssetsRentalSubActivity.this, getString(R.string.success));

            finish();
        }

        @Override
        public void onUploadFailed(int code, String error) {
            mBtnSub.setEnabled(true);
            AssetsRentalSubActivity.this.onUploadFailed(code, error);
        }

        @Override
        public void onUploadProgress(long totalSize, long remainingSize) {
            AssetsRentalSubActivity.this.onUploadProgress(totalSize, remainingSize);
        }

        @Override
        public void onShowProgressLoading() {
            AssetsRentalSubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            AssetsRentalSubActivity.this.onHideProgressLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRequestCode = requestCode;

        // A result of 1 from the address screen is passed back to this screen's caller as
        // RESELECT_ADDRESS, and this screen then closes.
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE && resultCode == 1) {

            setResult(Constants.RESELECT_ADDRESS);
            finish();
        }

        // Photos picked from the picture library arrive as a serialized list of PictureLib; both
        // the request code and the result code must equal the same constant.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");

            for (int i = 0; i < selectPhotoList.size(); i++) {

                PictureLib pictureLib = selectPhotoList.get(i);

                String img_path = pictureLib.getImg_path();//线上的地址

                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(img_path);
                // The "-1" local path is the marker the viewing code checks before it falls back
                // to the URL.
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setUploadSource(pictureLib.getImage_source());
                imageListBean.setIsUploadSuccess(true);
                photoList.add(imageListBean);

                // Each photo is notified at the index it was just appended to, so the grid grows
                // one cell at a time.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeuestCode, List<PhotoInfo> resultList, int uploadSource) {

            // A null result list adds nothing; each picked photo is appended with its local path,
            // orientation and upload source.
            if (resultList != null) {
                for (int j = 0; j < resultList.size(); j++) {
                    PhotoInfo photoInfo = resultList.get(j);

                    String image_path = photoInfo.getPhotoPath();

                    ImageListBean imageBean = new ImageListBean();
                    imageBean.setImageLocalPath(image_path);
                    imageBean.setOrientation(photoInfo.getOrientation());
                    imageBean.setUploadSource(uploadSource);
                    // Tags the photo's file type so that files for this screen can be told apart
                    // from other uploads.
                    imageBean.setFileType("member_assets_rental");

                    photoList.add(imageBean);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
}
