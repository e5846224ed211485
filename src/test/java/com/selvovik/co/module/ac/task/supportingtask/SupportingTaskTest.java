/*
 * Tests the supporting-task screen: starting from the task screen's counter, the officer filters
 * the list by task type, then searches by name. Each search opens the first client's first task
 * type and expects that task's own detail screen. openTaskType waits for the started activity
 * before nextScreen reads it.
 */
package com.selvovik.co.module.ac.task.supportingtask;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueDetailActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class SupportingTaskTest extends AppTest {

    private static String firstClient(RecyclerView rv) {
        // Returns an empty string while the list has no rows, so awaits can poll it before the
        // search results are bound.
        return count(rv) == 0 ? "" : ((TextView) row(rv, 0).findViewById(R.id.tv_display_name)).getText().toString();
    }

    /** Taps the first task type of the list's first client; its screen opens once the task's ids come. */
    private static void openTaskType(Activity support, RecyclerView rv) {
        // Each client row holds its own nested list of task types.
        RecyclerView types = row(rv, 0).findViewById(R.id.crv_task_type_list);
        click(row(types, 0));
        await(() -> shadowOf(support).peekNextStartedActivity() != null);
    }

    /** The officer's supporting tasks, filtered by type and searched, each opening its task's screen. */
    @Test
    public void officerOpensTheTasksHeSupports() {
        signIn();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        await(() -> "2".equals(text(task, R.id.tv_task_supporting_task)));
        click(task.findViewById(R.id.ll_task_supporting_task));
        SupportingTaskActivity support = nextScreen(SupportingTaskActivity.class);
        RecyclerView rv = support.findViewById(R.id.rv_supporting_task);
        // Both the row count and the client total must agree before filtering starts.
        await(() -> count(rv) == 2 && "2".equals(text(support, R.id.tv_total_client)));

        DownMultiSelectEditor types = support.findViewById(R.id.dmse_supporting_task_type);
        // the search items have come (they set the task type's defaults)
        await(() -> support.getString(R.string.sub_branch_).equals(text(support, R.id.tv_supporting_task_sub_branch)));
        // Filtering on "write_off" alone leaves one client, Chea Vuthy, with one account.
        types.setValueList(Collections.singletonList("write_off"));
        click(support.findViewById(R.id.btn_search));
        await(() -> count(rv) == 1 && "Chea Vuthy".equals(firstClient(rv)));
        assertEquals("1", text(support, R.id.tv_total_acc));
        openTaskType(support, rv);
        WriteOffDetailActivity writeOff = nextScreen(WriteOffDetailActivity.class);
        await(() -> "CT-2024-0400".equals(text(writeOff, R.id.tv_contract_sn)));

        // The type filter is cleared so the second search matches on the typed text alone.
        types.setValueList(Collections.emptyList());
        ((EditText) support.findViewById(R.id.et_search)).setText("neang");
        click(support.findViewById(R.id.btn_search));
        await(() -> count(rv) == 1 && "Srey Neang".equals(firstClient(rv)));
        openTaskType(support, rv);
        FallingDueDetailActivity due = nextScreen(FallingDueDetailActivity.class);
        await(() -> "CT-2026-0300".equals(text(due, R.id.tv_falling_due_detail_contract_sn)));
        // The falling-due detail is opened with the "pending" type extra.
        assertEquals("pending", due.getIntent().getStringExtra("type"));
    }
}
