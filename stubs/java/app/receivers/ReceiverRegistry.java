// Stand-in for the ads-SDK broadcast multiplexer (library internal).
package app.receivers;

import java.util.HashMap;
import java.util.Map;

public class ReceiverRegistry {
    public final Map filtersByReceiver = new HashMap();
}
