// Stand-in back office: family survey, income, interest and fees, extend attachments, custom contracts and codes.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Iterator;

class SurveyEndpoints {

    static void register(BackOffice office) {
        registerFamily(office);
        registerBusiness(office);
        registerSalary(office);
        registerRental(office);
        registerInterestFees(office);
        registerAttachments(office);
        registerCustomCodes(office);
        // The client's relatives ("relatives", which RequestEndpoints' guarantee screens keep) and the family
        // pictures that AddMoreImageActivity adds ("family_images": member_id for the household, family_member_id
        // for a member).
        office.on("officer.get.member.relative.list.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("list", relatives(office, r.need("member_id")));
            return data;
        });
        office.on("member.family.image.add.php", r -> {
            office.signedIn(r);
            addFamilyImages(office, "member_id", r.need("member_id"), r);
            return null;
        });
        office.on("add.family.member.image.php", r -> {
            office.signedIn(r);
            addFamilyImages(office, "family_member_id", office.find("family_members", "uid", r.need("family_member_id"))
                    .get("uid").getAsString(), r);
            return null;
        });
    }

    private static void addFamilyImages(BackOffice office, String key, String id, BackOffice.Request r) throws BackOffice.Refused {
        JsonArray images = images(r.get("image_list"));
        if (images.size() == 0) {
            throw new BackOffice.Refused(400, "No picture to add");
        }
        for (JsonElement image : images) {
            image.getAsJsonObject().addProperty(key, id);
            office.list("family_images").add(image);
        }
    }

    // ---- family survey ----

    private static void registerFamily(BackOffice office) {
        office.on("get.member.family.summary.data.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonObject data = new JsonObject();
            JsonArray members = new JsonArray();
            for (JsonElement e : BackOffice.where(office.list("family_members"), "member_id", memberId)) {
                members.add(familyMember(office, e.getAsJsonObject()));
            }
            data.add("family_members", members);
            data.add("family_transport", BackOffice.where(office.list("family_transports"), "member_id", memberId));
            data.add("family_images", BackOffice.where(office.list("family_images"), "member_id", memberId));
            return data;
        });
        office.on("member.family.members.add.php", r -> {
            office.signedIn(r);
            JsonObject member = new JsonObject();
            member.addProperty("uid", BackOffice.newId());
            member.addProperty("member_id", r.need("member_id"));
            memberInfo(office, member, r);
            member.add("education_list", new JsonArray());
            member.add("work_list", new JsonArray());
            for (JsonElement image : images(r.get("image_list"))) {
                image.getAsJsonObject().add("family_member_id", member.get("uid"));
                office.list("family_images").add(image);
            }
            office.list("family_members").add(member);
            return null;
        });
        office.on("edit.member.family.member.info.php", r -> {
            office.signedIn(r);
            memberInfo(office, office.find("family_members", "uid", r.need("family_member_id")), r);
            return null;
        });
        office.on("get.family.member.detail.info.php", r -> {
            office.signedIn(r);
            return familyMember(office, office.find("family_members", "uid", r.need("family_member_id")));
        });
        office.on("delete.member.family.member.php", r -> {
            office.signedIn(r);
            office.list("family_members").remove(office.find("family_members", "uid", r.need("family_member_id")));
            return null;
        });
        office.on("member.family.transport.add.php", r -> {
            office.signedIn(r);
            JsonObject transport = new JsonObject();
            transport.addProperty("uid", BackOffice.newId());
            transport.addProperty("member_id", r.need("member_id"));
            transportInfo(office, transport, r);
            office.list("family_transports").add(transport);
            return null;
        });
        office.on("edit.member.family.transport.info.php", r -> {
            office.signedIn(r);
            transportInfo(office, office.find("family_transports", "uid", r.need("transport_id")), r);
            return null;
        });
        office.on("delete.member.family.transport.php", r -> {
            office.signedIn(r);
            office.list("family_transports").remove(office.find("family_transports", "uid", r.need("transport_id")));
            return null;
        });
        office.on("delete.member.family.image.php", r -> {
            office.signedIn(r);
            office.list("family_images").remove(office.find("family_images", "uid", r.need("image_id")));
            return null;
        });
        office.on("delete.family.member.image.php", r -> {
            office.signedIn(r);
            office.list("family_images").remove(office.find("family_images", "uid", r.need("image_id")));
            return null;
        });
        office.on("add.family.member.education.php", r -> {
            office.signedIn(r);
            JsonObject education = new JsonObject();
            education.addProperty("uid", BackOffice.newId());
            educationInfo(office, education, r);
            office.find("family_members", "uid", r.need("family_member_id")).getAsJsonArray("education_list").add(education);
            return null;
        });
        office.on("edit.family.member.education.php", r -> {
            office.signedIn(r);
            educationInfo(office, nested(office.list("family_members"), "education_list", r.need("education_id")), r);
            return null;
        });
        office.on("delete.family.member.education.php", r -> {
            office.signedIn(r);
            removeNested(office.list("family_members"), "education_list", r.need("education_id"));
            return null;
        });
        office.on("add.family.member.work.php", r -> {
            office.signedIn(r);
            JsonObject work = new JsonObject();
            work.addProperty("uid", BackOffice.newId());
            workInfo(work, r);
            office.find("family_members", "uid", r.need("family_member_id")).getAsJsonArray("work_list").add(work);
            return null;
        });
        office.on("edit.family.member.work.php", r -> {
            office.signedIn(r);
            workInfo(nested(office.list("family_members"), "work_list", r.need("work_id")), r);
            return null;
        });
        office.on("delete.family.member.work.php", r -> {
            office.signedIn(r);
            removeNested(office.list("family_members"), "work_list", r.need("work_id"));
            return null;
        });
    }

    /** A family member with its pictures. */
    private static JsonObject familyMember(BackOffice office, JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.add("image_list", BackOffice.where(office.list("family_images"), "family_member_id", member.get("uid").getAsString()));
        return copy;
    }

    private static void memberInfo(BackOffice office, JsonObject member, BackOffice.Request r) throws BackOffice.Refused {
        String relation = r.need("relation_type");
        JsonObject type = item(office.seed.getAsJsonObject("init").getAsJsonObject("user_define")
                .getAsJsonArray("guarantee_relationship"), "item_code", relation, "relation type");
        member.addProperty("name", r.need("name"));
        member.addProperty("gender", r.need("gender"));
        member.addProperty("birthday", dateTime(r.need("birthday")));
        member.addProperty("relation_type", relation);
        member.addProperty("relation_name", type.get("item_name").getAsString());
    }

    private static void transportInfo(BackOffice office, JsonObject transport, BackOffice.Request r) throws BackOffice.Refused {
        item(systemDefine(office).getAsJsonArray("transport_type"), "type", r.need("transport_type"), "transport type");
        transport.addProperty("transport_type", r.get("transport_type"));
        transport.addProperty("brand", r.need("brand"));
        transport.addProperty("model", r.need("model"));
        transport.addProperty("license_number", r.get("license_number"));
        transport.addProperty("price", amount(r.get("price"), "price", false));
        transport.addProperty("buy_time", dateTime(r.need("buy_time")));
    }

    private static void educationInfo(BackOffice office, JsonObject education, BackOffice.Request r) throws BackOffice.Refused {
        item(systemDefine(office).getAsJsonArray("education_degree_type"), "type", r.need("degree_type"), "degree");
        item(systemDefine(office).getAsJsonArray("school_type"), "type", r.need("school_type_code"), "school type");
        education.addProperty("degree_type", r.get("degree_type"));
        education.addProperty("school_type_code", r.get("school_type_code"));
        education.addProperty("school_name", r.need("school_name"));
        education.addProperty("tuition_fee", amount(r.get("tuition_fee"), "tuition fee", false));
        education.addProperty("remark", r.get("remark"));
    }

    private static void workInfo(JsonObject work, BackOffice.Request r) throws BackOffice.Refused {
        work.addProperty("company_name", r.need("company_name"));
        work.addProperty("company_phone", r.need("company_phone"));
        work.addProperty("position", r.need("position"));
        work.addProperty("salary", amount(r.get("salary"), "salary", false));
        work.addProperty("start_date", dateTime(r.need("start_date")));
        work.addProperty("end_date", r.get("end_date").isEmpty() ? "" : dateTime(r.get("end_date")));
    }

    // ---- income: business ----

    private static void registerBusiness(BackOffice office) {
        office.on("officer.get.member.industry.list.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonArray industries = new JsonArray();
            double profit = 0;
            for (JsonElement e : office.list("industries")) {
                JsonObject industry = e.getAsJsonObject();
                JsonArray researches = new JsonArray();
                for (JsonObject research : businesses(office, memberId, industry.get("industry_id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("research_id", research.get("research_id"));
                    row.add("branch_code", research.get("branch_code"));
                    researches.add(row);
                    profit += research.get("profit").getAsDouble();
                }
                JsonObject group = new JsonObject();
                group.add("industry_id", industry.get("industry_id"));
                group.add("industry_name", industry.get("industry_name"));
                group.add("research_list", researches);
                industries.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("industry_list", industries);
            data.addProperty("total_profit", money(profit));
            return data;
        });
        office.on("get.member.income.business.research.detail.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            JsonObject industry = office.find("industries", "industry_id", r.need("industry_id"));
            JsonObject info = new JsonObject();
            info.add("industry_json", industry.get("industry_json"));
            JsonObject data = new JsonObject();
            data.add("member_industry_info", info);
            String researchId = r.get("research_id");
            JsonArray relatives = relatives(office, memberId).deepCopy();
            if (!researchId.isEmpty() && !"0".equals(researchId)) {
                JsonObject research = office.find("business_researches", "research_id", researchId).deepCopy();
                research.add("uid", research.get("research_id"));
                data.add("last_research_info", research);
                // the owners are the relatives the research saved
                String owners = "," + research.get("relative_id").getAsString() + ",";
                for (JsonElement e : relatives) {
                    e.getAsJsonObject().addProperty("is_business_owner", owners.contains("," + e.getAsJsonObject().get("uid").getAsString() + ",") ? 1 : 0);
                }
            }
            if (relatives.size() > 0) {
                data.add("relative_list", relatives);
            }
            data.add("business_place", new JsonArray());
            data.add("label", industry.get("label"));
            return data;
        });
        office.on("submit.member.income.business.v2.php", r -> {
            office.signedIn(r);
            String memberId = r.need("member_id");
            String industryId = office.find("industries", "industry_id", r.need("industry_id")).get("industry_id").getAsString();
            String researchId = r.get("research_id");
            String name = r.need("branch_code");
            JsonObject research;
            if (researchId.isEmpty() || "0".equals(researchId)) {
                for (JsonObject other : businesses(office, memberId, industryId)) {
                    if (name.equals(other.get("branch_code").getAsString())) {
                        throw new BackOffice.Refused(400, "A business named " + name + " is already recorded");
                    }
                }
                research = new JsonObject();
                research.addProperty("research_id", BackOffice.newId());
                research.addProperty("member_id", memberId);
                research.addProperty("industry_id", industryId);
                research.addProperty("branch_code", name);
                research.add("image_list", new JsonArray());
                office.list("business_researches").add(research);
            } else {
                research = office.find("business_researches", "research_id", researchId);
            }
            research.addProperty("request_id", r.get("request_id"));
            research.addProperty("relative_id", r.need("relative_id"));
            research.addProperty("industry_place_text", r.get("industry_place_text"));
            research.addProperty("employees", BackOffice.parseInt(r.get("business_employees"), 0));
            double income = Double.parseDouble(amount(r.get("business_income"), "income", false));
            double expense = Double.parseDouble(amount(r.get("business_expense"), "expense", false));
            research.addProperty("income", income);
            research.addProperty("expense", expense);
            research.addProperty("profit", income - expense);
            research.addProperty("business_term", BackOffice.parseInt(r.get("business_term"), 0));
            research.addProperty("coord_x", BackOffice.parseDouble(r.get("coord_x"), 0));
            research.addProperty("coord_y", BackOffice.parseDouble(r.get("coord_y"), 0));
            research.addProperty("address_detail", r.get("address_detail"));
            research.addProperty("research_text", BackOffice.decoded(r.get("industry_research_json")));
            research.addProperty("research_text_src", BackOffice.decoded(r.get("research_text_src")));
            JsonArray images = research.getAsJsonArray("image_list");
            removeIds(images, r.get("delete_image_ids"));
            images.addAll(images(r.get("image_list")));
            return null;
        });
        office.on("member.income.business.delete.php", r -> {
            office.signedIn(r);
            JsonObject research = office.find("business_researches", "research_id", r.need("research_id"));
            if (!research.get("member_id").getAsString().equals(r.need("member_id"))) {
                throw new BackOffice.Refused(404, "No business research " + r.get("research_id") + " for this client");
            }
            office.list("business_researches").remove(research);
            return null;
        });
        office.on("edit.member.business.address.php", r -> {
            office.signedIn(r);
            JsonObject research = office.find("business_researches", "research_id", r.need("income_business_id"));
            research.addProperty("coord_x", BackOffice.parseDouble(r.get("coord_x"), 0));
            research.addProperty("coord_y", BackOffice.parseDouble(r.get("coord_y"), 0));
            research.addProperty("address_detail", r.get("address_detail"));
            return null;
        });
        office.on("officer.delete.business.scene.php", r -> {
            office.signedIn(r);
            removeNested(office.list("business_researches"), "image_list", r.need("uid"));
            return null;
        });
    }

    private static java.util.List<JsonObject> businesses(BackOffice office, String memberId, String industryId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : office.list("business_researches")) {
            JsonObject o = e.getAsJsonObject();
            if (memberId.equals(o.get("member_id").getAsString()) && industryId.equals(o.get("industry_id").getAsString())) {
                list.add(o);
            }
        }
        return list;
    }

    // ---- income: salary ----

    private static void registerSalary(BackOffice office) {
        office.on("officer.get.last.member.income.salary.php", r -> {
            office.signedIn(r);
            JsonArray list = BackOffice.where(office.list("income_salaries"), "member_id", r.need("member_id"));
            double total = 0;
            for (JsonElement e : list) {
                total += e.getAsJsonObject().get("salary").getAsDouble();
            }
            JsonObject data = new JsonObject();
            if (list.size() > 0) {
                data.add("list", list);
            }
            data.addProperty("total_income", money(total));
            return data;
        });
        office.on("submit.member.income.salary.v2.php", r -> {
            office.signedIn(r);
            JsonObject salary = new JsonObject();
            salary.addProperty("uid", nextNumber(office, "income_salaries"));
            salary.addProperty("member_id", r.need("member_id"));
            salary.addProperty("request_id", r.get("request_id"));
            salary.add("image_list", new JsonArray());
            salaryInfo(office, salary, r);
            office.list("income_salaries").add(salary);
            return null;
        });
        office.on("edit.member.income.salary.v2.php", r -> {
            office.signedIn(r);
            salaryInfo(office, office.find("income_salaries", "uid", r.need("uid")), r);
            return null;
        });
        office.on("edit.member.income.salary.address.php", r -> {
            office.signedIn(r);
            JsonObject salary = office.find("income_salaries", "uid", r.need("income_salary_id"));
            salary.addProperty("coord_x", BackOffice.parseDouble(r.get("coord_x"), 0));
            salary.addProperty("coord_y", BackOffice.parseDouble(r.get("coord_y"), 0));
            salary.addProperty("address_detail", r.get("address_detail"));
            return null;
        });
        office.on("officer.delete.member.income.salary.php", r -> {
            office.signedIn(r);
            office.list("income_salaries").remove(office.find("income_salaries", "uid", r.need("uid")));
            return null;
        });
    }

    private static void salaryInfo(BackOffice office, JsonObject salary, BackOffice.Request r) throws BackOffice.Refused {
        salary.addProperty("company_name", r.need("company_name"));
        salary.addProperty("company_phone", r.need("company_phone"));
        salary.addProperty("position", r.need("position"));
        salary.addProperty("salary", amount(r.need("salary"), "salary", true));
        salary.addProperty("service_month", r.get("service_month"));
        String relativeId = r.get("relative_id");
        salary.addProperty("relative_id", relativeId);
        salary.addProperty("relative_name", relativeId.isEmpty() || "0".equals(relativeId)
                ? r.get("relative_name") : office.find("relatives", "uid", relativeId).get("name").getAsString());
        for (String key : new String[]{"address_group", "street", "house_number"}) {
            if (r.params.containsKey(key)) {
                salary.addProperty(key, r.get(key));
            }
        }
        if (r.params.containsKey("id1")) {
            office.places(salary, r);
        }
        salary.addProperty("coord_x", BackOffice.parseDouble(r.get("coord_x"), 0));
        salary.addProperty("coord_y", BackOffice.parseDouble(r.get("coord_y"), 0));
        salary.addProperty("address_detail", r.get("address_detail"));
        JsonArray images = salary.getAsJsonArray("image_list");
        removeIds(images, r.get("delete_image_ids"));
        images.addAll(images(r.get("image_list")));
    }

    // ---- income: rental of an asset ----

    private static void registerRental(BackOffice office) {
        office.on("submit.asset.rental.research.v2.php", r -> {
            office.signedIn(r);
            JsonObject rental = new JsonObject();
            rental.addProperty("uid", BackOffice.newId());
            rental.addProperty("asset_id", r.need("asset_id"));
            rental.addProperty("request_id", r.get("request_id"));
            rental.add("image_list", new JsonArray());
            rentalInfo(rental, r);
            office.list("asset_rentals").add(rental);
            return null;
        });
        office.on("edit.asset.rental.research.v2.php", r -> {
            office.signedIn(r);
            rentalInfo(office.find("asset_rentals", "uid", r.need("uid")), r);
            return null;
        });
        office.on("officer.delete.member.asset.rental.research.php", r -> {
            office.signedIn(r);
            office.list("asset_rentals").remove(office.find("asset_rentals", "uid", r.need("uid")));
            return null;
        });
        office.on("officer.get.last.member.asset.rental.research.php", r -> {
            office.signedIn(r);
            JsonArray rentals = BackOffice.where(office.list("asset_rentals"), "asset_id", r.need("asset_id"));
            JsonObject data = new JsonObject();
            data.add("detail", rentals.size() == 0 ? JsonNull.INSTANCE : rentals.get(rentals.size() - 1));
            return data;
        });
    }

    private static void rentalInfo(JsonObject rental, BackOffice.Request r) throws BackOffice.Refused {
        rental.addProperty("renter", r.need("renter"));
        rental.addProperty("monthly_rent", amount(r.need("monthly_rent"), "monthly rent", true));
        rental.addProperty("remark", r.get("remark"));
        JsonArray images = rental.getAsJsonArray("image_list");
        removeIds(images, r.get("delete_image_ids"));
        images.addAll(images(r.get("image_list")));
    }

    // ---- interest and fee charges of a client request ----

    private static void registerInterestFees(BackOffice office) {
        office.on("credit.request.ifc.list.php", r -> {
            office.signedIn(r);
            JsonObject types = new JsonObject();
            for (JsonElement e : office.list("ifc_settings")) {
                JsonObject type = new JsonObject();
                type.add("uid", e.getAsJsonObject().get("uid"));
                type.add("title", e.getAsJsonObject().get("title"));
                types.add(type.get("uid").getAsString(), type);
            }
            JsonObject data = new JsonObject();
            data.add("ifc_list", types);
            data.add("request_fee_list", BackOffice.where(office.list("request_fees"), "request_id", r.need("request_id")));
            return data;
        });
        office.on("credit.request.ifc.custom.code.list.php", r -> {
            office.signedIn(r);
            JsonObject setting = office.find("ifc_settings", "uid", r.need("ifc_setting_id"));
            JsonArray values = new JsonArray();
            if (!r.get("request_ifc_id").isEmpty()) {
                values = office.find("request_fees", "uid", r.get("request_ifc_id")).getAsJsonArray("custom_code_info");
            }
            return withValues(setting.getAsJsonArray("custom_code"), values);
        });
        office.on("credit.request.add.ifc.php", r -> {
            office.signedIn(r);
            JsonObject fee = new JsonObject();
            fee.addProperty("uid", BackOffice.newId());
            fee.addProperty("request_id", r.need("request_id"));
            feeInfo(office, fee, r);
            office.list("request_fees").add(fee);
            return null;
        });
        office.on("credit.request.edit.ifc.php", r -> {
            office.signedIn(r);
            feeInfo(office, office.find("request_fees", "uid", r.need("uid")), r);
            return null;
        });
        office.on("credit.request.delete.ifc.php", r -> {
            office.signedIn(r);
            office.list("request_fees").remove(office.find("request_fees", "uid", r.need("uid")));
            return null;
        });
    }

    private static void feeInfo(BackOffice office, JsonObject fee, BackOffice.Request r) throws BackOffice.Refused {
        JsonObject setting = office.find("ifc_settings", "uid", r.need("ifc_id"));
        String currency = r.need("currency");
        if (!systemDefine(office).getAsJsonObject("currency").entrySet().stream()
                .anyMatch(e -> e.getValue().getAsString().equals(currency))) {
            throw new BackOffice.Refused(400, "Unknown currency " + currency);
        }
        JsonArray codes = codeValues(setting.getAsJsonArray("custom_code"), r.get("custom_code_info"));
        fee.addProperty("ifc_id", setting.get("uid").getAsString());
        fee.addProperty("ifc_title", setting.get("title").getAsString());
        fee.addProperty("currency", currency);
        fee.addProperty("amount", amount(r.need("amount"), "amount", true));
        fee.addProperty("remark", r.get("remark"));
        fee.add("custom_code_info", codes);
    }

    // ---- extend attachments ----

    private static void registerAttachments(BackOffice office) {
        office.on("officer.get.member.attachment.list.php", r -> {
            office.signedIn(r);
            JsonArray list = BackOffice.where(office.list("extend_attachments"), "member_id", r.need("member_id"));
            double total = 0;
            for (JsonElement e : list) {
                JsonObject attachment = e.getAsJsonObject();
                attachment.add("title_list", office.list("attachment_titles"));
                int type = attachment.get("ext_type").getAsInt();
                total += type == 1 ? attachment.get("ext_amount").getAsDouble() : type == 2 ? -attachment.get("ext_amount").getAsDouble() : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_income", money(total));
            data.add("title_list", office.list("attachment_titles"));
            data.add("custom_code_list", office.list("attachment_custom_codes"));
            if (list.size() > 0) {
                data.add("list", list);
            }
            return data;
        });
        office.on("submit.member.attachment.research.v2.php", r -> {
            office.signedIn(r);
            JsonObject attachment = new JsonObject();
            attachment.addProperty("uid", BackOffice.newId());
            attachment.addProperty("member_id", r.need("member_id"));
            attachment.addProperty("request_id", r.get("request_id"));
            attachment.add("image_list", new JsonArray());
            attachment.add("attachment_list", new JsonArray());
            attachmentInfo(office, attachment, r);
            office.list("extend_attachments").add(attachment);
            return null;
        });
        office.on("edit.member.attachment.research.v2.php", r -> {
            office.signedIn(r);
            attachmentInfo(office, office.find("extend_attachments", "uid", r.need("uid")), r);
            return null;
        });
        office.on("officer.delete.member.attachment.php", r -> {
            office.signedIn(r);
            office.list("extend_attachments").remove(office.find("extend_attachments", "uid", r.need("uid")));
            return null;
        });
    }

    private static void attachmentInfo(BackOffice office, JsonObject attachment, BackOffice.Request r) throws BackOffice.Refused {
        String title = office.find("attachment_titles", "uid", r.need("title_id")).get("uid").getAsString();
        int type = BackOffice.parseInt(r.get("ext_type"), -1);
        if (type < 0 || type > 2) {
            throw new BackOffice.Refused(400, "Unknown attachment type " + r.get("ext_type"));
        }
        JsonArray codes = codeValues(office.list("attachment_custom_codes"), r.get("custom_code_info"));
        attachment.addProperty("title_id", title);
        attachment.addProperty("ext_type", type);
        attachment.addProperty("ext_amount", type == 0 ? "0" : amount(r.get("ext_amount"), "amount", true));
        attachment.addProperty("remark", r.get("remark"));
        attachment.addProperty("relative_id", r.get("relative_id"));
        attachment.add("custom_code_list", withValues(office.list("attachment_custom_codes"), codes));
        JsonArray images = attachment.getAsJsonArray("image_list");
        removeIds(images, r.get("delete_image_ids"));
        images.addAll(images(r.get("image_list")));
        if (r.params.containsKey("attachment_list")) {
            attachment.add("attachment_list", json(r.get("attachment_list")));
        }
    }

    // ---- custom codes of a client and of its contracts ----

    private static void registerCustomCodes(BackOffice office) {
        office.on("officer.get.member.credit.request.contract.code.list.php", r -> {
            office.signedIn(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackOffice.where(office.list("member_contracts"), "member_id", r.need("member_id"))) {
                JsonObject item = new JsonObject();
                item.add("contract_sn", e.getAsJsonObject().get("contract_sn"));
                item.add("request_id", e.getAsJsonObject().get("request_id"));
                list.add(item);
            }
            return list;
        });
        office.on("officer.get.member.credit.request.contract.code.info.php", r -> {
            office.signedIn(r);
            JsonObject contract = office.find("member_contracts", "request_id", r.need("request_id"));
            return codeInfo(office.list("contract_code_fields"), contract);
        });
        office.on("officer.submit.credit.request.contract.code.php", r -> {
            JsonObject officer = office.signedIn(r);
            JsonObject contract = office.find("member_contracts", "request_id", r.need("request_id"));
            saveCodes(officer, contract, codeValues(office.list("contract_code_fields"), r.need("contract_code_info")));
            return null;
        });
        office.on("officer.get.member.custom.code.info.php", r -> {
            office.signedIn(r);
            return codeInfo(office.list("member_code_fields"), memberCodes(office, r.need("member_id")));
        });
        office.on("officer.submit.member.custom.code.php", r -> {
            JsonObject officer = office.signedIn(r);
            JsonObject codes = memberCodes(office, r.need("member_id"));
            saveCodes(officer, codes, codeValues(office.list("member_code_fields"), r.need("member_code_info")));
            return null;
        });
    }

    private static JsonObject memberCodes(BackOffice office, String memberId) {
        for (JsonElement e : office.list("member_codes")) {
            if (memberId.equals(e.getAsJsonObject().get("member_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        JsonObject codes = new JsonObject();
        codes.addProperty("member_id", memberId);
        office.list("member_codes").add(codes);
        return codes;
    }

    private static JsonObject codeInfo(JsonArray fields, JsonObject owner) {
        JsonObject data = new JsonObject();
        data.add("contract_data", withValues(fields, owner.has("values") ? owner.getAsJsonArray("values") : new JsonArray()));
        if (owner.has("operator_name")) {
            JsonObject info = new JsonObject();
            info.add("operator_name", owner.get("operator_name"));
            info.add("update_time", owner.get("update_time"));
            data.add("request_info", info);
        }
        return data;
    }

    private static void saveCodes(JsonObject officer, JsonObject owner, JsonArray values) {
        owner.add("values", values);
        owner.add("operator_name", officer.get("user_name"));
        owner.addProperty("update_time", BackOffice.now());
    }

    /** Checks posted [{field_name, field_value}] against the field definitions: known names, required ones filled. */
    private static JsonArray codeValues(JsonArray fields, String posted) throws BackOffice.Refused {
        JsonArray values = json(posted);
        for (JsonElement v : values) {
            String name = v.getAsJsonObject().get("field_name").getAsString();
            item(fields, "field_name", name, "field");
        }
        for (JsonElement f : fields) {
            JsonObject field = f.getAsJsonObject();
            if (field.get("is_required").getAsInt() == 1 && value(values, field.get("field_name").getAsString()).isEmpty()) {
                throw new BackOffice.Refused(400, field.get("field_label").getAsString() + " is required");
            }
        }
        return values;
    }

    /** The field definitions, each with the stored field_value. */
    private static JsonArray withValues(JsonArray fields, JsonArray values) {
        JsonArray list = new JsonArray();
        for (JsonElement f : fields) {
            JsonObject field = f.getAsJsonObject().deepCopy();
            field.addProperty("field_value", value(values, field.get("field_name").getAsString()));
            list.add(field);
        }
        return list;
    }

    private static String value(JsonArray values, String name) {
        for (JsonElement v : values) {
            JsonObject o = v.getAsJsonObject();
            if (name.equals(o.get("field_name").getAsString()) && o.has("field_value") && !o.get("field_value").isJsonNull()) {
                return o.get("field_value").getAsString().trim();
            }
        }
        return "";
    }

    // ---- helpers ----

    private static JsonObject systemDefine(BackOffice office) {
        return office.seed.getAsJsonObject("init").getAsJsonObject("system_define");
    }

    private static JsonArray relatives(BackOffice office, String memberId) {
        return BackOffice.where(office.list("relatives"), "member_id", memberId);
    }

    private static JsonObject item(JsonArray items, String key, String value, String what) throws BackOffice.Refused {
        JsonArray found = BackOffice.where(items, key, value);
        if (found.size() == 0) {
            throw new BackOffice.Refused(400, "Unknown " + what + " " + value);
        }
        return found.get(0).getAsJsonObject();
    }

    /** The record with this uid in the named list of any owner. */
    private static JsonObject nested(JsonArray owners, String list, String uid) throws BackOffice.Refused {
        for (JsonElement owner : owners) {
            JsonArray items = owner.getAsJsonObject().getAsJsonArray(list);
            JsonArray found = items == null ? new JsonArray() : BackOffice.where(items, "uid", uid);
            if (found.size() > 0) {
                return found.get(0).getAsJsonObject();
            }
        }
        throw new BackOffice.Refused(404, "No record " + uid);
    }

    private static void removeNested(JsonArray owners, String list, String uid) throws BackOffice.Refused {
        JsonObject item = nested(owners, list, uid);
        for (JsonElement owner : owners) {
            JsonArray items = owner.getAsJsonObject().getAsJsonArray(list);
            if (items != null) {
                items.remove(item);
            }
        }
    }

    private static void removeIds(JsonArray items, String ids) {
        for (String id : ids.split(",")) {
            Iterator<JsonElement> it = items.iterator();
            while (it.hasNext()) {
                if (it.next().getAsJsonObject().get("uid").getAsString().equals(id.trim())) {
                    it.remove();
                }
            }
        }
    }

    /** The posted image_list ([{image_url, image_key, ...}], URL-encoded by the app) as stored images. */
    private static JsonArray images(String posted) throws BackOffice.Refused {
        JsonArray images = new JsonArray();
        for (JsonElement e : json(posted)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("image_url") && !o.get("image_url").getAsString().isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("uid", BackOffice.newId());
                image.add("image_url", o.get("image_url"));
                image.add("image_key", o.has("image_key") ? o.get("image_key") : JsonNull.INSTANCE);
                image.add("image_source", o.has("image_source") ? o.get("image_source") : JsonNull.INSTANCE);
                images.add(image);
            }
        }
        return images;
    }

    private static JsonArray json(String posted) throws BackOffice.Refused {
        String text = BackOffice.decoded(posted);
        if (text.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackOffice.Refused(400, "Malformed list");
        }
    }

    /** A non-negative amount as text; empty counts as 0 unless required (then it must be above 0). */
    private static String amount(String text, String what, boolean required) throws BackOffice.Refused {
        String value = text.replace(",", "").trim();
        if (value.isEmpty() && !required) {
            return "0";
        }
        try {
            double amount = Double.parseDouble(value);
            if (amount < 0 || (required && amount == 0)) {
                throw new NumberFormatException();
            }
            return money(amount);
        } catch (NumberFormatException e) {
            throw new BackOffice.Refused(400, "The " + what + " must be " + (required ? "more than 0" : "a number"));
        }
    }

    /** A posted yyyy-MM-dd date as the back office keeps it, with a time of day. */
    private static String dateTime(String date) throws BackOffice.Refused {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.parse(date.trim()));
        } catch (java.text.ParseException e) {
            throw new BackOffice.Refused(400, "Wrong date " + date);
        }
    }

    private static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    /** Numeric ids for records whose bean reads uid as a number. */
    private static int nextNumber(BackOffice office, String kind) {
        int max = 0;
        for (JsonElement e : office.list(kind)) {
            max = Math.max(max, e.getAsJsonObject().get("uid").getAsInt());
        }
        return max + 1;
    }
}
