// Stand-in for kotlin.collections.EmptyList: the shared empty list.
package app.collections;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List instance = Collections.emptyList();
}
