package com.selvovik.co.module.ac.client.extendattachment;

import static com.selvovik.co.module.ac.client.SurveyScreens.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.pick;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.SurveyScreens;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExtendAttachmentTest extends AppTest {

    private static final String CLIENT = "1201";

    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    private ExtendAttachmentListActivity openList() {
        return open(ExtendAttachmentListActivity.class, new Intent()
                .putExtra("memberId", CLIENT).putExtra("amount", "").putExtra("request_id", "4101"));
    }

    /** The add row at the list's end opens the add screen with the back office's titles and codes. */
    private ExtendAttachmentSubActivity openAdd(ExtendAttachmentListActivity list, int stored) {
        ListView rows = list.findViewById(R.id.lv_extend_attachment_listview);
        until(() -> rows.getAdapter().getCount() == stored + 1
                && ((TextView) list.findViewById(R.id.tv_income_attachment_total)).length() > 0);
        rows.performItemClick(rows, stored, stored);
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

        ExtendAttachmentSubActivity file = openAdd(openList(), 1);
        pick(file.findViewById(R.id.down_extend_attachment_title), "33");
        ((DownSelectEditor) file.findViewById(R.id.down_extend_attachment_type)).setSelectedIndex(0);
        click(file, R.id.btn_extend_attachment_sub);
        until(file::isFinishing);

        ExtendAttachmentListActivity list = openList();
        ListView rows = list.findViewById(R.id.lv_extend_attachment_listview);
        until(() -> rows.getAdapter().getCount() == 3);
        assertEquals("200.00", ((TextView) list.findViewById(R.id.tv_income_attachment_total)).getText().toString());
        assertEquals("From a son in Seoul", office.list("extend_attachments").get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals("0", office.list("extend_attachments").get(1).getAsJsonObject().get("ext_amount").getAsString());
    }

    @Test
    public void anIncomeWithoutAnAmountShowsTheHintAndPostsNothing() {
        ExtendAttachmentSubActivity income = openAdd(openList(), 0);
        pick(income.findViewById(R.id.down_extend_attachment_title), "32");
        ((DownSelectEditor) income.findViewById(R.id.down_extend_attachment_type)).setSelectedIndex(2);
        click(income, R.id.btn_extend_attachment_sub);
        assertEquals(income.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(0, office.list("extend_attachments").size());
    }
}
