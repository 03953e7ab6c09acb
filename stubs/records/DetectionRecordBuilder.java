// Stand-in for the Firebase ComponentContainer (getAll by qualified type), also the ML Kit record builders' fields.
package records;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DetectionRecordBuilder {
    private final Map<Object, Set<Object>> sets = new HashMap<>();

    public void add(Object key, Object value) {
        sets.computeIfAbsent(key, k -> new HashSet<>()).add(value);
    }

    public Object type;
    public Object options;

    public Object timestampMs;
    public Object imageInfo;
    public Object detectorOptions;
    public Object width;
    public Object height;
    public Object rotation;
    public Object format;
    public Object logEventStats;

    public Object timestamp;
    public Object session;
    public Object enabledFlag;
    public Object debugFlag;
    public Object testFlag;

    private final Map<Object, Object> single = new HashMap<>();

    public void put(Object key, Object value) {
        single.put(key, value);
    }

    public Object get(Object key) {
        return single.get(key);
    }

    public Set<Object> getAll(Object key) {
        Set<Object> set = sets.get(key);
        return set != null ? set : new HashSet<>();
    }
}
