/*
 * Shows a screen with three tabs (pending, approve, reject), each a fragment in the
 * R.id.fl_promotion container, and only one is shown at a time. initView reuses any fragments the
 * fragment manager already holds under their class-name tags, then opens the pending tab. Each
 * show method hides every known fragment, creates and adds its own fragment on first use, shows
 * it, and recolors the tab labels and underline views so the chosen tab is blue. Clicks from the
 * top bar and the tab labels arrive in onViewClicked, which finishes the screen, switches tabs or
 * opens PromotionInformationActivity.
 */
package com.selvovik.co.module.fg.task;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PromotionListActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_SINGLE_TOP stops a second launch from stacking a new copy when this activity
     * is already on top.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PromotionListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The view binding fills these fields; they are null after it unbinds.
     */
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.tv_approve)
    TextView tvApprove;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.view_pending)
    View viewPending;
    @BindView(R.id.view_approve)
    View viewApprove;
    @BindView(R.id.view_reject)
    View viewReject;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    /**
     * Holds each tab fragment once it is created. Null means the fragment has not been added yet,
     * and both hideFragment and the show methods check for that.
     */
    private FragmentManager mFragmentManager;
    private PromotionPendingFragment promotionPendingFragment;
    private PromotionApproveFragment promotionApproveFragment;
    private PromotionRejectFragment promotionRejectFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_list;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.promotion);
        btnTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.iocn_add));
        // Looking up by tag picks up fragments the manager restored after recreation, so the show
        // methods reuse them instead of adding duplicates. On a fresh start all three are null.
        mFragmentManager = getFragmentManager();
        promotionPendingFragment = (PromotionPendingFragment) mFragmentManager.findFragmentByTag(PromotionPendingFragment.class.getName());
        promotionApproveFragment = (PromotionApproveFragment) mFragmentManager.findFragmentByTag(PromotionApproveFragment.class.getName());
        promotionRejectFragment = (PromotionRejectFragment) mFragmentManager.findFragmentByTag(PromotionRejectFragment.class.getName());
        showPendingFragment();
    }

    private void showPendingFragment() {
        // Hide and show run in one transaction, so the tab switch commits as a single step.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        // Example: the first open adds pending. A tap on tv_approve then hides pending and adds
        // approve. A tap back on tv_pending hides both and only shows pending, since it already
        // exists.
        if (promotionPendingFragment == null) {
            promotionPendingFragment = PromotionPendingFragment.getInstance();
            transaction.add(R.id.fl_promotion, promotionPendingFragment, PromotionPendingFragment.class.getName());
        }
        transaction.show(promotionPendingFragment);
        // commitAllowingStateLoss does not throw when the activity's state is already saved, but a
        // change made then may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        // The active tab gets blue text and a blue underline; the other two get black text and
        // null_color underlines.
        tvPending.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPending.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvReject.setTextColor(getResources().getColor(R.color.black));
        viewReject.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvApprove.setTextColor(getResources().getColor(R.color.black));
        viewApprove.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showApproveFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (promotionApproveFragment == null) {
            promotionApproveFragment = PromotionApproveFragment.getInstance();
            transaction.add(R.id.fl_promotion, promotionApproveFragment, PromotionApproveFragment.class.getName());
        }
        transaction.show(promotionApproveFragment);
        transaction.commitAllowingStateLoss();
        tvApprove.setTextColor(getResources().getColor(R.color.btn_blue));
        viewApprove.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvReject.setTextColor(getResources().getColor(R.color.black));
        viewReject.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showRejectFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (promotionRejectFragment == null) {
            promotionRejectFragment = PromotionRejectFragment.getInstance();
            transaction.add(R.id.fl_promotion, promotionRejectFragment, PromotionRejectFragment.class.getName());
        }
        transaction.show(promotionRejectFragment);
        transaction.commitAllowingStateLoss();
        tvReject.setTextColor(getResources().getColor(R.color.btn_blue));
        viewReject.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvApprove.setTextColor(getResources().getColor(R.color.black));
        viewApprove.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Hides every fragment created so far and skips nulls, since tabs are created lazily.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (promotionPendingFragment != null) {
            transaction.hide(promotionPendingFragment);
        }
        if (promotionApproveFragment != null) {
            transaction.hide(promotionApproveFragment);
        }
        if (promotionRejectFragment != null) {
            transaction.hide(promotionRejectFragment);
        }
    }

    /**
     * Adds nothing beyond the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * One handler for five ids. The tab ids switch fragments, the left button finishes the
     * activity, and the right button opens the information screen without finishing this one.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_pending, R.id.tv_approve, R.id.tv_reject, R.id.btn_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_pending:
                showPendingFragment();
                break;
            case R.id.tv_approve:
                showApproveFragment();
                break;
            case R.id.tv_reject:
                showRejectFragment();
                break;
            // This list stays beneath the information screen, so returning from it shows the same
            // tab.
            case R.id.btn_topbar_right:
                PromotionInformationActivity.launch(PromotionListActivity.this);
        }
    }
}
