package app.ads.callback;

import com.google.android.gms.internal.ads.gx;

/**
 * Told when the consent information has been updated; the error is null on success.
 */
public interface ActivityCallback {
  void onConsentInfoUpdated(gx consentError);
}
