package locks;

/** The lock under which shared stores are created. */
public final class LockHolder {
    public static final Object lock = new Object();

    private LockHolder() {}
}
