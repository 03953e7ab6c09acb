/*
 * Callback invoked with the loaded ad as a gx object.
 */
package app.ads.callback;

import com.google.android.gms.internal.ads.gx;

public interface AdLoadCallback {
  void onAdLoaded(gx ad);
}
