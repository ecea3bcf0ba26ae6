package com.google.android.gms.internal.ads;

/** The app's own helpers: hidden strings, network check, dialogs and toasts. */
public class be1 {

    /**
     * The app's string decoder. Its table is not part of the project, so this returns the entry's
     * place in that table (the id's upper half) as text: stable per id, never the hidden text.
     */
    public static String u(long id) {
        return String.valueOf(id >> 32);
    }
}
