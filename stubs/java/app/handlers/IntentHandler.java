// Stand-in for the WorkManager broadcast-receiver constraint tracker (library internal).
package app.handlers;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
