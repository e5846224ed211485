package com.selvovik.co.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;

import java.util.Locale;

/**
 * Applies the language the officer chose (PreferenceUtil's language model) to the app's resources
 * and to GlobalModel.LANGMODEL.
 */
public class LanguageUnit {

    public static void configLanguage(Context context) {
        Locale locale;
        switch (PreferenceUtil.getInstance().getCurLanguageModel()) {
            case Constants.LANGUAGE_ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case Constants.LANGUAGE_KHMER:
                locale = new Locale("km");
                break;
            case Constants.LANGUAGE_SIMPLE_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                return; // nothing chosen: the device's language stays
        }
        Locale.setDefault(locale);
        GlobalModel.LANGMODEL = locale.getLanguage(); // "en", "km" or "zh"
        apply(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            apply(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
