// Stand-in for the gms signature verifier; it has no Google certificates, so no package counts as Google-signed.
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class SignatureVerifier {
    private static SignatureVerifier instance;
    public final Context context;

    private SignatureVerifier(Context context) {
        this.context = context;
    }

    public static synchronized SignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new SignatureVerifier(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean hasGoogleSignature(PackageInfo info, boolean testKeys) {
        return false;
    }
}
