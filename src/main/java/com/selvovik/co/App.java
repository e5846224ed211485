/*
 * Sets up preferences, the local database and the OSS config when the process starts, before any
 * screen is created.
 */
package com.selvovik.co;

import android.app.Application;

import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.utils.PreferenceUtil;
import com.teldavo.oss.OSSConfig;

/**
 * Initialises what the screens read first.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtil.init(this);
        DbAnalysis.init(this);
        OSSConfig.init(this);
    }
}
