/*
 * Exercises the Lib tab on the main screen: listing document libraries, creating one, editing its
 * name, refusing empty or duplicate input, refusing a phone change while pictures are kept
 * offline, and deleting. openLibTab signs in, opens the tab and sets the shared list field once
 * the adapter count matches the office's document_libs. The position-only row helper and addDialog
 * depend on that field and on main, so every test calls openLibTab first. addDialog fills in and
 * confirms an AddLibDialog, then returns it for the caller to inspect.
 */
package com.selvovik.co.module.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selvovik.co.AppTest.click;

import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.widget.dialog.AddLibDialog;
import com.selvovik.co.widget.dialog.EditLibDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Lib tab lists the officer's document libraries; AddLibDialog creates one, EditLibDialog edits one. */
public class LibFragmentTest extends AppTest {

    /**
     * Set by openLibTab and read by the helpers; both are null until it runs.
     */
    private MainActivity main;
    private RecyclerView list;

    private void openLibTab() {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_main_lib));
        // The list is looked up inside the wait because the tab's view may not exist straight
        // after the click, and the assignment keeps the last lookup for the helpers.
        await(() -> (list = main.findViewById(R.id.rv_member_lib_list)) != null && list.getAdapter() != null && list.getAdapter().getItemCount() == office.list("document_libs").size());
    }

    private View row(int position) {
        return row(list, position);
    }

    private Dialog addDialog(String name, String phone) {
        click(main.findViewById(R.id.btn_topbar_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The top bar's right button is expected to open an AddLibDialog, whose ids the following
        // lines use.
        assertTrue(dialog instanceof AddLibDialog);
        ((EditText) dialog.findViewById(R.id.edit_add_lib_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit_add_lib_phone_num)).setText(phone);
        click(dialog.findViewById(R.id.btn_add_lib_confirm));
        return dialog;
    }

    @Test
    public void anOfficerCreatesALibraryAndEditsIt() {
        openLibTab();
        // One library exists before any is added.
        assertEquals(1, list.getAdapter().getItemCount());

        addDialog("Srey Mom", "097111222");
        await(() -> list.getAdapter().getItemCount() == 2);
        // The new library is the second in document_libs. phone_country is 855 although only the
        // number was typed, and the row shows it as +855 followed by the number.
        JsonObject created = office.list("document_libs").get(1).getAsJsonObject();
        assertEquals("Srey Mom", created.get("client_name").getAsString());
        assertEquals("855", created.get("phone_country").getAsString());
        assertEquals("Srey Mom", text(row(1), R.id.tv_item_member_lib_name));
        assertEquals("+855 097111222", text(row(1), R.id.tv_item_member_lib_phone));

        click(row(1).findViewById(R.id.iv_item_member_lib_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit instanceof EditLibDialog);
        EditText name = edit.findViewById(R.id.edit_lib_name);
        assertEquals("Srey Mom", name.getText().toString());
        name.setText("Srey Mom Chea");
        click(edit.findViewById(R.id.btn_add_lib_confirm));
        // The stored object is read on each check, so the wait ends once the edit has posted and
        // the dialog has closed; the row updates after that.
        await(() -> "Srey Mom Chea".equals(created.get("client_name").getAsString()) && !edit.isShowing());
        await(() -> "Srey Mom Chea".equals(text(row(1), R.id.tv_item_member_lib_name)));
        // A name-only edit leaves the stored phone number unchanged.
        assertEquals("097111222", created.get("phone_number").getAsString());
    }

    @Test
    public void anEmptyFieldOrAPhoneInUsePostsNothing() {
        openLibTab();
        Dialog dialog = addDialog("", "097111222");
        // An empty name keeps the dialog open and shows the please-enter-content toast.
        await(() -> main.getString(R.string.please_enter_content).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        // The seed library's phone is on the list, so the screen refuses it before posting.
        addDialog("Other", "012888999");
        // After the phone is refused, document_libs still holds only its one library.
        await(() -> main.getString(R.string.phone_used).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, office.list("document_libs").size());
    }

    @Test
    public void aPhoneChangeWhilePicturesAreOfflineIsRefusedWithThePrompt() throws Exception {
        openLibTab();
        // A picture kept offline for the seed library's member (officer 1001, member 3001).
        File folder = new File(Environment.getExternalStorageDirectory(), "com.sre.co/files/Album/1001/3001");
        // Both mkdirs and createNewFile must succeed so that there is an offline picture for the
        // edit to detect.
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "a.jpg").createNewFile());

        click(row(0).findViewById(R.id.iv_item_member_lib_edit));
        await(() -> ShadowDialog.getLatestDialog() instanceof EditLibDialog);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_lib_phone_num)).setText("012000111");
        click(edit.findViewById(R.id.btn_add_lib_confirm));
        // The edit dialog closes and a different dialog becomes the latest; that prompt carries
        // the offline-image message.
        await(() -> !edit.isShowing() && ShadowDialog.getLatestDialog() != edit);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.exist_offline_img_prompt), text(prompt.getWindow().getDecorView(), R.id.tv_msg));
        // The first library keeps its old number, so the change was never posted.
        assertEquals("012888999", office.list("document_libs").get(0).getAsJsonObject().get("phone_number").getAsString());
    }

    @Test
    public void deletingALibraryRemovesItsRow() {
        openLibTab();
        addDialog("Srey Mom", "097111222");
        await(() -> list.getAdapter().getItemCount() == 2);

        // Deleting the second row asks for confirmation, and the positive button removes it from
        // both the list and document_libs and closes the prompt.
        click(row(1).findViewById(R.id.iv_item_member_lib_delete));
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.btn_positive));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, office.list("document_libs").size());
        assertFalse(prompt.isShowing());
    }
}
