/*
 * Shows a read-only detail screen for one request record whose id arrives in the launching Intent.
 * initData creates the API client, reads the id, attaches adapters for a photo grid and a business
 * list to two lists the activity owns, then fetches the detail. The fetch callback clears both
 * lists, refills them from the result, fills the text views and notifies both adapters so the
 * lists redraw. Tapping a photo builds a URL list from the same photo list and opens a full-screen
 * viewer at the tapped position.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RequestRegisterDetailActivity extends NetworkBaseActivity {


    /**
     * TopBar
     */
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;



    /**
     * Name
     */
    @BindView(R.id.edit_request_register_detail_name)
    TextView mTvName;


    /**
     * Phone
     */
    @BindView(R.id.edit_request_register_detail_phone)
    TextView mTvPhone;


    /**
     * Amount
     */
    @BindView(R.id.edit_request_register_detail_amount)
    TextView mTvAmount;


    /**
     * Currency
     */
    @BindView(R.id.tv_request_register_detail_currency)
    TextView mTvCurrent;


    /**
     * Purpose
     */
    @BindView(R.id.edit_request_register_detail_purpose)
    TextView mTvPurpose;


    /**
     * Address
     */
    @BindView(R.id.tv_request_register_detail_address)
    TextView mTvAddress;


    /**
     * ID SN.
     */
    @BindView(R.id.tv_request_register_detail_id_sn)
    TextView mTvIdSn;


    /**
     * Business
     */
    @BindView(R.id.rv_request_register_detail_business)
    RecyclerView mRvAddBusiness;
    /**
     * Created in initData before the adapter is built and handed to AddBusinessAdapter by
     * reference, so getData refills it in place; assigning a new list later would leave the
     * adapter showing the old one.
     */
    private List<AddBusiness> businessList;
    private AddBusinessAdapter addBusinessAdapter;

    /**
     * Photo
     */
    @BindView(R.id.rv_request_register_detail_photo)
    CustomRecyclerView mRvPhoto;


    // this is a photo show
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Shared with the photo adapter and read by the item click listener, so both always see the
     * latest loaded images.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private GridLayoutManager mGridViewLayoutManger;

    private String mRequestId;

    /**
     * Reused on every photo tap: cleared and rebuilt from photosShowList before each launch of the
     * viewer.
     */
    private List<String> pathList = new ArrayList<>();
    private TaskAPI mTaskAPI;

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, no second instance is created if this activity is already on
     * top of the task. The "request_id" key must match the one read in initData.
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, RequestRegisterDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_requets_register_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: both adapters must exist before getData, because its success callback calls
     * notifyDataSetChanged on each, and businessList must be created before setAddBusinessAdapter
     * passes it in.
     */
    @Override
    protected void initData() {
        businessList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.request_register));
        mTaskAPI = new TaskAPI();
        // Null if the activity was started without the extra; it is passed to the API unchanged.
        mRequestId = getIntent().getStringExtra("request_id");
        showNetWorkPhoto();
        setAddBusinessAdapter();
        getData();
    }


    private void setAddBusinessAdapter(){
        addBusinessAdapter = new AddBusinessAdapter(this,businessList,"detail");
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
    }

    /**
     * Loads the request detail and fills the views and lists.
     */
    private void getData() {
        // Each onShowing here is matched by onHideing in both the success and the failure
        // callbacks.
        onShowing();
        mTaskAPI.getRequestRegisterDetail(mRequestId, new OnHttpBeanListener<RequestRegisterBean>() {
            @Override
            public void onSuccess(RequestRegisterBean result) {
                onHideing();
                // Clearing first keeps a repeated load from duplicating entries; with a null
                // result both lists stay empty and the adapters are still notified.
                photosShowList.clear();
                businessList.clear();
                if (result != null) {
                    mTvName.setText(result.getClient_name());
                    // Country code and number are joined behind a plus sign, e.g. country "44" and
                    // number "2071234567" give "+442071234567"; a null or empty number shows an
                    // empty string.
                    mTvPhone.setText(TextUtils.isEmpty(result.getPhone_number()) ? "" : "+" + result.getPhone_country() + result.getPhone_number());
                    mTvAmount.setText(AppUtil.formatAmountString(result.getLoan_amount()));
                    mTvPurpose.setText(result.getPurpose());
                    mTvAddress.setText(result.getFull_text());
                    mTvCurrent.setText(result.getCurrency());
                    mTvIdSn.setText(result.getId_sn());
                    if (result.getImage_list() != null)
                        photosShowList.addAll(result.getImage_list());
                    List<AddBusiness> business_list = result.getBusiness_list();
                    if(business_list != null && business_list.size() > 0){
                        businessList.addAll(business_list);
                    }

                }
                mPhotosShowRvAdapter.notifyDataSetChanged();
                addBusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int err, String msg) {
                onHideing();
                // Forwards the error code and message to the base activity's handler; the views
                // keep whatever they showed before.
                RequestRegisterDetailActivity.this.onFailed(err, msg);
            }
        });
    }


    /**
     * Only the top-bar left button acts here, closing the screen.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_request_register_detail_add_image})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_topbar_left)
            finish();
    }


    private void showNetWorkPhoto() {

        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvPhoto);
        // Both flags off make the adapter display-only, without remove or add controls on the
        // items.
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);

        // grid layout
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosShowRvAdapter);

        // add listener
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int pos) {
                // Rebuilt on each tap so it matches the latest load, one entry per photo in the
                // same order, so pos picks the tapped image. An entry whose image_url equals "-1"
                // uses getImageUrlPathValue instead.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    String url = photosShowList.get(i).getImage_url();
                    if ("-1".equals(url)) {
                        url = photosShowList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(url);
                }
                ImageShowActivity.launch(RequestRegisterDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, pos, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int pos) {

            }
        });
    }

}
