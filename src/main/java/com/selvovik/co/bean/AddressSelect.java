/*
 * Holds one picker node: its id, its parent id, and a JSON alias of localized names that getText
 * resolves for the device language.
 */
package com.selvovik.co.bean;

import android.content.Context;
import org.json.JSONObject;

import java.util.Locale;

/** One place of the province/district/commune/village pickers. */
public class AddressSelect {
    private String uid;
    /**
     * Points at the uid of the parent node, which is how a node is tied to the level above it.
     */
    private String pid;
    private String node_text_alias;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNodeTextAlias(String node_text_alias) {
        this.node_text_alias = node_text_alias;
    }

    /** The name in the current language, from node_text_alias ({"en":..,"kh":..,"zh_cn":..}). */
    public String getText(Context context) {
        try {
            JSONObject alias = new JSONObject(node_text_alias);
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale == null ? "" : locale.getLanguage();
            // Khmer ("km") maps to "kh", any Chinese ("zh", so zh_TW too) maps to "zh_cn", and
            // every other language maps to "en".
            String key = "km".equals(language) ? "kh" : "zh".equals(language) ? "zh_cn" : "en";
            // A missing key falls back to "en"; optString gives "" if "en" is also missing.
            return alias.has(key) ? alias.optString(key) : alias.optString("en");
        } catch (Exception e) {
            return node_text_alias;
        }
    }
}
