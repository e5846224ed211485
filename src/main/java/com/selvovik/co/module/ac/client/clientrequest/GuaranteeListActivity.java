/*
 * Lists the guarantee relatives of one member and reloads them whenever the screen resumes or any
 * result comes back. guaranteeRelationList is shared with GuaranteeV2RvAdapter and refilled in
 * place by the presenter callback, so the adapter always renders its current contents. Tapping a
 * row opens GuaranteeEditActivity for that relative's uid, and the add text opens
 * GuaranteeAddActivity.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeListActivity extends NetworkBaseActivity {
    @BindView(R.id.ll_land)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView title;
    @BindView(R.id.nested_scroll_view_client_guarantee_list)
    NestedScrollView mSvGuaranteeList;
    @BindView(R.id.rv_client_guarantee_recyclerView)
    CustomRecyclerView mRvGuarantee;
    @BindView(R.id.tv_client_relative_add)
    TextView mTvAddRelative;

    private String memberId;

    private List<GuaranteeRelativeV2> guaranteeRelationList = new ArrayList<>();

    private GuaranteeV2RvAdapter adapter;

    private ClientPresenter mClientPresenter;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses this screen when it is already on top of the task instead of
     * stacking a second copy; it is started without a request code.
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, GuaranteeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Fetches on every resume, including the first one after creation, so the list reflects
     * changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_guarantee_list;
    }

    /**
     * getData calls mClientPresenter without a null check, so the presenter must be created here
     * before any fetch.
     */
    @Override
    protected void initData() {
        memberId = getIntent().getStringExtra("memberId");

        mClientPresenter = new ClientPresenter();

        title.setText("Relative");

        setGuaranteeAdapter();

        // Must follow setGuaranteeAdapter, because setListener registers the row listener on the
        // adapter it creates.
        setListener();


    }

    private void setGuaranteeAdapter() {
        adapter = new GuaranteeV2RvAdapter(this, guaranteeRelationList);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position indexes the same list object the adapter displays, so it stays
                // valid as long as the list is only changed in the callback below.
                GuaranteeRelativeV2 guarantee = guaranteeRelationList.get(position);
                GuaranteeEditActivity.launch(GuaranteeListActivity.this, memberId, guarantee.getUid(), null);
            }
        });


        mTvAddRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuaranteeAddActivity.launch(GuaranteeListActivity.this, memberId, null);
            }
        });
    }


    /**
     * On success a null result keeps the old rows; otherwise the contents are replaced, for
     * example 3 old rows and 2 returned leave 2. The adapter is notified in both cases.
     */
    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {
        @Override
        public void onSuccess(List<GuaranteeRelativeV2> guarantees) {
            if (guarantees != null) {
                guaranteeRelationList.clear();
                guaranteeRelationList.addAll(guarantees);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Errors are anchored to the scroll view, while onActivityResult uses the root layout.
            AppUtil.errorHint(GuaranteeListActivity.this, errorCode, errorMsg, mSvGuaranteeList);
        }

        @Override
        public void onShowing() {
            GuaranteeListActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeListActivity.this.onHideing();
        }
    };

    private void getData() {
        mClientPresenter.getGuaranteeList(memberId, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes on every result, whatever the request or result code, before delegating to the
        // base class.
        getData();
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10001 with result code 114 carries errorCode (default 0) and errorMsg extras,
        // shown as an error hint against the root layout.
        if (requestCode == 10001
                && resultCode == 114) {
            AppUtil.errorHint(this, data.getIntExtra("errorCode", 0), data.getStringExtra("errorMsg"), mLinearLayout);
        }
    }


}
