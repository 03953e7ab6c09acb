// Stand-in for the Firebase DefaultUserAgentPublisher: "name/version" of every registered library.
package platform;

import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentPublisher {
    private final Set<Object> versions = new LinkedHashSet<>();

    public UserAgentPublisher(Set<?> versions, VersionRegistry registry) {
        this.versions.addAll(versions);
        // Read once here; DefaultUserAgentPublisher reads the registrar on every getUserAgent
        // call.
        if (registry != null) {
            this.versions.addAll(registry.versions);
        }
    }

    public String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        for (Object o : versions) {
            if (o instanceof VersionInfo) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(((VersionInfo) o).name).append('/').append(((VersionInfo) o).version);
            }
        }
        return sb.toString();
    }
}
