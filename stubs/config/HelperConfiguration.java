// Stand-in for an obfuscated library helper configuration (config.HelperConfiguration): holds the application context.
package config;

import android.content.Context;

public class HelperConfiguration {
    public final Context context;

    public HelperConfiguration(Context context) {
        this.context = context;
    }
}
