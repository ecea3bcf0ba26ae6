// Stand-in for the Play-services null-check helper used before delivering a task failure (library internal).
package app.util;

public final class ErrorLogger {
    public static void report(Object value) {
    }
}
