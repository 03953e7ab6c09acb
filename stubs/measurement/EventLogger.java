// Stand-in for the measurement automatic-event logger.
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logAutoEvent(Bundle params, String origin, String name);
}
