// Stand-in for Play services' obfuscated settings parser (settings.SettingsTransform): turns fetched JSON into a cached entry.
package settings;

import app.dialog.AppearanceDialogHelper;
import org.json.JSONObject;

public interface SettingsTransform {
    SettingsData loadAd(AppearanceDialogHelper helper, JSONObject json);
}
