// Stand-in for the gms check of whether this build accepts test-key signatures (only debuggable builds do).
package app.signature;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class SignatureChecks {
    private SignatureChecks() {
    }

    public static boolean testKeysAllowed(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
