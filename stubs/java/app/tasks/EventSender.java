// Stand-in for the Play-services measurement reply sender (library internal).
package app.tasks;

import com.google.android.gms.internal.measurement.v0_2;

public class EventSender {
    public void sendSessionId(v0_2 receiver, Long sessionId) {
    }
}
