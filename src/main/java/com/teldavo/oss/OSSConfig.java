/*
 * Holds one process-wide configuration for OSS access. init builds the single instance from a
 * Context, and callers then read it through getInstance. The bucket, oss and download-URL setters
 * keep the first non-empty value they receive. Endpoint, retry, concurrency and timeout limits are
 * fixed constants, and the STS address is built from the base URL.
 */
package com.teldavo.oss;

import android.content.Context;
import android.text.TextUtils;

public class OSSConfig {

    private static OSSConfig mInstance;

    public final static String ENDPOINT = "oss-cn-hongkong.aliyuncs.com";

    public final static int
            LEASE = 1, DEBUG = 0,
            MAX_ERROR_RETRY = 2, MAX_CONCURRENT_REQUEST = 5,
            SOCKET_TIMEOUT = 15 * 1000, CONNECT_TIMEOUT = 15 * 1000;
    /**
     * EXPIRATION works out to ten years in milliseconds, and ONE_HOUR_IN_MILLIS to 60 × 1000 × 30
     * = 1,800,000 ms.
     */
    public final static long EXPIRATION = 10 * 1000L * 3600L * 24L * 365L, ONE_HOUR_IN_MILLIS = 60L * 1000L * 30L;

    private String baseUrl, ossDownlaodUrl;
    private String bucket, oss = "";
    private long lastCheckTime;

    Context context;

    /**
     * 必须预先初始化
     *
     * @param context
     */
    private OSSConfig(Context context) {
        this.context = context;
        baseUrl = "https://backend.example/microbank/api/v3/";
    }

    public static void init(Context context) {
        // Later init calls keep the first instance and its Context.
        if (mInstance == null) {
            mInstance = new OSSConfig(context);
        }
    }

    public static OSSConfig getInstance() {
        try {
            // Returns null until init has run.
            return mInstance;
        } catch (Exception e) {
            throw new NullPointerException("init ossconfig first" + e.getLocalizedMessage());
        }
    }

    public String getSTSUrl() {
        // For example, it yields the base URL followed by "oss/get.upload.sts.php?", ready for
        // query parameters.
        return baseUrl + "oss/get.upload.sts.php?";
    }

    public String getBucket() {
        return bucket;
    }

    public String getOss() {
        return oss;
    }

    public void setOss(String oss) {
        // The value is stored only while the current one is null or empty, so later calls cannot
        // replace it.
        if (TextUtils.isEmpty(this.oss))
            this.oss = oss;
    }

    public void setBucket(String bucket) {
        if (TextUtils.isEmpty(this.bucket))
            this.bucket = bucket;
    }


    public String getOssDownlaodUrl() {
        return ossDownlaodUrl;
    }

    public void setOssDownlaodUrl(String ossDownlaodUrl) {
        if (TextUtils.isEmpty(this.ossDownlaodUrl))
            this.ossDownlaodUrl = ossDownlaodUrl;
    }

    public Context getContext() {
        return context;
    }

    public void setLastCheckTime(long lastCheckTime) {
        // Stored as given, with no check on the value.
        this.lastCheckTime = lastCheckTime;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }


}
