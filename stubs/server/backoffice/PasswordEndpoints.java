// Stand-in back office: passwords (login, trading, gesture and fingerprint passwords, forgotten password).
package backoffice;

import com.google.gson.JsonObject;

class PasswordEndpoints {

    static void register(BackOffice office) {
        office.on("officer.verify.login.password.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.addProperty("is_ok", password(office).equals(r.get("password")) ? 1 : 0);
            return data;
        });
        office.on("officer.edit.login.password.php", r -> {
            office.signedIn(r);
            if (!password(office).equals(r.get("old_pwd"))) {
                throw new BackOffice.Refused(402, "The old password is wrong");
            }
            office.officer.addProperty("password", r.need("new_pwd"));
            return null;
        });
        // From the login screen: no token, the user code says whose password it is.
        office.on("change.login.password.by.account.php", r -> {
            if (!office.officer.get("user_code").getAsString().equals(r.get("login_code"))
                    || !password(office).equals(r.get("old_password"))) {
                throw new BackOffice.Refused(402, "Wrong user code or password");
            }
            String password = r.need("new_password");
            if (!password.equals(r.get("confirm_new_password"))) {
                throw new BackOffice.Refused(400, "The new passwords differ");
            }
            office.officer.addProperty("password", password);
            return null;
        });
        office.on("officer.set.trading.password.php", r -> {
            office.signedIn(r);
            if (!password(office).equals(r.get("login_password"))) {
                throw new BackOffice.Refused(402, "The login password is wrong");
            }
            office.officer.addProperty("trading_password", r.need("trading_password"));
            office.officer.addProperty("is_set_trading_password", 1);
            JsonObject data = new JsonObject();
            data.addProperty("is_set_trading_password", 1);
            return data;
        });
        // Kept on the officer: a gesture login (login_type 1) is checked against it.
        office.on("officer.set.gesture.password.php", r -> {
            office.signedIn(r);
            office.officer.addProperty("gesture_password", r.need("gesture_password"));
            JsonObject data = new JsonObject();
            data.add("gesture_password", office.officer.get("gesture_password"));
            return data;
        });
        office.on("officer.forgot.gesture.password.php", r -> {
            office.signedIn(r);
            office.officer.addProperty("gesture_password", "");
            return null;
        });
    }

    private static String password(BackOffice office) {
        return office.officer.get("password").getAsString();
    }
}
