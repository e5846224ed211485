/*
 * Drives a Bluetooth fingerprint reader to capture three images of one finger, checks that each
 * later capture matches the first, and saves them as JPEG files; it then either uploads them and
 * submits their keys, or stores their paths as a draft. The reader service reports connection
 * state and incoming bytes through mHandler, and ReceiveCommand assembles those bytes according to
 * the last command sendCommand sent. A capture runs as two commands in sequence: 0x30 streams a
 * 256 x 288 image, then setImage asks for its features with 0x31. The first feature set becomes
 * the reference in mTargetFinger, later ones must score at least 60 against it, and accepted
 * images flow through fingerCallback.onResult, save and collectSuccessCallback into the collect
 * slots. mIsWork, mDeviceCmd and the timeout timer together allow one command in flight and
 * restore the screen when a reply never arrives.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fgtit.fpcore.FPMatch;
import com.fgtit.reader.BluetoothReaderService;
import com.fgtit.reader.DeviceListActivity;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.db.FingerInfoWrapper;
import com.selvovik.co.http.HttpupyunUtil;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.UploadProgressDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 指纹采集
 */
public class CollectFingerprint1Activity extends NetworkBaseUploadActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collect_fingerprint1)
    ProgressImageView mIvFingerprint1;
    @BindView(R.id.iv_collect_fingerprint2)
    ProgressImageView mIvFingerprint2;
    @BindView(R.id.iv_collect_fingerprint3)
    ProgressImageView mIvFingerprint3;
    @BindView(R.id.tv_collect_fingerprint_Sequence1)
    TextView mIvSequence1;
    @BindView(R.id.tv_collect_fingerprint_Sequence2)
    TextView mIvSequence2;
    @BindView(R.id.tv_collect_fingerprint_Sequence3)
    TextView mIvSequence3;
    @BindView(R.id.iv_collect_fingerprint_success1)
    ImageView mIvCollectSuccess1;
    @BindView(R.id.iv_collect_fingerprint_success2)
    ImageView mIvCollectSuccess2;
    @BindView(R.id.iv_collect_fingerprint_success3)
    ImageView mIvCollectSuccess3;
    @BindView(R.id.tv_show_device)
    TextView mTvDevice;
    @BindView(R.id.btn_collect_fingerprint_connect_machine)
    SimpleButton btnConnectMachine;
    @BindView(R.id.btn_collect_fingerprint_collect)
    SimpleButton btnCollect;
    @BindView(R.id.btn_collect_fingerprint_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.btn_save_draft)
    SimpleButton btnSaveDraft;

    /**
     * Member or relative id read from the launch intent by initData; draft loading and saving both
     * pass it to Integer.parseInt, so it must be a decimal integer there.
     */
    private String mId;

    private StringBuffer mOutStringBuffer;

    public byte[] mBat = new byte[2];
    public byte[] mUpImage = new byte[120000];                    //上传图像数据
    public int mUpImageSize = 0;                                //上传图像尺寸
    public int mUpImageCount = 0;                                //上传图像接受次数

    private Timer mTimerTimeout = null;                            //超时定时控件
    private TimerTask mTaskTimeout = null;				        //超时定时任务
    private Handler mHandlerTimeout;                            //超时定时显示
    /**
     * ReceiveCommand routes incoming bytes by this value: 0x30 sends them to the image buffer
     * mUpImage, any other value to the response buffer mCmdData.
     */
    private byte mDeviceCmd = 0x00;                                //当前操作的指令
    /**
     * Set when sendCommand writes a packet and cleared by a complete response, a completed image
     * or the timeout; while it is set, sendCommand drops new commands without feedback.
     */
    private boolean mIsWork = false;                            //操作状态标志

    /**
     * One reply can arrive split over several read messages, so chunks are appended here until the
     * length in the header is reached; mCmdSize is reset by each sendCommand and after each
     * complete packet.
     */
    private byte[] mCmdData = new byte[10240];                    //接收数据缓冲
    private int mCmdSize = 0;                                    //接收数据尺寸

    public byte[] mRefData = new byte[512];                            //指纹模板缓冲
    public int mRefSize = 0;                                    //指纹模板尺寸
    public byte[] mMatData = new byte[512];                            //指纹特征数据
    public int mMatSize = 0;                                    //指纹特征数据尺寸

    private String mConnectedDeviceName = null;                //连接设备的名称
    private String TAG = "CollectFingerprint1Activity";        //LOG标志
    /**
     * Gates only the Log calls in onResume and onActivityResult; the Logger calls elsewhere ignore
     * it.
     */
    private static final boolean D = true;                        //LOG开关
    /**
     * Bundle key under which a what-4 message carries the connected device's name.
     */
    public static final String DEVICE_NAME = "device_name";

    // Member object for the chat services
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothReaderService mChatService = null;
    /**
     * Bound to the looper of the thread that builds the activity, so messages posted by
     * BluetoothReaderService are handled there and ReceiveCommand, the callbacks and all view
     * updates run on that thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:                //蓝牙连接状态改变
                    Logger.i(TAG, "MESSAGE_STATE_CHANGE: " + msg.arg1);
                    // arg1 carries the service's connection state; states other than 3, 2 and 0
                    // produce no feedback.
                    switch (msg.arg1) {
                        case 3:    //已连接
                            ToastUtil.messageToast(CollectFingerprint1Activity.this, mConnectedDeviceName + " Connected");
                            // Once connected, the connect button is swapped for the collect button
                            // so a capture can start.
                            btnConnectMachine.setVisibility(View.GONE);
                            btnCollect.setVisibility(View.VISIBLE);
                            mTvDevice.setVisibility(View.VISIBLE);
                            mTvDevice.setText("connected with " + mConnectedDeviceName);
                            break;
                        case 2:    //正在连接
                            ToastUtil.messageToast(CollectFingerprint1Activity.this, "connecting...");
                            break;
                        case 0:        //未连接
                            ToastUtil.messageToastLong(CollectFingerprint1Activity.this, "connect failed");
                            break;
                    }
                    break;
                case 3:                        //写入蓝牙数据
                    byte[] sendbuf = (byte[]) msg.obj;
                    break;
                case 2:                        //读取蓝牙数据
                    byte[] readbuf = (byte[]) msg.obj;
                    // arg1 is the number of valid bytes in the chunk; a chunk whose first byte is
                    // 0x1B is dropped without being parsed, and an empty one is ignored.
                    if (readbuf.length > 0) {
                        if (readbuf[0] != 0x1B) ReceiveCommand(readbuf, msg.arg1);
                    }
                    break;
                case 4:                    //获取蓝牙设备名
                    // The connected toast and label read this field, so they show the name from
                    // the last such message, or null if none has arrived yet.
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    break;
            }
        }
    };

    //蓝牙指令解析
    private void ReceiveCommand(byte[] buf, int len) {
        // Each call appends one chunk to the buffer chosen by mDeviceCmd and acts only once enough
        // bytes have accumulated for a full image or a full reply.
        int i = 0;
        int j = 0;

        Logger.d(TAG, "datasize:" + len);

        // Clamps the reported length to the chunk's real size: a negative len copies nothing, and
        // len 100 with a 64-byte chunk copies 64.
        int count = Math.max(0, Math.min(len, buf.length));

        if (mDeviceCmd == 0x30) {                    //接收图像数据
            // Copies only what still fits in the 120000-byte image buffer; bytes beyond its end
            // are dropped instead of overflowing it.
            int n = Math.min(count, mUpImage.length - mUpImageSize);
            if (n > 0) {
                BluetoothMethod.memcpy(mUpImage, mUpImageSize, buf, 0, n);
                mUpImageSize += n;
            }
            Logger.d(TAG, "mUpImageSize:" + mUpImageSize);

            // Images are assembled only after the collect button sets imgSize to 288; the frame is
            // complete at 256 * 288 = 73728 bytes, and setImage then sends the feature request,
            // which switches mDeviceCmd so later chunks go to the response buffer.
            if (imgSize == 288) {
                if (mUpImageSize >= (256 * 288)) {
                    byte[] buffer = BluetoothMethod.getFingerprintImage(mUpImage, 256, 288, 0);
                    // The converted image is kept in the buffer field so the feature branch below
                    // can decode it into a Bitmap once the features arrive.
                    this.buffer = BluetoothMethod.getFingerprintImage(mUpImage, 256, 288, 0);
                    setImage(buffer, getString(R.string.size288));
                }
            }
        } else {
            int n = Math.min(count, mCmdData.length - mCmdSize);
            if (n > 0) {
                BluetoothMethod.memcpy(mCmdData, mCmdSize, buf, 0, n);
                mCmdSize += n;
            }

            // Total packet length is the 16-bit little-endian payload length in bytes 5 and 6 plus
            // 9 header and checksum bytes; bytes 5 = 0x01 and 6 = 0x02 give 0x0201 = 513, so 522
            // bytes must be buffered before parsing.
            i = ((mCmdData[6] << 8) & 0xFF00) + (mCmdData[5] & 0xFF) + 9;
            if (mCmdSize >= i) {
                // Any complete packet resets the fill level, clears the busy flag and stops the
                // timeout, whatever its command byte, so every reply frees the reader even though
                // only the feature reply is acted on below.
                mCmdSize = 0;
                mIsWork = false;
                timeoutStop();

                //收到获取特征命令的应答
                if ((mCmdData[0] == 'F') && (mCmdData[1] == 'T') && (mCmdData[4] == 0x31)) {
                    // Feature length is the payload length minus one, because byte 7 is checked
                    // for 1 before copying and the features start at byte 8; a payload length of
                    // 257 copies 256 bytes, and the upper bound keeps the copy inside the 512-byte
                    // mMatData.
                    j = ((mCmdData[6] << 8) & 0xFF00) + (mCmdData[5] & 0xFF) - 1;
                    if (mCmdData[7] == 1 && j >= 0 && j <= mMatData.length) {
                        BluetoothMethod.memcpy(mMatData, 0, mCmdData, 8, j);
                        this.mMatSize = j;
                        Logger.e(TAG, "---------" + mMatData);
                        // With no reference yet, this capture's full 512-byte feature buffer
                        // becomes the reference and its image is accepted without matching; every
                        // later capture must match it.
                        if (mTargetFinger == null) {
                            mTargetFinger = new byte[512];
                            for (int k = 0; k < 512; k++) {
                                mTargetFinger[k] = mMatData[k];
                            }
                            Bitmap bit = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);//利用Bitmap解码工厂吧字节数字转换为Bitmap返回

                            fingerCallback.onResult(bit);
                        } else {
                            Logger.d(TAG, "---first--" + mTargetFinger);
                            Logger.d(TAG, "--now---" + mMatData);
                            // A later capture is kept only if onMatch scores it at 60 or more
                            // against the reference; a failed match stores nothing, re-enables the
                            // collect button and asks for the same finger.
                            boolean mach = fingerCallback.onMatch(mTargetFinger, mMatData);
                            if (mach) {
                                //把数组转为bitmap
                                if (buffer != null) {
                                    Bitmap bit = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);//利用Bitmap解码工厂吧字节数字转换为Bitmap返回
                                    fingerCallback.onResult(bit);
                                } else {
                                    ToastUtil.messageToast(this, "save image failed,try again");
                                }
                            } else {
                                btnCollect.setText(getString(R.string.collect));
                                btnCollect.setEnabled(true);
                                ToastUtil.messageToast(this, getString(R.string.please_use_same_finger));
                            }
                        }
                    } else {
                        ToastUtil.messageToast(this, "Get Finger Feature Failed");
                    }
                }
            }
        }
    }


    //图像接收完成后请求指纹特征
    private void setImage(byte[] data, String message) {
        // The image request left the busy flag set, and sendCommand would drop the feature request
        // without this reset.
        mIsWork = false;
        // The timer started for the image request is still running, because timeoutStart returns
        // early while one exists, so one 10-second window covers both the image and the feature
        // reply.
        sendCommand((byte) 0x31, null, 0);
    }

    /**
     * Overloads that take jumpMode store the id under mRelativeId, which initData reads only when
     * jumpMode is non-zero; isDraft true makes initData reload the three saved image paths.
     */
    public static void launch(Context context, String mId, int jumpMode, boolean isDraft) {
        Intent intent = new Intent(context, CollectFingerprint1Activity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRelativeId", mId);
        intent.putExtra("jumpMode", jumpMode);
        intent.putExtra("isDraft", isDraft);
        context.startActivity(intent);
    }

    public static void launch(Context context, String mId, int jumpMode) {
        Intent intent = new Intent(context, CollectFingerprint1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRelativeId", mId);
        intent.putExtra("jumpMode", jumpMode);
        context.startActivity(intent);
    }

    /**
     * Overloads without jumpMode leave it at the default 0, so initData reads the id from
     * mMemberId and submit uses the member endpoint.
     */
    public static void launch(Context context, String mId, boolean isDraft) {
        Intent intent = new Intent(context, CollectFingerprint1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mMemberId", mId);
        intent.putExtra("isDraft", isDraft);
        context.startActivity(intent);
    }

    public static void launch(Context context, String mId) {
        Intent intent = new Intent(context, CollectFingerprint1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mMemberId", mId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBluetooth runs here so the adapter and matcher are prepared before onStart begins
        // the reader session.
        initBluetooth();
    }

    /**
     * These are checked before the adapter is fetched; SAVE_PERMISSIONS is checked only when an
     * accepted image is about to be written to external storage.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    private static final String[] SAVE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /*蓝牙连接*/
    private void initBluetooth() {
        // With permissions already granted, the adapter is fetched at once; otherwise it is
        // fetched in the grant callback, and a denial closes the screen.
        if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    // If the adapter is null, then Bluetooth is not supported
                    if (mBluetoothAdapter == null) {
                        Toast.makeText(CollectFingerprint1Activity.this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtil.messageToast(CollectFingerprint1Activity.this, getString(R.string.please_open_permissions));
                    finish();
                }
            }, PERMISSIONS);
        }

        String path = "";
        // The matcher is initialised whatever the permission outcome; a result other than 1 only
        // shows a toast, and the screen stays open.
        int ret = FPMatch.getInstance().InitMatch(1, path + "http://www.hfcctv.com/");
        if (ret != 1) {
            Toast.makeText(this, "Init Matcher Fail!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If BT is not on, request that it be enabled.
        // setupChat() will then be called during onActivityResult
        if (!mBluetoothAdapter.isEnabled()) {
            // A refusal comes back in onActivityResult under request code 2, which then closes the
            // screen.
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 2);
            // Otherwise, setup the session
        } else {
            // The null check lets setupChat run once per service instance, so returning to the
            // screen does not build a second service or re-register the collect listener.
            if (mChatService == null) setupChat();
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        if (D) Log.e(TAG, "+ ON RESUME +");

        // Performing this check in onResume() covers the case in which BT was
        // not enabled during onStart(), so we were paused to enable it...
        // onResume() will be called when ACTION_REQUEST_ENABLE activity returns.
        if (mChatService != null) {
            // Only if the state is STATE_NONE, do we know that we haven't started already
            if (mChatService.getState() == 0) {
                // Start the Bluetooth services
                mChatService.start();
            }
        }
    }

    /**
     * Splits the handling of each feature reply into two steps: onMatch decides whether a new
     * capture matches the reference, and onResult stores an accepted image.
     */
    interface FPCallback {
        void onResult(Bitmap bit);

        boolean onMatch(byte[] referData, byte[] matchData);
    }


    /**
     * Number of images saved in this session; onResult stops saving once it reaches 3, and
     * initData sets it to 3 when a draft record is found.
     */
    private int imagecount = 0;//计数
    private FPCallback fingerCallback = new FPCallback() {
        @Override
        public void onResult(final Bitmap bit) {
            // The collect button is re-enabled before the save, so it is usable again even when
            // the count check skips the save or the save fails.
            btnCollect.setEnabled(true);
            btnCollect.setText("Collect");

            if (imagecount < 3) {
                try {
                    // Writing needs storage permission; when it is missing, the save runs later in
                    // the grant callback, and a denial closes the screen. The count rises only
                    // after the save and slot update succeed.
                    if (PermissionsUtil.hasPermission(CollectFingerprint1Activity.this, SAVE_PERMISSIONS)) {
                        try {
                            collectSuccessCallback(save(bit), "");
                            imagecount++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.messageToast(CollectFingerprint1Activity.this, "save error");
                        }
                    } else {
                        PermissionsUtil.requestPermission(CollectFingerprint1Activity.this, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                try {
                                    collectSuccessCallback(save(bit), "");
                                    imagecount++;
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                        ToastUtil.messageToast(CollectFingerprint1Activity.this, "save error");
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                ToastUtil.messageToast(CollectFingerprint1Activity.this, "permission require");
                                finish();
                            }
                        }, SAVE_PERMISSIONS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d(TAG, "exception");
                }

            }
        }

        @Override
        public boolean onMatch(byte[] reftext, byte[] mattext) {
            // The score is computed once for the log and again for the result; 60 or more counts
            // as the same finger, so a score of 59 is rejected.
            Logger.d(TAG, "--score--" + FPMatch.getInstance().MatchFingerData(reftext, mattext));
            return FPMatch.getInstance().MatchFingerData(reftext, mattext) >= 60;
        }
    };

    /**
     * Holds the last fully received image after conversion; the feature branch of ReceiveCommand
     * decodes it into the Bitmap handed to onResult.
     */
    private byte[] buffer;

    /**
     * Writes the bitmap as a quality-100 JPEG under the fingerprint folder on external storage and
     * returns its absolute path; the name is the local time to the second, so two saves in the
     * same second share a name and the later replaces the earlier file.
     */
    private String save(Bitmap data) throws IOException {
        Calendar c = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String outDate = sdf.format(c.getTime());

        File mFilePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/files/fingerprint/");
        if (!mFilePath.exists()) {
            mFilePath.mkdir();
        }
        File file = new File(mFilePath, outDate + ".jpg");
        // If the file cannot be opened, an IOException reaches the caller, and onResult catches it
        // and shows a save error.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        data.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        return file.getAbsolutePath();
    }


    private void setupChat() {
        Logger.d(TAG, "setupChat()---");

        /*
         * 图像采集按钮
         */
        btnCollect.setOnClickListener(v -> {
            btnCollect.setEnabled(false);
            btnCollect.setText("Collecting...");
            imgSize = 288;
            mUpImageSize = 0;
            sendCommand((byte) 0x30, null, 0);
        });

        // Initialize the BluetoothReaderService to perform bluetooth connections
        mChatService = new BluetoothReaderService(this, mHandler);

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
    }

    private int imgSize;

    /*
     * 发送命令到传感器
     * @param cmd 命令
     * @param data 数据内容
     * @param len 数据长度
     */
    private void sendCommand(byte cmd, byte[] data, int len) {
        // Only one command can be outstanding; a call while mIsWork is set is dropped, not queued.
        if (mIsWork) {
            return;
        }

        // Packet layout: 'F', 'T', two zero bytes, command, little-endian data length, data, then
        // a 2-byte checksum, so 9 bytes plus the data; the commands sent here carry no data and
        // are 9 bytes long.
        byte[] rbuf = new byte[9 + len];
        rbuf[0] = 'F';
        rbuf[1] = 'T';
        rbuf[2] = 0;
        rbuf[3] = 0;
        rbuf[4] = cmd;
        rbuf[5] = (byte) len;
        rbuf[6] = (byte) (len >> 8);
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                rbuf[i + 7] = data[i];
            }
        }
        // The checksum covers every byte before it; for command 0x30 with no data it is 70 + 84 +
        // 48 = 202, so byte 7 is 0xCA and byte 8 is 0, because calcCheckSum keeps only the low 8
        // bits.
        int check = calcCheckSum(rbuf, 7 + len);

        rbuf[7 + len] = (byte) check;
        rbuf[8 + len] = (byte) (check >> 8);

        // State is set before the write so that a reply arriving at once finds the right command
        // and an empty response buffer.
        mIsWork = true;
        timeoutStart();
        mDeviceCmd = cmd;
        mCmdSize = 0;
        mChatService.write(rbuf);

        switch (rbuf[4]) {
            case 0x08:
                ToastUtil.messageToast(this, "Compare Fingerprint feature...");
                break;
            case 0x30:
                // The image fill level is reset here as well as by the collect button, so every
                // image request fills the buffer from offset 0.
                mUpImageSize = 0;
                ToastUtil.messageToast(this, "Get Fingerprint Image...");
                break;
            case 0x31:
                ToastUtil.messageToast(this, "Get Fingerprint feature...");
                break;
        }
    }

    /*
     * 启动超时监测
     */
    private void timeoutStart() {
        // Only one timer exists at a time; a call while one exists keeps the current schedule
        // instead of restarting the 10-second countdown.
        if (mTimerTimeout != null) return;

        mTimerTimeout = new Timer();
        // The TimerTask runs on the Timer's own thread and only posts a message; this handler is
        // bound to the calling thread's looper, so the view changes run there.
        mHandlerTimeout = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The timer is stopped on its first tick, so it fires once per start even though
                // it is scheduled to repeat every 10 seconds.
                timeoutStop();

                // If no reply cleared the busy flag within 10 seconds, the reader is treated as
                // lost: the connect button returns, the device label hides and collect is
                // re-enabled.
                if (mIsWork) {
                    mIsWork = false;
                    ToastUtil.messageToastLong(CollectFingerprint1Activity.this, "Time Out!\nPlease Re-Connect Device");
                    btnConnectMachine.setVisibility(View.VISIBLE);
                    btnConnectMachine.setText(getString(R.string.connect_machine));
                    btnConnectMachine.setEnabled(true);
                    mTvDevice.setVisibility(View.GONE);
                    btnCollect.setEnabled(true);
                    btnCollect.setText(getString(R.string.collect));
                }

                super.handleMessage(msg);
            }
        };
        mTaskTimeout = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandlerTimeout.sendMessage(message);
            }
        };
        mTimerTimeout.schedule(mTaskTimeout, 10000, 10000);
    }

    /*
     * 停止超时监测
     */
    private void timeoutStop() {
        // Both references are cleared so the next timeoutStart builds a fresh Timer, since a
        // cancelled Timer cannot schedule tasks again.
        if (mTimerTimeout != null) {
            mTimerTimeout.cancel();
            mTimerTimeout = null;
            mTaskTimeout.cancel();
            mTaskTimeout = null;
        }
    }

    /*
     * 串口通讯校验和计算
     * @param buf 校验数据指针
     * @param len 校验数据长度
     * @return 校验码
     */
    private int calcCheckSum(byte[] buf, int len) {
        int i;
        int ret = 0;

        // Bytes are added as signed Java values, so 0xFF adds -1; masking with 0xFF still gives
        // the unsigned sum modulo 256, for example 0xFF + 0x02 yields 1 either way.
        for (i = 0; i < len; i++) {
            int v = buf[i];
            ret += v;
        }
        return ret & 0x000000FF;
    }

    /**
     * 代表存在的指纹
     */
    private byte[] mTargetFinger;

    /**
     * Three capture slots filled in order by collectSuccessCallback; each holds the local image
     * path and, after upload, the remote key that submit sends.
     */
    CollectFingerprintBean[] collect = new CollectFingerprintBean[3];
    /**
     * 0 means the id is a member id and submit uses the member endpoint; any other value means a
     * relative id and selects the guarantee endpoint.
     */
    public int mJumpMode = 0;
    public boolean isDraft = false;

    @Override
    protected void initData() {
        // Slots are created before any draft paths are copied in, so every later access to
        // collect[0] through collect[2] finds an object.
        for (int i = 0; i < collect.length; i++) {
            collect[i] = new CollectFingerprintBean();
        }

        mJumpMode = getIntent().getIntExtra("jumpMode", 0);
        if (mJumpMode == 0) {
            mId = getIntent().getStringExtra("mMemberId");
            Logger.d(TAG, "Member now");
        } else {
            mId = getIntent().getStringExtra("mRelativeId");
            Logger.d(TAG, "Relative now");
        }
        isDraft = getIntent().getBooleanExtra("isDraft", false);
        mTvTitle.setText(getResources().getString(R.string.collect));
        mIvSequence1.setText(getString(R.string.first_time));
        mIvSequence2.setText(getString(R.string.second_time));
        mIvSequence3.setText(getString(R.string.third_time));
        mTvDevice.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        btnCollect.setVisibility(View.GONE);
        btnSaveDraft.setVisibility(View.GONE);
        // A draft restores the three saved paths into the slots and previews them; imagecount 3
        // stops any further saves and only submit is offered. With no stored record, the screen
        // stays empty.
        if (isDraft) {
            FingerInfoWrapper fingerCollectionImageInfo = DbAnalysis.getInstance().getFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0);
            if (fingerCollectionImageInfo != null) {
                collect[0].setImageLocalPath(fingerCollectionImageInfo.getFingerImagePath1());
                collect[0].setFileType("co_collect_fingerprint");
                collect[0].setIsUploaded(false);
                Glide.with(this).load(AppUtil.loadPictureUrlOrSize(collect[0].getImageLocalPath(), ""))
                        .asBitmap()
                        .into(mIvFingerprint1);


                collect[1].setImageLocalPath(fingerCollectionImageInfo.getFingerImagePath2());
                collect[1].setFileType("co_collect_fingerprint");
                collect[1].setIsUploaded(false);
                Glide.with(this).load(AppUtil.loadPictureUrlOrSize(collect[1].getImageLocalPath(), ""))
                        .asBitmap()
                        .into(mIvFingerprint2);

                collect[2].setImageLocalPath(fingerCollectionImageInfo.getFingerImagePath3());
                collect[2].setFileType("co_collect_fingerprint");
                collect[2].setIsUploaded(false);
                Glide.with(this).load(AppUtil.loadPictureUrlOrSize(collect[2].getImageLocalPath(), ""))
                        .asBitmap()
                        .into(mIvFingerprint3);
                imagecount = 3;
                btnSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setImageListener() {
        setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int type) {
                switch (type) {
                    case 1:
                        Glide.with(CollectFingerprint1Activity.this)
                                .load(collect[0].getImageLocalPath())
                                .into(mIvFingerprint1);
                        mIvCollectSuccess1.setImageResource(R.drawable.information_complete);
                        break;
                    case 2:
                        Glide.with(CollectFingerprint1Activity.this)
                                .load(collect[1].getImageLocalPath())
                                .into(mIvFingerprint2);
                        mIvCollectSuccess2.setImageResource(R.drawable.information_complete);
                        break;
                    case 3:
                        Glide.with(CollectFingerprint1Activity.this)
                                .load(collect[2].getImageLocalPath())
                                .into(mIvFingerprint3);
                        mIvCollectSuccess3.setImageResource(R.drawable.information_complete);
                        btnSubmit.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String msg) {
                onUploadFailed(errorCode, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_collect_fingerprint_connect_machine, R.id.btn_collect_fingerprint_submit, R.id.btn_save_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_collect_fingerprint_connect_machine:
                // The button stays disabled until onActivityResult handles request code 1, which
                // either connects or restores it.
                btnConnectMachine.setText("connect now...");
                btnConnectMachine.setEnabled(false);
                Intent serverIntent = new Intent(CollectFingerprint1Activity.this, DeviceListActivity.class);
                startActivityForResult(serverIntent, 1);
                break;
            case R.id.btn_collect_fingerprint_submit:
                submit();
                break;
            case R.id.btn_save_draft:
                // The draft is stored before the screen closes, so the three local paths can be
                // reloaded by a later launch with isDraft true.
                saveDraft();
                finish();
                break;
            default:
                break;
        }
    }

    private void submit() {
        UploadProgressDialog uploadDialog = new UploadProgressDialog(this, "Upload fingerprints", false);
        uploadDialog.show();
        // Shared with the three upload callbacks, one entry per slot; the dialog shows their
        // average, so values of 100, 50 and 0 display as 50.
        int[] progress = new int[3];
        Handler handler = new Handler(Looper.getMainLooper()) {
            // Counts successful results; the combined submit happens on the third one, in whatever
            // order the uploads finish.
            int finishedCount = 0;

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // arg1 is the slot index given to UpyunUploadCallback, and obj is the remote
                    // key stored for that slot.
                    collect[msg.arg1].setImageUrlPathKey((String) msg.obj);
                    finishedCount++;
                    if (finishedCount == 3) {
                        uploadDialog.dismiss();
                        String fingerprintUrl1 = collect[0].getImageUrlPathKey();
                        String fingerprintUrl2 = collect[1].getImageUrlPathKey();
                        String fingerprintUrl3 = collect[2].getImageUrlPathKey();
                        // All three keys must be non-empty; they are joined with commas in slot
                        // order, so keys a, b and c become "a,b,c".
                        if (!TextUtils.isEmpty(fingerprintUrl1) && !TextUtils.isEmpty(fingerprintUrl2) && !TextUtils.isEmpty(fingerprintUrl3)) {
                            String finger = fingerprintUrl1 + "," + fingerprintUrl2 + "," + fingerprintUrl3;
                            if (mJumpMode == 0) {
                                new ClientPresenter().submitFingerprintData(mId, finger, new IHttpEmptyCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.messageToastLong(CollectFingerprint1Activity.this, getResources().getString(R.string.success));
                                        finish();
                                    }

                                    @Override
                                    public void onShowing() {
                                        CollectFingerprint1Activity.super.onShowing();
                                    }

                                    @Override
                                    public void onHideing() {
                                        CollectFingerprint1Activity.super.onHideing();
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String msg) {
                                        onUploadFailed(errorCode, msg);
                                    }
                                });
                            } else {
                                new ClientPresenter().submitGuaranteeFingerprintData(mId, finger, new IHttpEmptyCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.messageToastLong(CollectFingerprint1Activity.this, getResources().getString(R.string.success));
                                        finish();
                                    }

                                    @Override
                                    public void onShowing() {
                                        CollectFingerprint1Activity.super.onShowing();
                                    }

                                    @Override
                                    public void onHideing() {
                                        CollectFingerprint1Activity.super.onHideing();
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String msg) {
                                        onUploadFailed(errorCode, msg);
                                    }
                                });
                            }

                        } else {
                            ToastUtil.messageToastLong(CollectFingerprint1Activity.this, "please enter fingerprint");
                            return;
                        }
                    }
                } else if (msg.what == 0) {
                    uploadDialog.setProgress((progress[0] + progress[1] + progress[2]) / 3);
                } else {
                    ToastUtil.messageToast(CollectFingerprint1Activity.this, (String) msg.obj);
                }
            }
        };
        // The uploads start from a worker thread in slot order; their results come back through
        // the main-looper handler above, so slot updates and dialog changes run on the main
        // thread.
        new Thread(() -> {
            HttpupyunUtil.uploadFile(collect[0].getImageLocalPath(), new UpyunUploadCallback(0, handler, progress));
            HttpupyunUtil.uploadFile(collect[1].getImageLocalPath(), new UpyunUploadCallback(1, handler, progress));
            HttpupyunUtil.uploadFile(collect[2].getImageLocalPath(), new UpyunUploadCallback(2, handler, progress));
        }).start();
    }

    private void saveDraft() {
        // Stores the three local paths in slot order for this id; mJumpMode == 0 selects member
        // rather than relative storage, the same flag initData uses to read them back.
        DbAnalysis.getInstance().saveFingerCollectionData(Integer.parseInt(mId), mJumpMode == 0,
                Arrays.asList(collect[0].getImageLocalPath(), collect[1].getImageLocalPath(), collect[2].getImageLocalPath()));
    }

    private void collectSuccessCallback(String filename, String protraitPath) {
        // Each call fills the first slot whose local path is empty and previews it; filling the
        // third slot hides the collect button and offers submit and save draft.
        if (TextUtils.isEmpty(collect[0].getImageLocalPath())) {
            collect[0].setImageLocalPath(filename);
            collect[0].setOrientation(protraitPath);
            collect[0].setFileType("co_collect_fingerprint");
            collect[0].setIsUploaded(false);
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(collect[0].getImageLocalPath(), ""))
                    .asBitmap().into(mIvFingerprint1);

        } else if (TextUtils.isEmpty(collect[1].getImageLocalPath())) {
            collect[1].setImageLocalPath(filename);
            collect[1].setOrientation(protraitPath);
            collect[1].setFileType("co_collect_fingerprint");
            collect[1].setIsUploaded(false);
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(collect[1].getImageLocalPath(), ""))
                    .asBitmap().into(mIvFingerprint2);
        } else if (TextUtils.isEmpty(collect[2].getImageLocalPath())) {
            collect[2].setImageLocalPath(filename);
            collect[2].setOrientation(protraitPath);
            collect[2].setFileType("co_collect_fingerprint");
            collect[2].setIsUploaded(false);
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(collect[2].getImageLocalPath(), ""))
                    .asBitmap().into(mIvFingerprint3);
            ToastUtil.messageToastLong(this, "please click submit or save draft");
            btnCollect.setEnabled(false);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSaveDraft.setVisibility(View.VISIBLE);
            btnCollect.setVisibility(View.GONE);
        } else {
            ToastUtil.messageToastLong(this, "please click submit or save draft");
            btnCollect.setEnabled(false);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSaveDraft.setVisibility(View.VISIBLE);
            btnCollect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (D) Log.d(TAG, "onActivityResult " + resultCode);

        switch (requestCode) {
            case 1:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // The device list returns the chosen device's address; the connection is made
                    // by the service, which reports its state through mHandler, while the label is
                    // set here at once.
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

                    btnConnectMachine.setVisibility(View.GONE);
                    btnCollect.setVisibility(View.VISIBLE);
                    mTvDevice.setVisibility(View.VISIBLE);
                    // Get the BluetoothDevice object
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    mTvDevice.setText("connected with " + device.getName());
                    // Attempt to connect to the device
                    mChatService.connect(device);
                } else {
                    // Cancelling the device list restores the connect button that onClick
                    // disabled.
                    btnConnectMachine.setText(getString(R.string.connect_machine));
                    btnConnectMachine.setEnabled(true);
                }
                break;
            case 2:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a session
                    setupChat();
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Log.d(TAG, "BT not enabled");
                    Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }


    @Override
    public void finish() {
        // The reference template is dropped as soon as the screen starts closing, before onDestroy
        // runs.
        mTargetFinger = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        mTargetFinger = null;
        mJumpMode = 0;
        // Stopping the timer here keeps a pending timeout tick from touching views after
        // destruction, and stopping the service ends the Bluetooth session.
        timeoutStop();
        if (mChatService != null) mChatService.stop();
        // The stop's state change is not shown on a screen that is going away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_collect_fingerprint1;
    }
}
