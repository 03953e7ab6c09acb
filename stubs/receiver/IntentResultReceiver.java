// Stand-in for a receiver of a request code and its result intent.
package receiver;

import android.content.Intent;

public interface IntentResultReceiver {
    void handleIntent(int code, Intent intent);
}
