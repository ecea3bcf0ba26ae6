// Stand-in for kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.
package app.platform;

import app.throwables.ThrowableHelper;

public final class PlatformSupport {
    /**
     * Fixed here; Kotlin picks its implementation by the Java version present.
     */
    public static final ThrowableHelper instance = new ThrowableHelper();
}
