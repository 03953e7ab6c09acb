// Stand-in for Crashlytics' settings JSON transform, under the name app.settings.SettingsParser.
package app.settings;

import app.dialog.AppearanceDialogHelper;
import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    settings.SettingsData parseSettings(AppearanceDialogHelper helper, JSONObject json) throws JSONException;
}
