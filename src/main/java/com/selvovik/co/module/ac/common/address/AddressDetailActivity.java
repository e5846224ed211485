/*
 * Shows a four-level region chosen on an earlier screen (province, city, district, village) and
 * lets the user add a house number, street and group. It then returns the combined address to the
 * caller. launch sends the region list in as an extra, and initData puts entries 0 to 3 into
 * fields and labels. submit builds the full address with getFullAddress and returns it with the
 * raw inputs. Both the back key and the top bar back button lead to a dialog that finishes with
 * either 10003 or RESELECT_ADDRESS.
 */
package com.selvovik.co.module.ac.common.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.List;

public class AddressDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.ll_address_detail_page)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_address_detail_province)
    protected TextView mTvProvince;
    @BindView(R.id.tv_address_detail_city)
    protected TextView mTvCity;
    @BindView(R.id.tv_address_detail_district)
    protected TextView mTvDistrict;
    @BindView(R.id.tv_address_detail_village)
    protected TextView mTvVillage;
    @BindView(R.id.et_address_detail_street)
    protected EditText mEtStreet;
    @BindView(R.id.et_address_detail_group)
    protected EditText mEtGroup;
    @BindView(R.id.et_address_detail_no)
    protected EditText mEtNo;


    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mVillage;


    protected List<AddressSelectBean> addressList;
    private PromptDialog mFinishPromptDialog;

    /**
     * 启动详细地址页面
     *
     * @param activity 发起跳转的页面
     * @param addressList 选择好的地址数据Bean类集合
     */
    public static void launch(BaseActivity activity, List<AddressSelectBean> addressList) {
        Intent mIntent = new Intent(activity, AddressDetailActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The list is cast to Serializable, so its runtime type must be serializable; submit sends
        // the same list back in its result.
        mIntent.putExtra("addSelectResultList", (Serializable) addressList);
        activity.startActivityForResult(mIntent, Constants.SELECT_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_address_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.detailed_address));
        addressList = (List<AddressSelectBean>) getIntent().getSerializableExtra("addSelectResultList");
        // If the extra is missing or has fewer than four entries, the labels and region fields
        // stay unset; getFullAddress then returns an empty string, and submit refuses with a
        // toast.
        if (addressList != null && addressList.size() >= 4) {
            mProvince = addressList.get(0).getAddress();
            mCity = addressList.get(1).getAddress();
            mDistrict = addressList.get(2).getAddress();
            mVillage = addressList.get(3).getAddress();

            mTvProvince.setText(mProvince);
            mTvCity.setText(mCity);
            mTvDistrict.setText(mDistrict);
            mTvVillage.setText(mVillage);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the back key, so the screen finishes only through a choice in
        // the dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmReturn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提示用户返回详细地址还是选择地址界面
     */
    private void confirmReturn() {
        // Only the first call builds the dialog. Every call shows it, so a dialog dismissed
        // without a choice comes back on the next back press.
        if (mFinishPromptDialog == null) {
            mFinishPromptDialog = new PromptDialog(this, getString(R.string.BACK_TO_DETAIL_OR_BACK_TO_EDIT), true);
            mFinishPromptDialog.setPositiveBtnStr(getString(R.string.BACK_TO_DETAIl));//返回详细地址界面
            mFinishPromptDialog.setNegativeBtnStr(getString(R.string.BACK_TO_EDIT));//返回选择地址界面
            mFinishPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    // Only which == 1 returns 10003; every other value returns RESELECT_ADDRESS.
                    // Both branches dismiss the dialog before finishing.
                    if (which == 1) {//返回详细地址界面
                        mFinishPromptDialog.dismiss();
                        setResult(10003);
                        finish();
                    } else {//返回选择地址界面
                        mFinishPromptDialog.dismiss();
                        setResult(Constants.RESELECT_ADDRESS);
                        finish();
                    }
                }
            });
        }
        mFinishPromptDialog.show();
    }

    @OnClick({R.id.btn_topbar_left, R.id.sb_address_detail_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                confirmReturn();
                break;
            case R.id.sb_address_detail_submit:
                submit();
                break;
        }
    }

    protected void submit() {

        // These are the raw field texts, and any of them may be empty.
        String group = mEtGroup.getText().toString();
        String street = mEtStreet.getText().toString();
        String no = mEtNo.getText().toString();

        String fullAddress = getFullAddress(group, street, no);

        // The result is empty only when the region list was short or missing, because otherwise
        // the region part is always appended.
        if (TextUtils.isEmpty(fullAddress)){
            ToastUtil.messageToastLong(this,getResources().getString(R.string.get_address_fail));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("addSelectResultList", (Serializable) addressList);
        intent.putExtra("fullAddress", fullAddress);
        //可为空
        intent.putExtra("group", group);
        intent.putExtra("street", street);
        intent.putExtra("no", no);
        this.setResult(Constants.SELECT_ADDRESS_RESULT_CODE, intent);
        this.finish();
    }

    private String getFullAddress(String group, String street, String no) {
        String tempAddress = "";

        // The user's parts come first, each followed by a bare comma and skipped when empty, then
        // village, district, city and province joined by comma and space. With number "12", street
        // "Main" and an empty group, the result is "12,Main,V, D, C, P", where the letters stand
        // for the four region names.
        if (addressList != null && addressList.size() >= 4) {
            if (!TextUtils.isEmpty(no)) {
                tempAddress = tempAddress + no + ",";
            }
            if (!TextUtils.isEmpty(street)) {
                tempAddress = tempAddress + street + ",";
            }

            if (!TextUtils.isEmpty(group)) {
                tempAddress = tempAddress + group + ",";
            }
            tempAddress = tempAddress + mVillage + ", " + mDistrict + ", " + mCity + ", " + mProvince;
        }
        return tempAddress;

    }



}
