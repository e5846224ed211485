/*
 * Shows a cash-on-hand screen with two parts: a header with the balance passed in through the
 * launching Intent, and one container that swaps among three pages (flows, cash in, cash out)
 * picked by buttons. initViews reads the balance and fills the header. It then recovers any page
 * fragments the fragment manager already holds under their tags, and opens the flows page. Each
 * page method runs one transaction that hides every known page, adds its own page on first use and
 * shows it, so only one page is visible at a time. The balance is also kept in a field with a
 * getter, so code holding this activity can read it.
 */
package com.selvovik.co.module.ac.account;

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
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.fg.cashonhand.CashInFragment;
import com.selvovik.co.module.fg.cashonhand.CashOutFragment;
import com.selvovik.co.module.fg.cashonhand.FlowsFragment;
import com.selvovik.co.utils.AppUtil;

public class CashOnHandActivity extends BaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cash_on_hand_bnlance)
    TextView mTvBalance;

    private FragmentManager mFragmentManager;
    private FlowsFragment mFlowFragment;
    private CashInFragment mCashInFragment;
    private CashOutFragment mCashOutFragment;

    /**
     * Set from the "banlance" Intent extra in initViews and null before that.
     */
    private CashOnHandBalance mBanlance;

    public CashOnHandBalance getBanlance() {
        return mBanlance;
    }

    public void setBanlance(CashOnHandBalance banlance) {
        mBanlance = banlance;
    }

    /**
     * The bean travels as a Serializable extra under "banlance", the same key initViews reads
     * back. FLAG_ACTIVITY_SINGLE_TOP keeps a second copy from starting when this activity is
     * already at the top of the task.
     */
    public static void launch(Context context, CashOnHandBalance bean) {
        Intent intent = new Intent(context, CashOnHandActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("banlance", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mBanlance = (CashOnHandBalance) getIntent().getSerializableExtra("banlance");
        setBanlance(mBanlance);
        mTvTitle.setText(getString(R.string.cash_on_hand));
        // Amount and currency are joined with one space between them.
        mTvBalance.setText(AppUtil.formatAmount(mBanlance.getAmount()) + " " + mBanlance.getCurrency());
        mFragmentManager = getFragmentManager();
        // When the activity is recreated, the fragment manager restores the fragments it already
        // held, so they are looked up by the tags used when adding them. A found page is reused
        // rather than added a second time. A field left null here makes the matching page method
        // create and add a new instance.
        mFlowFragment = (FlowsFragment) mFragmentManager.findFragmentByTag("flow");
        mCashInFragment = (CashInFragment) mFragmentManager.findFragmentByTag("cash_in");
        mCashOutFragment = (CashOutFragment) mFragmentManager.findFragmentByTag("cash_out");
        flowPage();
    }

    /**
     * Hides every page created so far inside the caller's transaction and skips null fields for
     * pages not made yet. The caller then shows one page in the same commit, so two pages are
     * never visible together.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mFlowFragment != null) {
            transaction.hide(mFlowFragment);
        }
        if (mCashInFragment != null) {
            transaction.hide(mCashInFragment);
        }
        if (mCashOutFragment != null) {
            transaction.hide(mCashOutFragment);
        }
    }

    /**
     * Creates the flows page on the first call and adds it to the container under tag "flow".
     * Later calls only change visibility, so the page keeps its state between switches.
     * commitAllowingStateLoss lets the commit go through even after the activity's state has been
     * saved; in that case this change can be lost when the activity is restored.
     */
    private void flowPage() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (mFlowFragment == null) {
            mFlowFragment = FlowsFragment.getInstance();
            transaction.add(R.id.fl_cash_on_hand, mFlowFragment, "flow");
        }
        transaction.show(mFlowFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as flowPage, for the cash-in page under tag "cash_in".
     */
    private void casgInPage() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (mCashInFragment == null) {
            mCashInFragment = CashInFragment.getInstance();
            transaction.add(R.id.fl_cash_on_hand, mCashInFragment, "cash_in");
        }
        transaction.show(mCashInFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as flowPage, for the cash-out page under tag "cash_out".
     */
    private void casgOutPage() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (mCashOutFragment == null) {
            mCashOutFragment = CashOutFragment.getInstance();
            transaction.add(R.id.fl_cash_on_hand, mCashOutFragment, "cash_out");
        }
        transaction.show(mCashOutFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The back button closes the screen and the other three ids pick which page to show. The right
     * top-bar button is bound but not listed, so tapping it reaches no handler here.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_cash_on_hand_cash_in, R.id.btn_cash_on_hand_cash_out, R.id.btn_cash_on_hand_flow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_cash_on_hand_cash_in:
                casgInPage();
                break;
            case R.id.btn_cash_on_hand_cash_out:
                casgOutPage();
                break;
            case R.id.btn_cash_on_hand_flow:
                flowPage();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_cash_on_hand;
    }
}
