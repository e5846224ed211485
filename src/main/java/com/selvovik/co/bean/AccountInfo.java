/*
 * Holds the officer's account fields plus a raw balance string that is turned into per-currency
 * amounts each time it is read. getAllCurrency parses that string into CashOnHandBalance entries,
 * and amountCurrency scans those entries to format one currency's amount. The exchange rate and
 * nbc_rate are plain values with getters and setters.
 */
package com.selvovik.co.bean;

import org.json.JSONObject;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The officer's own account, parsed from "user_info"; balance, rates set by AccountAPI. */
public class AccountInfo implements Serializable {
    private String user_code;
    private String user_name;
    private String mobile_phone;
    private String email;
    private String user_image;
    private String branch_name;
    /**
     * Raw JSON text rather than a number; it is parsed again on every call to getAllCurrency or
     * amountCurrency, so a new setBanlance value takes effect at once.
     */
    private String banlance;
    private ExchangeRateInfo exchange_rate;
    private String nbc_rate;

    public String getUser_code() {
        return user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public ExchangeRateInfo getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(ExchangeRateInfo exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getNbc_rate() {
        return nbc_rate;
    }

    public void setNbc_rate(String nbc_rate) {
        this.nbc_rate = nbc_rate;
    }

    /** The "balance" reply is an object of currency to amount, e.g. {"USD":"12.5","KHR":"5000"}. */
    public List<CashOnHandBalance> getAllCurrency() {
        List<CashOnHandBalance> list = new ArrayList<>();
        // Null, empty or the literal text "null" (in any case) gives an empty list instead of a
        // parse error.
        if (banlance == null || banlance.isEmpty() || "null".equalsIgnoreCase(banlance)) {
            return list;
        }
        try {
            JSONObject object = new JSONObject(banlance);
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String currency = it.next();
                // optDouble falls back to 0 for a missing value or one that cannot be read as a
                // number, so {"USD":"abc"} yields a USD entry of 0.0.
                list.add(new CashOnHandBalance(currency, object.optDouble(currency, 0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The balance in the given currency, formatted like "1,234.50"; "0.00" when there is none. */
    public String amountCurrency(String currency) {
        double amount = 0;
        for (CashOnHandBalance balance : getAllCurrency()) {
            // The match ignores case and does not stop, so with keys "usd" and "USD" the one
            // iterated last wins; a null or unknown currency never matches and stays 0.
            if (balance.getCurrency().equalsIgnoreCase(currency)) {
                amount = balance.getAmount();
            }
        }
        // The formatter uses the default locale's separators. For example, 1234.5 becomes
        // "1,234.50" in an English locale.
        return new DecimalFormat("#,##0.00").format(amount);
    }
}
