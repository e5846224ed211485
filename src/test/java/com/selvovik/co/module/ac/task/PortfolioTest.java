/*
 * Covers the portfolio-visit screens. The task screen's portfolio badge leads to the client list,
 * which is searched, and a client's contract list then opens a form. The back office stores the
 * saved visit, a detail screen shows it, and the officer can edit it. fillVisit sets the form in
 * the order its lists need: institution first, categories once their names exist, then result and
 * reason.
 */
package com.selvovik.co.module.ac.task;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PortfolioTest extends AppTest {

    /**
     * Waits for the two institutions before choosing index 1. Result index 2 and the reason are
     * then set without waiting.
     */
    private static void fillVisit(PortfolioChangeVisitResultActivity form, String reason) {
        DownSelectEditor institution = form.findViewById(R.id.down_select_institution);
        DownMultiSelectEditor category = form.findViewById(R.id.down_select_category);
        await(() -> institution.getItems() != null && institution.getItems().length == 2);
        institution.setSelectedIndex(1);
        // the categories are named once their list has loaded
        await(() -> {
            // setValue is repeated on each try, because the text stays empty until the category
            // list has loaded. The ids 1,2 are stored as their names, Over-indebted and Business
            // closed.
            category.setValue("1,2");
            return category.getText().length() > 0;
        });
        ((DownSelectEditor) form.findViewById(R.id.down_select_result)).setSelectedIndex(2);
        ((EditText) form.findViewById(R.id.edit_reason)).setText(reason);
    }

    /** The officer's portfolio clients, one client's contracts, a visit result added, shown and changed. */
    @Test
    public void officerRecordsAndChangesAVisitResult() {
        signIn();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        TextView badge = task.findViewById(R.id.tv_fg_task_request_portfolio);
        await(() -> "2".equals(badge.getText().toString()));
        click(task.findViewById(R.id.ll_task_request_portfolio));
        PortfolioClientListActivity clients = nextScreen(PortfolioClientListActivity.class);
        RecyclerView rv = clients.findViewById(R.id.rv_client_list);
        await(() -> count(rv) == 2);
        ((EditText) clients.findViewById(R.id.edit_search_account)).setText("bopha");
        click(clients.findViewById(R.id.btn_search));
        await(() -> count(rv) == 1);

        // launch is called with the client ids a200 and d200 instead of tapping the filtered row.
        // This form gives a list with result buttons, unlike the false form used at the end.
        PortfolioClientContractListActivity.launch(clients, "a200", "d200");
        PortfolioClientContractListActivity contracts = nextScreen(PortfolioClientContractListActivity.class);
        View add = contracts.findViewById(R.id.btn_add_result);
        // a header row above the two contracts
        await(() -> count(contracts.findViewById(R.id.rv_contact_list)) == 3 && add.isShown());
        click(add);
        PortfolioChangeVisitResultActivity form = nextScreen(PortfolioChangeVisitResultActivity.class);
        fillVisit(form, "Too many loans");
        click(form.findViewById(R.id.btn_save));
        await(form::isFinishing);
        // Index 0 is the visit just saved, and the institution chosen at index 1 is stored by
        // name.
        JsonObject visit = office.list("portfolio_visits").get(0).getAsJsonObject();
        assertEquals("Prasac", visit.get("institution_name").getAsString());
        assertEquals("Over-indebted,Business closed", visit.get("survey_category").getAsString());

        // A fresh contract list built from the same intent, so the list is asked for again and now
        // carries the saved visit.
        PortfolioClientContractListActivity again = Robolectric.buildActivity(PortfolioClientContractListActivity.class, contracts.getIntent()).setup().get();
        View detailButton = again.findViewById(R.id.btn_result_detail);
        // The list's answer carries the visit the button opens.
        await(() -> count(again.findViewById(R.id.rv_contact_list)) == 3 && detailButton.isShown());
        click(detailButton);
        PortfolioVisitDetailActivity detail = nextScreen(PortfolioVisitDetailActivity.class);
        TextView reason = detail.findViewById(R.id.tv_reason);
        await(() -> "Too many loans".equals(reason.getText().toString()));
        assertEquals("Success", ((TextView) detail.findViewById(R.id.tv_result_status)).getText().toString());

        click(detail.findViewById(R.id.btn_edit));
        PortfolioChangeVisitResultActivity edit = nextScreen(PortfolioChangeVisitResultActivity.class);
        EditText editReason = edit.findViewById(R.id.edit_reason);
        // The edit form is ready once the stored reason is filled in and the institutions have
        // loaded.
        await(() -> "Too many loans".equals(editReason.getText().toString())
                && ((DownSelectEditor) edit.findViewById(R.id.down_select_institution)).getItems().length > 0);
        editReason.setText("Business closed last month");
        click(edit.findViewById(R.id.btn_save));
        await(edit::isFinishing);
        // visit is the record read from the store earlier, so the edit changed it in place rather
        // than adding one, as the size of one confirms.
        assertEquals("Business closed last month", visit.get("reason").getAsString());
        assertEquals(1, office.list("portfolio_visits").size());

        // a read-only contract list offers no result buttons
        PortfolioClientContractListActivity.launch(clients, "a200", "d200", false);
        PortfolioClientContractListActivity readOnly = nextScreen(PortfolioClientContractListActivity.class);
        await(() -> count(readOnly.findViewById(R.id.rv_contact_list)) == 3);
        assertFalse(readOnly.findViewById(R.id.btn_add_result).isShown());
        assertFalse(readOnly.findViewById(R.id.btn_result_detail).isShown());
    }

    /** A visit without a category or reason shows the screen's hint and posts nothing. */
    @Test
    public void incompleteVisitPostsNothing() {
        signIn();
        PortfolioClientListActivity clients = Robolectric.buildActivity(PortfolioClientListActivity.class).setup().get();
        PortfolioClientContractListActivity.launch(clients, "a210", "d210");
        PortfolioClientContractListActivity contracts = nextScreen(PortfolioClientContractListActivity.class);
        View add = contracts.findViewById(R.id.btn_add_result);
        await(add::isShown);
        click(add);
        PortfolioChangeVisitResultActivity form = nextScreen(PortfolioChangeVisitResultActivity.class);
        // An empty reason with categories chosen fails first, with check your input.
        fillVisit(form, "");
        click(form.findViewById(R.id.btn_save));
        assertEquals("check your input", ShadowToast.getTextOfLatestToast());
        ((DownMultiSelectEditor) form.findViewById(R.id.down_select_category)).setValue("");
        ((EditText) form.findViewById(R.id.edit_reason)).setText("Moved away");
        click(form.findViewById(R.id.btn_save));
        assertEquals("Check category selection", ShadowToast.getTextOfLatestToast());
        // Neither attempt posted a visit.
        assertEquals(0, office.list("portfolio_visits").size());
    }
}
