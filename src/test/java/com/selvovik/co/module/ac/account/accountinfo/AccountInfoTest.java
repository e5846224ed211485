/*
 * Checks the account info screen opened from the account tab's header: the officer's code, name,
 * phone and email, and the edits of email, photo and phone. Each edit is checked on the back
 * office's officer record, both when it succeeds and when the back office refuses it or the screen
 * stops it. The phone change has two steps: submitting sends a code, recorded in the sms_codes
 * list, and typing that code into the dialog completes the change.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import static com.selvovik.co.module.ac.account.Officer.accountTab;
import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.account.Officer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.ListView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountInfoTest extends AppTest {

    /** The account info screen as the account tab's header opens it. */
    private CoAccountInfoActivity accountInfo() {
        // accountTab waits until the account info has loaded, so the header click finds the data
        // in place.
        signIn();
        MainActivity main = accountTab();
        click(main, R.id.ll_fg_account_login);
        return nextScreen(CoAccountInfoActivity.class);
    }

    @Test
    public void theOfficerSeesTheAccountAndChangesEmailAndPhoto() {
        CoAccountInfoActivity info = accountInfo();
        assertEquals("co001", text(info, R.id.tv_user_info_login_code));
        assertEquals("Sokha Chan", text(info, R.id.tv_user_info_name));
        assertEquals("012345678", text(info, R.id.tv_user_info_phone));
        assertEquals("sokha.chan@bank.example", text(info, R.id.tv_user_info_email));

        click(info, R.id.ll_user_info_email);
        EditAccountInfoOtherActivity email = nextScreen(EditAccountInfoOtherActivity.class);
        assertEquals("sokha.chan@bank.example", text(email, R.id.edit_account_other));
        ((EditText) email.findViewById(R.id.edit_account_other)).setText("sokha@bank.example");
        click(email, R.id.btn_account_other_sub);
        // The edit screen closes once the back office has saved the email.
        await(email::isFinishing);
        assertEquals("sokha@bank.example", office.officer.get("email").getAsString());

        click(info, R.id.ll_user_info_user_photo);
        EditAccountInfoImageActivity photo = nextScreen(EditAccountInfoImageActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(photo, R.id.tv_topbar_right);
        click(photo, R.id.btn_acc_info_image_sub);
        await(photo::isFinishing);
        // Only the suffix is checked, since the rest of the stored name is not fixed by the test.
        assertTrue(office.officer.get("user_image").getAsString().endsWith("_crop.jpg"));
    }

    @Test
    public void theOfficerChangesThePhoneWithTheCodeSentToIt() {
        CoAccountInfoActivity info = accountInfo();
        click(info, R.id.ll_user_info_phone);
        EditAccountInfoPhoneActivity phone = nextScreen(EditAccountInfoPhoneActivity.class);
        // The first item of the country code dropdown is picked; the assertion at the end expects
        // 855.
        click(phone, R.id.tv_edit_account_phone_code);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView)).performItemClick(null, 0, 0);
        ((EditText) phone.findViewById(R.id.edit_edit_account_phone)).setText("098765432");

        click(phone, R.id.btn_edit_account_sub);
        // Submitting sends a code; the test reads it from the back office's sms_codes list.
        await(() -> office.list("sms_codes").size() == 1);
        String code = office.list("sms_codes").get(0).getAsJsonObject().get("code").getAsString();
        EditText codeBox = ShadowDialog.getLatestDialog().findViewById(R.id.et_w_ver_code);
        // No confirm click follows; entering the code alone completes the change.
        codeBox.setText(code);
        await(phone::isFinishing);
        assertEquals("098765432", office.officer.get("mobile_phone").getAsString());
        // The country code comes from the dropdown pick, not from the number.
        assertEquals("855", office.officer.get("country_code").getAsString());
    }

    @Test
    public void editsTheBackOfficeRefusesOrTheScreenChecksChangeNothing() {
        CoAccountInfoActivity info = accountInfo();
        // A malformed email: the back office refuses it and the screen shows why.
        click(info, R.id.ll_user_info_email);
        EditAccountInfoOtherActivity email = nextScreen(EditAccountInfoOtherActivity.class);
        ((EditText) email.findViewById(R.id.edit_account_other)).setText("sokha.bank.example");
        click(email, R.id.btn_account_other_sub);
        // The refusal text comes from the back office and is shown as a toast.
        await(() -> "Invalid email address".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(email.isFinishing());
        // The stored email keeps its old value.
        assertEquals("sokha.chan@bank.example", office.officer.get("email").getAsString());

        // Submitting without a new photo.
        click(info, R.id.ll_user_info_user_photo);
        EditAccountInfoImageActivity photo = nextScreen(EditAccountInfoImageActivity.class);
        click(photo, R.id.btn_acc_info_image_sub);
        // Runs the pending main-looper work before the toast is read.
        idle();
        assertEquals(photo.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        // An empty user_image shows that no photo was saved.
        assertEquals("", office.officer.get("user_image").getAsString());

        // No phone number: no code is sent.
        click(info, R.id.ll_user_info_phone);
        EditAccountInfoPhoneActivity phone = nextScreen(EditAccountInfoPhoneActivity.class);
        click(phone, R.id.btn_edit_account_sub);
        assertEquals(phone.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        // The screen rejects the empty number itself, so no code request reaches the back office.
        assertEquals(0, office.list("sms_codes").size());
    }

    @Test
    public void aWrongCodeLeavesThePhoneAsItWas() {
        CoAccountInfoActivity info = accountInfo();
        click(info, R.id.ll_user_info_phone);
        EditAccountInfoPhoneActivity phone = nextScreen(EditAccountInfoPhoneActivity.class);
        click(phone, R.id.tv_edit_account_phone_code);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView)).performItemClick(null, 0, 0);
        ((EditText) phone.findViewById(R.id.edit_edit_account_phone)).setText("098765432");
        click(phone, R.id.btn_edit_account_sub);
        await(() -> office.list("sms_codes").size() == 1);
        String code = office.list("sms_codes").get(0).getAsJsonObject().get("code").getAsString();
        // Picks whichever of 0000 and 1111 differs from the real code, so the entry is always
        // wrong.
        String wrong = code.equals("0000") ? "1111" : "0000";
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_w_ver_code)).setText(wrong);
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        // The original number stays on the record.
        assertEquals("012345678", office.officer.get("mobile_phone").getAsString());
    }
}
