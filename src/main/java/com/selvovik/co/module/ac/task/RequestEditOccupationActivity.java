/*
 * Lets the user build a list of occupation entries, each a name and an income, for one request,
 * and submit that list to the server. initData reads the request id from the launching intent and
 * wires the adapter. Tapping the slot after the last entry opens a dialog whose callback appends
 * an entry, and tapping an existing entry removes it. businessList is shared by these handlers and
 * the submit path, so each change to it is followed by notifyDataSetChanged. A successful submit
 * returns result code 100 and closes the screen.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.AddBusinessDialog;

import java.util.ArrayList;
import java.util.List;

public class RequestEditOccupationActivity extends NetworkBaseUploadActivity implements AddBusinessDialog.BusinessDialogListener{

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_add_request_occupation)
    RecyclerView mRvAddBusiness;
    @BindView(R.id.rl_add_request_occupation)
    RelativeLayout rlAddOccupation;

    private AddBusinessAdapter addBusinessAdapter;
    /**
     * Entries shown in the list and later serialized for submission; it must be created in
     * initData before the adapter is built from it.
     */
    private List<AddBusiness> businessList;
    /**
     * Non-null only while a dialog is open; onAddBusinessListener dismisses and clears it.
     */
    private AddBusinessDialog addBusinessDialog;
    private String mRequestId;

    /**
     * Starts the screen with request code 100 and passes the request id under the extra key
     * mRequestId, which initData reads back. The context must be an Activity or the cast fails;
     * SINGLE_TOP reuses an instance already on top.
     */
    public static void launch(Context context, String requestId){
        Intent intent = new Intent(context, RequestEditOccupationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", requestId);
        ((Activity)context).startActivityForResult(intent,100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_request_edit_occupation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        businessList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.occupation));
        Intent intent = getIntent();
        // Null if launched without the extra; it is passed on unchanged to the submit call.
        mRequestId = intent.getStringExtra("mRequestId");
        setAddBusinessAdapter();
    }

    private void setAddBusinessAdapter(){
        addBusinessAdapter = new AddBusinessAdapter(this,businessList,"add");
        addBusinessAdapter.setIsShowAdd(true);
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this,1));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
        addBusinessAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int pos) {
                // Positions at or past the list size are ignored: with two entries, tapping
                // position 1 removes the second entry and tapping position 2 does nothing here.
                if(pos<businessList.size()){
                    businessList.remove(pos);
                    addBusinessAdapter.notifyDataSetChanged();
                }
            }
        });
        addBusinessAdapter.setOnAddOccupationListener(new AddBusinessAdapter.OnAddOccupationListener() {
            @Override
            public void onAddOccupationListener(int position) {
                // Only the position equal to the list size, the slot after the last entry, opens
                // the dialog; with two entries that is position 2. A new dialog is built each
                // time, with this activity as its listener.
                if(businessList.size()==position){
                    addBusinessDialog = new AddBusinessDialog(RequestEditOccupationActivity.this,false);
                    addBusinessDialog.setBusinessDialogListener(RequestEditOccupationActivity.this);
                    addBusinessDialog.show();
                }
            }

        });
    }

    @Override
    public void onAddBusinessListener(boolean isSubmit, String businessName, String businessIncome) {
        // A callback with isSubmit false adds nothing but still closes the dialog below.
        if(isSubmit){
            AddBusiness addBusiness = new AddBusiness();
            addBusiness.setBusiness_name(businessName);
            addBusiness.setBusiness_income(businessIncome);
            businessList.add(addBusiness);
            addBusinessAdapter.notifyDataSetChanged();
        }
        // Dropping the reference lets the next add build a fresh dialog.
        if (addBusinessDialog != null) {
            addBusinessDialog.dismiss();
            addBusinessDialog = null;
        }
    }

    @OnClick({R.id.btn_topbar_left,R.id.btn_add_request_occupation_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_request_occupation_sub:
                submitOccupation();
                break;
            default:
                break;
        }
    }

    private void submitOccupation(){
        // An empty list is refused with a prompt, so the request is never sent with zero entries.
        if(!(businessList.size()>0)){
            ToastUtil.messageToast(this,getResources().getString(R.string.register_add_occupation));
            return;
        }
        onShowing();
        TaskAPI taskAPI = new TaskAPI();
        taskAPI.subEditRequestRegisterAddOccupation(mRequestId, getBusiness(), "", new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHideing();
                // The caller that launched with request code 100 receives result code 100 only on
                // success; on failure the screen stays open with the list intact.
                setResult(100);
                finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHideing();
                onUploadFailed(errorCode,errorMessage);
            }
        });
    }

    /**
     * Serializes the whole list with Gson into a JSON array; an empty list yields an empty string,
     * though submitOccupation never calls this with an empty list.
     */
    private String getBusiness(){
        String business = "";
        if(businessList.size()>0){
            Gson gson = new Gson();
            business = gson.toJson(businessList);
        }
        return business;
    }

}
