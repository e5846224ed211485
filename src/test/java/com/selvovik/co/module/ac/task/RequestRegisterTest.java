package com.selvovik.co.module.ac.task;

import static com.selvovik.co.module.ac.task.TaskScreens.click;
import static com.selvovik.co.module.ac.task.TaskScreens.count;
import static com.selvovik.co.module.ac.task.TaskScreens.next;
import static com.selvovik.co.module.ac.task.TaskScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.event.AddressDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class RequestRegisterTest extends AppTest {

    private RequestRegisterActivity openList() {
        RequestRegisterActivity list = Robolectric.buildActivity(RequestRegisterActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_request_register);
        await(() -> count(rv) == newRegisters() + 1);
        return list;
    }

    private int newRegisters() {
        int n = 0;
        for (int i = 0; i < office.list("request_registers").size(); i++) {
            n += office.list("request_registers").get(i).getAsJsonObject().get("state").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private static RecyclerView rows(RequestRegisterActivity list) {
        return list.findViewById(R.id.rv_request_register);
    }

    private RequestRegisterAddActivity fillNew(RequestRegisterActivity list, String name, String amount) {
        click(row(rows(list), newRegisters()).findViewById(R.id.rl_request_register_item));
        RequestRegisterAddActivity add = next(list, RequestRegisterAddActivity.class);
        ((EditText) add.findViewById(R.id.edit_request_register_new_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_request_register_new_amount)).setText(amount);
        ((EditText) add.findViewById(R.id.edit_request_register_new_purpose)).setText("Buy a cow");
        ((TextView) add.findViewById(R.id.tv_request_register_new_phone_code)).setText("+855");
        ((EditText) add.findViewById(R.id.edit_request_register_new_phone_number)).setText("012999888");
        return add;
    }

    private static void pickAddress() {
        // what the address pickers send back
        EventBus.getDefault().post(new AddressDetailEvent(new ArrayList<>(Arrays.asList("12", "1201", "120101", "12010101")),
                new ArrayList<>(Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Bassac", "Village 1")), "G3", "St 51", "12",
                "12, St 51, Village 1, Tonle Bassac, Chamkar Mon, Phnom Penh"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** J39: add a register, edit it and its occupations, submit it, and find it under checking. */
    @Test
    public void officerRegistersARequestAndSubmitsIt() {
        signIn();
        loadInit();
        RequestRegisterActivity list = openList();
        RequestRegisterAddActivity add = fillNew(list, "Dara Kim", "1200");
        pickAddress();
        click(add.findViewById(R.id.btn_request_register_new_sub));
        await(add::isFinishing);
        JsonObject stored = office.list("request_registers").get(2).getAsJsonObject();
        assertEquals("Dara Kim", stored.get("client_name").getAsString());
        assertEquals(1, stored.get("state").getAsInt());
        assertEquals("12010101", stored.get("id4").getAsString());

        list = openList();
        click(row(rows(list), 0).findViewById(R.id.rl_request_register_item));
        RequestRegisterEditActivity edit = next(list, RequestRegisterEditActivity.class);
        EditText amount = edit.findViewById(R.id.edit_request_register_new_amount);
        await(() -> amount.getText().length() > 0);
        assertTrue(((TextView) edit.findViewById(R.id.tv_request_register_new_address)).getText().toString().contains("Tonle Bassac"));
        amount.setText("1500");
        click(edit.findViewById(R.id.btn_request_register_new_sub));
        await(edit::isFinishing);
        assertEquals("1500", stored.get("loan_amount").getAsString());

        // the edit screen's occupation page
        RequestEditOccupationActivity.launch(edit, stored.get("uid").getAsString());
        RequestEditOccupationActivity occupation = next(edit, RequestEditOccupationActivity.class);
        occupation.onAddBusinessListener(true, "Tailor", "300");
        click(occupation.findViewById(R.id.btn_add_request_occupation_sub));
        await(occupation::isFinishing);
        assertEquals("Tailor", stored.getAsJsonArray("business_list").get(0).getAsJsonObject().get("business_name").getAsString());

        // submit from the new tab, then it shows under checking and opens read-only
        list = openList();
        click(row(rows(list), 0).findViewById(R.id.btn_request_register_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        await(() -> stored.get("state").getAsInt() == 2);
        click(list.findViewById(R.id.btn_request_register_checking));
        RequestRegisterActivity shown = list;
        await(() -> count(visibleRows(shown)) == 1);
        click(row(visibleRows(list), 0).findViewById(R.id.rl_request_register_item));
        RequestRegisterDetailActivity detail = next(list, RequestRegisterDetailActivity.class);
        TextView name = detail.findViewById(R.id.edit_request_register_detail_name);
        await(() -> "Dara Kim".equals(name.getText().toString()));
    }

    /** The list of the tab on screen (each tab has its own fragment view). */
    private static RecyclerView visibleRows(RequestRegisterActivity list) {
        for (android.app.Fragment f : list.getFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_request_register);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** A register without a name or address is not posted; one the back office refuses stays open. */
    @Test
    public void missingFieldsAndRefusedAmountPostNothing() {
        signIn();
        loadInit();
        RequestRegisterActivity list = openList();
        RequestRegisterAddActivity add = fillNew(list, "", "1200");
        pickAddress();
        click(add.findViewById(R.id.btn_request_register_new_sub));
        assertEquals(app.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_request_register_new_name)).setText("Dara Kim");
        ((TextView) add.findViewById(R.id.tv_request_register_new_address)).setText("");
        click(add.findViewById(R.id.btn_request_register_new_sub));
        assertEquals(app.getString(R.string.please_input_address), ShadowToast.getTextOfLatestToast());

        pickAddress();
        ((EditText) add.findViewById(R.id.edit_request_register_new_amount)).setText("0");
        click(add.findViewById(R.id.btn_request_register_new_sub));
        await(() -> "Wrong loan amount 0".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
        assertEquals(2, office.list("request_registers").size());
    }
}
