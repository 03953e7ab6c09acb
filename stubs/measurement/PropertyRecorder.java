// Stand-in for the measurement user-property recorder: keeps the latest value and time per property name.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class PropertyRecorder {
    public final Map<String, Object> values = new HashMap<>();
    public final Map<String, Long> times = new HashMap<>();

    public void recordProperty(String origin, String name, Object value, long timestamp) {
        values.put(name, value);
        times.put(name, timestamp);
    }
}
