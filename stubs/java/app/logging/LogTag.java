// Stand-in for the kotlinx.coroutines context key used when logging an unhandled exception (library internal).
package app.logging;

public enum LogTag {
    DEFAULT
}
