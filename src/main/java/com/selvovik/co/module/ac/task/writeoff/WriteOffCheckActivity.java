/*
 * Hosts three tab fragments (checking, done and promise) in R.id.fl_write_off and switches between
 * them by hiding every existing one and showing the chosen one, then recolouring the tab labels
 * and underline views. onCreate requests a staff list through ClientPresenter into coList. The
 * top-bar search dialog receives that list along with the last filter values. Its result is stored
 * back into the filter fields and passed to whichever fragment is visible. A red badge on the
 * promise tab shows a count supplied from outside through setNotifyNum.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.task.writeoff.WriteOffCheckingFragment;
import com.selvovik.co.module.fg.task.writeoff.WriteOffDoneFragment;
import com.selvovik.co.module.fg.task.writeoff.WriteOffPromiseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class WriteOffCheckActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.view_promise)
    View viewPromise;
    private FragmentManager mFragmentManager;
    /**
     * Each tab fragment stays null until its tab is first shown or until initViews finds it by tag
     * after recreation; hideFragment and the search dispatch skip null ones.
     */
    private WriteOffCheckingFragment writeOffCheckingFragment;
    private WriteOffDoneFragment writeOffDoneFragment;
    private WriteOffPromiseFragment writeOffPromiseFragment;
    /**
     * Red badge anchored to the top-right of tvPromise, created once in initViews; changeNotifyNum
     * assumes it already exists.
     */
    private BadgeView notifyView;
    /**
     * Last filter values returned by the search dialog, all starting empty; they prefill the next
     * dialog and survive tab switches, but switching tabs does not re-apply them.
     */
    private String branchName = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";

    /**
     * Holds the coName value from the last dialog result and is handed back to the dialog as its
     * initial selection.
     */
    private String coNameID = "";
    /**
     * Staff list for the dialog; it stays empty until the request succeeds with a non-empty list,
     * and a null or empty result keeps the earlier contents.
     */
    private List<CoListBean> coList = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, WriteOffCheckActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.write_off_add_log);
        tvTopbarRight.setText(R.string.search);
        // Must be set before any show*Fragment call, since each one begins its transaction on it.
        mFragmentManager = getFragmentManager();
        // After recreation the fragment manager has already restored the tab fragments.
        if (writeOffCheckingFragment == null) {
            // Tags looked up here must match those used in the add calls of the show methods, or a
            // restored fragment would be missed and a duplicate added.
            writeOffCheckingFragment = (WriteOffCheckingFragment) mFragmentManager.findFragmentByTag("write_off_checking");
        }
        if (writeOffDoneFragment == null) {
            writeOffDoneFragment = (WriteOffDoneFragment) mFragmentManager.findFragmentByTag("write_off_done");
        }
        if (writeOffPromiseFragment == null) {
            writeOffPromiseFragment = (WriteOffPromiseFragment) mFragmentManager.findFragmentByTag("write_off_promise");
        }

        if (notifyView == null) {
            notifyView = new BadgeView(this, tvPromise);
            notifyView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyView.setBadgeBackgroundColor(Color.RED);
        }
        // Every run of initViews makes the checking tab the selected one, including after
        // recreation.
        showCheckingFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request is sent on every onCreate, recreation included; loading, hiding and failure
        // callbacks are routed to the activity's own handlers.
        new ClientPresenter().getStaffList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onShowing() {
                WriteOffCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                WriteOffCheckActivity.this.onFailed(code, message);
            }

            @Override
            public void onSuccess(List<CoListBean> list) {
                if (list != null && list.size() > 0) {
                    coList.clear();
                    coList.addAll(list);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_check;
    }

    /**
     * Hides all existing tabs, adds the checking fragment under its tag on first use, then shows
     * it, so only one fragment is visible afterwards.
     */
    private void showCheckingFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);

        if (writeOffCheckingFragment == null) {
            writeOffCheckingFragment = new WriteOffCheckingFragment();
            fragmentTransaction.add(R.id.fl_write_off, writeOffCheckingFragment, "write_off_checking");
        }
        fragmentTransaction.show(writeOffCheckingFragment);
        // Allows committing even after state was saved; if the activity is then restored, this tab
        // switch may be lost.
        fragmentTransaction.commitAllowingStateLoss();
        // Selected tab gets blue text and a blue underline, while the others get black text and
        // the null_color underline.
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showDoneFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);

        if (writeOffDoneFragment == null) {
            writeOffDoneFragment = new WriteOffDoneFragment();
            fragmentTransaction.add(R.id.fl_write_off, writeOffDoneFragment, "write_off_done");
        }
        fragmentTransaction.show(writeOffDoneFragment);
        fragmentTransaction.commitAllowingStateLoss();
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
        viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showPromiseFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);

        if (writeOffPromiseFragment == null) {
            writeOffPromiseFragment = new WriteOffPromiseFragment();
            fragmentTransaction.add(R.id.fl_write_off, writeOffPromiseFragment, "write_off_promise");
        }
        fragmentTransaction.show(writeOffPromiseFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Sets the same colours as the other show methods, only in a different order; the final
        // state is promise selected.
        tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
    }


    /**
     * Hides only fragments already created; hiding one that is already hidden in the same
     * transaction has no effect.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (writeOffCheckingFragment != null) {
            fragmentTransaction.hide(writeOffCheckingFragment);
        }
        if (writeOffPromiseFragment != null) {
            fragmentTransaction.hide(writeOffPromiseFragment);
        }
        if (writeOffDoneFragment != null) {
            fragmentTransaction.hide(writeOffDoneFragment);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_checking, R.id.tv_done, R.id.tv_topbar_right, R.id.tv_promise})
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
                // Opens the dialog with the current coList and filters; the result callback
                // replaces every stored filter before dispatching.
                new SearchWriteOffDialog(WriteOffCheckActivity.this, coNameID, coList, branchName, clientName, phone, cid, cno, new SearchWriteOffDialog.SearchDialogListener() {

                    @Override
                    public void onResult(String coName, String branchName, String clientName, String phone, String cid, String cno) {
                        WriteOffCheckActivity.this.branchName = branchName;
                        WriteOffCheckActivity.this.clientName = clientName;
                        WriteOffCheckActivity.this.coNameID = coName ;
                        WriteOffCheckActivity.this.phone = phone;
                        WriteOffCheckActivity.this.cid = cid;
                        WriteOffCheckActivity.this.cno = cno;

                        // hideFragment leaves at most one fragment visible, so only one branch
                        // runs; if none is visible the filters are still stored but no search
                        // starts.
                        if (writeOffCheckingFragment != null && writeOffCheckingFragment.isVisible()) {
                            writeOffCheckingFragment.search(coName, branchName, clientName, phone, cid, cno);
                        } else if (writeOffPromiseFragment != null && writeOffPromiseFragment.isVisible()) {
                            // The promise fragment takes two extra arguments after coName, passed
                            // here as empty strings.
                            writeOffPromiseFragment.outerSearch(coName, "", "", branchName, clientName, phone, cid, cno);
                        } else if (writeOffDoneFragment != null && writeOffDoneFragment.isVisible()) {
                            writeOffDoneFragment.search(coName, branchName, clientName, phone, cid, cno);
                        }
                    }
                }).show();

                break;
            default:
                break;
        }
    }

    /**
     * 显示红点数
     */
    private void changeNotifyNum(String num) {
        // For example "3" shows a badge reading 3, while null, "" or "0" hides it; a non-numeric
        // string makes parseInt throw NumberFormatException, which is not caught here.
        if (num == null ||
                TextUtils.isEmpty(num) ||
                Integer.parseInt(num) == 0) {
            notifyView.hide();
        } else {
            notifyView.setText(num);
            notifyView.show();
        }
    }

    /**
     * 改变红点数量
     */
    public void setNotifyNum(String num) {
        // Public entry point for code outside this class to update the promise-tab badge.
        changeNotifyNum(num);
    }
}
