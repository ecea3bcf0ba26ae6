package store;

import java.util.HashMap;

import delegates.PropertyDelegate;

/** The stores created so far, by name, and the delegate that hands them out. */
public final class PrefsRegistry {
    public static final HashMap<String, PrefsStore> instances = new HashMap<>();
    public static final PropertyDelegate delegate = new PropertyDelegate("prefs");

    private PrefsRegistry() {}
}
