/*
 * Shows the forgot-password screen with its title set in initViews. Its click handler finishes the
 * page from the top-left button. Tapping the phone-code field opens a popup menu built from
 * mPhoneCodeList, and the chosen entry's text is written back into that field.
 */
package com.selvovik.co.module.ac.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_forgot_password_phone_code)
    TextView mTvPhoneCode;

    @BindView(R.id.btn_forgot_password_confirm)
    SimpleButton mBtnConfirm;

    /**
     * The single-top flag reuses an instance already at the top of the stack instead of stacking a
     * second one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Holds the phone-code choices in the order the popup lists them.
     */
    private ArrayList<String> mPhoneCodeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_forgot_password;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.forgot_password));
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_sign_up1_get_code, R.id.tv_forgot_password_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up1_get_code:
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_forgot_password_phone_code:
                selecterPhoneCode();
                break;
            default:
                break;
        }
    }

    /**
     * The menu is rebuilt on every tap and anchored to the phone-code field. It has one item per
     * list entry, so an empty list gives a menu with no items.
     */
    private void selecterPhoneCode() {
        PopupMenu popupMenu = new PopupMenu(ForgotPasswordActivity.this, mTvPhoneCode);
        for (int i = 0; i < mPhoneCodeList.size(); i++) {
            popupMenu.getMenu().add(mPhoneCodeList.get(i));
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the item's title is kept, and it replaces whatever code was shown before.
                mTvPhoneCode.setText(item.getTitle());
                return false;
            }
        });
        popupMenu.show();
    }
}
