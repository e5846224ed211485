/*
 * Handles each intent on IntentService's worker thread. It reads a ResultReceiver and a LatLng
 * from the extras, asks the platform Geocoder for at most one address, joins that address's lines
 * with commas and sends the text back. Once a receiver is found, every outcome goes through
 * deliver as a result code plus a message under RESULT_DATA_KEY. Without an intent, extras or
 * receiver, the intent is dropped with no answer.
 */
package com.selvovik.co.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a point with Android's Geocoder and sends it to the caller's
 * ResultReceiver: SUCCESS_RESULT with the address lines, or FAILURE_RESULT with the reason, under
 * RESULT_DATA_KEY.
 */
public class FetchAddressIntentService extends IntentService {

    /**
     * Result codes sent to the receiver; the message under RESULT_DATA_KEY is the address for
     * SUCCESS_RESULT and the reason for FAILURE_RESULT.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    /**
     * Extra names the caller must use: RECEIVER for the ResultReceiver and LATLNG_DATA_EXTRA for
     * the point; RESULT_DATA_KEY reads the message out of the result bundle.
     */
    public static final String RECEIVER = "com.example.mylocationdemo.RECEIVER";
    public static final String LATLNG_DATA_EXTRA = "com.example.mylocationdemo.LATLNG_DATA_EXTRA";
    public static final String RESULT_DATA_KEY = "com.example.mylocationdemo.RESULT_DATA_KEY";

    public FetchAddressIntentService() {
        // IntentService uses this name for its worker thread.
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        // With no receiver there is nowhere to report, so even a failure is dropped silently.
        if (receiver == null) {
            return;
        }
        Object extra = intent.getExtras().get(LATLNG_DATA_EXTRA);
        // instanceof also rejects a missing extra, because null is never an instance, so that case
        // is reported as a failure instead of ending in a cast error.
        if (!(extra instanceof LatLng)) {
            deliver(receiver, FAILURE_RESULT, "No location data provided");
            return;
        }
        LatLng latLng = (LatLng) extra;
        if (!Geocoder.isPresent()) {
            deliver(receiver, FAILURE_RESULT, "Geocoder not available");
            return;
        }
        try {
            // getFromLocation blocks during the lookup, which is acceptable on the worker thread;
            // asking for 1 result keeps at most one match.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                deliver(receiver, FAILURE_RESULT, "No address found");
                return;
            }
            Address address = addresses.get(0);
            StringBuilder text = new StringBuilder();
            // getMaxAddressLineIndex is the last valid index, so the loop runs up to and including
            // it; with no lines it is -1, which gives an empty text that is still sent as success.
            // Example: lines A and B give "A, B".
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(address.getAddressLine(i));
            }
            deliver(receiver, SUCCESS_RESULT, text.toString());
        } catch (Exception e) {
            deliver(receiver, FAILURE_RESULT, "Geocoder failed: " + e.getMessage());
        }
    }

    private void deliver(ResultReceiver receiver, int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_DATA_KEY, message);
        receiver.send(resultCode, bundle);
    }
}
