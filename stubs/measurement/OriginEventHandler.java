// Stand-in for the measurement event handler (params, origin, name).
package measurement;

import android.os.Bundle;

public interface OriginEventHandler {
    void handleEvent(Bundle params, String origin, String name);
}
