/*
 * Exposes the User table of the DBFlow database MyDatabase through a ContentProvider. onCreate
 * registers the single authority/User pattern, and query, getType, insert, a, update and delete
 * each match the incoming URI against it before acting on the writable database. Writes notify the
 * content resolver for that URI, and returned cursors are registered for those notifications so
 * observers refresh. URIs that do not match are rejected with IllegalArgumentException, except in
 * query, which returns null for them.
 */
package com.selvovik.co.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class MyDatabase_Provider extends BaseContentProvider {
    /**
     * Match code returned by MATCHER for authority/User; every switch below keys on it.
     */
    private static final int UserProviderModel_CONTENT_URI = 0;
    /**
     * A root code of -1 means a URI matching no registered pattern yields -1 and falls to each
     * default branch.
     */
    private final UriMatcher MATCHER = new UriMatcher(-1);

    @Override
    public final boolean onCreate() {
        MATCHER.addURI("com.sre.co.fileprovider", "User", UserProviderModel_CONTENT_URI);
        return super.onCreate();
    }

    /**
     * The database name is taken from DBFlow's registration of MyDatabase rather than repeated
     * here.
     */
    @Override
    public final String getDatabaseName() {
        return FlowManager.getDatabaseName(MyDatabase.class);
    }

    @Override
    public final String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                // A directory type because the matched URI stands for the whole User table, not
                // one row.
                return "vnd.android.cursor.dir/User";
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] uris, String s, String[] strings, String s1) {
        // Stays null when the URI does not match, so query returns null instead of throwing.
        Cursor cursor = null;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                // Projection, selection, arguments and sort order pass straight through; group-by
                // and having are always null.
                cursor = FlowManager.getDatabase(MyDatabase.class).getWritableDatabase().query("User",
                        uris, s, strings, null, null, s1);
                break;
        }
        if (cursor != null) {
            // Ties the cursor to this URI so a later notifyChange on it tells the cursor's
            // observers the data changed.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        Uri retUri;
        long rowId;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI: {
                // The conflict rule comes from the model adapter of the table class DBFlow
                // registered as User, so inserts follow that model's configured insert conflict
                // action.
                ModelAdapter adapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(MyDatabase.class, "User"));
                rowId = FlowManager.getDatabase(MyDatabase.class).getWritableDatabase()
                        .insertWithOnConflict("User", null, contentValues,
                                ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
                // Observers are notified right after the insert call, whatever row id it produced.
                getContext().getContentResolver().notifyChange(uri, null);
                // insertWithOnConflict returns the new row id or -1, which is appended to the URI;
                // row 7 gives .../User/7.
                retUri = ContentUris.withAppendedId(uri, rowId);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return retUri;
    }

    /**
     * Inserts one row the same way insert does, but returns a count instead of a URI.
     */
    @Override
    protected final int a(Uri uri, ContentValues contentValues) {
        long rowId;
        int retCode;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                ModelAdapter adapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(MyDatabase.class, "User"));
                rowId = FlowManager.getDatabase(MyDatabase.class).getWritableDatabase()
                        .insertWithOnConflict("User", null, contentValues,
                                ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
                getContext().getContentResolver().notifyChange(uri, null);
                // A positive row id counts as one inserted row; for example id 12 gives 1 and -1
                // gives 0.
                retCode = rowId > 0 ? 1 : 0;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return retCode;
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        long rowId;
        int retCode;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                // SQLiteDatabase.delete returns the number of rows removed, not a row id.
                rowId = FlowManager.getDatabase(MyDatabase.class).getWritableDatabase()
                        .delete("User", s, strings);
                // Observers are told only when at least one row was removed.
                if (rowId > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                retCode = (int) rowId;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return retCode;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        int retCode;
        long rowId;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                // Uses the model adapter's update conflict action, which can differ from the
                // insert one.
                ModelAdapter adapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(MyDatabase.class, "User"));
                rowId = FlowManager.getDatabase(MyDatabase.class).getWritableDatabase()
                        .updateWithOnConflict("User", contentValues, s, strings,
                                ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getUpdateOnConflictAction()));
                // As with delete, the value is the count of changed rows and notification happens
                // only when it is above zero.
                if (rowId > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                retCode = (int) rowId;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return retCode;
    }

}
