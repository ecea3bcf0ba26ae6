// Stand-in for androidx.core ViewCompat's static view cache.
package app.compat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap viewCache = new WeakHashMap();
}
