/*
 * Kinds of message, each tied to a fixed integer code that getNumber returns; UNKNOWN is 0.
 */
package app.messaging;

import values.NumberedValue;

public enum MessageType implements NumberedValue {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
