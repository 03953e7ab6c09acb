// Stand-in for the Firebase analytics event listener (one bundle).
package events;

import android.os.Bundle;

public interface EventSink {
    void onEvent(Bundle params);
}
