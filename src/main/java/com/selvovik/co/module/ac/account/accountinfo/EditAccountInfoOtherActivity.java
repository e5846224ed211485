/*
 * Edits one text field of an account, chosen by the type string passed to launch. initData
 * compares that type with localized resource strings to set the title and hint and to prefill the
 * box from the matching AccountInfo getter. On submit the trimmed text is sent through
 * AccountPresenter for the login-account and email types, and onSuccess closes the screen once the
 * request reports back.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class EditAccountInfoOtherActivity extends NetworkBaseActivity implements IHttpEmptyCallback {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_account_other)
    EditText mEditOther;
    /**
     * Read from a Serializable extra; initData reads from it without a null check, so callers must
     * supply it.
     */
    private AccountInfo mAccountInfo;
    /**
     * Must equal one of the localized strings compared in initData; a value matching none leaves
     * the title, hint and text as the layout has them.
     */
    private String mType;
    private AccountPresenter mAccountPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_info_edit_other;
    }

    /**
     * Pass the type as the result of getString on the same resource, since initData compares
     * against the localized text.
     */
    public static void launch(Context context, String type, AccountInfo accountInfo) {
        Intent intent = new Intent(context, EditAccountInfoOtherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        intent.putExtra("accountInfo", accountInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        mAccountPresenter = new AccountPresenter();
        // For example, a type equal to getString(R.string.email) sets the title and hint to that
        // text and prefills getEmail().
        if (mType.equals(getString(R.string.login_account))) {
            mTvTitle.setText(getString(R.string.login_account));
            mEditOther.setHint(getString(R.string.login_account));
            mEditOther.setText(mAccountInfo.getUser_code());
        } else if (mType.equals(getString(R.string.name))) {
            mTvTitle.setText(getString(R.string.name));
            mEditOther.setHint(getString(R.string.name));
            mEditOther.setText(mAccountInfo.getUser_name());
        } else if (mType.equals(getString(R.string.phone))) {
            mTvTitle.setText(getString(R.string.phone));
            mEditOther.setHint(getString(R.string.phone));
            mEditOther.setText(mAccountInfo.getMobile_phone());
        } else if (mType.equals(getString(R.string.email))) {
            mTvTitle.setText(getString(R.string.email));
            mEditOther.setHint(getString(R.string.email));
            mEditOther.setText(mAccountInfo.getEmail());
        }
    }

    @OnClick(value = {R.id.btn_topbar_left, R.id.btn_account_other_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_account_other_sub:        //编辑
                // The edited value goes to the presenter with this activity as callback, so
                // onSuccess below closes the screen.
                if (mType.equals(getString(R.string.login_account))) {  //修改登录账号
                    mAccountPresenter.editCoLoginAccount(editContent(), this);
                } else if (mType.equals(getString(R.string.name))) {

                } else if (mType.equals(getString(R.string.email))) {     //修改邮箱
                    mAccountPresenter.editCoEmail(editContent(), this);
                }
                break;
        }
    }

    private String editContent() {
        // Leading and trailing spaces are removed before the value is sent.
        return mEditOther.getText().toString().trim();
    }

    /**
     * Called by the presenter when the edit request succeeds.
     */
    @Override
    public void onSuccess() {
        finish();
    }
}
