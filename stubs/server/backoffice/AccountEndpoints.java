// Stand-in back office: the account area: account info, cash on hand, transfers, received contracts, settings.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class AccountEndpoints {

    /** Flow types as the app asks for them: 0 all, 1 cash in, 2 cash out. */
    static final int CASH_IN = 1;
    static final int CASH_OUT = 2;
    /** A transfer waits for the teller to take it in (TransferHistoryActivity's state 0). */
    static final int TRANSFER_WAITING = 0;

    static void register(BackOffice office) {
        // Account info itself (officer.base.info.php) is answered by StartEndpoints from office.officer.
        office.on("user.edit.email.php", r -> {
            JsonObject officer = office.signedIn(r);
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new BackOffice.Refused(400, "Invalid email address");
            }
            officer.addProperty("email", email);
            return null;
        });
        office.on("user.edit.login.account.php", r -> {
            JsonObject officer = office.signedIn(r);
            officer.addProperty("user_code", r.need("login_account"));
            return null;
        });
        office.on("user.edit.avator.php", r -> {
            JsonObject officer = office.signedIn(r);
            officer.addProperty("user_image", "http://images.example" + office.need(r, "user_image"));
            return null;
        });
        office.on("user.edit.phone.php", r -> {
            JsonObject officer = office.signedIn(r);
            String phone = r.need("phone_number");
            // The code sent by phone.code.send.php (ClientEndpoints keeps it in sms_codes) for this phone.
            JsonObject sms = office.find("sms_codes", "verify_id", r.need("sms_id"));
            if (!sms.get("code").getAsString().equals(r.need("sms_code")) || !phone.equals(sms.get("phone").getAsString())) {
                throw new BackOffice.Refused(400, "Wrong verification code");
            }
            officer.addProperty("country_code", r.get("country_code"));
            officer.addProperty("mobile_phone", phone);
            return null;
        });

        office.on("officer.get.passbook.flow.by.type.php", r -> {
            office.signedIn(r);
            String currency = r.need("currency");
            int type = BackOffice.parseInt(r.get("type"), 0);
            JsonArray flows = new JsonArray();
            JsonArray all = office.list("cash_flows");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject flow = all.get(i).getAsJsonObject();
                if (currency.equalsIgnoreCase(flow.get("currency").getAsString())
                        && (type == 0 || type == flow.get("type").getAsInt())) {
                    flows.add(flow);
                }
            }
            return page(flows, r);
        });

        office.on("officer.get.branch.teller.list.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("list", office.list("branch_tellers"));
            return data;
        });
        office.on("officer.transfer.to.teller.submit.php", r -> {
            JsonObject officer = office.signedIn(r);
            checkTradingPassword(officer, r);
            JsonObject teller = office.find("branch_tellers", "uid", r.need("teller_id"));
            String currency = r.need("currency");
            BigDecimal amount = amount(r);
            move(office, currency, amount.negate(), CASH_OUT, "Transfer to teller " + teller.get("name").getAsString());
            JsonObject transfer = new JsonObject();
            transfer.addProperty("uid", BackOffice.newId());
            transfer.addProperty("teller_id", teller.get("uid").getAsString());
            transfer.addProperty("amount", amount);
            transfer.addProperty("currency", currency);
            transfer.addProperty("remark", r.get("remark"));
            transfer.addProperty("state", TRANSFER_WAITING);
            transfer.addProperty("qrcode_content", "TT-" + transfer.get("uid").getAsString());
            transfer.addProperty("create_time", BackOffice.now());
            office.list("teller_transfers").add(transfer);
            JsonObject data = new JsonObject();
            data.add("qrcode_content", transfer.get("qrcode_content"));
            return data;
        });
        office.on("officer.get.transfer.to.teller.list.php", r -> {
            office.signedIn(r);
            return page(BackOffice.newestFirst(office.list("teller_transfers")), r);
        });

        office.on("officer.get.overdue.contract.list.info.php", r -> {
            office.signedIn(r);
            JsonObject data = new JsonObject();
            data.add("list", office.list("receive_contracts"));
            return data;
        });
        office.on("officer.receive.loan.from.member.php", r -> {
            JsonObject officer = office.signedIn(r);
            checkTradingPassword(officer, r);
            JsonObject contract = office.find("receive_contracts", "contract_id", r.need("loan_contract_id"));
            String currency = r.need("currency");
            BigDecimal amount = amount(r);
            String sn = contract.get("contract_sn").getAsString();
            move(office, currency, amount, CASH_IN, "Received from client, contract " + sn);
            if (currency.equalsIgnoreCase(contract.get("currency").getAsString())) {
                BigDecimal left = contract.get("overdue_total_amount").getAsBigDecimal().subtract(amount);
                if (left.signum() <= 0) {
                    office.list("receive_contracts").remove(contract);
                } else {
                    contract.addProperty("overdue_total_amount", left);
                }
            }
            JsonObject received = new JsonObject();
            received.addProperty("uid", BackOffice.newId());
            received.addProperty("contract_sn", sn);
            received.addProperty("amount", amount);
            received.addProperty("currency", currency);
            received.addProperty("create_time", BackOffice.now());
            office.list("receive_history").add(received);
            return received;
        });
        office.on("officer.get.receive.from.client.list.php", r -> {
            office.signedIn(r);
            return page(BackOffice.newestFirst(office.list("receive_history")), r);
        });

        office.on("test.network.php", r -> null);
        // The back office's web pages (wap_operator/index.php?act=..&op=..): a plain page named after them.
        office.on("index.php", r -> "<html><head><title>" + r.get("act") + " " + r.get("op")
                + "</title></head><body><h1>" + r.get("act") + " " + r.get("op") + "</h1></body></html>");
    }

    /** The trading password the officer set (PasswordEndpoints keeps it as officer.trading_password). */
    private static void checkTradingPassword(JsonObject officer, BackOffice.Request r) throws BackOffice.Refused {
        JsonElement stored = officer.get("trading_password");
        if (stored == null || stored.isJsonNull() || stored.getAsString().isEmpty()) {
            throw new BackOffice.Refused(403, "Please set a trading password first");
        }
        if (!stored.getAsString().equals(r.need("trading_password"))) {
            throw new BackOffice.Refused(402, "Wrong trading password");
        }
    }

    private static BigDecimal amount(BackOffice.Request r) throws BackOffice.Refused {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("amount").replace(",", "").trim());
        } catch (NumberFormatException e) {
            throw new BackOffice.Refused(400, "Invalid amount");
        }
        if (amount.signum() <= 0) {
            throw new BackOffice.Refused(400, "The amount must be above zero");
        }
        return amount;
    }

    /** Changes the officer's cash on hand in one currency and writes the flow. */
    private static void move(BackOffice office, String currency, BigDecimal change, int type, String remark) throws BackOffice.Refused {
        JsonObject balance = office.officer.getAsJsonObject("balance");
        String key = null;
        for (String c : balance.keySet()) {
            if (c.equalsIgnoreCase(currency)) {
                key = c;
            }
        }
        if (key == null) {
            throw new BackOffice.Refused(400, "Unknown currency " + currency);
        }
        BigDecimal after = balance.get(key).getAsBigDecimal().add(change);
        if (after.signum() < 0) {
            throw new BackOffice.Refused(400, "Insufficient balance");
        }
        balance.addProperty(key, after);
        JsonObject flow = new JsonObject();
        flow.addProperty("uid", BackOffice.newId());
        flow.addProperty("currency", key);
        flow.addProperty("type", type);
        flow.addProperty("remark", remark);
        flow.addProperty("amount", change);
        flow.addProperty("balance", after);
        flow.addProperty("create_time", BackOffice.now());
        office.list("cash_flows").add(flow);
    }

    /** One page as this area's lists answer it: page_num and page_size in, total_pages and current_page out. */
    private static JsonObject page(JsonArray items, BackOffice.Request r) {
        JsonObject page = BackOffice.page(items, r, "page_num");
        JsonObject data = new JsonObject();
        data.add("list", page.get("list"));
        data.addProperty("total_pages", Math.max(1, page.get("page_total").getAsInt()));
        data.add("current_page", page.get("page_number"));
        return data;
    }
}
