// Stand-in back office: tasks, follow-ups, overdue, portfolio, promotion and request register.
// The officer's tasks (open overdue contracts "task_overdue_contract", portfolio clients "task_pms_protfolio",
// check-application tasks "task_loan_consult") are read-only seed data (seed-tasks.json), so the task summary
// of StartEndpoints counts them; what the app posts (logs, visits, registers, promotions) is kept in lists.
package backoffice;

import static backoffice.BackOffice.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class TaskEndpoints {

    /** Request register states, as RequestRegisterListFragment sends them. */
    static final int REGISTER_NEW = 1;
    static final int REGISTER_CHECKING = 2;

    /** Promotion states, as the promotion screens send them. */
    static final String PROMOTION_PENDING = "10";
    static final String PROMOTION_REJECT = "20";
    static final String PROMOTION_APPROVE = "30";

    static void register(BackOffice office) {
        registerFollowUps(office);
        registerOverdue(office);
        registerPortfolio(office);
        registerPromotions(office);
        registerRequestRegisters(office);
    }

    // ---- follow-ups: new -> (submit) pending -> (back office) agree ----

    private static void registerFollowUps(BackOffice office) {
        office.on("get.loan.follow.up.log.list.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            for (String state : new String[]{"new", "pending", "agree"}) {
                data.add(state, BackOffice.where(office.list("follow_ups"), "state", state));
            }
            return data;
        });
        office.on("get.loan.follow.up.log.detail.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("detail_info", office.find("follow_ups", "uid", r.need("uid")));
            return data;
        });
        office.on("loan.follow.up.log.add.php", r -> {
            office.signedIn(r);
            String contractSn = r.need("contract_sn");
            r.need("interviewed_type");
            JsonObject log;
            if (r.get("uid").isEmpty()) {
                log = new JsonObject();
                log.addProperty("uid", BackOffice.newId());
                log.addProperty("state", "new");
                log.addProperty("create_time", BackOffice.now());
                log.add("image_list", new JsonArray());
                office.list("follow_ups").add(log);
            } else {
                log = office.find("follow_ups", "uid", r.get("uid"));
                if (!"new".equals(str(log, "state"))) {
                    throw new BackOffice.Refused(403, "This follow-up has been submitted");
                }
            }
            log.addProperty("contract_sn", contractSn);
            log.addProperty("follow_up_type_id", BackOffice.parseInt(r.get("follow_up_type_id"), 0));
            JsonObject selected = new JsonObject();
            JsonObject options = followUpOptions(office);
            selected.add("family_situation", situations(options, "family_situation", r.get("family_situation_id")));
            selected.add("debt_situation", situations(options, "debt_situation", r.get("debt_situation_id")));
            selected.add("collateral_situation", situations(options, "collateral_situation", r.get("collateral_situation_id")));
            selected.add("income_situation", situations(options, "income_situation", r.get("income_situation_id")));
            log.add("selected_item", selected);
            for (String key : new String[]{"coord_x", "coord_y", "address_detail", "remark", "interviewer_name",
                    "interviewed_type", "fs_other", "ds_other", "cs_other", "inc_other"}) {
                log.addProperty(key, r.get(key));
            }
            JsonArray images = log.getAsJsonArray("image_list");
            for (JsonElement image : BackOffice.jsonList(r.get("image_list"))) {
                JsonObject o = image.getAsJsonObject().deepCopy();
                o.addProperty("uid", BackOffice.newId());
                images.add(o);
            }
            return null;
        });
        office.on("loan.follow.up.log.submit.audit.php", r -> {
            office.signedIn(r);
            JsonObject log = office.find("follow_ups", "uid", r.need("uid"));
            if (!"new".equals(str(log, "state"))) {
                throw new BackOffice.Refused(403, "This follow-up has been submitted");
            }
            log.addProperty("state", "pending");
            return null;
        });
        office.on("loan.follow.up.log.image.delete.php", r -> {
            office.signedIn(r);
            String imageId = r.need("image_id");
            for (JsonElement e : office.list("follow_ups")) {
                JsonArray images = e.getAsJsonObject().getAsJsonArray("image_list");
                for (int i = 0; images != null && i < images.size(); i++) {
                    if (imageId.equals(str(images.get(i).getAsJsonObject(), "uid"))) {
                        images.remove(i);
                        return null;
                    }
                }
            }
            throw new BackOffice.Refused(404, "No image " + imageId);
        });
    }

    private static JsonObject followUpOptions(BackOffice office) {
        JsonElement options = office.seed.getAsJsonObject("init").getAsJsonObject("system_define")
                .get("loan_follow_up_category_option");
        return options != null && options.isJsonObject() ? options.getAsJsonObject() : new JsonObject();
    }

    /** "3,7" -> [{category_id, title}], titles from the init options. */
    private static JsonArray situations(JsonObject options, String key, String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            String title = id.trim();
            if (options.has(key) && options.get(key).isJsonArray()) {
                for (JsonElement e : options.getAsJsonArray(key)) {
                    if (id.trim().equals(str(e.getAsJsonObject(), "uid"))) {
                        title = str(e.getAsJsonObject(), "title");
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("category_id", id.trim());
            o.addProperty("title", title);
            list.add(o);
        }
        return list;
    }

    // ---- overdue: open contracts in "task_overdue_contract", closed ones in "overdue_done" ----

    private static void registerOverdue(BackOffice office) {
        // Shared with the falling-due screens: search items, CO list and officer search.
        office.on("get.falling.and.overdue.search.item.php", r -> {
            office.signedIn(r);
            return office.seed.getAsJsonObject("overdue_falling_search_items").deepCopy();
        });
        office.on("get.co.list.php", r -> {
            office.signedIn(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("officers")) {
                JsonObject co = new JsonObject();
                co.add("uid", e.getAsJsonObject().get("user_id"));
                co.add("user_name", e.getAsJsonObject().get("user_name"));
                list.add(co);
            }
            return list;
        });
        office.on("search.officer.php", r -> {
            office.signedIn(r);
            String text = r.get("search_text").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("officers")) {
                if (str(e.getAsJsonObject(), "user_name").toLowerCase().contains(text)) {
                    list.add(e);
                }
            }
            return list;
        });

        office.on("get.check.overdue.list.php", r -> {
            office.signedIn(r);
            String type = r.get("type");
            JsonArray source = "done".equals(type) ? office.list("overdue_done") : office.list("task_overdue_contract");
            String text = r.get("search_text").toLowerCase();
            int promises = 0;
            JsonArray items = new JsonArray();
            for (JsonElement e : source) {
                JsonObject task = e.getAsJsonObject();
                boolean promised = !promiseLogs(office, str(task, "task_id"), r.get("will_paid_from"), r.get("will_paid_to")).isEmpty();
                if (promised) {
                    promises++;
                }
                if ("promise".equals(type) && !promised) {
                    continue;
                }
                if (!text.isEmpty() && !str(task, "contract_sn").toLowerCase().contains(text)
                        && !str(task, "display_name").toLowerCase().contains(text)) {
                    continue;
                }
                String late = str(task, "day_late");
                if (!BackOffice.searched(task, "phone_id", r)
                        || !BackOffice.compares(late, r.get("day_late_type"), r.get("day_late_start"), r.get("day_late_end"))
                        || !BackOffice.compares(late, "greater_than", r.get("day_late_list_type"), "")
                        || !BackOffice.logAndPay(task, overdueLogs(office, str(task, "task_id")), r)) {
                    continue;
                }
                items.add(task);
            }
            JsonObject page = BackOffice.page(items, r);
            JsonObject data = new JsonObject();
            data.add("current_page", page.get("page_number"));
            data.addProperty("notify", String.valueOf(items.size()));
            data.addProperty("promise_number", String.valueOf(promises));
            data.add("list", page.get("list"));
            return data;
        });
        office.on("get.check.overdue.detail.php", r -> {
            office.signedIn(r);
            JsonObject task = overdueTask(office, r.need("task_id"));
            JsonObject data = new JsonObject();
            data.add("detail", task);
            data.add("list", overdueLogs(office, str(task, "task_id")));
            return data;
        });
        office.on("get.overdue.dun.log.detail.php", r -> {
            office.signedIn(r);
            JsonObject options = office.seed.getAsJsonObject("overdue_log_options");
            JsonObject data = r.get("uid").isEmpty() ? new JsonObject()
                    : office.find("overdue_logs", "uid", r.get("uid")).deepCopy();
            data.add("status_list", options.get("status_list"));
            data.add("result_list", options.get("result_list"));
            if (!data.has("custom_code_list")) {
                data.add("custom_code_list", options.get("custom_code_list"));
            }
            return data;
        });
        office.on("get.overdue.task.log.list.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("list", promiseLogs(office, r.need("task_id"), r.get("will_paid_from"), r.get("will_paid_to")));
            return data;
        });
        office.on("submit.overdue.contract.dun.info.php", r -> submitOverdueLog(office, r));
    }

    private static JsonObject overdueTask(BackOffice office, String taskId) throws BackOffice.Refused {
        for (String kind : new String[]{"task_overdue_contract", "overdue_done"}) {
            for (JsonElement e : office.list(kind)) {
                if (taskId.equals(str(e.getAsJsonObject(), "task_id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new BackOffice.Refused(404, "No overdue task " + taskId);
    }

    private static JsonArray overdueLogs(BackOffice office, String taskId) {
        return BackOffice.where(office.list("overdue_logs"), "task_id", taskId);
    }

    /** The task's logs that promise a payment, with the promised date within from..to when given. */
    private static JsonArray promiseLogs(BackOffice office, String taskId, String from, String to) {
        JsonArray list = new JsonArray();
        for (JsonElement e : overdueLogs(office, taskId)) {
            String date = str(e.getAsJsonObject(), "paid_date");
            date = date.substring(0, Math.min(10, date.length()));
            if (!date.isEmpty() && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                list.add(e);
            }
        }
        return list;
    }

    /** type 1 adds a log; type 2 adds the closing log and moves the task to the done list. */
    private static Object submitOverdueLog(BackOffice office, BackOffice.Request r) throws BackOffice.Refused {
        office.signedIn(r);
        JsonObject task = overdueTask(office, r.need("task_id"));
        int type = BackOffice.parseInt(r.get("type"), 1);
        if (type == 2 && !office.list("task_overdue_contract").contains(task)) {
            throw new BackOffice.Refused(403, "This task is done already");
        }
        r.need("remark");
        JsonObject options = office.seed.getAsJsonObject("overdue_log_options");
        JsonObject log = new JsonObject();
        log.addProperty("uid", BackOffice.newId());
        log.addProperty("task_id", str(task, "task_id"));
        log.addProperty("type", type);
        log.addProperty("reason_late", r.get("reason_late"));
        log.addProperty("client_promise", r.get("client_promise"));
        log.addProperty("promise_paid_amount", r.get("promise_paid_amount"));
        log.addProperty("paid_date", BackOffice.dateTime(r.get("paid_date")));
        log.addProperty("dun_response", r.get("remark"));
        log.addProperty("possibility", r.get("possibility"));
        log.addProperty("status_title", title(options.getAsJsonArray("status_list"), r.get("status_id")));
        log.addProperty("result_title", title(options.getAsJsonArray("result_list"), r.get("result_id")));
        log.addProperty("coord_x", r.get("coord_x"));
        log.addProperty("coord_y", r.get("coord_y"));
        log.addProperty("create_time", BackOffice.now());
        JsonArray images = new JsonArray();
        for (JsonElement e : BackOffice.jsonList(r.get("image_list"))) {
            JsonObject image = e.getAsJsonObject().deepCopy();
            image.addProperty("uid", BackOffice.newId());
            images.add(image);
        }
        log.add("image_list", images);
        JsonArray files = new JsonArray();
        for (JsonElement e : BackOffice.jsonList(r.get("attachment_files"))) {
            JsonObject file = new JsonObject();
            file.add("path", e);
            files.add(file);
        }
        log.add("attachment_list", files);
        JsonArray users = new JsonArray();
        for (JsonElement e : BackOffice.jsonList(r.get("join_user_id"))) {
            users.add(office.find("officers", "user_id", e.getAsString()));
        }
        log.add("join_user_list", users);
        JsonArray custom = options.getAsJsonArray("custom_code_list").deepCopy();
        for (JsonElement e : BackOffice.jsonList(r.get("custom_code_info"))) {
            for (JsonElement field : custom) {
                if (str(field.getAsJsonObject(), "field_name").equals(str(e.getAsJsonObject(), "field_name"))) {
                    field.getAsJsonObject().addProperty("field_value", str(e.getAsJsonObject(), "field_value"));
                }
            }
        }
        log.add("custom_code_list", custom);
        office.list("overdue_logs").add(log);
        if (type == 2) {
            office.list("task_overdue_contract").remove(task);
            JsonObject detail = task.has("task_detail") ? task.getAsJsonObject("task_detail") : new JsonObject();
            detail.addProperty("remark", r.get("remark"));
            task.add("task_detail", detail);
            task.addProperty("is_show_done_btn", 0);
            task.addProperty("fully_paid_date", BackOffice.now().substring(0, 10));
            office.list("overdue_done").add(task);
        }
        return null;
    }

    // ---- portfolio: clients and their contracts are seed data; visits are posted ----

    private static void registerPortfolio(BackOffice office) {
        office.on("get.cbc.enquiry.member.list.daily.php", r -> {
            office.signedIn(r);
            String code = r.get("login_code");
            String from = r.get("start_date");
            String to = r.get("end_date");
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("task_pms_protfolio")) {
                JsonObject client = e.getAsJsonObject();
                String date = str(client, "enquiry_date");
                if ((code.isEmpty() || code.equals(str(client, "login_code")))
                        && (from.isEmpty() || date.compareTo(from) >= 0)
                        && (to.isEmpty() || date.substring(0, Math.min(10, date.length())).compareTo(to) <= 0)) {
                    list.add(client);
                }
            }
            return list;
        });
        office.on("get.cbc.enquiry.member.detail.v1.php", r -> {
            office.signedIn(r);
            String dataId = r.need("alert_data_id");
            JsonObject client = portfolioClient(office, dataId);
            JsonObject visit = portfolioVisit(office, dataId);
            JsonObject info = new JsonObject();
            info.addProperty("cbc_visit_id", visit == null ? 0 : visit.get("uid").getAsInt());
            info.addProperty("visit_state", visit == null ? 0 : 1);
            info.add("hit_by_all", client.get("hit_by_all"));
            info.add("query_status_all", client.get("query_status_all"));
            JsonObject data = new JsonObject();
            data.add("visit_info", info);
            data.add("detail_list", client.get("detail_list"));
            return data;
        });
        office.on("get.visit.record.detail.php", r -> {
            office.signedIn(r);
            return office.find("portfolio_visits", "uid", r.need("visit_id"));
        });
        office.on("get.cbc.institution.list.php", r -> {
            office.signedIn(r);
            return office.list("cbc_institutions");
        });
        office.on("get.visit.category.list.php", r -> {
            office.signedIn(r);
            return office.list("visit_categories");
        });
        office.on("post.visit.record.php", r -> {
            office.signedIn(r);
            String dataId = r.need("alert_data_id");
            JsonObject client = portfolioClient(office, dataId);
            JsonObject institution = office.find("cbc_institutions", "institution_id", r.need("institution_id"));
            String reason = r.need("client_reason");
            String categoryIds = r.need("visit_categorys");
            JsonObject visit;
            if (r.get("uid").isEmpty()) {
                if (portfolioVisit(office, dataId) != null) {
                    throw new BackOffice.Refused(403, "This client has a visit result already");
                }
                visit = new JsonObject();
                visit.addProperty("uid", office.list("portfolio_visits").size() + 1);
                visit.addProperty("alert_data_id", dataId);
                visit.addProperty("review_status", "Pending");
                office.list("portfolio_visits").add(visit);
            } else {
                visit = office.find("portfolio_visits", "uid", r.get("uid"));
            }
            visit.addProperty("alert_id", r.get("alert_id"));
            visit.add("institution_id", institution.get("institution_id"));
            visit.add("institution_name", institution.get("institution_name"));
            visit.addProperty("reason", reason);
            visit.addProperty("remark", r.get("remark"));
            int result = BackOffice.parseInt(r.get("result_state"), 0);
            visit.addProperty("result_state", result);
            visit.addProperty("visit_result", result == 100 ? "Success" : result == -10 ? "Fail" : "Pending");
            visit.addProperty("visit_date", r.get("visit_date"));
            JsonArray categories = new JsonArray();
            StringBuilder names = new StringBuilder();
            for (String id : categoryIds.split(",")) {
                JsonObject category = office.find("visit_categories", "cate_id", id.trim());
                categories.add(category);
                names.append(names.length() == 0 ? "" : ",").append(str(category, "category_name"));
            }
            visit.add("category_list", categories);
            visit.addProperty("survey_category", names.toString());
            visit.addProperty("creator_name", office.officer.get("user_name").getAsString());
            visit.add("hit_by_all", client.get("hit_by_all"));
            visit.add("query_status_all", client.get("query_status_all"));
            visit.add("image_list", BackOffice.jsonList(r.get("visit_images")));
            return null;
        });
    }

    /** A portfolio client or one of its sub items, by alert_data_id. */
    private static JsonObject portfolioClient(BackOffice office, String dataId) throws BackOffice.Refused {
        for (JsonElement e : office.list("task_pms_protfolio")) {
            JsonObject client = e.getAsJsonObject();
            if (dataId.equals(str(client, "alert_data_id"))) {
                return client;
            }
            if (client.has("sub_list")) {
                for (JsonElement sub : client.getAsJsonArray("sub_list")) {
                    if (dataId.equals(str(sub.getAsJsonObject(), "alert_data_id"))) {
                        return sub.getAsJsonObject();
                    }
                }
            }
        }
        throw new BackOffice.Refused(404, "No portfolio client " + dataId);
    }

    private static JsonObject portfolioVisit(BackOffice office, String dataId) {
        for (JsonElement e : office.list("portfolio_visits")) {
            if (dataId.equals(str(e.getAsJsonObject(), "alert_data_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- promotions: the officer sets pending/approve/reject; each save adds a log ----

    private static void registerPromotions(BackOffice office) {
        office.on("client.promotion.get.list.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("pending", BackOffice.where(office.list("promotions"), "state", PROMOTION_PENDING));
            data.add("approve", BackOffice.where(office.list("promotions"), "state", PROMOTION_APPROVE));
            data.add("reject", BackOffice.where(office.list("promotions"), "state", PROMOTION_REJECT));
            return data;
        });
        office.on("client.promotion.get.detail.info.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("detail", office.find("promotions", "uid", r.need("uid")));
            return data;
        });
        office.on("client.promotion.add.new.php", r -> {
            office.signedIn(r);
            JsonObject promotion = new JsonObject();
            promotion.addProperty("uid", BackOffice.newId());
            promotion.add("detail_list", new JsonArray());
            savePromotion(office, promotion, r);
            office.list("promotions").add(promotion);
            return null;
        });
        office.on("client.promotion.edit.info.php", r -> {
            office.signedIn(r);
            savePromotion(office, office.find("promotions", "uid", r.need("uid")), r);
            return null;
        });
    }

    private static void savePromotion(BackOffice office, JsonObject promotion, BackOffice.Request r) throws BackOffice.Refused {
        String name = r.need("client_name");
        String state = r.need("state");
        if (!Arrays.asList(PROMOTION_PENDING, PROMOTION_REJECT, PROMOTION_APPROVE).contains(state)) {
            throw new BackOffice.Refused(400, "Unknown promotion state " + state);
        }
        promotion.addProperty("client_name", name);
        promotion.addProperty("state", state);
        for (String key : new String[]{"phone_country", "phone_number", "loan_amount", "currency", "address_group", "street", "house_number"}) {
            promotion.addProperty(key, r.get(key));
        }
        office.places(promotion, r);
        promotion.addProperty("full_text", BackOffice.address(key -> str(promotion, key)));
        JsonArray images = BackOffice.jsonList(r.get("image_list"));
        if (!r.get("promote_detail").isEmpty() || images.size() > 0) {
            JsonObject log = new JsonObject();
            log.addProperty("remark", r.get("promote_detail"));
            log.addProperty("create_time", BackOffice.now());
            log.add("image_list", images);
            promotion.getAsJsonArray("detail_list").add(log);
        }
    }

    // ---- request register: new (edit, delete, submit) -> checking -> approved / rejected ----

    private static void registerRequestRegisters(BackOffice office) {
        office.on("co.get.loan.request.register.list.php", r -> {
            office.signedIn(r);
            int state = BackOffice.parseInt(r.need("state"), 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("request_registers")) {
                if (e.getAsJsonObject().get("state").getAsInt() == state) {
                    list.add(e);
                }
            }
            return list;
        });
        office.on("co.get.loan.request.register.detail.php", r -> {
            office.signedIn(r);
            return office.find("request_registers", "uid", r.need("request_id"));
        });
        office.on("co.add.loan.request.register.php", r -> {
            office.signedIn(r);
            JsonObject register = new JsonObject();
            register.addProperty("uid", BackOffice.newId());
            register.addProperty("state", REGISTER_NEW);
            register.add("image_list", new JsonArray());
            register.add("business_list", new JsonArray());
            saveRegister(register, r);
            for (String key : new String[]{"id1_text", "id2_text", "id3_text", "id4_text"}) {
                register.addProperty(key, r.get(key));
            }
            register.addProperty("full_text", BackOffice.address(r::get));
            addImages(register, r.get("image_list"));
            addBusinesses(register, r.get("business_list"));
            office.list("request_registers").add(register);
            return null;
        });
        office.on("co.edit.loan.request.register.info.php", r -> {
            office.signedIn(r);
            JsonObject register = newRegister(office, r);
            boolean moved = !r.get("id1").isEmpty() && !r.get("id4").equals(str(register, "id4"));
            saveRegister(register, r);
            if (moved) {
                for (String key : new String[]{"id1_text", "id2_text", "id3_text", "id4_text"}) {
                    register.addProperty(key, "");
                }
            }
            // the posted parts, with the place names the register keeps
            register.addProperty("full_text", BackOffice.address(key -> key.endsWith("_text") ? str(register, key) : r.get(key)));
            remove(register.getAsJsonArray("image_list"), r.get("del_image"));
            remove(register.getAsJsonArray("business_list"), r.get("del_business"));
            return null;
        });
        office.on("co.edit.loan.request.register.image.php", r -> {
            office.signedIn(r);
            JsonObject register = newRegister(office, r);
            remove(register.getAsJsonArray("image_list"), r.get("del_image"));
            addImages(register, r.get("add_image"));
            return null;
        });
        office.on("co.edit.loan.request.register.business.php", r -> {
            office.signedIn(r);
            JsonObject register = newRegister(office, r);
            remove(register.getAsJsonArray("business_list"), r.get("del_business"));
            addBusinesses(register, r.need("add_business"));
            return null;
        });
        office.on("co.delete.request.register.php", r -> {
            office.signedIn(r);
            office.list("request_registers").remove(newRegister(office, r));
            return null;
        });
        office.on("co.submit.request.register.php", r -> {
            office.signedIn(r);
            newRegister(office, r).addProperty("state", REGISTER_CHECKING);
            return null;
        });
    }

    /** Only registers still in the new state may change. */
    private static JsonObject newRegister(BackOffice office, BackOffice.Request r) throws BackOffice.Refused {
        JsonObject register = office.find("request_registers", "uid", r.need("request_id"));
        if (register.get("state").getAsInt() != REGISTER_NEW) {
            throw new BackOffice.Refused(403, "This request has been submitted");
        }
        return register;
    }

    private static void saveRegister(JsonObject register, BackOffice.Request r) throws BackOffice.Refused {
        String name = r.need("client_name");
        String amount = r.need("loan_amount");
        try {
            if (Double.parseDouble(amount.replace(",", "")) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new BackOffice.Refused(400, "Wrong loan amount " + amount);
        }
        register.addProperty("client_name", name);
        register.addProperty("loan_amount", amount.replace(",", ""));
        for (String key : new String[]{"phone_country", "phone_number", "currency", "purpose", "id_sn",
                "address_group", "street", "house_number"}) {
            register.addProperty(key, r.get(key));
        }
        if (!r.get("id1").isEmpty()) {
            for (String key : new String[]{"id1", "id2", "id3", "id4"}) {
                register.addProperty(key, r.get(key));
            }
        }
    }

    private static void addImages(JsonObject register, String value) {
        for (JsonElement e : BackOffice.jsonList(value)) {
            JsonObject image = e.getAsJsonObject().deepCopy();
            if (!image.has("image_url")) {
                continue;
            }
            image.addProperty("uid", BackOffice.newId());
            register.getAsJsonArray("image_list").add(image);
        }
    }

    private static void addBusinesses(JsonObject register, String value) {
        for (JsonElement e : BackOffice.jsonList(value)) {
            JsonObject business = e.getAsJsonObject().deepCopy();
            business.addProperty("uid", BackOffice.newId());
            register.getAsJsonArray("business_list").add(business);
        }
    }

    /** Removes the items whose uid is in the comma list. */
    private static void remove(JsonArray items, String uids) {
        List<String> ids = Arrays.asList(uids.split(","));
        for (int i = items.size() - 1; i >= 0; i--) {
            if (ids.contains(str(items.get(i).getAsJsonObject(), "uid"))) {
                items.remove(i);
            }
        }
    }

    // ---- helpers ----

    private static String title(JsonArray options, String uid) {
        for (JsonElement e : options) {
            if (uid.equals(str(e.getAsJsonObject(), "uid"))) {
                return str(e.getAsJsonObject(), "title");
            }
        }
        return "";
    }
}
