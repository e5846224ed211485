/*
 * Screen for creating or editing one social survey entry tied to an asset, with a name, a type
 * chosen from system data, an evaluation and a comment. initView reads the asset id and, when an
 * existing survey is passed in, fills the form and shows the delete button. Submit and delete both
 * go through one ClientPresenter. Its callbacks forward loading and failure events to the base
 * activity and close the screen on success. The data field holds the survey being edited and stays
 * null for a new one, in which case submit sends an empty uid.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class AssetSurveyAddActivity extends NetworkBaseActivity {

  @BindView(R.id.edit_survey_name)
  EditText editSurveyName;
  @BindView(R.id.down_select_survey_type)
  DownSelectEditor downSelectSurveyType;
  @BindView(R.id.edit_evaluate)
  EditText editEvaluation;
  @BindView(R.id.edit_comment)
  EditText editComment;
  @BindView(R.id.tv_topbar_title)
  AutoMarqueeTextView tvTopbarTitle;
  @BindView(R.id.btn_survey_delete)
  SimpleButton btnSurveyDelete;

  @BindView(R.id.tv_name_title)
  TextView tvNameTitle;
  @BindView(R.id.tv_type_title)
  TextView tvTypeTitle;
  @BindView(R.id.tv_comment_title)
  TextView tvCommentTitle;
  @BindView(R.id.tv_evaluation_title)
  TextView tvEvaluationTitle;

  /**
   * Starts empty and is filled in initView from the launch extra.
   */
  private String asset_id = "";
  /**
   * One presenter serves both submit and delete for the activity's lifetime.
   */
  private ClientPresenter clientPresenter = new ClientPresenter();

  public static void launch(Context context, String asset_id) {
    Intent intent = new Intent(context, AssetSurveyAddActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("asset_id", asset_id);
    context.startActivity(intent);
  }

  /**
   * Edit entry point. initView reads the "data" extra back as Serializable and casts it to
   * AssetSocialSurveyBean, so the object passed here must be of that class.
   */
  public static void launch(Context context, String asset_id, IAssetSocialSurvey edit_data) {
    Intent intent = new Intent(context, AssetSurveyAddActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("asset_id", asset_id);
    intent.putExtra("data", edit_data);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_asset_survey_add;
  }

  private AssetSocialSurveyBean data;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initView() {
    // Appends the field's current value to the extra; while the field still holds its empty
    // default, this stores just the extra's value.
    asset_id = getIntent().getStringExtra("asset_id") + asset_id;
    // Reads the title texts, so it must run after the views are bound.
    setTextColor();
    tvTopbarTitle.setText(R.string.add_new_survey);

    InitAPI initAPI = new InitAPI();
    initAPI.setContext(this);
    // Type options come from system data loaded through InitAPI. When the list is null or empty,
    // the picker gets no items and no title.
    List<NeighborType> list = initAPI.jsonSystemDataInit().getNeighborTypeList();
    if (null != list && !list.isEmpty()) {
      // Each NeighborType goes into the picker as an ISelectItem.
      ISelectItem[] selector_data = list.toArray(new ISelectItem[0]);
      downSelectSurveyType.setItems(selector_data);
      downSelectSurveyType.setTitle("Type");
    }

    // Only the edit launch carries this extra, and its presence puts the screen into edit mode.
    if (null != getIntent().getSerializableExtra("data")) {
      data = (AssetSocialSurveyBean) getIntent().getSerializableExtra("data");
      btnSurveyDelete.setVisibility(View.VISIBLE);
      editSurveyName.setText(data.getName());
      editComment.setText(data.getComment());
      editEvaluation.setText(data.getEvaluate());
      // The first type whose getType equals the saved type becomes the shown choice. Later matches
      // are ignored. Without a type list the choice stays empty.
      if (null != list) {
        for (NeighborType item : list) {
          if (item.getType().equals(data.getType())) {
            downSelectSurveyType.setDefaultValue(item.getValue());
            downSelectSurveyType.setText(item.getName());
            break;
          }
        }
      }
    }

  }

  @OnClick({R.id.btn_topbar_left, R.id.btn_survey_delete, R.id.btn_survey_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        // RESULT_CANCELED tells a caller waiting for a result that nothing was saved.
        setResult(RESULT_CANCELED);
        finish();
        break;
      case R.id.btn_survey_delete:
        delete();
        break;
      case R.id.btn_survey_submit:
        submit();
        break;
      default:
        break;
    }
  }

  private void delete() {
    // Deletes the survey being edited by its uid; initView makes the delete button visible only in
    // the branch that sets data.
    clientPresenter.deleteAssetSurvey(data.getUid(), new IHttpEmptyCallback() {
      @Override
      public void onSuccess() {
        // The screen closes only on success; on failure it stays open and the base activity's
        // onFailed handles the error.
        ToastUtil.messageToastLong(AssetSurveyAddActivity.this, "success");
        AssetSurveyAddActivity.this.finish();
      }

      @Override
      public void onShowing() {
        AssetSurveyAddActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        AssetSurveyAddActivity.this.onHideing();
      }

      @Override
      public void onFailed(int error_code, String msg) {
        AssetSurveyAddActivity.this.onFailed(error_code, msg);
      }
    });
  }

  private void submit() {
    // The form is rejected only when all four inputs are blank, so one filled field is enough.
    // Example: a name of "  " with everything else empty is refused, while a comment of "ok" alone
    // passes.
    if (editSurveyName.getText().toString().trim().isEmpty()
        && TextUtils.isEmpty(downSelectSurveyType.getSelectedValue())
        && editEvaluation.getText().toString().trim().isEmpty()
        && editComment.getText().toString().trim().isEmpty()) {
      ToastUtil.messageToastLong(this, getResources().getString(R.string.check_your_input));
      return;
    }
    String uid = "";
    // An existing survey sends its own uid, so the call targets that entry; a new survey sends an
    // empty uid.
    if (data != null && !data.getUid().equals("")) {
      uid += data.getUid();
    }
    // Values are trimmed again here, so what is sent matches what was validated.
    clientPresenter.updateAssetSurvey(asset_id,
        editSurveyName.getText().toString().trim(),
        downSelectSurveyType.getSelectedValue(),
        editEvaluation.getText().toString().trim(),
        editComment.getText().toString().trim(),
        uid,
        new IHttpEmptyCallback() {
          @Override
          public void onSuccess() {
            ToastUtil.messageToastLong(AssetSurveyAddActivity.this, "success");
            AssetSurveyAddActivity.this.finish();
          }

          @Override
          public void onShowing() {
            AssetSurveyAddActivity.this.onShowing();
          }

          @Override
          public void onHideing() {
            AssetSurveyAddActivity.this.onHideing();
          }

          @Override
          public void onFailed(int error_code, String msg) {
            AssetSurveyAddActivity.this.onFailed(error_code, msg);
          }
        });
  }

  private void setTextColor() {
    SpannableString tvnamestring = new SpannableString(tvNameTitle.getText().toString().trim());
    // Colors each title red from a fixed character index to its end. A title shorter than its
    // start index makes setSpan throw, so each title text must be at least that long.
    tvnamestring.setSpan(new ForegroundColorSpan(Color.parseColor("#EE0000")), 4, tvnamestring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tvNameTitle.setText(tvnamestring);
    SpannableString tvtypestring = new SpannableString(tvTypeTitle.getText().toString().trim());
    tvtypestring.setSpan(new ForegroundColorSpan(Color.parseColor("#EE0000")), 4, tvtypestring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tvTypeTitle.setText(tvtypestring);
    SpannableString tvcommentstring = new SpannableString(tvCommentTitle.getText().toString().trim());
    tvcommentstring.setSpan(new ForegroundColorSpan(Color.parseColor("#EE0000")), 7, tvcommentstring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tvCommentTitle.setText(tvcommentstring);
    SpannableString tvevaluatestring = new SpannableString(tvEvaluationTitle.getText().toString().trim());
    tvevaluatestring.setSpan(new ForegroundColorSpan(Color.parseColor("#EE0000")), 8, tvevaluatestring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tvEvaluationTitle.setText(tvevaluatestring);
  }
}
