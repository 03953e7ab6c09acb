// Stand-in for the emoji2 font-provider helper: the signatures of a provider package.
package app.dialog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class AppearanceDialogHelper {
    /** Nothing to set up before a helper is used in this stand-in. */
    public static void init() {
    }

    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
        PackageInfo info = packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES);
        return info.signatures;
    }
}
