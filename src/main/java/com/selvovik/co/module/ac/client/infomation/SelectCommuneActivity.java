/*
 * Shows the areas under a parent id and lets the user pick one as the commune step of the
 * residence address selection. initData reads the parent id, the ResidenceInfo and the shared id
 * and name lists, then loads the children through ClientPresenter into the list adapter. Picking
 * an item appends its id and name to both lists and opens SelectVillgisActivity. Results that come
 * back either undo that append or close this step and pass the outcome up.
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

public class SelectCommuneActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    private String TAG = "SelectCommuneActivity";

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;
    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    /**
     * Backing list of the adapter, replaced wholesale on each load.
     */
    private List<AddressSelect> mAddressSelectList = new ArrayList<>();
    private String mPid;
    private SelectAddressAdapter adapter;
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;
    private ResidenceInfo mResidenceInfo;

    public static void launch(BaseActivity activity, ResidenceInfo residenceInfo, String pid, List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent intent = new Intent(activity, SelectCommuneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pid", pid);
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
        return R.layout.activity_layout_select_province_district;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.select_district));
        mPid = getIntent().getStringExtra("pid");
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);
        getSelectAddress(mPid);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Loads the children of pid. mLinearLayout is shown while the request runs and hidden
     * afterwards, and it also holds any error hint.
     */
    private void getSelectAddress(String pid) {
        new ClientPresenter().getSelectAddress(pid, new IHttpListCallback<AddressSelect>() {
            @Override
            public void onSuccess(List<AddressSelect> addressSelectList) {
                mAddressSelectList.clear();
                mAddressSelectList.addAll(addressSelectList);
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
            public void onFailed(int code, String msg) {
                AppUtil.errorHint(SelectCommuneActivity.this, code,
                        msg, mLinearLayout);
            }
        });
    }

    @OnClick({R.id.iv_select_address_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_address_back:
                // Back returns 10003 without changing the selection lists.
                setResult(10003);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the village selection drops the chosen commune
        if (resultCode == 10004) {
            // The lists hold province and district at indexes 0 and 1 when this step opens, so the
            // commune appended in onItemClick sits at index 2.
            addSelectResultId.remove(2);
            addSelectResultName.remove(2);
        }

        // A finished selection (11004) is passed up as 11003 and this step closes, so the chain of
        // selection screens unwinds to the caller.
        if (resultCode == 11004) {
            setResult(11003);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Appends before launching, so the next step receives the lists with the commune already
        // included. If that step returns 10004, the entry is removed again.
        AddressSelect addressSelect = mAddressSelectList.get(position);
        addSelectResultId.add(addressSelect.getPid());
        addSelectResultName.add(addressSelect.getText(this));

        SelectVillgisActivity.launch(this, mResidenceInfo, addressSelect.getPid(), addSelectResultId, addSelectResultName);
    }
}
