// Stand-in for the Google Mobile Ads SDK's flag store: no flag has a value.
package adconfig;

import java.util.HashMap;
import java.util.Map;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Map<Object, Object> flags = new HashMap<>();
}
