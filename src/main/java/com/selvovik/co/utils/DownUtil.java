package com.selvovik.co.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvovik.co.http.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time into a given file; the listener is called on the main thread.
 * The URL goes through the back-office address setting (HttpUtils.resolve).
 */
public class DownUtil {

    private static Call sCall;

    public interface downLoadListener {
        void downloadStart();

        void downloadProgress(int progress);

        void downloadSuccess();

        void downloadFailure(int errorCode, String errorMsg);
    }

    /**
     * @param savePath     folder to create when missing
     * @param saveFileName full path of the file to write
     */
    public static void startDownload(Context context, String url, String savePath, final String saveFileName,
                                     final downLoadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(HttpUtils.resolve(url)).build();
        } catch (RuntimeException e) {
            main.post(() -> listener.downloadFailure(HttpUtils.NO_ANSWER, "Bad URL: " + url));
            return;
        }
        if (savePath != null) {
            new File(savePath).mkdirs();
        }
        main.post(listener::downloadStart);
        Call call = HttpUtils.client().newCall(request);
        synchronized (DownUtil.class) {
            sCall = call;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    main.post(() -> listener.downloadFailure(HttpUtils.NO_ANSWER, String.valueOf(e.getMessage())));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        main.post(() -> listener.downloadFailure(response.code(), "HTTP " + response.code()));
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(saveFileName)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                final int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    main.post(() -> listener.downloadProgress(progress));
                                }
                            }
                        }
                    }
                    main.post(() -> {
                        listener.downloadProgress(100);
                        listener.downloadSuccess();
                    });
                } catch (IOException e) {
                    new File(saveFileName).delete();
                    if (!call.isCanceled()) {
                        main.post(() -> listener.downloadFailure(HttpUtils.NO_ANSWER, String.valueOf(e.getMessage())));
                    }
                }
            }
        });
    }

    /** Stops the running download; its listener hears nothing more. */
    public static synchronized void stopThread() {
        if (sCall != null) {
            sCall.cancel();
            sCall = null;
        }
    }
}
