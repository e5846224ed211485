/*
 * Adds or edits one family vehicle record, then returns to the caller. launch passes a member id
 * and an optional bean. With a bean, initView fills the form and shows a delete button; without
 * one the form starts blank. submitTransport calls the add API when the member id is non-empty and
 * the edit API otherwise, and delete goes through a confirmation dialog. Each successful call ends
 * in transportCallback, which sets result 10002 and finishes, so the caller that used request
 * 10001 can reload.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * 交通工具信息添加
 */
public class FamilyTransportAddEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add_family_transport_type)
    DownSelectEditor mDownSelectEditorType;
    @BindView(R.id.et_add_family_transport_brand)
    EditText mEtBrand;
    @BindView(R.id.et_add_family_transport_model)
    EditText mEtModel;
    @BindView(R.id.et_add_family_transport_plate_number)
    EditText mEtPlateNumber;
    @BindView(R.id.et_add_family_transport_price)
    EditText mEtPrice;
    @BindView(R.id.tv_add_family_transport_buy_date)
    TextView mTvBuyDate;
    @BindView(R.id.btn_add_family_transport_delete)
    SimpleButton mBtnDelete;
    /**
     * Non-empty only in add mode. FamilySurveyActivity passes an empty string when opening a
     * record for editing, which steers submitTransport to the edit call.
     */
    private String mMemberId;
    /**
     * The record being edited, or null when adding. Its uid is used for edit and delete.
     */
    private FamilySurveyBean.FamilyTransportBean familyTransportBean;
    //时间选择器
    private DateSelectDialog BuyDateDialog;
    //删除提示框
    private PromptDialog mDeleteDialog;

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra in
     * initView. Request code 10001 is the value the caller's onActivityResult checks.
     */
    public static void launch(BaseActivity activity, String memberId, FamilySurveyBean.FamilyTransportBean bean) {
        Intent intent = new Intent(activity, FamilyTransportAddEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("familyTransportBean", bean);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_transport_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        familyTransportBean = (FamilySurveyBean.FamilyTransportBean) intent.getSerializableExtra("familyTransportBean");
        mTvTitle.setText(getResources().getString(R.string.transport));
        // Edit mode prefills the form. The price is shown through formatAmountString and read back
        // through parseAmountString on submit.
        if (familyTransportBean != null) {
            mBtnDelete.setVisibility(View.VISIBLE);
            mEtBrand.setText(familyTransportBean.getBrand());
            mEtModel.setText(familyTransportBean.getModel());
            mEtPlateNumber.setText(familyTransportBean.getLicense_number());
            mEtPrice.setText(AppUtil.formatAmountString(familyTransportBean.getPrice()));
            mTvBuyDate.setText(DateUtil.parseAndFormat(familyTransportBean.getBuy_time()));
        } else {
            mBtnDelete.setVisibility(View.GONE);
        }
        // Type options come from InitAPI's system data. If that list is null, the selector gets no
        // items, default or title.
        List<ISelectItem> list = new InitAPI(FamilyTransportAddEditActivity.this).jsonSystemDataInit().getTransportTypeList();
        if (list != null) {
            ISelectItem[] items = list.toArray(new ISelectItem[0]);
            mDownSelectEditorType.setItems(items);
            // Add mode starts with an empty selection, and edit mode preselects the record's
            // stored type.
            if (familyTransportBean == null) {
                mDownSelectEditorType.setDefaultValue("");
            } else {
                mDownSelectEditorType.setDefaultValue(familyTransportBean.getTransport_type());
            }
            mDownSelectEditorType.setTitle(getString(R.string.type));
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_add_family_transport_delete,
            R.id.btn_add_family_transport_submit, R.id.tv_add_family_transport_buy_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_family_transport_delete:
                //删除
                deleteTransport();
                break;
            case R.id.btn_add_family_transport_submit:
                //保存
                if (TextUtils.isEmpty(getType()) || TextUtils.isEmpty(getBrand()) ||
                        TextUtils.isEmpty(getModel()) || TextUtils.isEmpty(getBuyDate())) {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                    return;
                }
                submitTransport();
                break;
            case R.id.tv_add_family_transport_buy_date:
                //交通工具购买时间
                selectBuyDate();
                break;
        }
    }

    private void deleteTransport() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(this, this.getResources().getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int tag) {
                    // Tag 1 is the confirm choice and sends the delete for the shown record. The
                    // dialog is not dismissed then, because success finishes the activity. The
                    // delete button is visible only in edit mode, so familyTransportBean is set
                    // whenever this runs.
                    if (tag == 1) {
                        new FamilySurveyPresenter().deleteFamilyTransport(familyTransportBean.getUid(), transportCallback);
                    } else {
                        mDeleteDialog.dismiss();
                    }
                }
            });
        }
        mDeleteDialog.show();
    }

    private void submitTransport() {
        // Adds when a member id came in; otherwise edits the existing record by uid. For example,
        // launch(this, "", bean) edits and launch(this, id, null) adds.
        if (!TextUtils.isEmpty(mMemberId)) {
            new FamilySurveyPresenter().addFamilyTransport(mMemberId, getType(),
                    getBrand(), getModel(), getPlateNumber(), getPrice(), getBuyDate(), transportCallback);
        } else {
            new FamilySurveyPresenter().editFamilyTransport(familyTransportBean.getUid(), getType(),
                    getBrand(), getModel(), getPlateNumber(), getPrice(), getBuyDate(), transportCallback);
        }
    }

    /**
     * Shared by add, edit and delete.
     */
    IHttpEmptyCallback transportCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyTransportAddEditActivity.this,
                    FamilyTransportAddEditActivity.this.getResources().getString(R.string.success));
            // 10002 is the result code that FamilySurveyActivity matches, together with request
            // 10001, to reload its data.
            setResult(10002);
            finish();
        }

        @Override
        public void onShowing() {
            FamilyTransportAddEditActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyTransportAddEditActivity.super.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            FamilyTransportAddEditActivity.super.onFailed(code, msg);
        }
    };

    private void selectBuyDate() {
        BuyDateDialog = new DateSelectDialog(this, false);
        BuyDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String startDate, String endDate) {
                if (BuyDateDialog != null && BuyDateDialog.isShowing()) {
                    BuyDateDialog.dismiss();
                }
                // Only startDate is used. Parsing and reformatting puts it in DateUtil's display
                // format before it is shown and later submitted as the buy date.
                String dateStr = DateUtil.format(DateUtil.parse(startDate));
                mTvBuyDate.setText(dateStr);
            }
        });
        BuyDateDialog.show();
    }

    /**
     * These getters read the widgets at call time, so validation and submit both see what is on
     * screen.
     */
    private String getType() {
        return mDownSelectEditorType.getSelectedValue();
    }

    private String getBrand() {
        return mEtBrand.getText().toString();
    }

    private String getModel() {
        return mEtModel.getText().toString();
    }

    private String getPlateNumber() {
        return mEtPlateNumber.getText().toString();
    }

    private String getPrice() {
        return AppUtil.parseAmountString(mEtPrice.getText().toString());
    }

    private String getBuyDate() {
        return mTvBuyDate.getText().toString();
    }
}
