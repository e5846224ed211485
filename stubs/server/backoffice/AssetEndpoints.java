// Stand-in back office: personal files and assets.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

class AssetEndpoints {

    static void register(BackOffice office) {
        // ---- personal files: the types come from the seed, the submissions are kept per member
        office.on("get.member.personal.cert.result.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonArray files = new JsonArray();
            for (JsonElement e : office.list("personal_file_types")) {
                JsonObject file = e.getAsJsonObject().deepCopy();
                JsonObject last = lastPersonalFile(office, memberId, file.get("type").getAsString());
                file.addProperty("member_cert_result", last == null ? -10 : last.get("cert_result").getAsInt());
                if (last != null) {
                    for (JsonElement f : file.getAsJsonArray("input_field_list")) {
                        String name = f.getAsJsonObject().get("field_name").getAsString();
                        f.getAsJsonObject().add("field_value", last.getAsJsonObject("fields").get(name));
                    }
                    for (JsonElement i : file.getAsJsonArray("upload_image_list")) {
                        String key = i.getAsJsonObject().get("field_name").getAsString();
                        for (JsonElement image : last.getAsJsonArray("image_list")) {
                            if (key.equals(image.getAsJsonObject().get("image_key").getAsString())) {
                                i.getAsJsonObject().add("fill_image", image.getAsJsonObject().get("image_url"));
                            }
                        }
                    }
                }
                files.add(file);
            }
            JsonObject data = new JsonObject();
            data.add("page_data", files);
            return data;
        });
        office.on("get.member.cert.history.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            String type = r.need("cert_type");
            JsonArray history = new JsonArray();
            for (JsonElement e : office.list("personal_files")) {
                JsonObject o = e.getAsJsonObject();
                if (memberId.equals(o.get("member_id").getAsString()) && type.equals(o.get("type").getAsString())) {
                    JsonObject entry = new JsonObject();
                    entry.add("create_time", o.get("create_time"));
                    entry.add("image_list", o.get("image_list"));
                    history.add(entry);
                }
            }
            return BackOffice.newestFirst(history);
        });
        office.on("submit.member.profile.cert.v2.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonObject type = office.find("personal_file_types", "type", r.need("type"));
            JsonObject fields = new JsonObject();
            for (JsonElement f : type.getAsJsonArray("input_field_list")) {
                JsonObject field = f.getAsJsonObject();
                String name = field.get("field_name").getAsString();
                if (field.get("is_required").getAsInt() == 1) {
                    r.need(name);
                }
                fields.addProperty(name, r.get(name));
            }
            JsonArray images = imageList(r);
            requireImages(type.getAsJsonArray("upload_image_list"), images, "field_name");
            JsonObject file = new JsonObject();
            file.addProperty("uid", BackOffice.newId());
            file.addProperty("member_id", memberId);
            file.addProperty("type", type.get("type").getAsString());
            file.addProperty("cert_result", 0);
            file.addProperty("create_time", BackOffice.now());
            file.add("fields", fields);
            file.add("image_list", images);
            office.list("personal_files").add(file);
            return null;
        });

        // ---- assets
        office.on("get.member.assets.page.list.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            String search = r.get("search_text").trim().toLowerCase(Locale.ROOT);
            JsonArray mine = new JsonArray();
            for (JsonElement e : office.list("assets")) {
                JsonObject a = e.getAsJsonObject();
                if (memberId.equals(a.get("member_id").getAsString()) && (search.isEmpty()
                        || a.get("asset_name").getAsString().toLowerCase(Locale.ROOT).contains(search)
                        || a.get("asset_sn").getAsString().toLowerCase(Locale.ROOT).contains(search))) {
                    mine.add(a);
                }
            }
            JsonObject page = BackOffice.page(mine, r);
            int number = page.get("page_number").getAsInt();
            JsonArray groups = new JsonArray();
            for (JsonElement t : office.list("asset_types")) {
                JsonObject group = t.getAsJsonObject().deepCopy();
                group.remove("industry_json");
                JsonArray assets = new JsonArray();
                for (JsonElement a : page.getAsJsonArray("list")) {
                    if (group.get("asset_type").getAsString().equals(a.getAsJsonObject().get("asset_type").getAsString())) {
                        assets.add(a);
                    }
                }
                // Page 1 lists every type, so an asset of any type can be added; later pages only add assets.
                if (number == 1 || assets.size() > 0) {
                    group.add("member_asset_list", assets);
                    groups.add(group);
                }
            }
            JsonObject list = new JsonObject();
            list.add("total", page.get("total"));
            list.addProperty("pageTotal", Math.max(1, page.get("page_total").getAsInt()));
            list.addProperty("pageNumber", number);
            list.addProperty("pageSize", BackOffice.parseInt(r.get("page_size"), 20));
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("asset_page_data", groups);
            return data;
        });
        office.on("submit.member.asset.cert.v2.php", r -> {
            JsonObject officer = office.signedIn(r);
            String memberId = r.need("member_id");
            JsonObject type = office.find("asset_types", "asset_type", r.need("type"));
            for (JsonElement f : type.getAsJsonArray("input_field_list")) {
                if (f.getAsJsonObject().get("is_required").getAsInt() == 1) {
                    r.need(f.getAsJsonObject().get("field_name").getAsString());
                }
            }
            if (type.getAsJsonArray("assets_grade_list").size() > 0) {
                grade(type, r.need("asset_grade_uid"));
            }
            JsonArray images = imageList(r);
            requireImages(type.getAsJsonArray("upload_image_list"), images, "field_name");
            JsonObject asset = new JsonObject();
            String uid = String.valueOf(office.list("assets").size() + office.list("deleted_assets").size() + 101);
            asset.addProperty("uid", uid);
            asset.addProperty("member_id", memberId);
            asset.addProperty("cert_id", Integer.parseInt(uid) + 5000);
            asset.addProperty("asset_type", type.get("asset_type").getAsInt());
            asset.addProperty("asset_type_name", type.get("type_name").getAsString());
            asset.addProperty("asset_name", r.get("asset_name"));
            asset.addProperty("asset_sn", r.get("asset_sn"));
            asset.addProperty("asset_cert_type", r.get("asset_cert_type"));
            asset.addProperty("asset_state", 0);
            asset.addProperty("mortgage_state", 0);
            asset.addProperty("is_locked", 0);
            asset.addProperty("is_can_copy", 1);
            asset.addProperty("is_app_can_edit_evaluation_price", 1);
            asset.addProperty("grade", r.get("asset_grade_uid"));
            for (String price : new String[]{"officer_evaluation", "force_sale_price", "market_price",
                    "officer_owner_price", "officer_online_sale_price", "remark", "research_text"}) {
                asset.addProperty(price, "");
            }
            asset.addProperty("officer_rent", 0);
            asset.addProperty("address_detail", r.get("address_detail"));
            asset.addProperty("coord_x", BackOffice.parseDouble(r.get("coord_x"), 0));
            asset.addProperty("coord_y", BackOffice.parseDouble(r.get("coord_y"), 0));
            for (String part : new String[]{"id1", "id2", "id3", "id4", "id1_text", "id2_text", "id3_text", "id4_text",
                    "address_group", "street", "house_no"}) {
                asset.addProperty(part, r.get(part));
            }
            asset.addProperty("relative_ids", r.get("relative_id"));
            // a type whose add form takes no four-level address (is_need_address 0) lies at one of the client's businesses
            asset.addProperty("address_ref_type", type.get("is_need_address").getAsInt() == 1 ? "four_level_address" : "business_location");
            office.list("assets").add(asset);
            for (JsonElement image : images) {
                addAssetImage(office, officer, asset, image.getAsJsonObject());
            }
            return null;
        });
        office.on("officer.get.member.asset.detail.info.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id")).deepCopy();
            JsonObject type = office.find("asset_types", "asset_type", asset.get("asset_type").getAsString());
            JsonObject survey = new JsonObject();
            survey.add("industry_json", type.get("industry_json"));
            asset.add("survey_info", survey);
            asset.add("all_relative_list", relatives(office, asset));
            asset.remove("relative_ids");
            return asset;
        });
        office.on("officer.delete.member.asset.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            if (asset.get("is_locked").getAsInt() == 1 || asset.get("asset_state").getAsInt() >= 100) {
                throw new BackOffice.Refused(403, "This asset is checked and can't be deleted");
            }
            office.list("assets").remove(asset);
            office.list("deleted_assets").add(asset);
            return null;
        });
        office.on("officer.update.member.asset.state.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            asset.addProperty("asset_state", "1".equals(r.need("is_invalid")) ? -1 : 0);
            return null;
        });
        office.on("member.asset.copy.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            if (asset.get("is_can_copy").getAsInt() != 1) {
                throw new BackOffice.Refused(403, "This asset can't be copied");
            }
            JsonObject copy = asset.deepCopy();
            String uid = String.valueOf(office.list("assets").size() + office.list("deleted_assets").size() + 101);
            copy.addProperty("uid", uid);
            copy.addProperty("cert_id", Integer.parseInt(uid) + 5000);
            copy.addProperty("asset_state", 0);
            office.list("assets").add(copy);
            return null;
        });
        office.on("edit.member.asset.relative.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            String relativeId = r.need("relative_id");
            if (!"0".equals(relativeId)) {
                JsonObject relative = office.find("relatives", "uid", relativeId);
                if (!asset.get("member_id").getAsString().equals(relative.get("member_id").getAsString())) {
                    throw new BackOffice.Refused(404, "No relative " + relativeId + " of this member");
                }
            }
            asset.addProperty("relative_ids", relativeId);
            return null;
        });
        office.on("edit.member.asset.address.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            asset.addProperty("coord_x", BackOffice.parseDouble(r.need("coord_x"), 0));
            asset.addProperty("coord_y", BackOffice.parseDouble(r.need("coord_y"), 0));
            asset.addProperty("address_detail", r.get("address_detail"));
            return null;
        });
        office.on("co.edit.asset.address.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            for (String id : new String[]{"id1", "id2", "id3", "id4"}) {
                r.need(id);
            }
            office.places(asset, r);
            asset.addProperty("address_group", r.get("address_group"));
            asset.addProperty("street", r.get("street"));
            asset.addProperty("house_no", r.get("house_number"));
            asset.addProperty("address_detail", BackOffice.address(key -> key.endsWith("_text") ? BackOffice.str(asset, key) : r.get(key)));
            return null;
        });
        office.on("edit.asset.grade.star.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("assets_id"));
            JsonObject type = office.find("asset_types", "asset_type", asset.get("asset_type").getAsString());
            asset.addProperty("grade", grade(type, r.need("asset_grade_id")).get("uid").getAsString());
            return null;
        });
        office.on("member.asset.add.survey.info.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            JsonObject research;
            try {
                research = JsonParser.parseString(r.need("asset_research_json")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new BackOffice.Refused(400, "asset_research_json is not a JSON object");
            }
            asset.addProperty("research_text", research.toString());
            return null;
        });
        office.on("officer.get.member.asset.evaluate.history.php", r -> {
            office.signedIn(r);
            String assetId = r.need("asset_id");
            office.find("assets", "uid", assetId);
            JsonObject data = new JsonObject();
            data.add("list", BackOffice.newestFirst(BackOffice.where(office.list("asset_evaluations"), "asset_id", assetId)));
            return data;
        });
        office.on("officer.submit.member.assets.evaluate.php", r -> {
            JsonObject officer = office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("id"));
            if (BackOffice.parseDouble(r.need("valuation"), -1) < 0) {
                throw new BackOffice.Refused(400, "The valuation must be a positive amount");
            }
            asset.addProperty("officer_evaluation", r.get("valuation"));
            asset.addProperty("force_sale_price", r.get("force_sale_price"));
            asset.addProperty("market_price", r.get("market_price"));
            asset.addProperty("officer_owner_price", r.get("owner_price"));
            asset.addProperty("officer_online_sale_price", r.get("online_sale_price"));
            asset.addProperty("remark", r.get("remark"));
            JsonObject entry = new JsonObject();
            entry.addProperty("asset_id", asset.get("uid").getAsString());
            entry.addProperty("request_id", r.get("request_id"));
            entry.addProperty("officer_name", officer.get("user_name").getAsString());
            entry.addProperty("valuation", r.get("valuation"));
            entry.addProperty("remark", r.get("remark"));
            entry.addProperty("create_time", BackOffice.now());
            office.list("asset_evaluations").add(entry);
            return null;
        });
        office.on("member.asset.social.survey.list.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("list", BackOffice.where(office.list("asset_surveys"), "asset_id", r.need("asset_id")));
            return data;
        });
        office.on("member.asset.social.survey.add.php", r -> {
            office.signedIn(r);
            JsonObject asset = office.find("assets", "uid", r.need("asset_id"));
            JsonObject survey;
            if (r.get("uid").isEmpty()) {
                survey = new JsonObject();
                survey.addProperty("uid", BackOffice.newId());
                survey.addProperty("asset_id", asset.get("uid").getAsString());
                office.list("asset_surveys").add(survey);
            } else {
                survey = office.find("asset_surveys", "uid", r.get("uid"));
            }
            survey.addProperty("name", r.get("respondent_name"));
            survey.addProperty("type", r.get("respondent_type"));
            survey.addProperty("evaluate", r.get("evaluation"));
            survey.addProperty("comment", r.get("remark"));
            return null;
        });
        office.on("member.asset.social.survey.delete.php", r -> {
            office.signedIn(r);
            office.list("asset_surveys").remove(office.find("asset_surveys", "uid", r.need("uid")));
            return null;
        });

    }

    private static JsonObject lastPersonalFile(BackOffice office, String memberId, String type) {
        JsonObject last = null;
        for (JsonElement e : office.list("personal_files")) {
            JsonObject o = e.getAsJsonObject();
            if (memberId.equals(o.get("member_id").getAsString()) && type.equals(o.get("type").getAsString())) {
                last = o;
            }
        }
        return last;
    }

    /** The image_list param: URL-encoded JSON array of {image_key, image_url, image_source, ...}; empty entries dropped. */
    private static JsonArray imageList(BackOffice.Request r) throws BackOffice.Refused {
        String text = r.get("image_list");
        JsonArray images = new JsonArray();
        if (text.isEmpty()) {
            return images;
        }
        try {
            for (JsonElement e : JsonParser.parseString(URLDecoder.decode(text, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("image_url") && !o.get("image_url").getAsString().isEmpty()) {
                    images.add(o);
                }
            }
        } catch (RuntimeException e) {
            throw new BackOffice.Refused(400, "image_list is not a JSON array");
        }
        return images;
    }

    private static void requireImages(JsonArray wanted, JsonArray given, String keyName) throws BackOffice.Refused {
        for (JsonElement w : wanted) {
            JsonObject slot = w.getAsJsonObject();
            if (slot.get("is_required").getAsInt() != 1) {
                continue;
            }
            boolean found = false;
            for (JsonElement g : given) {
                JsonObject image = g.getAsJsonObject();
                found |= image.has("image_key") && slot.get(keyName).getAsString().equals(image.get("image_key").getAsString());
            }
            if (!found) {
                throw new BackOffice.Refused(400, "The picture " + slot.get(keyName).getAsString() + " is required");
            }
        }
    }

    private static JsonObject grade(JsonObject type, String uid) throws BackOffice.Refused {
        for (JsonElement g : type.getAsJsonArray("assets_grade_list")) {
            if (uid.equals(g.getAsJsonObject().get("uid").getAsString())) {
                return g.getAsJsonObject();
            }
        }
        throw new BackOffice.Refused(404, "No grade " + uid + " for " + type.get("type_name").getAsString());
    }

    /** The asset's pictures join its certificate's group of the picture library (LibraryEndpoints serves them). */
    private static void addAssetImage(BackOffice office, JsonObject officer, JsonObject asset, JsonObject posted) {
        JsonObject image = new JsonObject();
        image.addProperty("uid", BackOffice.newId());
        image.addProperty("user_id", officer.get("uid").getAsString());
        image.addProperty("member_id", asset.get("member_id").getAsString());
        image.addProperty("lib_id", "");
        image.addProperty("ref_type", "asset_cert_image");
        image.addProperty("ref_id", asset.get("cert_id").getAsString());
        image.add("img_path", posted.get("image_url"));
        image.add("image_url", posted.get("image_url"));
        image.add("image_key", posted.get("image_key"));
        image.addProperty("image_source", posted.has("image_source") ? posted.get("image_source").getAsInt() : 0);
        image.addProperty("orientation", 0);
        office.list("picture_libs").add(image);
    }

    /** The member's relatives, each marked is_owner when the asset names it. */
    private static JsonArray relatives(BackOffice office, JsonObject asset) {
        JsonArray list = new JsonArray();
        String owners = "," + asset.get("relative_ids").getAsString() + ",";
        for (JsonElement e : office.list("relatives")) {
            JsonObject relative = e.getAsJsonObject();
            if (asset.get("member_id").getAsString().equals(relative.get("member_id").getAsString())) {
                JsonObject entry = new JsonObject();
                entry.add("relative_id", relative.get("uid"));
                entry.add("relative_name", relative.get("name"));
                entry.addProperty("is_owner", owners.contains("," + relative.get("uid").getAsString() + ",") ? 1 : 0);
                list.add(entry);
            }
        }
        return list.size() == 0 ? null : list;
    }
}
