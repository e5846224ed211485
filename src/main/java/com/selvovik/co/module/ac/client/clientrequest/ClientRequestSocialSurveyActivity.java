/*
 * Collects a social survey about a member for a client request and submits it. The member and
 * request ids come in as intent extras from launch and are read in initView, which also fills the
 * type selector from the system data list. A tap on submit checks the two required inputs, copies
 * each input into a SurveyBean and hands it to ClientPresenter; success finishes with RESULT_OK,
 * while the back button finishes with RESULT_CANCELED. The phone code is picked in a country
 * dialog that is built once and writes its choice into the code label, and submit later reads it
 * back from that label.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * The loading and failure calls in submit's callback go to the methods of the same names, which
 * this activity inherits.
 */
public class ClientRequestSocialSurveyActivity extends NetworkBaseActivity {

	@BindView(R.id.edit_survey_name)
	EditText editSurveyName;
	@BindView(R.id.down_select_survey_type)
	DownSelectEditor downSelectSurveyType;
	@BindView(R.id.edit_survey_phone_number)
	EditText editSurveyPhoneNumber;
	@BindView(R.id.edit_evaluation)
	EditText editEvaluation;
	@BindView(R.id.tv_survey_phone_code)
	TextView tvSurveyPhoneCode;
	@BindView(R.id.edit_client_attitube)
	EditText editClientAttitube;
	@BindView(R.id.edit_remark)
	EditText editRemark;
	@BindView(R.id.tv_topbar_title)
	AutoMarqueeTextView tvTopbarTitle;
	@BindView(R.id.tv_name_title)
	TextView tvNameTitle;
	@BindView(R.id.tv_type_title)
	TextView tvTypeTitle;
	@BindView(R.id.tv_evaluation_title)
	TextView tvEvaluationTitle;

	private static String TAG = "ClientRequestSocialSurveyActivity";
	/**
	 * Replaced in initView by the intent extra, which is null when launch was not used to pass it.
	 */
	private String mMemberId = "";
	private String requestId;
	/**
	 * Built on the first phone-code tap and reused afterwards, so the dialog and its listener are
	 * created only once.
	 */
	private CountryDialog mCountryDialog;


	/**
	 * Both ids go in under the keys that initView reads. SINGLE_TOP stops a second launch from
	 * stacking another copy when this screen is already on top.
	 */
	public static void launch(Context context, String member_id, String requestId) {
		Intent intent = new Intent(context, ClientRequestSocialSurveyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("member_id", member_id);
	    intent.putExtra("request_id", requestId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTextColor();
		mMemberId = getIntent().getStringExtra("member_id");
		requestId = getIntent().getStringExtra("request_id");

		tvTopbarTitle.setText(R.string.information);
		InitAPI api = new InitAPI();
		api.setContext(this);

		// When the list is null or empty, the selector gets no items and no title.
		List<NeighborType> list = api.jsonSystemDataInit().getNeighborTypeList();
		if (null != list && !list.isEmpty()) {
			// The elements are stored into an ISelectItem array, so each NeighborType must be an
			// ISelectItem.
			ISelectItem[] unitITems = list.toArray(new ISelectItem[]{});
			downSelectSurveyType.setItems(unitITems);
			downSelectSurveyType.setTitle("Type");
		}
	}

	/**
	 * The back button sets RESULT_CANCELED, so a caller waiting for a result can tell it apart
	 * from a successful submit, which sets RESULT_OK.
	 */
	@OnClick({R.id.btn_survey_submit, R.id.btn_topbar_left, R.id.tv_survey_phone_code})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_survey_submit:
				submit();
				break;
			case R.id.btn_topbar_left:
				setResult(Activity.RESULT_CANCELED);
				finish();
				break;
			case R.id.tv_survey_phone_code:
				selectPhoneCode();
				break;
			default:
				break;
		}
	}

	private void submit() {
		// Only the name and the type are required. Phone, evaluation, attitude and remark may be
		// sent empty.
		if (TextUtils.isEmpty(editSurveyName.getText().toString()) || TextUtils.isEmpty(downSelectSurveyType.getSelectedValue())) {
			ToastUtil.messageToastLong(this, "You've not completed the edit.\nPlease check your input. ");
			return;
		}
		SurveyBean bean = new SurveyBean();
		bean.setRespondent_name(editSurveyName.getText().toString());
		bean.setRespondent_type(downSelectSurveyType.getSelectedValue());
		// The code is whatever the label shows at this moment: either its layout text or the last
		// choice made in the dialog.
		bean.setCountry_code(tvSurveyPhoneCode.getText().toString());
		bean.setPhone_number(editSurveyPhoneNumber.getText().toString());
		bean.setEvaluation(editEvaluation.getText().toString());
		// Only the attitude text is trimmed. Every other field is sent exactly as typed.
		bean.setClient_attitude(editClientAttitube.getText().toString().trim());
		bean.setRemark(editRemark.getText().toString());
		ClientPresenter presenter = new ClientPresenter();
		// On success the toast, result and finish close the form. A failure goes to the inherited
		// handler and leaves the form open with its input intact.
		presenter.submitMemberSocialSurvey(requestId, mMemberId, bean, new IHttpEmptyCallback() {
			@Override
			public void onSuccess() {
				ToastUtil.messageToastLong(ClientRequestSocialSurveyActivity.this, "Submit Success");
				setResult(Activity.RESULT_OK);
				finish();
			}

			@Override
			public void onShowing() {
				ClientRequestSocialSurveyActivity.this.onShowing();
			}

			@Override
			public void onHideing() {
				ClientRequestSocialSurveyActivity.this.onHideing();
			}

			@Override
			public void onFailed(int code, String msg) {
				ClientRequestSocialSurveyActivity.this.onFailed(code, msg);
			}
		});

	}

	private void selectPhoneCode() {
		if (null == mCountryDialog) {
			// The listener only sets the label text; submit reads the chosen code back from that
			// label.
			mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
				@Override
				public void onResult(String countryCode) {
					tvSurveyPhoneCode.setText(countryCode);
				}
			});
		}
		mCountryDialog.show();
	}


	/**
	 * Colors the tail of each of the three titles red: from index 4 for the name and type titles,
	 * and from index 10 for the evaluation title. For example, a trimmed title of 9 characters
	 * gets indexes 4 to 8 colored. Each trimmed title must be at least as long as its start index,
	 * or setSpan throws.
	 */
	private void setTextColor() {
		SpannableString ssb = new SpannableString(tvNameTitle.getText().toString().trim());
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#EE0000")), 4, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvNameTitle.setText(ssb);

		SpannableString ssb1 = new SpannableString(tvTypeTitle.getText().toString().trim());
		ssb1.setSpan(new ForegroundColorSpan(Color.parseColor("#EE0000")), 4, ssb1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvTypeTitle.setText(ssb1);

		SpannableString ssb2 = new SpannableString(tvEvaluationTitle.getText().toString().trim());
		ssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#EE0000")), 10, ssb2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvEvaluationTitle.setText(ssb2);

	}
	@Override
	protected int getLayoutResId() {
		return R.layout.layout_activity_client_request_social_survey;
	}
}
