/*
 * Hosts three tabbed lists of old write-off records (checking, promise and done) as fragments in
 * the fl_write_off container, switching tabs by hiding every existing fragment and showing one
 * within a single transaction. On creation it requests the staff list into coList, which is later
 * handed to the search dialog opened from the top-bar right button, together with the last chosen
 * filters. When the dialog returns, the filters are stored in the activity's fields and forwarded
 * to whichever fragment is visible at that moment. A badge on the promise tab shows a count that
 * other classes set through setNotifyNum.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.module.ac.task.writeoff.SearchWriteOffDialog;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffCheckingFragment;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffDoneFragment;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffPromiseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：Old Write Off Check
 */

public class OldWriteOffCheckActivity extends NetworkBaseActivity {


    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    private FragmentManager mFragmentManager;
    private OldWriteOffCheckingFragment writeOffCheckingFragment;
    private OldWriteOffPromiseFragment writeOffPromiseFragment;
    private OldWriteOffDoneFragment writeOffDoneFragment;

    private BadgeView notifyView;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
     * instead of stacking a second one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OldWriteOffCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_write_off_check;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.old_write_off_add_log);
        tvTopbarRight.setText(R.string.search);
        mFragmentManager = getFragmentManager();
        // The tags match those used when the fragments are added, so after the activity is
        // recreated with restored fragments, these fields point at the existing instances and the
        // show methods don't add duplicates on top of them.
        writeOffCheckingFragment = (OldWriteOffCheckingFragment) mFragmentManager.findFragmentByTag("checking");
        writeOffDoneFragment = (OldWriteOffDoneFragment) mFragmentManager.findFragmentByTag("done");
        writeOffPromiseFragment = (OldWriteOffPromiseFragment) mFragmentManager.findFragmentByTag("promise");
        // The badge is attached to the promise tab's text and built only once, so changeNotifyNum
        // always draws on that tab.
        if (notifyView == null) {
            notifyView = new BadgeView(this, tvPromise);
            notifyView.setBadgePosition(2);
            notifyView.setBadgeBackgroundColor(0xffff0000);//设定背景颜色为红色
        }
        // default show checking
        showCheckingFragment();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取员工列表
        new ClientPresenter().getStaffList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> list) {
                if (list != null && list.size() > 0) {
                    coList.clear();
                    coList.addAll(list);
                }
            }

            @Override
            public void onShowing() {
                OldWriteOffCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                OldWriteOffCheckActivity.this.onFailed(errCode, errMessage);
            }
        });
    }

    /**
     * Last filters returned by the search dialog. They start empty and are passed back into the
     * dialog each time it opens, so it reopens with the previous values.
     */
    private String branchName = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";
    private String coNameID = "";
    /**
     * Filled asynchronously by the staff-list request. If the search dialog is opened before that
     * request succeeds, it receives this list while it is still empty.
     */
    private List<CoListBean> coList = new ArrayList<>();

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_checking, R.id.tv_promise, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_checking:
                showCheckingFragment();
                break;
            case R.id.tv_done:
                showDoneFragment();
                break;
            case R.id.tv_promise:
                showPromiseFragment();
                break;
            case R.id.tv_topbar_right:
                // The promise fragment's outSearch takes two extra empty strings after coNameID.
                // If no fragment is visible, the filters are only stored and apply the next time
                // the dialog opens.
                SearchWriteOffDialog dialog = new SearchWriteOffDialog(this, coNameID, coList, branchName, clientName, phone, cid, cno, new SearchWriteOffDialog.SearchDialogListener() {
                    @Override
                    public void onResult(String coNameID, String branchName, String clientName, String phone, String cid, String cno) {
                        OldWriteOffCheckActivity.this.branchName = branchName;
                        OldWriteOffCheckActivity.this.clientName = clientName;
                        OldWriteOffCheckActivity.this.phone = phone;
                        OldWriteOffCheckActivity.this.coNameID = coNameID;
                        OldWriteOffCheckActivity.this.cid = cid;
                        OldWriteOffCheckActivity.this.cno = cno;
                        // Only the first visible fragment in this order receives the search.
                        // Normally just one is visible, because every tab switch hides the others.
                        if(writeOffCheckingFragment != null && writeOffCheckingFragment.isVisible()){
                            writeOffCheckingFragment.search(coNameID,branchName,clientName,phone,cid,cno);
                        }else if(writeOffPromiseFragment != null && writeOffPromiseFragment.isVisible()){
                            writeOffPromiseFragment.outSearch(coNameID,"","",branchName,clientName,phone,cid,cno);
                        }else if(writeOffDoneFragment != null && writeOffDoneFragment.isVisible()){
                            writeOffDoneFragment.search(coNameID,branchName,clientName,phone,cid,cno);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * The fragment is created lazily on the first visit and reused afterwards.
     * commitAllowingStateLoss lets the switch go through even after the activity's state was
     * saved, at the cost that the change may be lost on restore. The selected tab's text and
     * underline turn blue, and the other two tabs are reset.
     */
    private void showCheckingFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (writeOffCheckingFragment == null) {
            writeOffCheckingFragment = new OldWriteOffCheckingFragment();
            transaction.add(R.id.fl_write_off, writeOffCheckingFragment, "checking");
        }
        transaction.show(writeOffCheckingFragment);
        transaction.commitAllowingStateLoss();

        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Same hide, lazy-add and show sequence as showCheckingFragment, with the done tab
     * highlighted.
     */
    private void showDoneFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (writeOffDoneFragment == null) {
            writeOffDoneFragment = new OldWriteOffDoneFragment();
            transaction.add(R.id.fl_write_off, writeOffDoneFragment, "done");
        }

        transaction.show(writeOffDoneFragment);
        transaction.commitAllowingStateLoss();

        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
        viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Same sequence for the promise tab, which also carries the badge.
     */
    private void showPromiseFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (writeOffPromiseFragment == null) {
            writeOffPromiseFragment = new OldWriteOffPromiseFragment();
            transaction.add(R.id.fl_write_off, writeOffPromiseFragment, "promise");
        }

        transaction.show(writeOffPromiseFragment);
        transaction.commitAllowingStateLoss();

        tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Each field is null until its tab has been opened once, so only fragments that already exist
     * are hidden.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (writeOffCheckingFragment != null) {
            transaction.hide(writeOffCheckingFragment);
        }

        if (writeOffPromiseFragment != null) {
            transaction.hide(writeOffPromiseFragment);
        }

        if (writeOffDoneFragment != null) {
            transaction.hide(writeOffDoneFragment);
        }
    }

    /**
     * The badge is hidden for null, empty text, or text that parses to zero; for example "0" hides
     * it. Otherwise the text is shown exactly as passed, so "05" displays as "05". Text that is
     * not a whole number makes Integer.parseInt throw NumberFormatException.
     */
    private void changeNotifyNum(String num) {
        if (num == null || TextUtils.isEmpty(num) || Integer.parseInt(num) == 0) {
            notifyView.hide();
            return;
        }
        notifyView.setText(num);
        notifyView.show();
    }

    /**
     * Public entry point for updating the promise-tab badge from outside this activity.
     */
    public void setNotifyNum(String num) {
        changeNotifyNum(num);
    }

}
