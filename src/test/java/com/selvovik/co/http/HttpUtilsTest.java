/*
 * Sends requests through HttpUtils to the test back office that AppTest provides, and checks the
 * status code and envelope each callback receives. post(...) resets the last response, then blocks
 * until the callback has stored a new one. The tests cover a success envelope, an
 * application-level failure carried with status 200, a 404 passed through, and a file upload whose
 * bytes end up in the office's uploads.
 */
package com.selvovik.co.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvovik.co.AppTest;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class HttpUtilsTest extends AppTest {

    private int mCode;
    private ResponseData mData;

    private void post(String url, Map<String, String> params) {
        // Clearing the last response first makes the await wait for this call's answer instead of
        // returning on the previous one.
        mData = null;
        HttpUtils.post(url, params, (code, data) -> {
            mCode = code;
            mData = data;
        });
        await(() -> mData != null);
    }

    @Test
    public void theSettingSendsEveryHostToTheBackOfficeAndTheEnvelopeIsRead() throws Exception {
        // This host differs from the one used below, yet both get answers while the back-office
        // setting is in place.
        post("https://backend.example/microbank/api/v3/system.config.init.php?", new HashMap<>());
        assertEquals(200, mCode);
        assertTrue(mData.getSTS());
        // DATA comes back as a JSON string, which is parsed here.
        assertTrue(new JSONObject(mData.getDATA()).has("system_define"));

        Map<String, String> params = new HashMap<>();
        params.put("login_type", "0");
        params.put("user_code", "co001");
        params.put("password", "wrong");
        post("http://api.example/microbank/api/v3/officer.login.php?", params);
        assertEquals(200, mCode);
        // A refused login still has status 200. The failure and its message travel in the
        // envelope's STS and MSG fields.
        assertFalse(mData.getSTS());
        assertEquals("Wrong user code or password", mData.getMSG());

        // Once the property is cleared, resolve returns the URL unchanged, query string included.
        System.clearProperty(HttpUtils.BACKEND_PROPERTY);
        assertEquals("http://api.example/a.php?x=1", HttpUtils.resolve("http://api.example/a.php?x=1"));
    }

    @Test
    public void aNon200AnswerComesBackWithItsStatus() {
        post("http://api.example/microbank/api/v3/no.such.endpoint.php?", new HashMap<>());
        assertEquals(404, mCode);
        assertFalse(mData.getSTS());
    }

    @Test
    public void anUploadedFileIsKeptAndItsAddressAnswered() throws Exception {
        signIn();
        File file = new File(app.getCacheDir(), "photo.jpg");
        // The content need not be a real JPEG, because only the bytes are compared.
        byte[] bytes = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        final String[] url = {null};
        HttpUpLoadUtil.uploadFile(file.getPath(), new HttpupyunUtil.OnUpLoadFileCallBack() {
            @Override
            public void onUploadSuccess(String u) {
                url[0] = u;
            }

            @Override
            public void onUploadFailure(int failureCode, String result) {
                // A failure also sets a non-null value, so the await ends instead of waiting
                // forever.
                url[0] = "failed: " + result;
            }

            @Override
            public void onProgress(long bytesWrite, long contentLength) {
            }
        });
        await(() -> url[0] != null);
        String path = url[0].substring(url[0].indexOf("/files/"));
        assertArrayEquals(bytes, office.uploads.get(path));
    }
}
