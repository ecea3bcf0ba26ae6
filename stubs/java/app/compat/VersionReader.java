// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (reads a library version from a Context).
package app.compat;

public interface VersionReader {
}
