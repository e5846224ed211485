/*
 * Robolectric tests for a client's extended attachments (incomes and files) across the list, add
 * and edit screens, each built with the intent the previous screen started. openList opens the
 * list for client 1201 and request 4101. openAdd taps the trailing add row, addIncome saves an
 * income through it and returns the record appended to "extend_attachments", and openEdit taps a
 * stored row and hands back the intent it started. In these tests type index 0 hides the amount
 * and stores "0", while indexes 1 and 2 refuse an empty amount. The list's total sums the incomes'
 * amounts with two decimals.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.pick;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExtendAttachmentTest extends AppTest {

    private static final String CLIENT = "1201";

    /**
     * Runs before each test, so every screen opens signed in and with the data loaded by loadInit.
     */
    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    private ExtendAttachmentListActivity openList() {
        // The amount extra is passed as an empty string; the list is scoped by the member id and
        // request_id 4101.
        return open(ExtendAttachmentListActivity.class, new Intent()
                .putExtra("memberId", CLIENT).putExtra("amount", "").putExtra("request_id", "4101"));
    }

    /** The add row at the list's end opens the add screen with the back office's titles and codes. */
    private ExtendAttachmentSubActivity openAdd(ExtendAttachmentListActivity list, int stored) {
        ListView rows = list.findViewById(R.id.lv_extend_attachment_listview);
        // The adapter holds the stored rows plus one add row at index stored, e.g. stored = 1
        // waits for 2 rows and taps position 1; a non-empty total shows the list has finished
        // loading.
        until(() -> rows.getAdapter().getCount() == stored + 1
                && ((TextView) list.findViewById(R.id.tv_income_attachment_total)).length() > 0);
        rows.performItemClick(rows, stored, stored);
        // Robolectric does not start the next activity itself; its intent is taken from the list's
        // shadow and built by open.
        Intent next = shadowOf(list).getNextStartedActivity();
        return open(ExtendAttachmentSubActivity.class, next);
    }

    @Test
    public void theOfficerAddsAnIncomeAndAFileAttachmentAndTheListTotalsTheIncome() {
        ExtendAttachmentSubActivity income = openAdd(openList(), 0);
        pick(income.findViewById(R.id.down_extend_attachment_title), "31");
        ((DownSelectEditor) income.findViewById(R.id.down_extend_attachment_type)).setSelectedIndex(1);
        ((EditText) income.findViewById(R.id.edit_extend_attachment_amount)).setText("200");
        ((EditText) income.findViewById(R.id.edit_extend_attachment_remark)).setText("From a son in Seoul");
        click(income, R.id.btn_extend_attachment_sub);
        until(income::isFinishing);

        // One income is stored now, so the add row sits at position 1.
        ExtendAttachmentSubActivity file = openAdd(openList(), 1);
        pick(file.findViewById(R.id.down_extend_attachment_title), "33");
        ((DownSelectEditor) file.findViewById(R.id.down_extend_attachment_type)).setSelectedIndex(0);
        click(file, R.id.btn_extend_attachment_sub);
        until(file::isFinishing);

        ExtendAttachmentListActivity list = openList();
        ListView rows = list.findViewById(R.id.lv_extend_attachment_listview);
        // Three rows are two stored attachments plus the add row; the total is "200.00" because
        // only the income carries an amount.
        until(() -> rows.getAdapter().getCount() == 3);
        assertEquals("200.00", ((TextView) list.findViewById(R.id.tv_income_attachment_total)).getText().toString());
        assertEquals("From a son in Seoul", office.list("extend_attachments").get(0).getAsJsonObject().get("remark").getAsString());
        // The file attachment is stored with ext_amount "0" although no amount was entered.
        assertEquals("0", office.list("extend_attachments").get(1).getAsJsonObject().get("ext_amount").getAsString());
    }

    @Test
    public void anIncomeWithoutAnAmountShowsTheHintAndPostsNothing() {
        ExtendAttachmentSubActivity income = openAdd(openList(), 0);
        pick(income.findViewById(R.id.down_extend_attachment_title), "32");
        ((DownSelectEditor) income.findViewById(R.id.down_extend_attachment_type)).setSelectedIndex(2);
        // Validation is synchronous: the toast is checked right after the click, and nothing
        // reaches the office list.
        click(income, R.id.btn_extend_attachment_sub);
        assertEquals(income.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(0, office.list("extend_attachments").size());
    }

    /** Adds an income through the add screen, as the officer does. */
    private JsonObject addIncome(String amount) {
        // Passing the current record count makes openAdd wait for all stored rows and tap the add
        // row after them.
        ExtendAttachmentSubActivity income = openAdd(openList(), office.list("extend_attachments").size());
        pick(income.findViewById(R.id.down_extend_attachment_title), "31");
        ((DownSelectEditor) income.findViewById(R.id.down_extend_attachment_type)).setSelectedIndex(1);
        ((EditText) income.findViewById(R.id.edit_extend_attachment_amount)).setText(amount);
        click(income, R.id.btn_extend_attachment_sub);
        until(income::isFinishing);
        // The newest record is taken from the end of the list, since the back office appends each
        // saved attachment.
        return office.list("extend_attachments").get(office.list("extend_attachments").size() - 1).getAsJsonObject();
    }

    /** Taps the stored row, which opens the edit screen with the row's attachment. */
    private ExtendAttachmentEditActivity openEdit(ExtendAttachmentListActivity list, int row, Intent[] request) {
        ListView rows = list.findViewById(R.id.lv_extend_attachment_listview);
        until(() -> rows.getAdapter().getCount() == office.list("extend_attachments").size() + 1);
        rows.performItemClick(rows, row, row);
        request[0] = shadowOf(list).getNextStartedActivity();
        ExtendAttachmentEditActivity edit = Robolectric.buildActivity(ExtendAttachmentEditActivity.class, request[0]).setup().get();
        DownSelectEditor relative = edit.findViewById(R.id.et_edit_extend_attachment_relative);
        // The relative drop-down filling up shows the edit screen's own loading has finished, so
        // its fields are safe to read and change.
        until(() -> relative.getItems().length > 0);
        return edit;
    }

    private static String total(ExtendAttachmentListActivity list) {
        return ((TextView) list.findViewById(R.id.tv_income_attachment_total)).getText().toString();
    }

    @Test
    public void theOfficerChangesAnIncomesAmountAndTheListTotalFollows() {
        JsonObject stored = addIncome("200");
        ExtendAttachmentListActivity list = openList();
        Intent[] request = new Intent[1];
        ExtendAttachmentEditActivity edit = openEdit(list, 0, request);
        assertEquals("200", ((EditText) edit.findViewById(R.id.edit_extend_attachment_amount)).getText().toString());
        assertEquals("31", ((DownSelectEditor) edit.findViewById(R.id.down_extend_attachment_title)).getSelectedValue());
        ((EditText) edit.findViewById(R.id.edit_extend_attachment_amount)).setText("350");
        ((EditText) edit.findViewById(R.id.edit_extend_attachment_remark)).setText("Two sons now");
        click(edit, R.id.btn_extend_attachment_sub);
        until(edit::isFinishing);
        // The JsonObject from addIncome is the record the back office holds, and it is updated in
        // place, so it shows the edit directly.
        assertEquals("350", stored.get("ext_amount").getAsString());
        assertEquals("Two sons now", stored.get("remark").getAsString());

        // The result has to be delivered by hand; the list reloads on it and the total becomes 350
        // formatted as "350.00".
        shadowOf(list).receiveResult(request[0], shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        until(() -> "350.00".equals(total(list)));
    }

    @Test
    public void anIncomeNeedsItsAmountWhileAFileKeepsNone() {
        JsonObject stored = addIncome("200");
        ExtendAttachmentEditActivity edit = openEdit(openList(), 0, new Intent[1]);
        ((EditText) edit.findViewById(R.id.edit_extend_attachment_amount)).setText("");
        click(edit, R.id.btn_extend_attachment_sub);
        assertEquals(edit.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the stored amount at "200".
        assertEquals("200", stored.get("ext_amount").getAsString());

        ((DownSelectEditor) edit.findViewById(R.id.down_extend_attachment_type)).setSelectedIndex(0);
        // Switching to type 0 hides the amount row, so the empty field no longer blocks saving,
        // and the record is stored as type 0 with amount "0".
        assertEquals(android.view.View.GONE, edit.findViewById(R.id.ll_extend_attachment_amount).getVisibility());
        click(edit, R.id.btn_extend_attachment_sub);
        until(edit::isFinishing);
        assertEquals(0, stored.get("ext_type").getAsInt());
        assertEquals("0", stored.get("ext_amount").getAsString());
    }

    @Test
    public void aRemovedPictureIsDroppedAndADeletedAttachmentLeavesTheList() {
        JsonObject stored = addIncome("200");
        JsonObject picture = new JsonObject();
        picture.addProperty("uid", "p1");
        picture.addProperty("image_url", "http://images.example/files/receipt.jpg");
        // The picture is attached straight to the stored record, so the edit screen opens showing
        // one photo.
        stored.getAsJsonArray("image_list").add(picture);
        ExtendAttachmentEditActivity edit = openEdit(openList(), 0, new Intent[1]);
        assertEquals(1, count(edit, R.id.rv_extend_attachment_photo_show));
        click(inRow(edit, R.id.rv_extend_attachment_photo_show, 0, R.id.iv_item_photo_show_cancel));
        // An income of 0 is refused by the back office; the officer corrects it and saves again.
        ((EditText) edit.findViewById(R.id.edit_extend_attachment_amount)).setText("0");
        click(edit, R.id.btn_extend_attachment_sub);
        // A re-enabled submit button means the refused request has come back; the removed picture
        // is still stored because nothing was saved.
        until(() -> edit.findViewById(R.id.btn_extend_attachment_sub).isEnabled());
        assertEquals(1, stored.getAsJsonArray("image_list").size());
        ((EditText) edit.findViewById(R.id.edit_extend_attachment_amount)).setText("200");
        click(edit, R.id.btn_extend_attachment_sub);
        until(edit::isFinishing);
        // Only the accepted save drops the picture removed on screen.
        assertEquals(0, stored.getAsJsonArray("image_list").size());

        ExtendAttachmentEditActivity again = openEdit(openList(), 0, new Intent[1]);
        click(again, R.id.btn_extend_attachment_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        until(again::isFinishing);
        assertEquals(0, office.list("extend_attachments").size());
        ExtendAttachmentListActivity list = openList();
        // With no attachments left, the total reads "0.00" and the no-content view shows.
        until(() -> "0.00".equals(total(list)));
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.tv_extend_attachment_no_content).getVisibility());
    }
}
