/*
 * Lists the social surveys of one member for one client request and lets the user open one or add
 * a new one. The ids come from launch. initView sets up the top bar, a one-entry popup menu,
 * pull-to-refresh and the adapter over mSurveyList, then loads the list. getSurveyList runs from
 * initView, onResume and onRefresh, and on a non-empty result it refills mSurveyList in place and
 * notifies the adapter. Tapping a row opens the detail screen with that bean, and the popup entry
 * opens the survey form with the same two ids.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SurveyRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestSocialSurveyListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	private static String TAG = "ClientRequestSocialSurveyListActivity";

	@BindView(R.id.tv_topbar_title)
	TextView tvTopbarTitle;
	@BindView(R.id.btn_topbar_right)
	ImageButton btnTopbarRight;
	@BindView(R.id.swipe_survey_list)
	SwipeRefreshLayout swipeListRefresh;
	@BindView(R.id.rv_survey_item)
	RecyclerView rvSurveyItem;

	private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();
	private String mMemberId = "";
	private SurveyRvAdapter adapter;
	/**
	 * Given to the adapter at construction and read by position in the row-click handler. A
	 * successful load updates it in place rather than replacing it.
	 */
	private List<SurveyBean> mSurveyList = new ArrayList<>();
	private String requestId;

	public static void launch(Context context, String member_id, String request_id) {
		Intent intent = new Intent(context, ClientRequestSocialSurveyListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("member_id", member_id);
		intent.putExtra("request_id", request_id);
		context.startActivity(intent);
	}


	@Override
	protected void initView() {
		tvTopbarTitle.setText(R.string.survey_list);
		btnTopbarRight.setImageResource(R.drawable.more);
		mMemberId = getIntent().getStringExtra("member_id");
		requestId = getIntent().getStringExtra("request_id");

		// A single entry is added, and the popup handler in onClick acts only on position 0.
		addPopupWindowBean(popupWindowBeanList, R.drawable.client_request_social_survey, R.string.add_new_survey, 0);

		swipeListRefresh.setOnRefreshListener(this);

		adapter = new SurveyRvAdapter(this, mSurveyList);
		adapter.setOnItemClickListener(new SurveyRvAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// The position indexes mSurveyList directly, so the list must hold the same rows
				// that the adapter shows.
				ClientRequestSocialSurveyDetailActivity.launch(ClientRequestSocialSurveyListActivity.this, mSurveyList.get(position));
			}
		});


		rvSurveyItem.setLayoutManager(new LinearLayoutManager(this));
		rvSurveyItem.addItemDecoration(new RvItemDecoration(this, 1));
		rvSurveyItem.setAdapter(adapter);

		getSurveyList();
	}

	private void getSurveyList() {
		new ClientPresenter().getMemberSurveyList(mMemberId, requestId, new IHttpListCallback<SurveyBean>() {
			@Override
			public void onSuccess(List<SurveyBean> data) {
				// A null or empty result leaves the previous rows on screen, so a list that has
				// become empty is not cleared.
				if (null != data && !data.isEmpty()) {
					mSurveyList.clear();
					mSurveyList.addAll(data);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onShowing() {
				// Loading state is shown with the swipe spinner, for both pull-to-refresh and the
				// loads from initView and onResume.
				swipeListRefresh.setRefreshing(true);
			}

			@Override
			public void onHideing() {
				swipeListRefresh.setRefreshing(false);
			}

			@Override
			public void onFailed(int code, String msg) {
				// Failures go to the inherited handler and leave the spinner state to onHideing.
				ClientRequestSocialSurveyListActivity.this.onFailed(code, msg);
			}
		});
	}

	@OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_topbar_left:
				finish();
				break;
			case R.id.btn_topbar_right:
				// The listener receives the position of the popup entry that was chosen.
				switchUnitWindow(btnTopbarRight, popupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
					@Override
					public void clickPosition(int position) {
						switch (position) {
							case 0:
								// The form is started with startActivity, so its result is not
								// delivered here. The list is reloaded by onResume when the user
								// comes back.
								ClientRequestSocialSurveyActivity.launch(ClientRequestSocialSurveyListActivity.this, mMemberId, requestId);
								break;
							default:
								break;
						}
					}
				});

				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		// Reloads on every return to this screen, before super.onResume, so a survey added in the
		// form appears without a manual refresh.
		getSurveyList();
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRefresh() {
		getSurveyList();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_activity_client_request_social_survey_list;
	}
}
