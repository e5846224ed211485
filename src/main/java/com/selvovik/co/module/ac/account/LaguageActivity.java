/*
 * Lets the user pick English, Khmer or Chinese and apply the choice. On open, the language code
 * saved in PreferenceUtil checks the matching radio button. Tapping a language button checks it
 * and records its code, and the confirm button saves the recorded code and applies it. How it is
 * applied depends on the Android version: API 24 and up posts an event and closes this screen,
 * while older versions reconfigure the language here and restart an entry screen in a fresh task.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.LanguageEvent;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.LanguageUnit;
import com.selvovik.co.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class LaguageActivity extends BaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_language_en)
    RadioButton mBtnEnglish;
    @BindView(R.id.btn_language_kh)
    RadioButton mBtnKhmer;
    @BindView(R.id.btn_language_ch)
    RadioButton mBtnChinese;

    /**
     * Starts as the saved language in displayCurrentLanguageUI and changes on tapping a language
     * button; switchLanguage saves whatever it holds.
     */
    private int mSelectedLanguage;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LaguageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.language));
        displayCurrentLanguageUI();
    }

    /**
     * Codes 101, 102 and 103 check the English, Khmer and Chinese buttons. Any other saved code
     * also checks English, but mSelectedLanguage keeps that other code, so confirming without
     * tapping a language saves it back unchanged.
     */
    private void displayCurrentLanguageUI() {
        int curLan = PreferenceUtil.getInstance().getCurLanguageModel();
        mSelectedLanguage = curLan;
        switch (curLan) {
            case 101:
                mBtnEnglish.setChecked(true);
                break;
            case 102:
                mBtnKhmer.setChecked(true);
                break;
            case 103:
                mBtnChinese.setChecked(true);
                break;
            default:
                mBtnEnglish.setChecked(true);
                break;
        }
    }

    /**
     * Tapping a language only records it; nothing is saved until confirm. The right top-bar button
     * is bound but not listed, so it has no handler here.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_language_confirm, R.id.btn_language_en, R.id.btn_language_kh, R.id.btn_language_ch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:  //返回按钮
                finish();
                break;
            case R.id.btn_language_confirm:  //确认修改语言
                switchLanguage();
                break;
            case R.id.btn_language_en:  //english
                mBtnEnglish.setChecked(true);
                mSelectedLanguage = 101;
                break;
            case R.id.btn_language_kh: //khmer
                mBtnKhmer.setChecked(true);
                mSelectedLanguage = 102;
                break;
            case R.id.btn_language_ch:  //chinese
                mBtnChinese.setChecked(true);
                mSelectedLanguage = 103;
                break;
        }
    }

    /**
     * The chosen code is saved before either branch runs, so both act on the new setting. On N and
     * above, a LanguageEvent carrying 1 goes to the default EventBus and this screen finishes. Any
     * other screen that should react must handle that event.
     */
    private void switchLanguage() {
        PreferenceUtil.getInstance().saveCurLanguageModel(mSelectedLanguage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            EventBus.getDefault().post(new LanguageEvent(1));
            finish();
        } else {
            // configLanguage runs before the restart, so the new setting is already applied to
            // this context when the next screen starts.
            LanguageUnit.configLanguage(this);
            Intent intent = new Intent();
            // TextUtils.isEmpty is true for both a null and an empty token, and either case routes
            // to LoginActivity; any other token routes to MainActivity.
            if (TextUtils.isEmpty(GlobalModel.getInstance().getCurUser().getToken())) {
                intent.setClass(this, LoginActivity.class);
            } else {
                intent.setClass(this, MainActivity.class);
            }
            // NEW_TASK combined with CLEAR_TASK ends every activity in the existing task, this one
            // included, so the chosen screen becomes the only one and Back cannot return to
            // earlier screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_langeuage;
    }
}
