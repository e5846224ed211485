/*
 * One test of the client search by CID account. An empty field shows the input hint. An unknown
 * number shows error_11062 and starts nothing. A known number opens the client detail for its
 * member.
 */
package com.selvovik.co.module.ac.client.search;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ClientSearchTest extends AppTest {

    @Test
    public void aSearchByCidOpensTheClientAndAMissOrAnEmptyFieldShowsTheHint() {
        signIn();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        EditText account = search.findViewById(R.id.edit_search_account);
        // The account field is the one shown at start; the phone field is hidden.
        assertTrue(account.isShown());
        assertFalse(search.findViewById(R.id.edit_search_phone).isShown());

        click(search, R.id.btn_search);
        assertEquals(search.getString(R.string.pelse_input_cid_account), ShadowToast.getTextOfLatestToast());

        account.setText("99999999");
        click(search, R.id.btn_search);
        await(() -> search.getString(R.string.error_11062).equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity also takes the intent off the queue, so nothing is left over for
        // the next search.
        assertNull(shadowOf(app).getNextStartedActivity());

        account.setText("10000003");
        click(search, R.id.btn_search);
        // peekNextStartedActivity waits without taking the intent; the next line takes it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ClientDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        // CID 10000003 belongs to member 2003 in `office`'s data.
        assertEquals("2003", detail.getStringExtra("memberId"));
    }
}
