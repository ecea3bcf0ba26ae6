// Stand-in for Play services measurement's cancellable delayed runnable.
package app.tasks;

public class DelayedTask {
    public void cancel() {
    }
}
