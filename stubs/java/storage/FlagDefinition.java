// Stand-in for Room's DBUtil.query.
package storage;

import android.database.Cursor;

import persistence.BaseComponent;
import persistence.SupportDatabase;

public final class FlagDefinition {
    public static Cursor query(SupportDatabase database, BaseComponent query) {
        return database.database.rawQuery(query.sql, query.args);
    }
}
