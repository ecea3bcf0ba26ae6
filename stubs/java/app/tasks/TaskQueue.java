// Stand-in for the Play-services measurement worker queue (library internal).
package app.tasks;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue {
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
