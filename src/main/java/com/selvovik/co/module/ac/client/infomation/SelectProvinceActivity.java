/*
 * Lists the top level of addresses and starts the selection that SelectDistrictActivity continues.
 * initData fetches the children of pid "0" through ClientPresenter, and selectCallback fills
 * mAddressSelectList for the adapter. A row click appends its pid and text to the two parallel
 * lists and passes them, with the row's pid, to SelectDistrictActivity. A 10002 from there removes
 * the province again. A 11002 means the selection finished below, so this screen reports 11001 and
 * closes.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.app.Activity;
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
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;

    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private SelectAddressAdapter adapter;

    /**
     * Owned here and starting empty. Entry 0 is the province picked on this screen; deeper screens
     * receive the lists through the Intent and append from index 1.
     */
    private List<String> addSelectResultId = new ArrayList<>();
    private List<String> addSelectResultName = new ArrayList<>();

    private List<AddressSelect> mAddressSelectList = new ArrayList<>();

    private ResidenceInfo mResidenceInfo;

    /**
     * Only the ResidenceInfo is passed, since no parent pid or earlier picks exist yet at this
     * level.
     */
    public static void launch(Activity activity, ResidenceInfo model) {
        Intent intent = new Intent(activity, SelectProvinceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("residenceInfo", model);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.select_province));
        adapter = new SelectAddressAdapter(SelectProvinceActivity.this, mAddressSelectList);
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        mListView.setAdapter(adapter);
        // "0" is the pid for this first level. Each deeper screen instead uses the pid of the row
        // picked above it.
        getSelectAddress("0");
        mListView.setOnItemClickListener(this);
        // Emptying both lists here makes the province always land at index 0, which
        // onActivityResult relies on when it removes entry 0.
        addSelectResultId.clear();
        addSelectResultName.clear();
    }

    private void getSelectAddress(String pid) {
        ClientPresenter mClientPresenter = new ClientPresenter();
        mClientPresenter.getSelectAddress(pid, selectCallback);
    }

    private IHttpListCallback<AddressSelect> selectCallback = new IHttpListCallback<AddressSelect>() {
        @Override
        public void onSuccess(List<AddressSelect> models) {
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
            AppUtil.errorHint(SelectProvinceActivity.this, state, message, mLinearLayout);
        }
    };

    @OnClick({R.id.iv_select_address_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_address_back) {
            // Closes without setResult, so the caller receives the platform's default
            // RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // back from the district list: drop the province picked here
        if (resultCode == 10002) {
            // Removing index 0 empties the lists again. Without it, the next pick would sit at
            // index 1, where the district screen's remove(1) expects its own entry.
            addSelectResultId.remove(0);
            addSelectResultName.remove(0);
        }

        // selection finished further down: close this screen as well
        if (resultCode == 11002) {
            // 11001 passes the completion on to whoever launched this screen.
            setResult(11001);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressSelect address = mAddressSelectList.get(position);
        addSelectResultId.add(address.getPid());
        addSelectResultName.add(address.getText(this));
        // The row's pid becomes the parent id that the district screen fetches children for.
        SelectDistrictActivity.launch(this, mResidenceInfo, address.getPid(), addSelectResultId, addSelectResultName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_province_district;
    }
}
