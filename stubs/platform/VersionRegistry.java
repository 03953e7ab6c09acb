// Stand-in for the Firebase GlobalLibraryVersionRegistrar (shared registry of library versions).
package platform;

import java.util.HashSet;
import java.util.Set;

public class VersionRegistry {
    public static VersionRegistry instance;

    public final Set<Object> versions = new HashSet<>();

    public VersionRegistry(int unused) {
    }
}
