// Stand-in for a Crashlytics analytics breadcrumb scheduler (marker).
package scheduling;

public interface Scheduler {
}
