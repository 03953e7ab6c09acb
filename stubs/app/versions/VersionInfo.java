// Stand-in for a library semantic version record, under the name app.versions.VersionInfo.
package app.versions;

public class VersionInfo {
    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;

    public VersionInfo(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }
}
