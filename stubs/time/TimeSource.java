// Stand-in for the datatransport Clock (now in milliseconds).
package time;

public interface TimeSource {
    long now();
}
