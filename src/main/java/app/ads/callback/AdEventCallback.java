/*
 * Callback that receives ad events, each delivered as a gx object.
 */
package app.ads.callback;

import com.google.android.gms.internal.ads.gx;

public interface AdEventCallback {
  void onAdEvent(gx event);
}
