package com.selvovik.co.module.ac.client.familysurvey;

import static com.selvovik.co.module.ac.client.SurveyScreens.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.tableRows;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.pick;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.module.ac.client.SurveyScreens;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FamilySurveyTest extends AppTest {

    private static final String CLIENT = "1201";

    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    private static Intent withMember(String key, String id) {
        return new Intent().putExtra(key, id);
    }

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
        until(() -> tableRows(survey, R.id.rv_family_survey_family_members) == 1);
        assertEquals(1, tableRows(survey, R.id.rv_family_survey_transport));
        assertEquals(View.GONE, survey.findViewById(R.id.include_family_members_no_date).getVisibility());
        assertEquals(View.VISIBLE, survey.findViewById(R.id.include_family_photo_indoor_no_date).getVisibility());

        FamilyMemberDetailActivity detail = open(FamilyMemberDetailActivity.class, withMember("familyMemberId", memberId));
        until(() -> tableRows(detail, R.id.rv_detail_family_member_education) == 1);
        assertEquals("Dara Chan", ((TextView) detail.findViewById(R.id.tv_detail_family_member_name)).getText().toString());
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
        click(add, R.id.btn_add_family_member_submit);
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());

        FamilyTransportAddEditActivity transport = open(FamilyTransportAddEditActivity.class, withMember("memberId", CLIENT));
        ((EditText) transport.findViewById(R.id.et_add_family_transport_brand)).setText("Honda");
        ((EditText) transport.findViewById(R.id.et_add_family_transport_model)).setText("Dream");
        ((TextView) transport.findViewById(R.id.tv_add_family_transport_buy_date)).setText("2022-06-01");
        click(transport, R.id.btn_add_family_transport_submit);
        assertEquals(transport.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());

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
        assertEquals("car", ((DownSelectEditor) edit.findViewById(R.id.tv_add_family_transport_type)).getSelectedValue());
        ((EditText) edit.findViewById(R.id.et_add_family_transport_model)).setText("Corolla");
        click(edit, R.id.btn_add_family_transport_submit);
        until(edit::isFinishing);
        assertEquals("Corolla", office.list("family_transports").get(0).getAsJsonObject().get("model").getAsString());

        FamilyMemberDetailActivity detail = open(FamilyMemberDetailActivity.class, withMember("familyMemberId", memberId));
        until(() -> "Dara Chan".equals(((TextView) detail.findViewById(R.id.tv_detail_family_member_name)).getText().toString()));
        click(detail, R.id.btn_detail_family_member_delete);
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_positive));
        until(detail::isFinishing);
        assertEquals(0, office.list("family_members").size());
        FamilySurveyActivity reopened = open(FamilySurveyActivity.class, withMember("memberId", CLIENT));
        // The transport stays while the member's table empties.
        until(() -> tableRows(reopened, R.id.rv_family_survey_transport) == 1);
        until(() -> reopened.findViewById(R.id.include_family_members_no_date).getVisibility() == View.VISIBLE);
    }
}
