/*
 * Feeds a fixed list of calling codes to DownDialog, then turns the index it reports into the code
 * string for a selecterCountryListener.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;

import com.selvovik.co.R;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom list of phone country codes ("+855", ...); the chosen code goes to the listener.
 */
public class CountryDialog extends DownDialog {

    private static final List<String> CODES = Arrays.asList("+855", "+66", "+84", "+856", "+95", "+86");

    public interface selecterCountryListener {
        void onResult(String code);
    }

    public CountryDialog(Context context) {
        // The cast to ItemListener picks which super constructor receives the null; the real
        // listener is attached afterwards through setItemIndexListener.
        super(context, context.getString(R.string.widget_country_code), CODES, true, (ItemListener) null);
    }

    public CountryDialog(Context context, selecterCountryListener listener) {
        this(context);
        setButtonListener(listener);
    }

    /**
     * A null listener is allowed; selections are then ignored.
     */
    public void setButtonListener(final selecterCountryListener listener) {
        setItemIndexListener(index -> {
            if (listener != null) {
                // The index is looked up in CODES, the same list given to DownDialog, so index 1
                // gives "+66".
                listener.onResult(CODES.get(index));
            }
        });
    }
}
