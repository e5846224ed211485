/*
 * Signs in and opens the client document list with a plain intent, then waits for its two rows to
 * load. It checks the second row's name, taps that row's detail button, and checks that the detail
 * screen shows the same document's title, creator and creation time.
 */
package com.selvovik.co.module;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClientDocumentTest extends AppTest {

    @Test
    public void theListShowsTheBanksDocumentsAndOpensOne() {
        signIn();
        // TaskFragment opens the list with a plain intent
        ClientDocumentListActivity list = Robolectric.buildActivity(ClientDocumentListActivity.class,
                new Intent(app, ClientDocumentListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_document);
        // The rows arrive asynchronously, so the check waits for the adapter count before touching
        // any view.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Until the RecyclerView has been measured and laid out it has no child views, and
        // getChildAt would return null. A height of 2000 leaves room for both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals("Documents for a land title pledge",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_document_name)).getText().toString());

        click(rows.getChildAt(1).findViewById(R.id.btn_detail));
        ClientDocumentDetailActivity detail = nextScreen(ClientDocumentDetailActivity.class);
        assertEquals("Documents for a land title pledge", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Created by: admin", ((TextView) detail.findViewById(R.id.tv_creator_name)).getText().toString());
        assertEquals("Created Time: 2026-11-05 14:30:00", ((TextView) detail.findViewById(R.id.tv_create_time)).getText().toString());
    }
}
