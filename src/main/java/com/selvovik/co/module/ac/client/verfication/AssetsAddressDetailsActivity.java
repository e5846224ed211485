/*
 * Lets the user finish an asset address: the four chosen area names are shown read-only while
 * group, street and house number are edited. launch starts the screen for a result with the chosen
 * ids, names and the previous free-text parts; initViews prefills from them. Submitting posts an
 * AssetsAddressEvent on the default EventBus with the raw parts and a one-line address from
 * address(), then finishes, while the back button sets the RESELECT_ADDRESS result instead.
 */
package com.selvovik.co.module.ac.client.verfication;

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
import com.selvovik.co.event.AssetsAddressEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssetsAddressDetailsActivity extends NetworkBaseActivity {
    @BindView(R.id.ll_address_details)
    LinearLayout mLinearLayout;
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
    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;
    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;
    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;

    private String TAG = "AddressDetailsActivity";
    private String mStreet, mGroup, mHouseNo;
    /**
     * Parallel lists read by index as 0 province, 1 district, 2 commune, 3 village.
     */
    private List<String> addSelectResultId, addSelectResultName;

    /**
     * The lists go in as Serializable but are read with getStringArrayListExtra, which returns
     * them only if they are ArrayList<String>.
     */
    public static void launch(BaseActivity activity, List<String> addSelectResultId, List<String> addSelectResultName, String group, String street, String house_no) {
        Intent intent = new Intent(activity, AssetsAddressDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        intent.putExtra("group", group);
        intent.putExtra("street", street);
        intent.putExtra("house_no", house_no);
        // Request code 10000 lets the caller's onActivityResult recognise this screen's result.
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.detailed_address));
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mGroup = getIntent().getStringExtra("group");
        mStreet = getIntent().getStringExtra("street");
        mHouseNo = getIntent().getStringExtra("house_no");
        // Prefills the editable parts from the previous entry.
        mEditGroup.setText(mGroup);
        mEditStreet.setText(mStreet);
        mEditNo.setText(mHouseNo);
        // A non-empty name list must hold at least four entries; one with one to three entries
        // throws IndexOutOfBoundsException on these reads.
        if (addSelectResultName.size() > 0) {
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_address_detail;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Back returns a result code only; the submit path reports through EventBus and
                // sets none.
                setResult(Constants.RESELECT_ADDRESS);
                finish();
                break;
            case R.id.btn_residence_address_details_submit:
                submit();
                break;
        }

    }

    private void submit() {
        String pId, dId, cId, vId;
        if (addSelectResultId.size() > 0) {
            pId = addSelectResultId.get(0);
            dId = addSelectResultId.get(1);
            cId = addSelectResultId.get(2);
            vId = addSelectResultId.get(3);
        }

        // Read at submit time, so whatever the user typed replaces the prefilled values.
        String streetStr = mEditStreet.getText().toString();
        String groupStr = mEditGroup.getText().toString();
        String noStr = mEditNo.getText().toString();

        // Listeners registered for AssetsAddressEvent get both the separate parts and the composed
        // address.
        EventBus.getDefault().post(new AssetsAddressEvent(addSelectResultId, addSelectResultName, groupStr, streetStr, noStr, address(streetStr, groupStr, noStr)));
        finish();
    }

    /**
     * Builds from most specific to least: house number, street and group only when non-empty, then
     * village, commune, district, province. Example: street "Main", group empty, house "12", names
     * [P, D, C, V] gives "No. 12,Street Main,V, C, D, P", with no space after the optional parts'
     * commas. An empty name list gives "".
     */
    private String address(String street, String group, String houseNum) {
        String address = "";
        if (addSelectResultName.size() > 0) {
            String streetStr = "";
            String groupStr = "";
            String houseNumStr = "";
            if (!TextUtils.isEmpty(group)) {
                groupStr = "Group " + group +",";
            }
            if (!TextUtils.isEmpty(street)) {
                streetStr = "Street " + street + ",";
            }
            if (!TextUtils.isEmpty(houseNum)) {
                houseNumStr = "No. " + houseNum +",";
            }
            address = houseNumStr + streetStr + groupStr + addSelectResultName.get(3) + ", " + addSelectResultName.get(2) + ", " +
                    addSelectResultName.get(1) + ", " + addSelectResultName.get(0);
        }
        return address;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
