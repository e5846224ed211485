/*
 * Shows one survey read-only. launch passes a SurveyBean as an extra, and initView reads it back,
 * copies its text fields into labels, puts a plus sign in front of the country code and looks up
 * the display name for the respondent type. The back button only finishes the screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.List;

public class ClientRequestSocialSurveyDetailActivity extends BaseActivity {

	@BindView(R.id.tv_topbar_title)
	AutoMarqueeTextView tvTopbarTitle;
	@BindView(R.id.tv_survey_name)
	TextView tvSurveyName;
	@BindView(R.id.tv_survey_type)
	TextView tvSurveyType;
	@BindView(R.id.tv_survey_phone_code)
	TextView tvSurveyPhoneCode;
	@BindView(R.id.tv_survey_phone_number)
	TextView tvSurveyPhoneNumber;
	@BindView(R.id.tv_client_attitube)
	TextView tvClientAttitube;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.tv_evaluation)
	TextView tvEvaluation;

	private SurveyBean bean;


	/**
	 * initView reads this extra with getSerializableExtra, so the bean has to travel as a
	 * Serializable.
	 */
	public static void launch(Context context, SurveyBean bean) {
		Intent intent = new Intent(context, ClientRequestSocialSurveyDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("bean", bean);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		tvTopbarTitle.setText(R.string.social_detail);
		// The extra is required, because every line after this one reads from the bean with no
		// null check.
		bean = (SurveyBean) getIntent().getSerializableExtra("bean");
		tvSurveyName.setText(bean.getRespondent_name());
		InitAPI api = new InitAPI();
		api.setContext(this);
		// A plus sign is always put in front for display; for example, a stored code of 44 shows
		// as +44.
		tvSurveyPhoneCode.setText("+" + bean.getCountry_code());
		tvSurveyPhoneNumber.setText(bean.getPhone_number());
		tvClientAttitube.setText(bean.getClient_attitude());
		tvRemark.setText(bean.getRemark());
		tvEvaluation.setText(bean.getEvaluation());

		// The type name is found by matching the bean's respondent type against the system list.
		// With no match or no list, the label keeps its layout text.
		List<NeighborType> list = api.jsonSystemDataInit().getNeighborTypeList();
		if (null != list) {
			for (NeighborType neighborType : list) {
				// The first match wins. equals is called on the list entry's type, so each entry's
				// type must be non-null, while the bean's type may be null.
				if (neighborType.getType().equals(bean.getRespondent_type())) {
					tvSurveyType.setText(neighborType.getName());
					break;
				}
			}
		}
	}

	@OnClick(R.id.btn_topbar_left)
	public void onViewClicked() {
		finish();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_client_request_social_survey_detail;
	}
}
