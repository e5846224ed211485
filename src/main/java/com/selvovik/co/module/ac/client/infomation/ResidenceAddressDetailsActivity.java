/*
 * Lets the user review and complete a residence address whose province, district, commune and
 * village were picked earlier, attach photos, and send it all to the server. The activity is
 * started for a result with a ResidenceInfo and two parallel lists of selected ids and names.
 * initData fills the fields from them and showNetWorkPhoto wires a three-column photo grid. Photos
 * come from a picker callback or a picture-library result, and both go into the one photosShowList
 * that the adapter also reads. Submitting waits for pending uploads, builds a one-line address and
 * posts everything through ClientPresenter.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResidenceAddressDetailsActivity extends NetworkBaseActivity {
    private String TAG = "ResidenceAddressDetailsActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_residence_address_details_province)
    TextView mTvProvince;
    @BindView(R.id.tv_residence_address_details_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_residence_address_details_commune)
    TextView mTvCommune;
    @BindView(R.id.tv_residence_address_details_villgis)
    TextView mTvVillgis;
    @BindView(R.id.rv_residence_address_details_show_photo)
    CustomRecyclerView mRvShowPhoto;
    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;
    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;
    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;
    @BindView(R.id.ll_address_details)
    LinearLayout mLinearLayout;

    /**
     * Single list shared with the photo adapter. Every add or remove here is followed by a
     * matching adapter notify call so the grid stays in step with it.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Ids and names of the chosen areas, kept index-aligned so that position n in both lists
     * describes the same area.
     */
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;
    private GridLayoutManager mGridViewLayoutManger;
    private ResidenceInfo mResidenceInfo;
    private int addPhotoPosition;

    /**
     * Both lists are put into the intent as Serializable extras, so callers must pass a
     * serializable List such as ArrayList. The caller receives this activity's result under
     * request code 10000.
     */
    public static void launch(BaseActivity activity, ResidenceInfo residenceInfo, List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent intent = new Intent(activity, ResidenceAddressDetailsActivity.class);
        intent.putExtra("residenceInfo", residenceInfo);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_resident_address_detail;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.detailed_address));
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        // The intent must carry residenceInfo, since its getters are called right below without a
        // null check.
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        mEditStreet.setText(mResidenceInfo.getStreet());
        mEditGroup.setText(mResidenceInfo.getGroup());
        mEditNo.setText(mResidenceInfo.getNo());
        mRvShowPhoto.setNestedScrollingEnabled(false);

        // Selected names are ordered province, district, commune, village
        if (addSelectResultName.size() > 0) {
            // A non-empty name list must hold all four entries, because indexes 1 to 3 are read
            // without further size checks.
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }

        // Runs last because it reads mResidenceInfo, which is set above.
        showNetWorkPhoto();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Back finishes with RESELECT_ADDRESS and sends nothing to the server.
                setResult(Constants.RESELECT_ADDRESS);
                finish();
                break;
            case R.id.btn_residence_address_details_submit:
                // Submission is blocked while any photo is flagged as uploaded but has no URL path
                // value yet. The user gets a wait toast and can tap again. Library pictures set
                // that value at once, so they never block.
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean imageListBean = photosShowList.get(i);
                    if (imageListBean.getIsUploaded() && TextUtils.isEmpty(imageListBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }

                submit();
                break;
        }
    }

    private void submit() {
        String provinceId = "";
        String districtId = "";
        String communeId = "";
        String villgisId = "";
        // With no area selected, all four ids stay empty strings and are still sent.
        if (addSelectResultId.size() > 0) {
            provinceId = addSelectResultId.get(0);
            districtId = addSelectResultId.get(1);
            communeId = addSelectResultId.get(2);
            villgisId = addSelectResultId.get(3);
        }

        String mStreet = mEditStreet.getText().toString();
        String mGroup = mEditGroup.getText().toString();
        String mNo = mEditNo.getText().toString();

        String memberId = mResidenceInfo.getMemberId();
        String uid = mResidenceInfo.getAddreddId();
        String address = address(mStreet, mGroup, mNo);
        // Latitude, longitude and access are always sent empty from this screen.
        String lag = "";
        String lon = "";
        String access = "";

        // The presenter receives photosShowList itself along with the typed fields. On success the
        // screen returns 11005 and closes. Failures show a hint inside mLinearLayout.
        new ClientPresenter().uploadMemberResidenceAddress(memberId, uid, provinceId, districtId, communeId, villgisId, address, lag, lon, access, mStreet, mGroup, mNo, photosShowList, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                setResult(11005);
                ToastUtil.messageToast(ResidenceAddressDetailsActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                ResidenceAddressDetailsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ResidenceAddressDetailsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AppUtil.errorHint(ResidenceAddressDetailsActivity.this, code, msg, mLinearLayout);
            }
        });
    }

    /**
     * Builds the address from the most specific part to the widest: optional number, street and
     * group, each with a label and a trailing comma, then village, commune, district and province.
     * For example, number "12", street "Main", an empty group and names [P, D, C, V] give "No.
     * 12,Street Main,V, C, D, P". With no names selected it returns an empty string, even if the
     * text fields are filled.
     */
    private String address(String mStreet, String mGroup, String mNo) {
        String address = "";
        if (addSelectResultName.size() > 0) {
            String Group = "";
            if (!TextUtils.isEmpty(mGroup)) {
                Group = "Group " + mGroup + ",";
            }

            String street = "";
            if (!TextUtils.isEmpty(mStreet)) {
                street = "Street " + mStreet + ",";
            }

            String no = "";
            if (!TextUtils.isEmpty(mNo)) {
                no = "No. " + mNo + ",";
            }

            address = no + street + Group +
                    addSelectResultName.get(3) + ", " +
                    addSelectResultName.get(2) + ", " +
                    addSelectResultName.get(1) + ", " +
                    addSelectResultName.get(0);
        }

        return address;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies the photos already stored on the residence into the shared list. It then sets up a
     * grid whose adapter shows delete buttons and reports item clicks, deletions and upload
     * results back to this activity.
     */
    private void showNetWorkPhoto() {
        // Without stored photos the list keeps what it already had, which is empty on the first
        // call.
        if (mResidenceInfo.getPhotosShowList() != null) {
            photosShowList.clear();
            photosShowList.addAll(mResidenceInfo.getPhotosShowList());
        }
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        // Spacing of 2 between cells with no outer edge, using the same span count of 3 as the
        // layout manager.
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Kept as the position of the last clicked item.
                addPhotoPosition = position;
                // The position after the last photo is the "add photo" item
                if (photosShowList.size() == position) {
                    // The picker opens only when the adapter reports no upload in progress;
                    // otherwise the tap does nothing.
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        ResidenceAddressDetailsActivity.this.selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE, true, mResidenceInfo.getMemberId(), "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {

                    // pathList is rebuilt on every tap, so the viewer gets one path per photo in
                    // list order and the clicked position indexes straight into it.
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean imageListBean = photosShowList.get(i);
                        String path = imageListBean.getImage_url();
                        // A photo not uploaded yet has an empty URL or the literal text "null", so
                        // its local file path is shown instead.
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = imageListBean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(ResidenceAddressDetailsActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the object, then notifies the same position, so the adapter's indexes
                // stay aligned with the list.
                ImageListBean imageListBean = photosShowList.get(position);
                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String msg) {
                // Upload errors go through the activity's general failure handling.
                ResidenceAddressDetailsActivity.this.onFailed(errorCode, msg);
            }
        });
    }


    /**
     * Receives photos from the picker. Each becomes a new bean with uid "-1" and only a local
     * path, so it has no URL until the adapter uploads it. A picker failure is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(uploadSource);
                    imageListBean.setFileType("member_residence");
                    photosShowList.add(imageListBean);
                    // Each new photo is appended before the "add photo" item, so it is notified
                    // as inserted at the last index of the list.
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    /**
     * Passed to selectPictures together with the picker callback.
     */
    private final int PHOTOS = 1000;
    /**
     * Reused buffer of display paths for the image viewer.
     */
    private List<String> pathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Photos picked from the picture library
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Library pictures already have a server path, so each bean gets its URL at once, is
            // marked upload-successful and uses "-1" as its local path. Unlike picked photos, they
            // are not uploaded again.
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String url = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), "");

                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setUid("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setImageUrlPathValue(url);
                imageListBean.setImage_url(url);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setUploadSource(pictureLib.getImage_source());
                photosShowList.add(imageListBean);
                mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
            }
        }
    }
}
