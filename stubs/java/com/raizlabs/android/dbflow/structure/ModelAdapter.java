// Stand-in for DBFlow's ModelAdapter: a table's conflict rules (SQLite's default, ABORT).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.annotation.ConflictAction;

public class ModelAdapter {

    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.ABORT;
    }

    public ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.ABORT;
    }
}
