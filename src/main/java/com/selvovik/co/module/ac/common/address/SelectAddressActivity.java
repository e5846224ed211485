/*
 * Lets the user choose an address one level at a time, then forwards the finished choice to
 * whoever started the page. It starts from the top level, using parent id "0". Each tapped item is
 * appended to selectedList, and its uid is sent through ClientPresenter to fetch the next level.
 * selectCallback then refills addressList in place for the adapter. After four picks,
 * AddressDetailActivity opens. The back arrow, the back key and a reselect result each pop the
 * last pick and reload the level it came from.
 */
package com.selvovik.co.module.ac.common.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddressSelectAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends NetworkBaseActivity implements BaseRvAdapter.OnItemClickListener{

    @BindView(R.id.ll_select_address_page)LinearLayout mLinearLayout;
    @BindView(R.id.tv_select_address_title)TextView mTvTitle;
    @BindView(R.id.rv_select_address)RecyclerView mRvSelectAddress;

    /**
     * The chosen path: index 0 is the province, then the city, the district and the village. The
     * code never lets it hold more than four entries.
     */
    protected List<AddressSelectBean> selectedList;
    /**
     * This is the same list object the adapter was given, so it is only cleared and refilled and
     * never reassigned.
     */
    protected List<AddressSelectBean> addressList;
    protected AddressSelectAdapter adapter;

    /**
     * The page is opened for a result, so the caller receives whatever onActivityResult later
     * passes on with setResult.
     */
    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, Constants.SELECT_ADDRESS_REQUEST_CODE);
    }

    /**
     * Every load request reports here. Loading, hiding and failure events go to the activity's own
     * base handlers through the qualified super calls, because a plain super would refer to the
     * anonymous class.
     */
    private IHttpListCallback<AddressSelectBean> selectCallback = new IHttpListCallback<AddressSelectBean>() {
        @Override
        public void onSuccess(List<AddressSelectBean> data) {
            // The old level is replaced rather than appended to, so the list shows only the
            // children of the last requested parent.
            addressList.clear();
            addressList.addAll(data);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            SelectAddressActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            SelectAddressActivity.super.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            SelectAddressActivity.super.onFailed(code, message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Both lists must exist before the adapter is built, since the adapter keeps a reference
        // to addressList.
        selectedList = new ArrayList<AddressSelectBean>();
        addressList = new ArrayList<AddressSelectBean>();
        mTvTitle.setText(getString(R.string.select_province));
        String currentLang = GlobalModel.LANGMODEL;
        adapter = new AddressSelectAdapter(this,addressList,currentLang);
        mRvSelectAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvSelectAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(SelectAddressActivity.this);
        String pid = "0";
        loadAddresses(pid);
    }

    /**
     * A new presenter is made for each request, and its results arrive through selectCallback.
     */
    protected void loadAddresses(String fatherId) {
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.getSelectAddress1(fatherId,selectCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_address;
    }

    @OnClick({R.id.iv_select_address_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_select_address_back:
                getLastAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that it steps up one level instead of closing the page at
        // once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            getLastAddress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Steps back one address level, or closes the page when nothing is selected
    private void getLastAddress() {
        if (selectedList == null || selectedList.size() == 0) {
            finish();
        } else {
            // For example, with [province P, city C] selected, C is removed, the title becomes the
            // city prompt, and the children of P are loaded again.
            AddressSelectBean lastCurrentAddress = selectedList.get(selectedList.size() - 1);
            selectedList.remove(lastCurrentAddress);
            // The list is emptied before the new request, so the old level does not stay clickable
            // while the parent's children load.
            addressList.clear();
            adapter.notifyDataSetChanged();
            updateTitle();
            if (selectedList.size() == 0) {
                String pid = "0";
                loadAddresses(pid);
            } else {
                String pid = selectedList.get(selectedList.size() - 1).getUid();
                loadAddresses(pid);
            }
        }
    }

    @Override
    public void OnItemClickListener(int position) {
        AddressSelectBean currentAddress = addressList.get(position);
        if (selectedList.size() == 4) {
            // The detail page was left without a handled result; replace the previous village.
            selectedList.remove(selectedList.size() - 1);
        }
        selectedList.add(currentAddress);
        // Province, city, district and village chosen: go on to the detail page
        if (selectedList != null && selectedList.size() == 4) {
            AddressDetailActivity.launch(SelectAddressActivity.this,selectedList);
        } else {
            addressList.clear();
            adapter.notifyDataSetChanged();
            updateTitle();
            // The title is updated after the add, so a size of 1 already shows the city prompt
            // while the cities load under this item's uid.
            String pid = currentAddress.getUid();
            loadAddresses(pid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE) {
            // This result code closes the page without setting any result.
            if (resultCode == 10003) {
                finish();
            } else if (resultCode == Constants.SELECT_ADDRESS_RESULT_CODE) {
                // The detail page's data intent is handed unchanged to this page's caller.
                setResult(Constants.SELECT_ADDRESS_RESULT_CODE, data);
                finish();
            } else if (resultCode == Constants.RESELECT_ADDRESS) {
                // Removes the village pick and reloads the villages of the selected district.
                getLastAddress();
            }
        }
    }

    /**
     * The title names the level still to be picked, based on how many are chosen. A size of 4
     * leaves the title as it was.
     */
    protected void updateTitle() {
        if (selectedList == null || selectedList.size() == 0) {
            mTvTitle.setText(getString(R.string.select_province));
        } else if (selectedList.size() == 1) {
            mTvTitle.setText(getString(R.string.select_city));
        } else if (selectedList.size() == 2) {
            mTvTitle.setText(getString(R.string.select_district));
        } else if (selectedList.size() == 3) {
            mTvTitle.setText(getString(R.string.select_village));
        }
    }
}
