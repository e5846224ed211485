package com.selvovik.co.module.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.service.FetchAddressIntentService;

/**
 * Map screens: the address that FetchAddressIntentService finds for a point comes back through
 * AddressResultReceiver and goes to the LocationAddressListener.
 */
public abstract class BaseMapActivity extends NetworkBaseActivity {

    private LocationAddressListener mLocationAddressListener;

    public void setLocationAddressListener(LocationAddressListener listener) {
        mLocationAddressListener = listener;
    }

    /** Hands a found address to the listener; failures leave the last address in place. */
    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == FetchAddressIntentService.SUCCESS_RESULT && resultData != null
                    && mLocationAddressListener != null) {
                mLocationAddressListener.addressInfo(resultData.getString(FetchAddressIntentService.RESULT_DATA_KEY));
            }
        }
    }
}
