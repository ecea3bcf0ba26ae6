// Stand-in for kotlin's ArraysUtilJVM.asList: a fixed-size list view of an array.
package app.collections;

import java.util.Arrays;
import java.util.List;

public final class UploadResultHandler {
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
