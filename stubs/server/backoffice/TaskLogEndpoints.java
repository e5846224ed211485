// Stand-in back office: falling due, write-off, old write-off, vehicle tracking, supporting tasks and sign-in.
// What is assigned to the officer is read-only seed data (seed-tasklogs.json): falling-due installments
// "task_falling_due" (paid ones "falling_due_done"), write-off contracts "task_write_off" and
// "task_old_write_off", vehicles to track "vehicle_tracking_log", supporting tasks "support_task"; the task
// summary counts those lists. Logs, checks and sign-ins the app posts are kept in lists of their own.
package backoffice;

import static backoffice.BackOffice.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class TaskLogEndpoints {

    /** The falling-due log state the app submits: a finished (read-only) log. */
    static final String LOG_SUBMITTED = "100";
    /** The write-off state that closes a contract: it moves to the done tab. */
    static final String WRITE_OFF_RECOVERED = "2";

    static void register(BackOffice office) {
        registerFallingDue(office);
        registerWriteOff(office, "write.off", "task_write_off", "write_off");
        registerWriteOff(office, "write.off.old", "task_old_write_off", "old_write_off");
        registerVehicleTracking(office);
        registerSupportingTasks(office);
        registerSignIn(office);
    }

    // ---- falling due ----

    private static void registerFallingDue(BackOffice office) {
        office.on("get.check.falling.due.list.php", r -> {
            office.signedIn(r);
            String type = r.get("type");
            String text = r.get("search_text").toLowerCase();
            JsonArray source = "done".equals(type) ? office.list("falling_due_done") : office.list("task_falling_due");
            int promises = 0;
            JsonArray items = new JsonArray();
            for (JsonElement e : source) {
                JsonObject due = e.getAsJsonObject();
                boolean promised = promised(office, str(due, "uid"));
                if (promised) {
                    promises++;
                }
                if ("promise".equals(type) && !promised) {
                    continue;
                }
                if (!text.isEmpty() && !str(due, "contract_sn").toLowerCase().contains(text)
                        && !str(due, "display_name").toLowerCase().contains(text)) {
                    continue;
                }
                JsonArray logs = BackOffice.where(office.list("falling_due_logs"), "scheme_id", str(due, "uid"));
                String daysToDue = String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(due, "due_date").substring(0, 10))));
                boolean byDays = !"0".equals(r.get("due_date_type"));
                if (("2".equals(r.get("pre_log_due")) && logs.size() > 0)
                        || !(byDays ? BackOffice.compares(daysToDue, "less_than_equal", r.get("due_day"), "")
                        : BackOffice.within(str(due, "due_date"), r.get("date_start"), r.get("date_end")))
                        || !BackOffice.compares(str(due, "credit_score"), r.get("credit_score_type"), r.get("credit_score_start"), r.get("credit_score_end"))
                        || !BackOffice.is(due, "last_repayment_behavior", r.get("last_repayment_behavior"))
                        || !BackOffice.is(due, "availe_settlement", r.get("availe_settlement"))
                        || !BackOffice.searched(due, "phone_number", r)
                        || !BackOffice.logAndPay(due, logs, r)) {
                    continue;
                }
                items.add(due);
            }
            JsonObject page = BackOffice.page(items, r);
            JsonObject data = new JsonObject();
            data.add("current_page", page.get("page_number"));
            data.addProperty("notify", String.valueOf(items.size()));
            data.addProperty("promise_number", String.valueOf(promises));
            data.add("list", page.get("list"));
            return data;
        });
        office.on("get.check.falling.due.detail.php", r -> {
            office.signedIn(r);
            return fallingDue(office, r.need("scheme_id"));
        });
        office.on("get.check.falling.due.trace.log.detail.php", r -> {
            office.signedIn(r);
            JsonObject options = office.seed.getAsJsonObject("falling_due_log_options");
            JsonObject data;
            String memberId = r.get("member_id");
            if (r.get("log_id").isEmpty()) {
                data = new JsonObject();
                JsonObject last = lastLog(office, "falling_due_logs", "scheme_id", r.need("scheme_id"));
                data.addProperty("last_reason_late", last == null ? "" : str(last, "reason_late"));
                data.add("custom_code_list", options.get("custom_code_list"));
            } else {
                data = office.find("falling_due_logs", "uid", r.get("log_id")).deepCopy();
                memberId = str(data, "member_id");
            }
            data.add("relative_type_list", options.get("relative_type_list"));
            data.add("status_list", options.get("status_list"));
            data.add("result_list", options.get("result_list"));
            data.add("relative_list", BackOffice.where(office.list("falling_due_relatives"), "member_id", memberId));
            return data;
        });
        office.on("submit.falling.due.trace.log.php", r -> {
            office.signedIn(r);
            JsonObject due = fallingDue(office, r.need("scheme_id"));
            if (r.get("relation_name").isEmpty()) {
                throw new BackOffice.Refused(400, "Please give the name of the person met");
            }
            JsonObject options = office.seed.getAsJsonObject("falling_due_log_options");
            JsonObject log;
            if (r.get("log_id").isEmpty()) {
                log = new JsonObject();
                log.addProperty("uid", BackOffice.newId());
                log.addProperty("scheme_id", str(due, "uid"));
                log.addProperty("member_id", str(due, "member_id"));
                log.addProperty("create_time", BackOffice.now());
                office.list("falling_due_logs").add(log);
            } else {
                log = office.find("falling_due_logs", "uid", r.get("log_id"));
                if (LOG_SUBMITTED.equals(str(log, "state"))) {
                    throw new BackOffice.Refused(403, "This log has been submitted");
                }
            }
            log.addProperty("state", r.need("state"));
            for (String key : new String[]{"relation_type", "relation_id", "relation_name", "input_phone_number",
                    "reason_late", "promise", "promise_paid_amount", "remark", "coord_x",
                    "coord_y", "possibility", "status_id", "result_id"}) {
                log.addProperty(key, r.get(key));
            }
            log.addProperty("promise_paid_date", BackOffice.dateTime(r.get("promise_paid_date")));
            String phone = "";
            for (JsonElement e : office.list("falling_due_relatives")) {
                if (r.get("relation_id").equals(str(e.getAsJsonObject(), "relative_id"))) {
                    phone = str(e.getAsJsonObject(), "contact_phone");
                }
            }
            log.addProperty("relation_phone_number", phone);
            log.addProperty("status_title", title(options.getAsJsonArray("status_list"), r.get("status_id")));
            log.addProperty("result_title", title(options.getAsJsonArray("result_list"), r.get("result_id")));
            log.add("image_list", paths(BackOffice.jsonList(r.get("image_list")), "image_url"));
            log.add("attachment_list", paths(BackOffice.jsonList(r.get("attachment_files")), null));
            JsonArray joined = new JsonArray();
            for (JsonElement id : BackOffice.jsonList(r.get("join_user_id"))) {
                for (JsonElement o : office.list("officers")) {
                    if (id.getAsString().equals(str(o.getAsJsonObject(), "user_id"))) {
                        joined.add(o.deepCopy());
                    }
                }
            }
            log.add("join_user_list", joined);
            log.add("custom_code_list", customCodes(r.get("custom_code_info"), options.getAsJsonArray("custom_code_list")));
            due.addProperty("last_log_add_user_name", str(office.officer, "user_name"));
            due.addProperty("last_log_add_time", str(log, "create_time"));
            return null;
        });
        office.on("get.check.falling.due.trace.log.list.php", r -> {
            office.signedIn(r);
            JsonArray logs = BackOffice.where(office.list("falling_due_logs"), "scheme_id", r.need("scheme_id"));
            JsonObject page = BackOffice.page(BackOffice.newestFirst(logs), r);
            JsonObject data = new JsonObject();
            data.add("current_page", page.get("page_number"));
            data.add("list", page.get("list"));
            return data;
        });
    }

    private static JsonObject fallingDue(BackOffice office, String schemeId) throws BackOffice.Refused {
        for (String kind : new String[]{"task_falling_due", "falling_due_done"}) {
            for (JsonElement e : office.list(kind)) {
                if (schemeId.equals(str(e.getAsJsonObject(), "uid"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new BackOffice.Refused(404, "No falling-due installment " + schemeId);
    }

    private static boolean promised(BackOffice office, String schemeId) {
        for (JsonElement e : office.list("falling_due_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (schemeId.equals(str(log, "scheme_id")) && !str(log, "promise").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The posted custom fields ({field_name: value} or [{field_name, field_value}]) over the form's fields. */
    private static JsonArray customCodes(String posted, JsonArray fields) {
        JsonArray list = fields == null ? new JsonArray() : fields.deepCopy();
        String text = BackOffice.decoded(posted);
        if (text.isEmpty() || list.isEmpty()) {
            return list;
        }
        JsonElement values = JsonParser.parseString(text);
        for (JsonElement e : list) {
            JsonObject field = e.getAsJsonObject();
            String name = str(field, "field_name");
            if (values.isJsonObject() && values.getAsJsonObject().has(name)) {
                field.add("field_value", values.getAsJsonObject().get(name));
            } else if (values.isJsonArray()) {
                for (JsonElement v : values.getAsJsonArray()) {
                    if (v.isJsonObject() && name.equals(str(v.getAsJsonObject(), "field_name"))) {
                        field.add("field_value", v.getAsJsonObject().get("field_value"));
                    }
                }
            }
        }
        return list;
    }

    // ---- write-off and old write-off: checking -> (recovered) done; a log with a promise puts it on the promise tab ----

    private static void registerWriteOff(BackOffice office, String name, String open, String prefix) {
        String done = prefix + "_done";
        String logs = prefix + "_logs";
        office.on("get.check." + name + ".list.php", r -> {
            office.signedIn(r);
            String type = r.get("type");
            JsonArray items = new JsonArray();
            for (JsonElement e : office.list("done".equals(type) ? done : open)) {
                JsonObject contract = e.getAsJsonObject();
                if ("promise".equals(type) && !hasPromise(office, logs, str(contract, "contract_id"), r.get("start_date"), r.get("end_date"))) {
                    continue;
                }
                if (!BackOffice.matches(contract, "display_name", r.get("client_name")) || !BackOffice.matches(contract, "phone", r.get("phone"))
                        || !BackOffice.matches(contract, "contract_sn", r.get("contract_no")) || !BackOffice.matches(contract, "client_cid", r.get("client_cid"))
                        || !BackOffice.matches(contract, "branch_name", r.get("branch_id")) || !BackOffice.is(contract, "co_id", r.get("co_name"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"contract_id", "contract_sn", "display_name", "phone", "wo_balance"}) {
                    row.add(key, contract.get(key));
                }
                items.add(row);
            }
            JsonObject page = BackOffice.page(items, r);
            JsonObject data = new JsonObject();
            data.add("current_page", page.get("page_number"));
            data.addProperty("notify", String.valueOf(items.size()));
            data.add("list", page.get("list"));
            return data;
        });
        String detail = "write.off".equals(name) ? "get.check.write.off.detail.php" : "get.check.write.off.old.detail.php";
        office.on(detail, r -> {
            office.signedIn(r);
            JsonObject data = writeOff(office, open, done, r.need("contract_id")).deepCopy();
            data.add("state_list", office.seed.get("write_off_states"));
            return data;
        });
        String submit = "write.off".equals(name) ? "submit.write.off.contract.info.php" : "submit.write.off.old.info.php";
        office.on(submit, r -> {
            office.signedIn(r);
            String contractId = r.need("contract_id");
            JsonObject contract = writeOff(office, open, done, contractId);
            if (!office.list(open).contains(contract)) {
                throw new BackOffice.Refused(403, "This contract has been closed");
            }
            String stateId = r.get("state_id");
            if (stateId.isEmpty()) {
                throw new BackOffice.Refused(400, "Please select a status");
            }
            String state = title(office.seed.getAsJsonArray("write_off_states"), stateId);
            if (state.isEmpty()) {
                throw new BackOffice.Refused(400, "Unknown status " + stateId);
            }
            contract.addProperty("state_id", BackOffice.parseInt(stateId, 0));
            contract.addProperty("state_title", state);
            contract.addProperty("remark", r.get("remark"));
            contract.add("image_list", BackOffice.jsonList(r.get("image_list")));
            contract.add("attachment_files", BackOffice.jsonList(r.get("attachment_file")));
            contract.addProperty("update_time", BackOffice.now());
            contract.addProperty("update_user_name", str(office.officer, "user_name"));
            if (WRITE_OFF_RECOVERED.equals(stateId)) {
                office.list(open).remove(contract);
                office.list(done).add(contract);
            }
            return null;
        });
        String addLog = "write.off".equals(name) ? "submit.write.off.contract.trace.log.php" : "submit.write.off.old.trace.log.php";
        office.on(addLog, r -> {
            office.signedIn(r);
            JsonObject contract = writeOff(office, open, done, r.need("contract_id"));
            JsonObject log = new JsonObject();
            log.addProperty("log_id", BackOffice.newId());
            log.add("contract_id", contract.get("contract_id"));
            log.addProperty("reason_late", r.need("reason_late"));
            log.addProperty("promise", r.need("promise"));
            log.addProperty("amount", r.get("promise_paid_amount"));
            log.addProperty("paid_date", r.get("promise_paid_date"));
            log.addProperty("remark", r.need("remark"));
            log.addProperty("possibility", r.get("possibility"));
            log.addProperty("coord_x", BackOffice.parseDouble(r.get("coord_x"), 0));
            log.addProperty("coord_y", BackOffice.parseDouble(r.get("coord_y"), 0));
            log.add("image_list", BackOffice.jsonList(r.get("image_list")));
            log.addProperty("create_time", BackOffice.now());
            office.list(logs).add(log);
            contract.addProperty("reason", str(log, "reason_late"));
            return null;
        });
        String logList = "write.off".equals(name) ? "get.write.off.contract.log.list.php" : "get.write.off.old.log.list.php";
        office.on(logList, r -> {
            office.signedIn(r);
            String contractId = r.need("contract_id");
            JsonArray list = new JsonArray();
            JsonArray all = office.list(logs);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject log = all.get(i).getAsJsonObject();
                if (contractId.equals(str(log, "contract_id"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"log_id", "reason_late", "promise", "create_time"}) {
                        row.add(key, log.get(key));
                    }
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", BackOffice.page(list, r).get("list"));
            return data;
        });
        String logDetail = "write.off".equals(name) ? "get.write.off.contract.log.detail.php" : "get.write.off.old.log.detail.php";
        office.on(logDetail, r -> {
            office.signedIn(r);
            JsonObject data = office.find(logs, "log_id", r.need("log_id")).deepCopy();
            data.add("reason", data.remove("reason_late"));
            return data;
        });
    }

    private static JsonObject writeOff(BackOffice office, String open, String done, String contractId) throws BackOffice.Refused {
        for (String kind : new String[]{open, done}) {
            for (JsonElement e : office.list(kind)) {
                if (contractId.equals(str(e.getAsJsonObject(), "contract_id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new BackOffice.Refused(404, "No write-off contract " + contractId);
    }

    /** The contract has a log with a promise, paid within from..to when given. */
    private static boolean hasPromise(BackOffice office, String logs, String contractId, String from, String to) {
        for (JsonElement e : office.list(logs)) {
            if (contractId.equals(str(e.getAsJsonObject(), "contract_id")) && !str(e.getAsJsonObject(), "promise").isEmpty()
                    && BackOffice.within(str(e.getAsJsonObject(), "paid_date"), from, to)) {
                return true;
            }
        }
        return false;
    }

    // ---- vehicle tracking ----

    private static void registerVehicleTracking(BackOffice office) {
        office.on("get.branch.list.php", r -> {
            office.signedIn(r);
            return office.list("branches");
        });
        office.on("get.schedule.task.asset.list.php", r -> {
            office.signedIn(r);
            boolean toDo = "1".equals(r.get("is_to_do"));
            JsonArray items = new JsonArray();
            Map<String, Boolean> clients = new LinkedHashMap<>();
            for (JsonElement e : office.list("vehicle_tracking_log")) {
                JsonObject asset = e.getAsJsonObject();
                JsonObject last = lastLog(office, "vehicle_logs", "asset_id", str(asset, "asset_id"));
                if (toDo && last != null) {
                    continue;
                }
                if (!r.get("vehicle_result").isEmpty() && (last == null || !r.get("vehicle_result").equals(str(last, "vehicle_result")))) {
                    continue;
                }
                if (!r.get("asset_type").isEmpty() && !r.get("asset_type").equals(str(asset, "asset_type"))) {
                    continue;
                }
                String text = r.get("search_text").toLowerCase();
                if (!text.isEmpty() && !str(asset, "contract_sn").toLowerCase().contains(text)) {
                    continue;
                }
                if (!BackOffice.matches(asset, "display_name", r.get("client_name")) || !BackOffice.matches(asset, "contract_sn", r.get("contract_no"))) {
                    continue;
                }
                items.add(asset);
                clients.put(str(asset, "member_id"), true);
            }
            JsonObject page = BackOffice.page(items, r);
            JsonObject data = office.seed.getAsJsonObject("vehicle_search_items").deepCopy();
            data.add("current_page", page.get("page_number"));
            data.add("total_pages", page.get("page_total"));
            data.addProperty("total_count", items.size());
            data.addProperty("total_client_num", clients.size());
            data.addProperty("total_garage_num", office.seed.getAsJsonArray("vehicle_garages").size());
            data.add("list", page.get("list"));
            return data;
        });
        office.on("get.schedule.task.asset.detail.php", r -> {
            office.signedIn(r);
            return vehicle(office, r.need("asset_id"), r.need("contract_id"));
        });
        office.on("get.vehicle.log.detail.php", r -> {
            office.signedIn(r);
            JsonObject asset = vehicle(office, r.need("asset_id"), r.need("contract_id"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"asset_sn", "asset_name", "branch_code", "asset_cert_type_msg", "address_detail",
                    "coord_x", "coord_y"}) {
                data.add(key, asset.get(key));
            }
            int out = 0;
            for (JsonElement e : office.list("vehicle_logs")) {
                if (str(asset, "asset_id").equals(str(e.getAsJsonObject(), "asset_id")) && !str(e.getAsJsonObject(), "take_out_date").isEmpty()) {
                    out++;
                }
            }
            data.addProperty("take_out_contract", out);
            data.addProperty("take_out_vehicle", out);
            data.add("member_assets_extend", new JsonArray());
            data.add("business_list", office.seed.get("vehicle_garages"));
            data.add("search_vehicle_result", office.seed.getAsJsonObject("vehicle_search_items").get("search_vehicle_result"));
            data.add("custom_code_list", new JsonArray());
            data.add("asset_cert_image", new JsonArray());
            // the last log's answers start the next one
            JsonObject last = lastLog(office, "vehicle_logs", "asset_id", str(asset, "asset_id"));
            if (last != null) {
                for (String key : new String[]{"current_mileage", "business_id", "vehicle_result", "total_vehicle"}) {
                    data.add(key, last.get(key));
                }
            }
            return data;
        });
        office.on("add.vehicle.tracking.log.php", r -> {
            office.signedIn(r);
            JsonObject asset = vehicle(office, r.need("asset_id"), r.need("contract_id"));
            String garage = title(office.seed.getAsJsonArray("vehicle_garages"), r.need("business_id"), "business_name");
            if (garage.isEmpty()) {
                throw new BackOffice.Refused(400, "Unknown vehicle location");
            }
            String result = title(office.seed.getAsJsonObject("vehicle_search_items").getAsJsonArray("search_vehicle_result"),
                    r.need("vehicle_result"), "field_label");
            if (result.isEmpty()) {
                throw new BackOffice.Refused(400, "Unknown vehicle result");
            }
            if (BackOffice.parseInt(r.get("total_vehicle"), 0) <= 0) {
                throw new BackOffice.Refused(400, "Total Vehicle needs to be greater than zero");
            }
            int number = 1;
            for (JsonElement e : office.list("vehicle_logs")) {
                if (str(asset, "asset_id").equals(str(e.getAsJsonObject(), "asset_id"))) {
                    number++;
                }
            }
            JsonObject log = new JsonObject();
            log.addProperty("uid", BackOffice.newId());
            for (String key : new String[]{"asset_id", "contract_id", "asset_sn", "asset_name", "asset_cert_type_msg",
                    "last_disbursed_time", "principal_balance", "currency"}) {
                log.add(key, asset.get(key));
            }
            for (String key : new String[]{"business_id", "current_mileage", "vehicle_result", "total_vehicle", "log_coord_x",
                    "log_coord_y", "log_address_detail"}) {
                log.addProperty(key, r.get(key));
            }
            for (String key : new String[]{"next_visit_date", "take_in_date", "take_out_date"}) {
                log.addProperty(key, BackOffice.dateTime(r.get(key)));
            }
            log.addProperty("location_address_detail", garage);
            log.addProperty("vehicle_result_msg", result);
            log.addProperty("log_state_msg", "Pending");
            log.addProperty("log_number", String.valueOf(number));
            log.addProperty("create_time", BackOffice.now());
            log.addProperty("user_code", str(office.officer, "user_code"));
            log.addProperty("co_name", str(office.officer, "user_name"));
            StringBuilder joined = new StringBuilder();
            for (JsonElement id : BackOffice.jsonList(r.get("join_user_id"))) {
                for (JsonElement o : office.list("officers")) {
                    if (id.getAsString().equals(str(o.getAsJsonObject(), "user_id"))) {
                        joined.append(joined.length() == 0 ? "" : ", ").append(str(o.getAsJsonObject(), "user_name"));
                    }
                }
            }
            log.addProperty("join_user", joined.toString());
            log.add("image_list", paths(BackOffice.jsonList(r.get("image_list")), "image_url"));
            office.list("vehicle_logs").add(log);
            asset.addProperty("last_add_log_by", str(office.officer, "user_name"));
            asset.addProperty("last_add_log_date", str(log, "create_time"));
            return null;
        });
        office.on("get.vehicle.tracking.history.log.list.php", r -> {
            office.signedIn(r);
            JsonObject asset = vehicle(office, r.need("asset_id"), r.need("contract_id"));
            JsonArray logs = BackOffice.where(office.list("vehicle_logs"), "asset_id", str(asset, "asset_id"));
            JsonObject page = BackOffice.page(BackOffice.newestFirst(logs), r);
            JsonObject data = new JsonObject();
            data.add("page_number", page.get("page_number"));
            data.add("list", page.get("list"));
            return data;
        });
        office.on("get.vehicle.tracking.history.log.detail.php", r -> {
            office.signedIn(r);
            return office.find("vehicle_logs", "uid", r.need("vehicle_id"));
        });
    }

    private static JsonObject vehicle(BackOffice office, String assetId, String contractId) throws BackOffice.Refused {
        for (JsonElement e : office.list("vehicle_tracking_log")) {
            JsonObject asset = e.getAsJsonObject();
            if (assetId.equals(str(asset, "asset_id")) && contractId.equals(str(asset, "contract_id"))) {
                return asset;
            }
        }
        throw new BackOffice.Refused(404, "No vehicle " + assetId + " on contract " + contractId);
    }

    // ---- supporting tasks ----

    private static void registerSupportingTasks(BackOffice office) {
        office.on("get.support.task.search.item.php", r -> {
            office.signedIn(r);
            return office.seed.getAsJsonObject("support_task_search_items");
        });
        office.on("get.support.task.list.php", r -> {
            office.signedIn(r);
            JsonArray types = BackOffice.jsonList(r.get("task_type"));
            JsonArray states = BackOffice.jsonList(r.get("state"));
            JsonArray branches = BackOffice.jsonList(r.get("branch_id"));
            JsonArray mainBranches = BackOffice.jsonList(r.get("main_branch_id"));
            String text = r.get("search_text").toLowerCase();
            JsonArray items = new JsonArray();
            Map<String, Boolean> members = new LinkedHashMap<>();
            for (JsonElement e : office.list("support_task")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                if (!in(states, str(task, "state")) || !in(branches, str(task, "branch_id"))
                        || !in(mainBranches, str(task, "main_branch_id"))) {
                    continue;
                }
                if (!text.isEmpty() && !str(task, "display_name").toLowerCase().contains(text)
                        && !str(task, "contract_sn").toLowerCase().contains(text) && !str(task, "phone_id").contains(text)) {
                    continue;
                }
                JsonArray kept = new JsonArray();
                for (JsonElement t : task.getAsJsonArray("task_type_list")) {
                    if (in(types, str(t.getAsJsonObject(), "type"))) {
                        JsonObject entry = new JsonObject();
                        for (String key : new String[]{"type", "support_id", "title"}) {
                            entry.add(key, t.getAsJsonObject().get(key));
                        }
                        kept.add(entry);
                    }
                }
                if (kept.isEmpty()) {
                    continue;
                }
                task.add("task_type_list", kept);
                items.add(task);
                members.put(str(task, "display_name"), true);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_member", String.valueOf(members.size()));
            data.addProperty("total_loan", String.valueOf(items.size()));
            data.add("data", BackOffice.page(items, r).get("list"));
            return data;
        });
        office.on("check.support.task.detail.params.php", r -> {
            office.signedIn(r);
            String supportId = r.need("support_id");
            for (JsonElement e : office.list("support_task")) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("task_type_list")) {
                    JsonObject entry = t.getAsJsonObject();
                    if (supportId.equals(str(entry, "support_id"))) {
                        JsonObject data = new JsonObject();
                        for (String key : new String[]{"alert_data_id", "scheme_id", "task_id", "contract_id", "asset_id"}) {
                            data.addProperty(key, str(entry, key));
                        }
                        return data;
                    }
                }
            }
            throw new BackOffice.Refused(404, "No supporting task " + supportId);
        });
    }

    /** An empty filter takes everything. */
    private static boolean in(JsonArray filter, String value) {
        if (filter.isEmpty()) {
            return true;
        }
        for (JsonElement e : filter) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- sign-in: the app sends officer_id only ----

    private static void registerSignIn(BackOffice office) {
        office.on("co.sign.in.php", r -> {
            office.signedInById(r);
            double x = BackOffice.parseDouble(r.get("coord_x"), 0);
            double y = BackOffice.parseDouble(r.get("coord_y"), 0);
            if (x == 0 && y == 0) {
                throw new BackOffice.Refused(400, "No location to sign in at");
            }
            Date now = new Date();
            JsonObject sign = new JsonObject();
            sign.addProperty("uid", office.list("sign_ins").size() + 1);
            sign.addProperty("coord_x", x);
            sign.addProperty("coord_y", y);
            sign.addProperty("location", r.get("location"));
            sign.addProperty("remark", r.get("remark"));
            sign.addProperty("sign_time", new SimpleDateFormat("HH:mm:ss").format(now));
            sign.addProperty("sign_month", new SimpleDateFormat("yyyy-MM").format(now));
            sign.addProperty("sign_day", new SimpleDateFormat("yyyy-MM-dd").format(now));
            office.list("sign_ins").add(sign);
            return null;
        });
        office.on("co.get.footprint.list.php", r -> {
            office.signedInById(r);
            // one row a day, newest first, with that day's last sign-in time
            Map<String, JsonObject> days = new LinkedHashMap<>();
            JsonArray all = office.list("sign_ins");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject sign = all.get(i).getAsJsonObject();
                days.putIfAbsent(str(sign, "sign_day"), sign);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject sign : days.values()) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"sign_time", "sign_month", "sign_day"}) {
                    row.add(key, sign.get(key));
                }
                rows.add(row);
            }
            JsonObject page = BackOffice.page(rows, r, "page_num");
            JsonObject data = new JsonObject();
            data.add("total_pages", page.get("page_total"));
            data.add("current_page", page.get("page_number"));
            data.add("list", page.get("list"));
            return data;
        });
        office.on("co.sign.in.footprint.php", r -> {
            office.signedInById(r);
            String day = r.need("date");
            return BackOffice.where(office.list("sign_ins"), "sign_day", day);
        });
    }

    // ---- helpers ----

    private static String title(JsonArray options, String id) {
        return title(options, id, "title");
    }

    /** The label of the option whose uid (or field_name) is id; "" when none. */
    private static String title(JsonArray options, String id, String label) {
        for (JsonElement e : options) {
            JsonObject o = e.getAsJsonObject();
            if (!id.isEmpty() && (id.equals(str(o, "uid")) || id.equals(str(o, "field_name")))) {
                return str(o, label);
            }
        }
        return "";
    }

    private static JsonObject lastLog(BackOffice office, String kind, String key, String value) {
        JsonObject last = null;
        for (JsonElement e : office.list(kind)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /** [{key: url}] or [url] -> [{path: url}]. */
    private static JsonArray paths(JsonArray posted, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement e : posted) {
            String path = e.isJsonObject() ? str(e.getAsJsonObject(), key) : e.getAsString();
            if (!path.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("path", path);
                list.add(o);
            }
        }
        return list;
    }
}
