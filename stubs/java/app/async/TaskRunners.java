// Stand-in for the Play-services Tasks executors holder (library internal).
package app.async;

import app.events.Executor;

public final class TaskRunners {
    public static final Executor executor = Runnable::run;
}
