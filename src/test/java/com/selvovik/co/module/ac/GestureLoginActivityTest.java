/*
 * Tests the gesture screen in its two modes, opened with the same intent its launcher builds. In
 * login mode the drawn gesture is checked against the one the back office holds for the officer: a
 * match starts MainActivity and signs the officer in, while a gesture the office no longer holds
 * brings back its error as a toast. In protection mode each wrong gesture lowers a count of
 * chances shown in the hint. The fifth wrong one signs the officer out and sends them to
 * LoginActivity.
 */
package com.selvovik.co.module.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GestureLoginActivityTest extends AppTest {

    /** Opens the screen with the intent its launch(...) builds. */
    private GestureLoginActivity open(String openType) {
        Intent intent = new Intent(app, GestureLoginActivity.class);
        // The same single-top flag is set as the screen's own launcher sets.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("open_type", openType);
        return Robolectric.buildActivity(GestureLoginActivity.class, intent).setup().get();
    }

    private static GestureLockViewGroup grid(GestureLoginActivity screen) {
        return screen.findViewById(R.id.gv_login_gesture_gestureLockViewGroup);
    }

    /** An officer who set the gesture 1-4-7-8 earlier (the back office keeps it). */
    private void signInWithGesture() {
        // The property is set before signIn(), so the signed-in officer already has gesture
        // 1-4-7-8.
        office.officer.addProperty("gesture_password", "1478");
        signIn();
    }

    @Test
    public void theGestureTheBackOfficeKeptLogsTheOfficerInAgain() {
        signInWithGesture();
        // Removing the token signs the officer out, so only the gesture login can make isLogined()
        // true again.
        PreferenceUtil.getInstance().removeToken();
        assertFalse(GlobalModel.getInstance().isLogined());

        GestureLoginActivity screen = open(GestureLoginActivity.GESTURE_PASSWORD_LOGIN);
        Screens.draw(grid(screen), 1, 4, 7, 8);
        assertEquals(MainActivity.class.getName(), AppTest.nextIntent().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(GlobalModel.getInstance().isLogined());
    }

    @Test
    public void aGestureTheBackOfficeNoLongerHoldsIsRefused() {
        signInWithGesture();
        // The office's stored gesture is blanked after sign-in, so the same drawing no longer
        // matches.
        office.officer.addProperty("gesture_password", "");
        GestureLoginActivity screen = open(GestureLoginActivity.GESTURE_PASSWORD_LOGIN);
        Screens.draw(grid(screen), 1, 4, 7, 8);
        // The refusal comes back from the office asynchronously, so the check waits for the toast.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user code or password", ShadowToast.getTextOfLatestToast());
        // No screen is started and the gesture screen stays open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void protectionLetsTheRightGestureThroughAndSendsFiveWrongOnesToThePasswordLogin() {
        signInWithGesture();
        GestureLoginActivity screen = open(GestureLoginActivity.GESTURE_PASSWORD_PROTECTION);
        Screens.draw(grid(screen), 3, 2, 1);
        // After the first wrong gesture, four of five chances remain (5 - 1 = 4). The hint puts
        // that count between two string resources, with a space on each side.
        assertEquals(screen.getString(R.string.invalid_n_chance_left1) + " 4 " + screen.getString(R.string.invalid_n_chance_left2),
                text(screen, R.id.tv_login_hint));
        // Four more wrong gestures make five in all.
        for (int i = 0; i < 4; i++) {
            Screens.draw(grid(screen), 3, 2, 1);
        }
        assertEquals(LoginActivity.class.getName(), AppTest.nextIntent().getComponent().getClassName());
        // The fifth failure signs the officer out and shows the too-many-tries toast.
        assertFalse(GlobalModel.getInstance().isLogined());
        assertEquals(screen.getString(R.string.error_more_than_5_times_please_login_with_the_password), ShadowToast.getTextOfLatestToast());

        // After signing in again, a fresh protection screen lets the right gesture through to
        // MainActivity.
        signIn();
        screen = open(GestureLoginActivity.GESTURE_PASSWORD_PROTECTION);
        Screens.draw(grid(screen), 1, 4, 7, 8);
        assertEquals(MainActivity.class.getName(), AppTest.nextIntent().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
