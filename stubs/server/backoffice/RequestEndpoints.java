// Stand-in back office: client requests, guarantees, client documents and fingerprint collection.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

class RequestEndpoints {

    static void register(BackOffice office) {
        // Client documents (read-only help pages from the bank's setup)
        office.on("get.client.document.required.help.php", r -> {
            JsonObject data = new JsonObject();
            data.add("list", office.list("client_documents"));
            return data;
        });

        // Fingerprints: one collection per member (member_id) or guarantor (relative_id)
        office.on("get.member.collect.fingerprint.by.co.php", r -> fingerprints(office, r, "member_id"));
        office.on("get.member.relative.collect.fingerprint.by.co.php", r -> fingerprints(office, r, "relative_id"));
        office.on("submit.member.collect.fingerprint.by.co.php", r -> submitFingerprints(office, r, "member_id"));
        office.on("submit.member.relative.collect.fingerprint.by.co.php", r -> submitFingerprints(office, r, "relative_id"));

        // Client requests
        registerRequests(office);

        // Guarantees (relatives who co-borrow or guarantee for a member)
        office.on("get.member.relative.profile.cert.type.php", r -> {
            JsonObject data = new JsonObject();
            data.add("cert_type", office.list("relative_cert_types"));
            return data;
        });
        office.on("member.relative.get.list.v3.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("relative_list", BackOffice.where(office.list("relatives"), "member_id", r.need("member_id")));
            return data;
        });
        office.on("member.relative.add.v3.php", r -> {
            office.signedIn(r);
            JsonObject relative = new JsonObject();
            String uid = BackOffice.newId();
            relative.addProperty("uid", uid);
            relative.addProperty("relative_id", uid);
            relative.addProperty("member_id", r.need("member_id"));
            relative.addProperty("create_time", BackOffice.now());
            relativeFields(r, relative);
            office.list("relatives").add(relative);
            return null;
        });
        office.on("member.relative.detail.info.php", r -> {
            office.signedIn(r);
            JsonObject relative = office.find("relatives", "uid", r.need("relative_id"));
            JsonObject data = new JsonObject();
            data.add("relative_detail", relative);
            JsonObject certs = new JsonObject();
            for (JsonElement e : office.list("relative_cert_types")) {
                JsonObject cert = e.getAsJsonObject().deepCopy();
                JsonObject done = relative.has("certs") ? relative.getAsJsonObject("certs") : new JsonObject();
                String type = cert.get("type").getAsString();
                cert.addProperty("relative_cert_result", done.has(type) ? "1" : "0");
                certs.add(type, cert);
            }
            data.add("profile_cert_result", certs);
            return data;
        });
        office.on("member.relative.edit.info.php", r -> {
            office.signedIn(r);
            relativeFields(r, office.find("relatives", "uid", r.need("relative_id")));
            return null;
        });
        office.on("member.relative.delete.php", r -> {
            office.signedIn(r);
            office.list("relatives").remove(office.find("relatives", "uid", r.need("relative_id")));
            return null;
        });
    }

    private static void registerRequests(BackOffice office) {
        office.on("get.member.credit.request.list.v3.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            String state = r.get("state");
            JsonArray list = new JsonArray();
            boolean open = false;
            for (JsonElement e : office.list("credit_requests")) {
                JsonObject request = e.getAsJsonObject();
                if (memberId.equals(request.get("member_id").getAsString())) {
                    open |= request.get("state").getAsInt() == 0;
                    if (state.isEmpty() || state.equals(request.get("state").getAsString())) {
                        list.add(request);
                    }
                }
            }
            JsonObject data = new JsonObject();
            // one request at a time: a new one only when the member has none still open
            data.addProperty("is_can_add_new_request", open ? 0 : 1);
            data.add("request_list", list);
            return data;
        });
        office.on("get.member.loan.category.list.php", r -> {
            office.signedIn(r);
            r.need("member_id");
            JsonObject data = new JsonObject();
            data.add("list", products(office));
            data.add("slave_list", new JsonArray());
            data.addProperty("active_contract_num", 0);
            data.add("active_contract_list", new JsonArray());
            return data;
        });
        office.on("get.member.add.new.credit.request.param.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonArray relatives = BackOffice.where(office.list("relatives"), "member_id", memberId);
            // the member's assets to pledge, narrowed by the search text (name or number)
            String search = r.get("search_text").trim().toLowerCase(java.util.Locale.ROOT);
            JsonArray assets = new JsonArray();
            for (JsonElement e : office.list("assets")) {
                JsonObject a = e.getAsJsonObject();
                if (memberId.equals(a.get("member_id").getAsString()) && (search.isEmpty()
                        || a.get("asset_name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(search)
                        || a.get("asset_sn").getAsString().toLowerCase(java.util.Locale.ROOT).contains(search))) {
                    JsonObject asset = new JsonObject();
                    for (String key : new String[]{"uid", "asset_type", "asset_name", "asset_sn", "asset_cert_type",
                            "asset_state", "id1", "id2", "id3", "id4", "address_group", "street", "house_no",
                            "coord_x", "coord_y"}) {
                        if (a.has(key)) {
                            asset.add(key, a.get(key));
                        }
                    }
                    assets.add(asset);
                }
            }
            JsonObject data = new JsonObject();
            data.add("asset_list", assets);
            data.add("relative_list", relatives);
            return data;
        });
        office.on("get.member.credit.request.fee.default.php", r -> {
            office.signedIn(r);
            r.need("member_id");
            JsonObject product = office.find("loan_products", "member_category_id", r.need("member_category_id"));
            int terms = BackOffice.parseInt(r.need("credit_terms"), 0);
            JsonObject fees = product.getAsJsonObject("fees");
            if (terms < 1 || terms > fees.get("max_terms").getAsInt()) {
                throw new BackOffice.Refused(400, "The term must be 1 to " + fees.get("max_terms").getAsInt() + " months");
            }
            JsonObject data = new JsonObject();
            JsonObject category = new JsonObject();
            category.add("special_key", fees.get("special_key"));
            data.add("category_info", category);
            data.add("fee_field_setting", fees.get("fee_field_setting"));
            // a currency's setting comes only for an amount within the product's range for it
            feeSetting(fees, "usd", r.get("credit_usd"), "fee_setting", data);
            feeSetting(fees, "khr", r.get("credit_khr"), "fee_khr_setting", data);
            return data;
        });
        // A new request (uid 0) is stored; a known uid is changed with what is posted.
        office.on("officer.edit.member.credit.request.php", r -> {
            JsonObject officer = office.signedIn(r);
            String memberId = r.need("member_id");
            String uid = r.get("uid");
            JsonObject request;
            boolean added = uid.isEmpty() || "0".equals(uid);
            if (added) {
                for (JsonElement e : office.list("credit_requests")) {
                    JsonObject o = e.getAsJsonObject();
                    if (memberId.equals(o.get("member_id").getAsString()) && o.get("state").getAsInt() == 0) {
                        throw new BackOffice.Refused(403, "This client already has a request in progress");
                    }
                }
                request = new JsonObject();
                request.addProperty("uid", String.valueOf(1000 + office.list("credit_requests").size()));
                request.addProperty("member_id", memberId);
                request.addProperty("sn_no", "CR" + memberId + "-" + (office.list("credit_requests").size() + 1));
                request.addProperty("state", 0);
                request.addProperty("operator_id", officer.get("uid").getAsString());
                request.addProperty("operator_name", officer.get("user_name").getAsString());
                request.addProperty("create_time", BackOffice.now());
                request.addProperty("is_can_edit", 1);
                request.addProperty("is_can_edit_relative", 1);
                request.addProperty("is_show_submit_op", 1);
                request.addProperty("is_show_cancel_submit", 0);
            } else {
                request = office.find("credit_requests", "uid", uid);
                if (!memberId.equals(request.get("member_id").getAsString())) {
                    throw new BackOffice.Refused(404, "No such request for this client");
                }
            }
            requestFields(office, r, memberId, request);
            request.addProperty("update_time", BackOffice.now());
            if (added) {
                JsonObject steps = new JsonObject();
                for (String step : new String[]{"approve_request", "co_research", "committee_grant", "sign_credit_contract"}) {
                    steps.addProperty(step, 0);
                }
                request.add("process_step_state", steps);
                office.list("credit_requests").add(request);
            }
            return null;
        });
    }

    /** The bank's loan products, by id and name. */
    static JsonArray products(BackOffice office) {
        JsonArray products = new JsonArray();
        for (JsonElement e : office.list("loan_products")) {
            JsonObject product = new JsonObject();
            product.add("member_category_id", e.getAsJsonObject().get("member_category_id"));
            product.add("category_name", e.getAsJsonObject().get("category_name"));
            products.add(product);
        }
        return products;
    }

    private static void feeSetting(JsonObject fees, String currency, String amount, String key, JsonObject data) {
        if (amount.trim().isEmpty() || !fees.has(currency)) {
            return;
        }
        JsonObject setting = fees.getAsJsonObject(currency);
        double credit;
        try {
            credit = Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (credit < setting.get("min_credit").getAsDouble() || credit > setting.get("max_credit").getAsDouble()) {
            return;
        }
        JsonObject out = setting.deepCopy();
        out.remove("min_credit");
        out.remove("max_credit");
        data.add(key, out);
    }

    /** What the add and edit forms post, checked as the bank checks it. */
    private static void requestFields(BackOffice office, BackOffice.Request r, String memberId, JsonObject request)
            throws BackOffice.Refused {
        String usd = r.get("credit_usd").trim();
        String khr = r.get("credit_khr").trim();
        if (usd.isEmpty() && khr.isEmpty()) {
            throw new BackOffice.Refused(400, "credit is required");
        }
        double credit;
        try {
            credit = (usd.isEmpty() ? 0 : Double.parseDouble(usd)) + (khr.isEmpty() ? 0 : Double.parseDouble(khr) / 4000);
        } catch (NumberFormatException e) {
            throw new BackOffice.Refused(400, "The credit is not a number");
        }
        JsonObject product = office.find("loan_products", "member_category_id", r.need("member_category_id"));
        request.addProperty("member_category_id", product.get("member_category_id").getAsString());
        request.addProperty("category_name", product.get("category_name").getAsString());
        request.addProperty("credit", String.valueOf(credit));
        request.addProperty("credit_usd", usd);
        request.addProperty("credit_khr", khr);
        request.addProperty("terms", r.need("credit_terms"));
        request.addProperty("purpose", r.need("purpose"));
        for (String key : new String[]{"purpose_type", "loan_cycle_type", "repay_contract_id", "request_location",
                "total_income", "total_expense", "income_source_id", "sub_income_source_id", "purpose_type_id",
                "sub_purpose_type_id", "request_coord_x", "request_coord_y"}) {
            // an edit keeps what its form doesn't post
            if (r.params.containsKey(key) || !request.has(key)) {
                request.addProperty(key, r.get(key));
            }
        }
        request.addProperty("is_repay_old_loan", BackOffice.parseInt(r.get("is_repay_old_loan"), 0));
        request.addProperty("is_slave", BackOffice.parseInt(r.get("is_slave"), 0));
        if (r.params.containsKey("fee_list")) {
            JsonObject fees = JsonParser.parseString(decode(r.get("fee_list"))).getAsJsonObject();
            request.add("fee_list", fees);
            if (fees.has("interest_rate")) {
                request.addProperty("interest_rate", fees.get("interest_rate").getAsDouble());
            }
        }
        if (r.params.containsKey("business_list")) {
            request.add("business_list", JsonParser.parseString(decode(r.get("business_list"))));
        }
        // pledged assets and guarantors must be the client's own; an edit that posts none keeps them
        if (!request.has("mortgage_asset_list") || r.params.containsKey("mortgage_asset_list")
                || r.params.containsKey("relative_ids")) {
            pledge(office, r, memberId, request);
        }
        if (r.params.containsKey("image_list")) {
            JsonArray images = JsonParser.parseString(decode(r.get("image_list"))).getAsJsonArray();
            // the bank's required request photos (its init settings) must each come with a picture
            JsonArray slots = office.seed.getAsJsonObject("init").getAsJsonObject("system_define")
                    .getAsJsonArray("residence_place_sample_image");
            for (JsonElement slot : slots) {
                JsonObject s = slot.getAsJsonObject();
                if (s.get("is_required").getAsInt() == 1 && !hasImage(images, s.get("field_name").getAsString())) {
                    throw new BackOffice.Refused(400, "Please add the photo " + s.get("filed_label").getAsString());
                }
            }
            JsonArray kept = request.has("image_list") ? request.getAsJsonArray("image_list") : new JsonArray();
            for (JsonElement image : images) {
                JsonObject i = image.getAsJsonObject();
                if (i.has("image_url")) {
                    JsonObject stored = i.deepCopy();
                    stored.addProperty("uid", BackOffice.newId());
                    kept.add(stored);
                }
            }
            request.add("image_list", kept);
        }
    }

    /** The request's pledged assets and guarantors, each the client's own. */
    private static void pledge(BackOffice office, BackOffice.Request r, String memberId, JsonObject request)
            throws BackOffice.Refused {
        JsonArray pledged = new JsonArray();
        for (String id : ids(r.get("mortgage_asset_list"))) {
            JsonObject asset = office.find("assets", "uid", id);
            if (!memberId.equals(asset.get("member_id").getAsString())) {
                throw new BackOffice.Refused(400, "Asset " + id + " is not this client's");
            }
            pledged.add(id);
        }
        request.add("mortgage_asset_list", pledged);
        JsonArray relatives = new JsonArray();
        for (String id : ids(r.get("relative_ids"))) {
            JsonObject relative = office.find("relatives", "relative_id", id);
            if (!memberId.equals(relative.get("member_id").getAsString())) {
                throw new BackOffice.Refused(400, "Guarantor " + id + " is not this client's");
            }
            relatives.add(guarantor(relative));
        }
        request.add("relative_list", relatives);
    }

    /** A guarantor as a request lists it. */
    static JsonObject guarantor(JsonObject relative) {
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"uid", "relative_id", "name", "country_code", "phone_number",
                "relation_name", "create_time", "headshot"}) {
            if (relative.has(key)) {
                entry.add(key, relative.get(key));
            }
        }
        return entry;
    }

    private static boolean hasImage(JsonArray images, String key) {
        for (JsonElement image : images) {
            JsonObject i = image.getAsJsonObject();
            if (i.has("image_url") && i.has("image_key") && key.equals(i.get("image_key").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The ids of a comma-separated list, blanks left out. */
    static java.util.List<String> ids(String joined) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The fields the add and edit forms post; name, phone and relation are required. */
    private static void relativeFields(BackOffice.Request r, JsonObject relative) throws BackOffice.Refused {
        for (String key : new String[]{"name", "phone_number", "relation_type"}) {
            relative.addProperty(key, r.need(key));
        }
        for (String key : new String[]{"relation_name", "relation_name_code", "sort_index", "gender", "civil_status",
                "country_code", "headshot", "address_group", "street", "house_number"}) {
            relative.addProperty(key, r.get(key));
        }
        JsonObject place = new JsonObject();
        for (int i = 1; i <= 4; i++) {
            relative.addProperty("id_address" + i, r.get("id" + i));
            place.addProperty("id" + i, r.get("id" + i));
        }
        place.addProperty("full_text", r.get("street") + " " + r.get("house_number"));
        relative.add("residence_place", place);
    }

    private static Object fingerprints(BackOffice office, BackOffice.Request r, String key) throws BackOffice.Refused {
        office.signedIn(r);
        String id = r.need(key);
        JsonObject data = new JsonObject();
        for (JsonElement e : office.list("fingerprints")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && id.equals(o.get(key).getAsString())) {
                data.add("data", o);
            }
        }
        return data;
    }

    private static Object submitFingerprints(BackOffice office, BackOffice.Request r, String key) throws BackOffice.Refused {
        JsonObject officer = office.signedIn(r);
        String id = r.need(key);
        String[] urls = decode(r.need("image_list")).split(",");
        if (urls.length != 3) {
            throw new BackOffice.Refused(400, "Three fingerprint images are required");
        }
        JsonArray images = new JsonArray();
        for (String url : urls) {
            if (url.trim().isEmpty()) {
                throw new BackOffice.Refused(400, "Three fingerprint images are required");
            }
            JsonObject image = new JsonObject();
            image.addProperty("image_url", url.trim());
            images.add(image);
        }
        JsonArray all = office.list("fingerprints");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o.has(key) && id.equals(o.get(key).getAsString())) {
                all.remove(i);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty(key, id);
        record.addProperty("finger_index", r.get("finger_index"));
        record.addProperty("creator_name", officer.get("user_name").getAsString());
        record.addProperty("create_time", BackOffice.now());
        record.add("image_list", images);
        all.add(record);
        return null;
    }

    /** Values the app URL-encodes itself before posting (JSON lists) arrive encoded once more. */
    static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
