// Stand-in for Room's RoomSQLiteQuery: SQL with its bound arguments.
package persistence;

public final class BaseComponent {
    public final String sql;
    public final String[] args;

    private BaseComponent(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static BaseComponent acquire(int argCount, String sql) {
        return new BaseComponent(argCount, sql);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
    }
}
