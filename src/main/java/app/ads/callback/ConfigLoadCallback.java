/*
 * Callback handed the ConfigResult once configuration loading completes.
 */
package app.ads.callback;

import adsupport.ConfigResult;

public interface ConfigLoadCallback {
  void onConfigLoaded(ConfigResult configResult);
}
