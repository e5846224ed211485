package com.selvovik.co.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.selvovik.co.BuildConfig;
import com.selvovik.co.R;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.module.ac.LoginActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens and the API classes.
 */
public class AppUtil {

    /** The back office's CODE for a token that is no longer valid; the officer must log in again. */
    public static final int TOKEN_EXPIRED_CODE = 11001;

    public static void login(Context context, boolean isRelogin) {
        LoginActivity.launch(context, isRelogin);
    }

    /**
     * Shows the back office's message (or the text kept for the code). For an expired token the
     * stored user is cleared, the login screen opens with the relogin hint and this screen closes.
     * The view is where the hint belongs; the hint itself is a toast.
     */
    public static void errorHint(Context context, int code, String message, View view) {
        if (context == null) {
            return;
        }
        if (code == TOKEN_EXPIRED_CODE) {
            PreferenceUtil.getInstance().removeUser();
            ToastUtil.messageToast(context, TextUtils.isEmpty(message) ? context.getString(R.string.login_overdue) : message);
            login(context, true);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }
        ToastUtil.messageToast(context, TextUtils.isEmpty(message) ? context.getString(getErrorMessageResId(context, code)) : message);
    }

    /** Shows a video publishing error. */
    public static void videoErrorHint(Context context, int code, String message, View view) {
        if (context != null) {
            ToastUtil.messageToast(context, TextUtils.isEmpty(message) ? context.getString(getErrorMessageResId(context, code)) : message);
        }
    }

    /** The string "error_<code>" when the app has one, else a general failure text. */
    public static int getErrorMessageResId(Context context, int code) {
        try {
            return R.string.class.getField("error_" + code).getInt(null);
        } catch (Exception e) {
            return R.string.loading_failure;
        }
    }

    public static void closeKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeKeyboard(Context context, Window window) {
        if (window == null) {
            return;
        }
        View focus = window.getCurrentFocus();
        closeKeyboard(context, focus != null ? focus : window.getDecorView());
    }

    /** The current time in the given pattern, e.g. "yyyyMMddHHmmss". */
    public static String currentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Re-formats a date text; gives the text back unchanged when it does not match the pattern. */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
            return new SimpleDateFormat(toPattern, Locale.US).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    /** An amount with thousands separators and two decimals: 1250.5 gives "1,250.50". */
    public static String formatAmount(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }

    public static String formatAmount(String amount) {
        return formatAmountString(amount);
    }

    /** Like formatAmount for a text amount; empty gives "", text that is no number comes back as is. */
    public static String formatAmountString(String amount) {
        if (TextUtils.isEmpty(amount) || "null".equalsIgnoreCase(amount)) {
            return "";
        }
        try {
            return formatAmount(Double.parseDouble(parseAmountString(amount)));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** The amount text without thousands separators: "1,250.50" gives "1250.50". */
    public static String parseAmountString(String amount) {
        return amount == null ? "" : amount.replace(",", "").trim();
    }

    /** The number in the text, thousands separators allowed; empty or no number gives 0. */
    public static double formatDouble(String amount) {
        try {
            return Double.parseDouble(parseAmountString(amount));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rounds a coordinate to 5 decimals (about a metre), so near-identical points compare equal. */
    public static double formatNum(double value) {
        return new BigDecimal(value).setScale(5, RoundingMode.HALF_UP).doubleValue();
    }

    public static int formatVersionInt(String version) {
        try {
            return Integer.parseInt(version.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The manifest may carry no versionName; the build's is BuildConfig's.
            return TextUtils.isEmpty(name) ? BuildConfig.VERSION_NAME : name;
        } catch (Exception e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    /** The value, or null when it equals nullText (as SQL NULLIF). */
    public static String nullif(String value, String nullText) {
        return value != null && value.equals(nullText) ? null : value;
    }

    public static String upperCase(String text) {
        return text == null ? "" : text.toUpperCase(Locale.US);
    }

    /**
     * Whether the device has a connected network. When no application is at hand the answer is
     * true and the request itself reports a failure.
     */
    public static boolean isConnected() {
        Context context = applicationContext();
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The address to load a picture from: a device file as it is, a full URL with the size suffix
     * (e.g. Constants.PHOTO_SIZE_240) appended, and a stored path on the picture host.
     * Empty or "null" gives "".
     */
    public static String loadPictureUrlOrSize(String url, String size) {
        if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
            return "";
        }
        String suffix = size == null ? "" : size;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return HttpUtils.resolve(url + suffix);
        }
        if (new File(url).exists()) {
            return url;
        }
        String path = url.startsWith("/") ? url.substring(1) : url;
        return HttpUtils.resolve(BuildConfig.API_UPYUN_PICTURE_HEAD + path + suffix);
    }
}
