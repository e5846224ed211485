/*
 * Lists the areas under the pid handed in by the previous screen and carries the growing address
 * selection one level deeper. launch puts that pid and two parallel lists, picked ids and picked
 * names, into the Intent. initData reads them back, binds mAddressSelectList to the adapter and
 * asks ClientPresenter for the children, which selectCallback copies in when they arrive. A row
 * click appends its pid and text to both lists and opens SelectCommuneActivity with them. Back
 * reports 10002 upward, and a 11003 from below is turned into 11002 so the screens above close
 * too.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SelectAddressAdapter;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDistrictActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    private String TAG = "SelectDistrictActivity";

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;

    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private SelectAddressAdapter adapter;

    private List<AddressSelect> mAddressSelectList = new ArrayList<>();

    /**
     * Index-aligned with addSelectResultId: entry i of each list is the name and id picked at
     * level i. When this screen is opened from SelectProvinceActivity, the lists arrive holding
     * only the province at index 0.
     */
    private List<String> addSelectResultName;
    private List<String> addSelectResultId;
    private String mPid;

    private ResidenceInfo mResidenceInfo;

    public static void launch(BaseActivity activity,
                              ResidenceInfo residenceInfo,
                              String pid,
                              List<String> addSelectResultId,
                              List<String> addSelectResultName) {
        Intent intent = new Intent(activity, SelectDistrictActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("residenceInfo", residenceInfo);
        intent.putExtra("pid", pid);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        // The callers' onActivityResult branches on the result code alone, so request code 10000
        // is never checked there.
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.select_city));
        mPid = this.getIntent().getStringExtra("pid");
        addSelectResultId = this.getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = this.getIntent().getStringArrayListExtra("addSelectResultName");
        mResidenceInfo = (ResidenceInfo) this.getIntent().getSerializableExtra("residenceInfo");
        // The adapter must exist before the fetch below, because onSuccess calls
        // notifyDataSetChanged on this field.
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);
        getSelectAddress(mPid);
        mListView.setOnItemClickListener(this);
    }

    private void getSelectAddress(String pid) {
        ClientPresenter mClientPresenter = new ClientPresenter();
        mClientPresenter.getSelectAddress(pid, selectCallback);
    }

    /**
     * onShowing and onHideing toggle ll_content. onFailed hands the state and message to
     * AppUtil.errorHint along with that same container.
     */
    private IHttpListCallback<AddressSelect> selectCallback = new IHttpListCallback<AddressSelect>() {
        @Override
        public void onSuccess(List<AddressSelect> models) {
            // Clearing first makes each result replace the rows rather than append to them, so a
            // repeated fetch does not duplicate entries.
            mAddressSelectList.clear();
            mAddressSelectList.addAll(models);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            mLinearLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideing() {
            mLinearLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(int state, String message) {
            AppUtil.errorHint(SelectDistrictActivity.this, state, message, mLinearLayout);
        }
    };

    @OnClick({R.id.iv_select_address_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_address_back) {
            // 10002 tells SelectProvinceActivity to drop the province it added at index 0 before
            // the user picks again.
            setResult(10002);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // back from the commune list: drop the district picked here
        if (resultCode == 10003) {
            // Index 1 is the district appended in onItemClick. Removing it returns both lists to
            // their length on entry, so a second pick does not stack a second district. Example:
            // ids [p, d] become [p], and the next click gives [p, d2].
            addSelectResultId.remove(1);
            addSelectResultName.remove(1);
        }

        // selection finished further down: close this screen as well
        if (resultCode == 11003) {
            // Forwarding 11002 makes SelectProvinceActivity close as well, so one finished pick
            // unwinds every selection screen above.
            setResult(11002);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mAddressSelectList, which is the list the adapter shows, so the clicked
        // row and the entry match.
        AddressSelect address = mAddressSelectList.get(position);
        addSelectResultId.add(address.getPid());
        addSelectResultName.add(address.getText(this));
        // The row's pid becomes the parent id for the next level's fetch.
        SelectCommuneActivity.launch(this, mResidenceInfo, address.getPid(), addSelectResultId, addSelectResultName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_province_district;
    }
}
