// Stand-in for Play services ads options (enabled flag).
package app.ads;

public class AdsOptions {
    public boolean enabled;
}
