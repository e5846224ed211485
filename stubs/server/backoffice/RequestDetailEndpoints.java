// Stand-in back office: client requests after they are made: detail, edit, audit, their assets and images.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A request (office.list("credit_requests"), keyed by uid) may hold, beside what the add flow stores:
 * submitted (1 once sent to audit), image_list, asset_list (assets entered with the request),
 * mortgage_asset_list (uids of the member's own assets pledged for it) and last_submit_re_time.
 * The request is added and edited by officer.edit.member.credit.request.php (RequestEndpoints).
 */
class RequestDetailEndpoints {

    static void register(BackOffice office) {
        // The request's detail screen: the request, its progress and which menus and actions it offers
        office.on("get.member.credit.request.setting.info.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            if (!request.get("member_id").getAsString().equals(r.need("member_id"))) {
                throw new BackOffice.Refused(404, "No such request of this member");
            }
            JsonObject last = view(office, request);
            boolean open = editable(request);
            last.addProperty("is_can_edit", open ? 1 : 0);
            last.addProperty("is_can_edit_relative", open ? 1 : 0);
            last.addProperty("is_show_submit_op", open ? 1 : 0);
            last.addProperty("is_show_cancel_submit", submitted(request) && state(request) == 0 ? 1 : 0);
            JsonObject steps = new JsonObject();
            steps.addProperty("approve_request", submitted(request) || state(request) > 0 ? 1 : 0);
            steps.addProperty("co_research", state(request) >= 15 ? 1 : 0);
            steps.addProperty("committee_grant", state(request) >= 20 ? 1 : 0);
            steps.addProperty("sign_credit_contract", state(request) >= 100 ? 1 : 0);
            last.add("process_step_state", steps);
            JsonObject data = new JsonObject();
            data.add("last_request", last);
            // assets and income are worked on while the request is open; the rest once it is decided
            data.addProperty("is_advance_show_menu", state(request) == 0 ? 1 : 0);
            data.addProperty("is_show_other_menu", state(request) > 0 ? 1 : 0);
            data.addProperty("is_show_suggest_menu", state(request) == 0 ? 1 : 0);
            data.addProperty("is_show_to_approver_menu", 0);
            data.addProperty("is_lock_for_co_edit_request", flag(request, "is_lock_for_co_edit_request"));
            data.addProperty("show_remark", "");
            return data;
        });
        office.on("member.credit.request.submit.to.audit.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            if (!editable(request)) {
                throw new BackOffice.Refused(403, "This request is already submitted");
            }
            request.addProperty("submitted", 1);
            return null;
        });
        office.on("member.credit.request.cancel.submit.to.audit.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            if (!submitted(request) || state(request) != 0) {
                throw new BackOffice.Refused(403, "This request is not waiting for audit");
            }
            request.addProperty("submitted", 0);
            return null;
        });

        // the edit screen
        office.on("get.member.credit.request.detail.v2.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            JsonObject info = view(office, request);
            info.add("mortgage_asset_list", mortgageAssets(office, request));
            info.add("business_list", array(request, "business_list"));
            JsonObject suggest = new JsonObject();
            suggest.add("suggest_product", new JsonArray());
            info.add("suggest", suggest);
            info.add("all_relative_list", BackOffice.where(office.list("relatives"), "member_id", request.get("member_id").getAsString()));
            JsonObject data = new JsonObject();
            data.add("detail_info", info);
            data.add("category_list", RequestEndpoints.products(office));
            data.add("slave_list", new JsonArray());
            data.addProperty("active_contract_num", 0);
            data.add("active_contract_list", new JsonArray());
            return data;
        });
        // the request's pictures and the assets entered with it
        office.on("member.credit.request.add.asset.or.image.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            if (!editable(request)) {
                throw new BackOffice.Refused(403, "This request is submitted and can't be edited");
            }
            JsonArray assets = json(r.get("asset_list"));
            JsonArray images = json(r.get("image_list"));
            if (assets.size() == 0 && images.size() == 0) {
                throw new BackOffice.Refused(400, "Nothing to submit");
            }
            addAssets(request, assets);
            addImages(request, images);
            return null;
        });
        office.on("member.credit.request.delete.image.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            String uid = r.need("uid");
            JsonArray images = array(request, "image_list");
            for (int i = 0; i < images.size(); i++) {
                if (uid.equals(images.get(i).getAsJsonObject().get("uid").getAsString())) {
                    images.remove(i);
                    request.add("image_list", images);
                    return null;
                }
            }
            throw new BackOffice.Refused(404, "No image " + uid + " in this request");
        });

        // the member's own assets pledged for the request
        office.on("get.credit.request.mortgage.asset.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            JsonArray groups = new JsonArray();
            for (JsonElement e : mortgageAssets(office, request)) {
                JsonObject asset = e.getAsJsonObject();
                String type = asset.get("asset_type_name").getAsString();
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (type.equals(g.getAsJsonObject().get("type_name").getAsString())) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("type_name", type);
                    group.add("asset_list", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("asset_list").add(asset);
            }
            JsonObject data = new JsonObject();
            data.add("type_list", groups);
            return data;
        });
        office.on("get.member.asset.list.v3.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            String search = r.get("search_text").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("assets")) {
                JsonObject asset = e.getAsJsonObject();
                if (memberId.equals(asset.get("member_id").getAsString()) && (search.isEmpty()
                        || asset.get("asset_name").getAsString().toLowerCase(Locale.ROOT).contains(search))) {
                    list.add(asset);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        office.on("edit.credit.request.mortgage.asset.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            if (!editable(request)) {
                throw new BackOffice.Refused(403, "This request is submitted and can't be edited");
            }
            pledge(office, request, r.get("mortgage_asset_list"));
            return null;
        });
        office.on("get.credit.request.asset.research.data.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            JsonObject asset = memberAsset(office, request, r.need("asset_id"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"uid", "member_id", "cert_id", "asset_type", "asset_type_name", "asset_name",
                    "asset_state", "remark", "officer_evaluation", "officer_owner_price", "officer_online_sale_price",
                    "officer_rent", "is_app_can_edit_evaluation_price"}) {
                if (asset.has(key)) {
                    info.add(key, asset.get(key));
                }
            }
            info.add("officer_force_sale_price", asset.get("force_sale_price"));
            info.add("officer_market_price", asset.get("market_price"));
            info.addProperty("is_app_show_research_image", 1);
            JsonArray images = new JsonArray();
            for (JsonElement e : office.list("picture_libs")) {
                JsonObject image = e.getAsJsonObject();
                if (image.has("ref_id") && asset.get("cert_id").getAsString().equals(image.get("ref_id").getAsString())) {
                    images.add(image);
                }
            }
            info.add("image_list", images);
            info.add("research_image_list", new JsonArray());
            JsonObject data = new JsonObject();
            data.add("asset_info", info);
            data.add("survey_tag", new JsonArray());
            return data;
        });
        office.on("member.credit.request.submit.real.estate.php", r -> {
            office.signedIn(r);
            JsonObject request = request(office, r.need("request_id"));
            if (mortgageAssets(office, request).size() == 0) {
                throw new BackOffice.Refused(400, "No asset is pledged for this request");
            }
            request.addProperty("last_submit_re_time", BackOffice.now());
            JsonObject data = new JsonObject();
            data.add("submit_time", request.get("last_submit_re_time"));
            return data;
        });
    }

    private static JsonObject request(BackOffice office, String uid) throws BackOffice.Refused {
        return office.find("credit_requests", "uid", uid);
    }

    private static int state(JsonObject request) {
        return request.has("state") ? request.get("state").getAsInt() : 0;
    }

    private static int flag(JsonObject request, String key) {
        return request.has(key) ? request.get(key).getAsInt() : 0;
    }

    private static boolean submitted(JsonObject request) {
        return flag(request, "submitted") == 1;
    }

    /** A request is the officer's to change while it is new and not sent to audit. */
    private static boolean editable(JsonObject request) {
        return state(request) == 0 && !submitted(request);
    }

    /** The stored request with every field the app reads, empty where nothing was stored. */
    private static JsonObject view(BackOffice office, JsonObject request) {
        JsonObject v = request.deepCopy();
        for (String key : new String[]{"sn_no", "credit", "credit_usd", "credit_khr", "terms", "purpose", "create_time",
                "operator_name", "update_operator_name", "update_time", "request_location", "member_category_id",
                "category_name", "loan_cycle_type", "purpose_type", "last_submit_re_time"}) {
            if (!v.has(key)) {
                v.addProperty(key, key.equals("last_submit_re_time") ? null : "");
            }
        }
        for (String key : new String[]{"total_income", "total_expense", "request_coord_x", "request_coord_y"}) {
            if (!v.has(key) || v.get(key).getAsString().isEmpty()) {
                v.addProperty(key, "0");
            }
        }
        v.addProperty("state", state(request));
        v.addProperty("is_show_submit_real_estate", mortgageAssets(office, request).size() > 0 ? 1 : 0);
        v.add("slave_category_list", new JsonArray());
        v.add("image_list", array(request, "image_list"));
        v.add("asset_list", array(request, "asset_list"));
        v.remove("mortgage_asset_list");
        v.remove("fee_list");
        v.remove("submitted");
        return v;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The member's assets pledged for the request, as the asset lists show them. */
    private static JsonArray mortgageAssets(BackOffice office, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement id : array(request, "mortgage_asset_list")) {
            for (JsonElement e : office.list("assets")) {
                if (id.getAsString().equals(e.getAsJsonObject().get("uid").getAsString())) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    private static JsonObject memberAsset(BackOffice office, JsonObject request, String uid) throws BackOffice.Refused {
        JsonObject asset = office.find("assets", "uid", uid);
        if (!request.get("member_id").getAsString().equals(asset.get("member_id").getAsString())) {
            throw new BackOffice.Refused(404, "No asset " + uid + " of this member");
        }
        return asset;
    }

    /** Replaces the pledged assets with the comma-separated uids (each one an asset of the member). */
    private static void pledge(BackOffice office, JsonObject request, String ids) throws BackOffice.Refused {
        JsonArray pledged = new JsonArray();
        for (String id : RequestEndpoints.ids(ids)) {
            pledged.add(memberAsset(office, request, id).get("uid").getAsString());
        }
        request.add("mortgage_asset_list", pledged);
    }

    private static void addImages(JsonObject request, JsonArray posted) {
        JsonArray images = array(request, "image_list");
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("image_url") || p.get("image_url").getAsString().isEmpty()) {
                continue; // a slot left empty
            }
            JsonObject image = new JsonObject();
            image.addProperty("uid", BackOffice.newId());
            image.add("image_url", p.get("image_url"));
            image.addProperty("image_key", p.has("image_key") ? p.get("image_key").getAsString() : "");
            image.addProperty("image_source", p.has("image_source") ? p.get("image_source").getAsInt() : 0);
            images.add(image);
        }
        request.add("image_list", images);
    }

    private static void addAssets(JsonObject request, JsonArray posted) throws BackOffice.Refused {
        JsonArray assets = array(request, "asset_list");
        for (JsonElement e : posted) {
            JsonObject asset = e.getAsJsonObject().deepCopy();
            if (!asset.has("asset_name") || asset.get("asset_name").getAsString().isEmpty()) {
                throw new BackOffice.Refused(400, "The asset name is required");
            }
            asset.addProperty("uid", BackOffice.newId());
            assets.add(asset);
        }
        request.add("asset_list", assets);
    }

    /** The JSON lists the app URL-encodes itself arrive encoded once more. */
    private static JsonArray json(String value) throws BackOffice.Refused {
        if (value.isEmpty()) {
            return new JsonArray();
        }
        try {
            return JsonParser.parseString(URLDecoder.decode(value, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackOffice.Refused(400, "Not a JSON list: " + value);
        }
    }
}
