/*
 * Lets the user look up a client member either by account or by phone number with a dialing code,
 * then opens that client's detail screen. The isSearchPhone flag decides two things: which input
 * panel is shown and which search type is sent to ClientPresenter.searchMember. The presenter
 * reports back through onSuccess with a client id. Switching panels plays an exit animation on the
 * panel being left and swaps visibility only when that animation ends. The ISearch getters read
 * the inputs live, so each search sends the text present at the moment of the click.
 */
package com.selvovik.co.module.ac.client.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ISearch;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;

/**
 * Serves both as the ISearch view the presenter reads inputs from and as the IHttpBeanCallback
 * that receives the found client id as a String.
 */
public class SearchActivity extends NetworkBaseActivity implements ISearch, IHttpBeanCallback<String> {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rl_search_account)
    RelativeLayout mRlSearchAmount;
    @BindView(R.id.rl_search_phone)
    RelativeLayout mRlSearchPhone;

    @BindView(R.id.edit_search_phone)
    EditText mEditPhone;
    @BindView(R.id.tv_search_phone_code)
    TextView mTvCode;

    @BindView(R.id.edit_search_account)
    EditText mEditAccount;

    /**
     * True while phone search is the active mode; initView sets it to false, so account search is
     * the starting mode.
     */
    private boolean isSearchPhone;

    private Animation mSwitchAnimation;
    private CountryDialog mCountryDialog;
    /**
     * Search type sent to the presenter: 1 for account, 2 for phone. It is set right before each
     * search call.
     */
    private int mSearchType = 1;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second search screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.search));
        isSearchPhone = false;
    }

    @OnClick({R.id.tv_search_switch_phone, R.id.tv_search_switch_account, R.id.btn_search, R.id.btn_topbar_left, R.id.tv_search_phone_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_switch_phone:
                isSearchPhone = true;
                // Passing the flag and its negation means exactly one of the two panels is made
                // visible when the animation ends.
                switchView(isSearchPhone, !isSearchPhone);
                break;
            case R.id.tv_search_switch_account:
                isSearchPhone = false;
                switchView(isSearchPhone, !isSearchPhone);
                break;
            case R.id.btn_search:
                // Only the field of the active mode is checked for emptiness, yet account, code
                // and phone are all sent; the type number tells the presenter which to use.
                // Example: in phone mode with phone "12345", type 2 is sent even if the account
                // field also holds text.
                if (isSearchPhone) {
                    if (!TextUtils.isEmpty(phone())) {
                        mSearchType = 2;
                        // A fresh presenter is created per search, and results come back to
                        // onSuccess on this activity.
                        new ClientPresenter().searchMember(mSearchType, account(), phoneCode(), phone(), this);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.plese_input_phone));
                    }
                } else {
                    if (!TextUtils.isEmpty(account())) {
                        mSearchType = 1;
                        new ClientPresenter().searchMember(mSearchType, account(), phoneCode(), phone(), this);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.pelse_input_cid_account));
                    }
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_search_phone_code:
                selecterPhoneCode();
                break;
        }
    }

    private void selecterPhoneCode() {
        // The dialog is built once and reused on later taps. Its callback writes the picked code
        // into mTvCode, which phoneCode reads at search time.
        if (null == mCountryDialog) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String code) {
                    mTvCode.setText(code);
                }
            });
        }
        mCountryDialog.show();
    }

    private void switchView(boolean isPhone, boolean isAccount) {
        if (null == mSwitchAnimation) {
            // Loaded once and shared by both switch directions.
            mSwitchAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_exit);
        }
        // The listener is replaced on every switch, so the direction applied when the animation
        // ends is the one from the latest call.
        mSwitchAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only after the exit animation finishes, so the outgoing panel
                // stays on screen while it slides out.
                if (isPhone) {
                    mRlSearchPhone.setVisibility(View.VISIBLE);
                    mRlSearchAmount.setVisibility(View.GONE);
                }
                if (isAccount) {
                    mRlSearchAmount.setVisibility(View.VISIBLE);
                    mRlSearchPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The panel being left is the one animated: switching to phone animates the account panel
        // out, and switching to account animates the phone panel out.
        if (isPhone) {
            mRlSearchAmount.startAnimation(mSwitchAnimation);
        }
        if (isAccount) {
            mRlSearchPhone.startAnimation(mSwitchAnimation);
        }
    }

    @Override
    public String phone() {
        return mEditPhone.getText().toString().trim();
    }

    @Override
    public String phoneCode() {
        // Removes every plus sign after trimming, so a shown code of "+855" is sent as "855".
        return mTvCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String cid() {
        // This screen has no client-id input, so the search always carries an empty cid.
        return "";
    }

    @Override
    public String account() {
        return mEditAccount.getText().toString().trim();
    }

    @Override
    public void onSuccess(String client_id) {
        // An empty id, or the text "null" in any letter case, counts as no match and shows an
        // error toast instead of opening the detail screen.
        if (TextUtils.isEmpty(client_id) || "null".equalsIgnoreCase(client_id)) {
            ToastUtil.messageToastLong(this, getString(R.string.error_11062));
        } else {
            ClientDetailInfoActivity.launch(this, client_id);
        }
    }
}
