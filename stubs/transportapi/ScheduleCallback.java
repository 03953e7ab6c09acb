// Stand-in for the datatransport TransportScheduleCallback.
package transportapi;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
