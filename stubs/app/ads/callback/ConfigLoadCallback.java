// Stand-in for an ads configuration load callback.
package app.ads.callback;

public interface ConfigLoadCallback {
    void onConfigLoaded(adsupport.ConfigResult value);
}
