/*
 * Lists the lowest level of addresses and ends the selection chain. The parent pid and the two
 * parallel lists of picked ids and names come in through the Intent, as on the other levels, and
 * ClientPresenter fills mAddressSelectList through selectCallback. A row click appends the final
 * pick, posts both lists in an AddressSelectEvent on the default EventBus, and returns 11004. The
 * launching screen uses that code to close in turn. Back returns 10004 without touching the lists.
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
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectVillgisActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    private String TAG = "SelectVillgisActivity";

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;

    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private SelectAddressAdapter adapter;

    private List<AddressSelect> mAddressSelectList = new ArrayList<>();

    /**
     * These lists arrive holding the picks of the levels above. This screen appends the last entry
     * and publishes the lists instead of passing them to another screen.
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
        Intent intent = new Intent(activity, SelectVillgisActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("residenceInfo", residenceInfo);
        intent.putExtra("pid", pid);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On Constants.RESELECT_ADDRESS, the entry at index 3 is dropped from both lists together,
        // so ids and names stay aligned by index.
        if (resultCode == Constants.RESELECT_ADDRESS) {
            addSelectResultId.remove(3);
            addSelectResultName.remove(3);
        }

        // selection finished further down: close this screen as well
        if (resultCode == 11005) {
            // 11005 is mapped to 11004, the same code a pick on this screen returns, so the screen
            // above sees one signal either way.
            setResult(11004);
            finish();
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.select_village));
        mPid = this.getIntent().getStringExtra("pid");
        addSelectResultId = this.getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = this.getIntent().getStringArrayListExtra("addSelectResultName");
        mResidenceInfo = (ResidenceInfo) this.getIntent().getSerializableExtra("residenceInfo");
        // The adapter must exist before the fetch, because onSuccess calls notifyDataSetChanged on
        // it.
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);
        getSelectAddress(mPid);
        mListView.setOnItemClickListener(this);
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
            AppUtil.errorHint(SelectVillgisActivity.this, state, message, mLinearLayout);
        }
    };

    @OnClick({R.id.iv_select_address_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_address_back) {
            // 10004 tells the launching screen that the user backed out rather than finished.
            setResult(10004);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressSelect address = mAddressSelectList.get(position);
        addSelectResultId.add(address.getPid());
        // Both lists get this pick as their last entry before they are posted.
        addSelectResultName.add(address.getText(this));
        // last level: publish the full selection and close the chain
        EventBus.getDefault().post(new AddressSelectEvent(addSelectResultId, addSelectResultName));
        // setResult must come before finish to reach the caller. 11004 is what starts the upward
        // chain of closes.
        setResult(11004);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_province_district;
    }
}
