package com.selvovik.co;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.selvovik.co.bean.User;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.UserAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.DownDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backoffice.BackOffice;

/**
 * Each test gets a fresh app (the singletons start again on this test's application) and its own
 * back-office stand-in, which HttpUtils reaches through the co.backend setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackOffice office;
    protected Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Storage mounted as on a device, so Constants' cache paths lie in Robolectric's temp storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        rearmClicks();
        // Screens of earlier tests are never destroyed: drop their event subscriptions and records.
        clear(EventBus.class, "defaultInstance");
        Field screens = ActivityCollector.class.getDeclaredField("sActivities");
        screens.setAccessible(true);
        ((java.util.List<?>) screens.get(null)).clear();
        clear(PreferenceUtil.class, "mPreferenceUtil");
        PreferenceUtil.init(app);
        clear(DbAnalysis.class, "mInstance");
        DbAnalysis.init(app);
        office = new BackOffice();
        System.setProperty(HttpUtils.BACKEND_PROPERTY, office.start());
    }

    @After
    public void stopBackOffice() {
        System.clearProperty(HttpUtils.BACKEND_PROPERTY);
        office.stop();
    }

    /** Loads the init data as the launcher does (the screens read the lists it keeps). */
    public static void loadInit() {
        final boolean[] done = {false};
        new InitAPI(RuntimeEnvironment.getApplication()).dataInit(new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        await(() -> done[0]);
    }

    /** Signs the seed officer in through UserAPI, as LoginActivity's presenter does. */
    protected void signIn() {
        Answer<User> user = new Answer<>();
        new UserAPI().login(0, "co001", "secret123", "", "", user);
        user.await();
    }

    /** The answer to one request of an API or a presenter; a refusal fails the test. */
    public static final class Answer<T> implements OnHttpBeanListener<T>, IHttpBeanCallback<T> {
        private boolean done;
        private T bean;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
            done = true;
        }

        @Override
        public void onFailed(int code, String msg) {
            throw new AssertionError(msg);
        }

        @Override
        public void onShowing() {
        }

        @Override
        public void onHideing() {
        }

        /** Waits for the answer and returns what it brought. */
        public T await() {
            AppTest.await(() -> done);
            return bean;
        }
    }

    /**
     * Taps the view as a finger would, on the screen as the test last saw it (an answer that is
     * still queued runs after the tap, so a list row is not rebound under it). ButterKnife's click
     * listeners share one flag that takes one tap per main-loop turn; the flag is re-armed (a
     * re-enabling post of an earlier screen may never run), so no tap is dropped.
     */
    public static void click(View view) {
        rearmClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void rearmClicks() {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    public static Intent nextIntent() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen the app starts, checks which it is and returns its intent. */
    public static Intent nextIntent(Class<? extends Activity> expected) {
        Intent intent = nextIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the next screen, checks which it is and opens it with the intent it was started with. */
    public static <A extends Activity> A nextScreen(Class<A> expected) {
        return Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
    }

    /** Lays the view out on a screen 1080 px wide and up to 4000 px tall, so a list binds the rows that fit. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 4000);
    }

    /** Lays the list out and returns the view of the row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with this id in the row at this position of the screen's list, once the list is laid out. */
    public static <V extends View> V inRow(Activity screen, int listId, int position, int id) {
        return row((RecyclerView) screen.findViewById(listId), position).findViewById(id);
    }

    /** The rows the list holds (0 while it has no adapter). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static int count(Activity screen, int listId) {
        return count((RecyclerView) screen.findViewById(listId));
    }

    /** Taps the selector as a finger would and picks the item at index in the list it opens. */
    public static void choose(DownSelectEditor editor, int index) {
        await(() -> editor.getItems().length > index);
        long t = SystemClock.uptimeMillis();
        editor.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        editor.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        chooseInDropDown(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at index in the drop-down list (DownDialog) shown last. */
    public static void chooseInDropDown(int index) {
        ListView items = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DownDialog && d.isShowing()) {
                items = d.findViewById(R.id.lv_down_listView);
            }
        }
        if (items == null) {
            throw new AssertionError("no drop-down shown");
        }
        items.performItemClick(null, index, index);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (answers come back on it), for at most 30 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
