// Stand-in for Play services' dynamite version policy: picks the local or remote module.
package modules;

import android.content.Context;

public interface ModuleVersionPolicy {
    ModuleSelection compareVersions(Context context, String moduleId, ModuleVersionChecker checker);
}
