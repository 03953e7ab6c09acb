// Stand-in for Play services ads' overlay activity launcher (launch package): starts the intent from the context.
package launch;

import android.content.Context;
import android.content.Intent;

public final class IntentLauncher {
    private IntentLauncher() {}

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
