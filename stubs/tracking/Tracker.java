// Stand-in for a library metrics tracker interface (record a named value).
package tracking;

public interface Tracker {
    void record(String name, long value);
}
