// Stand-in for the consent library's internal component holder (consentinfo, not served): one consent state per app, kept in preferences.
package consentinfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentComponents {
    /** Hands out the consent information. */
    public interface Provider {
        Object get();
    }

    private static ConsentComponents instance;

    public final Provider consentInformationProvider;

    private ConsentComponents(Context appContext) {
        StoredConsent consent = new StoredConsent(appContext);
        consentInformationProvider = () -> consent;
    }

    public static synchronized ConsentComponents from(Context context) {
        if (instance == null) {
            instance = new ConsentComponents(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * No consent form is configured for this app, so an update always finds that consent is not
     * required; the status is kept so the next start can request ads before the update returns.
     */
    static final class StoredConsent implements ConsentInformation {
        private static final String KEY = "consent_status";
        private final SharedPreferences prefs;

        StoredConsent(Context context) {
            prefs = context.getSharedPreferences("consent_info", Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                prefs.edit().putInt(KEY, CONSENT_STATUS_NOT_REQUIRED).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(KEY, CONSENT_STATUS_UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == CONSENT_STATUS_NOT_REQUIRED || status == CONSENT_STATUS_OBTAINED;
        }
    }
}
