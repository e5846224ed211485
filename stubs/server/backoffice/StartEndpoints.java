// Stand-in back office: what the start and the main screen call first (init data, version check, login,
// logout, the task summary, the document library list) and the file uploads; the client list is ClientEndpoints'.
package backoffice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;

class StartEndpoints {

    static void register(BackOffice office) {
        office.on("system.config.init.php", r -> office.seed.getAsJsonObject("init"));
        office.on("app.version.php", r -> publish(office, office.seed.get("app_version")));
        office.on("officer.login.php", r -> login(office, r));
        office.on("officer.logout.php", r -> {
            office.signedIn(r);
            office.dropToken();
            return null;
        });
        office.on("officer.base.info.php", r -> {
            JsonObject data = new JsonObject();
            office.signedIn(r);
            data.add("user_info", officerInfo(office));
            data.add("balance", office.officer.get("balance"));
            data.add("exchange_rate", office.seed.get("exchange_rate"));
            data.add("nbc_rate", office.seed.get("nbc_rate"));
            return data;
        });
        office.on("user.get.document.lib.list.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("list", office.list("document_libs"));
            return data;
        });
        office.on("upload.file.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.addProperty("url", "http://images.example" + office.need(r, "file"));
            return data;
        });
        office.on("upyun.form.upload.php", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", office.need(r, "file"));
            return data;
        });
        office.on("officer.get.task.summary.php", r -> {
            office.signedIn(r);
            JsonObject summary = new JsonObject();
            for (String kind : new String[]{"task_old_write_off", "task_write_off", "task_loan_apply", "task_loan_consult",
                    "task_overdue_contract", "task_pms_protfolio", "task_falling_due", "vehicle_tracking_log",
                    "vehicle_plan_num", "support_task"}) {
                summary.addProperty(kind, office.list(kind).size());
            }
            return summary;
        });
    }

    /** login_type 0: user code and password; 1: gesture password; 2: fingerprint password. */
    private static Object login(BackOffice office, BackOffice.Request r) throws BackOffice.Refused {
        JsonObject officer = office.officer;
        String type = r.get("login_type");
        boolean ok;
        if ("1".equals(type)) {
            ok = matches(officer.get("gesture_password"), r.get("gesture_password"));
        } else if ("2".equals(type)) {
            ok = matches(officer.get("fingerprint_password"), r.get("fingerprint_password"));
        } else {
            ok = officer.get("user_code").getAsString().equals(r.get("user_code"))
                    && officer.get("password").getAsString().equals(r.get("password"));
        }
        if (!ok) {
            throw new BackOffice.Refused(402, "Wrong user code or password");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", office.newToken());
        data.add("user_info", officerInfo(office));
        return data;
    }

    private static JsonObject officerInfo(BackOffice office) {
        JsonObject info = office.officer.deepCopy();
        info.remove("password");
        info.remove("trading_password");
        return info;
    }

    /** The announced version's package is served at its download_url's path. */
    private static JsonElement publish(BackOffice office, JsonElement version) {
        if (version != null && version.isJsonObject()) {
            String url = version.getAsJsonObject().get("download_url").getAsString();
            String path = URI.create(url).getPath();
            office.uploads.putIfAbsent(path, ("package " + version.getAsJsonObject().get("version").getAsString())
                    .getBytes(StandardCharsets.UTF_8));
        }
        return version;
    }

    private static boolean matches(JsonElement stored, String given) {
        return stored != null && !stored.isJsonNull() && !stored.getAsString().isEmpty() && stored.getAsString().equals(given);
    }
}
