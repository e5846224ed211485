/*
 * Shows an available update taken from the "newBean" intent extra, then downloads and installs the
 * APK. Tapping confirm first checks storage permission above Lollipop. permission() then checks
 * the install-unknown-apps permission on API 26+, and startUpdate runs DownUtil, whose callbacks
 * switch between the hint panel and the progress panel and set isUpdate. On success installApk
 * starts the package installer and all activities close. Back handling treats a hidden hint panel
 * as a download in progress. Before a download, a required update blocks leaving, while an
 * optional one moves on to the main or login screen.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DownUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.File;

public class UpdateActivity extends BaseActivity {

    //--下载保存路径--
    private static final String savePath = Constants.CACHE_DIR;
    /**
     * The same path is used for writing in startUpdate and for reading in installApk, so download
     * and install always point at one file.
     */
    private static final String saveFileName = Constants.CACHE_DIR + "/" + "credit_officer_sre.apk";
    private String TAG = "UpdateActivity";
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;                 //顶部栏标题
    @BindView(R.id.rl_update_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.rl_update_hint)
    RelativeLayout mRlHint;
    @BindView(R.id.pb_update_progress)
    NumberProgressBar mNumberProgress;
    @BindView(R.id.tv_update_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_update_version)
    TextView mTvVersion;
    @BindView(R.id.tv_update_remark)
    TextView mTvRemark;

    private UpdateBean newBean;
    /**
     * Set true by the start and progress callbacks and false on success or failure; onResume uses
     * it to restore which panel is visible.
     */
    private boolean isUpdate;
    /**
     * Created on the first back tap of a required update and reused afterwards.
     */
    private PromptDialog mPromptDialog;
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in onRequestPermissionsResult; any other code goes to the superclass.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_update;
    }

    @Override
    protected void onResume() {
        // Restores the right panel when the screen returns, for example from the settings page
        // that permission() opens.
        if (isUpdate) {
            mRlProgress.setVisibility(View.VISIBLE);
            mRlHint.setVisibility(View.GONE);
        } else {
            mRlProgress.setVisibility(View.GONE);
            mRlHint.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.new_version));
        // The extra must hold an UpdateBean; if it is missing, getVersion below throws a
        // NullPointerException.
        newBean = (UpdateBean) getIntent().getSerializableExtra("newBean");
        mTvVersion.setText(getString(R.string.new_version) + ": " + newBean.getVersion());
        mTvRemark.setText(newBean.getRemark());
    }

    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A GONE hint panel means a download is running, because downloadStart hides it.
            if (mRlHint.getVisibility() == View.GONE) {
                //下载中，点击退出
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    mExitTime = System.currentTimeMillis();
                    ToastUtil.messageToast(this, getString(R.string.click_again_exit));
                } else {
                    //再次点击退出
                    ActivityCollector.finishAllActivity();
                }
                return true;
            } else {
                //还未下载，点击返回
                if (newBean.getIsRequired() == 1) {
                    //必须更新
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        mExitTime = System.currentTimeMillis();
                        ToastUtil.messageToast(this, getString(R.string.click_again_exit));
                    } else {
                        //再次点击退出
                        ActivityCollector.finishAllActivity();
                    }
                    return true;
                } else {
                    //非必须更新
                    login();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Goes to MainActivity when logged in, or to the login flow otherwise, and finishes this
     * screen in both cases.
     */
    private void login() {
        if (GlobalModel.getInstance().isLogined()) {
            //已登录
            MainActivity.launch(this);
        } else {
            //未登录
            AppUtil.login(this, false);
        }
        finish();
    }
    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.btn_topbar_left, R.id.btn_update_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update_confirm:
                //确定下载安装
                if (AppUtil.formatVersionInt(Build.VERSION.SDK) > Build.VERSION_CODES.LOLLIPOP) {
                    // 判断本程序是否已获得了该权限
                    if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                        //已获得该权限
                        permission();
                    } else {
                        PermissionsUtil.requestPermission(this, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                permission();
                            }
                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                // Denying storage access closes the update screen.
                                finish();
                            }
                        }, PERMISSIONS);

                    }
                } else {
                    permission();
                }
                break;
            case R.id.btn_topbar_left:
                //点击返回
                if (mRlHint.getVisibility() == View.GONE) {
                    //下载中，点击退出
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        mExitTime = System.currentTimeMillis();
                        ToastUtil.messageToast(this, getString(R.string.click_again_exit));
                    } else {
                        //再次点击退出
                        ActivityCollector.finishAllActivity();
                    }
                } else {
                    //还未下载，点击返回
                    if (newBean.getIsRequired() == 1) {
                        //必须更新
                        if (null == mPromptDialog) {
                            mPromptDialog = new PromptDialog(this, getString(R.string.current_version_not_user), true, new PromptDialog.PromptDialogButtonListener() {
                                @Override
                                public void onResult(int result) {
                                    if (result == 1) {
                                        //确定，退出
                                        ActivityCollector.finishAllActivity();
                                    }
                                }
                            });
                        }
                        // Set before every show, so the positive button always reads as quit.
                        mPromptDialog.setPositiveBtnStr(getString(R.string.quit));
                        mPromptDialog.show();
                    } else {
                        //非必须更新
                        login();
                    }
                }
                break;
        }
    }

    private void permission() {
        // On API 26+ installing other apps needs a per-app grant from settings. Without it the
        // user is sent to settings and no download starts, so they must tap confirm again after
        // returning.
        if (Build.VERSION.SDK_INT >= 26) {//安卓8.0以上需要用户手动打开安装未知应用权限
            boolean hasInstallPermission = false;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                hasInstallPermission = getApplication().getPackageManager().canRequestPackageInstalls();
            }
            if (!hasInstallPermission) {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
                // Not cancelable, so the dialog closes only through its button.
                localBuilder.setCancelable(false);
                localBuilder.setTitle("Prompt");
                localBuilder.setMessage("To install an app, you need to open the Unknown source permission. " +
                        "Please open the app permission in Settings to allow the app from this source to be installed.");
                localBuilder.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The package: URI points the settings screen at this app's own entry.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = null;
                            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        }
                    }
                });
                localBuilder.show();
            } else {
                startUpdate();
            }
        } else {
            startUpdate();
        }
    }

    private void startUpdate() {
        Logger.d(TAG, "----newBean.getDownloadUrl()---" + newBean.getDownloadUrl());
        // DownUtil saves the file to savePath/saveFileName and reports start, progress, success
        // and failure through this listener.
        DownUtil.startDownload(this, newBean.getDownloadUrl(), savePath, saveFileName,
                new DownUtil.downLoadListener() {
                    @Override
                    public void downloadStart() {
                        isUpdate = true;
                        // Hiding the hint panel is what onKeyDown and onClick read as a download
                        // in progress.
                        mRlHint.setVisibility(View.GONE);
                        mRlProgress.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void downloadProgress(int progress) {
                        mNumberProgress.setProgress(progress);
                        mTvProgress.setText(progress + "%");
                        isUpdate = true;
                    }
                    @Override
                    public void downloadSuccess() {
                        // The installer is launched before the activities close; it is started
                        // from the application context with FLAG_ACTIVITY_NEW_TASK, so it does not
                        // depend on this activity staying alive.
                        installApk();
                        ActivityCollector.finishAllActivity();
                        isUpdate = false;
                    }
                    @Override
                    public void downloadFailure(int errorCode, String errorMsg) {
                        // Failure returns to the hint panel, so the user can tap confirm to retry,
                        // and the error message is shown as a toast.
                        isUpdate = false;
                        mRlProgress.setVisibility(View.GONE);
                        mRlHint.setVisibility(View.VISIBLE);
                        ToastUtil.messageToast(UpdateActivity.this, errorMsg);
                    }
                });
    }


    /**
     * 安装apk
     */
    public void installApk() {
        File file = new File(saveFileName);
        // With no downloaded file there is nothing to install, so the method returns without
        // starting anything.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        getPackageName();
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 26) {//android7.0以上安装
            Uri apkUri = FileProvider.getUriForFile(this, "com.sre.co.fileprovider", file);
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else if (Build.VERSION.SDK_INT >= 26) {//安卓8.0以上需要用户手动打开安装未知应用权限
            boolean hasInstallPermission = false;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                hasInstallPermission = getApplication().getPackageManager().canRequestPackageInstalls();
            }
            // Without the install grant, the unknown-sources settings page is opened so the user
            // can allow installs.
            if (!hasInstallPermission) {
                Intent intent2 = null;
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent2);
                }
            } else {
                Uri apkUri = FileProvider.getUriForFile(this, "com.sre.co.fileprovider", file);
                //Granting Temporary Permissions to a URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            }
        } else {
            //7.0以下直接使用文件Uri
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Starts through the application context, which the NEW_TASK flag set above allows.
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result is read, which matches the single permission in
                // PERMISSIONS.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //打开了权限
                    Log.d(TAG, "---------onRequestPermissionsResult---打开了权限------------");
                    startUpdate();
                } else {
                    Log.d(TAG, "---------onRequestPermissionsResult---禁止时也会执行此处------------");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.no_camera_permission));
                    builder.setTitle("");
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

}
