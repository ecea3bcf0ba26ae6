// Stand-in for Play services measurement's list of all flags (reading it loads the flag classes).
package config;

import java.util.ArrayList;
import java.util.List;

public final class Flags {
    public static final List ALL = new ArrayList();
}
