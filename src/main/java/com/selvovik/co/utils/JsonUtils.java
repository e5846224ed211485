/*
 * Gson and org.json helpers: one lazily created shared Gson converts objects to and from JSON
 * text, a separate new Gson parses typed lists, two checks test whether a string looks like a JSON
 * object or array, and two builders turn a string list or map values into URL-encoded JSON array
 * text.
 */
package com.selvovik.co.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class JsonUtils {

    /**
     * Created on first use by getGson and then reused by getObj and getJsonString.
     */
    private static Gson gson;

    // 获取gson对象，这样处理可以直接自定义设置gson了
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> T getObj(String str, Class<T> cls) {
        return getGson().fromJson(str, cls);
    }

    public static <T> String getJsonString(T t) {
        // Serializes with the runtime class, so fields of a subclass are included; t must not be
        // null because getClass is called on it.
        Class<?> clz = t.getClass();
        Gson gson = getGson();
        return gson.toJson(t, clz);
    }

    public static <T> List<T> getObjList(String json, Class<T> cls) {
        // A new Gson is built here instead of the shared one, so any setup done on getGson does
        // not apply to list parsing.
        Gson gson = new Gson();
        // The parameterized List type makes Gson build cls instances for the elements rather than
        // generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static boolean IsCanJsonObj(String jsonstring) {
        // Rejects empty text and "null", "(null)", "[null]" and "{null}" in any case, then only
        // checks that the first character is '{'; text with a leading space such as " {}" returns
        // false.
        if (!TextUtils.isEmpty(jsonstring) && !"null".equalsIgnoreCase(jsonstring) && !"(null)".equalsIgnoreCase(jsonstring) && !"[null]".equalsIgnoreCase(jsonstring) && !"{null}".equalsIgnoreCase(jsonstring) && '{' == jsonstring.substring(0, 1).toCharArray()[0])
            return true;
        else
            return false;
    }

    public static boolean IsCanJsonArr(String jsonstring) {
        // Same rules as IsCanJsonObj, except the first character must be '['.
        if (!TextUtils.isEmpty(jsonstring) && !"null".equalsIgnoreCase(jsonstring) && !"(null)".equalsIgnoreCase(jsonstring) && !"[null]".equalsIgnoreCase(jsonstring) && !"{null}".equalsIgnoreCase(jsonstring) && '[' == jsonstring.substring(0, 1).toCharArray()[0])
            return true;
        else
            return false;
    }

    /**
     * A null or empty list gives ""; empty strings are skipped, and the array text is URL-encoded
     * as UTF-8, so ["a","b"] becomes %5B%22a%22%2C%22b%22%5D.
     */
    public static String stringListToArray(List<String> datas) {
        if (datas != null && !datas.isEmpty()) {
            JSONArray selectJsonArr = new JSONArray();
            try {
                for (String s : datas) {
                    if (!TextUtils.isEmpty(s)) {
                        selectJsonArr.put(s);
                    }
                }

                Log.i("stringListToArray:", selectJsonArr.toString());
                return URLEncoder.encode(selectJsonArr.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String hashMapToArray(HashMap<String, String> map) {
        JSONArray selectJsonArr = new JSONArray();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> element = iterator.next();
            // Comma-separated values become separate elements; split drops trailing empty pieces
            // but keeps inner ones, so "a,,b," yields "a", "" and "b".
            if (element.getValue().contains(",")) {
                String[] s = element.getValue().split(",");
                for (int i = 0; i < s.length; i++) {
                    selectJsonArr.put(s[i]);
                }
            } else {
                // Values without a comma are added only if non-empty; map keys are never added.
                if (!TextUtils.isEmpty(element.getValue())) {
                    selectJsonArr.put(element.getValue());
                }
            }
        }
        Log.i("选择的数据监听: ", selectJsonArr.toString());
        // Uses the one-argument encode, which relies on the platform's default charset rather than
        // naming UTF-8.
        return URLEncoder.encode(selectJsonArr.toString());
    }
}
