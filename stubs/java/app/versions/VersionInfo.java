// Stand-in for Firebase platforminfo's LibraryVersion (a library name and its version).
package app.versions;

public final class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
