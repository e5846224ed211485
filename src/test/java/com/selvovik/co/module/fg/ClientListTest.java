/*
 * Exercises the client list on the main screen: loading all clients, searching through one filter
 * row at a time, opening a client, and the view shown for an empty result. The search helper types
 * into a field, fires the keyboard's search action and idles the main looper so that the request
 * goes out before the test waits on the adapter count. The two-argument-plus-id row helper reads a
 * text view inside a list row by its id.
 */
package com.selvovik.co.module.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClientListTest extends AppTest {

    @Test
    public void theOfficerFindsAClientByLoginCodeAndOpensIt() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_fg_client);
        // Once loaded, the adapter is expected to hold every client in the office's clients list.
        await(() -> list.getAdapter().getItemCount() == office.list("clients").size());
        // the list sits in the layout a swipe refreshes
        assertEquals(R.id.refresh_layout_fg_client, ((View) list.getParent()).getId());

        // An account search for SREY leaves a single row, and its login-code line shows the code
        // with a number in parentheses.
        search(main, R.id.edit_search_account, "SREY");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("sreyleak (10000002)", row(list, 0, R.id.tv_item_client_login_code));

        // Clicking the row starts the client detail with memberId 2002 as an extra.
        click(list.getChildAt(0));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ClientDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra("memberId"));
    }

    @Test
    public void eachFilterReplacesTheOthersAndAnEmptyResultShowsNoContent() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_fg_client);
        TextView noContent = main.findViewById(R.id.tv_fg_client_no_context);
        // Three clients load before any filter is set.
        await(() -> list.getAdapter().getItemCount() == 3);

        // one filter row at a time: the icons turn account → branch → CID → phone → account
        click(main.findViewById(R.id.iv_search_account));
        // Starting from account, the two clicks pass through branch and land on CID, so only the
        // CID field is shown.
        click(main.findViewById(R.id.iv_search_branch_code));
        assertTrue(main.findViewById(R.id.edit_search_cid).isShown());
        assertFalse(main.findViewById(R.id.edit_search_account).isShown());
        search(main, R.id.edit_search_cid, "10000003");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Vanna Kim", row(list, 0, R.id.tv_item_client_name));

        // the phone search sends the country code without its plus sign; the CID typed before is dropped
        click(main.findViewById(R.id.iv_search_cid));
        ((TextView) main.findViewById(R.id.tv_search_phone_code)).setText("+855");
        search(main, R.id.edit_search_phone, "12111222");
        await(() -> list.getAdapter().getItemCount() == 1 && "Dara Sok".equals(row(list, 0, R.id.tv_item_client_name)));

        ((TextView) main.findViewById(R.id.tv_search_phone_code)).setText("+66");
        // The same number under +66 matches nobody, so the list empties and the no-content text
        // appears.
        search(main, R.id.edit_search_phone, "12111222");
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, noContent.getVisibility());

        // Clicking the phone icon wraps round to account, and an empty account search brings back
        // all three clients and hides the no-content text.
        click(main.findViewById(R.id.iv_search_phone));
        search(main, R.id.edit_search_account, "");
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, noContent.getVisibility());
    }

    private static void search(MainActivity main, int field, String text) {
        EditText edit = main.findViewById(field);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs what the editor action posted before the caller's await
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(RecyclerView list, int position, int id) {
        // Reads the text of the view with the given id inside the row at that position.
        return text(row(list, position), id);
    }
}
