// Stand-in for the Play-services Tasks Task (library internal).
package app.async;

import app.events.Executor;

public abstract class PendingTask {
    public abstract Exception getException();

    public abstract Object getResult();

    public abstract PendingTask addOnFailureListener(Executor executor, FailureListener listener);

    public abstract PendingTask addOnSuccessListener(Executor executor, SuccessListener listener);
}
