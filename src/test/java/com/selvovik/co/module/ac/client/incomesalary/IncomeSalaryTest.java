package com.selvovik.co.module.ac.client.incomesalary;

import static com.selvovik.co.module.ac.client.SurveyScreens.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.SurveyScreens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IncomeSalaryTest extends AppTest {

    private static final String CLIENT = "1201";

    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    @Test
    public void aSalaryOfARelativeIsStoredAndTotalledAndAnEmptyFieldPostsNothing() {
        SurveyScreens.relative(office, CLIENT, "71", "Sophea Chan", 0);
        Intent intent = new Intent().putExtra("memberId", CLIENT).putExtra("request_id", "4101");
        IncomeSalarySubActivity sub = open(IncomeSalarySubActivity.class, intent);
        com.selvovik.co.widget.editor.DownSelectEditor relative = sub.findViewById(R.id.edit_income_salary_relative);
        until(() -> relative.getItems() != null && relative.getItems().length == 2);
        ((EditText) sub.findViewById(R.id.edit_income_salary_company_name)).setText("Angkor Rice");
        ((EditText) sub.findViewById(R.id.edit_income_salary_company_phone)).setText("023456789");
        ((EditText) sub.findViewById(R.id.edit_income_salary_company_position)).setText("Driver");
        click(sub, R.id.btn_income_salary_sub);
        assertEquals(sub.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(0, office.list("income_salaries").size());

        ((EditText) sub.findViewById(R.id.edit_income_salary_company_salary)).setText("450");
        relative.setSelectedIndex(1);
        click(sub, R.id.btn_income_salary_sub);
        until(sub::isFinishing);
        JsonObject stored = office.list("income_salaries").get(0).getAsJsonObject();
        assertEquals("Sophea Chan", stored.get("relative_name").getAsString());

        IncomeSalaryListActivity list = open(IncomeSalaryListActivity.class, intent.putExtra("amount", ""));
        ListView rows = list.findViewById(R.id.lv_income_salary_listview);
        until(() -> rows.getAdapter().getCount() == 2);
        assertEquals("450.00", ((TextView) list.findViewById(R.id.tv_income_salary_total)).getText().toString());
    }
}
