/*
 * Runs a four-step registration flow in one container by stacking step fragments and tracking the
 * current step in position. The fragments call back through signUpClick with a button id, and each
 * recognised id adds the next step's fragment. The top-bar back button finishes the activity on
 * step 1, and on later steps removes the topmost fragment to move back one step. After either
 * path, title redraws the header text and the four step images from position.
 */
package com.selvovik.co.module.ac.register;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.register.fg.SignUp1Fragment;
import com.selvovik.co.module.ac.register.fg.SignUp2Fragment;
import com.selvovik.co.module.ac.register.fg.SignUpHeadFragment;
import com.selvovik.co.module.ac.register.fg.SignUpSuccessFragment;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

public class SignUpActivity extends NetworkBaseActivity implements SignUpListener {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.iv_sign_up_1)
    ImageView mIvSignUp1;
    @BindView(R.id.iv_sign_up_2)
    ImageView mIvSignUp2;
    @BindView(R.id.iv_sign_up_3)
    ImageView mIvSignUp3;
    @BindView(R.id.iv_sign_up_4)
    ImageView mIvSignUp4;

    private String TAG = "SignUpActivity";

    /**
     * Obtained in initView. Every transaction below goes through this platform FragmentManager.
     */
    private FragmentManager mFragmentManager;

    /**
     * Each step fragment is created at most once and reused. The remove methods do not null these
     * fields, so returning to a step re-adds the same instance.
     */
    private SignUp1Fragment mSignUp1Fragment = null;
    private SignUp2Fragment mSignUp2Fragment = null;
    private SignUpHeadFragment mSignUpHeadFragment = null;
    private SignUpSuccessFragment mSignUpSuccessFragment = null;

    /**
     * Current step, 1 to 4. Every show and remove method sets it, and title and onClick both
     * branch on it.
     */
    private int position = 1;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second one. The caller receives the result under request code 10001.
     */
    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_sign_up;
    }

    /**
     * Shows step 1 and then draws its header. title reads position, which signUp1 has just set to
     * 1.
     */
    @Override
    protected void initView() {

        mFragmentManager = getFragmentManager();

        signUp1();

        title(position);
    }

    /**
     * Unlike the later steps, this hides every existing step fragment first. It adds step 1 only
     * when the fragment is first created, so repeat calls just show it again.
     */
    private void signUp1() {
        FragmentTransaction transaction = null;

        transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);

        if (mSignUp1Fragment == null) {
            mSignUp1Fragment = SignUp1Fragment.getInstance();
            transaction.add(R.id.fg_sign_up, mSignUp1Fragment);
        }

        transaction.show(mSignUp1Fragment);
        // The commit goes ahead even after the activity has saved its state, at the cost of this
        // change being lost if that state is restored.
        transaction.commitAllowingStateLoss();

        // commit only schedules the transaction, so the listener is set before the fragment's
        // lifecycle runs.
        mSignUp1Fragment.setmSignUpListener(this);

        position = 1;
    }

    /**
     * Adds step 2 on top of step 1 without hiding it, so step 1 stays underneath and reappears
     * when removeSignUp2 takes step 2 away. add is issued on every call, so step 2 must not
     * already be added when this runs, or add throws.
     */
    private void signUp2() {
        FragmentTransaction transaction = null;

        transaction = mFragmentManager.beginTransaction();

        if (mSignUp2Fragment == null) {
            mSignUp2Fragment = SignUp2Fragment.getInstance();
        }
        transaction.add(R.id.fg_sign_up, mSignUp2Fragment);

        transaction.show(mSignUp2Fragment);
        // Plain commit throws IllegalStateException if the activity's state has already been
        // saved, unlike the other steps' commitAllowingStateLoss.
        transaction.commit();

        mSignUp2Fragment.setmSignUpListener(this);

        position = 2;
    }

    /**
     * Removing step 2 reveals step 1, which is still shown underneath. position drops to 1 even
     * when there was no fragment to remove.
     */
    private void removeSignUp2() {
        FragmentTransaction transaction = null;

        transaction = mFragmentManager.beginTransaction();

        if (mSignUp2Fragment != null) {
            transaction.remove(mSignUp2Fragment);
            transaction.commitAllowingStateLoss();
        }

        position = 1;
    }

    /**
     * Same stacking pattern as signUp2, with step 3 added above step 2.
     */
    private void signUpHead() {
        FragmentTransaction transaction = null;

        transaction = mFragmentManager.beginTransaction();

        if (mSignUpHeadFragment == null) {
            mSignUpHeadFragment = SignUpHeadFragment.getInstance();
        }
        transaction.add(R.id.fg_sign_up, mSignUpHeadFragment);

        transaction.show(mSignUpHeadFragment);
        transaction.commitAllowingStateLoss();

        mSignUpHeadFragment.setmSignUpListener(this);

        position = 3;
    }

    /**
     * Removes step 3 to reveal step 2, using plain commit with the same saved-state restriction as
     * signUp2.
     */
    private void removeSignUpHead() {
        FragmentTransaction transaction = null;

        transaction = mFragmentManager.beginTransaction();

        if (mSignUpHeadFragment != null) {
            transaction.remove(mSignUpHeadFragment);
            transaction.commit();
        }

        position = 2;
    }

    /**
     * Adds the final step above step 3. Unlike the other steps, no SignUpListener is set on this
     * fragment here.
     */
    private void signUpSuccess() {
        FragmentTransaction transaction = null;

        transaction = mFragmentManager.beginTransaction();

        if (mSignUpSuccessFragment == null) {
            mSignUpSuccessFragment = SignUpSuccessFragment.getInstance();
        }
        transaction.add(R.id.fg_sign_up, mSignUpSuccessFragment);

        transaction.show(mSignUpSuccessFragment);
        transaction.commitAllowingStateLoss();

        position = 4;
    }

    /**
     * Going back from step 4 returns to step 3, whose fragment is still shown underneath.
     */
    private void removeSignUpSuccess() {
        FragmentTransaction transaction = null;

        transaction = mFragmentManager.beginTransaction();

        if (mSignUpSuccessFragment != null) {
            transaction.remove(mSignUpSuccessFragment);
            transaction.commitAllowingStateLoss();
        }

        position = 3;
    }

    /**
     * Hides every step fragment created so far. Only signUp1 calls it, so after the later steps
     * several fragments can be shown together, stacked in the container.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mSignUp1Fragment != null) {
            transaction.hide(mSignUp1Fragment);
        }

        if (mSignUp2Fragment != null) {
            transaction.hide(mSignUp2Fragment);
        }

        if (mSignUpHeadFragment != null) {
            transaction.hide(mSignUpHeadFragment);
        }

        if (mSignUpSuccessFragment != null) {
            transaction.hide(mSignUpSuccessFragment);
        }
    }

    /**
     * Sets the header text for the step and marks each step image up to the current step with its
     * pressed drawable; image 1 always uses the same drawable. Example: step 3 shows the picture
     * title with images 2 and 3 pressed and image 4 plain. Any value outside 1 to 4 leaves the
     * header untouched.
     */
    private void title(int step) {
        switch (step) {
            case 1:
                mTvTitle.setText(getString(R.string.register));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2);
                mIvSignUp3.setImageResource(R.drawable.sign_up3);
                mIvSignUp4.setImageResource(R.drawable.sign_up4);
                break;
            case 2:
                mTvTitle.setText(getString(R.string.information));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2_press);
                mIvSignUp3.setImageResource(R.drawable.sign_up3);
                mIvSignUp4.setImageResource(R.drawable.sign_up4);
                break;
            case 3:
                mTvTitle.setText(getString(R.string.picture));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2_press);
                mIvSignUp3.setImageResource(R.drawable.sign_up3_press);
                mIvSignUp4.setImageResource(R.drawable.sign_up4);
                break;
            case 4:
                mTvTitle.setText(getString(R.string.finished));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2_press);
                mIvSignUp3.setImageResource(R.drawable.sign_up3_press);
                mIvSignUp4.setImageResource(R.drawable.sign_up4_press);
                break;
        }
    }

    /**
     * Back button. On step 1 it finishes the activity. Otherwise the matching remove method lowers
     * position by one: from 3, removeSignUpHead sets 2, and title then shows the information
     * header with image 2 pressed.
     */
    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                switch (position) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        removeSignUp2();
                        break;
                    case 3:
                        removeSignUpHead();
                        break;
                    case 4:
                        removeSignUpSuccess();
                        break;
                }
                title(position);
                break;
        }
    }

    /**
     * Callback from the step fragments with the id of the button they handled. Each known id moves
     * forward exactly one step; an unknown id only redraws the header for the unchanged position.
     */
    @Override
    public void signUpClick(int idRes) {
        switch (idRes) {
            case R.id.btn_sign_up1_next:
                signUp2();
                break;
            case R.id.btn_sign_up2_confirm:
                signUpHead();
                break;
            case R.id.btn_sign_up_load_head_confirm:
                signUpSuccess();
                break;
        }
        title(position);
    }
}
