// Stand-in for DBFlow's FlowManager, as a generated content provider calls it, over Android's SQLite.
// A database class names itself and its version in static NAME and VERSION fields; each nested class
// with a static ENDPOINT field is one table of that name (kept with just an _id key, as no model
// class gives it columns).
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowManager {

    private static Context sContext;
    private static final Map<Class<?>, SQLiteOpenHelper> DATABASES = new HashMap<>();
    // Every table has SQLite's default conflict rules, so one adapter serves them all.
    private static final ModelAdapter ADAPTER = new ModelAdapter();

    /** Called by BaseContentProvider.onCreate with the provider's context. */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static String getDatabaseName(Class<?> database) {
        return (String) staticField(database, "NAME");
    }

    public static synchronized SQLiteOpenHelper getDatabase(Class<?> database) {
        SQLiteOpenHelper helper = DATABASES.get(database);
        if (helper == null) {
            if (sContext == null) {
                throw new IllegalStateException("FlowManager.init(Context) has not run");
            }
            final List<String> tables = new ArrayList<>();
            for (Class<?> table : database.getDeclaredClasses()) {
                Object endpoint = staticField(table, "ENDPOINT");
                if (endpoint != null) {
                    tables.add(endpoint.toString());
                }
            }
            helper = new SQLiteOpenHelper(sContext, getDatabaseName(database), null,
                    (Integer) staticField(database, "VERSION")) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String table : tables) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `" + table + "` (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                }
            };
            DATABASES.put(database, helper);
        }
        return helper;
    }

    /** The nested class of database whose ENDPOINT is tableName, or null. */
    public static Class<?> getTableClassForName(Class<?> database, String tableName) {
        for (Class<?> table : database.getDeclaredClasses()) {
            if (tableName.equals(staticField(table, "ENDPOINT"))) {
                return table;
            }
        }
        return null;
    }

    public static ModelAdapter getModelAdapter(Class<?> table) {
        return ADAPTER;
    }

    private static Object staticField(Class<?> type, String name) {
        try {
            return type.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
