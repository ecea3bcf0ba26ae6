// Stand-in for Firebase's LibraryVersionComponent.fromContext factory (a name and a version reader).
package app.versions;

import app.compat.VersionReader;

public final class ContextVersionFactory {
    public final int kind;
    public final VersionReader reader;
    public final String name;

    public ContextVersionFactory(int kind, VersionReader reader, String name) {
        this.kind = kind;
        this.reader = reader;
        this.name = name;
    }
}
