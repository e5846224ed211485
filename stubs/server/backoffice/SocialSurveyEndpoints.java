// Stand-in back office: a client request's social survey, and the guarantee selection and file pages.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class SocialSurveyEndpoints {

    static void register(BackOffice office) {
        // The bank's respondent types reach the app in the init answer (seed.json leaves them empty).
        JsonObject system = office.seed.getAsJsonObject("init").getAsJsonObject("system_define");
        if (system.getAsJsonArray("social_respondent_type").isEmpty()) {
            system.add("social_respondent_type", office.seed.get("social_respondent_types"));
        }

        // Social survey: what neighbours and others say about the member, per request
        office.on("get.member.social.survey.list.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            String requestId = r.need("request_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("social_surveys")) {
                JsonObject survey = e.getAsJsonObject();
                if (memberId.equals(survey.get("member_id").getAsString()) && requestId.equals(survey.get("request_id").getAsString())) {
                    list.add(survey);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        office.on("member.social.survey.add.php", r -> {
            JsonObject officer = office.signedIn(r);
            JsonObject request = ofMember(office, r.need("request_id"), r.need("member_id"));
            JsonObject survey = new JsonObject();
            survey.addProperty("uid", BackOffice.newId());
            survey.addProperty("member_id", request.get("member_id").getAsString());
            survey.addProperty("request_id", request.get("uid").getAsString());
            survey.addProperty("respondent_name", r.need("respondent_name"));
            survey.addProperty("respondent_type", r.need("respondent_type"));
            // kept as digits: the app shows it after a "+"
            survey.addProperty("country_code", r.get("country_code").replaceFirst("^\\+", ""));
            for (String key : new String[]{"phone_number", "evaluation", "client_attitude", "remark"}) {
                survey.addProperty(key, r.get(key));
            }
            survey.addProperty("officer_name", officer.get("user_name").getAsString());
            survey.addProperty("create_time", BackOffice.now());
            office.list("social_surveys").add(survey);
            return null;
        });

        // The guarantors chosen for a request, from the member's relatives (kept as a new request keeps them)
        office.on("member.credit.request.add.relative.v3.php", r -> {
            office.signedIn(r);
            JsonObject request = office.find("credit_requests", "uid", r.need("request_id"));
            String memberId = request.get("member_id").getAsString();
            JsonArray chosen = new JsonArray();
            for (String id : RequestEndpoints.ids(r.get("relative_ids"))) {
                JsonObject relative = office.find("relatives", "uid", id);
                if (!memberId.equals(relative.get("member_id").getAsString())) {
                    throw new BackOffice.Refused(400, "Guarantor " + id + " is not this client's");
                }
                chosen.add(RequestEndpoints.guarantor(relative));
            }
            request.add("relative_list", chosen);
            return null;
        });

        // A guarantor's certificate file of one type: the bank's fields and pictures, filled from what was kept
        office.on("member.relative.get.profile.result.by.type.php", r -> {
            office.signedIn(r);
            JsonObject relative = office.find("relatives", "uid", r.need("relative_id"));
            JsonObject file = certType(office, r.need("type")).deepCopy();
            JsonObject kept = kept(relative, file.get("type").getAsString());
            file.addProperty("relative_cert_result", kept == null ? "0" : "1");
            for (JsonElement e : file.getAsJsonArray("input_field_list")) {
                JsonObject field = e.getAsJsonObject();
                String name = field.get("field_name").getAsString();
                if (kept != null && kept.getAsJsonObject("fields").has(name)) {
                    field.add("field_value", kept.getAsJsonObject("fields").get(name));
                }
            }
            for (JsonElement e : file.getAsJsonArray("upload_image_list")) {
                JsonObject image = e.getAsJsonObject();
                if (kept != null) {
                    for (JsonElement k : kept.getAsJsonArray("image_list")) {
                        if (image.get("field_name").getAsString().equals(k.getAsJsonObject().get("image_key").getAsString())) {
                            image.add("fill_image", k.getAsJsonObject().get("image_url"));
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("page_data", file);
            return data;
        });
        office.on("member.relative.profile.cert.submit.php", r -> {
            office.signedIn(r);
            JsonObject relative = office.find("relatives", "uid", r.need("relative_id"));
            JsonObject type = certType(office, r.need("type"));
            JsonObject fields = new JsonObject();
            for (JsonElement e : type.getAsJsonArray("input_field_list")) {
                JsonObject field = e.getAsJsonObject();
                String name = field.get("field_name").getAsString();
                fields.addProperty(name, field.get("is_required").getAsInt() == 1 ? r.need(name) : r.get(name));
            }
            JsonArray images = r.get("image_list").isEmpty() ? new JsonArray()
                    : JsonParser.parseString(RequestEndpoints.decode(r.get("image_list"))).getAsJsonArray();
            JsonObject cert = new JsonObject();
            cert.add("fields", fields);
            cert.add("image_list", images);
            cert.addProperty("create_time", BackOffice.now());
            if (!relative.has("certs")) {
                relative.add("certs", new JsonObject());
            }
            relative.getAsJsonObject("certs").add(type.get("type").getAsString(), cert);
            return null;
        });
    }

    /** The member's request: an id of another member's request is refused. */
    private static JsonObject ofMember(BackOffice office, String requestId, String memberId) throws BackOffice.Refused {
        JsonObject request = office.find("credit_requests", "uid", requestId);
        if (!memberId.equals(request.get("member_id").getAsString())) {
            throw new BackOffice.Refused(400, "Not a request of this member");
        }
        return request;
    }

    private static JsonObject certType(BackOffice office, String type) throws BackOffice.Refused {
        return office.find("relative_cert_types", "type", type);
    }

    private static JsonObject kept(JsonObject relative, String type) {
        return relative.has("certs") && relative.getAsJsonObject("certs").has(type)
                ? relative.getAsJsonObject("certs").getAsJsonObject(type) : null;
    }
}
