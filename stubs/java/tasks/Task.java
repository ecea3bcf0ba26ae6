// Stand-in for Play services' Task (com.google.android.gms.tasks.Task).
package tasks;

import java.util.concurrent.Executor;

public interface Task {
    boolean isSuccessful();

    Object getResult();

    Task continueWithTask(Executor executor, Callback continuation);
}
