// Stand-in for the measurement app info (the app id).
package measurement;

public class AppInfo {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }
}
