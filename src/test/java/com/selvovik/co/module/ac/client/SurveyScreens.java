package com.selvovik.co.module.ac.client;

import android.app.Activity;
import android.content.Intent;

import com.selvovik.co.AppTest;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the survey and income tests share. */
public final class SurveyScreens {

    private SurveyScreens() {
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the item whose value is given, as the officer does in the drop-down. */
    public static void pick(DownSelectEditor editor, String value) {
        for (int i = 0; i < editor.getItems().length; i++) {
            if (value.equals(editor.getItems()[i].getValue())) {
                editor.setSelectedIndex(i);
                return;
            }
        }
        throw new AssertionError("no item " + value);
    }

    /** The rows a survey table shows below its header row. */
    public static int tableRows(Activity screen, int recyclerId) {
        return Math.max(0, AppTest.count(screen, recyclerId) - 1);
    }

    /** Waits for the condition; on a time-out tells the latest toast, which holds the screen's hint or the refusal. */
    public static void until(java.util.function.BooleanSupplier done) {
        try {
            AppTest.await(done);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Adds a relative of the client, as the guarantee screens record them. */
    public static void relative(backoffice.BackOffice office, String memberId, String uid, String name, int businessOwner) {
        com.google.gson.JsonObject relative = new com.google.gson.JsonObject();
        relative.addProperty("uid", uid);
        relative.addProperty("member_id", memberId);
        relative.addProperty("name", name);
        relative.addProperty("is_business_owner", businessOwner);
        office.list("relatives").add(relative);
    }
}
