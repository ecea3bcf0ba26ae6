// Stand-in for Play services cloud messaging's direct executor.
package messaging;

import java.util.concurrent.Executor;

public final class Status {
    public static final Executor EXECUTOR = Runnable::run;
}
