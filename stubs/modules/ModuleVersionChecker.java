// Stand-in for Play services' dynamite version source: local and remote module versions.
package modules;

import android.content.Context;

public interface ModuleVersionChecker {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(String moduleId, boolean forceStaging, Context context);
}
