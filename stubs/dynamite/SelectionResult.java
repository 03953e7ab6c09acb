// Stand-in for Play services DynamiteModule.VersionPolicy.SelectionResult.
package dynamite;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
