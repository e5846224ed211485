package com.selvovik.co.fingerprint;

import android.os.SystemClock;

/**
 * Remembers when fingerprint scanning last locked out, so retries wait as the system does.
 */
public class FingerprintData {

    /** How long retries are refused after a lockout, as the system's own lockout. */
    private static final long RETRY_WAIT_MS = 30 * 1000L;
    private static long sErrorTime = -1;

    public static void recordErrorTime() {
        sErrorTime = SystemClock.elapsedRealtime();
    }

    public static boolean canSettingRetry() {
        return sErrorTime < 0 || SystemClock.elapsedRealtime() - sErrorTime >= RETRY_WAIT_MS;
    }
}
