// Stand-in for the Firebase LibraryVersion (name and version).
package platform;

public class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
