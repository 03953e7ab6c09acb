// Stand-in for Play services' dynamite version lookups: hands on to the served DynamiteModule.
package dynamite;

import android.content.Context;
import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersions {
    private ModuleVersions() {}

    public static int getLocalVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }

    public static int getRemoteVersion(String moduleId, boolean forceStaging, Context context) {
        return DynamiteModule.getRemoteVersion(context, moduleId);
    }
}
