// Stand-in for Play services DynamiteModule.VersionPolicy (module version selection).
package dynamite;

import android.content.Context;

public interface VersionPolicy {
    SelectionResult selectModule(Context context, String moduleId, Versions versions);
}
