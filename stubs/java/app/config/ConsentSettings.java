// Stand-in for a library's (preferences file, key) pair.
package app.config;

public final class ConsentSettings {
    public final String file;
    public final String key;

    public ConsentSettings(String file, String key) {
        this.file = file;
        this.key = key;
    }
}
