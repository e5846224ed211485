// Stand-in for DBFlow's BaseContentProvider: starts FlowManager with the provider's context and runs a
// bulk insert as single-row inserts (the generated provider's a(uri, values)), counting those that went in.
package com.raizlabs.android.dbflow.runtime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        FlowManager.init(getContext());
        return true;
    }

    public abstract String getDatabaseName();

    /** Inserts one row; answers 1 when it went in, else 0. */
    protected abstract int a(Uri uri, ContentValues values);

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int count = 0;
        for (ContentValues row : values) {
            count += a(uri, row);
        }
        return count;
    }
}
