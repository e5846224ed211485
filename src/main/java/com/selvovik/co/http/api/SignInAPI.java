/*
 * Handles an officer's sign-in records: posting a sign-in with coordinates, listing sign-in days
 * page by page, and fetching the points recorded on one date. These requests send the officer id
 * from GlobalModel's current user and go through HttpUtils.post. Replies are parsed by hand with
 * org.json into SignInDetail and SignInListItem beans, field by field. Errors are checked in a
 * fixed order: first the HTTP status, then the STS flag with the server's CODE and MSG, then code
 * 2 for empty or "null" DATA and code 1 for anything thrown while parsing.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignInAPI {

    /**
     * DATA must be a JSON array with one object per recorded point; a JSON object in its place
     * throws and becomes onFailed(1, ...). An empty array "[]" passes the emptiness check and
     * gives an empty list.
     */
    public void signInDetail(String sign_date, final OnHttpListListener<SignInDetail> listener) {
        String url = "https://api.example/microbank/api/v3/co.sign.in.footprint.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("date", sign_date);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    List<SignInDetail> list = new ArrayList<>();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONArray jsonArray = new JSONArray(json);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // optJSONObject returns null for an element that is not an
                                    // object, and the optLong call that follows then throws. So
                                    // one bad element fails the whole request with code 1.
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    SignInDetail detail = new SignInDetail();
                                    detail.setUid(jsonObject.optLong("uid"));
                                    // optDouble returns NaN when a coordinate is missing or not
                                    // numeric, so a point without coord_x keeps NaN rather than 0.
                                    detail.setCoordX(jsonObject.optDouble("coord_x"));
                                    detail.setCoordY(jsonObject.optDouble("coord_y"));
                                    detail.setLocation(jsonObject.optString("location"));
                                    list.add(detail);
                                }
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * The page size is fixed at 20; only the page number comes from the caller.
     */
    public void signInList(int page_num, final OnHttpListPageListener<SignInListItem> listener) {
        String url = "https://api.example/microbank/api/v3/co.get.footprint.list.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("page_num", page_num + "");
        params.put("page_size", 20 + "");
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    List<SignInListItem> list = new ArrayList<>();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // optInt gives 0 for missing paging fields, so a reply without
                                // them reports page 0 of 0 while still delivering whatever items
                                // were parsed.
                                int total_pages = jsonObject.optInt("total_pages");
                                int current_page = jsonObject.optInt("current_page");
                                String listObject = jsonObject.optString("list");
                                // A missing or "null" list field still reports success, here with
                                // the empty list created above, never with null.
                                if (!TextUtils.isEmpty(listObject) && !"null".equalsIgnoreCase(listObject)) {
                                    JSONArray jsonArray = new JSONArray(listObject);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject itemObject = jsonArray.optJSONObject(i);
                                        SignInListItem item = new SignInListItem();
                                        // Each field is read with optString, so a missing key
                                        // becomes an empty string rather than an error.
                                        item.setSignInTime(itemObject.optString("sign_time"));
                                        item.setSignInMonth(itemObject.optString("sign_month"));
                                        item.setSignInDay(itemObject.optString("sign_day"));
                                        list.add(item);
                                    }
                                }
                                listener.onSuccess(total_pages, current_page, list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * Posts one sign-in with coordinates, location text and a remark for the current officer.
     */
    public void signIn(String sign_date, double coord_x, double coord_y, String location, String remark, final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/co.sign.in.php?";
        Map params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // String concatenation uses Double.toString, so 11.55 is sent as "11.55" but 0.0001 as
        // "1.0E-4".
        params.put("coord_x", coord_x + "");
        params.put("coord_y", coord_y + "");
        params.put("location", location);
        params.put("remark", remark);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    // Only HTTP 200 and STS decide success here; DATA is not looked at.
                    if (entity.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

}
