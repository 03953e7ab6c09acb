// Stand-in for Play services DynamiteModule.VersionPolicy.IVersions.
package dynamite;

import android.content.Context;

public interface Versions {
    int getRemoteVersion(String moduleId, boolean forceStaging, Context context);
}
