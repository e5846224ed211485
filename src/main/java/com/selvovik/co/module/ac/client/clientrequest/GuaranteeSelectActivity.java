/*
 * Shows the guarantee relatives passed in by the caller and lets the user open one for editing,
 * pick a new set, or leave for another section. launch packs the ids and the list into the intent,
 * and initData reads them back and builds two lists. The screen starts in display mode, with the
 * second, selectable list and its submit and return controls hidden. Taps on the section rows end
 * the screen with a flag in the result. Picking a new set runs through
 * GuaranteeSelectDialogActivity under request code 1001, and its success becomes the same result
 * that a direct submit produces.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapter;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectActivity extends NetworkBaseActivity {

    @BindView(R.id.nested_scroll_view_client_guarantee_select_list)
    NestedScrollView mSvGuaranteeList;
    @BindView(R.id.rv_client_request_recyclerView)
    CustomRecyclerView mRvGuaranteeSelected;
    @BindView(R.id.rv_client_guarantee_select_recyclerView)
    CustomRecyclerView mRvGuarantee;
    @BindView(R.id.tv_client_go_to_edit)
    TextView mTvEditRelative;
    @BindView(R.id.tv_topbar_title)
    TextView title;
    @BindView(R.id.tv_client_select_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_client_return)
    TextView mTvReturn;

    private String memberId;
    private String requestId;

    private GuaranteeSelectRvAdapter adapter;
    private GuaranteeV2RvAdapter adapterSelected;
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    private List<GuaranteeRelativeV2> mGuaranteeRelationList = new ArrayList<>();

    /**
     * Ids of the guarantees already chosen, handed on to GuaranteeSelectDialogActivity so it can
     * mark them.
     */
    private List<String> selected;
    /**
     * 0 hides the edit link on start, and any other value shows it.
     */
    private int type = 0;

    private ClientPresenter mClientPresenter;

    /*启动方法：需传入select id信息，request id，以及用来显示的list*/
    public static void launch(Activity activity, String memberId, String requestId, ArrayList<String> selected, List<GuaranteeRelativeV2> list, int type) {
        // The list is cast to Serializable, so the caller must pass a serializable implementation
        // such as ArrayList, or the cast throws. The result comes back to the caller under request
        // code 888.
        Intent intent = new Intent(activity, GuaranteeSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("list", (Serializable) list);
        intent.putStringArrayListExtra("selected", selected);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // All extras are read before any adapter is built, because setmRvGuaranteeSelectedAdapter
        // gives mGuaranteeRelationList to its adapter and its click handler later indexes that
        // same list.
        memberId = getIntent().getStringExtra("memberId");
        requestId = getIntent().getStringExtra("requestId");
        selected = getIntent().getStringArrayListExtra("selected");
        mGuaranteeRelationList = (List<GuaranteeRelativeV2>) getIntent().getSerializableExtra("list");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mTvEditRelative.setVisibility(View.GONE);
        } else {
            mTvEditRelative.setVisibility(View.VISIBLE);
        }
        mClientPresenter = new ClientPresenter();
        title.setText("Select Guarantee");

        // setGuaranteeAdapter must run before setListener, which registers on adapter and would
        // hit a null reference otherwise.
        setmRvGuaranteeSelectedAdapter();
        setGuaranteeAdapter();
        setListener();
        // Start in display mode: only the passed list is visible, plus the edit link when type is
        // not 0.
        mRvGuarantee.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.GONE);
        mTvReturn.setVisibility(View.GONE);
    }

    /*设置selected list的adapter*/
    private void setGuaranteeAdapter() {
        // The adapter also receives requestId, and its getSelected_item supplies what the submit
        // branch of onClick sends.
        adapter = new GuaranteeSelectRvAdapter(this, guaranteeList, requestId);
        // Nested scrolling is turned off so the enclosing NestedScrollView scrolls this list
        // together with the rest of the page.
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    /*设置需要显示的list的adapter*/
    private void setmRvGuaranteeSelectedAdapter() {
        adapterSelected = new GuaranteeV2RvAdapter(this, mGuaranteeRelationList);
        mRvGuaranteeSelected.setNestedScrollingEnabled(false);
        mRvGuaranteeSelected.setLayoutManager(new LinearLayoutManager(this));
        mRvGuaranteeSelected.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuaranteeSelected.setAdapter(adapterSelected);
        adapterSelected.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(final int position) {
                // The tapped position indexes mGuaranteeRelationList directly, which holds only
                // while it is the same list the adapter shows.
                GuaranteeEditActivity.launch(GuaranteeSelectActivity.this, memberId, mGuaranteeRelationList.get(position).getRelative_id(), requestId);
            }
        });

    }

    /*设置监听事件*/
    private void setListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                GuaranteeRelativeV2 item = guaranteeList.get(position);


            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_guarantee_select;
    }


    @OnClick({R.id.btn_topbar_left, R.id.tv_client_select_submit, R.id.tv_client_return, R.id.tv_client_go_to_edit,R.id.ll_guarantee_select_info,R.id.ll_guarantee_select_images,R.id.ll_guarantee_select_assets})
    public void onClick(View view) {
        // One result intent is created for each tap, but only the three section rows fill it and
        // return it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            // Each section row ends the screen with RESULT_OK, its own flag value and IsFresh 0,
            // unlike the IsFresh 1 sent after a successful submit, so the caller can tell which
            // row was tapped.
            case R.id.ll_guarantee_select_assets:
                intent.putExtra("flag", 666);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_guarantee_select_images:
                intent.putExtra("flag", 999);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_guarantee_select_info:
                intent.putExtra("flag", 777);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_client_select_submit:
                // Sends the adapter's selection for requestId. The screen closes only once
                // addCallback reports success.
                mClientPresenter.updateGuaranteeRelativeList(requestId, adapter.getSelected_item(), addCallback);
                break;
            case R.id.tv_client_return://回到显示列表
                mRvGuaranteeSelected.setVisibility(View.VISIBLE);
                mTvEditRelative.setVisibility(View.VISIBLE);
                mTvReturn.setVisibility(View.GONE);
                mTvSubmit.setVisibility(View.GONE);
                mRvGuarantee.setVisibility(View.GONE);
                break;
            case R.id.tv_client_go_to_edit://跳转到select列表
                // The dialog reports back under request code 1001, which onActivityResult handles.
                GuaranteeSelectDialogActivity.launch(this, requestId, memberId, selected);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick in GuaranteeSelectDialogActivity counts here. That screen has
        // already saved the selection itself, so this one just forwards flag 888 with IsFresh 1
        // and closes, the same result addCallback returns.
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            Intent intent = new Intent();
            intent.putExtra("flag", 888);
            intent.putExtra("IsFresh", 1);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /*提交成功后返回结果并关闭*/
    private IHttpEmptyCallback addCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(GuaranteeSelectActivity.this, "transfrom success");

            Intent intent = new Intent();
            intent.putExtra("flag", 888);
            intent.putExtra("IsFresh", 1);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onShowing() {
            GuaranteeSelectActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            GuaranteeSelectActivity.this.onFailed(code, msg);
        }
    };

    //获取guaranteeList
    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {
        @Override
        public void onSuccess(List<GuaranteeRelativeV2> data) {
            if (data != null) {
                guaranteeList.clear();

                for (GuaranteeRelativeV2 guaranteeV2 : data) {
                    for (String id : selected) {
                        if (guaranteeV2.getUid().equalsIgnoreCase(id)) {
                            guaranteeV2.setRequest_id(requestId);
                        }
                    }
                }

                guaranteeList.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code, String msg) {
            AppUtil.errorHint(GuaranteeSelectActivity.this, code, msg, mSvGuaranteeList);
        }

        @Override
        public void onShowing() {
            GuaranteeSelectActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectActivity.this.onHideing();
        }
    };
}
