/*
 * Contract for recording a named event with its Bundle of parameters.
 */
package app.events;

import android.os.Bundle;

public interface EventLogger {

    void logEvent(String name, Bundle params);
}
