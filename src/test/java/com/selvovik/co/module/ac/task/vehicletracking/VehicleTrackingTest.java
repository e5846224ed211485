/*
 * Drives the vehicle-tracking screens under Robolectric, from the task menu through the to-do
 * list, a vehicle's detail and its add-log form, and checks what reaches the office's vehicle_logs
 * list. openList signs in and turns GPS on before it builds TaskActivity. openAddLog needs the
 * list that openList returns: it waits for two rows, opens the first, and fills every field of the
 * form except Total Vehicle. Each test then sets or leaves out that count before submitting, so
 * the happy path posts one log and the empty and zero cases post none. The to-do filter is checked
 * last, once the log exists.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import static com.selvovik.co.module.ac.task.TaskLogScreens.addLibraryPhoto;
import static com.selvovik.co.module.ac.task.TaskLogScreens.givePosition;
import static com.selvovik.co.module.ac.task.TaskLogScreens.gpsOn;
import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VehicleTrackingTest extends AppTest {

    /**
     * Returns the list screen that the task menu's vehicle-tracking row starts; sign-in and GPS
     * are set up before TaskActivity is built.
     */
    private VehicleTrackingActivity openList() {
        signIn();
        gpsOn(app);
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        click(task.findViewById(R.id.ll_task_check_vehicle_tracking_log));
        return nextScreen(VehicleTrackingActivity.class);
    }

    /** The add-log form of the list's first vehicle, at a known position, with its options loaded. */
    private VehicleTrackingAddLogActivity openAddLog(VehicleTrackingActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_vehicle_tracking_checking);
        // Waiting for both rows keeps the click from landing on an empty list; the first row is
        // the vehicle whose contract, CT-2025-0600, the detail screen then shows.
        await(() -> count(rv) == 2);
        click(row(rv, 0));
        VehicleTrackingDetailActivity detail = nextScreen(VehicleTrackingDetailActivity.class);
        await(() -> "CT-2025-0600".equals(text(detail, R.id.tv_vehicle_tracking_detail_contract_sn)));
        click(detail.findViewById(R.id.btn_vehicle_tracking_detail_add_log));
        VehicleTrackingAddLogActivity add = nextScreen(VehicleTrackingAddLogActivity.class);
        givePosition(add, 11.57, 104.91, "Street 271");
        // The selects are set by index only after the asset number has loaded. Location 0 and
        // result 1 later come back in the posted log as its location label and as the result
        // message "Done".
        await(() -> "AS-600".equals(text(add, R.id.tv_fvehicle_tracking_add_log_asset_sn)));
        ((DownSelectEditor) add.findViewById(R.id.select_fvehicle_tracking_add_log_vehicle_location)).setSelectedIndex(0);
        ((DownSelectEditor) add.findViewById(R.id.select_fvehicle_tracking_add_log_vehicle_result)).setSelectedIndex(1);
        ((EditText) add.findViewById(R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile)).setText("64000");
        // The photo goes into the new-image list; Total Vehicle is left empty so that each test
        // decides its value.
        addLibraryPhoto(add, add.findViewById(R.id.rv_fvehicle_tracking_add_log_new_image), "/files/car.jpg");
        return add;
    }

    /** The to-do list, a vehicle's detail, a log, its history and detail; the vehicle leaves the to-do list. */
    @Test
    public void officerLogsAVehicleVisit() {
        VehicleTrackingActivity list = openList();
        VehicleTrackingAddLogActivity add = openAddLog(list);
        ((TextView) add.findViewById(R.id.et_fvehicle_tracking_add_total_vehicle)).setText("1");
        click(add.findViewById(R.id.btn_fvehicle_tracking_add_log_submit));
        await(add::isFinishing);
        // The posted log is read back from vehicle_logs; asset a600 is the vehicle opened from the
        // list's first row.
        JsonObject log = office.list("vehicle_logs").get(0).getAsJsonObject();
        assertEquals("a600", log.get("asset_id").getAsString());
        assertEquals("Angkor Garage", log.get("location_address_detail").getAsString());
        assertEquals("Done", log.get("vehicle_result_msg").getAsString());

        // The detail screen is built again from the same asset and contract ids, so it loads fresh
        // and shows the new log as its last one.
        VehicleTrackingDetailActivity detail = Robolectric.buildActivity(VehicleTrackingDetailActivity.class,
                firstDetail(list)).setup().get();
        await(() -> "Sokha Chan".equals(text(detail, R.id.tv_vehicle_tracking_detail_last_log_add_user_name)));
        // The top bar's right control opens the history, which is expected to hold exactly the one
        // log just posted.
        click(detail.findViewById(R.id.tv_topbar_right));
        VehicleTrackingLogHistoryActivity history = nextScreen(VehicleTrackingLogHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rv_vehicle_tracking_log_history);
        await(() -> count(logs) == 1);
        click(row(logs, 0));
        VehicleTrackingLogDetailActivity logDetail = nextScreen(VehicleTrackingLogDetailActivity.class);
        await(() -> "64000".equals(text(logDetail, R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile)));
        assertEquals("Angkor Garage", text(logDetail, R.id.tv_vehicle_tracking_log_detail_vehicle_location));
        assertEquals("1", text(logDetail, R.id.tv_vehicle_tracking_log_detail_number_of_visited));

        // logged vehicles leave the to-do list; without the to-do filter both show
        list.onResume();
        // With the to-do box still ticked after the resume, only the vehicle without a log
        // remains, so the two rows become one.
        RecyclerView rv = list.findViewById(R.id.rv_vehicle_tracking_checking);
        await(() -> count(rv) == 1);
        ((CheckBox) list.findViewById(R.id.cb_vehicle_tracking_visit_todo)).setChecked(false);
        // The search button sends the query again with the box unticked, which brings back both
        // vehicles.
        click(list.findViewById(R.id.btn_vehicle_tracking_search));
        await(() -> count(rv) == 2);
    }

    @Test
    public void aLogWithoutVehiclesPostsNothing() {
        // The form arrives filled in everything except Total Vehicle, so both submits test that
        // field alone.
        VehicleTrackingAddLogActivity add = openAddLog(openList());
        click(add.findViewById(R.id.btn_fvehicle_tracking_add_log_submit));
        // An empty total is refused first with its own toast; after that, 0 fails the
        // greater-than-zero rule.
        assertEquals("Please select Total Vehicle", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_fvehicle_tracking_add_total_vehicle)).setText("0");
        click(add.findViewById(R.id.btn_fvehicle_tracking_add_log_submit));
        assertEquals("Total Vehicle needs to be greater than zero", ShadowToast.getTextOfLatestToast());
        // Neither of the refused submits reaches vehicle_logs.
        assertTrue(office.list("vehicle_logs").isEmpty());
    }

    /** The detail screen the list opened first, started again as the officer goes back to it. */
    private static android.content.Intent firstDetail(VehicleTrackingActivity list) {
        // Carries the ids of the first row's vehicle, asset a600 on contract c600, which is the
        // same asset the posted log names.
        return new android.content.Intent(list, VehicleTrackingDetailActivity.class)
                .putExtra("assetId", "a600").putExtra("contractId", "c600");
    }
}
