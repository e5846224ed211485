package com.selvovik.co.http;

import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.utils.AppUtil;

import java.io.IOException;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Talks to the back office. Every answer comes back on the main thread as (code, envelope): code
 * is 200 when an envelope was read, the HTTP status for any other answer, and NO_ANSWER when
 * nothing usable came back (IO failure, bad URL, unreadable body). For codes other than 200 the
 * envelope is a stand-in with STS false, CODE equal to the code and the reason in MSG.
 */
public class HttpUtils {

    /** System property that points every URL at the back office, e.g. "http://127.0.0.1:18080". */
    public static final String BACKEND_PROPERTY = "co.backend";
    /** Code for a call that got no usable answer. */
    public static final int NO_ANSWER = 0;

    private static OkHttpClient sClient;
    private static Handler sMainHandler;
    private static volatile boolean sRequestBlocked;

    public interface OnJsonCallBack {
        void onResult(int code, ResponseData data);
    }

    public interface OnFileUpLoadCallBack {
        void onProgress(long finished, long total);

        void onResult(int code, ResponseData data);
    }

    /**
     * With the BACKEND_PROPERTY setting, replaces the URL's scheme, host and port by the
     * setting's (path and query kept); without it, returns the URL as written.
     */
    public static String resolve(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (url == null || backend == null || backend.trim().isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(backend.trim());
        if (target == null || base == null) {
            return url;
        }
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /**
     * True while the back office's last word was that the session's token has expired, until an
     * answer with STS true (a new login) comes back.
     */
    public static boolean isRequestBlocked() {
        return sRequestBlocked;
    }

    /** Posts the parameters as a form. Entries with a null key or value are left out. */
    public static void post(String url, Map<String, String> params, OnJsonCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        send(url, form.build(), callBack);
    }

    public static void get(String url, OnJsonCallBack callBack) {
        send(url, null, callBack);
    }

    /** Posts the parameters (text, streams, files) as android-async-http encodes them. */
    public static void uploadFile(String url, RequestParams params, final OnFileUpLoadCallBack callBack) {
        final HttpEntity entity;
        try {
            entity = (params == null ? new RequestParams() : params).getEntity(new ProgressHandler(callBack));
        } catch (IOException e) {
            deliver(callBack::onResult, NO_ANSWER, String.valueOf(e.getMessage()));
            return;
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                Header type = entity.getContentType();
                return type == null ? null : MediaType.parse(type.getValue());
            }

            @Override
            public long contentLength() {
                return entity.getContentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                entity.writeTo(sink.outputStream());
            }
        };
        send(url, body, callBack::onResult);
    }

    private static void send(String url, RequestBody body, final OnJsonCallBack callBack) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(resolve(url));
            if (body != null) {
                builder.post(body);
            }
            request = builder.build();
        } catch (RuntimeException e) {
            deliver(callBack, NO_ANSWER, "Bad URL: " + url);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, NO_ANSWER, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (response.code() != 200) {
                        deliver(callBack, response.code(), "HTTP " + response.code());
                        return;
                    }
                    ResponseData data;
                    try {
                        data = ResponseData.parse(responseBody == null ? "" : responseBody.string());
                    } catch (RuntimeException e) {
                        deliver(callBack, NO_ANSWER, "Unreadable answer");
                        return;
                    }
                    if (data.getCODE() == AppUtil.TOKEN_EXPIRED_CODE && !data.getSTS()) {
                        sRequestBlocked = true;
                    } else if (data.getSTS()) {
                        sRequestBlocked = false;
                    }
                    deliver(callBack, 200, data);
                } catch (IOException e) {
                    deliver(callBack, NO_ANSWER, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private static void deliver(OnJsonCallBack callBack, int code, String reason) {
        deliver(callBack, code, new ResponseData(false, code, reason, null));
    }

    private static void deliver(final OnJsonCallBack callBack, final int code, final ResponseData data) {
        if (callBack != null) {
            mainHandler().post(() -> callBack.onResult(code, data));
        }
    }

    /** The one OkHttpClient of the app (its connection pool and threads), shared with DownUtil. */
    public static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /** Hands the multipart entity's write progress to the callback on the main thread. */
    private static class ProgressHandler extends AsyncHttpResponseHandler {
        private final OnFileUpLoadCallBack mCallBack;

        ProgressHandler(OnFileUpLoadCallBack callBack) {
            super(Looper.getMainLooper());
            mCallBack = callBack;
        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            if (mCallBack != null) {
                mCallBack.onProgress(bytesWritten, totalSize);
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        }
    }
}
