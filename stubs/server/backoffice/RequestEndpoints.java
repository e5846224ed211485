// Stand-in back office: client requests, guarantees, client documents and fingerprint collection.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

class RequestEndpoints {

    static void register(BackOffice office) {
        // J27 client documents (read-only help pages from the bank's setup)
        office.on("get.client.document.required.help.php", r -> {
            JsonObject data = new JsonObject();
            data.add("list", office.list("client_documents"));
            return data;
        });

        // J24 fingerprints: one collection per member (member_id) or guarantor (relative_id)
        office.on("get.member.collect.fingerprint.by.co.php", r -> fingerprints(office, r, "member_id"));
        office.on("get.member.relative.collect.fingerprint.by.co.php", r -> fingerprints(office, r, "relative_id"));
        office.on("submit.member.collect.fingerprint.by.co.php", r -> submitFingerprints(office, r, "member_id"));
        office.on("submit.member.relative.collect.fingerprint.by.co.php", r -> submitFingerprints(office, r, "relative_id"));

        // J25 client requests
        registerRequests(office);

        // J26 guarantees (relatives who co-borrow or guarantee for a member)
        office.on("get.member.relative.profile.cert.type.php", r -> {
            JsonObject data = new JsonObject();
            data.add("cert_type", office.list("relative_cert_types"));
            return data;
        });
        office.on("member.relative.get.list.v3.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("relatives")) {
                if (memberId.equals(e.getAsJsonObject().get("member_id").getAsString())) {
                    list.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("relative_list", list);
            return data;
        });
        office.on("member.relative.add.v3.php", r -> {
            office.signedIn(r);
            JsonObject relative = new JsonObject();
            String uid = BackOffice.newId();
            relative.addProperty("uid", uid);
            relative.addProperty("relative_id", uid);
            relative.addProperty("member_id", r.need("member_id"));
            relative.addProperty("create_time", now());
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
            data.add("list", office.list("loan_products"));
            data.add("slave_list", new JsonArray());
            data.addProperty("active_contract_num", 0);
            data.add("active_contract_list", new JsonArray());
            return data;
        });
        office.on("get.member.add.new.credit.request.param.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonArray relatives = new JsonArray();
            for (JsonElement e : office.list("relatives")) {
                if (memberId.equals(e.getAsJsonObject().get("member_id").getAsString())) {
                    relatives.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("asset_list", new JsonArray());
            data.add("relative_list", relatives);
            return data;
        });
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
        record.addProperty("create_time", now());
        record.add("image_list", images);
        all.add(record);
        return null;
    }

    /** Values the app URL-encodes itself before posting (JSON lists) arrive encoded once more. */
    static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
