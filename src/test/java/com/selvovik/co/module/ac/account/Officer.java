package com.selvovik.co.module.ac.account;

import static com.selvovik.co.AppTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What an officer does on the account area's screens, for its tests. */
public final class Officer {

    private Officer() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The main screen on its account tab, once the account info has come. */
    public static MainActivity accountTab() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.ll_account_client);
        TextView branch = main.findViewById(R.id.tv_fg_account_branch);
        AppTest.await(() -> branch.getText().toString().contains("Phnom Penh"));
        return main;
    }

    /** The fragment of the given type that shows on the screen. */
    public static <T extends Fragment> T shown(Activity screen, Class<T> type) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }
}
