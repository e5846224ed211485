/*
 * Shows one of four request-status pages (new, checking, approved, rejected) in one container and
 * switches between them from buttons. Each page fragment is created on first use and added with
 * its class name as tag; after that it is only hidden and shown, so all four instances stay alive
 * across switches. initData looks up restored fragments by those same tags and then opens the new
 * page. Each switch runs one transaction that hides every existing page, adds the target page if
 * needed, shows it and commits, and then calls getData on it.
 */
package com.selvovik.co.module.ac.task;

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
import com.selvovik.co.module.fg.task.RequestRegisterApprovedFragment;
import com.selvovik.co.module.fg.task.RequestRegisterCheckingFragment;
import com.selvovik.co.module.fg.task.RequestRegisterNewFragment;
import com.selvovik.co.module.fg.task.RequestRegisterRejectedFragment;

public class RequestRegisterActivity extends BaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    /**
     * Set in initData; each page switch begins its transaction on it.
     */
    private FragmentManager mFragmentManager;

    /**
     * Each page field stays null until that page is first shown or is found restored; hideFragment
     * and the page methods rely on that null check.
     */
    private RequestRegisterNewFragment mRequestRegisterNewFragment;
    private RequestRegisterCheckingFragment mRequestRegisterCheckingFragment;
    private RequestRegisterApprovedFragment mRequestRegisterApprovedFragment;
    private RequestRegisterRejectedFragment mRequestRegisterRejectedFragment;

    /**
     * SINGLE_TOP keeps a second copy from stacking if this screen is already on top.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, RequestRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_request_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.request_register));
        mFragmentManager = getFragmentManager();
        // Pick up pages the framework restored after recreation, so they are reused instead of duplicated.
        mRequestRegisterNewFragment = (RequestRegisterNewFragment) mFragmentManager.findFragmentByTag(RequestRegisterNewFragment.class.getName());
        mRequestRegisterCheckingFragment = (RequestRegisterCheckingFragment) mFragmentManager.findFragmentByTag(RequestRegisterCheckingFragment.class.getName());
        mRequestRegisterApprovedFragment = (RequestRegisterApprovedFragment) mFragmentManager.findFragmentByTag(RequestRegisterApprovedFragment.class.getName());
        mRequestRegisterRejectedFragment = (RequestRegisterRejectedFragment) mFragmentManager.findFragmentByTag(RequestRegisterRejectedFragment.class.getName());
        // The new page is the default; after recreation the restored pages are hidden and the new
        // page is shown again.
        newPage();
    }

    private void newPage(){
        // Hiding first and showing afterwards in the same transaction leaves only the chosen page
        // visible once it commits.
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if(mRequestRegisterNewFragment==null){
            mRequestRegisterNewFragment = RequestRegisterNewFragment.getInstance();
            // The tag must match the lookup in initData, or a recreated activity would add a
            // second copy over the restored one.
            mFragmentTransaction.add(R.id.fl_request_register,mRequestRegisterNewFragment,RequestRegisterNewFragment.class.getName());
        }
        mFragmentTransaction.show(mRequestRegisterNewFragment);
        // commitAllowingStateLoss does not throw after state has been saved, but such a change can
        // be lost on restore; the commit is scheduled on the main thread rather than run at once.
        mFragmentTransaction.commitAllowingStateLoss();
        // getData runs on every switch, not just on creation, so returning to a page calls it
        // again.
        mRequestRegisterNewFragment.getData();
    }

    /**
     * Same steps as newPage, applied to the checking page.
     */
    private void checkingPage(){
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if(mRequestRegisterCheckingFragment==null){
            mRequestRegisterCheckingFragment = RequestRegisterCheckingFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_request_register,mRequestRegisterCheckingFragment,RequestRegisterCheckingFragment.class.getName());
        }
        mFragmentTransaction.show(mRequestRegisterCheckingFragment);
        mFragmentTransaction.commitAllowingStateLoss();
        mRequestRegisterCheckingFragment.getData();
    }

    /**
     * Same steps as newPage, applied to the approved page.
     */
    private void approvedPage(){
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if(mRequestRegisterApprovedFragment==null){
            mRequestRegisterApprovedFragment = RequestRegisterApprovedFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_request_register,mRequestRegisterApprovedFragment,RequestRegisterApprovedFragment.class.getName());
        }
        mFragmentTransaction.show(mRequestRegisterApprovedFragment);
        mFragmentTransaction.commitAllowingStateLoss();
        mRequestRegisterApprovedFragment.getData();
    }

    /**
     * Same steps as newPage, applied to the rejected page.
     */
    private void rejectedPage(){
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if(mRequestRegisterRejectedFragment==null){
            mRequestRegisterRejectedFragment = RequestRegisterRejectedFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_request_register,mRequestRegisterRejectedFragment,RequestRegisterRejectedFragment.class.getName());
        }
        mFragmentTransaction.show(mRequestRegisterRejectedFragment);
        mFragmentTransaction.commitAllowingStateLoss();
        mRequestRegisterRejectedFragment.getData();
    }

    /**
     * Queues a hide for each page created so far and skips pages never opened. Hiding the page
     * that is about to be shown causes no problem, because its show is queued after the hide in
     * the same transaction.
     */
    private void hideFragment(FragmentTransaction mFragmentTransaction){
        if(mRequestRegisterNewFragment!=null){
            mFragmentTransaction.hide(mRequestRegisterNewFragment);
        }
        if(mRequestRegisterCheckingFragment!=null){
            mFragmentTransaction.hide(mRequestRegisterCheckingFragment);
        }
        if(mRequestRegisterApprovedFragment!=null){
            mFragmentTransaction.hide(mRequestRegisterApprovedFragment);
        }
        if(mRequestRegisterRejectedFragment!=null){
            mFragmentTransaction.hide(mRequestRegisterRejectedFragment);
        }
    }

    /**
     * Back closes the screen and each page button switches page; pressing the button of the page
     * already shown still reruns its transaction and getData.
     */
    @OnClick({R.id.btn_topbar_left,R.id.btn_request_register_new,R.id.btn_request_register_checking,R.id.btn_request_register_approved,R.id.btn_request_register_rejected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_request_register_new:
                newPage();
                break;
            case R.id.btn_request_register_checking:
                checkingPage();
                break;
            case R.id.btn_request_register_approved:
                approvedPage();
                break;
            case R.id.btn_request_register_rejected:
                rejectedPage();
                break;
            default:
                break;
        }
    }

}
