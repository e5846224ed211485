/*
 * Hosts three follow-up lists, new, pending and agreed, as fragments in one container, with one
 * tab text and indicator per list. initView recovers any fragments the FragmentManager already
 * holds by tag and opens the new tab. Each show method then hides every existing fragment, adds
 * its own on first use, shows it and recolors the tabs. Fragments are hidden rather than removed,
 * so a list keeps its state while another tab is shown. The right top-bar button opens the screen
 * for adding a follow-up record.
 */
package com.selvovik.co.module;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.fg.AgreeFollowUpListFragment;
import com.selvovik.co.module.fg.FollowUpDetailActivity;
import com.selvovik.co.module.fg.NewFollowUpListFragment;
import com.selvovik.co.module.fg.PendingFollowUpListFragment;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * 跟进记录列表
 */
public class LoanFollowUpListActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.tv_new)
    TextView tvNew;
    /**
     * Field names and ids differ: viewNew is bound to view_pending, viewPending to view_approve
     * and viewAgree to view_reject, and the show methods use the field names.
     */
    @BindView(R.id.view_pending)
    View viewNew;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.view_approve)
    View viewPending;
    @BindView(R.id.tv_Agree)
    TextView tvAgree;
    @BindView(R.id.view_reject)
    View viewAgree;

    /**
     * The three fragment fields stay null until a fragment is found by tag or first created, and
     * hideFragment skips any that are still null.
     */
    private FragmentManager mFragmentManager;
    private NewFollowUpListFragment newFollowUpListFragment;
    private PendingFollowUpListFragment pendingFollowUpListFragment;
    private AgreeFollowUpListFragment agreeFollowUpListFragment;

    public static void launch(Context mContext) {
        Intent mIntent = new Intent(mContext, LoanFollowUpListActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the instance already at the top of the task instead of
        // starting a second one.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_follow_up_list;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(getString(R.string.follow_up));
        mFragmentManager = getFragmentManager();
        // After recreation the FragmentManager restores added fragments, and finding them by the
        // tags used in add keeps the show methods from adding a second copy. The tags new, pending
        // and agree must stay in step with those add calls.
        newFollowUpListFragment = (NewFollowUpListFragment) mFragmentManager.findFragmentByTag("new");
        pendingFollowUpListFragment = (PendingFollowUpListFragment) mFragmentManager.findFragmentByTag("pending");
        agreeFollowUpListFragment = (AgreeFollowUpListFragment) mFragmentManager.findFragmentByTag("agree");
        btnTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.iocn_add));
        showNewFragment();
    }

    /**
     * new
     */
    private void showNewFragment() {
        // Hiding first and showing last in one transaction leaves only the chosen fragment of the
        // three visible.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragment(mTransaction);
        if (null == newFollowUpListFragment) {
            newFollowUpListFragment = NewFollowUpListFragment.getInstance();
            mTransaction.add(R.id.fl_follow_up, newFollowUpListFragment, "new");
        }
        mTransaction.show(newFollowUpListFragment);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but such a change may be lost if the activity is restored.
        mTransaction.commitAllowingStateLoss();

        // The chosen tab's text and indicator turn btn_blue, and the other two reset to black text
        // with a null_color indicator.
        tvNew.setTextColor(getResources().getColor(R.color.btn_blue));
        viewNew.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvAgree.setTextColor(getResources().getColor(R.color.black));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Pending
     */
    private void showPendingFragment() {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragment(mTransaction);
        // Created lazily on the first visit; later visits only show the existing instance.
        if (null == pendingFollowUpListFragment) {
            pendingFollowUpListFragment = PendingFollowUpListFragment.getInstance();
            mTransaction.add(R.id.fl_follow_up, pendingFollowUpListFragment, "pending");
        }
        mTransaction.show(pendingFollowUpListFragment);
        mTransaction.commitAllowingStateLoss();

        tvPending.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPending.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvNew.setTextColor(getResources().getColor(R.color.black));
        viewNew.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvAgree.setTextColor(getResources().getColor(R.color.black));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Agree
     */
    private void showAgreeFragment() {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragment(mTransaction);
        if (null == agreeFollowUpListFragment) {
            agreeFollowUpListFragment = AgreeFollowUpListFragment.getInstance();
            mTransaction.add(R.id.fl_follow_up, agreeFollowUpListFragment, "agree");
        }
        mTransaction.show(agreeFollowUpListFragment);
        mTransaction.commitAllowingStateLoss();

        tvAgree.setTextColor(getResources().getColor(R.color.btn_blue));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvNew.setTextColor(getResources().getColor(R.color.black));
        viewNew.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Hide Fragment
     *
     * @param mTransaction
     */
    private void hideFragment(FragmentTransaction mTransaction) {
        // Only fragments already created or restored are hidden; the caller commits the
        // transaction.
        if (newFollowUpListFragment != null) {
            mTransaction.hide(newFollowUpListFragment);
        }
        if (pendingFollowUpListFragment != null) {
            mTransaction.hide(pendingFollowUpListFragment);
        }
        if (agreeFollowUpListFragment != null) {
            mTransaction.hide(agreeFollowUpListFragment);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.tv_new, R.id.tv_pending, R.id.tv_Agree})
    public void onViewClicked(View view) {
        // Tab clicks go through the same show methods that initView uses, so selecting the tab
        // already shown just hides it and shows it again.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                //新增跟进记录
                FollowUpDetailActivity.launchAdd(this);
                break;
            case R.id.tv_new:
                showNewFragment();
                break;
            case R.id.tv_pending:
                showPendingFragment();
                break;
            case R.id.tv_Agree:
                showAgreeFragment();
                break;
            default:
                break;
        }
    }
}
