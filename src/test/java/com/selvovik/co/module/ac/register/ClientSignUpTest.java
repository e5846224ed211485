/*
 * Walks an officer through registering a client against the back office object office. Step one
 * takes the phone and sends a code, the code dialog checks it, step two takes the login account,
 * passwords and names, the head-photo screen uploads a picture, and the success screen shows the
 * result. The helpers must run in a fixed order: openStep1 first, then requestCode, whose count of
 * sms_codes lets code() read the newest code. typeCode must idle the main looper so the dialog's
 * check runs before the next assertion.
 */
package com.selvovik.co.module.ac.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selvovik.co.AppTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;


import com.selvovik.co.widget.dialog.VerCodeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ClientSignUpTest extends AppTest {

    @Test
    public void theOfficerRegistersAClientWithPhoneCodeDetailsAndHeadPhoto() throws Exception {
        signIn();
        SignUp1Activity step1 = openStep1();
        // The phone goes in without a prefix. The success screen joins it to the +855 set by
        // openStep1, as "+855 99887766", while the stored phone_number keeps only the digits.
        Dialog codeDialog = requestCode(step1, "99887766");
        typeCode(codeDialog, code());

        SignUp2Activity step2 = nextScreen(SignUp2Activity.class);
        // the form stays on screen once the industries have loaded
        DownSelectEditor industry = step2.findViewById(R.id.select_sign_up2_industry);
        await(() -> industry.getItems().length > 0);
        assertEquals(View.VISIBLE, step2.findViewById(R.id.ll_sign_up2_content).getVisibility());
        fillStep2(step2, "sokhanew", "secret1", "secret1");
        click(step2, R.id.btn_sign_up2_confirm);

        SignUpLoadHeadActivity head = nextScreen(SignUpLoadHeadActivity.class);
        shadowOf(app).getNextStartedActivity(); // the location lookup it starts at once
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(head, R.id.iv_sign_up_load_head);
        // the photo goes up first; until then confirm only asks to wait
        String wait = head.getString(R.string.image_loading_please_wait);
        // Each try clears the toasts and taps confirm again. The loop ends once the latest toast
        // is anything but the wait message, including no toast at all, which is what a tap that
        // moves on to the success screen leaves.
        await(() -> {
            ShadowToast.reset();
            click(head, R.id.btn_sign_up_load_head_confirm);
            return !wait.equals(ShadowToast.getTextOfLatestToast());
        });
        SignUpSuccessActivity done = nextScreen(SignUpSuccessActivity.class);
        assertEquals("sokhanew", ((TextView) done.findViewById(R.id.tv_sign_up_success_login_code)).getText().toString());
        assertEquals("+855 99887766", ((TextView) done.findViewById(R.id.tv_sign_up_success_phone)).getText().toString());
        // The stored client is looked up by the login account typed in step two; a member_icon
        // containing /files/ shows the uploaded photo's path was saved with it.
        JsonObject client = office.find("clients", "login_code", "sokhanew");
        assertEquals("99887766", client.get("phone_number").getAsString());
        assertEquals("Sokha New", client.get("display_name").getAsString());
        assertTrue(client.get("member_icon").getAsString().contains("/files/"));
    }

    @Test
    public void aUsedPhoneAWrongCodeAndBadDetailsStopTheSignUp() throws Exception {
        signIn();
        SignUp1Activity step1 = openStep1();
        // a registered phone: no code is sent
        ((EditText) step1.findViewById(R.id.edit_sign_up1_phone)).setText("12111222");
        click(step1, R.id.btn_sign_up1_next);
        // A refused phone shows the phone_used toast and leaves sms_codes empty, so requestCode
        // below counts from zero.
        await(() -> step1.getString(R.string.phone_used).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, office.list("sms_codes").size());

        // a wrong code: the dialog comes back and step 2 does not open
        Dialog codeDialog = requestCode(step1, "99887766");
        // Picks a code that cannot match the real one: 1111 if the sent code happens to be 0000,
        // otherwise 0000.
        String wrong = code().equals("0000") ? "1111" : "0000";
        typeCode(codeDialog, wrong);
        // The phone_used toast is still the latest until the code check answers, so the wait needs
        // a different toast, with the dialog still showing.
        await(() -> codeDialog.isShowing() && ShadowToast.getTextOfLatestToast() != null
                && !step1.getString(R.string.phone_used).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(step1.getString(R.string.error_11013), ShadowToast.getTextOfLatestToast());
        // No activity was started, so step two did not open after the wrong code.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The same dialog then takes the right code, and step two opens.
        typeCode(codeDialog, code());
        SignUp2Activity step2 = nextScreen(SignUp2Activity.class);

        // passwords that differ, then a login account already taken: nothing moves on
        fillStep2(step2, "sokhanew", "secret1", "secret2");
        click(step2, R.id.btn_sign_up2_confirm);
        await(() -> step2.getString(R.string.password_inconsistency).equals(ShadowToast.getTextOfLatestToast()));
        fillStep2(step2, "darasok", "secret1", "secret1");
        click(step2, R.id.btn_sign_up2_confirm);
        await(() -> step2.getString(R.string.error_1005).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // no head photo: nothing is registered
        fillStep2(step2, "sokhanew", "secret1", "secret1");
        click(step2, R.id.btn_sign_up2_confirm);
        SignUpLoadHeadActivity head = nextScreen(SignUpLoadHeadActivity.class);
        click(head, R.id.btn_sign_up_load_head_confirm);
        assertEquals(head.getString(R.string.load_head), ShadowToast.getTextOfLatestToast());
        // The count stays at three, the number of clients the back office holds before this test
        // registers any.
        assertEquals(3, office.list("clients").size());
    }

    /**
     * Loads the init data, opens the main screen and taps its top-bar right button to reach step
     * one. The phone prefix is written straight into its text view rather than picked.
     */
    private SignUp1Activity openStep1() {
        loadInit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        click(main, R.id.btn_topbar_right);
        SignUp1Activity step1 = nextScreen(SignUp1Activity.class);
        ((TextView) step1.findViewById(R.id.tv_phone_code)).setText("+855");
        return step1;
    }

    /**
     * Notes how many codes were sent before tapping next, then waits for exactly one more and for
     * the newest dialog to be a showing VerCodeDialog. Returning that dialog lets later typeCode
     * calls reach the same one.
     */
    private Dialog requestCode(SignUp1Activity step1, String phone) {
        int sent = office.list("sms_codes").size();
        ((EditText) step1.findViewById(R.id.edit_sign_up1_phone)).setText(phone);
        click(step1, R.id.btn_sign_up1_next);
        await(() -> office.list("sms_codes").size() == sent + 1 && ShadowDialog.getLatestDialog() instanceof VerCodeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The code the stand-in "sent" by SMS last. */
    private String code() {
        // Reads the code field of the last entry in sms_codes. With none sent, the index is -1 and
        // the call throws, so it must follow requestCode.
        return office.list("sms_codes").get(office.list("sms_codes").size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /**
     * Setting the text is all the typing. Idling the main looper lets the work posted by the text
     * change run before the caller checks the result.
     */
    private static void typeCode(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_w_ver_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills every step-two field. Only the account and the two passwords vary; the English name
     * and ID number are fixed, so each call leads to the display name Sokha New.
     */
    private static void fillStep2(SignUp2Activity step2, String account, String password, String again) {
        ((EditText) step2.findViewById(R.id.edit_sign_up2_login_account)).setText(account);
        ((EditText) step2.findViewById(R.id.edit_sign_up2_password)).setText(password);
        ((EditText) step2.findViewById(R.id.edit_sign_up2_again_password)).setText(again);
        ((EditText) step2.findViewById(R.id.edit_english_name)).setText("Sokha New");
        ((EditText) step2.findViewById(R.id.edit_id_number)).setText("0102999");
    }
}
