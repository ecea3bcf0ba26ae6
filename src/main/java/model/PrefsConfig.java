package model;

/** Version of the stored preferences layout, read by SeedConnection when it saves or clears a selection. */
public final class PrefsConfig {
    public static int version = 1;
}
