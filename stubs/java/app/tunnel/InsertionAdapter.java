// Stand-in for Room's EntityInsertionAdapter of WorkManager's dependency table.
package app.tunnel;

import persistence.SupportDatabase;

public final class InsertionAdapter {
    public final Object owner;
    public final SupportDatabase database;
    public final int kind;

    public InsertionAdapter(Object owner, SupportDatabase database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }
}
