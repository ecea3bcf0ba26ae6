// Stand-in for Room's EntityInsertionAdapter of WorkManager's dependency table.
package app.tunnel;

import androidx.room.RoomDatabase;

public final class InsertionAdapter {
    public final Object owner;
    public final RoomDatabase database;
    public final int kind;

    /**
     * Unlike Room's EntityInsertionAdapter, this stub only keeps its three arguments and has no
     * insert methods.
     */
    public InsertionAdapter(Object owner, RoomDatabase database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }
}
