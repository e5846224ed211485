/*
 * Downloads the update APK named by an UpdateBean from the start intent, writing it on a
 * background thread to one fixed cache file while a progress notification is posted for each chunk
 * read. When the stream ends, the progress notification is cancelled, a finished notification is
 * posted and the system installer is launched. The installer starts only if the downloaded archive
 * has this app's package name and the same set of signing certificates. While a download thread is
 * alive, further start commands are ignored, and the service cannot be bound.
 */
package com.selvovik.co.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.Constants;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends Service {
    private String TAG = "UpdateService";
    private UpdateBean newBean;
    private static final String savePath = Constants.CACHE_DIR;
    /**
     * Every download overwrites this same path, so only the most recent APK is kept.
     */
    private static final String saveFileName = Constants.CACHE_DIR + "/credit_officer_sre.apk";
    /**
     * Written by the download thread and read by sendNotification when it draws the progress bar,
     * on a 0 to 100 scale.
     */
    private int mProgress;
    /**
     * Every progress, finished and cancel call uses this one ID, so each new notification replaces
     * the previous one.
     */
    private static final int NOTIFICATION_ID = 0x000069;

    /**
     * Kept so that onHandleIntent can check whether a download is still running.
     */
    private Thread downLoadThread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command launches a new download thread unless one is still running. The intent
        // must carry an UpdateBean under "newBean".
        onHandleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void onHandleIntent(Intent intent) {
        // A null intent, or a start command arriving while the previous thread is alive, is
        // dropped without starting a second download.
        if (intent == null || (downLoadThread != null && downLoadThread.isAlive())) {
            return;
        }
        // The intent must carry an UpdateBean under "newBean"; the runnable reads its download URL
        // and app name.
        newBean = (UpdateBean) intent.getSerializableExtra("newBean");
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /***********************************************
     * 下载
     ************************************************/
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // A missing or malformed URL throws here, and the catch below ends the thread
                // without any notification or install.
                URL url = new URL(newBean.getDownloadUrl());

                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                is = conn.getInputStream();

                // The cache directory is created on demand so that opening the output stream does
                // not fail on a first run.
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File ApkFile = new File(saveFileName);
                // Opening the stream truncates any APK left by an earlier download.
                fos = new FileOutputStream(ApkFile);

                long total = 0;         //读取的总字节数
                byte buf[] = new byte[1024];

                while (true) {
                    int numread = is.read(buf);
                    if (numread == -1) {
                        // 下载完成通知安装
                        clearNotification();
                        // mProgress still holds the last computed value, so the finished
                        // notification shows the bar at that level.
                        sendNotification(newBean.getAppName(), getString(R.string.downloaded), getString(R.string.downloaded));
                        //安装
                        installApk();

                        break;
                    }

                    // 写入文件
                    fos.write(buf, 0, numread);
                    total += numread;
                    // For example, length 2048 and total 1024 give 1024 / 2048 * 100 = 50; when
                    // the server sends no length (-1), progress stays at 0 for the whole download.
                    mProgress = length > 0 ? (int) (total * 1.0f / length * 100) : 0;
                    // A notification is posted after every 1 KB chunk, each one replacing the last
                    // because they share NOTIFICATION_ID.
                    sendNotification(newBean.getAppName(), "新版本版本来袭，速速下载吧!", getString(R.string.downloading) + ": " + mProgress + " %");
                }
            } catch (Exception e) {
                // Any exception from connecting, reading or writing is only printed, so the thread
                // ends without installing.
                e.printStackTrace();
            } finally {
                // The streams are closed before disconnecting, and each close is null-guarded
                // because any step may have failed before assignment.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * Close errors are printed and swallowed so that one failing close cannot stop the remaining
     * cleanup.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装
     */
    public void installApk() {
        // Two guards: the file must exist and must pass the signature check, otherwise the method
        // returns silently.
        File file = new File(saveFileName);
        if (!file.exists())
            return;
        if (!isSignedLikeThisApp(file))
            return;
        Intent installApk = new Intent(Intent.ACTION_VIEW);
        installApk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installApk.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is set above because the activity is started from a service
        // context, not an activity.
        getApplicationContext().startActivity(installApk);
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and its signature set equals the installed app's signature set.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Both sides are compared as sets, so order and duplicates among the signatures do not
            // affect the result.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown if this app's own package cannot be found; it is treated as a mismatch.
            return false;
        }
    }

    /**
     * 发送通知
     */
    public void sendNotification(String title, String ticker, String content) {
        // 创建一个NotificationManager的引用
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        android.app.Notification.Builder builder = new android.app.Notification.Builder(UpdateService.this);
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentText(content)
                .setContentTitle(title)
                .setProgress(100, mProgress, false)
                .setTicker(ticker);

        Notification notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 清除通知
     */
    public void clearNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // commands.
        return null;
    }
}
