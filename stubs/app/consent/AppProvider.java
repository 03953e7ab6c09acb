// Stand-in for a Firebase holder of the Application.
package app.consent;

import android.app.Application;

public class AppProvider {
    public final Application application;

    public AppProvider(Application application) {
        this.application = application;
    }
}
