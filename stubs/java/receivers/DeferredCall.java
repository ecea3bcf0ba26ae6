// Stand-in for Firebase Crashlytics' report-sending callable (runs on the background worker).
package receivers;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable<Object> {
    public final Object owner;
    public final Boolean send;
    public final int kind;

    public DeferredCall(Object owner, Boolean send, int kind) {
        this.owner = owner;
        this.send = send;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
