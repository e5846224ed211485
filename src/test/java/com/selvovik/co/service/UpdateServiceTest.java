/*
 * Makes the init data offer version 1.1.28 and fetches it through InitPresenter.checkNewVersion.
 * It then starts UpdateService with that bean and checks that its notification reports the
 * download done and that the apk file holds the served bytes.
 */
package com.selvovik.co.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.presenter.InitPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** No screen starts this service (UpdateActivity downloads by itself); it is started here as a caller would. */
public class UpdateServiceTest extends AppTest {

    @Test
    public void theServiceDownloadsTheNewVersionAndSaysSoInANotification() throws Exception {
        // Raising the version in the seeded app_version record is what makes checkNewVersion hand
        // back a non-null bean.
        JsonObject version = office.seed.getAsJsonObject("app_version");
        version.addProperty("version", "1.1.28");
        version.addProperty("download_url", "http://download.example/files/credit-officer-1.1.28.apk");
        Answer<UpdateBean> answer = new Answer<>();
        new InitPresenter().checkNewVersion(answer);
        UpdateBean newer = answer.await();
        assertNotNull(newer);
        // The service fetches the address as given; here it is the stand-in's.
        newer.setDownloadUrl(HttpUtils.resolve(newer.getDownloadUrl()));
        File apk = new File(Constants.CACHE_DIR, "credit_officer_sre.apk");
        // Deleting the file first means the content check below can only pass if this run wrote
        // it.
        apk.delete();

        Robolectric.buildService(UpdateService.class, new Intent(app, UpdateService.class).putExtra("newBean", newer))
                .create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> {
            // The notification is looked up by the id the service posts it under, and the test
            // goes on once its text reads downloaded.
            Notification n = shadowOf(notifications).getNotification(0x000069);
            return n != null && app.getString(R.string.downloaded).equals(String.valueOf(shadowOf(n).getContentText()));
        });
        assertEquals("package 1.1.28", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }
}
