// Stand-in for the delegate type of androidx.webkit's reflective invocation handler (any object).
package app.events;

public interface EventTarget {
}
