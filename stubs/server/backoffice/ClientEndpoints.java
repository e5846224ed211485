// Stand-in back office: clients and their addresses: the client list and search, sign-up, detail, activation, residence and business addresses, the address tree.
package backoffice;

import static backoffice.BackOffice.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

class ClientEndpoints {

    /** CODE of a wrong verification code (the sign-up screen offers the code dialog again). */
    static final int CODE_WRONG_VERIFY_CODE = 11013;
    static final int CODE_ACCOUNT_EXISTS = 1005;
    static final int CODE_PHONE_USED = 11006;

    private static final Random RANDOM = new Random();

    static void register(BackOffice office) {
        // ---- client list and search ----
        office.on("officer.followed.member.php", r -> {
            office.signedIn(r);
            JsonArray found = new JsonArray();
            for (JsonElement e : office.list("clients")) {
                JsonObject c = e.getAsJsonObject();
                if (matches(c, r)) {
                    found.add(withoutPassword(c));
                }
            }
            JsonObject page = BackOffice.page(found, r);
            JsonObject data = new JsonObject();
            data.add("total_page", page.get("page_total"));
            data.add("client_list", page.get("list"));
            return data;
        });
        // type 1: guid is a login code or CID; type 2: country_code and phone_number. No match: no uid.
        office.on("officer.search.member.php", r -> {
            JsonObject data = new JsonObject();
            for (JsonElement e : office.list("clients")) {
                JsonObject c = e.getAsJsonObject();
                boolean hit = "2".equals(r.get("type"))
                        ? !r.get("phone_number").isEmpty() && r.get("phone_number").equals(str(c, "phone_number"))
                        && r.get("country_code").equals(str(c, "phone_country"))
                        : !r.get("guid").isEmpty() && (r.get("guid").equalsIgnoreCase(str(c, "login_code"))
                        || r.get("guid").equals(str(c, "obj_guid")));
                if (hit) {
                    data.add("uid", c.get("uid"));
                    break;
                }
            }
            return data;
        });

        // ---- detail and activation ----
        office.on("officer.get.member.detail.info.php", r -> {
            office.signedIn(r);
            JsonObject member = office.find("clients", "uid", r.need("member_id"));
            String memberId = str(member, "uid");
            JsonArray contracts = BackOffice.where(office.list("active_contracts"), "member_id", memberId);
            JsonObject detail = withoutPassword(member);
            // the contracts the custom contract list shows
            detail.addProperty("contract_valid_num", BackOffice.where(office.list("member_contracts"), "member_id", memberId).size());
            if (!detail.has("credit_info")) {
                JsonObject credit = new JsonObject();
                credit.addProperty("credit", "0");
                credit.addProperty("balance", "0");
                detail.add("credit_info", credit);
            }
            JsonObject research = new JsonObject();
            research.addProperty("total_asset_num", BackOffice.where(office.list("assets"), "member_id", memberId).size());
            research.addProperty("total_income_salary", "0");
            JsonObject information = new JsonObject();
            information.addProperty("is_done", residenceOf(office, memberId) == null ? 0 : 1);
            research.add("information", information);
            JsonObject files = new JsonObject();
            files.addProperty("last_time", lastTime(BackOffice.where(office.list("personal_files"), "member_id", memberId)));
            research.add("verification_file", files);
            JsonObject data = new JsonObject();
            data.add("member_detail", detail);
            data.add("officer_research_result", research);
            data.add("active_contract_list", contracts);
            return data;
        });
        office.on("get.member.activate.list.state.php", r -> {
            office.signedIn(r);
            JsonObject member = office.find("clients", "uid", r.need("member_id"));
            JsonObject list = new JsonObject();
            addState(list, member, "login_account", has(member, "login_code") ? 100 : -1);
            addState(list, member, "avatar", has(member, "member_icon") ? 10 : -1);
            addState(list, member, "id_card", has(member, "id_sn") ? 10 : -1);
            addState(list, member, "trading_password", has(member, "trading_password") ? 100 : -1);
            addState(list, member, "phone", has(member, "phone_number") ? 100 : -1);
            addState(list, member, "fingerprint", BackOffice.where(office.list("fingerprints"), "member_id", str(member, "uid")).isEmpty() ? -1 : 100);
            JsonObject cert = new JsonObject();
            cert.add("img_list", member.has("id_images") ? member.get("id_images") : new JsonArray());
            JsonObject data = new JsonObject();
            data.add("activate_list", list);
            data.add("cert_info", cert);
            return data;
        });

        // ---- sign-up ----
        office.on("phone.is.registered.php", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_registered", phoneUser(office, r.need("country_code"), r.need("phone")) == null ? 0 : 1);
            return data;
        });
        office.on("phone.code.send.php", r -> {
            String country = r.need("country_code");
            String phone = r.need("phone");
            if (!md5(country + phone).equals(r.get("sign"))) {
                throw new BackOffice.Refused(400, "Bad sign");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("verify_id", BackOffice.newId());
            sms.addProperty("phone_id", BackOffice.newId());
            sms.addProperty("country_code", country);
            sms.addProperty("phone", phone);
            sms.addProperty("code", String.format(Locale.US, "%04d", RANDOM.nextInt(10000)));
            sms.addProperty("verified", false);
            office.list("sms_codes").add(sms);
            JsonObject data = new JsonObject();
            data.add("verify_id", sms.get("verify_id"));
            data.add("phone_id", sms.get("phone_id"));
            return data;
        });
        office.on("phone.code.verify.php", r -> {
            JsonObject sms = office.find("sms_codes", "verify_id", r.need("verify_id"));
            if (!str(sms, "code").equals(r.get("verify_code"))) {
                throw new BackOffice.Refused(CODE_WRONG_VERIFY_CODE, "Wrong verification code");
            }
            sms.addProperty("verified", true);
            return null;
        });
        office.on("system.industry.list.php", r -> {
            JsonObject data = new JsonObject();
            data.add("list", office.list("system_industries"));
            return data;
        });
        office.on("member.login_account.is.exist.php", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_exist", loginUser(office, r.get("login_code")) == null ? 0 : 1);
            return data;
        });
        office.on("officer.member.phone.register.php", r -> register(office, r));

        // ---- residence and the address tree ----
        office.on("system.address.list.php", r -> BackOffice.where(office.list("address_tree"), "pid", r.need("pid")));
        office.on("officer.get.member.residence.place.php", r -> {
            office.signedIn(r);
            String memberId = str(office.find("clients", "uid", r.need("member_id")), "uid");
            JsonObject residence = residenceOf(office, memberId);
            JsonObject data = new JsonObject();
            data.add("address_info", residence == null ? JsonNull.INSTANCE : residence);
            JsonObject map = null;
            if (residence != null && residence.has("location")) {
                map = new JsonObject();
                map.add("uid", residence.get("uid"));
                map.add("coord_x", residence.get("coord_x"));
                map.add("coord_y", residence.get("coord_y"));
                map.add("location", residence.get("location"));
            }
            data.add("address_map_info", map == null ? JsonNull.INSTANCE : map);
            return data;
        });
        office.on("officer.edit.member.residence.place.php", r -> editResidence(office, r));
        office.on("edit.member.residence.place.image.php", r -> {
            office.signedIn(r);
            JsonObject residence = office.find("residences", "uid", r.need("address_id"));
            JsonArray fields = new JsonArray();
            JsonArray others = new JsonArray();
            Set<String> sampleFields = residenceSampleFields(office);
            for (JsonElement e : images(r)) {
                (sampleFields.contains(str(e.getAsJsonObject(), "image_key")) ? fields : others).add(e);
            }
            residence.add("field_image_list", fields);
            residence.add("image_list", others);
            return null;
        });
        office.on("edit.client.address.map.info.php", r -> {
            office.signedIn(r);
            JsonObject residence = office.find("residences", "uid", r.need("address_id"));
            residence.addProperty("coord_x", parseDouble(r.need("cord_x")));
            residence.addProperty("coord_y", parseDouble(r.need("cord_y")));
            residence.addProperty("location", r.get("location"));
            return null;
        });
        office.on("get.client.residence.address.history.php", r -> {
            office.signedIn(r);
            String memberId = str(office.find("clients", "uid", r.need("member_id")), "uid");
            JsonObject data = new JsonObject();
            data.add("list", BackOffice.newestFirst(BackOffice.where(office.list("residence_history"), "member_id", memberId)));
            return data;
        });

        // ---- an asset's business addresses ----
        office.on("co.get.asset.address.detail.by.business.php", r -> {
            office.signedIn(r);
            String assetId = r.need("asset_id");
            JsonObject info = new JsonObject();
            String addressId = r.get("asset_address_id");
            if (addressId.isEmpty()) {
                info.addProperty("address_ref_id", mainBusiness(office, assetId));
            } else {
                JsonObject address = assetAddress(office, assetId, addressId);
                info.add("address_ref_id", address.get("business_id"));
                JsonObject extend = new JsonObject();
                extend.add("extend_location", address.get("extend_location"));
                extend.add("image_list", address.get("image_list"));
                info.add("extend_location_info", extend);
            }
            JsonObject data = new JsonObject();
            data.add("business_list", office.list("businesses"));
            data.add("asset_info", info);
            return data;
        });
        // No address id and no text: the asset's main location; else a new or changed additional one.
        office.on("co.edit.asset.address.by.business.php", r -> {
            office.signedIn(r);
            String assetId = r.need("asset_id");
            JsonObject business = office.find("businesses", "uid", r.need("business_id"));
            String addressId = r.get("asset_address_id");
            String text = r.get("asset_extend_location");
            if (addressId.isEmpty() && text.isEmpty()) {
                JsonObject main = mainLocation(office, assetId);
                if (main == null) {
                    main = new JsonObject();
                    main.addProperty("asset_id", assetId);
                    office.list("asset_main_locations").add(main);
                }
                main.add("business_id", business.get("uid"));
                return null;
            }
            JsonObject address;
            if (addressId.isEmpty()) {
                address = new JsonObject();
                address.addProperty("uid", BackOffice.newId());
                address.addProperty("asset_id", assetId);
                office.list("asset_addresses").add(address);
            } else {
                address = assetAddress(office, assetId, addressId);
            }
            address.add("business_id", business.get("uid"));
            address.add("business_name", business.get("business_name"));
            address.addProperty("extend_location", text);
            address.add("image_list", images(r));
            address.addProperty("update_time", BackOffice.now());
            return null;
        });
        office.on("co.get.asset.address.extend.list.php", r -> {
            office.signedIn(r);
            String assetId = r.need("asset_id");
            JsonObject page = BackOffice.page(BackOffice.where(office.list("asset_addresses"), "asset_id", assetId), r);
            String main = mainBusiness(office, assetId);
            JsonObject data = new JsonObject();
            data.addProperty("main_address", main.isEmpty() ? "" : str(office.find("businesses", "uid", main), "address"));
            data.add("pageNumber", page.get("page_number"));
            data.add("pageTotal", page.get("page_total"));
            data.add("list", page.get("list"));
            return data;
        });
    }

    /** The list's filters: login code (part of it), CID, phone (country and number) and branch. */
    private static boolean matches(JsonObject c, BackOffice.Request r) {
        String loginCode = r.get("login_code").toLowerCase(Locale.US);
        return (loginCode.isEmpty() || str(c, "login_code").toLowerCase(Locale.US).contains(loginCode))
                && (r.get("obj_guid").isEmpty() || r.get("obj_guid").equals(str(c, "obj_guid")))
                && (r.get("phone_number").isEmpty() || (r.get("phone_number").equals(str(c, "phone_number"))
                && (r.get("phone_country").isEmpty() || r.get("phone_country").equals(str(c, "phone_country")))))
                && (r.get("search_branch_id").isEmpty() || r.get("search_branch_id").equals(str(c, "branch_id")));
    }

    private static Object register(BackOffice office, BackOffice.Request r) throws BackOffice.Refused {
        office.signedInById(r);
        JsonObject sms = office.find("sms_codes", "verify_id", r.need("sms_id"));
        if (!sms.get("verified").getAsBoolean() || !str(sms, "code").equals(r.get("sms_code"))
                || !str(sms, "phone").equals(r.get("phone")) || !str(sms, "country_code").equals(r.get("country_code"))) {
            throw new BackOffice.Refused(CODE_WRONG_VERIFY_CODE, "Wrong verification code");
        }
        if (phoneUser(office, r.get("country_code"), r.get("phone")) != null) {
            throw new BackOffice.Refused(CODE_PHONE_USED, "The phone number is already registered");
        }
        if (loginUser(office, r.need("login_code")) != null) {
            throw new BackOffice.Refused(CODE_ACCOUNT_EXISTS, "This account already exists");
        }
        r.need("password");
        r.need("member_image");
        JsonArray clients = office.list("clients");
        JsonObject c = new JsonObject();
        c.addProperty("uid", BackOffice.newId());
        c.addProperty("login_code", r.get("login_code"));
        c.addProperty("password", r.get("password"));
        c.addProperty("obj_guid", String.valueOf(10000001 + clients.size()));
        c.addProperty("display_name", r.get("display_name"));
        c.addProperty("kh_display_name", "");
        c.addProperty("phone_country", r.get("country_code"));
        c.addProperty("phone_number", r.get("phone"));
        c.addProperty("member_icon", r.get("member_image"));
        c.addProperty("member_state", 1);
        c.addProperty("branch_id", office.officer.has("branch_id") ? str(office.officer, "branch_id") : "");
        for (String key : new String[]{"id_sn", "gender", "civil_status", "birthday", "work_type", "register_coord_x",
                "register_coord_y", "register_location", "id1", "id2", "id3", "id4", "address_group", "street", "house_number"}) {
            c.addProperty(key, r.get(key));
        }
        c.addProperty("create_time", BackOffice.now());
        c.addProperty("is_lock_for_co_edit", 0);
        clients.add(c);
        return null;
    }

    private static Object editResidence(BackOffice office, BackOffice.Request r) throws BackOffice.Refused {
        office.signedIn(r);
        String memberId = str(office.find("clients", "uid", r.need("member_id")), "uid");
        String[] texts = new String[4];
        for (int i = 0; i < 4; i++) {
            texts[i] = str(office.find("address_tree", "uid", r.need("id" + (i + 1))), "node_text");
        }
        JsonArray posted = images(r);
        JsonObject residence = residenceOf(office, memberId);
        String addressId = r.get("address_id");
        if (residence == null) {
            if (!addressId.isEmpty() && !"0".equals(addressId)) {
                throw new BackOffice.Refused(404, "No residences with uid " + addressId);
            }
            residence = new JsonObject();
            residence.addProperty("uid", office.list("residences").size() + 1);
            residence.addProperty("member_id", memberId);
            residence.add("field_image_list", new JsonArray());
            office.list("residences").add(residence);
        } else if (!addressId.equals(str(residence, "uid"))) {
            throw new BackOffice.Refused(404, "No residences with uid " + addressId + " for this client");
        }
        for (int i = 0; i < 4; i++) {
            residence.addProperty("id" + (i + 1), r.get("id" + (i + 1)));
            residence.addProperty("id" + (i + 1) + "_text", texts[i]);
        }
        residence.addProperty("street", r.get("street"));
        residence.addProperty("address_group", r.get("address_group"));
        residence.addProperty("house_number", r.get("house_number"));
        String detail = r.get("address_detail").isEmpty() ? r.get("full_text") : r.get("address_detail");
        residence.addProperty("address_detail", detail);
        // the house images of the sample slots stay in field_image_list
        Set<String> fieldUrls = new HashSet<>();
        for (JsonElement e : residence.getAsJsonArray("field_image_list")) {
            fieldUrls.add(str(e.getAsJsonObject(), "image_url"));
        }
        JsonArray others = new JsonArray();
        for (JsonElement e : posted) {
            if (!fieldUrls.contains(str(e.getAsJsonObject(), "image_url"))) {
                others.add(e);
            }
        }
        residence.add("image_list", others);
        if (!r.get("cord_x").isEmpty() && !r.get("cord_y").isEmpty()) {
            residence.addProperty("coord_x", parseDouble(r.get("cord_x")));
            residence.addProperty("coord_y", parseDouble(r.get("cord_y")));
            residence.addProperty("location", detail);
        }
        JsonObject history = new JsonObject();
        history.addProperty("member_id", memberId);
        history.addProperty("address_detail", detail);
        history.addProperty("create_time", BackOffice.now());
        history.add("image_list", others.deepCopy());
        history.add("videos", new JsonArray());
        office.list("residence_history").add(history);
        return null;
    }

    private static JsonObject residenceOf(BackOffice office, String memberId) {
        for (JsonElement e : office.list("residences")) {
            if (memberId.equals(str(e.getAsJsonObject(), "member_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> residenceSampleFields(BackOffice office) {
        Set<String> names = new HashSet<>();
        JsonElement samples = office.seed.getAsJsonObject("init").getAsJsonObject("system_define").get("residence_place_sample_image");
        if (samples != null && samples.isJsonArray()) {
            for (JsonElement e : samples.getAsJsonArray()) {
                names.add(str(e.getAsJsonObject(), "field_name"));
            }
        }
        return names;
    }

    /** The image_list parameter: JSON, URL-encoded once more by the app. Each image gets a uid. */
    private static JsonArray images(BackOffice.Request r) throws BackOffice.Refused {
        String text = r.get("image_list");
        if (text.isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonArray list = JsonParser.parseString(URLDecoder.decode(text, StandardCharsets.UTF_8)).getAsJsonArray();
            JsonArray stored = new JsonArray();
            for (JsonElement e : list) {
                JsonObject image = e.getAsJsonObject();
                if (str(image, "image_url").isEmpty()) {
                    throw new BackOffice.Refused(400, "An image has no url");
                }
                JsonObject copy = new JsonObject();
                copy.addProperty("uid", BackOffice.newId());
                copy.add("image_url", image.get("image_url"));
                copy.add("image_key", image.get("image_key"));
                copy.addProperty("image_source", image.has("image_source") ? image.get("image_source").getAsInt() : 0);
                stored.add(copy);
            }
            return stored;
        } catch (RuntimeException e) {
            throw new BackOffice.Refused(400, "Bad image_list");
        }
    }

    /** The asset's main location: the last one kept for it. */
    private static JsonObject mainLocation(BackOffice office, String assetId) {
        JsonArray kept = BackOffice.where(office.list("asset_main_locations"), "asset_id", assetId);
        return kept.size() == 0 ? null : kept.get(kept.size() - 1).getAsJsonObject();
    }

    private static String mainBusiness(BackOffice office, String assetId) {
        JsonObject main = mainLocation(office, assetId);
        return main == null ? "" : str(main, "business_id");
    }

    private static JsonObject assetAddress(BackOffice office, String assetId, String addressId) throws BackOffice.Refused {
        JsonObject address = office.find("asset_addresses", "uid", addressId);
        if (!assetId.equals(str(address, "asset_id"))) {
            throw new BackOffice.Refused(404, "No address " + addressId + " for asset " + assetId);
        }
        return address;
    }

    private static JsonObject phoneUser(BackOffice office, String country, String phone) {
        for (JsonElement e : office.list("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (phone.equals(str(c, "phone_number")) && country.equals(str(c, "phone_country"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject loginUser(BackOffice office, String loginCode) {
        for (JsonElement e : office.list("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!loginCode.isEmpty() && loginCode.equalsIgnoreCase(str(c, "login_code"))) {
                return c;
            }
        }
        return null;
    }

    private static void addState(JsonObject list, JsonObject member, String item, int state) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", str(member, "uid") + "-" + item);
        o.addProperty("check_item", item);
        o.add("member_id", member.get("uid"));
        o.addProperty("state", state);
        list.add(item, o);
    }

    private static String lastTime(JsonArray items) {
        String last = "";
        for (JsonElement e : items) {
            String t = str(e.getAsJsonObject(), "update_time").isEmpty()
                    ? str(e.getAsJsonObject(), "create_time") : str(e.getAsJsonObject(), "update_time");
            if (t.compareTo(last) > 0) {
                last = t;
            }
        }
        return last;
    }

    private static JsonObject withoutPassword(JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static boolean has(JsonObject o, String key) {
        return !str(o, key).isEmpty();
    }

    private static double parseDouble(String s) throws BackOffice.Refused {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            throw new BackOffice.Refused(400, "Bad coordinate " + s);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
