/*
 * Message lifecycle events, each with a fixed integer code returned by getNumber; UNKNOWN_EVENT is
 * 0.
 */
package app.messaging;

import values.NumberedValue;

public enum MessageEvent implements NumberedValue {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    MessageEvent(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
