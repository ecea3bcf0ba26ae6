// Stand-in for the Play-services Tasks listener-entry interface (library internal).
package app.async;

public interface TaskCallback {
}
