/*
 * Client platforms, each with a fixed integer code returned by getNumber; UNKNOWN_OS is 0.
 */
package app.messaging;

import values.NumberedValue;

public enum PlatformType implements NumberedValue {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    PlatformType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
