// Stand-in for Room's RoomDatabase: the open SQLite database the queries run on.
package persistence;

import android.database.sqlite.SQLiteDatabase;

public class SupportDatabase {
    public SQLiteDatabase database;

    public void assertNotSuspendingTransaction() {
    }
}
