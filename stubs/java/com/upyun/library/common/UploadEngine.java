// Stand-in for the UpYun SDK's form upload (the UpYun service can't be had): the engine posts the file
// and the form fields as multipart to the upload address, which HttpUtils.resolve maps onto the
// back-office stand-in when that is set. The stand-in keeps the file and answers where it is stored;
// the listener gets {"code", "message", "url"} as JSON text, with the URL made absolute. Listeners are
// called on the main thread.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.selvovik.co.http.HttpUtils;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class UploadEngine {

    /** Where a form upload goes before HttpUtils.resolve maps it. */
    public static final String UPLOAD_URL = "https://upload.example/upyun.form.upload.php";

    private static final UploadEngine INSTANCE = new UploadEngine();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    /**
     * The password argument is never used here, so the request carries no signature and only the
     * operator name is sent, whereas the UpYun SDK uses the operator's password to sign the form
     * upload.
     */
    public void formUpload(File file, Map<String, Object> params, String operator, String password,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        if (file == null || !file.isFile()) {
            complete(completeListener, false, answer(400, "No file to upload: " + file, null));
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        form.addFormDataPart("operator", operator);
        form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mediaType(file)), file));
        final String url = HttpUtils.resolve(UPLOAD_URL);
        Request request = new Request.Builder()
                .url(url)
                .post(new ProgressBody(form.build(), progressListener))
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(completeListener, false, answer(-1, "Upload failed: " + e.getMessage(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                try {
                    JSONObject json = new JSONObject(body);
                    boolean ok = response.isSuccessful() && json.optBoolean("STS", true);
                    String message = json.optString("MSG", json.optString("message"));
                    if (!ok) {
                        complete(completeListener, false, answer(json.optInt("CODE", code), message, null));
                        return;
                    }
                    JSONObject data = json.optJSONObject("DATA");
                    String stored = data == null ? "" : data.optString("url");
                    if (stored.isEmpty()) {
                        complete(completeListener, false, answer(code, "The answer names no file", null));
                        return;
                    }
                    complete(completeListener, true, answer(code, message, absolute(url, stored)));
                } catch (JSONException e) {
                    complete(completeListener, false, answer(code, "Unreadable answer: " + body, null));
                }
            }
        });
    }

    private static String absolute(String base, String url) {
        HttpUrl resolved = HttpUrl.get(base).resolve(url);
        return resolved == null ? url : resolved.toString();
    }

    private static String answer(int code, String message, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message == null ? "" : message);
            if (url != null) {
                json.put("url", url);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private void complete(final UpCompleteListener listener, final boolean success, final String result) {
        mMainHandler.post(() -> listener.onComplete(success, result));
    }

    private static String mediaType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    /** Passes the request through, telling the listener (on the main thread) how much has been sent. */
    private class ProgressBody extends RequestBody {
        private final RequestBody mBody;
        private final UpProgressListener mListener;

        ProgressBody(RequestBody body, UpProgressListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long mWritten;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    final long written = mWritten;
                    if (mListener != null) {
                        mMainHandler.post(() -> mListener.onRequestProgress(written, total));
                    }
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}
