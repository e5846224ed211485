/*
 * Robolectric tests of the family survey for client 1201. They add members with education and
 * work, add household transport, edit and delete records, and attach pictures to the household or
 * to one member. Screens are opened with intents carrying memberId for the client or
 * familyMemberId for a member, whose uid addMember reads from the newest "family_members" record.
 * When a child screen answers its opener, started captures the launched intent and the test
 * returns the child's result code with receiveResult. Pictures come from
 * Pictures.putOneOnTheDevice and addPicture, which picks from the album and waits until each image
 * in the screen's private imageList has a URL.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.tableRows;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.pick;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.verfication.Pictures;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;
import com.selvovik.co.widget.dialog.DownDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FamilySurveyTest extends AppTest {

    private static final String CLIENT = "1201";

    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    /**
     * The key differs by screen: "memberId" addresses the client, "familyMemberId" one family
     * member.
     */
    private static Intent withMember(String key, String id) {
        return new Intent().putExtra(key, id);
    }

    /**
     * Fills every field the add screen needs and returns the uid the back office gave the new
     * member, taken from the last record in "family_members".
     */
    private String addMember(String name) {
        FamilyMemberAddActivity add = open(FamilyMemberAddActivity.class, withMember("memberId", CLIENT));
        ((EditText) add.findViewById(R.id.et_add_family_member_name)).setText(name);
        pick(add.findViewById(R.id.tv_add_family_member_gender), "female");
        ((TextView) add.findViewById(R.id.tv_add_family_member_birthday)).setText("1990-04-12");
        pick(add.findViewById(R.id.tv_add_family_member_relationship), "spouse");
        click(add, R.id.btn_add_family_member_submit);
        until(add::isFinishing);
        JsonObject stored = office.list("family_members").get(office.list("family_members").size() - 1).getAsJsonObject();
        return stored.get("uid").getAsString();
    }

    @Test
    public void theOfficerRecordsAMemberWithEducationAndWorkAndTheHouseholdsTransport() throws Exception {
        String memberId = addMember("Dara Chan");

        FamilyMemberAddEditEducationActivity education = open(FamilyMemberAddEditEducationActivity.class,
                withMember("familyMemberId", memberId));
        pick(education.findViewById(R.id.tv_add_family_member_education_degree), "university");
        pick(education.findViewById(R.id.tv_add_family_member_education_school_type), "public");
        ((EditText) education.findViewById(R.id.et_add_family_member_education_school)).setText("Royal University");
        ((EditText) education.findViewById(R.id.et_add_family_member_education_tuition_fee)).setText("1,200");
        click(education, R.id.btn_add_family_member_education_submit);
        until(education::isFinishing);

        FamilyMemberAddEditWorkActivity work = open(FamilyMemberAddEditWorkActivity.class, withMember("familyMemberId", memberId));
        ((EditText) work.findViewById(R.id.et_add_family_member_work_company_name)).setText("Angkor Rice");
        ((EditText) work.findViewById(R.id.et_add_family_member_work_company_phone)).setText("023456789");
        ((EditText) work.findViewById(R.id.et_add_family_member_work_position)).setText("Clerk");
        ((EditText) work.findViewById(R.id.et_add_family_member_work_salary)).setText("350");
        ((TextView) work.findViewById(R.id.tv_add_family_member_work_start_date)).setText("2018-01-01");
        click(work, R.id.btn_add_family_member_work_submit);
        until(work::isFinishing);

        FamilyTransportAddEditActivity transport = open(FamilyTransportAddEditActivity.class, withMember("memberId", CLIENT));
        pick(transport.findViewById(R.id.tv_add_family_transport_type), "motorbike");
        ((EditText) transport.findViewById(R.id.et_add_family_transport_brand)).setText("Honda");
        ((EditText) transport.findViewById(R.id.et_add_family_transport_model)).setText("Dream");
        ((EditText) transport.findViewById(R.id.et_add_family_transport_price)).setText("1,500");
        ((TextView) transport.findViewById(R.id.tv_add_family_transport_buy_date)).setText("2022-06-01");
        click(transport, R.id.btn_add_family_transport_submit);
        until(transport::isFinishing);

        FamilySurveyActivity survey = open(FamilySurveyActivity.class, withMember("memberId", CLIENT));
        // The member table is awaited first; the transport table is then read without waiting.
        until(() -> tableRows(survey, R.id.rv_family_survey_family_members) == 1);
        assertEquals(1, tableRows(survey, R.id.rv_family_survey_transport));
        // The member placeholder is hidden because a member exists, while the indoor-photo
        // placeholder stays visible because no picture was added.
        assertEquals(View.GONE, survey.findViewById(R.id.include_family_members_no_date).getVisibility());
        assertEquals(View.VISIBLE, survey.findViewById(R.id.include_family_photo_indoor_no_date).getVisibility());

        FamilyMemberDetailActivity detail = open(FamilyMemberDetailActivity.class, withMember("familyMemberId", memberId));
        until(() -> tableRows(detail, R.id.rv_detail_family_member_education) == 1);
        assertEquals("Dara Chan", ((TextView) detail.findViewById(R.id.tv_detail_family_member_name)).getText().toString());
        // The relationship was picked by the value "spouse" but the detail shows its label
        // "Spouse".
        assertEquals("Spouse", ((TextView) detail.findViewById(R.id.tv_detail_family_member_relationship)).getText().toString());
        assertEquals(1, tableRows(detail, R.id.rv_detail_family_member_work_experience));
        JsonObject stored = office.find("family_members", "uid", memberId).getAsJsonArray("education_list").get(0).getAsJsonObject();
        assertEquals("1200", stored.get("tuition_fee").getAsString());
        assertEquals("1500", office.list("family_transports").get(0).getAsJsonObject().get("price").getAsString());
    }

    @Test
    public void aMissingRequiredFieldShowsTheHintAndPostsNothing() throws Exception {
        FamilyMemberAddActivity add = open(FamilyMemberAddActivity.class, withMember("memberId", CLIENT));
        ((EditText) add.findViewById(R.id.et_add_family_member_name)).setText("Dara Chan");
        pick(add.findViewById(R.id.tv_add_family_member_gender), "female");
        pick(add.findViewById(R.id.tv_add_family_member_relationship), "spouse");
        // The birthday is left empty, so the add screen refuses with the hint.
        click(add, R.id.btn_add_family_member_submit);
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());

        FamilyTransportAddEditActivity transport = open(FamilyTransportAddEditActivity.class, withMember("memberId", CLIENT));
        ((EditText) transport.findViewById(R.id.et_add_family_transport_brand)).setText("Honda");
        ((EditText) transport.findViewById(R.id.et_add_family_transport_model)).setText("Dream");
        ((TextView) transport.findViewById(R.id.tv_add_family_transport_buy_date)).setText("2022-06-01");
        // No transport type is picked and no price typed, so this screen refuses as well.
        click(transport, R.id.btn_add_family_transport_submit);
        assertEquals(transport.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());

        // The pause gives any asynchronous post time to run before the test asserts that both
        // screens stayed open and nothing was stored.
        Thread.sleep(200);
        assertFalse(add.isFinishing() || transport.isFinishing());
        assertEquals(0, office.list("family_members").size());
        assertEquals(0, office.list("family_transports").size());
    }

    @Test
    public void anEditedTransportIsStoredAndADeletedMemberLeavesTheSurvey() throws Exception {
        String memberId = addMember("Dara Chan");
        FamilyTransportAddEditActivity add = open(FamilyTransportAddEditActivity.class, withMember("memberId", CLIENT));
        pick(add.findViewById(R.id.tv_add_family_transport_type), "car");
        ((EditText) add.findViewById(R.id.et_add_family_transport_brand)).setText("Toyota");
        ((EditText) add.findViewById(R.id.et_add_family_transport_model)).setText("Camry");
        ((TextView) add.findViewById(R.id.tv_add_family_transport_buy_date)).setText("2020-01-01");
        click(add, R.id.btn_add_family_transport_submit);
        until(add::isFinishing);

        FamilySurveyActivity survey = open(FamilySurveyActivity.class, withMember("memberId", CLIENT));
        until(() -> tableRows(survey, R.id.rv_family_survey_transport) == 1);
        // The transport row opens the edit screen with the stored bean, as the survey's click does.
        FamilySurveyBean.FamilyTransportBean bean = new Gson().fromJson(office.list("family_transports").get(0),
                FamilySurveyBean.FamilyTransportBean.class);
        FamilyTransportAddEditActivity edit = open(FamilyTransportAddEditActivity.class,
                new Intent().putExtra("memberId", "").putExtra("familyTransportBean", bean));
        assertEquals("Camry", ((EditText) edit.findViewById(R.id.et_add_family_transport_model)).getText().toString());
        // The edit screen restores the stored type "car" and the model "Camry" from the bean.
        assertEquals("car", ((DownSelectEditor) edit.findViewById(R.id.tv_add_family_transport_type)).getSelectedValue());
        ((EditText) edit.findViewById(R.id.et_add_family_transport_model)).setText("Corolla");
        click(edit, R.id.btn_add_family_transport_submit);
        until(edit::isFinishing);
        assertEquals("Corolla", office.list("family_transports").get(0).getAsJsonObject().get("model").getAsString());

        FamilyMemberDetailActivity detail = open(FamilyMemberDetailActivity.class, withMember("familyMemberId", memberId));
        until(() -> "Dara Chan".equals(((TextView) detail.findViewById(R.id.tv_detail_family_member_name)).getText().toString()));
        click(detail, R.id.btn_detail_family_member_delete);
        // The delete button opens a PromptDialog; only its positive button removes the member.
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_positive));
        until(detail::isFinishing);
        assertEquals(0, office.list("family_members").size());
        FamilySurveyActivity reopened = open(FamilySurveyActivity.class, withMember("memberId", CLIENT));
        // The transport stays while the member's table empties.
        until(() -> tableRows(reopened, R.id.rv_family_survey_transport) == 1);
        // Deleting the member empties only the member table, so the member placeholder becomes
        // visible again.
        until(() -> reopened.findViewById(R.id.include_family_members_no_date).getVisibility() == View.VISIBLE);
    }

    /** The screen the opener started last, built with the intent the opener made. */
    private static <A extends Activity> A started(Activity opener, Class<A> type, Intent[] intent) {
        intent[0] = shadowOf(opener).getNextStartedActivity();
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private FamilyMemberDetailActivity openDetail(String memberId, String name) {
        FamilyMemberDetailActivity detail = open(FamilyMemberDetailActivity.class, withMember("familyMemberId", memberId));
        // The detail loads asynchronously; the expected name appearing shows the load has
        // finished.
        until(() -> name.equals(text(detail, R.id.tv_detail_family_member_name)));
        return detail;
    }

    @Test
    public void theOfficerEditsAMembersBasicInfoFromTheDetail() throws Exception {
        String memberId = addMember("Dara Chan");
        FamilyMemberDetailActivity detail = openDetail(memberId, "Dara Chan");
        click(detail, R.id.tv_detail_family_member_info_edit);
        Intent[] request = new Intent[1];
        FamilyMemberEditActivity edit = started(detail, FamilyMemberEditActivity.class, request);
        assertEquals("1990-04-12", text(edit, R.id.tv_edit_family_member_birthday));
        // The edit screen starts from the stored values: the date without its time and the
        // relationship value "spouse".
        assertEquals("spouse", ((DownSelectEditor) edit.findViewById(R.id.tv_edit_family_member_relationship)).getSelectedValue());
        ((EditText) edit.findViewById(R.id.et_edit_family_member_name)).setText("Dara Sok");
        pick(edit.findViewById(R.id.tv_edit_family_member_relationship), "parent");
        click(edit, R.id.btn_edit_family_member_submit);
        until(edit::isFinishing);
        JsonObject stored = office.find("family_members", "uid", memberId);
        assertEquals("Dara Sok", stored.get("name").getAsString());
        assertEquals("1990-04-12 00:00:00", stored.get("birthday").getAsString());

        // The detail closes on the edit's answer and tells the survey to reload; opened again it shows the change.
        shadowOf(detail).receiveResult(request[0], shadowOf(edit).getResultCode(), null);
        until(detail::isFinishing);
        assertEquals("Parent", text(openDetail(memberId, "Dara Sok"), R.id.tv_detail_family_member_relationship));
    }

    @Test
    public void theOfficerAddsAHouseholdPictureFromTheSurvey() throws Exception {
        // A picture must be on the device before the album can offer one.
        Pictures.putOneOnTheDevice();
        FamilySurveyActivity survey = open(FamilySurveyActivity.class, withMember("memberId", CLIENT));
        click(survey, R.id.tv_family_survey_photo_indoor_add);
        Intent[] request = new Intent[1];
        AddMoreImageActivity images = started(survey, AddMoreImageActivity.class, request);
        addPicture(images);
        click(images, R.id.btn_add_more_image_submit);
        until(images::isFinishing);
        JsonObject stored = office.list("family_images").get(0).getAsJsonObject();
        // Added from the survey, the picture is stored under the client's member_id.
        assertEquals(CLIENT, stored.get("member_id").getAsString());

        // Handing back the result makes the survey reload, which hides the indoor placeholder and
        // shows one picture.
        shadowOf(survey).receiveResult(request[0], shadowOf(images).getResultCode(), null);
        until(() -> survey.findViewById(R.id.include_family_photo_indoor_no_date).getVisibility() == View.GONE);
        assertEquals(1, count(survey, R.id.rv_family_survey_photo_indoor));
    }

    @Test
    public void aMemberPictureAddedFromTheDetailIsKeptWithTheMember() throws Exception {
        Pictures.putOneOnTheDevice();
        String memberId = addMember("Dara Chan");
        FamilyMemberDetailActivity detail = openDetail(memberId, "Dara Chan");
        click(detail, R.id.tv_detail_family_member_photo_add);
        Intent[] request = new Intent[1];
        AddMoreImageActivity images = started(detail, AddMoreImageActivity.class, request);
        addPicture(images);
        click(images, R.id.btn_add_more_image_submit);
        until(images::isFinishing);
        JsonObject stored = office.list("family_images").get(0).getAsJsonObject();
        // Added from a member's detail, the picture carries family_member_id and no member_id.
        assertEquals(memberId, stored.get("family_member_id").getAsString());
        assertFalse(stored.has("member_id"));

        shadowOf(detail).receiveResult(request[0], shadowOf(images).getResultCode(), null);
        until(() -> detail.findViewById(R.id.include_detail_family_member_photo_no_date).getVisibility() == View.GONE);
        assertEquals(1, count(detail, R.id.rv_detail_family_member_photo));
    }

    @Test
    public void anEmptyNameOrNoPictureShowsTheHintAndAnEditOfARemovedMemberIsRefused() throws Exception {
        String memberId = addMember("Dara Chan");
        FamilyMemberDetailActivity detail = openDetail(memberId, "Dara Chan");
        click(detail, R.id.tv_detail_family_member_info_edit);
        FamilyMemberEditActivity edit = started(detail, FamilyMemberEditActivity.class, new Intent[1]);
        ((EditText) edit.findViewById(R.id.et_edit_family_member_name)).setText("");
        click(edit, R.id.btn_edit_family_member_submit);
        // An empty name is refused on the device with the hint toast.
        assertEquals(edit.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());

        // Removed on another device meanwhile: the back office refuses and the screen stays open.
        office.list("family_members").remove(office.find("family_members", "uid", memberId));
        ((EditText) edit.findViewById(R.id.et_edit_family_member_name)).setText("Dara Sok");
        click(edit, R.id.btn_edit_family_member_submit);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("No family_members"));
        assertFalse(edit.isFinishing());

        FamilySurveyActivity survey = open(FamilySurveyActivity.class, withMember("memberId", CLIENT));
        click(survey, R.id.tv_family_survey_photo_indoor_add);
        AddMoreImageActivity images = started(survey, AddMoreImageActivity.class, new Intent[1]);
        // With only the add tile and no picture chosen, submit shows the select_photo hint and
        // stores nothing.
        click(images, R.id.btn_add_more_image_submit);
        assertEquals(images.getString(R.string.select_photo), ShadowToast.getTextOfLatestToast());
        assertFalse(images.isFinishing());
        assertEquals(0, office.list("family_images").size());
    }

    /** Taps the add tile, takes the picture from the album and waits until it is uploaded. */
    private static void addPicture(AddMoreImageActivity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_add_more_image);
        // The add tile is always the grid's last item; tapping its photo view opens a DownDialog
        // of sources.
        click(inRow(screen, R.id.rv_add_more_image, rv.getAdapter().getItemCount() - 1, R.id.iv_item_photo_show_photo_url));
        DownDialog dialog = (DownDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.findViewById(R.id.lv_down_listView);
        // getView builds a row for position 1 only to pass it to performItemClick, which selects
        // that entry as a real tap would.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        until(() -> {
            // Laying out on each poll binds the adapter's new items; the wait ends when more than
            // the add tile exists and every image has a URL.
            layOut(rv);
            return rv.getAdapter().getItemCount() > 1 && uploaded(screen);
        });
    }

    private static boolean uploaded(AddMoreImageActivity screen) {
        try {
            // imageList is private, so it is read by reflection; any entry whose URL is still null
            // or empty means its upload has not finished.
            java.lang.reflect.Field f = AddMoreImageActivity.class.getDeclaredField("imageList");
            f.setAccessible(true);
            for (Object image : (java.util.List<?>) f.get(screen)) {
                String url = ((com.selvovik.co.bean.UploadBean) image).getImageUrlPathValue();
                if (url == null || url.isEmpty()) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            // A missing field or failed access turns into AssertionError, so the test fails with
            // the cause instead of the wait running on.
            throw new AssertionError(e);
        }
    }
}
