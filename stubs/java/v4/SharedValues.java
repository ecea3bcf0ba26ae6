// Stand-in for the holder of the library's default shared value.
package v4;

public final class SharedValues {
    public static final SharedValue DEFAULT = new SharedValue();
}
