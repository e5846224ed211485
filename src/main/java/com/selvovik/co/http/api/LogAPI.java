/*
 * Posts one free-text log entry for the current officer as an OkHttp form request, outside
 * HttpUtils, and reports every kind of failure to the listener as code 500.
 */
package com.selvovik.co.http.api;

import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class LogAPI {
    public static void saveLog(String content, final OnHttpEmptyListener listener) {
        // A new client is built on each call, so log requests share no connection pool or
        // settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://api.example/microbank/api/v3/co/add.co.app.log.php")
                .post(new FormBody.Builder()
                        .add("officer_id", GlobalModel.getInstance().getCurUser().getUid())
                        .add("token", GlobalModel.getInstance().getCurUser().getToken())
                        .add("content", content)
                        .build())
                .build();

        // enqueue runs the request on OkHttp's worker thread, so the listener is called off the
        // main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                listener.onFailed(500, e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // optBoolean returns false when STS is missing, so a reply without the flag
                    // counts as a failure.
                    if (json.optBoolean("STS")) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(500, json.optString("MSG"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON lands here as code 500.
                    listener.onFailed(500, e.getMessage());
                }
            }
        });
    }
}
