package com.selvovik.co.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The back office's answer envelope {"STS": boolean, "CODE": int, "MSG": string, "DATA": any}.
 * DATA is kept as JSON text: an object or array as its JSON string, a plain string as it is.
 */
public class ResponseData {

    private boolean STS;
    private int CODE;
    private String MSG;
    private String DATA;

    public ResponseData(boolean sts, int code, String msg, String data) {
        this.STS = sts;
        this.CODE = code;
        this.MSG = msg;
        this.DATA = data;
    }

    /**
     * Reads an envelope. Throws a RuntimeException when the text is not a JSON object.
     */
    public static ResponseData parse(String json) {
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        JsonElement sts = obj.get("STS");
        JsonElement code = obj.get("CODE");
        JsonElement msg = obj.get("MSG");
        JsonElement data = obj.get("DATA");
        return new ResponseData(
                isPrimitive(sts) && sts.getAsBoolean(),
                isPrimitive(code) ? toInt(code) : 0,
                isPrimitive(msg) ? msg.getAsString() : "",
                data == null || data.isJsonNull() ? null : (isPrimitive(data) ? data.getAsString() : data.toString()));
    }

    private static boolean isPrimitive(JsonElement e) {
        return e != null && e.isJsonPrimitive();
    }

    private static int toInt(JsonElement e) {
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    public boolean getSTS() {
        return STS;
    }

    public int getCODE() {
        return CODE;
    }

    public String getMSG() {
        return MSG;
    }

    public String getDATA() {
        return DATA;
    }
}
