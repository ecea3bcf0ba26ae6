// Stand-in for the AppCompat auto-night-mode manager that the time-change receiver refreshes (library internal).
package app.events;

public interface Refresher {
    void refresh();
}
