// Stand-in for DBFlow's ConflictAction: what SQLite does when a row conflicts, as SQLiteDatabase's
// CONFLICT_* algorithm.
package com.raizlabs.android.dbflow.annotation;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAction {
    NONE(SQLiteDatabase.CONFLICT_NONE),
    ROLLBACK(SQLiteDatabase.CONFLICT_ROLLBACK),
    ABORT(SQLiteDatabase.CONFLICT_ABORT),
    FAIL(SQLiteDatabase.CONFLICT_FAIL),
    IGNORE(SQLiteDatabase.CONFLICT_IGNORE),
    REPLACE(SQLiteDatabase.CONFLICT_REPLACE);

    private final int mAlgorithm;

    ConflictAction(int algorithm) {
        mAlgorithm = algorithm;
    }

    public static int getSQLiteDatabaseAlgorithmInt(ConflictAction action) {
        return action == null ? SQLiteDatabase.CONFLICT_NONE : action.mAlgorithm;
    }
}
