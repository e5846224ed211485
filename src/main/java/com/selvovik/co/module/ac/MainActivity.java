/*
 * Hosts the main screen, where bottom-bar radio buttons and their companion buttons switch among
 * four fragments stacked in one container, and the top-bar title and right button change to match
 * the page shown. initView picks the first page from the stored user's position, attaches a red
 * badge to the task button, clears the WebView cache and session cookies, prepares the WebView and
 * registers for language events. onResume and onActivityResult refresh the badge count through a
 * task request. The indexPage field records the page shown (1 client, 2 lib, 3 task, 4 account),
 * and the right-button click uses it to choose between sign-up and the add-lib dialog.
 */
package com.selvovik.co.module.ac;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.LanguageEvent;
import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.register.SignUp1Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.AccountFragment;
import com.selvovik.co.module.fg.ClientFragment;
import com.selvovik.co.module.fg.LibFragment;
import com.selvovik.co.module.fg.TaskFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.WebUtil;
import com.selvovik.co.widget.dialog.AddLibDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends NetworkBaseActivity {

    private String TAG = "MainActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.btn_main_client)
    RadioButton mBtnClient;
    @BindView(R.id.btn_main_lib)
    RadioButton mBtnLib;
    @BindView(R.id.btn_main_task)
    RadioButton mBtnTask;
    @BindView(R.id.ll_main_client)
    Button mBtnClientSub;
    @BindView(R.id.ll_lib_client)
    Button mBtnLibSub;

    @BindView(R.id.ll_task_client)
    Button mBtnTaskSub;

    @BindView(R.id.ll_account_client)
    Button mBtnAccountSub;

    @BindView(R.id.btn_main_account)
    RadioButton mBtnAccount;

    @BindView(R.id.web)
    WebView mWebView;
    /**
     * Created on the first right-button click on the lib page and reused afterwards; its confirm
     * listener is set again on every such click.
     */
    private AddLibDialog mAddLibDialog;

    private FragmentManager mFragmentManager;

    /**
     * Each of the four fragment fields stays null until its page is first shown or a fragment with
     * its class-name tag is found in initView; hideFragment skips the null ones.
     */
    private AccountFragment mAccountFragment;

    private ClientFragment mClientFragment;

    private LibFragment mLibFragment;

    private TaskFragment mTaskFragment;


    private User mUser;
    /**
     * Attached to the task companion button in initView, whichever branch runs, and null before
     * that, so the request callback checks it before binding a count.
     */
    private BadgeView badgeView;
    private String taskSubInformation;

    public void setBtnRight(ImageButton mBtnRight) {
        this.mBtnRight = mBtnRight;

    }

    public ImageButton getBtnRight() {
        return this.mBtnRight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_main;
    }

    /**
     * Starts this screen with no extras, so everything it shows comes from stored preferences and
     * requests.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void initView() {
        setBtnRight(mBtnRight);
        mBtnLeft.setVisibility(View.GONE);

        mUser = PreferenceUtil.getInstance().getUser();

        mFragmentManager = getFragmentManager();
        // Looking up fragments by the same class-name tag the page methods add them under returns
        // any the FragmentManager kept across recreation; without this, the page methods would add
        // a second copy to fl_main.
        mClientFragment = (ClientFragment) mFragmentManager.findFragmentByTag(ClientFragment.class.getName());
        mLibFragment = (LibFragment) mFragmentManager.findFragmentByTag(LibFragment.class.getName());
        mTaskFragment = (TaskFragment) mFragmentManager.findFragmentByTag(TaskFragment.class.getName());
        mAccountFragment = (AccountFragment) mFragmentManager.findFragmentByTag(AccountFragment.class.getName());

        User user = PreferenceUtil.getInstance().getUser();
        // A branch-manager user starts on the lib page with both client buttons hidden; every
        // other user starts on the client page with the task and client buttons shown. Both
        // branches build the same badge, and the null check keeps an existing badge from being
        // replaced.
        if (Constants.userPosition.branch_manager.toString().equals(user.getUser_position())) {
            libPage();
            mTvTitle.setText(getString(R.string.lib));
            indexPage = 2;
            mBtnClient.setVisibility(View.GONE);
            mBtnClientSub.setVisibility(View.GONE);
            if (badgeView == null) {
                badgeView = new BadgeView(this, mBtnTaskSub);
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                badgeView.setBadgeMargin(30, 8);
                badgeView.setBadgeBackgroundColor(Color.RED);
            }

        } else {
            clientPage();
            indexPage = 1;
            mTvTitle.setText(getString(R.string.client));
            mBtnTask.setVisibility(View.VISIBLE);
            mBtnTaskSub.setVisibility(View.VISIBLE);
            mBtnClient.setVisibility(View.VISIBLE);
            mBtnClientSub.setVisibility(View.VISIBLE);
            if (badgeView == null) {
                badgeView = new BadgeView(this, mBtnTaskSub);
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                badgeView.setBadgeMargin(30, 8);
                badgeView.setBadgeBackgroundColor(Color.RED);
            }
        }

        // The cache is cleared before web() applies settings and decides whether to load the
        // client page.
        WebUtil.clearWebViewCache(mWebView);
        // 开启web
        web();
        setCookie();
        // Needed for onMessageEvent to receive language events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * The listener decides visibility before the text is set, so empty text or "0" hides the badge
     * while still writing it. For example, a count of 3 shows a badge reading "3", and a count of
     * 0 hides it.
     */
    private void bindInformationToBadge(BadgeView badge, String information) {
        listener.informationChanged(badge, information);
        badge.setText(information);
    }

    interface SubInformationChangeListener {
        void informationChanged(BadgeView badge, String information);
    }

    /**
     * Treats only empty text and the exact string "0" as nothing to show; any other text,
     * including "00", shows the badge.
     */
    private SubInformationChangeListener listener = new SubInformationChangeListener() {
        @Override
        public void informationChanged(BadgeView badge, String information) {
            if(TextUtils.isEmpty(information)||TextUtils.equals(information, "0")){
                badge.hide();
            }else {
                badge.show();
            }
        }
    };

    /**
     * Refreshes the badge count each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestContractNum();
    }

    /**
     * Uses a new TaskPresenter per call. On success the value from getTaskOverContract is turned
     * into text with String.valueOf and bound to the badge; on failure the returned message is
     * shown as a toast.
     */
    private void requestContractNum() {
        new TaskPresenter().getCheckApplicationTaskNum(new IHttpBeanCallback<Task>() {
            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onSuccess(Task task) {
                onHideing();
                if (badgeView != null){
                    bindInformationToBadge(badgeView,String.valueOf(task.getTaskOverContract()));
                }

            }

            @Override
            public void onFailed(int errorCode, String message) {
                onHideing();
                ToastUtil.messageToast(MainActivity.this, message);
            }
        });
    }

    /**
     * Delivered on the main thread. Only a getIsSetSccess value of 1 calls recreate, which
     * rebuilds the activity and its views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LanguageEvent languageEvent) {
        if (languageEvent.getIsSetSccess() == 1) {
            recreate();
        }
    }

    /**
     * Runs after onStart during recreation, so the account page it shows replaces whatever page
     * initView chose, and indexPage is set to 4 to match.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        accountPage();
        mTvTitle.setText(getString(R.string.account));
        indexPage = 4;
    }

    /**
     * Uploads only if the log file exists, and deletes it only when the upload reports success, so
     * after a failure the file stays for a later upload.
     */
    private void uploadLogcat() {
        final File logFile = new File("/sdcard/crash/crash-microbank-credit-officer.log");
        if (logFile.exists()) {
            new UpLoadFileAPI().upLoadLogCat("", "/sdcard/crash/crash-microbank-credit-officer.log",
                    new OnHttpEmptyListener() {
                        @Override
                        public void onSuccess() {
                            logFile.delete();
                        }

                        @Override
                        public void onFailed(int errorCode, String message) {

                        }
                    });
        }
    }


    /**
     * Each bottom-bar radio button and its companion button have the same effect: show the
     * fragment, set the title, set Constants.IS_VALID_TOKEN to true and record indexPage.
     * btn_main_home is bound but does nothing here.
     */
    @OnClick({R.id.btn_main_account, R.id.btn_main_client, R.id.btn_main_lib, R.id.btn_main_task, R.id.btn_main_home, R.id.btn_topbar_right, R.id.ll_main_client, R.id.ll_lib_client, R.id.ll_task_client, R.id.ll_account_client})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_account:
                accountPage();
                mTvTitle.setText(getString(R.string.account));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 4;
                break;
            case R.id.btn_main_client:
                clientPage();
                mTvTitle.setText(getString(R.string.client));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 1;
                break;
            case R.id.btn_main_home:
                break;
            case R.id.btn_main_lib:
                libPage();
                mTvTitle.setText(getString(R.string.lib));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 2;
                break;
            case R.id.btn_main_task:
                taskPage();
                mTvTitle.setText(getString(R.string.task));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 3;
                break;
            // The right button acts on the current page. Page 1 opens sign-up with request code
            // 10002 and page 2 opens the add-lib dialog. On pages 3 and 4 the page methods hide
            // the button, and the inner switch has no case for them.
            case R.id.btn_topbar_right:
                switch (indexPage) {
                    case 1:
                        Intent intent = new Intent(this, SignUp1Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, 10002);
                        break;
                    case 2:
                        if (mAddLibDialog == null) {
                            mAddLibDialog = new AddLibDialog(this);
                        }
                        // Confirm passes the three entered strings to the lib fragment. That
                        // fragment is set here because indexPage becomes 2 only right after
                        // libPage has shown it.
                        mAddLibDialog.setDialogButtonListeners(new AddLibDialog.DialogButtonListeners() {
                            @Override
                            public void onConfirmListeners(String first, String second, String third) {
                                mLibFragment.creditDocumentLib(first, second, third);
                                mAddLibDialog.dismiss();
                            }
                        });
                        mAddLibDialog.show();

                        break;
                }
                break;
            case R.id.ll_main_client:
                clientPage();
                mTvTitle.setText(getString(R.string.client));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 1;
                break;
            case R.id.ll_lib_client:
                libPage();
                mTvTitle.setText(getString(R.string.lib));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 2;
                break;
            case R.id.ll_task_client:
                taskPage();
                mTvTitle.setText(getString(R.string.task));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 3;
                break;
            case R.id.ll_account_client:
                accountPage();
                mTvTitle.setText(getString(R.string.account));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 4;
                break;
        }
    }

    /**
     * Every returning request refreshes the badge whatever its request code, and a result code of
     * 200 also closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestContractNum();
        if (resultCode == 200) {
            finish();
        }
    }

    /**
     * Starts at 1 and is set to match the page after every page switch.
     */
    private int indexPage = 1;

    /**
     * All four page methods follow one pattern: hide every existing fragment, add the target under
     * its class-name tag on first use, show it, then update the right button and the checked radio
     * button. commitAllowingStateLoss keeps a switch made after state is saved from throwing.
     */
    private void clientPage() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragment(ft);
        if (mClientFragment == null) {
            mClientFragment = ClientFragment.getInstance();
            ft.add(R.id.fl_main, mClientFragment, ClientFragment.class.getName());
        }
        ft.show(mClientFragment);
        ft.commitAllowingStateLoss();

        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.top_add);

        mBtnClient.setChecked(true);
        mBtnAccount.setChecked(false);
    }

    private void libPage() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragment(ft);
        if (mLibFragment == null) {
            mLibFragment = LibFragment.getInstance();
            ft.add(R.id.fl_main, mLibFragment, LibFragment.class.getName());
        }
        ft.show(mLibFragment);
        ft.commitAllowingStateLoss();

        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.top_add);

        // Unlike clientPage, no other radio button is unchecked here.
        mBtnLib.setChecked(true);
    }

    private void taskPage() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragment(ft);
        if (mTaskFragment == null) {
            mTaskFragment = TaskFragment.getInstance();
            ft.add(R.id.fl_main, mTaskFragment, TaskFragment.class.getName());
        }
        ft.show(mTaskFragment);
        ft.commitAllowingStateLoss();

        // The task page has no add action, so the right button is hidden.
        mBtnRight.setVisibility(View.GONE);
        mBtnTask.setChecked(true);
    }

    private void accountPage() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragment(ft);
        if (mAccountFragment == null) {
            mAccountFragment = AccountFragment.getInstance();
            ft.add(R.id.fl_main, mAccountFragment, AccountFragment.class.getName());
        }
        ft.show(mAccountFragment);
        ft.commitAllowingStateLoss();

        mBtnRight.setVisibility(View.GONE);
        mBtnAccount.setChecked(true);
    }

    /**
     * Hides every fragment that exists; because the caller shows one fragment in the same
     * transaction, only that fragment is visible after the commit.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mTaskFragment != null) {
            ft.hide(mTaskFragment);
        }
        if (mLibFragment != null) {
            ft.hide(mLibFragment);
        }
        if (mClientFragment != null) {
            ft.hide(mClientFragment);
        }
        if (mAccountFragment != null) {
            ft.hide(mAccountFragment);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows it.
     */
    private long mExitTime = 0L;

    /**
     * A back press more than 2000 ms after the recorded time stores the new time and shows a hint,
     * and a press within 2000 ms finishes every activity through ActivityCollector. For example,
     * presses at t=10000 and t=11500 exit, but presses at t=10000 and t=12500 only show the hint
     * again. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.messageToast(this, getString(R.string
                        .click_again_exit));
            } else {
                ActivityCollector.finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes session cookies and then keeps cookie acceptance on. From Lollipop it calls
     * removeSessionCookies and flush; older versions use removeSessionCookie and a
     * CookieSyncManager sync.
     */
    private void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
    }

    /**
     * Sets up the WebView for wide, zoomable pages with JavaScript, UTF-8 as the default encoding,
     * and cached content used when present, even if stale, before the network.
     */
    private void web() {
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);               // 设置可以支持缩放
        settings.setBuiltInZoomControls(true); // 设置出现缩放工具
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebView.requestFocus();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Loads the client page, with the user's token and uid in the query, only while
        // Constants.IS_VALID_TOKEN is false. Every page switch in onClick sets it to true, so once
        // a switch has happened a later initView does not load it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Constants.IS_VALID_TOKEN){
                    String url = "https://backend.example/microbank/wap_operator/index.php?act=client&op=index&token=" + mUser.getToken() + "&id=" + mUser.getUid() + "&login=1";
                    loadPage(url);
                }

                Logger.d(TAG, "--isTaskToken--" + Constants.IS_VALID_TOKEN);
            }
        });

    }

    /**
     * Public so other code can load pages into the WebView; an empty or null URL and a null
     * WebView are ignored.
     */
    public void loadPage(String url) {
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            mWebView.loadUrl(url);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
