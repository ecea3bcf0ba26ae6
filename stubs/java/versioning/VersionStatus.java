// Stand-in for DynamiteModule.VersionPolicy.SelectionResult.
package versioning;

public final class VersionStatus {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
