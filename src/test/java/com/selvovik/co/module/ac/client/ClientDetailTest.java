/*
 * Robolectric tests of the client detail screen and the activation screen, each started by a fresh
 * Intent carrying a member id after signIn. Loaded values arrive asynchronously, so each test
 * first awaits one field and then asserts the rest synchronously. Icons are compared by the
 * drawable resource id they were created from, read through the icon helper. The second test
 * covers a locked client, whose assets row opens nothing, and an unknown member id, which only
 * yields a refusal toast.
 */
package com.selvovik.co.module.ac.client;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.activate.ActivateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test signs in first so the screens can load the member from the signed-in session.
 */
public class ClientDetailTest extends AppTest {

    @Test
    public void theDetailShowsTheClientAndActivationShowsItsChecks() {
        signIn();
        // The detail screen takes its member under the extra key "memberId", while the activation
        // screen at the next build uses "mMemberId"; each screen needs its own key.
        ClientDetailInfoActivity detail = Robolectric.buildActivity(ClientDetailInfoActivity.class,
                new Intent(app, ClientDetailInfoActivity.class).putExtra("memberId", "2001")).setup().get();
        TextView loginCode = detail.findViewById(R.id.tv_client_detail_login_code_or_id);
        // Waiting on the login code first means the later assertions read the fields only after
        // the member has loaded.
        await(() -> "darasok (10000001)".equals(loginCode.getText().toString()));
        assertEquals("+855-12111222", text(detail, R.id.tv_client_detail_phone));
        // Expected text exactly as the screen composes it for member 2001, including the leading "
        // -  / " part.
        assertEquals(" -  / Dara Sok", text(detail, R.id.tv_client_detail_name_en_kh));
        assertEquals("1", text(detail, R.id.tv_custom_contract_count));
        assertEquals(detail.getString(R.string.member_state_verified), text(detail, R.id.tv_client_detail_state));

        ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class,
                new Intent(app, ActivateActivity.class).putExtra("mMemberId", "2001")).setup().get();
        // The account-state icon is awaited first; the remaining four icons are then checked at
        // once, two verified or in audit and two with no data.
        await(() -> icon(activate, R.id.iv_activate_account_state) == R.drawable.activate_audit_through);
        assertEquals(R.drawable.activate_audit_through, icon(activate, R.id.iv_activate_phone_number_state));
        assertEquals(R.drawable.activate_audit_ing, icon(activate, R.id.iv_activate_id_card_state));
        assertEquals(R.drawable.activate_no_data, icon(activate, R.id.iv_activate_avatar_state));
        assertEquals(R.drawable.activate_no_data, icon(activate, R.id.iv_activate_fingerprint_state));
    }

    @Test
    public void aLockedClientOpensNothingAndAnUnknownOneShowsTheRefusal() {
        signIn();
        ClientDetailInfoActivity locked = Robolectric.buildActivity(ClientDetailInfoActivity.class,
                new Intent(app, ClientDetailInfoActivity.class).putExtra("memberId", "2003")).setup().get();
        // The assets row shows the lock string once the locked member 2003 has loaded, so the
        // click below is tested against the locked state.
        await(() -> locked.getString(R.string.lock).equals(text(locked, R.id.tv_client_detail_credit_assets_number)));
        click(locked, R.id.ll_client_detail_assets_info);
        assertEquals(locked.getString(R.string.the_customer_has_been_locked), ShadowToast.getTextOfLatestToast());
        // The refusal toast alone must result: no activity may be queued as started after the
        // click.
        assertNull(shadowOf(app).getNextStartedActivity());

        Robolectric.buildActivity(ClientDetailInfoActivity.class,
                new Intent(app, ClientDetailInfoActivity.class).putExtra("memberId", "9999")).setup();
        // An unknown member id produces no screen change to check, only a toast that names the uid
        // it looked for.
        await(() -> "No clients with uid 9999".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the resource id the view's drawable was created from, or 0 when the ImageView has no
     * drawable, so an unset icon never matches an R.drawable id and keeps an await polling.
     */
    private static int icon(android.app.Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
