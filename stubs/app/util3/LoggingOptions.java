// Stand-in for the gms firelog logging options (the cache key of a logging client).
package app.util3;

import java.util.Objects;

public final class LoggingOptions {
    public final String fileId;
    public final boolean enabled;
    public final int version;

    public LoggingOptions(String fileId, boolean enabled, int version) {
        this.fileId = fileId;
        this.enabled = enabled;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LoggingOptions)) return false;
        LoggingOptions other = (LoggingOptions) o;
        return Objects.equals(fileId, other.fileId) && enabled == other.enabled && version == other.version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileId, enabled, version);
    }
}
