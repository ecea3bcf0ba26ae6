// Stand-in for the Play-services measurement consent source ranking (library internal).
package app.tasks;

public final class ConsentComparator {
    public static boolean canOverride(int source, int current) {
        return source <= current;
    }
}
