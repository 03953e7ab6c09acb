// Stand-in for the Play Store's install-referrer service (com.android.vending's GetInstallReferrerService), which a
// device without the Play Store lacks: the binder that the installreferrer library's client binds to; it answers
// with the referrer it was given. The launcher and the start test install it on the Robolectric device.
package playstore;

import android.os.Bundle;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class InstallReferrerService extends IGetInstallReferrerService.Stub {
    /** The package, service and bind action that the client looks for, and the lowest Play Store version it takes. */
    public static final String PACKAGE = "com.android.vending";
    public static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    public static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    public static final int VERSION_CODE = 80837300;

    private final String referrer;

    public InstallReferrerService(String referrer) {
        this.referrer = referrer;
    }

    /** getInstallReferrer(params): the referrer and when the click and the install happened (now). */
    @Override
    public Bundle c(Bundle params) {
        long now = System.currentTimeMillis() / 1000;
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", now);
        details.putLong("install_begin_timestamp_seconds", now);
        return details;
    }
}
