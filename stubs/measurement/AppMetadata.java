// Stand-in for the measurement AppMetadata (app id, consent settings).
package measurement;

public class AppMetadata {
    public final String appId;
    public final String consentSettings;

    public AppMetadata(String appId, String consentSettings) {
        this.appId = appId;
        this.consentSettings = consentSettings;
    }
}
