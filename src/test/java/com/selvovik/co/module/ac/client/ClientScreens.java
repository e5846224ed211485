package com.selvovik.co.module.ac.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selvovik.co.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the client screens' tests share: the init data the launcher loads, clicks, the next screen. */
public class ClientScreens {

    /** Clicks, then lets ButterKnife take the next click. */
    public static void click(Activity screen, int id) {
        AppTest.click(screen.findViewById(id));
    }

    /** Waits for the screen the app starts next, checks which it is and opens it with its intent. */
    public static <A extends Activity> A next(Class<A> type) {
        AppTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
