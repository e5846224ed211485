/*
 * Keeps two kinds of draft in a local SQLite database: client request drafts as one JSON row per
 * member id, and fingerprint collection drafts as up to three image paths per pair of id and
 * member-or-relative flag. init creates the single instance wrapping one SQLiteOpenHelper, and
 * getInstance throws until init has run. Saves insert with replace, so saving again under the same
 * key overwrites the earlier draft; reads return null when no row exists. Tables are created on
 * first open and again on any version change, with IF NOT EXISTS, so existing data is not dropped.
 */
package com.selvovik.co.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvovik.co.utils.JsonUtils;

import java.util.List;

/**
 * Data kept on the device in the app database (MyDatabase): client request drafts, one per
 * member, and fingerprint collection drafts, one per member or relative.
 * {@link #init(Context)} must run first (the Application does it).
 */
public class DbAnalysis {
    private static final String TABLE_DRAFT = "client_request_draft";
    private static final String TABLE_FINGER = "finger_collection";

    private static DbAnalysis mInstance;

    /**
     * The helper opens the database only on the first getWritableDatabase or getReadableDatabase
     * call, so the file and tables appear when a draft is first read or written.
     */
    private final SQLiteOpenHelper mHelper;

    private DbAnalysis(Context context) {
        // The file name is MyDatabase.NAME plus ".db"; raising MyDatabase.VERSION triggers
        // onUpgrade.
        mHelper = new SQLiteOpenHelper(context, MyDatabase.NAME + ".db", null, MyDatabase.VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Upgrading only adds missing tables; a table that already exists keeps its old
                // columns even if the CREATE text has changed.
                createTables(db);
            }
        };
    }

    private static void createTables(SQLiteDatabase db) {
        // member_id is the primary key, which is what limits the table to one draft per member.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DRAFT
                + " (member_id INTEGER PRIMARY KEY, data TEXT NOT NULL)");
        // The composite key keeps a member and a relative that share a number apart: id 7 as
        // member and id 7 as relative are two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FINGER
                + " (relative_id INTEGER NOT NULL, is_member INTEGER NOT NULL,"
                + " path1 TEXT, path2 TEXT, path3 TEXT, PRIMARY KEY (relative_id, is_member))");
    }

    public static synchronized void init(Context context) {
        if (mInstance == null) {
            // Keeps the application context, so the singleton holds no Activity.
            mInstance = new DbAnalysis(context.getApplicationContext());
        }
    }

    /**
     * Throws until init has been called.
     */
    public static synchronized DbAnalysis getInstance() {
        if (mInstance == null) {
            throw new RuntimeException("please init first!");
        }
        return mInstance;
    }

    // ---------------- client request drafts ----------------

    public void saveClientRequestDraft(ClientRequestAddDraftWrapper wrapper, int memberId) {
        ContentValues values = new ContentValues();
        values.put("member_id", memberId);
        // The whole wrapper becomes one JSON text; the data column is NOT NULL, so the serialised
        // text must not be null.
        values.put("data", JsonUtils.getGson().toJson(wrapper));
        // CONFLICT_REPLACE deletes the existing row with the same member_id and inserts the new
        // one, so the latest save wins.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE_DRAFT, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the member's draft, or null if there is none
     */
    public ClientRequestAddDraftWrapper getClientAddDraftData(int memberId) {
        // try-with-resources closes the cursor on both the found and the not-found paths.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE_DRAFT, new String[]{"data"},
                "member_id = ?", new String[]{String.valueOf(memberId)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Gson matches JSON keys to the wrapper's field names; a key with no matching field is
            // skipped.
            return JsonUtils.getGson().fromJson(cursor.getString(0), ClientRequestAddDraftWrapper.class);
        }
    }

    public boolean hasClientRequestHistoryDraft(int memberId) {
        // Reads and parses the whole draft just to test whether it exists.
        return getClientAddDraftData(memberId) != null;
    }

    public void deleteClientAddDraftData(int memberId) {
        mHelper.getWritableDatabase().delete(TABLE_DRAFT, "member_id = ?",
                new String[]{String.valueOf(memberId)});
    }

    // ---------------- fingerprint collection drafts ----------------

    /**
     * Keeps the first three paths (missing ones as null) for the member or relative.
     */
    public void saveFingerCollectionData(int id, boolean isMember, List<String> imagePaths) {
        ContentValues values = new ContentValues();
        values.put("relative_id", id);
        // The flag is stored as 1 or 0, and the lookup passes "1" or "0" as text to match.
        values.put("is_member", isMember ? 1 : 0);
        // imagePaths must not be null, since size() is called on it. Example: a list of two paths
        // stores path1, path2 and null for path3; paths beyond the third are dropped.
        values.put("path1", imagePaths.size() > 0 ? imagePaths.get(0) : null);
        values.put("path2", imagePaths.size() > 1 ? imagePaths.get(1) : null);
        values.put("path3", imagePaths.size() > 2 ? imagePaths.get(2) : null);
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE_FINGER, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the saved draft, or null if there is none
     */
    public FingerInfoWrapper getFingerCollectionImageInfo(int id, boolean isMember) {
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE_FINGER,
                new String[]{"path1", "path2", "path3"}, "relative_id = ? AND is_member = ?",
                new String[]{String.valueOf(id), isMember ? "1" : "0"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are read in query order, path1 to path3, and null stays null.
            return new FingerInfoWrapper(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
    }
}
