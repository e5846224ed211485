/*
 * Robolectric tests cover the social surveys kept for one credit request: the survey list, the add
 * form reached through the list's top-bar menu, and the read-only detail opened from a row. Setup
 * seeds open request 501 for member 42, and each test adds surveys to the office's social_surveys
 * list. A test then checks the stored survey or what the list and detail show. After a form
 * closes, the list's controller is paused and resumed before its rows are read.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ClientRequestSocialSurveyTest extends AppTest {

    private static final String MEMBER_ID = "42";
    /**
     * A survey belongs to this request only if its request_id matches, as the test with a survey
     * for request 400 shows.
     */
    private static final String REQUEST_ID = "501";

    @Before
    public void officerWithAnOpenRequest() {
        signIn();
        loadInit();
        JsonObject open = new JsonObject();
        open.addProperty("uid", REQUEST_ID);
        open.addProperty("member_id", MEMBER_ID);
        open.addProperty("state", 0);
        office.list("credit_requests").add(open);
    }

    /** The request detail screen's opener (its social survey row). */
    private ActivityController<ClientRequestSocialSurveyListActivity> openList() {
        // The list is started through its own launch method, then built from the started intent
        // with a controller the test keeps to pause and resume it.
        Activity detail = Robolectric.setupActivity(Activity.class);
        ClientRequestSocialSurveyListActivity.launch(detail, MEMBER_ID, REQUEST_ID);
        return Robolectric.buildActivity(ClientRequestSocialSurveyListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
    }

    /** The list's top-bar menu, "add new survey". */
    private ClientRequestSocialSurveyActivity openForm(ClientRequestSocialSurveyListActivity list) {
        // The top-bar button shows a popup whose first child opens the form.
        click(list, R.id.btn_topbar_right);
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        click(menu.getChildAt(0));
        return nextScreen(ClientRequestSocialSurveyActivity.class);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void anOfficerRecordsASurveyForTheRequestAndReadsItBack() {
        // A survey for request 400 of the same member must not appear in this request's list.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("member_id", MEMBER_ID);
        earlier.addProperty("request_id", "400");
        earlier.addProperty("respondent_name", "Asked for an older request");
        earlier.addProperty("respondent_type", "neighbor");
        office.list("social_surveys").add(earlier);

        ActivityController<ClientRequestSocialSurveyListActivity> controller = openList();
        ClientRequestSocialSurveyListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.rv_survey_item);
        ClientRequestSocialSurveyActivity form = openForm(list);
        type(form, R.id.edit_survey_name, "Mrs. Sophea");
        // Respondent type index 1 is stored as village_chief and shown as Village chief.
        choose(form.findViewById(R.id.down_select_survey_type), 1);
        click(form, R.id.tv_survey_phone_code);
        // The first phone code in the drop-down, which the detail later shows as +855.
        chooseInDropDown(0);
        type(form, R.id.edit_survey_phone_number, "012345678");
        type(form, R.id.edit_evaluation, "Pays her debts on time");
        // Typed with spaces around it, the attitude is stored trimmed as Friendly.
        type(form, R.id.edit_client_attitube, " Friendly ");
        type(form, R.id.edit_remark, "Lives next door");
        click(form, R.id.btn_survey_submit);
        await(form::isFinishing);

        // The new survey is the second entry, after the earlier one for request 400.
        JsonObject stored = office.list("social_surveys").get(1).getAsJsonObject();
        assertEquals(REQUEST_ID, stored.get("request_id").getAsString());
        assertEquals("village_chief", stored.get("respondent_type").getAsString());
        assertEquals("Friendly", stored.get("client_attitude").getAsString());

        // Back on the list (it reloads when shown again): only this request's survey, whose row opens it.
        controller.pause().resume();
        // One row after the reload shows that the earlier survey for request 400 is left out.
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Village chief", text(row(rows, 0), R.id.tv_survey_rv_type));
        click(row(rows, 0));
        ClientRequestSocialSurveyDetailActivity detail = nextScreen(ClientRequestSocialSurveyDetailActivity.class);
        assertEquals("Mrs. Sophea", text(detail, R.id.tv_survey_name));
        assertEquals("Village chief", text(detail, R.id.tv_survey_type));
        assertEquals("+855", text(detail, R.id.tv_survey_phone_code));
        assertEquals("Pays her debts on time", text(detail, R.id.tv_evaluation));
    }

    @Test
    public void aSurveyWithoutItsRespondentTypePostsNothing() {
        // Only the name is filled, so submit shows the incomplete-input toast, the form stays open
        // and nothing is stored.
        ClientRequestSocialSurveyActivity form = openForm(openList().get());
        type(form, R.id.edit_survey_name, "Mrs. Sophea");
        click(form, R.id.btn_survey_submit);
        assertEquals("You've not completed the edit.\nPlease check your input. ", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(office.list("social_surveys").isEmpty());
    }

    /** Init data without survey types: a kept survey still shows, under its type as stored, and opens. */
    @Test
    public void aSurveyShowsWithoutSurveyTypes() {
        // Removing social_respondent_type from the saved init data leaves no type names to look
        // up.
        JsonObject system = JsonParser.parseString(PreferenceUtil.getInstance().getInitSystemData()).getAsJsonObject();
        system.remove("social_respondent_type");
        PreferenceUtil.getInstance().saveInitSystemData(system.toString());
        JsonObject kept = new JsonObject();
        kept.addProperty("member_id", MEMBER_ID);
        kept.addProperty("request_id", REQUEST_ID);
        kept.addProperty("respondent_name", "Mrs. Sophea");
        kept.addProperty("respondent_type", "neighbor");
        office.list("social_surveys").add(kept);

        RecyclerView rows = openList().get().findViewById(R.id.rv_survey_item);
        await(() -> count(rows) == 1);
        // With no type names, the row shows the stored code neighbor as it is.
        assertEquals("neighbor", text(row(rows, 0), R.id.tv_survey_rv_type));
        click(row(rows, 0));
        assertEquals("Mrs. Sophea", text(nextScreen(ClientRequestSocialSurveyDetailActivity.class), R.id.tv_survey_name));
    }
}
