/*
 * Shows a four-level address picked earlier (province, district, commune, village) next to
 * editable group, street and house-number fields, then on submit posts the selection and a
 * one-line address to the default EventBus. launch packs the lists and text into the Intent,
 * initData reads them back and fills the views, and onClick sends the user either to submit or
 * back. The id and name lists are parallel, indexed 0 to 3 from province down to village, and are
 * read only when non-empty.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressDetailsActivity extends NetworkBaseActivity{

    private String TAG = "ResidenceAddressDetailsActivity";
    private String mGroup;

    private String mHouseNo;
    private String mStreet;
    /**
     * Parallel lists: entry i of the ids matches entry i of the names, with index 0 the province
     * and index 3 the village.
     */
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;


    /**
     * Starts the screen for a result with request code 10000; only the back path sets a result
     * code, Constants.RESELECT_ADDRESS.
     */
    public static void launch(BaseActivity activity, List<String> addSelectResultId, List<String> addSelectResultName,
                              String group, String street, String houseNo){
        Intent intent = new Intent(activity, AddressDetailsActivity.class);
        // SINGLE_TOP reuses an instance already on top of the task instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The lists go in as Serializable extras but initData reads them with
        // getStringArrayListExtra, so callers pass ArrayList instances.
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable)addSelectResultName);
        intent.putExtra("group", group);
        intent.putExtra("street", street);
        intent.putExtra("house_no", houseNo);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_address_detail;
    }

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

    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;
    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;
    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;


    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.ll_address_details)
    LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.detailed_address));
        // Nothing here checks for null, so launch must receive non-null lists for the size checks
        // below to work.
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName =getIntent().getStringArrayListExtra("addSelectResultName");

        mGroup = getIntent().getStringExtra("group");
        mStreet = getIntent().getStringExtra("street");
        mHouseNo = getIntent().getStringExtra("house_no");

        mEditGroup.setText(mGroup);
        mEditStreet.setText(mStreet);
        mEditNo.setText(mHouseNo);
        // A non-empty list is read at indexes 0 to 3, so it must hold at least four names; fewer
        // throws IndexOutOfBoundsException.
        if (addSelectResultName.size() > 0) {
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_details_submit})
    public void onClick(View view){
        // The submit path reports its data through the posted event rather than a result code.
        switch (view.getId()){
            case  R.id.btn_residence_address_details_submit:
                    submit();
                    finish();
                break;
            case R.id.btn_topbar_left:
                setResult(Constants.RESELECT_ADDRESS);
                finish();
                break;

        }
    }

    /**
     * Reads the three edit fields untrimmed, posts an AddressDetailEvent with both lists, the raw
     * fields and the composed address, then closes the screen.
     */
    private void submit(){
        if (addSelectResultId.size() > 0){
            String addProvinceId =addSelectResultId.get(0);
            String addDistrictId =addSelectResultId.get(1);
            String addCommuneId =addSelectResultId.get(2);
            String addVillgeId =addSelectResultId.get(3);
        }
        String street = mEditStreet.getText().toString();
        String group = mEditGroup.getText().toString();
        String no = mEditNo.getText().toString();

        EventBus.getDefault().post(new AddressDetailEvent(addSelectResultId, addSelectResultName,
                group, street, no, address(street, group, no)));
        finish();
    }

    /**
     * Puts the non-empty house number, street and group, each with its label, in front of the
     * names from village to province. Example: no "12", street "Main", group "5", names [P, D, C,
     * V] gives "No. 12,Street Main,Group 5,V, C, D, P". With group empty, "Group 5," drops out. An
     * empty name list returns "" and ignores the typed fields.
     */
    private String address(String street, String group, String no){
        int size = addSelectResultName.size();
        String address = "";
        String sGroup = "";
        String sHome = "";
        String sStreet = "";
        if(size > 0){
            // TextUtils.isEmpty treats null and "" alike, so a blank field adds neither its label
            // nor its comma.
            if (!TextUtils.isEmpty(group)){
                sGroup = "Group "+group+",";
            }
            if(!TextUtils.isEmpty(street)){
                sStreet = "Street "+street+",";
            }
            if(!TextUtils.isEmpty(no)){
                sHome = "No. "+no+",";
            }
            // Village, commune, district, province in that order
            address = sHome+ sStreet+sGroup+addSelectResultName.get(3)+", "+
                    addSelectResultName.get(2)+", "+addSelectResultName.get(1)+", "+
                    addSelectResultName.get(0);
        }
        return address;
    }
}
